/*
 * Sends one HTTP request per call to a backend endpoint chosen by an API code, using Retrofit with
 * a lenient Gson converter, and hands the reply back as JSON text through a
 * ServiceResponseListener. A caller first fills the shared fields through setNetworkCall or
 * setNetworkCallOther. The first path checks connectivity and may show a loading dialog. It then
 * builds an OkHttp client with auth headers and device fields, and connectRetrofit picks the
 * endpoint and body from isApiCode and isData. The second path sends a plain GET of isPathEnd
 * without those headers. Both paths end in resultSuccess, resultError or a direct listener call,
 * and the callbacks read the fields when they fire, so they use whatever was last set on this
 * object.
 */
package com.renralin.utapao.service

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui._model.PersonalInformation
import com.renralin.utapao.utils.Configs
import com.renralin.utapao.utils.CovidFormUtils
import com.renralin.utapao.utils.LoadingDialog
import com.renralin.utapao.utils.attachFile.model.AttachFile
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient : BaseActivity() {

    /**
     * Cache used by newInstance; it is a per-object field, so a stored value is reused only when
     * newInstance is called again on the same object.
     */
    private var instance: RetrofitClient? = null
    private lateinit var context: Context
    /**
     * Selects the branch in connectRetrofit and is passed back with every listener call, so one
     * listener can tell apart the replies of different requests.
     */
    private lateinit var isApiCode: String
    private lateinit var isBaseUrl: String
    /**
     * Set only by setNetworkCallOther and read only by commonNetworkCallOther; it is the path
     * appended to isBaseUrl for the plain GET.
     */
    private lateinit var isPathEnd: String
    /**
     * Set to true only when checkInternetConnection shows a dialog; resultSuccess and resultError
     * dismiss loading only when this is true, because loading is lateinit and stays unassigned
     * otherwise.
     */
    private var isLoadingShow: Boolean = false

    private lateinit var isListener: ServiceResponseListener
    /**
     * These device and user values start empty and are reloaded from preferences at the start of
     * each commonNetworkCall, so they reflect the latest stored login.
     */
    private var isDeviceToken: String = ""
    private var isDeviceModel: String = ""
    private var isLanguageID: String = ""
    private var isUserID: String = ""
    /**
     * Sent as the Authorization-JWT header; the interceptor reads this field when the request is
     * built, not when the interceptor is created.
     */
    private var isUserJWT: String = ""
    /**
     * Caller-supplied input; which keys are read depends entirely on the isApiCode branch taken in
     * connectRetrofit.
     */
    private lateinit var isData: JSONObject
    private lateinit var loading: Dialog
    /**
     * Matched against three dialog style names in checkInternetConnection; any other value,
     * including an empty one, sends the request with no dialog.
     */
    private var isLoadingStatus: String = ""

    /**
     * Returns the object held in this object's instance field, creating and storing a new
     * RetrofitClient on the first call.
     */
    fun newInstance(): RetrofitClient {
        if (instance == null) {
            instance = RetrofitClient()
        }
        return instance as RetrofitClient
    }

    /*
           In : Data for Networking
           Out: Request Server
     */
    fun setNetworkCall(
        context: Context, listener: ServiceResponseListener,
        data: JSONObject,
        baseUrl: String,
        apiCode: String,
        isLocation: Boolean,
        isLoading: String
    ) {
        // Every argument is kept in a field because the asynchronous Retrofit callbacks read the
        // listener, code and data from the fields, not from parameters.
        this.context = context
        isListener = listener
        isData = data
        isBaseUrl = baseUrl
        isApiCode = apiCode
        isLoadingStatus = isLoading

        // The connectivity check decides between sending the request and the offline path that
        // only shows a toast and calls onErrorResult.
        checkInternetConnection()
    }


    /*
           Direct to URL
           Out: Request Server
     */
    fun setNetworkCallOther(
        context: Context, listener: ServiceResponseListener,
        data: JSONObject,
        baseUrl: String, apiCode: String, isPath: String,
        isLoading: String
    ) {
        // This path stores the same fields but goes straight to commonNetworkCallOther, so it has
        // no connectivity check and no dialog is shown by it.
        this.context = context
        isListener = listener
        isData = data
        isBaseUrl = baseUrl
        isApiCode = apiCode
        isLoadingStatus = isLoading
        // isPathEnd must be assigned before commonNetworkCallOther runs, because that method reads
        // it to build the GET.
        isPathEnd = isPath
        commonNetworkCallOther()
    }


    /*
               In : void
               Out: Request Server
         */
    private fun checkInternetConnection() {
        // The request, and any loading dialog, is started only when isInternetAvailable reports a
        // connection for the given context.
        if (isInternetAvailable(context)) {
            // The Gray and White styles both go through loadingDialog and differ only in its
            // boolean argument; the Background style uses LoadingDialog.createLoadingDialog
            // instead.
            when (isLoadingStatus) {
                "LoadingShowGray" -> {
                    isLoadingShow = true
                    loading = loadingDialog(context, true)
                    // An exception from show is swallowed, so the request is still sent when the
                    // dialog cannot be displayed for this context.
                    try {
                        loading.show()
                    } catch (e: Exception) {
                    }
                }
                "LoadingShowBackground" -> {
                    isLoadingShow = true
                    loading = LoadingDialog.createLoadingDialog(context)
                    try {
                        loading.show()
                    } catch (e: Exception) {
                    }
                }
                "LoadingShowWhite" -> {
                    isLoadingShow = true
                    loading = loadingDialog(context, false)
                    try {
                        loading.show()
                    } catch (e: Exception) {
                    }
                }
            }
            // Runs after any dialog is shown, so the dialog is on screen while the client is built
            // and the request is sent.
            commonNetworkCall()
        } else {
            // When offline, the user sees only a toast, and the listener is told through
            // onErrorResult with an empty message and this call's isApiCode.
            Toast.makeText(
                context,
                context.getString(R.string.please_check_internet),
                Toast.LENGTH_SHORT
            ).show()
            // An exception thrown by the listener is swallowed, so it cannot escape from
            // checkInternetConnection.
            try {
                isListener.onErrorResult("", isApiCode)
            } catch (e: Exception) {
            }
        }
    }

    /*
           Create method for Networking a get out put result
           In: void
           Out: Request Server
    */
    private fun commonNetworkCall() {
        // Lenient parsing lets the converter accept JSON that does not follow the strict grammar,
        // such as unquoted names.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        // A new client builder and both body builders are created for every request;
        // connectRetrofit receives them and adds the endpoint-specific fields.
        val clientBuilder = OkHttpClient.Builder()
        val jsonBody = JsonObject()
        val multiBody: MultipartBody.Builder = MultipartBody.Builder()
        multiBody.setType(MultipartBody.FORM)

        // Preferences are read here on every call, so a login or language change made since the
        // last request is picked up.
        isDeviceModel = getSharePreSystem(context, "DeviceModel", "")
        isDeviceToken = getSharePreSystem(context, "DeviceToken", "")
        isLanguageID = getSharePreSystem(context, "isLangID", "")
        isUserID = getSharePreUser(context, "UserID", "")
        isUserJWT = getSharePreUser(context, "UserJWT", "")

        // Connect and read timeouts are 40 seconds each, and OkHttp may retry on connection
        // failure.
        clientBuilder.connectTimeout(40, TimeUnit.SECONDS)
        clientBuilder.readTimeout(40, TimeUnit.SECONDS)
        clientBuilder.retryOnConnectionFailure(true)

        // Builds the Basic Authorization header value from the fixed user name and password; it is
        // computed once per request and attached by the interceptor below.
        val authLogin = Credentials.basic("YOUR_API_USERNAME", "YOUR_API_PASSWORD")

        // header() replaces any header of the same name already on the request, so each outgoing
        // request carries exactly one value for each of these three headers.
        clientBuilder.addInterceptor { chain ->
            val original = chain.request()

            val request = original.newBuilder()
                .header("Authorization", authLogin)
                .header("Authorization-JWT", isUserJWT)
                .header("language", isLanguageID)
                .build()

            chain.proceed(request)
        }

        // The body-level logger is added after the header interceptor, so in debug builds it logs
        // the request with the added headers.
        if (isBuildDebug()) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            clientBuilder.addInterceptor(loggingInterceptor)
        }

        // The same device fields go into both the JSON body and the multipart body, because each
        // branch in connectRetrofit sends only one of the two.
        jsonBody.addProperty("device_model", isDeviceModel)
        jsonBody.addProperty("device_number", isDeviceToken)
        jsonBody.addProperty("device_type", "Android")
        jsonBody.addProperty("os_version", getVersionOS())

        // user_id is left out only for the myOneId and checkLogin codes; every other code,
        // including regisMyOneId, gets it in both bodies.
        if (isApiCode != APICode.myOneId && isApiCode != APICode.checkLogin) {
            jsonBody.addProperty("user_id", isUserID)
            multiBody.addFormDataPart("user_id", isUserID)
        }
        multiBody.addFormDataPart("device_model", isDeviceModel)
        multiBody.addFormDataPart("device_number", isDeviceToken)
        multiBody.addFormDataPart("device_type", "Android")
        // If getVersionOS returns null, the !! throws NullPointerException here before any request
        // is sent.
        multiBody.addFormDataPart("os_version", getVersionOS()!!)


        // For login and myOneId the request is sent only from the FCM completion callback; if
        // fetching the token fails, a toast is shown and no request is made, so neither listener
        // method is called.
        if (isApiCode == APICode.login || isApiCode == APICode.myOneId) {
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    isLog("FcmToken", task.exception.toString())
                    Toast.makeText(context, "GetInstanceId FcmToken Failed !!", Toast.LENGTH_SHORT)
                        .show()
                    return@addOnCompleteListener
                } else {
                    val token = task.result
                    // When the task result is null, the safe call gives null and toString turns it
                    // into the text null, which is then sent as the token.
                    jsonBody.addProperty("token_notification", token?.token.toString())
                    connectRetrofit(gson, clientBuilder, multiBody, jsonBody)
                }
            }
        } else {
            connectRetrofit(gson, clientBuilder, multiBody, jsonBody)
        }
    }

    private fun connectRetrofit(
        gson: Gson,
        clientBuilder: OkHttpClient.Builder,
        multiBody: MultipartBody.Builder,
        jsonBody: JsonObject
    ) {
        // A Retrofit instance is built for each request from isBaseUrl; Retrofit rejects a base
        // URL whose path does not end with a slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(isBaseUrl)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        //retrofit creates every request using converterFactory
        val api = retrofit.create(RetrofitApi::class.java)

        // Exactly one branch of this chain runs for a known code; a code that matches none sends
        // nothing, so no listener method is called for it.
        if (isApiCode == APICode.register) {
            // Registration is sent as multipart form data; the form field title is filled from the
            // title_id key of isData.
            multiBody.addFormDataPart("username", getStringJsonObj(isData, "username"))
            multiBody.addFormDataPart("password", getStringJsonObj(isData, "password"))
            multiBody.addFormDataPart("title", getStringJsonObj(isData, "title_id"))
            multiBody.addFormDataPart("name", getStringJsonObj(isData, "name"))
            multiBody.addFormDataPart("surname", getStringJsonObj(isData, "surname"))
            multiBody.addFormDataPart("email", getStringJsonObj(isData, "email"))
            multiBody.addFormDataPart("phone", getStringJsonObj(isData, "phone"))

            // The profile image is attached only when a path is given; the part uses the file's
            // own name, and the file is read when the request body is written.
            val imagePathProfile = getStringJsonObj(isData, "img_profile")
            if (imagePathProfile.isNotEmpty()) {
                val file = File(imagePathProfile)
                multiBody.addFormDataPart(
                    "img_profile", file.name,
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)
                )
            }
            val multipartBody = multiBody.build()

            // The API code itself is the request path here, and the raw body goes through
            // requestResponseBody.
            val callRegister = api.postResponseBody(isApiCode, multipartBody)
            requestResponseBody(callRegister)
        }
        else if (isApiCode == APICode.putProfile) {
            // putProfile, changePassword and profileImg all send multipart data to the profile
            // path with the stored user id, and differ only in the fields they include.
            multiBody.addFormDataPart("password", getStringJsonObj(isData, "password"))
            multiBody.addFormDataPart("old_password", getStringJsonObj(isData, "old_password"))
            multiBody.addFormDataPart("username", getStringJsonObj(isData, "username"))
            multiBody.addFormDataPart("title", getStringJsonObj(isData, "title_id"))
            multiBody.addFormDataPart("name", getStringJsonObj(isData, "name"))
            multiBody.addFormDataPart("surname", getStringJsonObj(isData, "surname"))
            multiBody.addFormDataPart("email", getStringJsonObj(isData, "email"))
            multiBody.addFormDataPart("phone", getStringJsonObj(isData, "phone"))
            multiBody.addFormDataPart("identification", getStringJsonObj(isData, "identification"))
            val imagePathProfile = getStringJsonObj(isData, "img_profile")
            if (imagePathProfile.isNotEmpty()) {
                val file = File(imagePathProfile)
                multiBody.addFormDataPart(
                    "img_profile", file.name,
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)
                )
            }
            val multipartBody = multiBody.build()

            // The path is APICode.profile rather than isApiCode, so the reply is still reported
            // under putProfile.
            val putProfile = api.getUpdateProfile(APICode.profile, isUserID, multipartBody)
            requestResponseBody(putProfile)
        }
        else if (isApiCode == APICode.forgotPassSentMail) {
            // JSONObject.get throws JSONException when email is absent; no exception is caught
            // here, so a missing key stops the request before it is sent.
            jsonBody.addProperty("email", isData.get("email").toString())

            val callForgotPass = api.postResponseBody(APICode.forgotPassword, jsonBody)
            requestJsonElement(callForgotPass)
        }
        else if (isApiCode == APICode.forgotPassUpdatePass) {
            // The shared isUserID field is overwritten with the id from isData so the PUT targets
            // that user; the next commonNetworkCall reloads it from preferences.
            isUserID = getStringJsonObj(isData, "userId")
            jsonBody.addProperty("password", isData.get("password").toString())
            jsonBody.addProperty("token", isData.get("token").toString())

            val callForgotPass =
                api.putResponseBody(APICode.forgotPassword, isUserID, jsonBody)
            requestJsonElement(callForgotPass)
        }
        else if(isApiCode == APICode.changePassword){
            // Only the two password fields are added on top of the device fields and user_id set
            // earlier.
            multiBody.addFormDataPart("password", getStringJsonObj(isData, "password"))
            multiBody.addFormDataPart("old_password", getStringJsonObj(isData, "old_password"))

            val changePass = api.getChangeProfile(APICode.profile, isUserID, multiBody.build())
            requestResponseBody(changePass)
        }
        else if (isApiCode == APICode.profileImg) {
            // With an empty path no image part is added, and the request carries only the device
            // fields and user_id.
            val imagePathProfile = getStringJsonObj(isData, "img_profile")
            if (imagePathProfile.isNotEmpty()) {
                val file = File(imagePathProfile)
                multiBody.addFormDataPart(
                    "img_profile", file.name,
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)
                )
            }

            val multipartBody = multiBody.build()
            val updateProfileImage = api.getUpdateProfile(APICode.profile, isUserID, multipartBody)
            requestResponseBody(updateProfileImage)
        }
        else if (isApiCode == APICode.login) {
            // A social_type listed in Configs.listSocial selects social login fields; any other
            // value, including a missing one, falls back to username and password.
            val isSocialType = getStringJsonObj(isData, "social_type")
            if (Configs.listSocial.contains(isSocialType)) {
                jsonBody.addProperty("social_type", isSocialType)
                jsonBody.addProperty("social_id", getStringJsonObj(isData, "social_id"))
                jsonBody.addProperty("email", getStringJsonObj(isData, "email"))
                jsonBody.addProperty("firstname", getStringJsonObj(isData, "firstname"))
                jsonBody.addProperty("lastname", getStringJsonObj(isData, "lastname"))
                jsonBody.addProperty("img_profile", getStringJsonObj(isData, "img_profile"))
            } else {
                // Unlike getStringJsonObj, get() throws when the key is missing, so this login
                // form needs both username and password in isData.
                jsonBody.addProperty("username", isData.get("username").toString())
                jsonBody.addProperty("password", isData.get("password").toString())
            }

            val loginCall = api.postResponseBody(isApiCode, jsonBody)
            requestJsonElement(loginCall)
        }
        else if (isApiCode == APICode.logout) {
            // Logout is a PUT of the code path with the stored user id and no body built here.
            val logoutCall = api.putResponseBody(isApiCode, isUserID)
            requestResponseBody(logoutCall)
        }
        else if (isApiCode == APICode.autoLogin) {
            val resultBody = api.getResponseBody(isApiCode)
            requestJsonElement(resultBody)
        }
        else if (isApiCode == APICode.getFlightInfoCovid) {
            // The covid flight search calls the getFlightInfo path with an extra fixed argument,
            // but the reply is reported under getFlightInfoCovid.
            val isFlightSense = isData.get("flight_sense").toString()
            val isFlightType = isData.get("flight_type").toString()
            val isFlightKeyword = isData.get("keyword").toString()
            val isFlightDate = isData.get("flight_date").toString()

            val resultFlightInfo =
                api.getFlightInfoCovid(APICode.getFlightInfo, isFlightSense, isFlightType, isFlightKeyword, isFlightDate,"1")
            requestJsonElement(resultFlightInfo)
        }
        else if (isApiCode == APICode.getFlightInfo) {
            // All four search values use get().toString(), so each of these keys must be present
            // in isData.
            val isFlightSense = isData.get("flight_sense").toString()
            val isFlightType = isData.get("flight_type").toString()
            val isFlightKeyword = isData.get("keyword").toString()
            val isFlightDate = isData.get("flight_date").toString()

            val resultFlightInfo =
                api.getFlightInfo(isApiCode, isFlightSense, isFlightType, isFlightKeyword, isFlightDate)
            requestJsonElement(resultFlightInfo)
        }
        else if (isApiCode == APICode.getFlightsDetail) {
            // The detail request combines the stored user id with the flight_id from isData.
            val isFlightId = isData.get("flight_id").toString()
            val resultFlightsDetail =
                api.getFlightsDetail(isApiCode, isUserID, isFlightId)
            requestJsonElement(resultFlightsDetail)
        }
        else if (isApiCode == APICode.getMyFlight) {
            val resultMyFlight = api.getMyFlight(isApiCode, isUserID)
            requestJsonElement(resultMyFlight)
        }
        else if (isApiCode == APICode.addMyFlight) {
            // flight_id is required here because get() throws when it is absent.
            jsonBody.addProperty("flight_id", isData.get("flight_id").toString())

            val resultAddMyFlight = api.addMyFlight(isApiCode, jsonBody)
            requestJsonElement(resultAddMyFlight)
        }
        else if (isApiCode == APICode.removeMyFlight) {
            // The key read is flight_my_id, the id of the saved entry, not the flight's own id.
            val flightId = getStringJsonObj(isData, "flight_my_id")
            val resultRemoveMyFlight = api.removeMyFlight(isApiCode, flightId)
            requestResponseBody(resultRemoveMyFlight)
        }
        else if (isApiCode == APICode.customerServiceCategory) {
            val isType = getStringJsonObj(isData, "type")
            val cusServiceCate = api.getCusServiceCate(isApiCode, isType)
            requestJsonElement(cusServiceCate)
        }
        else if (isApiCode == APICode.customerServiceList) {

            // The list and detail codes both use the customerService path; note that category is
            // passed before categoryId in this call.
            val categoryId = getStringJsonObj(isData, "category_id")
            val category = getStringJsonObj(isData, "category")
            val keyword = getStringJsonObj(isData, "keyword")

            val cusServiceList = api.getCusServiceList(APICode.customerService,category ,categoryId, keyword)
            requestJsonElement(cusServiceList)
        }
        else if (isApiCode == APICode.customerServiceDetail) {
            val categoryId = getStringJsonObj(isData, "category_id")
            val isType = getStringJsonObj(isData, "is_type")
            val resultCustomerServiceDetail =
                api.getCusServiceDetail(APICode.customerService, categoryId, isType)
            requestJsonElement(resultCustomerServiceDetail)
        }
        else if (isApiCode == APICode.userPrefix) {
            val resultUserPrefix = api.getUserPrefix(isApiCode)
            requestJsonElement(resultUserPrefix)
        }
        else if (isApiCode == APICode.getCountry) {
            // The country list is requested with a fixed second argument.
            val resultCountry = api.getCountry(isApiCode, "1")
            requestJsonElement(resultCountry)
        }

        else if (isApiCode == APICode.getProfile) {
            // getProfile, getMyOneId, notification and information all reuse getResponseBody with
            // a path and the stored user id.
            val resultProfile = api.getResponseBody(APICode.profile, isUserID)
            requestJsonElement(resultProfile)
        }
        else if (isApiCode == APICode.getPromotions) {
            val resultPromotions = api.getPromotions(isApiCode)
            requestJsonElement(resultPromotions)
        }
        else if (isApiCode == APICode.getPrivileges) {
            val resultPrivileges = api.getPrivileges(isApiCode)
            requestJsonElement(resultPrivileges)
        }
        else if (isApiCode == APICode.suggestions) {
            val resultSuggestions = api.getSuggestions(isApiCode)
            requestJsonElement(resultSuggestions)
        }
        else if (isApiCode == APICode.postBookings) {
            // All four booking codes share the booking path; this one posts the restaurant, prefix
            // and person count as JSON.
            jsonBody.addProperty("restaurant_id",  getStringJsonObj(isData,"restaurant_id"))
            jsonBody.addProperty("prefix", getStringJsonObj(isData,"prefix"))
            jsonBody.addProperty("person", getStringJsonObj(isData,"person"))
            val resultPostBookings = api.postResponseBody(APICode.booking, jsonBody)
            requestJsonElement(resultPostBookings)
        }
        else if (isApiCode == APICode.getBookingsList) {
            // The booking list is fetched for the stored user id.
            val resultBookings = api.getBookingList(APICode.booking, isUserID)
            requestJsonElement(resultBookings)
        }
        else if (isApiCode == APICode.getBookingsDetail) {
            val bookingId = getStringJsonObj(isData, "booking_id")
            val resultBookingsDetail = api.getBookingDetail(APICode.booking, bookingId)
            requestJsonElement(resultBookingsDetail)
        }
        else if (isApiCode == APICode.putBookingsRemove) {
            // This branch reads the key bookingId, unlike booking_id in the detail branch, and
            // get() throws when it is absent.
            val bookingId = isData.get("bookingId").toString()
            val resultBookingsRemove = api.removeBooking(APICode.booking, bookingId)
            requestResponseBody(resultBookingsRemove)
        }
        else if (isApiCode == APICode.getWeather) {
            // Latitude, longitude and flight_to_date are passed through as strings.
            val lat = getStringJsonObj(isData, "lat")
            val lon = getStringJsonObj(isData, "lon")
            val flight_to_date = getStringJsonObj(isData, "flight_to_date")
            val resultWeather = api.getWeather(isApiCode, lat, lon, flight_to_date)
            requestJsonElement(resultWeather)
        }
        else if (isApiCode == APICode.forceLogout) {
            // The user id comes from isData here, not from the stored user id.
            val userId = getStringJsonObj(isData, "user_id")
            val resultLogout = api.forceLogout(isApiCode, userId)
            requestResponseBody(resultLogout)
        }
        else if (isApiCode == APICode.getShowCase) {
            // The showcase request always asks for the all category for the stored user.
            val resultShowCase = api.getShowcase(isApiCode, isUserID, "all")
            requestJsonElement(resultShowCase)
        }
        else if (isApiCode == APICode.getSearch) {
            val keyword = getStringJsonObj(isData, "keyword")
            val type = getStringJsonObj(isData, "type")
            val resultSearch = api.getSearch(isApiCode, keyword, type)
            requestJsonElement(resultSearch)
        }
        else if (isApiCode == APICode.regisMyOneId) {
            // Identity registration sends multipart data to the myOneId path; because the code is
            // regisMyOneId, user_id is still included.
            multiBody.addFormDataPart("name", getStringJsonObj(isData, "name"))
            multiBody.addFormDataPart("identification", getStringJsonObj(isData, "identification"))
            multiBody.addFormDataPart("phone", getStringJsonObj(isData, "phone"))

            // Each of the two images is attached only when its path is non-empty, so either one
            // may be absent.
            val imagePathIdentification = getStringJsonObj(isData, "img_identification")
            if (imagePathIdentification.isNotEmpty()) {
                val file = File(imagePathIdentification)
                multiBody.addFormDataPart(
                    "img_identification", file.name,
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)
                )
            }
            val imagePathSefie = getStringJsonObj(isData, "img_selfie")
            if (imagePathSefie.isNotEmpty()) {
                val file = File(imagePathSefie)
                multiBody.addFormDataPart(
                    "img_selfie", file.name,
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)
                )
            }
            val multipartBody = multiBody.build()

            val myOneId = api.postResponseBody(APICode.myOneId, multipartBody)
            requestResponseBody(myOneId)
        }
        else if (isApiCode == APICode.checkUpdateMyOneId) {
            // The OTP check is a PUT of multipart data to the myOneId path for the stored user.
            multiBody.addFormDataPart("phone", getStringJsonObj(isData, "phone"))
            multiBody.addFormDataPart("otp_code", getStringJsonObj(isData, "otp_code"))
            multiBody.addFormDataPart("referent_code", getStringJsonObj(isData, "referent_code"))
            val multipartBody = multiBody.build()

            val myOneId = api.putResponseBody(APICode.myOneId, isUserID, multipartBody)
            requestResponseBody(myOneId)
        }
        else if (isApiCode == APICode.reNewOTPMyOneId) {
            // The OTP renewal posts JSON to its own code path.
            jsonBody.addProperty("phone", getStringJsonObj(isData, "phone"))
            jsonBody.addProperty("verified", getStringJsonObj(isData, "verified"))
            jsonBody.addProperty("type", getStringJsonObj(isData, "type"))
            val myOneId = api.postResponseBody(APICode.reNewOTPMyOneId, jsonBody)
            requestJsonElement(myOneId)
        }
        else if (isApiCode == APICode.myOneId) {
            // Because this code also triggered the FCM token fetch and skipped user_id, this JSON
            // carries token_notification but no user_id.
            jsonBody.addProperty("verified", getStringJsonObj(isData, "verified"))
            jsonBody.addProperty("otp_code", getStringJsonObj(isData, "otp_code"))
            jsonBody.addProperty("referent_code", getStringJsonObj(isData, "referent_code"))
            val myOneId = api.confirmOTP(APICode.myOneId, jsonBody)
            requestJsonElement(myOneId)
        }
        else if (isApiCode == APICode.getMyOneId) {
            // The reply is reported under getMyOneId even though the path is myOneId.
            val resultMyOneId = api.getResponseBody(APICode.myOneId, isUserID)
            requestJsonElement(resultMyOneId)
        }
        else if (isApiCode == APICode.baggageClaim) {
            // Baggage claim information is looked up by the flight number from isData.
            val isFlightNumber = getStringJsonObj(isData,"flight_number")
            val resultBaggageClaim = api.getBaggageClaim(isApiCode, isFlightNumber)
            requestJsonElement(resultBaggageClaim)
        }
        else if (isApiCode == APICode.postLostAndFound) {
            // Lost and found uses multipart data; the surname value is sent twice, as surname and
            // user_surname.
            multiBody.addFormDataPart("name", getStringJsonObj(isData, "name"))
            multiBody.addFormDataPart("surname", getStringJsonObj(isData, "surname"))
            multiBody.addFormDataPart("user_surname", getStringJsonObj(isData, "surname"))
            multiBody.addFormDataPart("identification_type", getStringJsonObj(isData, "identification_type"))
            multiBody.addFormDataPart("identification", getStringJsonObj(isData, "identification"))
            multiBody.addFormDataPart("country_code", getStringJsonObj(isData, "country_code"))
            multiBody.addFormDataPart("state", getStringJsonObj(isData, "state"))
            multiBody.addFormDataPart("city", getStringJsonObj(isData, "city"))
            multiBody.addFormDataPart("zipcode", getStringJsonObj(isData, "zipcode"))
            multiBody.addFormDataPart("phone", getStringJsonObj(isData, "phone"))
            multiBody.addFormDataPart("email", getStringJsonObj(isData, "email"))
            multiBody.addFormDataPart("lost_date", getStringJsonObj(isData, "lost_date"))
            multiBody.addFormDataPart("area_lost", getStringJsonObj(isData, "area_lost"))
            multiBody.addFormDataPart("detail_asset", getStringJsonObj(isData, "detail_asset"))

            // img_lost must hold an ArrayList of AttachFile objects placed into the JSONObject by
            // the caller; a missing key throws JSONException and another type throws
            // ClassCastException.
            val mListImg = isData.get("img_lost") as ArrayList<AttachFile>
            for (index in mListImg.indices) {
                // Part names come from the list index, so if only items 0 and 2 are type 2 with
                // paths, the parts are img0 and img2 and there is no img1.
                val typeId = mListImg[index].type_id
                val path = mListImg[index].path
                // only attachments of type 2 are uploaded
                if (typeId == 2) {
                    if (path.isNotEmpty()) {
                        val file = File(path)
                        multiBody.addFormDataPart(
                            "img" + index, file.name,
                            RequestBody.create(MediaType.parse("multipart/form-data"), file)
                        )
                    }
                }
            }
            val multipartBody = multiBody.build()

            val resultLostAndFound = api.postResponseBody(isApiCode, multipartBody)
            requestResponseBody(resultLostAndFound)
        }
        else if (isApiCode == APICode.notification) {
            val resultNotification = api.getResponseBody(isApiCode, isUserID)
            requestJsonElement(resultNotification)
        }
        else if (isApiCode == APICode.putNotification) {

            // The read flag goes in the JSON body and noti_id becomes part of the path; errors for
            // this code show no dialog.
            jsonBody.addProperty(
                "read_status",
                getStringJsonObj(isData, "read_status")
            )
            val resultNotificationRead =
                api.putNotificationRead(APICode.notification, getStringJsonObj(isData, "noti_id"), jsonBody)
            requestResponseBody(resultNotificationRead)
        }

        else if (isApiCode == APICode.information) {
            // Information is fetched for the stored user id.
            val resultInformation = api.getResponseBody(isApiCode, isUserID)
            requestJsonElement(resultInformation)
        }
        else if (isApiCode == APICode.getLanguage) {
            // The language list is fetched from the code path with no user id.
            val resultLanguage = api.getResponseBody(isApiCode)
            requestJsonElement(resultLanguage)
        }
        else if (isApiCode == APICode.noticeMyFlight) {
            // The flight notice posts flight_id and notice as JSON to the code path.
            jsonBody.addProperty("flight_id", getStringJsonObj(isData, "flight_id"))
            jsonBody.addProperty("notice", getStringJsonObj(isData, "notice"))

            val resultNoticeMyFlight = api.postResponseBody(isApiCode, jsonBody)
            requestJsonElement(resultNoticeMyFlight)
        }
        else if (isApiCode == APICode.exchangeRates) {
            // Amount and both currency codes are passed as strings to the exchange endpoint.
            val resultExchangeRate = api.getExchangeRate(
                isApiCode, getStringJsonObj(isData, "amount"),
                getStringJsonObj(isData, "currency_from"),
                getStringJsonObj(isData, "currency_to")
            )
            requestJsonElement(resultExchangeRate)
        }
        else if (isApiCode == APICode.feedback) {
            // Rating, type and remark are each read with getStringJsonObj and posted as JSON.
            jsonBody.addProperty(
                "feedback_rating"
                , getStringJsonObj(isData, "feedback_rating")
            )
            jsonBody.addProperty(
                "feedback_type"
                , getStringJsonObj(isData, "feedback_type")
            )
            jsonBody.addProperty(
                "feedback_remark"
                , getStringJsonObj(isData, "feedback_remark")
            )
            val resultFeedback = api.postResponseBody(isApiCode, jsonBody)
            requestJsonElement(resultFeedback)
        }
        else if (isApiCode == APICode.checkLogin) {
            // checkLogin sends only the device fields and verified, since user_id was skipped for
            // this code.
            jsonBody.addProperty("verified", getStringJsonObj(isData, "verified"))

            val resultCheckLogin = api.postResponseBody(isApiCode, jsonBody)
            requestJsonElement(resultCheckLogin)
        }
        else if (isApiCode == APICode.checkFlight) {
            // Errors for checkFlight are reported to the listener without the alert dialog, as
            // resultError skips it for this code.
            val isMemberId = getStringJsonObj(isData, "member_id")
            val isFlightDate = getStringJsonObj(isData, "flight_date")
            val isFlightNo = getStringJsonObj(isData, "flight_no")
            val isFlightType = getStringJsonObj(isData, "flight_type")

            val resultFlight = api.checkFlight(isApiCode, isMemberId, isFlightDate, isFlightNo, isFlightType)
            requestJsonElement(resultFlight)
        }
        else if (isApiCode == APICode.getDefaultInfo) {
            val isMemberId = getStringJsonObj(isData, "member_id")
            val isLast = getStringJsonObj(isData, "last")

            // The default covid info is requested from a fixed covids path, not from the code
            // path.
            val resultDefaultInfo = api.getDefaultInfoCovid("covids", isMemberId, isLast)
            requestJsonElement(resultDefaultInfo)
        }
        else if (isApiCode == APICode.oCRImage) {
            // The type field is sent only together with the image; with an empty path the body has
            // only the device fields and user_id.
            val pathIndentify = getStringJsonObj(isData, "img_indentify")
            if (pathIndentify.isNotEmpty()) {
                multiBody.addFormDataPart("type",getStringJsonObj(isData,"type"))
                val file = File(pathIndentify)
                multiBody.addFormDataPart(
                    "img_indentify", file.name,
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)
                )
            }
            val multipartBody = multiBody.build()

            val callImageOCR = api.imageOCR(APICode.oCRImage, multipartBody)
            requestResponseBody(callImageOCR)
        }
        else if (isApiCode == APICode.saveCovidForm) {
            // The covid form body comes from preferences, not from isData: the member id from the
            // user store and the flight values from the covid form store.
            jsonBody.addProperty("member_id", getSharePreUser(context, "UserID", ""))
            jsonBody.addProperty("flight_no", CovidFormUtils.getSharePreCovidForm(context, "flightNo", ""))
            jsonBody.addProperty("flight_id", CovidFormUtils.getSharePreCovidForm(context, "flightId", ""))
            jsonBody.addProperty("flight_date", CovidFormUtils.getSharePreCovidForm(context, "flightDate", ""))
            val listAllCompanion = CovidFormUtils.getPersonalInfoList(context, "AddMemberIdentity")
            val listCompanion = CovidFormUtils.getPersonalInfoList(context, "AddCompanionIdentity")
            // Members come first, then companions, and every person is sent in the single
            // companion array.
            val listNameUser = (listAllCompanion + listCompanion) as ArrayList<PersonalInformation>

            val jArr = JsonArray()
            for (info in listNameUser) {

                val obj = JsonObject()

                obj.addProperty("first_name", info.firstName)
                obj.addProperty("middle_name", info.middleName)
                obj.addProperty("last_name", info.lastName)
                obj.addProperty("identity_no", info.citizenId)
                obj.addProperty("telephone", info.telephone)
                obj.addProperty("nation", info.nationality)
                obj.addProperty("gender", info.gerder)
                obj.addProperty("birth_date", info.dateOfBirth)
                obj.addProperty("vehicle_type", info.typeOfVehicle)
                obj.addProperty("seat_no", info.seatNo)
                obj.addProperty("visa_no", info.visaNo)
                obj.addProperty("occupation", info.occupation)
                obj.addProperty("occupation_other", info.occupationOther)
                obj.addProperty("where_board", info.countyBoard)
                obj.addProperty("long_stay", info.lengthOfStay)
                obj.addProperty("city", info.city)
                obj.addProperty("country", info.countyResidence)
                obj.addProperty("address", info.address)
                obj.addProperty("email", info.email)
                obj.addProperty("first_trip", info.tripThailand)
                obj.addProperty("tour_group", info.tourGroups)
                obj.addProperty("accommodation", info.accommodation)
                obj.addProperty("next_city", info.disembarkation)
                obj.addProperty("purpose_visit", info.purpose)
                obj.addProperty("purpose_visit_other", info.purposeOther)
                obj.addProperty("year_income", info.yearlyIncome)
                obj.addProperty("symptoms", info.countriesStayed)
                obj.addProperty("symptoms_type", info.symptomsType)
                obj.addProperty("symptoms_type_list_other", info.symptomsOther)

                val fillType = info.fillType
                // Only self-filling and idcard map to their own labels; any other fillType,
                // including null or an empty value, is sent as Passport.
                if (fillType == "self-filling") {
                    obj.addProperty("covid_form_fill_type", "SelfFill")
                } else if (fillType == "idcard") {
                    obj.addProperty("covid_form_fill_type", "IDCard")
                } else {
                    obj.addProperty("covid_form_fill_type", "Passport")
                }

                val symptomsList = info.symptomsList
                // symptoms_type_list is left out when the list is null, while an empty list is
                // sent as an empty array.
                if (symptomsList != null) {
                    val jArr2 = JsonArray()
                    for (list in symptomsList) {
                        jArr2.add(JsonPrimitive(list))
                    }
                    obj.add("symptoms_type_list", jArr2)
                }
                jArr.add(obj)
            }
            jsonBody.add("companion", jArr)

            val postCovidForm = api.postResponseBody(isApiCode, jsonBody)
            requestJsonElement(postCovidForm)
        }
        else if (isApiCode == APICode.getCovidForm) {

            // The stored form is fetched by covid_id from the fixed covids path.
            val covidId = getStringJsonObj(isData, "covid_id")
            val resultCovidForm =
                api.getCovidForm("covids", covidId)
            requestJsonElement(resultCovidForm)
        }
        else if (isApiCode == APICode.removeCovidForm) {
            // Removal is a POST of the covid_id to the code path, not a DELETE.
            jsonBody.addProperty("covid_id", getStringJsonObj(isData,"covid_id"))

            val resultRemoveCovidForm = api.postResponseBody(isApiCode, jsonBody)
            requestJsonElement(resultRemoveCovidForm)
        }
        else if(isApiCode == APICode.getPolicy){
            // The policy is fetched by the type value from isData.
            val isType = getStringJsonObj(isData, "type")

            val getPolicy = api.getPolicy(isApiCode,isType)
            requestJsonElement(getPolicy)
        }
        else if(isApiCode == APICode.requestOTP){
            // The OTP request posts the phone and verified values as JSON.
            jsonBody.addProperty("phone",getStringJsonObj(isData,"phone"))
            jsonBody.addProperty("verified",getStringJsonObj(isData,"verified"))

            val requestOTP = api.postResponseBody(isApiCode,jsonBody)
            requestJsonElement(requestOTP)
        }
        else if (isApiCode == APICode.confirmOTP) {
            // This builds the same body as the myOneId branch but posts to the confirmOTP path,
            // and here user_id is included and no FCM token is added.
            jsonBody.addProperty("verified", getStringJsonObj(isData, "verified"))
            jsonBody.addProperty("otp_code", getStringJsonObj(isData, "otp_code"))
            jsonBody.addProperty("referent_code", getStringJsonObj(isData, "referent_code"))

            val confirmOTP = api.confirmOTP(isApiCode, jsonBody)
            requestJsonElement(confirmOTP)
        }
    }

    /**
     * Only the HTTP reason phrase is compared with Unauthorized, not the status code; any other
     * reply, even an error with a null body, goes to checkDataResponse, where a null body becomes
     * the text null.
     */
    private fun requestJsonElement(call: Call<JsonElement>) {
        call.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                if (response.message().toString() != "Unauthorized") {
                    checkDataResponse("${response.body()}")
                } else {
                    val resource = context.resources
                    val resultTitle = resource.getString(R.string.dialog_warning)
                    val resultMessage = resource.getString(R.string.try_again_connect_server)
                    // In the Unauthorized case neither listener method is called and the loading
                    // dialog is not dismissed here.
                    showDialogBackToSplashClearSP(context, resultTitle, resultMessage)
                }
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                // A transport failure or a body that cannot be converted is passed on as the
                // throwable's text.
                resultError(t.toString())
            }
        })
    }

    /**
     * A non-2xx reply has a null body, so the !! throws and the caller gets the not-JSON error; a
     * parse error from checkDataResponse, or an exception from the listener inside resultSuccess,
     * is turned into resultError here too.
     */
    private fun requestResponseBody(call: Call<ResponseBody>) {
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    checkDataResponse(response.body()!!.string())
                } catch (e: Exception) {
                    resultError("api return not json type")
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                resultError(t.toString())
            }
        })
    }

    private fun checkDataResponse(response: String) {
        // The body is parsed and written back out, so the listener gets compact JSON text, while
        // malformed text throws JsonSyntaxException.
        val data = JsonParser.parseString(response).toString()
        resultSuccess(data)
    }

    /*
        In : response as JSON string
        Out: passed to the listener
    */
    private fun resultSuccess(strJson: String) {
        // An exception from dismiss is swallowed so the listener is still called.
        try {
            if (isLoadingShow) {
                loading.dismiss()
            }
        } catch (e: Exception) {
        }
        // The reply is logged under the API code before it is checked.
        isLog(isApiCode, strJson)
        // Empty or non-JSON text is reported through resultError with a fixed message instead of
        // onSuccessResult.
        if (strJson.isNotEmpty() && isJsonType(strJson)) {
            isListener.onSuccessResult(strJson, isApiCode)
        } else resultError("api return not json type")
    }

    /**
     * Dismisses any dialog and logs the error, then alerts the user and calls onErrorResult, with
     * exceptions from each step swallowed.
     */
    private fun resultError(strError: String) {
        try {
            if (isLoadingShow) {
                loading.dismiss()
            }
        } catch (e: Exception) {
        }
        isLog("Connect Server Error : ", strError)
        // The alert is skipped for putNotification and checkFlight, so those failures reach only
        // the listener.
        if (isApiCode != APICode.putNotification && isApiCode != APICode.checkFlight) {
            try {
                showDialogAlertWithContext(
                    context, false,
                    "${context.getString(R.string.try_again_connect_server)} :\n$strError"
                )
            } catch (e: Exception) {
            }
        }
        // The listener is called even when the alert was skipped or failed to show.
        try {
            isListener.onErrorResult(strError, isApiCode)
        } catch (e: Exception) {
        }
    }

    /*
            Create method for Networking a get out put result for other url
            In : void
            Out: Request Server
     */
    private fun commonNetworkCallOther() {
        // This path adds no auth headers and no device fields; only an optional logger and the
        // same timeouts are set on the client.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        val clientBuilder = OkHttpClient.Builder()
        val jsonBody = JsonObject()
        val multiBody: MultipartBody.Builder = MultipartBody.Builder()
        multiBody.setType(MultipartBody.FORM)

        // The logger is the only interceptor on this path and is added only in debug builds.
        if (isBuildDebug()) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            clientBuilder.addInterceptor(loggingInterceptor)
        }
        clientBuilder.connectTimeout(40, TimeUnit.SECONDS)
        clientBuilder.readTimeout(40, TimeUnit.SECONDS)
        clientBuilder.retryOnConnectionFailure(true)

        // isBaseUrl must end with a slash, because Retrofit rejects a base URL whose path does
        // not.
        val retrofit = Retrofit.Builder()
            .baseUrl(isBaseUrl)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        //retrofit creates every request using converterFactory
        val api = retrofit.create(RetrofitApi::class.java)

        // The request is a GET of isPathEnd resolved against isBaseUrl.
        val callGetOther = api.getResponseBody(isPathEnd)
        requestJsonElementeOther(callGetOther)
    }

    private fun requestJsonElementeOther(call: Call<JsonElement>) {
        call.enqueue(object : Callback<JsonElement> {
            override fun onResponse(
                call: Call<JsonElement>,
                response: Response<JsonElement>
            ) {
                // There is no status or JSON check here. A missing body is reported through
                // resultError.
                if (response.body() == null) {
                    resultError("api return not json type")
                    return
                }
                // The converted JsonElement is turned back into text and reparsed, so the listener
                // gets the same compact JSON form as on the main path.
                val data = JsonParser.parseString("${response.body()}").toString()
                // The listener is called directly, not through resultSuccess, so the reply is not
                // logged or checked with isJsonType and any exception from the listener is not
                // caught here.
                isListener.onSuccessResult(data, isApiCode)
            }

            // A failure still goes through resultError, which shows the alert unless the code is
            // one of the two exempt codes.
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                resultError(t.toString())
            }
        })
    }
}
