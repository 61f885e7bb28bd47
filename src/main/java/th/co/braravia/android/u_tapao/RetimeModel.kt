/*
 * A start and an end date, both kept as strings.
 */
package th.co.braravia.android.u_tapao

data class RetimeModel(
        val fromDate: String,
        val toDate: String
)
