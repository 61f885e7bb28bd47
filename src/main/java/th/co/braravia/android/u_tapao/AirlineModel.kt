/*
 * Holds a status flag, a message and a mutable list of AirlineModelData entries.
 */
package th.co.braravia.android.u_tapao

data class AirlineModel (
    val status: Boolean,
    val message: String,
    val data: MutableList<AirlineModelData>
)
