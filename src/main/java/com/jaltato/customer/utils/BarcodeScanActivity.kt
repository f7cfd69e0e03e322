/*
 * Decodes camera frames with ZXing's MultiFormatReader until one yields a barcode. That text and
 * the stored tag go to the listener set in the companion object, and the activity finishes.
 * Callers must set the listener and tag before starting it.
 */
package com.jaltato.customer.utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import camera.CameraFrames
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Decodes the camera's preview frames; the first barcode read goes to the listener with the view
 * tag, and the scanner closes.
 */
class BarcodeScanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CameraFrames.open { frame ->
            val source = PlanarYUVLuminanceSource(
                frame.luminance, frame.width, frame.height, 0, 0, frame.width, frame.height, false
            )
            try {
                val result = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))
                // With no listener set, the scan is dropped, but the activity still finishes.
                barcodeScanListener?.onScan(result.text, viewTag)
                finish()
            } catch (e: NotFoundException) {
            }
        }
    }

    companion object {
        /**
         * Held in the companion object, so one listener and tag serve every scan until they are
         * set again.
         */
        private var barcodeScanListener: BarcodeScanListener? = null
        private var viewTag = 0

        fun setBarcodeScanListener(listener: BarcodeScanListener) {
            barcodeScanListener = listener
        }

        fun setViewTag(tag: Int) {
            viewTag = tag
        }
    }
}
