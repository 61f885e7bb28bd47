/*
 * Immutable pair of hour and minute values, both held as strings.
 */
package th.co.braravia.android.u_tapao

data class  DelayModel (
	val hour : String,
	val min : String
        )
