/*
 * Response wrapper holding a status flag, a message and data entries.
 */
package th.co.braravia.android.u_tapao

data class GuildModel(val status : Boolean,
                      val message : String,
                      val data: List<GuildModelData>)
