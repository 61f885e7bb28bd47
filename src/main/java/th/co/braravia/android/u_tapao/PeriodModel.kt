/*
 * Seven flags, one for each weekday from Sunday to Saturday.
 */
package th.co.braravia.android.u_tapao

data class PeriodModel(
        val sun: Boolean,
        val mon: Boolean,
        val tue: Boolean,
        val wed: Boolean,
        val thu: Boolean,
        val fri: Boolean,
        val sat: Boolean
)
