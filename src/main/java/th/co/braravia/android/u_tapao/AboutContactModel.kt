/*
 * Holds a status flag, a message and a mutable list of AboutContactModelData entries.
 */
package th.co.braravia.android.u_tapao

data class AboutContactModel (
    val status: Boolean,
    val message: String,
    val data: MutableList<AboutContactModelData>
)
