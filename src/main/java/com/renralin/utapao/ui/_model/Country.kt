/*
 * Holds one country record, with every field defaulting to an empty string when absent.
 */
package com.renralin.utapao.ui._model

data class Country ( val alpha2 : String = "",
  val alpha3 : String = "",
  val enName : String = "",
  val iso3166_2 : String = "",
  val name : String = "",
  val numeric : String = "" ,
  val country_name : String = "",
  val country_code : String = ""
)
