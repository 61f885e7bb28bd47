package com.renralin.utapao.service

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The path is the APICode value, resolved against the base URL (which ends with "/").
 */
interface RetrofitApi {

    @POST("{path}")
    fun postResponseBody(
        @Path(value = "path", encoded = true) path: String,
        @Body body: MultipartBody
    ): Call<ResponseBody>

    @POST("{path}")
    fun postResponseBody(
        @Path(value = "path", encoded = true) path: String,
        @Body body: JsonObject
    ): Call<JsonElement>

    @PUT("{path}/{userId}")
    fun putResponseBody(
        @Path(value = "path", encoded = true) path: String,
        @Path("userId") userId: String
    ): Call<ResponseBody>

    @PUT("{path}/{userId}")
    fun putResponseBody(
        @Path(value = "path", encoded = true) path: String,
        @Path("userId") userId: String,
        @Body body: JsonObject
    ): Call<JsonElement>

    @PUT("{path}/{userId}")
    fun putResponseBody(
        @Path(value = "path", encoded = true) path: String,
        @Path("userId") userId: String,
        @Body body: MultipartBody
    ): Call<ResponseBody>

    @GET("{path}")
    fun getResponseBody(
        @Path(value = "path", encoded = true) path: String
    ): Call<JsonElement>

    @GET("{path}/{id}")
    fun getResponseBody(
        @Path(value = "path", encoded = true) path: String,
        @Path("id") id: String
    ): Call<JsonElement>

    @PUT("{path}/{userId}")
    fun getUpdateProfile(
        @Path(value = "path", encoded = true) path: String,
        @Path("userId") userId: String,
        @Body body: MultipartBody
    ): Call<ResponseBody>

    @PUT("{path}/{userId}")
    fun getChangeProfile(
        @Path(value = "path", encoded = true) path: String,
        @Path("userId") userId: String,
        @Body body: MultipartBody
    ): Call<ResponseBody>

    @GET("{path}")
    fun getFlightInfo(
        @Path(value = "path", encoded = true) path: String,
        @Query("flight_sense") flightSense: String,
        @Query("flight_type") flightType: String,
        @Query("keyword") keyword: String,
        @Query("flight_date") flightDate: String
    ): Call<JsonElement>

    @GET("{path}")
    fun getFlightInfoCovid(
        @Path(value = "path", encoded = true) path: String,
        @Query("flight_sense") flightSense: String,
        @Query("flight_type") flightType: String,
        @Query("keyword") keyword: String,
        @Query("flight_date") flightDate: String,
        @Query("covid") covid: String
    ): Call<JsonElement>

    @GET("{path}/{userId}/{flightId}")
    fun getFlightsDetail(
        @Path(value = "path", encoded = true) path: String,
        @Path("userId") userId: String,
        @Path("flightId") flightId: String
    ): Call<JsonElement>

    @GET("{path}/{userId}")
    fun getMyFlight(
        @Path(value = "path", encoded = true) path: String,
        @Path("userId") userId: String
    ): Call<JsonElement>

    @POST("{path}")
    fun addMyFlight(
        @Path(value = "path", encoded = true) path: String,
        @Body body: JsonObject
    ): Call<JsonElement>

    @DELETE("{path}/{flightMyId}")
    fun removeMyFlight(
        @Path(value = "path", encoded = true) path: String,
        @Path("flightMyId") flightMyId: String
    ): Call<ResponseBody>

    @GET("{path}")
    fun getCusServiceCate(
        @Path(value = "path", encoded = true) path: String,
        @Query("type") type: String
    ): Call<JsonElement>

    @GET("{path}")
    fun getCusServiceList(
        @Path(value = "path", encoded = true) path: String,
        @Query("category") category: String,
        @Query("category_id") categoryId: String,
        @Query("keyword") keyword: String
    ): Call<JsonElement>

    @GET("{path}/{categoryId}")
    fun getCusServiceDetail(
        @Path(value = "path", encoded = true) path: String,
        @Path("categoryId") categoryId: String,
        @Query("is_type") isType: String
    ): Call<JsonElement>

    @GET("{path}")
    fun getUserPrefix(
        @Path(value = "path", encoded = true) path: String
    ): Call<JsonElement>

    @GET("{path}")
    fun getCountry(
        @Path(value = "path", encoded = true) path: String,
        @Query("all") all: String
    ): Call<JsonElement>

    @GET("{path}")
    fun getPromotions(
        @Path(value = "path", encoded = true) path: String
    ): Call<JsonElement>

    @GET("{path}")
    fun getPrivileges(
        @Path(value = "path", encoded = true) path: String
    ): Call<JsonElement>

    @GET("{path}")
    fun getSuggestions(
        @Path(value = "path", encoded = true) path: String
    ): Call<JsonElement>

    @GET("{path}")
    fun getBookingList(
        @Path(value = "path", encoded = true) path: String,
        @Query("user_id") userId: String
    ): Call<JsonElement>

    @GET("{path}/{bookingId}")
    fun getBookingDetail(
        @Path(value = "path", encoded = true) path: String,
        @Path("bookingId") bookingId: String
    ): Call<JsonElement>

    @DELETE("{path}/{bookingId}")
    fun removeBooking(
        @Path(value = "path", encoded = true) path: String,
        @Path("bookingId") bookingId: String
    ): Call<ResponseBody>

    @GET("{path}")
    fun getWeather(
        @Path(value = "path", encoded = true) path: String,
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("flight_to_date") flightToDate: String
    ): Call<JsonElement>

    @PUT("{path}/{userId}")
    fun forceLogout(
        @Path(value = "path", encoded = true) path: String,
        @Path("userId") userId: String
    ): Call<ResponseBody>

    @GET("{path}")
    fun getShowcase(
        @Path(value = "path", encoded = true) path: String,
        @Query("user_id") userId: String,
        @Query("type") type: String
    ): Call<JsonElement>

    @GET("{path}")
    fun getSearch(
        @Path(value = "path", encoded = true) path: String,
        @Query("keyword") keyword: String,
        @Query("type") type: String
    ): Call<JsonElement>

    @POST("{path}")
    fun confirmOTP(
        @Path(value = "path", encoded = true) path: String,
        @Body body: JsonObject
    ): Call<JsonElement>

    @GET("{path}")
    fun getBaggageClaim(
        @Path(value = "path", encoded = true) path: String,
        @Query("flight_number") flightNumber: String
    ): Call<JsonElement>

    @PUT("{path}/{notiId}")
    fun putNotificationRead(
        @Path(value = "path", encoded = true) path: String,
        @Path("notiId") notiId: String,
        @Body body: JsonObject
    ): Call<ResponseBody>

    @GET("{path}")
    fun getExchangeRate(
        @Path(value = "path", encoded = true) path: String,
        @Query("amount") amount: String,
        @Query("currency_from") currencyFrom: String,
        @Query("currency_to") currencyTo: String
    ): Call<JsonElement>

    @GET("{path}")
    fun checkFlight(
        @Path(value = "path", encoded = true) path: String,
        @Query("member_id") memberId: String,
        @Query("flight_date") flightDate: String,
        @Query("flight_no") flightNo: String,
        @Query("flight_type") flightType: String
    ): Call<JsonElement>

    @GET("{path}")
    fun getDefaultInfoCovid(
        @Path(value = "path", encoded = true) path: String,
        @Query("member_id") memberId: String,
        @Query("last") last: String
    ): Call<JsonElement>

    @GET("{path}/{covidId}")
    fun getCovidForm(
        @Path(value = "path", encoded = true) path: String,
        @Path("covidId") covidId: String
    ): Call<JsonElement>

    @POST("{path}")
    fun imageOCR(
        @Path(value = "path", encoded = true) path: String,
        @Body body: MultipartBody
    ): Call<ResponseBody>

    @GET("{path}")
    fun getPolicy(
        @Path(value = "path", encoded = true) path: String,
        @Query("type") type: String
    ): Call<JsonElement>
}
