/*
 * Shared helpers used across screens: toasts, server error messages, crash logging, number and
 * date formatting, version and phone checks, and the lists that feed pickers. The object keeps
 * only constants. Its other inputs are the device locale and time zone, Lingver's locale, the app
 * instance for strings, and failure reasons from SharedPreferenceWrapper. Picker lists are built
 * fresh on each call, in their enum's declaration order.
 */
package com.jaltato.customer.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Hub
import com.jaltato.customer.data.model.Lookup
import com.yariksoffice.lingver.Lingver
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

object Helper {

    /**
     * Required lengths used by validateMobileNumber and validatePassword.
     */
    private const val MOBILE_NUMBER_LENGTH = 10
    private const val TELEPHONE_NUMBER_LENGTH = 9
    private const val MIN_PASSWORD_LENGTH = 6

    /**
     * numberRange is the required length as text, such as "10", for use in messages.
     */
    class MobileValidationResult(val isValid: Boolean, val numberRange: String)

    /** Offset of the device's time zone from UTC, in hours, read at each call. */
    val utcOffset: Int
        get() = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000

    /**
     * True only when the locale string is exactly "ar", so a locale with a region part, such as
     * ar_BH, gives false.
     */
    private val isArabic: Boolean
        get() = Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value

    /**
     * With a null context, nothing is shown; errors use the long toast, successes the short one.
     */
    fun showErrorMessage(context: Context?, message: String?) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    fun showSuccessMessage(context: Context?, message: String?) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    /** Shows the message of a server error body, whichever of its keys carries it. */
    fun apiErrorHandle(error: JSONObject, context: Context?) {
        // optString gives "" for a missing key, so the first non-empty of error, message and
        // Message wins; for example {"message":"Bad"} shows "Bad", and a body with none of them
        // shows the general error.
        val message = listOf("error", "message", "Message").map { error.optString(it) }
            .firstOrNull { it.isNotEmpty() } ?: getGlobalString(R.string.error_general)
        showErrorMessage(context, message)
    }

    fun logException(e: Throwable, stackTrace: String) {
        // The stack trace text is the log message and e is logged with it; e alone is sent to
        // Crashlytics.
        Log.e("JaltaTo", stackTrace, e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    @Suppress("DEPRECATION")
    fun isInternetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which compares as false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Reads from the application instance, so it works without a screen context.
     */
    fun getGlobalString(resId: Int): String = JaltaToApp.instance.getString(resId)

    /**
     * Locale.ENGLISH keeps Latin digits and a dot separator even in Arabic; 1234.5 becomes
     * "1234.50", with no grouping.
     */
    fun format(number: Number): String = String.format(Locale.ENGLISH, "%.2f", number.toDouble())

    fun round(value: Double, places: Int): Double =
        BigDecimal(value).setScale(places, RoundingMode.HALF_UP).toDouble()

    fun isDouble(text: String): Boolean = text.toDoubleOrNull() != null

    fun getColorFilter(context: Context, colorRes: Int): ColorFilter =
        PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_ATOP)

    /** Paints the status tag shape behind the text in the given colour. */
    fun changeShipmentStatusColor(context: Context, textView: TextView, colorRes: Int) {
        // If the drawable cannot be loaded, the background is set to null.
        textView.background = ContextCompat.getDrawable(context, R.drawable.shape_track_node_status)
            ?.apply { colorFilter = getColorFilter(context, colorRes) }
    }

    fun getFontStyle(context: Context, font: AppFonts): Typeface = when (font) {
        AppFonts.ROBOTO_MEDIUM -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }

    /**
     * Server dates are ISO-8601, with or without an offset; one with an offset is shown in the
     * device's zone. Text that is not such a date is returned as it came.
     */
    fun formatServerDate(date: String?, format: DateFormats): String? {
        if (date == null) return null
        val formatter = DateTimeFormatter.ofPattern(format.value, Locale.ENGLISH)
        return try {
            // parseBest tries ZonedDateTime first, so text with an offset such as Z or +03:00 is
            // moved to the device zone, and text without one is formatted as it stands. A date
            // with no time part fails ISO_DATE_TIME and is returned unchanged by the catch.
            when (val parsed = DateTimeFormatter.ISO_DATE_TIME
                .parseBest(date, ZonedDateTime::from, LocalDateTime::from)) {
                is ZonedDateTime -> parsed.withZoneSameInstant(ZoneId.systemDefault()).format(formatter)
                else -> (parsed as LocalDateTime).format(formatter)
            }
        } catch (e: Exception) {
            date
        }
    }

    fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text also serves as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /**
     * True when the given minimum version is above this app's versionName, compared number by
     * number ("1.2.10" > "1.2.9"); an empty minimum is never higher.
     */
    fun isMinVersionHigher(minVersion: String?, context: Context): Boolean {
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        // Missing or non-numeric parts count as 0, so "1.3-beta" compares as 1.3, and a null
        // minimum becomes [0].
        val min = minVersion.orEmpty().split(".").map { it.trim().toIntOrNull() ?: 0 }
        val app = appVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(min.size, app.size)) {
            // The shorter version is padded with zeros: min "2.0" against app "2.0.1" gives 0 - 1
            // at the third part, so the result is false.
            val difference = min.getOrElse(i) { 0 } - app.getOrElse(i) { 0 }
            if (difference != 0) return difference > 0
        }
        return false
    }

    /**
     * Only length is checked: any text of 6 or more characters passes.
     */
    fun validatePassword(password: String): Boolean = password.length >= MIN_PASSWORD_LENGTH

    /** A mobile number is exactly 10 digits. */
    fun validateMobileNumber(number: String): Boolean =
        validateMobileNumber(PhoneType.MOBILE, number).isValid

    /** A mobile number is exactly 10 digits, a telephone number exactly 9. */
    fun validateMobileNumber(phoneType: PhoneType, number: String): MobileValidationResult {
        // Every type other than TELEPHONE uses the mobile length.
        val length = if (phoneType == PhoneType.TELEPHONE) TELEPHONE_NUMBER_LENGTH else MOBILE_NUMBER_LENGTH
        return MobileValidationResult(
            number.length == length && number.all { it.isDigit() }, length.toString()
        )
    }

    /**
     * Builds one text line with the manufacturer, model, Android release and SDK level.
     */
    fun getDeviceInfo(): String =
        "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})"

    /** The toolbar's options menu. */
    fun createContextMenu(context: Context, anchor: View, listener: MainContextMenuListener): PopupMenu {
        val popupMenu = PopupMenu(context, anchor)
        // The menu has a single logout item, so any item click logs out.
        popupMenu.menu.add(R.string.menu_logout)
        popupMenu.setOnMenuItemClickListener {
            listener.logout()
            // Returning true marks the click as handled.
            true
        }
        return popupMenu
    }

    /**
     * Pairs each shipment type value with its localized title, in a fixed order.
     */
    fun getShipmentTypes(context: Context): ArrayList<Lookup> = arrayListOf(
        Lookup(ShipmentTypes.COD.value, context.getString(R.string.shipment_type_cod)),
        Lookup(ShipmentTypes.REGULAR.value, context.getString(R.string.shipment_type_regular)),
        Lookup(ShipmentTypes.SWAP.value, context.getString(R.string.shipment_type_swap)),
        Lookup(ShipmentTypes.BRING.value, context.getString(R.string.shipment_type_bring))
    )

    /**
     * Pairs each service type value with its localized title, in a fixed order.
     */
    fun getServiceTypes(context: Context): ArrayList<Lookup> = arrayListOf(
        Lookup(ServiceTypes.STANDARD.value, context.getString(R.string.service_type_standard)),
        Lookup(ServiceTypes.EXPRESS.value, context.getString(R.string.service_type_express)),
        Lookup(ServiceTypes.THREE_TO_FIVE_DAYS.value, context.getString(R.string.service_type_three_to_five_days))
    )

    fun getHubsLookup(hubs: List<Hub>): ArrayList<Lookup?> =
        ArrayList(hubs.map { Lookup(it.id.toString(), it.name ?: "") })

    fun getAdminStatus(status: String): String =
        AdminPackageStatus.values().firstOrNull { it.name == status }?.arabic ?: status

    fun getAdminStatusesLookupList(): ArrayList<Lookup?> =
        ArrayList(AdminPackageStatus.values().map { Lookup(it.name, it.arabic) })

    fun getPostponeFailureReasonsLookupList(): ArrayList<Lookup> =
        toLookupList(SharedPreferenceWrapper.getFailureReasons()?.postpone)

    fun getReturnPackageFailureReasonsLookupList(): ArrayList<Lookup> =
        toLookupList(SharedPreferenceWrapper.getFailureReasons()?.returnPackage)

    private fun toLookupList(reasons: Map<String, String>?): ArrayList<Lookup> =
        ArrayList(reasons.orEmpty().map { Lookup(it.key, it.value) })

    fun getLocalizedUserRole(role: String?): String =
        UserRoles.values().firstOrNull { it.name == role }?.let { if (isArabic) it.arabic else it.english }
            ?: role ?: ""

    fun getUserRolesLookup(): ArrayList<Lookup> =
        ArrayList(UserRoles.values().map { Lookup(it.name, getLocalizedUserRole(it.name)) })

    fun getUserRoleLookupByRoleKey(role: String?): Lookup? =
        getUserRolesLookup().firstOrNull { it.key == role }
}
