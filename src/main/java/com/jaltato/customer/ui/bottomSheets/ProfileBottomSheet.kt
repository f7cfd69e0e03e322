/*
 * Reads the stored company info once when the view is made, copies its name, mobile and location
 * into the sheet, and takes the version name from the installed package. The call button reuses
 * that same company info to build a dial intent.
 */
package com.jaltato.customer.ui.bottomSheets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.databinding.BottomSheetProfileBinding
import com.jaltato.customer.utils.SharedPreferenceWrapper

/**
 * The company card: the company info stored at start, a call button and the app version.
 */
class ProfileBottomSheet : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetProfileBinding.inflate(inflater, container, false)
        // With no stored info, each label is set to null, which a TextView shows as empty.
        val companyInfo = SharedPreferenceWrapper.getCompanyInfo()
        binding.textCompanyName.text = companyInfo?.name
        binding.textCompanyMobile.text = companyInfo?.mobile
        binding.textLocation.text = companyInfo?.location
        binding.textAppVersion.text =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        binding.buttonCallUs.setOnClickListener {
            // ACTION_DIAL only fills in the dialer, and the user still places the call; with no
            // stored mobile number, the dialer opens with an empty number.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${companyInfo?.mobile.orEmpty()}")))
        }
        return binding.root
    }
}
