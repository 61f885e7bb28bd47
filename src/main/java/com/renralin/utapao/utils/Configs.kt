/*
 * Holds the app's shared constants in one place: preference and bundle keys, flow-type tags,
 * request and result codes, language codes, menu IDs, flight status strings and content type IDs.
 * Other code reads them as Configs.Name and compares its own strings or numbers against these
 * values, so a value matters only where it is matched exactly. Almost all members are compile-time
 * constants, and the two mutable strings are the only state shared here.
 */
package com.renralin.utapao.utils

class Configs {
    /**
     * A companion object lets callers write Configs.PREFS_LOGIN with no instance of Configs. Each
     * const val is inlined where it is used, so renaming a member is safe, but changing a value
     * changes every comparison that uses it.
     */
    companion object {
        const val PREFS_LOGIN = "prefs_login"
        const val PREFS_SYSTEM = "prefs_system"
        const val PREFS_USER = "prefs_user"
        /**
         * The three answers are separate strings, so code that compares against CONS_YES treats
         * both "no" and "not_support" as not yes.
         */
        const val CONS_YES = "yes"
        const val CONS_NO = "no"
        const val CONS_NOT_SUPPORT = "not_support"
        /**
         * These flow tags are uppercase, while CONS_TYPE_PASSPORT and the identity types further
         * down are lowercase; String equality is case-sensitive, so "login" would not match
         * CONS_TYPE_LOGIN.
         */
        const val CONS_TYPE_LOGIN = "LOGIN"
        const val CONS_TYPE_SETUP_PIN = "SETUP_PIN"
        const val CONS_TYPE_PIN_LOCK = "PIN_LOCK"
        const val CONS_TYPE_CHANGE_PIN = "CHANGE_PIN"
        const val CONS_TYPE_FORGET_PIN = "FORGET_PIN"
        const val CONS_TYPE_REGIS = "REGISTER"
        const val CONS_TYPE_EDIT_PROFILE = "EDIT_PROFILE"
        /**
         * The result codes 101 to 103 are plain Ints and hold the same values as
         * REQUEST_MENU_PROFILE and REQUEST_MENU_EDIT_PROFILE, so they only stay distinct where
         * they are checked in separate places.
         */
        const val CODE_SUCCESS = 101
        const val CODE_WARNING = 102
        const val CODE_ERROR = 103
        /**
         * PagingLimit, AttachMaxFile and ImgSizeProfile are counts or sizes rather than keys. Code
         * that compares a page or attachment count against them depends on these exact numbers.
         */
        const val PagingLimit = 20
        const val ScreenWidth = "ScreenWidth"
        const val ScreenHeight = "ScreenHeight"
        const val UserID = "UserID"
        const val UserEmail = "UserEmail"
        const val UserPIN = "UserPIN"
        const val REMEMBER_PIN = "RememberPIN"
        const val UserType = "UserType"
        const val UserJWT = "UserJWT"
        const val UserNumber = "UserNumber"
        const val UserIdentification = "UserIdentification"

        /**
         * msg_success is lowercase "success" and Success is "Success", so an exact comparison
         * between the two fails; only an ignoreCase comparison would match them.
         */
        const val msg_success = "success"
        /**
         * Success and Error are var and not const, so any code can reassign them, and every later
         * reader sees the new value for as long as the process lives.
         */
        var Success = "Success"
        var Error = "Error"

        /**
         * listSocial cannot be const because const allows only primitives and String. It holds the
         * same two strings as LOGIN_TYPE_GOOGLE and LOGIN_TYPE_FACEBOOK, so a membership test on
         * it accepts exactly those login types.
         */
        val listSocial = listOf("google","facebook")
        const val CONS_TYPE_PASSPORT = "passport"
        const val CONS_TYPE_ID_CARD = "idcard"
        const val CONS_TYPE_DOMESTIC = "domestics"
        const val CONS_TYPE_INTERNATIONAL = "international"
        const val CONS_TYPE_SELF_FILLING = "self-filling"
        const val CONS_EDIT_FORM = "EditIdentity"
        const val CONS_ADD_COMPANION = "AddCompanionIdentity"
        const val CONS_ADD_MEMBER = "AddMemberIdentity"
        const val CONS_VIEW_DETAIL = "ViewIdentity"

        const val REQUEST_NOTIFICATION_SETTING = 11

        // viewpager slide delay
        const val ViewpagerSlideDelay = 3000L

        const val BannerCovidForm = "Covid Form"

        const val Departure = "Departure"
        const val Arrival = "Arrival"

        /**
         * These are two-letter ISO 639-1 language codes, lowercase, which is the form Locale and
         * resource qualifiers use.
         */
        const val English = "en"
        const val Thai = "th"
        const val Arabic = "ar"
        const val China = "zh"
        const val Russia = "ru"
        const val ARG_PERSONAL_INFO = "PersonalInfo"
        const val ARG_PERSONAL_ID = "personalId"

        const val EasyImage = "EasyImage"
        const val EasyImageCache = "EasyImageCache"
        const val REQUEST_ATTACH_FILE = 204
        const val AttachMaxFile = 5

        const val Draft = "Draft"
        const val ImgSizeProfile = 1080
        const val DraftForm = "DraftForm"
        const val NewForm = "NewForm"
        const val ReviseForm = "ReviseForm"
        const val CopyForm = "CopyForm"
        const val FavoriteForm = "FavoriteForm"
        const val TypeUpload = "upload"
        const val Data = "data"
        const val ListData = "listData"

        const val TypeContent = "content"
        const val TypeLink = "link"

        const val DeviceModel = "DeviceModel"
        const val DeviceToken = "DeviceToken"
        const val DeviceNumber = "DeviceNumber"
        /**
         * DeviceType and DEVICE_TYPE differ only in case ("Android" and "android"), so the two
         * cannot replace each other wherever values are compared exactly.
         */
        const val DeviceType = "Android"
        const val DEVICE_TYPE = "android"

        const val FirstName = "FirstName"
        const val LastName = "LastName"
        const val PrefixName = "PrefixName"
        const val Email = "Email"
        const val Phone = "Phone"
        const val NoticeContent = "noti_content"
        /**
         * NoticeFlightAlert ("flight_alert") and NoticeAlertFlight ("alertflight") are different
         * strings, so a notice type matches only one of them.
         */
        const val NoticeFlightAlert = "flight_alert"

        const val NoticeAlertFlight = "alertflight"

        const val NoticeDataID = "NoticeDataID"
        const val NoticeDataSystem = "NoticeDataSystem"
        const val SettingNotification = "SettingDataPrivacy"
        const val SettingDataPrivacy = "SettingDataPrivacy"
        const val SettingBiometricAuthen = "SettingBiometricAuthen"

        const val FromEditProfile = "FromEditProfile"

        const val ProfilePic = "ProfilePic"

        const val UserImage = "UserImage"

        const val NoticeKickUser = "kick"
        const val NoticeKickContent = "NoticeKickContent"
        const val NoticeKickTitle = "NoticeKickTitle"

        const val IsSelectCompany = "IsSelectCompany"

        // Bundle Parameter

        const val FromRegisterOneID = "FromRegisterOneID"
        const val FromResetPass = "FromResetPass"
        const val FromChangePass = "FromChangePass"

        const val LOGIN_TYPE_FACEBOOK = "facebook"
        const val LOGIN_TYPE_GOOGLE = "google"
        const val LOGIN_TYPE_GENERAL = "general"

        const val UserTitleID = "UserTitleID"
        const val UserTitleName = "UserTitleName"

        const val UserName = "UserName"
        const val UserFirstName = "UserFirstName"
        const val UserSurname = "UserSurname"
        const val UserSex = "UserSex"
        const val UserPhone = "UserPhone"

        const val URL_PROFILE_PIC_FB = "URL_PROFILE_PIC_FB"

        const val LoadingShowGray = "LoadingShowGray"
        const val LoadingShowWhite = "LoadingShowWhite"
        const val LoadingShowBackground = "LoadingShowBackground"
        const val LoadingHide = "LoadingHide"

        const val JsonLogin = "JsonLogin"
        const val JsonLanguage = "JsonLanguage"
        const val JsonShowcase = "JsonShowcase"

        const val ARG_PIN = "arg_pin"
        const val isUtpLogin = "isUtpLogin"

        const val ARG_VERIFIED_VALUE = "verifiedValue"
        const val ARG_VERIFIED = "verified"

        const val URL_API = "URL_API"

        const val URL_MAP_INDOOR = "URL_MAP_INDOOR"
        const val INDOOR_MAP_1 = "indoor_map_1"
        const val INDOOR_MAP_2 = "indoor_map_2"

        const val IsLogin = "isLogin"
        const val ARG_IMAGE_PATH = "image_path"
        const val IMAGE_URL_KEY = "url"
        const val isTypeFlight = "isTypeFlight"
        const val isAddMyFlight = "isAddMyFlight"
        const val isViewForm = "isViewForm"
        const val isSearchText = "isSearchText"
        const val isFromMenu = "isFromMenu"
        const val isTypeSense = "isTypeSense"
        const val isFromType = "isFromType"
        const val isFromID = "isFromID"
        const val isFromFlightID = "isFromFlightID"
        const val isTitleMenu = "isTitleMenu"
        const val ARG_COVID_ID = "covidId"
        /**
         * The REQUEST_ codes 11, 201, 204 and 206, together with 101 and 102 below, are all
         * different from one another, so a handler can tell them apart by value alone.
         */
        const val REQUEST_SCAN_QR_CODE = 206
        /**
         * The is-prefixed names here hold string values such as "utp_guest", not booleans. They
         * are compared as text.
         */
        const val isUtpGuest = "utp_guest"
        const val isUtpMember = "utp_member"
        const val isUtpAll = "utp_all"
        const val REQUEST_MENU_PROFILE = 101
        const val REQUEST_MENU_EDIT_PROFILE = 102
        const val ARG_DIRECTION_TYPE = "direction_type"
        const val ARG_FILL_TYPE = "fillType"
        const val ARG_ACTIVITY = "Activity"
        const val ARG_REQUEST_OTP_TYPE = "otpType"
        const val isDefaultInfo = "isDefaultInfo"
        const val isConfirmChangePIN = "isConfirmChangePIN"
        const val isLangID = "isLangID"
        const val isLangFullName = "isLangFullName"
        const val isLangShortName = "isLangShortName"
        const val isSetPINCompleted = "isSetPINCompleted"
        const val isAddCompanionIdentity = "isAddCompanionIdentity"

        const val Insert = "Insert"

        const val REQUEST_PIC_FULLSCREEN = 201

        const val isActive = "isActive"

        /**
         * Menu IDs are Strings, not Ints, so they compare and sort as text. For example, sorting
         * "2", "10" and "15" gives "10", "15", "2", and "10" == "10.0" is false.
         */
        const val MenuWebView = "0"
        const val MenuFlightsInfo = "1"
        const val MenuMyFlights = "2"
        const val MenuMyOneID = "3"
        const val MenuCovidForm = "3"
        const val MenuShoppingDining = "4"
        /**
         * Flight status values are lowercase and some contain spaces, such as "final call", so a
         * status string must match one of them exactly, spaces included, to compare equal.
         */
        const val StatusConfirm = "confirm"
        const val StatusBoarding = "boarding"
        const val StatusCancelled = "cancelled"
        const val StatusConfirmed = "confirmed"
        const val StatusDelayed = "delayed"
        const val StatusDeparted = "departed"
        const val StatusLanded = "landed"
        const val StatusFinalCall = "final call"
        const val StatusGateOpen = "gate open"
        const val StatusGateClose = "gate close"
        const val StatusCheckInOpen = "check-in open"
        const val StatusCounterClosed = "counter closed"
        const val MenuBaggageClaim = "5"
        const val MenuIndoorMaps = "6"
        const val MenuMyBooking = "7"
        const val MenuContactUs = "8"
        const val MenuAboutUs = "9"
        const val MenuAirportService = "10"
        const val MenuVatRefund = "11"
        const val MenuLoungePrivilege = "12"
        const val MenuTransportation = "13"
        const val MenuTouristAttractions = "14"
        const val MenuSetting = "15"
        const val MenuFeedback = "16"
        const val TermsConditions = "17"
        const val PrivacyPolicy = "18"
        const val MenuNoticeFirebase = "MenuNoticeFirebase"
        const val MenuSuggestions = "MenuSuggestions"
        const val MenuBooking = "MenuBooking"
        const val MenuFlightInfo = "MenuFlightInfo"
        const val MenuMyFlight = "MenuMyFlight"
        const val MenuSearch = "MenuSearch"

        /**
         * The Type values and the type_id values overlap only in part. "shop", "vatrefund",
         * "tourist", "lounge" and "service" appear in both groups, while transportation and
         * transports, and shop and dinning, differ between them.
         */
        const val TypeVatRefund = "vatrefund"
        const val TypeMapIndoor = "mapIndoor"
        const val TypeAirportService = "service"
        const val TypeLounge = "lounge"
        const val TypeTransportation = "transportation"
        const val TypeTourist = "tourist"
        const val TypeShoppingDining = "shop"

        const val type_id_transports = "transports"
        const val type_id_dinning = "dinning"
        const val type_id_vatrefund = "vatrefund"
        const val type_id_tourist = "tourist"
        const val type_id_lounge = "lounge"
        const val type_id_shop = "shop"

        const val type_id_service = "service"
    }
}
