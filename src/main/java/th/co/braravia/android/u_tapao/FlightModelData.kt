/*
 * Holds one flight's record as an immutable value, including gate and counter details, dates kept
 * as strings, the endpoints named in several languages, and nested airline, retime, delay and
 * period data.
 */
package th.co.braravia.android.u_tapao

/**
 * Equality, hashing and copy use every constructor property. Only period may be null, so callers
 * must check it, and daily is false unless given.
 */
data class FlightModelData(
	val terminal: String,
	val counter: String,
	val gate: String,
	val flightNo: String,
	val fromDate: String,
	val toDate: String,
	val location: String,
	val destination: String,
	val status: String,
	val airlineInfo: AirlineModelData,
	val type: String,
	val retime: RetimeModel,
	val delay: DelayModel,
	val remain: Int,
	val locationCh: String,
	val destinationCh: String,
	val locationEn: String,
	val destinationEn: String,
	val locationRu: String,
	val destinationRu: String,
	val locationTh: String,
	val destinationTh: String,
	val daily: Boolean = false,
	val period: PeriodModel?
)
