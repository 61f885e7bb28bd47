/*
 * Ten on/off settings, each false until some code sets it. As a Kotlin object, it gives all
 * callers the same mutable values.
 */
package th.co.braravia.android.u_tapao.Model

object SettingObject {
    var SETTING_1 : Boolean = false
    var SETTING_2 : Boolean = false
    var SETTING_3 : Boolean = false
    var SETTING_4 : Boolean = false
    var SETTING_5 : Boolean = false
    var SETTING_6 : Boolean = false
    var SETTING_7 : Boolean = false
    var SETTING_8 : Boolean = false
    var SETTING_9 : Boolean = false
    var SETTING_10 : Boolean = false
}
