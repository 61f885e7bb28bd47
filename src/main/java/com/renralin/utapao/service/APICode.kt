/*
 * Holds one process-wide table of endpoint path names and the base API address as mutable
 * properties of a Kotlin object, so every caller reads and writes the same values. The base
 * address starts unset and is filled only by newInstance, which reads it from the activity's
 * stored system preferences. Callers must run newInstance before reading url, and they combine the
 * endpoint names with url themselves.
 */
package com.renralin.utapao.service

import android.content.Context
import com.renralin.utapao.BaseActivity

object APICode {
    /**
     * Cached handle to this same object; because APICode is a Kotlin object, the cache can only
     * ever point at its single instance.
     */
    private var api: APICode? = null

    /**
     * Reading this before newInstance has run throws UninitializedPropertyAccessException, because
     * a lateinit property has no default value.
     */
    lateinit var url: String
    /**
     * Every endpoint name below is a var, so reassigning one anywhere changes that path for all
     * later callers in the process.
     */
    var register: String = "register"
    var login: String = "login"
    var logout: String = "logout"
    var autoLogin: String = "autologin"
    var forceLogout: String = "forcelogout"
    var userPrefix: String = "userprefix"
    var profile: String = "profile"
    var getProfile: String = "GetProfile"
    var putProfile: String = "PutProfile"
    var changePassword: String = "ChangePassword"
    var forgotPassword: String = "forgotpassword"
    var forgotPassSentMail: String = "ForgotPassSentMail"
    var forgotPassUpdatePass: String = "ForgotPassUpdatePass"
    var profileImg: String = "ProfileImg"
    var getFlightInfo: String = "getflightinfo"
    var getFlightInfoCovid: String = "GetFlightInfoCovid"
    var getFlightsDetail: String = "getflightsdetail"
    var getMyFlight: String = "getmyflights"
    var removeMyFlight: String = "removemyflight"
    var addMyFlight: String = "addmyflight"
    var noticeMyFlight: String = "noticemyflight"
    var getDefaultInfo: String = "getdetaultinfo"
    var customerServiceCategory: String = "customerservicecategory"
    var customerServiceList: String = "customerservicelist"
    var customerServiceDetail: String = "customerservicedetail"
    var customerService: String = "customerservice"
    var wayfinder: String = "wayfinder"
    var getPromotions: String = "getpromotions"
    var getPrivileges: String = "getprivileges"
    var suggestions: String = "suggestions"
    var exchangeRates: String = "exchangerate"
    var getWeather: String = "getweather"
    var getShowCase: String = "showcase"
    var getSearch: String = "search"
    var booking: String = "booking"
    var postBookings: String = "PostBookings"
    var getBookingsList: String = "GetBookingsList"
    var getBookingsDetail: String = "GetBookingsDetail"
    var putBookingsRemove: String = "PutBookingsRemove"
    var myOneId: String = "myoneid"
    var getMyOneId: String = "GetMyOneId"
    var regisMyOneId: String = "RegisMyOneId"
    var checkUpdateMyOneId: String = "CheckUpdateMyOneId"
    var reNewOTPMyOneId: String = "renewotp"
    var requestOTP: String = "request_otp"
    var confirmOTP: String = "confirm_otp"
    var baggageClaim: String = "baggage_claim"
    var postLostAndFound: String = "lostandfound"
    var notification: String = "notification"
    var putNotification: String = "PutNotification"
    var information: String = "information"
    var getCountry: String = "getcountry"
    var getLanguage: String = "language"
    var checkLogin: String = "checklogin"
    var feedback: String = "feedback"
    var checkFlight: String = "checkflight"
    var saveCovidForm: String = "covids"
    var getCovidForm: String = "get_covids"
    var removeCovidForm: String = "deletecovid"
    var oCRImage: String = "ocrimage"
    var getPolicy: String = "policy"

    // Reloads the base API URL from the system preferences on every call.
    fun newInstance(context: Context): APICode? {
        // After the first call this check is skipped, and the same reference is returned each
        // time.
        if (api == null) {
            api = APICode
        }
        // The context must be a BaseActivity; any Context that is not, such as an application
        // context, makes this cast throw ClassCastException.
        url = (context as BaseActivity).getSharePreSystem(
            context,
            "URL_API",
            ""
        )
        // This value is never null once the block above has run, even though the return type is
        // nullable.
        return api
    }
}
