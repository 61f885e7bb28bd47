/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose calls return RxJava 2
 * Observables of Gson-parsed models, and builds its implementation. Form posts send their
 * arguments as url-encoded fields, and GET calls fill the {…} path segments from their arguments.
 * Every request of the built client passes one interceptor that rewrites its host and sets
 * Content-Type.
 */
package th.co.braravia.android.u_tapao.Api

import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import th.co.braravia.android.u_tapao.AboutContactModel
import th.co.braravia.android.u_tapao.AirlineModel
import th.co.braravia.android.u_tapao.Constants
import th.co.braravia.android.u_tapao.FlightModel
import th.co.braravia.android.u_tapao.GuildModel
import th.co.braravia.android.u_tapao.NewsModel
import th.co.braravia.android.u_tapao.NotificationModel
import th.co.braravia.android.u_tapao.RemainModel
import th.co.braravia.android.u_tapao.UserModelData

/**
 * Annotation arguments must be compile-time constants, so each Constants value used here, and each
 * concatenation with a path template, is fixed when compiled.
 */
interface ApiService {

    @FormUrlEncoded
    @POST(Constants.API_USER)
    fun user(@Field("uuid") uuid: String, @Field("token") deviceToken: String): Observable<UserModelData>

    @FormUrlEncoded
    @POST(Constants.API_FLIGHT_REMAIN)
    fun getFlightRemain(@Field("uuid") uuid: String): Observable<RemainModel>

    /**
     * The uuid is appended to the constant with no separator, so any slash before it has to come
     * from Constants.API_MY_FLIGHT itself.
     */
    @GET(Constants.API_MY_FLIGHT + "{uuid}")
    fun myFlight(@Path("uuid") uuid: String): Observable<FlightModel>

    @FormUrlEncoded
    @POST(Constants.API_FLIGHT_P)
    fun searchFlight(@Field("flightNo") flightNo: String): Observable<FlightModel>

    @FormUrlEncoded
    @POST(Constants.API_ADD_FLIGHT)
    fun addMyFlight(
        @Field("uuid") uuid: String,
        @Field("flightNo") flightNo: String,
        @Field("token") token: String
    ): Observable<UserModelData>

    @FormUrlEncoded
    @POST(Constants.API_REMOVE_FLIGHT)
    fun removeMyFlight(@Field("uuid") uuid: String, @Field("flightNo") flightNo: String): Observable<FlightModel>

    @GET(Constants.API_FLIGHT)
    fun flight(): Observable<FlightModel>

    /**
     * code is written into the path in decimal; 12 gives API_FLIGHT followed directly by 12.
     */
    @GET(Constants.API_FLIGHT + "{code}")
    fun flightAirline(@Path("code") code: Int): Observable<FlightModel>

    @GET(Constants.API_AIRLINE)
    fun airLine(): Observable<AirlineModel>

    @GET(Constants.API_NOTIFICATION + "{uuid}/{type}")
    fun getNotification(@Path("uuid") uuid: String, @Path("type") type: String): Observable<NotificationModel>

    /**
     * Same path template as getNotification; here the first segment carries a topic in place of a
     * uuid.
     */
    @GET(Constants.API_NOTIFICATION + "{topic}/{type}")
    fun getNotificationByTopic(@Path("topic") topic: String, @Path("type") type: String): Observable<NotificationModel>

    @GET(Constants.API_NEWS + "{type}")
    fun news(@Path("type") type: String): Observable<NewsModel>

    @GET(Constants.API_ABOUT)
    fun about(): Observable<AboutContactModel>

    @GET(Constants.API_ABOUT_CONTACT)
    fun aboutContact(): Observable<AboutContactModel>

    @GET(Constants.API_GUILD_TRANSIT)
    fun guildTransit(): Observable<GuildModel>

    @GET(Constants.API_GUILD_DEPARTING)
    fun guildDeparting(): Observable<GuildModel>

    @GET(Constants.API_GUILD_ARRIVING)
    fun guildArriving(): Observable<GuildModel>

    @GET(Constants.API_GUILD_TRANSPORT)
    fun guildTransport(): Observable<GuildModel>

    @GET(Constants.API_GUILD_ADVISORY)
    fun guildAdvisory(): Observable<GuildModel>

    @GET(Constants.API_GUILD_ASSISTANCE)
    fun guildAssistance(): Observable<GuildModel>

    @FormUrlEncoded
    @POST(Constants.API_FLIGHT_SUB)
    fun settingSubscribe(@Field("topic") topic: String, @Field("uuid") uuid: String): Observable<UserModelData>

    @FormUrlEncoded
    @POST(Constants.API_FLIGHT_UNSUB)
    fun settingUnSubscribe(@Field("topic") topic: String, @Field("uuid") uuid: String): Observable<UserModelData>

    companion object {
        /**
         * Every request carries the given Content-Type, and goes to Constants.API_HOST in place
         * of Constants.ROOT_PATH.
         */
        fun create(contentType: String): ApiService {
            // Each create call builds a separate OkHttpClient, so repeated calls do not share
            // connections.
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request()
                    // replaceFirst with two Strings is a literal, not regex, replacement of the
                    // first occurrence only; a URL without ROOT_PATH passes unchanged. Retrofit
                    // built the URL from ROOT_PATH, so its prefix normally matches.
                    val url = request.url().toString().replaceFirst(Constants.ROOT_PATH, Constants.API_HOST)
                    // header() replaces any Content-Type already on the request rather than adding
                    // a second one.
                    chain.proceed(request.newBuilder().url(url).header("Content-Type", contentType).build())
                }
                .build()
            // Retrofit requires a base URL ending in '/', hence the appended slash; endpoint paths
            // resolve against it before the interceptor runs.
            val retrofit = Retrofit.Builder()
                .baseUrl(Constants.ROOT_PATH + "/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit.create(ApiService::class.java)
        }
    }
}
