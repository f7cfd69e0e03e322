/*
 * A bottom sheet that edits the admin package search. fillData copies an incoming request body's
 * free-text phrase and its barcode, invoice number and receiver phone queries into four text
 * fields. Done builds a new GetAdminPackagesRequestBody from the non-empty fields, passes it to
 * the listener and dismisses the sheet. Each of the two scanner icons registers this sheet with
 * BarcodeScanActivity, together with a tag naming the target field, and asks for camera permission
 * if needed before starting the scanner. onScan then uses that tag to write the result into the
 * barcode or invoice field.
 */
package com.jaltato.customer.ui.bottomSheets

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.GetAdminPackagesRequestBody
import com.jaltato.customer.data.model.SearchQuery
import com.jaltato.customer.databinding.BottomSheetAdminPackageSearchBinding
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToApp

/**
 * The request body only seeds the fields when the view is created, and the listener is called only
 * from Done; either may be null.
 */
class AdminPackageSearchBottomSheet(
    private var getAdminPackagesRequestBody: GetAdminPackagesRequestBody?,
    private val packageSearchListener: AdminPackageSearchListener?
) : BottomSheetDialogFragment(), View.OnClickListener, BarcodeScanListener {

    /**
     * The binding exists only between onCreateView and onDestroyView. Reading binding outside that
     * span throws, because of the !! getter.
     */
    private var _binding: BottomSheetAdminPackageSearchBinding? = null
    private val binding get() = _binding!!

    /**
     * The system recreates fragments through a no-argument constructor. An instance built this way
     * has no request body and no listener, so Done only dismisses it.
     */
    constructor() : this(null, null)

    /**
     * These tags tell onScan which field a scan result belongs to, so the two values only need to
     * differ.
     */
    private val barcodeScanTag = 10
    private val invoiceScanTag = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false, because the dialog attaches the returned root
        // itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_admin_package_search, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        fillData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // When the dialog is shown, the sheet's behaviour is forced to the expanded state, so the
        // whole form is visible without dragging it up.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(parentLayout as View)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference here lets the view hierarchy be released while the fragment
        // instance may live on.
        _binding = null
    }

    /**
     * Handles the camera request made in onClick. The request code is not checked, and only the
     * first result is read because only the camera permission is requested. On grant the scanner
     * starts straight away. The listener and tag it needs were already set in onClick before
     * permission was asked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, which happens when the request is interrupted, is treated the
        // same as a denial.
        if (grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val barcodeScanActivityIntent = Intent(requireActivity(), BarcodeScanActivity::class.java)
                requireActivity().startActivity(barcodeScanActivityIntent)
            } else {
                Helper.showErrorMessage(
                    requireContext(),
                    getStringForFragment(R.string.error_camera_permission_is_needed)
                )
            }
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_camera_permission_is_needed)
            )
        }
    }

    /**
     * Strings are read through the application instance's resources rather than through the
     * fragment's own context.
     */
    private fun getStringForFragment(stringResId: Int): String{
        return JaltaToApp.instance.resources.getString(stringResId)
    }

    /**
     * Hides the soft keyboard using this view's window token and removes focus from all four
     * search fields, whichever one held it.
     */
    private fun clearFocus() {
        val imm: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        binding.etGlobalSearch.clearFocus()
        binding.etSearchInvoiceNumber.clearFocus()
        binding.etSearchBarcode.clearFocus()
        binding.etReceiverPhone.clearFocus()
    }

    private fun initListeners(){
        binding.imageShowScannerForBarcode.setOnClickListener(this)
        binding.imageShowScannerForInvoice.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
        binding.textGeneralSearchCancel.setOnClickListener(this)
        binding.textPackageNumberSearchCancel.setOnClickListener(this)
        binding.textInvoiceNumberSearchCancel.setOnClickListener(this)
        binding.textReceiverPhoneSearchCancel.setOnClickListener(this)
        binding.containerView.setOnClickListener(this)
    }

    /**
     * Only the three known field names are applied, and any other query entries are ignored. If a
     * field name repeats, the later value overwrites the earlier one. The phrase is filled only
     * when it is non-empty.
     */
    private fun fillData(){
        getAdminPackagesRequestBody?.searchQueryList?.forEach {
            when (it.fieldName) {
                "invoiceNumber" -> {
                    binding.etSearchInvoiceNumber.setText(it.value)
                }
                "barcode" -> {
                    binding.etSearchBarcode.setText(it.value)
                }
                "receiverPhone" -> {
                    binding.etReceiverPhone.setText(it.value)
                }
            }
        }
        if (!getAdminPackagesRequestBody?.searchPhrase.isNullOrEmpty())
            binding.etGlobalSearch.setText(getAdminPackagesRequestBody?.searchPhrase)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.imageShowScannerForBarcode.id -> {
                // The listener and tag are stored before the permission check. This way, a scan
                // started later from onRequestPermissionsResult still reports to this sheet with
                // the right tag.
                BarcodeScanActivity.setBarcodeScanListener(this)
                BarcodeScanActivity.setViewTag(barcodeScanTag)
                val barcodeScanActivityIntent = Intent(requireActivity(), BarcodeScanActivity::class.java)
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA,

                            ),
                        200
                    )
                    return
                }
                requireActivity().startActivity(barcodeScanActivityIntent)
            }
            binding.imageShowScannerForInvoice.id -> {
                BarcodeScanActivity.setBarcodeScanListener(this)
                BarcodeScanActivity.setViewTag(invoiceScanTag)
                val barcodeScanActivityIntent = Intent(requireActivity(), BarcodeScanActivity::class.java)
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA,

                            ),
                        200
                    )
                    return
                }
                requireActivity().startActivity(barcodeScanActivityIntent)
            }
            // Empty fields are left out rather than sent as empty values. For example, a phrase
            // "abc", an empty barcode, an invoice field of "123" and an empty phone give the query
            // list [invoiceNumber=123] with the phrase "abc".
            binding.buttonDone.id -> {
                val query = ArrayList<SearchQuery>()
                // The phrase stays an empty string when the global field is blank, so the body
                // always carries a non-null phrase.
                var searchPhrase = ""
                if (binding.etGlobalSearch.text.toString().isNotEmpty())
                    searchPhrase = binding.etGlobalSearch.text.toString()
                if (binding.etSearchBarcode.text.toString().isNotEmpty())
                    query.add(SearchQuery("barcode", binding.etSearchBarcode.text.toString()))
                if (binding.etSearchInvoiceNumber.text.toString().isNotEmpty())
                    query.add(SearchQuery("invoiceNumber", binding.etSearchInvoiceNumber.text.toString()))
                if (binding.etReceiverPhone.text.toString().isNotEmpty())
                    query.add(SearchQuery("receiverPhone", binding.etReceiverPhone.text.toString()))

                // An instance without a listener, such as one recreated by the system, discards
                // the built body and only dismisses.
                packageSearchListener?.onPackageSearch(
                    GetAdminPackagesRequestBody(
                        query,
                        searchPhrase
                    )
                )
                dismiss()
            }
            // Each cancel label empties only its own field. It also hides the keyboard and clears
            // focus from all fields.
            binding.textGeneralSearchCancel.id -> {
                binding.etGlobalSearch.setText("")
                clearFocus()
            }
            binding.textPackageNumberSearchCancel.id -> {
                binding.etSearchBarcode.setText("")
                clearFocus()
            }
            binding.textInvoiceNumberSearchCancel.id -> {
                binding.etSearchInvoiceNumber.setText("")
                clearFocus()
            }
            binding.textReceiverPhoneSearchCancel.id -> {
                binding.etReceiverPhone.setText("")
                clearFocus()
            }
            // Tapping the background of the sheet only hides the keyboard and clears focus. No
            // field's text changes.
            binding.containerView.id -> {
                clearFocus()
            }
        }
    }

    /**
     * The tag chooses the destination field, and a tag matching neither constant leaves all fields
     * unchanged.
     */
    override fun onScan(scannedValue: String, viewTag: Int) {
        if (viewTag == barcodeScanTag) {
            binding.etSearchBarcode.setText(scannedValue)
        } else if (viewTag == invoiceScanTag) {
            binding.etSearchInvoiceNumber.setText(scannedValue)
        }
    }

}
