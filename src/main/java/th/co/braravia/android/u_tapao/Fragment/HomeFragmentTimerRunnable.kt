/*
 * Performs one UI tick of the home screen timer on the main thread. Each tick refreshes the clock
 * through fragment.setTime, adds 5 to the shared counter, updates the boarding banner from
 * SingletonObject.minuteRemain and rewrites the day and date labels. While flightAlert is set, it
 * recomputes the remaining minutes from fromDate and picks the banner text by range. It slides the
 * banner in only on a tick where fragment.isAlert is false, and isAlert records whether the banner
 * was shown on the previous tick.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.view.View
import android.widget.TextView
import th.co.braravia.android.u_tapao.Model.SingletonObject
import th.co.braravia.android.u_tapao.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class HomeFragmentTimerRunnable(private val timerTask: HomeFragmentTimerTask) : Runnable {

    override fun run() {
        val fragment = timerTask.fragment
        fragment.setTime()
        // The count lives in the Ref.IntRef given to HomeFragmentTimerTask, so whoever holds that
        // reference sees it grow by 5 on each tick.
        timerTask.countSec.element = timerTask.countSec.element + 5
        if (SingletonObject.flightAlert) {
            // When fromDate is empty, the minuteRemain left by an earlier tick or response is
            // reused unchanged.
            if (SingletonObject.fromDate.isNotEmpty()) {
                val instance = Calendar.getInstance()
                val hours = instance.time.hours
                val minutes = instance.time.minutes
                val simpleDateFormat = SimpleDateFormat("")
                val start = simpleDateFormat.parse(SingletonObject.fromDate)
                val end = simpleDateFormat.parse("$hours:$minutes")
                val difference = start.time - end.time
                // This is the same calculation as in HomeFragmentRemainConsumer, repeated every
                // tick so the count falls as the clock advances.
                val diffInMin = TimeUnit.MILLISECONDS.toMinutes(difference)
                SingletonObject.minuteRemain = diffInMin.toInt()
            }
            // textView12 shows the minutes left before the 50 mark. For example, a minuteRemain of
            // 65 displays 15, and values below 50 display as negative.
            fragment.view!!.findViewById<TextView>(R.id.textView12).text = (SingletonObject.minuteRemain - 50).toString()
            val minuteRemain = SingletonObject.minuteRemain
            // From 51 to 80 is the countdown phase, where the label reads as remaining time and
            // both count views are visible.
            if (51 <= minuteRemain && 80 >= minuteRemain) {
                fragment.view!!.findViewById<TextView>(R.id.textView68).text = "Remaining\nTime to Board"
                fragment.view!!.findViewById<TextView>(R.id.textView11).visibility = View.VISIBLE
                fragment.view!!.findViewById<TextView>(R.id.textView12).visibility = View.VISIBLE
            } else if (31 <= minuteRemain && 50 >= minuteRemain) {
                // From 31 to 50, the gate-opened text replaces the countdown and both count views
                // are hidden.
                fragment.view!!.findViewById<TextView>(R.id.textView68).text = "GATE OPENED"
                fragment.view!!.findViewById<TextView>(R.id.textView11).visibility = View.GONE
                fragment.view!!.findViewById<TextView>(R.id.textView12).visibility = View.GONE
            } else if (21 <= minuteRemain && 30 >= minuteRemain) {
                // From 21 to 30, the last-call text is shown and the banner switches to the
                // delayed status colour.
                fragment.view!!.findViewById<TextView>(R.id.textView68).text = "LAST CALL"
                fragment.view!!.findViewById<TextView>(R.id.textView11).visibility = View.GONE
                fragment.view!!.findViewById<TextView>(R.id.textView12).visibility = View.GONE
                fragment.notificationLayout.setBackgroundResource(R.color.colorStatusDelayed)
            } else if (0 <= minuteRemain && 20 >= minuteRemain) {
                // From 0 to 20, clearing the flag sends the next tick into the else branch, which
                // hides the banner and airplane.
                SingletonObject.flightAlert = false
            } else {
                print("x is neither 1 nor 2")
                // Above 80 or below 0, only the count views are hidden. The banner text keeps
                // whatever an earlier tick set.
                fragment.view!!.findViewById<TextView>(R.id.textView11).visibility = View.GONE
                fragment.view!!.findViewById<TextView>(R.id.textView12).visibility = View.GONE
            }
            // This runs only when the banner was not shown on the previous tick and time remains,
            // so the slide animation plays once per showing rather than on every tick.
            if (!fragment.isAlert && SingletonObject.minuteRemain>0) {
                fragment.notificationLayout.visibility = View.VISIBLE
                fragment.imgAirplane.visibility = View.VISIBLE
                fragment.notificationLayout.startAnimation(fragment.slideRight)
                fragment.imgAirplane.startAnimation(fragment.slideRight)
                // This is the same minutes-before-50 value written to textView12 above. For
                // example, a minuteRemain of 45 gives -5, so the count views are hidden instead of
                // showing a negative number.
                val delay = SingletonObject.minuteRemain - 50
                if (delay < 0)  {
                    fragment.view!!.findViewById<TextView>(R.id.textView11).visibility = View.GONE
                    fragment.view!!.findViewById<TextView>(R.id.textView12).visibility = View.GONE
                }else {
                    fragment.view!!.findViewById<TextView>(R.id.textView12).text = "$delay"
                }
            }
            // isAlert is set even when the block above was skipped, so later ticks skip the
            // animation until flightAlert goes false.
            fragment.isAlert = true
        } else {
            // With no alert, the banner and airplane are hidden and isAlert is reset, so the next
            // alert slides in again.
            fragment.notificationLayout.visibility = View.GONE
            fragment.imgAirplane.visibility = View.GONE
            fragment.isAlert = false
        }

        // The day and date labels are rebuilt on every tick from the default locale's long day and
        // month names.
        val c = Calendar.getInstance()
        val day = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
        val date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        val month = c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        val language = Locale.getDefault().language
        var newDay = day
        var newMonth = month
        if (language == "") {
            newDay = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.CHINESE)
            newMonth = c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.CHINESE)
        }
        // The day name is shown in upper case, and the date as the day of the month followed by
        // the month name.
        fragment.txtDay.text = newDay.toUpperCase()
        fragment.txtDate.text = "$date $newMonth"
    }
}
