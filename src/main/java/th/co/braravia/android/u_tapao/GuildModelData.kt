/*
 * Groups a list of content items under one data entry.
 */
package th.co.braravia.android.u_tapao

data class GuildModelData(val contents: List<GuildModelDataContent>)
