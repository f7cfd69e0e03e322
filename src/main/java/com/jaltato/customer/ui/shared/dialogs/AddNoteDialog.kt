/*
 * Builds and shows a dialog where a note is typed for one package. Done checks the text and passes
 * it to the delegate's addNote, Cancel closes the dialog without calling the delegate, and empty
 * text shows an error and leaves the dialog open.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.DialogAddNoteBinding
import com.jaltato.customer.ui.admin.shipments.AdminShipmentsDelegate
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToApp

class AddNoteDialog(var context: Context, private val pkg : Package, var delegate: AdminShipmentsDelegate) {

    lateinit var alertDialog: AlertDialog

    fun showDialog() {
        val builder = AlertDialog.Builder(context, 0)

        val binding = DataBindingUtil.inflate<DialogAddNoteBinding>(
            LayoutInflater.from(context), R.layout.dialog_add_note, null, false
        )

        builder.setView(binding.root)

        // The dialog is created before the click listeners are set so both button lambdas can
        // dismiss it.
        val dialog = builder.create()


        binding.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Any text of length above zero is accepted, including spaces only.
        binding.buttonDone.setOnClickListener {
            if (binding.etNotes.text.toString().length > 0) {
                delegate.addNote(pkg, binding.etNotes.text.toString())
                dialog.dismiss()
            } else {
                Helper.showErrorMessage(
                    context,
                    getStringForFragment(R.string.please_insert_note)
                )
            }

        }

        // Tapping outside does not close it, so the buttons or back are the ways out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun getStringForFragment(resourceId: Int): String {
        // The message is looked up through the application's resources rather than the context
        // passed in.
        return JaltaToApp.instance.resources.getString(resourceId)
    }
}
