// Stand-in for the device camera: hands the scanner the preview frame (its luminance plane) that a test or run puts here.
package camera

import android.os.Handler
import android.os.Looper

object CameraFrames {
    class Frame(val luminance: ByteArray, val width: Int, val height: Int)

    var frame: Frame? = null

    fun open(onFrame: (Frame) -> Unit) {
        frame?.let { Handler(Looper.getMainLooper()).post { onFrame(it) } }
    }
}
