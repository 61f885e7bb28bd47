/*
 * Keeps the COVID form's state in one private SharedPreferences file, with each value stored as a
 * string under a fixed key. Personal records are kept together as one JSON array under
 * PERSONAL_INFO. Reads parse the whole array with Gson, and setPersonalInfo rewrites it after
 * dropping any entry with the same id. Flight fields and OCR name fields each get their own key,
 * while the default record is stored as a single JSON object. Every method takes a Context and
 * reopens the preferences before touching them, so no setup call has to come first.
 */
package com.renralin.utapao.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.renralin.utapao.ui._model.CMOCR
import com.renralin.utapao.ui._model.DefaultInformation
import com.renralin.utapao.ui._model.PersonalInformation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CovidFormUtils {
    companion object {
        const val PREFS_COVID_FORM = "prefs_covid_form"

        /**
         * Every method below reassigns this before reading it, so these methods never touch it
         * uninitialised.
         */
        private lateinit var sharePreCovidForm: SharedPreferences

        const val DIRECTION_TYPE = "directionType"

        const val FLIGHT_ID = "flightId"
        const val FLIGHT_NO = "flightNo"
        const val FLIGHT_DATE = "flightDate"
        const val FLIGHT_NO_OLD = "flightNoOld"
        const val FLIGHT_CHANGE = "flightChange"
        const val PERSONAL_INFO = "personalInfo"
        const val DEFAULT_PERSONAL_INFO = "defaultPersonalInfo"
        const val IMAGE_PATH_OCR = "imagePathOCR"
        const val FIRST_NAME_OCR = "firstNameOCR"
        const val MIDDLE_NAME_OCR = "middleNameOCR"
        const val LAST_NAME_OCR = "lastNameOCR"
        const val CITIZEN_ID_OCR = "citizenIdOCR"

        fun setSharePreCovidForm(context: Context, key: String, value: String) {
            sharePreCovidForm = context.getSharedPreferences(PREFS_COVID_FORM, Context.MODE_PRIVATE)
            // apply() writes to disk in the background, but the in-memory map updates at once, so
            // a later read in the same process sees the new value.
            sharePreCovidForm.edit().putString(key, value).apply()
        }

        fun getSharePreCovidForm(context: Context, key: String, def: String): String {
            sharePreCovidForm = context.getSharedPreferences(PREFS_COVID_FORM, Context.MODE_PRIVATE)
            // def is non-null, so a missing key returns def and the !! holds.
            return sharePreCovidForm.getString(key, def)!!
        }

        fun clearPersonalInfo(context: Context) {
            sharePreCovidForm = context.getSharedPreferences(PREFS_COVID_FORM, Context.MODE_PRIVATE)
            // This writes an empty string rather than removing the key. The list readers treat an
            // empty string as an empty list.
            sharePreCovidForm.edit().putString(PERSONAL_INFO, "").apply()
        }

        fun clearShareCovidForm(context: Context) {
            sharePreCovidForm = context.getSharedPreferences(PREFS_COVID_FORM, Context.MODE_PRIVATE)
            // This removes every key in the file, including the flight, OCR and default entries.
            sharePreCovidForm.edit().clear().apply()
        }

        fun setFlightInfo(context: Context, info: PersonalInformation) {
            // Null fields are skipped, so a value stored earlier for that key stays in place
            // instead of being cleared.
            info.directionType?.let { setSharePreCovidForm(context, DIRECTION_TYPE, it) }
            info.flightId?.let { setSharePreCovidForm(context, FLIGHT_ID, it) }
            info.flightNo?.let { setSharePreCovidForm(context, FLIGHT_NO, it) }
            info.flightDate?.let { setSharePreCovidForm(context, FLIGHT_DATE, it) }
            info.flightNoOld?.let { setSharePreCovidForm(context, FLIGHT_NO_OLD, it) }
            info.flightChange?.let { setSharePreCovidForm(context, FLIGHT_CHANGE, it) }
        }

        fun getPersonalInfo(context: Context, personalId: String): PersonalInformation {
            val gson = Gson()
            // The TypeToken captures the generic list type, so Gson builds PersonalInformation
            // elements instead of untyped maps.
            val listType: Type = object : TypeToken<List<PersonalInformation?>?>() {}.type
            val jsonInfo = getSharePreCovidForm(context, PERSONAL_INFO, "")
            val personalInfoList: ArrayList<PersonalInformation> =
                if (TextUtils.isEmpty(jsonInfo)) ArrayList() else gson.fromJson(jsonInfo, listType)
            // This is a linear scan that returns the first record with a matching id. If none
            // matches, a new empty PersonalInformation is returned instead of null.
            for (info in personalInfoList) {
                if (info.id == personalId) {
                    return info
                }
            }
            return PersonalInformation()
        }

        fun getPersonalInfoList(context: Context, infoType: String): ArrayList<PersonalInformation> {
            val gson = Gson()
            val listType: Type = object : TypeToken<List<PersonalInformation?>?>() {}.type
            val jsonInfo = getSharePreCovidForm(context, PERSONAL_INFO, "")
            val personalInfoList: ArrayList<PersonalInformation> =
                if (TextUtils.isEmpty(jsonInfo)) ArrayList() else gson.fromJson(jsonInfo, listType)
            val pInfoListInType = ArrayList<PersonalInformation>()
            // Matching uses exact string equality on infoType, and the stored order is kept.
            for (info in personalInfoList) {
                if (info.infoType == infoType) {
                    pInfoListInType.add(info)
                }
            }
            return pInfoListInType
        }

        fun setPersonalInfo(context: Context, personalInfo: PersonalInformation) {
            val gson = Gson()
            val listType: Type = object : TypeToken<List<PersonalInformation?>?>() {}.type
            val jsonInfo = getSharePreCovidForm(context, PERSONAL_INFO, "")
            val pInfoList: ArrayList<PersonalInformation> =
                if (TextUtils.isEmpty(jsonInfo)) ArrayList() else gson.fromJson(jsonInfo, listType)

            // Every entry with the same id is removed before the new one is appended, so at most
            // one record per id is left. For example, saving A'(id=1) into [A(id=1), B(id=2)]
            // gives [B, A'], which moves the updated record to the end.
            val itr = pInfoList.iterator()
            while (itr.hasNext()) {
                if (itr.next().id == personalInfo.id) itr.remove()
            }

            pInfoList.add(personalInfo)
            val jsonInfoAdd = gson.toJson(pInfoList)
            Log.d("TAG", "jsonInfo : = $jsonInfoAdd")
            setSharePreCovidForm(context, PERSONAL_INFO, jsonInfoAdd)
        }

        fun setPersonalInfoFromOCR(context: Context, info: CMOCR) {
            // If any OCR field is null, the !! throws. Keys written before that field keep their
            // new values.
            setSharePreCovidForm(context, FIRST_NAME_OCR, info.data.first_name!!)
            setSharePreCovidForm(context, MIDDLE_NAME_OCR, info.data.middle_name!!)
            setSharePreCovidForm(context, LAST_NAME_OCR, info.data.last_name!!)
            setSharePreCovidForm(context, CITIZEN_ID_OCR, info.data.indentify_no!!)
        }

        fun clearPersonalInfoFromOCR(context: Context) {
            // The keys are blanked rather than removed, so reads return an empty string, not their
            // default.
            setSharePreCovidForm(context, FIRST_NAME_OCR, "")
            setSharePreCovidForm(context, MIDDLE_NAME_OCR, "")
            setSharePreCovidForm(context, LAST_NAME_OCR, "")
            setSharePreCovidForm(context, CITIZEN_ID_OCR, "")
        }

        fun clearPersonalInfoCovidForm(context: Context) {
            // This has the same effect as clearPersonalInfo.
            setSharePreCovidForm(context, PERSONAL_INFO, "")
        }

        fun setDefaultPersonalInfo(context: Context, defaultInfo: DefaultInformation) {
            val gson = Gson()

            // Only data[0] is read, and the loop stops after its first companion. An empty
            // companion list leaves the stored default unchanged, and an empty data list makes the
            // index throw.
            for (personalInfo in defaultInfo.data[0].companion) {
                // Arguments are positional, so their order must match the PersonalInformation
                // constructor. The nulls fill fields that the companion data does not supply.
                val personalInformation = PersonalInformation(
                    null,
                    personalInfo.first_name,
                    personalInfo.middle_name,
                    personalInfo.last_name,
                    personalInfo.gender,
                    personalInfo.identity_no,
                    personalInfo.nation,
                    personalInfo.birth_date,
                    personalInfo.vehicle_type,
                    personalInfo.seat_no,
                    null,
                    personalInfo.occupation,// 11
                    null,
                    personalInfo.where_board,
                    personalInfo.long_stay,
                    null,
                    null,
                    null,
                    null,
                    null,
                    personalInfo.first_trip,
                    personalInfo.tour_group
                )
                val jsonInfo = gson.toJson(personalInformation)
                Log.d("TAG", "jsonInfo : = $jsonInfo")

                // The second write replaces the first, so the key ends up holding jsonInfo.
                setSharePreCovidForm(context, DEFAULT_PERSONAL_INFO, "")
                setSharePreCovidForm(context, DEFAULT_PERSONAL_INFO, jsonInfo)
                // only the first companion is stored as the default
                break
            }
        }

        fun getDefaultPersonalInfo(context: Context): PersonalInformation {
            val gson = Gson()
            val jsonInfo = getSharePreCovidForm(context, DEFAULT_PERSONAL_INFO, "")
            // A missing or blank default gives an empty PersonalInformation. Otherwise the value
            // is parsed as a single object, not a list.
            if (TextUtils.isEmpty(jsonInfo)) return PersonalInformation()
            return gson.fromJson(jsonInfo, PersonalInformation::class.java)
        }
    }
}
