/*
 * Declares the backend HTTP endpoints under the admin, accountant, driver, users and guests paths
 * as Retrofit suspend functions, and Retrofit builds each request from the annotations. Every call
 * returns a Retrofit Response wrapper, so a non-2xx status comes back with isSuccessful false
 * instead of throwing, while network failures are thrown from the suspend call, and callers must
 * handle both. Each path begins with a slash, which Retrofit resolves against the root of the base
 * URL's host, dropping any path segment in the base URL. Most list calls follow the same page,
 * pageSize, search and utcOffset query pattern.
 */
package com.jaltato.customer.api

import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.ChangePackageStatusRequestBody
import com.jaltato.customer.api.requests.ChangeUserPasswordRequestBody
import com.jaltato.customer.api.requests.DeliverMassCodReportRequestBody
import com.jaltato.customer.api.requests.GetAdminPackageCostRequestBody
import com.jaltato.customer.api.requests.GetAdminPackagesRequestBody
import com.jaltato.customer.api.requests.IdsListRequestBody
import com.jaltato.customer.api.requests.LogExceptionRequestBody
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.api.requests.PostponePackageRequestBody
import com.jaltato.customer.api.requests.PrintMultipleAWBsRequestBody
import com.jaltato.customer.api.requests.ResolveFailedShipmentRequestBody
import com.jaltato.customer.api.responses.GetAdminDashboardInfoResponse
import com.jaltato.customer.api.responses.GetAdminInfoResponse
import com.jaltato.customer.api.responses.GetAdminPackagesResponse
import com.jaltato.customer.api.responses.GetCodCustomersResponse
import com.jaltato.customer.api.responses.GetCustomersResponseBody
import com.jaltato.customer.api.responses.GetFailureReasonsResponse
import com.jaltato.customer.api.responses.GetHubsResponse
import com.jaltato.customer.api.responses.GetLatestVersionCodeResponse
import com.jaltato.customer.api.responses.GetPackageCostResponse
import com.jaltato.customer.api.responses.GetParcelTypesResponse
import com.jaltato.customer.api.responses.GetPricingListsResponse
import com.jaltato.customer.api.responses.GetShelvesResponse
import com.jaltato.customer.api.responses.GetUsersResponse
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.api.responses.PrintAwbResponse
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.data.model.Notification
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.User
import com.jaltato.customer.utils.Helper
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
 * Retrofit generates the implementation at runtime. Kotlin default arguments are evaluated at each
 * call, so a default such as Helper.utcOffset is read again on every request, not fixed once.
 */
interface JaltaToAdminApi {
    @POST("/api/auth/user/login")
    suspend fun adminLogin(@Body loginRequestBody: LoginRequestBody): Response<LoginResponse>

    /**
     * Endpoints typed Response<ResponseBody> leave the body unparsed, so a caller that needs the
     * content must read it itself.
     */
    @DELETE("/api/auth/user/logout")
    suspend fun logout(): Response<ResponseBody>

    /**
     * A null pageSize drops the query parameter, because Retrofit skips null query values. The
     * defaults, page 1 with pageSize 1000, fetch up to 1000 shelves of the hub in one request.
     */
    @GET("/api/admin/hubs/{hubId}/shelves")
    suspend fun getHubShelves(
        @Path("hubId") hubId: Long,
        @Query("pageSize") pageSize: Int? = 1000,
        @Query("page") page: Int = 1
    ): Response<GetShelvesResponse>

    @GET("/api/admin/hubs")
    suspend fun getHubs(
        @Query("pageSize") pageSize: Int? = 1000,
        @Query("page") page: Int = 1
    ): Response<GetHubsResponse>

    /**
     * Sends filters both as a JSON body and as query parameters. status has no default, so every
     * caller must pass it. Null fromDate or toDate are left out of the URL. getAdminPackagesCount
     * takes the same parameters, so changes here should be kept in step with it.
     */
    @POST("/api/admin/packages")
    suspend fun getAdminPackages(
        @Body body: GetAdminPackagesRequestBody,
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("search") search: String = "",
        @Query("status") status: String,
        @Query("pageSize") pageSize: Int? = 20,
        @Query("page") page: Int = 1,
        @Query("isMobile") isMobile: Boolean = true,
        @Query("utcOffset") utcOffset: Int = Helper.utcOffset
    ): Response<GetAdminPackagesResponse>

    /**
     * With the default false, the request still sends is-verified=false explicitly, because only
     * null values are dropped.
     */
    @GET("/api/admin/customers")
    suspend fun getCustomers(
        @Query("pageSize") pageSize: Int? = 20,
        @Query("page") page: Int = 1,
        @Query("search") search: String = "",
        @Query("is-verified") isVerified: Boolean = false
    ): Response<GetCustomersResponseBody>

    @GET("/api/admin/admin-info")
    suspend fun getAdminInfo(): Response<GetAdminInfoResponse>

    /**
     * type is required. Null dates are omitted, and utcOffset defaults to the value read from
     * Helper at call time.
     */
    @GET("/api/accountant/cod-customers/by-type")
    suspend fun getCodCustomers(
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("pageSize") pageSize: Int? = 20,
        @Query("page") page: Int = 1,
        @Query("search") search: String = "",
        @Query("type") type: String,
        @Query("utcOffset") utcOffset: Int = Helper.utcOffset
    ): Response<GetCodCustomersResponse>

    @GET("/api/accountant/pricing/pricing-lists")
    suspend fun getPricingLists(): Response<GetPricingListsResponse>

    /**
     * customerId fills the {customerId} segment of the path.
     */
    @DELETE("/api/admin/customers/{customerId}/delete")
    suspend fun deleteCustomer(
        @Path("customerId")
        customerId: Long
    ): Response<ResponseBody>

    @GET("/api/driver/all-failure-reasons")
    suspend fun getFailureReasons(): Response<GetFailureReasonsResponse>

    @POST("/api/admin/ship/request")
    suspend fun addShipment(@Body shipment: AddShipmentRequestBody): Response<ResponseBody>

    @POST("/api/admin/customers/new")
    suspend fun createCustomer(@Body customer: Customer): Response<ResponseBody>

    /**
     * The customerId type allows null, but Retrofit throws IllegalArgumentException for a null
     * path value, so callers must pass a real id.
     */
    @PUT("/api/admin/customers/{customerId}/modify")
    suspend fun editCustomer(
        @Body customer: Customer,
        @Path("customerId") customerId: Long?
    ): Response<ResponseBody>

    /**
     * Sends no page parameter, so only the first page of at most pageSize entries is requested.
     */
    @GET("/api/admin/packages/parcels")
    suspend fun getParcelTypes(
        @Query("pageSize") pageSize: Int = 20,
    ): Response<GetParcelTypesResponse>

    /**
     * Gson-style conversion maps the body straight onto Package, with no wrapper response type.
     */
    @GET("/api/admin/packages/tracking")
    suspend fun trackPackage(
        @Query("barcode") barcode: String
    ): Response<Package>

    @POST("/api/admin/packages/cost")
    suspend fun getPackageCost(@Body body: GetAdminPackageCostRequestBody): Response<GetPackageCostResponse>

    @GET("/api/admin/users")
    suspend fun getUsers(
        @Query("pageSize") pageSize: Int? = 20,
        @Query("page") page: Int = 1,
        @Query("search") searchPhrase: String = ""
    ): Response<GetUsersResponse>

    /**
     * Returns a plain list with no paging parameters. A search phrase narrows it.
     */
    @GET("/api/admin/drivers")
    suspend fun getDrivers(
        @Query("search") searchPhrase: String = ""
    ): Response<List<User>>

    /**
     * Null fromDate and toDate are omitted, leaving the date range to the server.
     */
    @GET("/api/admin/dashboard")
    suspend fun getAdminDashboardInfo(
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("utcOffset") utcOffset: Int = Helper.utcOffset
    ): Response<GetAdminDashboardInfoResponse>

    /**
     * Posts a LogExceptionRequestBody and leaves the response body unparsed.
     */
    @POST("/api/admin/api-exception")
    suspend fun logException(
        @Body body: LogExceptionRequestBody
    ): Response<ResponseBody>

    @POST("/api/admin/users/new")
    suspend fun createUser(
        @Body body: User
    ): Response<ResponseBody>

    /**
     * userId goes into the path and the User goes in the body, so the two must refer to the same
     * user.
     */
    @PUT("/api/admin/users/{userId}/modify")
    suspend fun editUser(
        @Path("userId") userId: Long,
        @Body body: User
    ): Response<ResponseBody>

    @DELETE("/api/admin/users/{userId}/delete")
    suspend fun deleteUser(
        @Path("userId") userId: Long
    ): Response<ResponseBody>

    @PUT("/api/admin/packages/change")
    suspend fun changePackageStatus(@Body body: ChangePackageStatusRequestBody): Response<ResponseBody>

    /**
     * pkg is nullable, but Retrofit throws IllegalArgumentException for a null body value, so a
     * Package must be supplied.
     */
    @PUT("/api/admin/packages/{packageId}/modify")
    suspend fun editShipment(
        @Path("packageId") packageId: Long,
        @Body pkg: Package?
    ): Response<ResponseBody>

    /**
     * packageId goes into the path and the postpone details go in the body.
     */
    @PUT("/api/admin/packages/{packageId}/postpone")
    suspend fun postponePackage(
        @Path("packageId") packageId: Long,
        @Body body: PostponePackageRequestBody
    ): Response<ResponseBody>

    @PUT("/api/admin/customers/{customerId}/verify")
    suspend fun verifyCustomer(@Path("customerId") customerId: Long): Response<ResponseBody>


    /**
     * Unlike most calls, utcOffset has no default here, so the caller must supply it.
     */
    @POST("/api/admin/packages/reports")
    suspend fun printAwbs(@Query("utcOffset") utcOffset: Int, @Body body: PrintMultipleAWBsRequestBody): Response<PrintAwbResponse>

    /**
     * Shares ChangeUserPasswordRequestBody with changeCustomerPassword. Only the path segment
     * differs between users and customers.
     */
    @PUT("/api/admin/users/{userId}/changePassword")
    suspend fun changeUserPassword(@Path("userId") userId: Long, @Body body: ChangeUserPasswordRequestBody): Response<ResponseBody>

    @PUT("/api/admin/customers/{customerId}/changePassword")
    suspend fun changeCustomerPassword(@Path("customerId") customerId: Long, @Body body: ChangeUserPasswordRequestBody): Response<ResponseBody>

    /**
     * This call goes to a driver path, although it sits in the same interface as the admin calls.
     */
    @PUT("/api/driver/packages/{packageId}/notes")
    suspend fun addNote(
        @Path("packageId") packageId: Long,
        @Body body: ResolveFailedShipmentRequestBody
    ): Response<ResponseBody>

    /**
     * Decodes into an ArrayList with no paging wrapper. With the defaults, it asks for the first
     * 20 notifications.
     */
    @GET("/api/users/notifications")
    suspend fun getNotifications(
        @Query("pageSize") pageSize: Int = 20,
        @Query("page") page: Int = 1
    ): Response<ArrayList<Notification>>

    /**
     * Posts with no body. The package is identified only by the path.
     */
    @POST("/api/admin/packages/{packageId}/swap-sender-receiver")
    suspend fun swapSenderAndReceiver(
        @Path("packageId") packageId: Long
    ): Response<ResponseBody>

    /**
     * The default true sends is-get-customer=true on every call unless the caller overrides it.
     */
    @GET("/api/admin/packages/{packageId}")
    suspend fun getPackageById(
        @Path("packageId") packageId: Long,
        @Query("is-get-customer") isGetCustomer: Boolean = true
    ): Response<Package>

    /**
     * Sends the Device as the JSON body of a PUT.
     */
    @PUT("/api/users/devices/reset-notification-token")
    suspend fun resetNotificationToken(
        @Body device: Device
    ): Response<ResponseBody>

    /**
     * Takes no parameters and returns the version data as GetLatestVersionCodeResponse.
     */
    @GET("/api/guests/admin/android/min-version")
    suspend fun getMinVersion(): Response<GetLatestVersionCodeResponse>

    /**
     * A GET with a required utcOffset that decodes into the same PrintAwbResponse type as
     * printAwbs.
     */
    @GET("/api/accountant/sorted/mass-packages/{reportId}/cod-packages/pdf")
    suspend fun printMassCodReport(
        @Path("reportId") reportId: Long,
        @Query("utcOffset") utcOffset: Int,
    ): Response<PrintAwbResponse>

    /**
     * Sends the selected report ids as an IdsListRequestBody. sortMassReport uses the same body
     * type on a different path.
     */
    @PUT("/api/accountant/mass-packages/export")
    suspend fun exportMassReport(
        @Body body: IdsListRequestBody
    ): Response<ResponseBody>

    @PUT("/api/accountant/customers/sort")
    suspend fun sortMassReport(
        @Body body: IdsListRequestBody
    ): Response<ResponseBody>

    /**
     * The reportId path value and the DeliverMassCodReportRequestBody are sent together in one
     * PUT.
     */
    @PUT("/api/accountant/mass-packages/{reportId}/deliver")
    suspend fun deliverMassReport(
        @Path("reportId") reportId: Long,
        @Body body: DeliverMassCodReportRequestBody
    ): Response<ResponseBody>

    /**
     * Takes the same query and body as getAdminPackages, including page and pageSize, but decodes
     * the body as a single Int count.
     */
    @POST("/api/admin/packages/count")
    suspend fun getAdminPackagesCount(
        @Body body: GetAdminPackagesRequestBody,
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("search") search: String = "",
        @Query("status") status: String,
        @Query("pageSize") pageSize: Int? = 20,
        @Query("page") page: Int = 1,
        @Query("isMobile") isMobile: Boolean = true,
        @Query("utcOffset") utcOffset: Int = Helper.utcOffset
    ): Response<Int>

    /**
     * Sends the target package ids in an IdsListRequestBody with POST, not DELETE, so several ids
     * travel in one request body.
     */
    @POST("/api/admin/packages/delete")
    suspend fun deletePackage(
        @Body body: IdsListRequestBody
    ): Response<ResponseBody>
}
