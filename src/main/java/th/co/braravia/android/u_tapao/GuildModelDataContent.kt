/*
 * One content item: id, type, optional file or file list, and nullable descriptions per language.
 */
package th.co.braravia.android.u_tapao

data class GuildModelDataContent (val _id:Int, val contentType:String,
                                  val file:String?, val files:List<String>,
                                  val description_en:String?,val description_th:String?,
                                  val description_ch:String?, val description_ru:String?)
