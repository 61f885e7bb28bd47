/*
 * Holds the app's server addresses, API endpoint URLs and request content types as fixed values in
 * one object. Each endpoint is built by joining BASE_PATH with a path at compile time. Only
 * API_HOST is computed when read.
 */
package th.co.braravia.android.u_tapao

internal object Constants {
    const val isUAT = false


    // base
    private const val BASE_PATH = "https://airport-app.example:9000/api"
    const val ROOT_PATH = "https://airport-app.example:9000"
    // Host the API calls go to, read at each call; -Doldapp.api=http://host:port points a run elsewhere
    val API_HOST: String get() = System.getProperty("oldapp.api", ROOT_PATH)

    // end point
    const val API_FLIGHT = "$BASE_PATH/flight/"
    /**
     * Holds exactly the same URL as API_FLIGHT.
     */
    const val API_FLIGHT_P = "$BASE_PATH/flight/"
    const val API_FLIGHT_REMAIN = "$BASE_PATH/flight/remaining/"
    const val API_AIRLINE= "$BASE_PATH/airline/"
    const val API_NEWS = "$BASE_PATH/news/"
    const val API_USER = "$BASE_PATH/user/"
    const val API_ADD_FLIGHT= "$BASE_PATH/add/myFlight/"
    const val API_MY_FLIGHT= "$BASE_PATH/myFlight/"
    const val API_REMOVE_FLIGHT= "$BASE_PATH/remove/myFlight/"
    /**
     * Unlike most endpoints above, these end without a slash, so any suffix appended to them must
     * supply its own separator.
     */
    const val API_FLIGHT_SUB= "$BASE_PATH/flight/subscribeTopic"
    const val API_FLIGHT_UNSUB= "$BASE_PATH/flight/unsubscribeTopic"
    const val API_NOTIFICATION= "$BASE_PATH/flight/notification/"
    const val API_ABOUT= "$BASE_PATH/aboutus/"
    const val API_ABOUT_CONTACT= "$BASE_PATH/aboutContact/"
    const val API_GUILD_DEPARTING= "$BASE_PATH/departing"
    const val API_GUILD_ARRIVING= "$BASE_PATH/arriving"
    const val API_GUILD_TRANSIT= "$BASE_PATH/transit"
    const val API_GUILD_ASSISTANCE= "$BASE_PATH/specialassistance"
    const val API_GUILD_TRANSPORT= "$BASE_PATH/transportoption"
    const val API_GUILD_ADVISORY= "$BASE_PATH/traveladvisory"


    // content
    const val CONTENT_TYPE = "application/x-www-form-urlencoded"
    const val CONTENT_TYPE_2 = "application/json;charset=utf-8"

}
