/*
 * Holds a single message string, as a Kotlin data class.
 */
package th.co.braravia.android.u_tapao

data class UserModelData(
    val message: String
)
