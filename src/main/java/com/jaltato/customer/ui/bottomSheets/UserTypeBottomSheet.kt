/*
 * Lets the user pick one of two user kinds in a bottom sheet and reports the pick through a
 * UserTypeListener. The constructor fixes one of two modes. With no selectedUserType, isAdmin sets
 * the first check and Done reports a Boolean. With a selectedUserType, the labels and title change
 * to customer and employee wording, clicks update that field, and Done reports the UserType. The
 * dialog opens fully expanded, and the binding exists only between onCreateView and onDestroyView.
 */
package com.jaltato.customer.ui.bottomSheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.databinding.BottomSheetUserTypeBinding
import com.jaltato.customer.ui.admin.users.UserType
import com.jaltato.customer.utils.interfaces.UserTypeListener

class UserTypeBottomSheet(private var isAdmin: Boolean, private var selectedUserType : UserType? = null, private val mUserTypeListener: UserTypeListener?) : BottomSheetDialogFragment(),
    View.OnClickListener {
    private var _binding: BottomSheetUserTypeBinding? = null
    /**
     * Throws if it is read outside the span from onCreateView to onDestroyView, because _binding
     * is null then.
     */
    private val binding get() = _binding!!

    /**
     * The system recreates fragments through a no-argument constructor. An instance built this way
     * has no listener, so Done only dismisses it.
     */
    constructor() : this(false, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, and onCreate comes before
        // onCreateDialog, so the custom bottom sheet theme takes effect here.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_user_type,
            container,
            false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()


        // For example, isAdmin true with no selected type starts with the user row checked. The
        // no-argument constructor passes false and null, so a recreated sheet starts on customer.
        if(selectedUserType == null){
            if(isAdmin){
                binding.radioButtonUser.isChecked = true
                binding.radioButtonCustomer.isChecked = false
            } else {
                binding.radioButtonUser.isChecked = false
                binding.radioButtonCustomer.isChecked = true
            }
        } else {
            // Any other UserType checks neither button here and leaves both as the layout sets
            // them.
            when(selectedUserType){
                UserType.EMPLOYEE -> {
                    binding.radioButtonUser.isChecked = true
                    binding.radioButtonCustomer.isChecked = false
                }
                UserType.CUSTOMER -> {
                    binding.radioButtonUser.isChecked = false
                    binding.radioButtonCustomer.isChecked = true
                }
                else -> {}
            }

            // Only the typed mode replaces the labels and title; the Boolean mode keeps the texts
            // from the layout.
            binding.textCustomerRadioButton.text = getString(R.string.customers)
            binding.textEmployeeRadioButton.text = getString(R.string.employees)
            binding.textTitle.text = getString(R.string.users_type)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(DialogInterface.OnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // Forces the sheet to open at full height on every show rather than at the behavior's
            // peek height.
            BottomSheetBehavior.from(bottomSheetInternal!!).state = BottomSheetBehavior.STATE_EXPANDED
        })
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold the destroyed view hierarchy; binding
        // must not be read after this.
        _binding = null
    }



    private fun initListeners() {
        binding.linearLayoutUser.setOnClickListener(this)
        binding.linearLayoutCustomer.setOnClickListener(this)
        binding.radioButtonUser.setOnClickListener(this)
        binding.radioButtonCustomer.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each row and its radio button behave the same, and every selection sets both buttons so
        // exactly one stays checked.
        when (v!!.id) {
            R.id.button_done -> {
                // In Boolean mode the choice lives only in the radio buttons, so true means the
                // user row is checked. In typed mode the field already holds the last click.
                if (selectedUserType == null)
                    mUserTypeListener?.onUserSelected(binding.radioButtonUser.isChecked)
                else mUserTypeListener?.onUserSelected(selectedUserType!!)
                dismiss()
            }
            R.id.radio_button_user -> {
                binding.radioButtonUser.isChecked = true
                binding.radioButtonCustomer.isChecked = false
                // The null check keeps the mode fixed, so a sheet opened without a type never
                // switches to typed mode from a click.
                if (selectedUserType != null) selectedUserType = UserType.EMPLOYEE
            }
            R.id.linear_layout_user -> {
                binding.radioButtonUser.isChecked = true
                binding.radioButtonCustomer.isChecked = false
                if (selectedUserType != null) selectedUserType = UserType.EMPLOYEE
            }
            R.id.radio_button_customer -> {
                binding.radioButtonUser.isChecked = false
                binding.radioButtonCustomer.isChecked = true
                if (selectedUserType != null) selectedUserType = UserType.CUSTOMER
            }
            R.id.linear_layout_customer -> {
                binding.radioButtonUser.isChecked = false
                binding.radioButtonCustomer.isChecked = true
                if (selectedUserType != null) selectedUserType = UserType.CUSTOMER
            }
        }
    }

}
