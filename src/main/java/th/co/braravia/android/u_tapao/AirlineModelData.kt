/*
 * Immutable record of one airline: an id, four name strings, a logo URL, a numeric code and a
 * type.
 */
package th.co.braravia.android.u_tapao

data class AirlineModelData(
        val _id: Int,
        val nameEn: String,
        val nameTh: String,
        val nameCh: String,
        val nameRu: String,
        val logoUrl: String,
        val code: Int,
        val type: String
)
