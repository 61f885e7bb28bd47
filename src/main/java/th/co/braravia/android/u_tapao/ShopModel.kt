/*
 * A shop's name, opening hours, address and phone number, all strings.
 */
package th.co.braravia.android.u_tapao

data class ShopModel(
        val name: String,
        val openTime: String,
        val closeTime: String,
        val address: String,
        val tel: String
)
