/*
 * Declares the Retrofit contract for the customer backend, with one suspend method per HTTP
 * endpoint, grouped into authentication, shipments, address books, COD, profile, settings,
 * dashboard, notifications and logging. Retrofit builds the implementation at runtime from the
 * annotations, so the paths, verbs and parameter annotations here are the whole definition of each
 * request. Every method returns a Response wrapper, so a non-2xx status comes back as a value the
 * caller has to check with isSuccessful rather than as a thrown exception. Network and parse
 * failures still throw from the suspend call.
 */
package com.jaltato.customer.api

import com.jaltato.customer.api.requests.AddCodChangeRequestBody
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.api.requests.EditCustomerPasswordRequestBody
import com.jaltato.customer.api.requests.EditCustomerProfileRequestBody
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.requests.GetPackagesRequestBody
import com.jaltato.customer.api.requests.LogExceptionRequestBody
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.api.requests.PrintMultipleAWBsRequestBody
import com.jaltato.customer.api.requests.ResolveFailedShipmentRequestBody
import com.jaltato.customer.api.requests.SignUpRequestBody
import com.jaltato.customer.api.responses.GetCODReportsResponse
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.api.responses.GetDashboardInfoResponse
import com.jaltato.customer.api.responses.GetLatestVersionCodeResponse
import com.jaltato.customer.api.responses.GetNotificationsResponse
import com.jaltato.customer.api.responses.GetPackageCostResponse
import com.jaltato.customer.api.responses.GetPackagesResponse
import com.jaltato.customer.api.responses.GetParcelTypesResponse
import com.jaltato.customer.api.responses.GetReportsHeaderValuesResponse
import com.jaltato.customer.api.responses.GetUnreadNotificationsCountResponse
import com.jaltato.customer.api.responses.GetVillagesResponse
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.api.responses.PrintAwbResponse
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.data.model.FailureResolveMessage
import com.jaltato.customer.data.model.Package
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root of the configured
 * base URL and drops any path segment in that base URL.
 */
interface JaltaToApi {

    //A) Authentication:
    @POST("/api/auth/customer/login")
    suspend fun login(
        @Body loginRequestBody: LoginRequestBody,
    ): Response<LoginResponse>

    /**
     * The verify-url query defaults to a fixed literal, so callers that omit it always send that
     * same value.
     */
    @POST("/api/auth/customer/signup")
    suspend fun signUp(
        @Body body: SignUpRequestBody,
        @Query("verify-url") verifyUrl: String = "aa"
    ): Response<ResponseBody>

    /**
     * The body is returned as a raw ResponseBody, which the caller reads or closes.
     */
    @DELETE("/api/auth/customer/logout")
    suspend fun logout(): Response<ResponseBody>

    //B) Packages / Shipments:
    @POST("/api/customers/packages")
    suspend fun getPackages(
        @Body body: GetPackagesRequestBody,
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null,
        @Query("search") search: String = "",
        @Query("pageSize") pageSize: Int? = 50,
        @Query("page") page: Int = 1
    ): Response<GetPackagesResponse>

    /**
     * packageId is turned into a path segment with toString(), so a value of 42 requests
     * /api/customers/packages/42/cancel.
     */
    @PUT("/api/customers/packages/{packageId}/cancel")
    suspend fun cancelShipment(
        @Path("packageId") packageId: Long
    ): Response<ResponseBody>

    /**
     * The whole Package object is serialized as the request body, so any fields left unset are
     * sent in whatever form the converter uses for them.
     */
    @PUT("/api/customers/packages/{packageId}/modify")
    suspend fun editShipment(
        @Path("packageId") packageId: Long,
        @Body pkg: Package
    ): Response<ResponseBody>

    /**
     * This route sits outside the /api/customers prefix, unlike the other shipment calls.
     */
    @POST("/api/ship/customer/request")
    suspend fun addShipment(
        @Body body: AddShipmentRequestBody
    ): Response<ResponseBody>

    /**
     * The response body is decoded straight into Package, with no response wrapper type in
     * between.
     */
    @GET("/api/customers/packages/{packageId}")
    suspend fun getShipmentById(
        @Path("packageId") packageId: Long
    ): Response<Package>

    /**
     * The barcode is sent as a URL-encoded query value, so special characters survive the trip.
     */
    @GET("/api/customers/packages/tracking")
    suspend fun trackPackageCustomer(
        @Query("barcode") barcode: String
    ): Response<Package>

    /**
     * Unlike trackPackageCustomer, the path has a fixed numeric segment under /api/guests.
     */
    @GET("/api/guests/163/packages/tracking")
    suspend fun trackPackageGuest(
        @Query("barcode") barcode: String
    ): Response<Package>

    /**
     * The response is decoded into PrintAwbResponse. The COD PDF and Excel exports reuse this same
     * type.
     */
    @GET("/api/customers/packages/{packageId}/pdf-report")
    suspend fun printAwb(
        @Path("packageId") packageId: Long
    ): Response<PrintAwbResponse>

    /**
     * Unlike printAwb, this sends a POST with a JSON body, so the set of packages travels in the
     * body rather than in the URL.
     */
    @POST("/api/customers/packages/reports")
    suspend fun printMultipleAWBs(
        @Body body: PrintMultipleAWBsRequestBody
    ): Response<PrintAwbResponse>

    /**
     * The result is a bare JSON array decoded into a list, so an empty array gives an empty list,
     * not null.
     */
    @GET("/api/customers/packages/{packageId}/failure-notes")
    suspend fun getFailureNotes(
        @Path("packageId") packageId: Long
    ): Response<List<FailureResolveMessage>>

    /**
     * The package id goes in the path and the resolution details go in the body.
     */
    @PUT("/api/customers/packages/{packageId}/resolve")
    suspend fun resolveFailedShipment(
        @Path("packageId") packageId: Long,
        @Body body: ResolveFailedShipmentRequestBody
    ): Response<ResponseBody>

    //C) Address Book:
    @POST("/api/customers/address-books")
    suspend fun createAddressBook(
        @Body body: CreateAddressBookRequestBody
    ): Response<ResponseBody>

    /**
     * search has no default and follows defaulted parameters, so Kotlin callers have to pass it by
     * name or pass all three positionally. An empty string is still sent as search=.
     */
    @GET("/api/customers/receiver-address-books")
    suspend fun getReceiverAddressBooks(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String
    ): Response<List<AddressBook>>

    /**
     * Takes no parameters and returns a single AddressBook rather than a list.
     */
    @GET("/api/customers/sender-address-book/default")
    suspend fun getDefaultAddressBook(): Response<AddressBook>

    /**
     * Unlike the receiver list, this endpoint has no search parameter, only paging.
     */
    @GET("/api/customers/sender-address-books")
    suspend fun getSenderAddressBooks(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1
    ): Response<List<AddressBook>>

    @PUT("/api/customers/address-books/{addressBookId}")
    suspend fun editAddressBook(
        @Body body: CreateAddressBookRequestBody,
        @Path("addressBookId") addressBookId: Long
    ): Response<ResponseBody>

    /**
     * Deletion uses the shared address-books path, the same one editAddressBook uses, with no
     * sender or receiver distinction.
     */
    @DELETE("/api/customers/address-books/{addressBookId}")
    suspend fun deleteAddressBook(
        @Path("addressBookId") addressBookId: Long
    ): Response<ResponseBody>

    //D) COD:
    @GET("/api/customers/cod")
    suspend fun getCODReports(
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null,
        @Query("type") type: String,
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String
    ): Response<GetCODReportsResponse>

    /**
     * from and to default to null, and Retrofit omits null query values, so leaving them out
     * requests the export with no date bounds.
     */
    @GET("/api/customers/cod/pdf")
    suspend fun getCodReportPdf(
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null
    ): Response<PrintAwbResponse>

    /**
     * Takes the same parameters as the PDF export and decodes into the same response type. Only
     * the path differs.
     */
    @GET("/api/customers/cod/excel")
    suspend fun getCodReportExcel(
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null
    ): Response<PrintAwbResponse>

    /**
     * search is required here even though both dates are optional.
     */
    @GET("/api/customers/cod/values")
    suspend fun getReportsHeaderValues(
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null,
        @Query("search") search: String
    ): Response<GetReportsHeaderValuesResponse>

    //E) Customer:
    @POST("/api/customers/cod/request/new")
    suspend fun sendCodChangeRequest(
        @Body body: AddCodChangeRequestBody
    ): Response<ResponseBody>

    /**
     * Takes no parameters, so whatever identifies the customer has to come from outside these
     * arguments.
     */
    @GET("/api/customers/info")
    suspend fun getCustomerInfo(): Response<GetCustomerInfoResponse>

    /**
     * The profile edit lives under /api/auth, not /api/customers.
     */
    @PUT("/api/auth/customer/edit")
    suspend fun editCustomerProfile(@Body body: EditCustomerProfileRequestBody): Response<ResponseBody>

    /**
     * Sends the password change as a PUT with a JSON body, so the values do not appear in the URL.
     */
    @PUT("/api/auth/customer/changePassword")
    suspend fun editCustomerPassword(@Body body: EditCustomerPasswordRequestBody): Response<ResponseBody>

    //F) Settings:
    @GET("/api/customers/parcels")
    suspend fun getParcelTypes(
        @Query("pageSize") pageSize: Int = 50
    ): Response<GetParcelTypesResponse>

    /**
     * This path has no /customers or /guests prefix, and search is required just as in
     * getReceiverAddressBooks.
     */
    @GET("/api/addresses/villages")
    suspend fun getVillages(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String
    ): Response<GetVillagesResponse>

    /**
     * The Kotlin name is domain, but the value is sent as the id query parameter. Its default is
     * the same literal used in the guest tracking path.
     */
    @GET("/api/guests/companies/info-by-domain")
    suspend fun getCompanyInfo(
        @Query("id") domain: String = "163"
    ): Response<CompanyInfo>

    /**
     * The path is under /api/guests and the method takes no arguments.
     */
    @GET("/api/guests/customer/android/min-version")
    suspend fun getLatestVersionCode(): Response<GetLatestVersionCodeResponse>

    /**
     * Asks the server to price a package from the request body, with no query parameters.
     */
    @POST("/api/customers/package/cost")
    suspend fun getPackageCost(
        @Body body: GetPackageCostRequestBody
    ): Response<GetPackageCostResponse>

    //G) Dashboard:
    @GET("/api/customer/dashboard/info")
    suspend fun getDashboardInfo(
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null
    ): Response<GetDashboardInfoResponse>

    //H) Notifications:
    @GET("/api/customers/notifications")
    suspend fun getNotifications(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1
    ): Response<GetNotificationsResponse>

    /**
     * Sends the whole Device object as the body of a PUT.
     */
    @PUT("/api/customers/devices/reset-notification-token")
    suspend fun resetNotificationToken(
        @Body device: Device
    ): Response<ResponseBody>

    /**
     * The count arrives wrapped in a response object rather than as a bare number.
     */
    @GET("/api/customers/notifications/unread")
    suspend fun getUnreadNotificationsCount(): Response<GetUnreadNotificationsCountResponse>

    //I) Logs:
    @POST("/api/customers/api-exception")
    suspend fun logException(
        @Body body: LogExceptionRequestBody
    ): Response<ResponseBody>
}
