/*
 * Holds one contact record: photo strings, an integer _id, title, subtitle and address text in En,
 * Th, Ru and Ch variants, plus website, email and other contact strings.
 */
package th.co.braravia.android.u_tapao

/**
 * No field is nullable, and lat and lng are Strings that must be parsed before any numeric use.
 */
data class AboutContactModelData (
    val photos: MutableList<String>,
    val _id: Int,
    val titleEn: String,
    val titleTh: String,
    val titleRu: String,
    val titleCh: String,
    val subTitleEn: String,
    val subTitleTh: String,
    val subTitleRu: String,
    val subTitleCh: String,
    val addressEn: String,
    val addressTh: String,
    val addressRu: String,
    val addressCh: String,
    val website: String,
    val email: String,
    val email_document: String,
    val callcenter: String,
    val complaint: String,
    val operator: String,
    val lat: String,
    val lng: String
)
