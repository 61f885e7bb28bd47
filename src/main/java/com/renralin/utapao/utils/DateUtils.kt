/*
 * Builds date and time picker dialogs and converts dates between the fixed yyyy-MM-dd API string
 * and display strings for the app's language. Most conversions follow one path: convStrToDate or
 * sdfDateApi parses the API string, then a SimpleDateFormat built by one of the sdf helpers
 * formats it with a locale from getLocale. getLocale reads languageSystem by casting the
 * constructor context to BaseActivity, so that context must be a BaseActivity. On API 26 and
 * later, Thai output goes through ThaiBuddhistDate instead of SimpleDateFormat. Formatters are
 * created on each call and never shared.
 */
package com.renralin.utapao.utils

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Build
import android.text.format.DateFormat
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.chrono.ThaiBuddhistDate
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtils(private val context: Context) : BaseActivity() {
    /**
     * Holds the copy made by newInstance; it is cached per DateUtils object and starts out null.
     */
    private var instance: DateUtils? = null
    /**
     * Creates a second DateUtils on the same context on the first call, then returns that same
     * copy on every later call to this object.
     */
    fun newInstance(): DateUtils {
        if (this.instance == null) this.instance = DateUtils(context)
        return this.instance!!
    }

    fun getDateDialog(cld: Calendar): DatePickerDialog {
        val thisYear = cld.get(Calendar.YEAR)
        val thisMonth = cld.get(Calendar.MONTH)
        val thisDay = cld.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(context)
        datePickerDialog.updateDate(thisYear, thisMonth, thisDay)
        return datePickerDialog
    }

    /**
     * Opens on the day in cld, and its listener receives the picked year, 0-based month and day.
     */
    fun getDateDialog(cld: Calendar, listener: DatePickerDialog.OnDateSetListener): DatePickerDialog {
        val thisYear = cld.get(Calendar.YEAR)
        val thisMonth = cld.get(Calendar.MONTH)
        val thisDay = cld.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(context, listener, thisYear, thisMonth, thisDay)
        // The dialog does not close when the user touches outside it, so it closes only through
        // its own buttons or back.
        datePickerDialog.setCanceledOnTouchOutside(false)
        datePickerDialog.updateDate(thisYear, thisMonth, thisDay)
        // Past dates cannot be picked
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        return datePickerDialog
    }

    /**
     * Opens on the current date and sets the current moment as its minDate.
     */
    fun getBuddhistCalendar(listener: com.layernet.thaidatetimepicker.date.DatePickerDialog.OnDateSetListener): com.layernet.thaidatetimepicker.date.DatePickerDialog {
        val cal = Calendar.getInstance()
        val dpd = com.layernet.thaidatetimepicker.date.DatePickerDialog.newInstance(
                listener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH))
        dpd.minDate = Calendar.getInstance()
        return dpd
    }

    /**
     * Starts on the hour and minute of cld and follows the device's 12- or 24-hour setting.
     */
    fun getTimeDialog(cld: Calendar, listener: TimePickerDialog.OnTimeSetListener): TimePickerDialog {
        val hour = cld.get(Calendar.HOUR_OF_DAY)
        val minute = cld.get(Calendar.MINUTE)
        return TimePickerDialog(
                context,
                listener,
                hour,
                minute,
                DateFormat.is24HourFormat(context)
        )
    }

    /**
     * Passing true gives the display format in the app's language, for example dd MMM yyyy;
     * passing false gives the yyyy-MM-dd API string.
     */
    fun getDateNow(isShow: Boolean): String {
        val now = Date()
        return if (isShow) {
            getDateFormatShow(now)
        } else {
            getDateFormatApi(now)
        }
    }

    /**
     * Prefixes the R.string.updated text to today's date.
     */
    fun getUpdateDateNow(): String {
        val now = Date()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val languageSystem = (context as BaseActivity).languageSystem
            // In Thai on API 26 and later the date is converted to a Buddhist-era dd MMM yyyy with
            // no time, and a parse failure leaves dateShow empty, so only the label is returned.
            if (languageSystem == "th") {
                val formatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")
                var dateShow = ""
                try {
                    val date = LocalDate.parse(getDateString(now), formatter)
                    val thaiBuddhistDate = ThaiBuddhistDate.from(date)
                    dateShow = thaiBuddhistDate.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy"))

                } catch (e: Exception) {
                    e.printStackTrace()

                }
                context.getString(R.string.updated) + dateShow
            } else {
                // In other languages, and on all languages below API 26, the label is followed by
                // the date and a 24-hour time.
                context.getString(R.string.updated) + sdfUpdateDate().format(now)
            }
        } else {
            context.getString(R.string.updated) + sdfUpdateDate().format(now)
        }
    }

    // Buddhist era year = Gregorian year + 543
    private fun convertYearEnToTh(strDate: String): String {
        val len = strDate.length
        var year = strDate.substring(len - 4, len)
        val yearTh = year.toInt() + 543
        year = yearTh.toString()
        return strDate.replace(strDate.substring(len - 4, len), year, false)

    }

    /**
     * Takes the current moment from the given instance's getCalendarNow.
     */
    private fun getSelectDate(dateUtils: DateUtils): Date = dateUtils.getCalendarNow().time

    fun getCalendarNow(): Calendar {
        return Calendar.getInstance()
    }

    /**
     * Parses with the US-locale yyyy-MM-dd format, so the time of day becomes midnight, and
     * malformed input throws ParseException.
     */
    fun getCalendarApi(str: String): Calendar {
        val dateCalendar = Calendar.getInstance()
        dateCalendar.time = sdfDateApi().parse(str)
        return dateCalendar
    }

    /**
     * month is 0-based, as a date picker hands it over, and the hour, minute and second stay those
     * of the current moment, because only the year, month and day are set.
     */
    fun convertDateByPickerDialog(year: Int, month: Int, day: Int): Date {
        val cal = Calendar.getInstance()
        cal.set(year, month, day)
        return cal.time
    }

    fun convertDateApiToShow(str: String): String {
        val dateApi = sdfDateApi().parse(str)
        return getDateFormatShow(dateApi)
    }

    /**
     * Formats in the locale for lang instead of the app's current language, and unknown codes fall
     * back to US.
     */
    fun convertDateApiByLang(dateApi: String, lang: String): String {
        val date = sdfDateApi().parse(dateApi)
        return SimpleDateFormat("dd MMM yyyy", getLocale(lang)).format(date)
    }

    fun getDayNameFullNoYear(str: String): String {
        val date = convStrToDate(str)
        return sdfDayNameFullNoYear().format(date)
    }

    fun getDayNameFull(str: String): String {
        val date = convStrToDate(str)
        return sdfDayNameFull().format(date)
    }

    fun getDateNameFull(str: String): String {
        val date = convStrToDate(str)
        return sdfDateNameFull().format(date)
    }

    fun getDayName(str: String): String {
        val date = convStrToDate(str)
        return sdfDayName().format(date)
    }

    fun getDayNameShort(str: String): String {
        val date = convStrToDate(str)
        return sdfDayNameShort().format(date)
    }

    fun getDay(str: String): String {
        val date = convStrToDate(str)
        return sdfDay().format(date)
    }

    fun getMonth(str: String): String {
        val date = convStrToDate(str)
        return sdfMonthShort().format(date)
    }

    fun getDayAPI(str: String): String {
        val date = convStrToDate(str)
        return sdfDayAPI().format(date)
    }

    fun getMonthAPI(str: String): String {
        val date = convStrToDate(str)
        return sdfMonthAPI().format(date)
    }

    fun getYearAPI(str: String): String {
        val date = convStrToDate(str)
        return sdfYearAPI().format(date)
    }

    /**
     * Throws ParseException on text that is not yyyy-MM-dd, so every getDay/getMonth/getYear
     * helper that calls it fails the same way.
     */
    fun convStrToDate(str: String): Date {
        return sdfDateApi().parse(str)!!
    }

    fun getDateFormatShow(date: Date): String = sdfDateShow().format(date)

    /**
     * date feeds the SimpleDateFormat branches, while dateString, which must be yyyy-MM-dd, feeds
     * the Thai branch, so callers must pass the same day in both.
     */
    fun getDateFormatShowLocal(date: Date, dateString: String, pattern: String): String {
        var strDate = ""
        strDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val languageSystem = (context as BaseActivity).languageSystem

            // A Thai-language parse failure returns an empty string instead of throwing.
            if (languageSystem == "th") {
                val formatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")
                try {
                    val date = LocalDate.parse(dateString, formatter)
                    val thaiBuddhistDate = ThaiBuddhistDate.from(date)
                    thaiBuddhistDate.format(java.time.format.DateTimeFormatter.ofPattern(pattern))
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            } else {
                val format = SimpleDateFormat(pattern, getLocale())
                format.format(date)
            }

        } else {
            val format = SimpleDateFormat(pattern, getLocale())
            format.format(date)
        }

        return strDate
    }

    /**
     * getUpdateDateNow parses this output with a yyyy-MM-dd formatter, so the default pattern must
     * stay in that shape.
     */
    fun getDateString(date: Date, pattern: String = "yyyy-MM-dd"): String {
        return SimpleDateFormat(pattern, Locale("th", "TH")).format(date)
    }

    fun getDateFormatShow(dateUtils: DateUtils) = sdfDateShow().format(getSelectDate(dateUtils))

    fun getDateFormatApi(date: Date): String = sdfDateApi().format(date)

    fun getDateFormatApi(dateUtils: DateUtils): String {
        return sdfDateApi().format(getSelectDate(dateUtils))
    }

    /**
     * The API format always uses Locale.US, so API strings keep one form and parse the same way
     * whatever language the app shows.
     */
    fun sdfDateApi(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    private fun sdfDateShow(): SimpleDateFormat {
        return SimpleDateFormat("dd MMM yyyy", getLocale())
    }

    private fun sdfDayNameFullNoYear(): SimpleDateFormat {
        return SimpleDateFormat("EEE, d MMM", getLocale())
    }

    private fun sdfDayNameFull(): SimpleDateFormat {
        return SimpleDateFormat("EEEE, d MMM yyyy", getLocale())

    }

    private fun sdfDateNameFull(): SimpleDateFormat {
        return SimpleDateFormat("dd MMM yyyy", getLocale())

    }

    private fun sdfDayNameMonth(): SimpleDateFormat {
        return SimpleDateFormat("EEEE, d MMM", getLocale())

    }

    private fun sdfDayName(): SimpleDateFormat {
        return SimpleDateFormat("EEEE,", getLocale())
    }

    private fun sdfDayNameShort(): SimpleDateFormat {
        return SimpleDateFormat("EEE,", getLocale())
    }

    private fun sdfDay(): SimpleDateFormat {
        return SimpleDateFormat("d", getLocale())
    }

    private fun sdfMonthShort(): SimpleDateFormat {
        return SimpleDateFormat("MMM", getLocale())
    }

    /**
     * HH gives a 24-hour clock, so a time one hour past noon prints as 13:00.
     */
    private fun sdfUpdateDate(): SimpleDateFormat {
        return SimpleDateFormat("dd/MM/yyyy, HH:mm", getLocale())
    }

    private fun sdfDayAPI(): SimpleDateFormat {
        return SimpleDateFormat("dd", getLocale())
    }

    private fun sdfMonthAPI(): SimpleDateFormat {
        return SimpleDateFormat("MM", getLocale())
    }

    private fun sdfYearAPI(): SimpleDateFormat {
        return SimpleDateFormat("yyyy", getLocale())
    }

    fun sdfDateTimeFullFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm")
    }

    /**
     * Requires the context to be a BaseActivity, and the cast throws otherwise.
     */
    private fun getLocale() = getLocale((context as BaseActivity).languageSystem)

    /**
     * Both en and any unlisted code map to Locale.US.
     */
    private fun getLocale(lang: String) = when (lang) {
        "ar" -> Locale("ar", "AR")
        "zh" -> Locale("zh", "CN")
        "th" -> Locale("th", "TH")
        "en" -> Locale.US
        "ru" -> Locale("ru", "RU")
        else -> Locale.US
    }

    /**
     * Shifts dateSelect by i days, so i = -1 gives the day before and i = 7 the same weekday a
     * week later, and adding to DAY_OF_YEAR carries over into the next or previous year; a null
     * dateSelect throws.
     */
    fun getDayOfYear(i: Int, dateSelect: Date?): String {
        val cal = Calendar.getInstance()
        cal.time = dateSelect!!
        cal.add(Calendar.DAY_OF_YEAR, i)
        val date = cal.time
        return sdfDateApi().format(date)
    }



    /**
     * Same as the two-argument version, but counts from the current moment.
     */
    fun getDayOfYear(i: Int): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, i)
        val date = cal.time
        return sdfDateApi().format(date)
    }

    fun getDateFromCalendar(calendar: Calendar): String {
        return sdfDateApi().format(calendar.time)
    }

    /**
     * Returns true only when strDate names an earlier calendar day than today.
     */
    fun checkTodayDateAfterStrDate(strDate: String): Boolean {
        val todayCalendar = Calendar.getInstance()
        val dateCalendar = Calendar.getInstance()
        dateCalendar.time = convStrToDate(strDate)
        // strDate parses to midnight, so now is after it even when strDate is today.
        if (todayCalendar.after(dateCalendar)) {
            val dateTodayS = getDateFromCalendar(todayCalendar)
            val dateStrDateS = getDateFromCalendar(dateCalendar)
            // Comparing the yyyy-MM-dd strings rules out that same-day case, so today gives false
            // and a future day fails the first check.
            if (dateTodayS != dateStrDateS) {
                return true
            }
        }
        return false
    }

    /**
     * Returns null when parsing fails, so callers must handle null instead of catching
     * ParseException.
     */
    fun convertDateStringToDate(dateFormat: SimpleDateFormat, dateTimeStr: String): Date? {
        var date: Date? = null
        try {
            date = dateFormat.parse(dateTimeStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    fun isDate1BeforeDate2(date1: Date, date2: Date): Boolean {
        return date1.before(date2)
    }

}
