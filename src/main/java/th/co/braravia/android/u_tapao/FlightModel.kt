/*
 * Response wrapper: status flag, message text and a list of FlightModelData entries.
 */
package th.co.braravia.android.u_tapao

data class FlightModel (
        val status: Boolean,
        val message: String,
        val data: List<FlightModelData>
)
