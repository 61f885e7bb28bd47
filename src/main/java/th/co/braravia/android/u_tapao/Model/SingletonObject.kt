/*
 * Mutable state for the whole process, held in one Kotlin object so every caller reads and writes
 * the same values. Strings and lists start empty, flags false and the counter zero until some code
 * assigns them.
 */
package th.co.braravia.android.u_tapao.Model

import java.util.ArrayList

import th.co.braravia.android.u_tapao.ShopModel

object SingletonObject {
    var DUMMY_UUID = String()
    var DUMMY_TOKEN = String()
    var isStarted : Boolean = false
    var flightAlert : Boolean = false
    var fromDate : String = ""
    /**
     * Typed as a read-only List, so callers replace the whole list rather than adding to it.
     */
    var retailFiles : List<String> = ArrayList()
    var travelFiles : List<String> = ArrayList()
    var eventFiles : List<String> = ArrayList()
    var retailShop : List<ShopModel> = ArrayList()
    var minuteRemain : Int = 0

}
