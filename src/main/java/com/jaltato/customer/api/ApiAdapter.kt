/*
 * Builds the Retrofit clients for the regular and admin backend APIs, which share one base URL,
 * Gson conversion and 200-second timeouts. Every request first passes headerInterceptor, which
 * adds auth, language and company headers. On the two public clients, an error-reporting
 * interceptor then checks each response and, for failed POST or PUT calls, sends a background
 * report through a separate logging client. The logging clients have only the header interceptor,
 * so a failing report is never itself reported.
 */
package com.jaltato.customer.api

import com.jaltato.customer.api.requests.LogExceptionRequestBody
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.yariksoffice.lingver.Lingver
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiAdapter {
    private val loggingInterceptor = HttpLoggingInterceptor()

    // The backend's address; the system property api.base.url points it elsewhere (tests, start.sh).
    private val baseUrl = System.getProperty("api.base.url") ?: "https://api.courier-app.example/"

    /**
     * The token is read from stored login data on each request, so a new login takes effect
     * without rebuilding the clients. A missing token is sent as an empty header value, and the
     * language header uses the Locale's toString form, for example en_US.
     */
    private val headerInterceptor = Interceptor { chain ->
        val request = chain.request()
        val requestBuilder = request.newBuilder()
            .header("Authorization-Token", SharedPreferenceWrapper.getLoginResponse().authToken ?: "")
            .header("languageCode", Lingver.getInstance().getLocale().toString())
            .header("company-id", "163")

        return@Interceptor chain.proceed(requestBuilder.build())
    }

    // Reports failed POST/PUT requests to the server in the background.
    private val exceptionLoggingInterceptor = Interceptor { chain ->
        val request: Request = chain.request()
        // The call goes ahead before anything is inspected, so the report reflects the actual
        // response, which is returned unchanged.
        val response: okhttp3.Response = chain.proceed(request)
        val url = request.url().toString()

        var requestBody: String = "Cannot be retrieved"
        var responseBody: String = "Cannot be retrieved"

        // Only exactly 200 counts as success here: a 201 or 404 on a PUT is reported, while a 500
        // on a GET is not.
        if (response.code() != 200 && (request.method() == "POST" || request.method() == "PUT")) {
            if (request.body() != null) {
                try {
                    val buffer = Buffer()
                    // Writes the outgoing body into an in-memory buffer; if that fails, the
                    // exception's stack trace is reported in its place.
                    request.body()!!.writeTo(buffer)
                    requestBody = buffer.readUtf8()
                } catch (e: IOException) {
                    requestBody = e.stackTraceToString()
                }
            }

            if (response.body() != null) {
                try {
                    // peekBody copies at most 2048 bytes without consuming the body, so the caller
                    // can still read it. A 5000-byte error page is reported as only its first 2048
                    // bytes.
                    responseBody = response.peekBody(2048).string()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Launched without waiting, so the caller gets its response at once; a failing report
            // goes to Helper.logException together with the current stack trace.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    loggingApiClient.logException(LogExceptionRequestBody(url, requestBody, responseBody, "Android", Helper.getDeviceInfo()))
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                }
            }
        }

        return@Interceptor response
    }

    // Same as exceptionLoggingInterceptor, but reports through the admin API.
    private val adminExceptionLoggingInterceptor = Interceptor { chain ->
        val request: Request = chain.request()
        val response: okhttp3.Response = chain.proceed(request)
        val url = request.url().toString()

        var requestBody: String = "Cannot be retrieved"
        var responseBody: String = "Cannot be retrieved"

        if (response.code() != 200 && (request.method() == "POST" || request.method() == "PUT")) {
            if (request.body() != null) {
                try {
                    val buffer = Buffer()
                    request.body()!!.writeTo(buffer)
                    requestBody = buffer.readUtf8()
                } catch (e: IOException) {
                    requestBody = e.stackTraceToString()
                }
            }

            if (response.body() != null) {
                try {
                    responseBody = response.peekBody(2048).string()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            GlobalScope.launch(Dispatchers.IO) {
                try {
                    adminLoggingApiClient.logException(LogExceptionRequestBody(url, requestBody, responseBody, "Android", Helper.getDeviceInfo()))
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                }
            }
        }

        return@Interceptor response
    }

    /**
     * Object properties initialize in declaration order, so the interceptors above must stay
     * declared before the clients built from them. The logging clients are only read inside the
     * interceptors when a request runs, so declaring them later works.
     */
    val apiClient: JaltaToApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(getOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(JaltaToApi::class.java)

    val adminApiClient: JaltaToAdminApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(getAdminOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(JaltaToAdminApi::class.java)

    /**
     * Has no error-reporting interceptor, so a failed report cannot trigger another report.
     */
    private val loggingApiClient: JaltaToApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(200, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS)
                .writeTimeout(200, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(JaltaToApi::class.java)

    private val adminLoggingApiClient: JaltaToAdminApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(200, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS)
                .writeTimeout(200, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(JaltaToAdminApi::class.java)

    /**
     * headerInterceptor is added first, so the reporting interceptor sees each request with its
     * headers already set.
     */
    private fun getOkHttpClient() =
        OkHttpClient.Builder()
            .connectTimeout(200, TimeUnit.SECONDS)
            .readTimeout(200, TimeUnit.SECONDS)
            .writeTimeout(200, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor)
            .addInterceptor(exceptionLoggingInterceptor)
            .build()

    private fun getAdminOkHttpClient() =
        OkHttpClient.Builder()
            .connectTimeout(200, TimeUnit.SECONDS)
            .readTimeout(200, TimeUnit.SECONDS)
            .writeTimeout(200, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor)
            .addInterceptor(adminExceptionLoggingInterceptor)
            .build()

}
