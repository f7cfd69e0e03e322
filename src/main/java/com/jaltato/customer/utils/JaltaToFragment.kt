package com.jaltato.customer.utils

import androidx.fragment.app.Fragment
import com.jaltato.customer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * Base fragment: the wait dialog is the hosting JaltaToActivity's.
 */
open class JaltaToFragment : Fragment() {

    fun showWaitDialog() {
        (activity as? JaltaToActivity)?.showWaitDialog()
    }

    open fun hideWaitDialog() {
        (activity as? JaltaToActivity)?.hideWaitDialog()
    }

    fun getStringForFragment(resId: Int): String = getString(resId)

    /**
     * Runs a call with the wait dialog. A reply with a body goes to onSuccess on the main thread
     * while the view stands; otherwise the server's error text is shown. onDone runs on every path.
     */
    fun <T> callApi(call: suspend () -> Response<T>, onDone: () -> Unit = {}, onSuccess: (T) -> Unit) {
        showWaitDialog()
        if (!Helper.isInternetAvailable(requireContext())) {
            hideWaitDialog()
            onDone()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = call()
                val body = response.body()
                val error = if (response.isSuccessful && body != null) null
                else JSONObject(response.errorBody()?.string() ?: "{}")
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    onDone()
                    if (view == null) return@withContext
                    if (error == null) onSuccess(body!!) else Helper.apiErrorHandle(error, context)
                }
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    onDone()
                    Helper.showErrorMessage(context, e.localizedMessage ?: e.toString())
                }
            }
        }
    }
}
