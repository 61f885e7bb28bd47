/*
 * Immutable pair of a message and its date, kept as plain strings.
 */
package th.co.braravia.android.u_tapao

data class  AlertData (
	val msg : String,
	val strDate : String
        )
