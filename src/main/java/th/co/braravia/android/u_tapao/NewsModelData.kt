/*
 * Holds one news entry: files, shops, and title, description and address repeated for each
 * language suffix.
 */
package th.co.braravia.android.u_tapao

data class NewsModelData(
        val files: List<String>,
        val shops: List<ShopModel>,
		
        val title_en: String,
        val description_en: String,
		val address_en: String,
        
		val title_th: String,
        val description_th: String,
		val address_th: String,

		val title_ch: String,
		val description_ch: String,
		val address_ch: String,

		val title_ru: String,
        val description_ru: String,
		val address_ru: String,

        val type: String,
        val date: String,
        val icon: String
)
