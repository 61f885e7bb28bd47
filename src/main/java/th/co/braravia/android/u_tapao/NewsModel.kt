/*
 * Wraps a status flag and message around a list of news entries.
 */
package th.co.braravia.android.u_tapao

data class NewsModel(
        val status: Boolean,
        val message: String,
        val data: List<NewsModelData>
)
