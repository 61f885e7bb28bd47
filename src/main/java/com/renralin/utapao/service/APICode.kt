package com.renralin.utapao.service

import android.content.Context
import com.renralin.utapao.BaseActivity

/**
 * Single shared holder of endpoint names. Every member is a mutable var, so a reassignment
 * anywhere changes the name for all later callers.
 */
object APICode {
    private var api: APICode? = null

    /**
     * Reading this before newInstance has run throws UninitializedPropertyAccessException, because
     * lateinit has no default value.
     */
    lateinit var Url: String
    var Register: String = "register"
    var Login: String = "login"
    var Logout: String = "logout"
    var AutoLogin: String = "autologin"
    var ForceLogout: String = "forcelogout"
    var UserPrefix: String = "userprefix"
    var Profile: String = "profile"
    var GetProfile: String = "GetProfile"
    var PutProfile: String = "PutProfile"
    var ChangePassword: String = "ChangePassword"
    var ForgotPassword: String = "forgotpassword"
    var ForgotPassSentMail: String = "ForgotPassSentMail"
    var ForgotPassUpdatePass: String = "ForgotPassUpdatePass"
    var ProfileImg: String = "ProfileImg"
    var GetFlightInfo: String = "getflightinfo"
    var GetFlightInfoCovid: String = "GetFlightInfoCovid"
    var GetFlightsDetail: String = "getflightsdetail"
    var GetMyFlight: String = "getmyflights"
    var RemoveMyFlight: String = "removemyflight"
    var AddMyFlight: String = "addmyflight"
    var NoticeMyFlight: String = "noticemyflight"
    var GetDefaultInfo: String = "getdetaultinfo"
    var CustomerServiceCategory: String = "customerservicecategory"
    var CustomerServiceList: String = "customerservicelist"
    var CustomerServiceDetail: String = "customerservicedetail"
    var CustomerService: String = "customerservice"
    var Wayfinder: String = "wayfinder"
    var GetPromotions: String = "getpromotions"
    var GetPrivileges: String = "getprivileges"
    var Suggestions: String = "suggestions"
    var ExchangeRates: String = "exchangerate"
    var GetWeather: String = "getweather"
    var GetShowCase: String = "showcase"
    var GetSearch: String = "search"
    var Booking: String = "booking"
    var PostBookings: String = "PostBookings"
    var GetBookingsList: String = "GetBookingsList"
    var GetBookingsDetail: String = "GetBookingsDetail"
    var PutBookingsRemove: String = "PutBookingsRemove"
    var MyOneId: String = "myoneid"
    var GetMyOneId: String = "GetMyOneId"
    var RegisMyOneId: String = "RegisMyOneId"
    var CheckUpdateMyOneId: String = "CheckUpdateMyOneId"
    var ReNewOTPMyOneId: String = "renewotp"
    var requestOTP: String = "request_otp"
    var ConfirmOTP: String = "confirm_otp"
    var BaggageClaim: String = "baggage_claim"
    var PostLostAndFound: String = "lostandfound"
    var Notification: String = "notification"
    var PutNotification: String = "PutNotification"
    var Information: String = "information"
    var GetCountry: String = "getcountry"
    var GetLanguage: String = "language"
    var CheckLogin: String = "checklogin"
    var Feedback: String = "feedback"
    var CheckFlight: String = "checkflight"
    var SaveCovidForm: String = "covids"
    var GetCovidForm: String = "get_covids"
    var RemoveCovidForm: String = "deletecovid"
    var OCRImage: String = "ocrimage"
    var GetPolicy: String = "policy"

    // Reloads the base API URL from the system preferences on every call.
    fun newInstance(context: Context): APICode? {
        // Since APICode is an object, this only ever stores that same object, so after the first
        // call api is never null.
        if (api == null) {
            api = APICode
        }
        // The context must be a BaseActivity. Any other Context, such as an application context,
        // throws ClassCastException here. The third argument, an empty string, is the default
        // passed in case URL_API is not set.
        Url = (context as BaseActivity).getSharePreSystem(
            context,
            "URL_API",
            ""
        )
        return api
    }
}
