package com.jaltato.customer.utils

import androidx.fragment.app.Fragment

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
}
