/*
 * A status flag, a message and the flight entries of a response.
 */
package th.co.braravia.android.u_tapao

data class RemainModel(
        val status: Boolean,
        val message: String,
        val data: List<FlightModelData>
)
