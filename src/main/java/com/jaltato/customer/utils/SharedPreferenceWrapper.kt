/*
 * Persists session data and cached server data under the keys of SharedPrefsKeys, through the
 * KsPrefs store held by JaltaToApp.prefs. Objects are turned into JSON with Gson when saved and
 * parsed back when read, while flags and plain strings are stored directly. An empty string marks
 * a value as absent: getters treat it as missing, and the delete methods write it instead of
 * removing the key. clearData drops every key at once.
 */
package com.jaltato.customer.utils

import com.google.gson.Gson
import com.jaltato.customer.api.responses.GetAdminInfoResponse
import com.jaltato.customer.api.responses.GetFailureReasonsResponse
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.data.model.Package

/**
 *  This class help us to prevent using hardcoded strings keys in the shared preferences
 *
 */

class SharedPreferenceWrapper {
    companion object {

        /**
         * login user data
         */
        fun saveLoginResponse(loginResponse: LoginResponse) {
            // A new Gson instance is built on each call, so no parser state is shared between
            // these methods.
            val sLoginResponse: String = Gson().toJson(loginResponse)
            JaltaToApp.prefs.push(SharedPrefsKeys.LOGIN_RESPONSE.value, sLoginResponse)
        }

        fun getLoginResponse(): LoginResponse {
            val value: String = JaltaToApp.prefs.pull(SharedPrefsKeys.LOGIN_RESPONSE.value, "")
            // When nothing is stored, a placeholder with four null fields and two empty strings is
            // returned instead of null, so callers always get an object to read fields from.
            return if (value.isEmpty()) {
                LoginResponse(
                    null,
                    null,
                    null,
                    null,
                    "",
                    ""
                )
            } else {
                Gson().fromJson(
                    value,
                    LoginResponse::class.java
                )
            }
        }

        fun deleteLoginResponse() {
            // Writes an empty string instead of removing the key, so getLoginResponse falls back
            // to its placeholder afterwards.
            JaltaToApp.prefs.push(SharedPrefsKeys.LOGIN_RESPONSE.value, "")
        }

        /**
         * Set customer login
         */
        fun saveIsLoggedIn(value: Boolean) {
            JaltaToApp.prefs.push(SharedPrefsKeys.IS_LOGGED_IN.value, value)
        }

        fun getIsLoggedIn(): Boolean {
            // Gives false when the flag was never saved or after clearData.
            return JaltaToApp.prefs.pull(SharedPrefsKeys.IS_LOGGED_IN.value, false)
        }

        /**
         * Save the UUID
         */
        fun saveUUID(value: String) {
            JaltaToApp.prefs.push(SharedPrefsKeys.UUID_KEY.value, value)
        }

        fun getUUID(): String {
            // Gives an empty string when no UUID has been saved.
            return JaltaToApp.prefs.pull(SharedPrefsKeys.UUID_KEY.value, "")
        }

        /**
         * company info
         */
        fun saveCompanyInfo(companyInfo: CompanyInfo) {
            val sCompanyInfo = Gson().toJson(companyInfo)
            JaltaToApp.prefs.push(SharedPrefsKeys.COMPANY_INFO.value, sCompanyInfo)
        }

        fun getCompanyInfo(): CompanyInfo? {
            val value = JaltaToApp.prefs.pull(SharedPrefsKeys.COMPANY_INFO.value, "")
            // Unlike getLoginResponse, this and the admin and failure-reason getters return null
            // when nothing is stored.
            return if (value.isEmpty()) {
                null
            } else {
                Gson().fromJson(value, CompanyInfo::class.java)
            }
        }

        /**
         * Admin Info
         */
        fun saveAdminInfo(adminInfo: GetAdminInfoResponse) {
            val sAdminInfo = Gson().toJson(adminInfo)
            JaltaToApp.prefs.push(SharedPrefsKeys.ADMIN_INFO.value, sAdminInfo)
        }

        fun getAdminInfo(): GetAdminInfoResponse? {
            val value = JaltaToApp.prefs.pull(SharedPrefsKeys.ADMIN_INFO.value, "")
            return if (value.isEmpty()) {
                null
            } else {
                Gson().fromJson(value, GetAdminInfoResponse::class.java)
            }
        }

        /**
         * Failure reason list
         */
        fun saveFailureReasons(failureReasons: GetFailureReasonsResponse) {
            val sFailureReasons: String = Gson().toJson(failureReasons)
            JaltaToApp.prefs.push(SharedPrefsKeys.FAILURE_REASONS.value, sFailureReasons)
        }

        fun getFailureReasons(): GetFailureReasonsResponse? {
            val value = JaltaToApp.prefs.pull(SharedPrefsKeys.FAILURE_REASONS.value, "")
            return if (value.isEmpty()) {
                null
            } else {
                Gson().fromJson(value, GetFailureReasonsResponse::class.java)
            }
        }

        /**
         * shipment for edit saved in sharedPreferences
         */
        fun saveShipmentForEdit(pkg: Package) {
            val sPackage: String = Gson().toJson(pkg)
            JaltaToApp.prefs.push(SharedPrefsKeys.SHIPMENT_FOR_EDIT_KEY.value, sPackage)
        }

        fun getPackageForEdit(): Package? {
            val value =
                JaltaToApp.prefs.pull(SharedPrefsKeys.SHIPMENT_FOR_EDIT_KEY.value, "")
            // Reads the key written by saveShipmentForEdit, so it returns null after
            // deletePackageForEdit has written an empty string.
            return if (value.isEmpty()) null else Gson().fromJson(value, Package::class.java)
        }

        fun deletePackageForEdit() {
            JaltaToApp.prefs.push(SharedPrefsKeys.SHIPMENT_FOR_EDIT_KEY.value, "")
        }

        fun doesPackageForEditExist(): Boolean {
            val value =
                JaltaToApp.prefs.pull(SharedPrefsKeys.SHIPMENT_FOR_EDIT_KEY.value, "")
            // Checks the same empty-string marker that getPackageForEdit uses, so this is true
            // exactly when that getter would parse a package.
            return value.isEmpty().not()
        }

        /**
         * saving filter status of package
         */
        fun saveFilterStatus(status: String) {
            JaltaToApp.prefs.push(SharedPrefsKeys.STATUS_FILTER.value, status)
        }

        fun getFilterStatus(): String {
            val status = JaltaToApp.prefs.pull(SharedPrefsKeys.STATUS_FILTER.value, "")
            // Reading uses up the filter: the key is reset to an empty string right away. For
            // example, after saveFilterStatus("DELIVERED") the first call gives "DELIVERED" and a
            // second call gives "".
            JaltaToApp.prefs.push(SharedPrefsKeys.STATUS_FILTER.value, "")
            return status
        }

        fun clearData() {
            // Removes every SharedPrefsKeys entry, so the login, flag, UUID, cached info, draft
            // package and filter all go, and each getter then falls back to its default.
            for (key in SharedPrefsKeys.values()) {
                JaltaToApp.prefs.remove(key.value)
            }
        }
    }
}
