/*
 * Handles a successful remaining-time response. It takes the first entry's fromDate, works out the
 * minutes between that time and the current hour and minute, and stores both in SingletonObject.
 * Raising SingletonObject.flightAlert is what makes HomeFragmentTimerRunnable start driving the
 * boarding banner.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.util.Log
import io.reactivex.functions.Consumer
import th.co.braravia.android.u_tapao.Model.SingletonObject
import th.co.braravia.android.u_tapao.RemainModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal object HomeFragmentRemainConsumer : Consumer<RemainModel> {

    override fun accept(t: RemainModel) {
        // An empty data list leaves every SingletonObject field as it was.
        if (t.data.isNotEmpty()) {
            val instance = Calendar.getInstance()
            val hours = instance.time.hours
            val minutes = instance.time.minutes

            val dateTime = t.data[0].fromDate
            val flightTime = dateTime.split(*charArrayOf()).last().split(*charArrayOf()).first()
            val simpleDateFormat = SimpleDateFormat("")
            val start = simpleDateFormat.parse(flightTime)
            val end = simpleDateFormat.parse("$hours:$minutes")
            // Subtracting now from the flight time gives a positive value while the flight is
            // still ahead. toMinutes truncates toward zero, so 90 seconds becomes 1 minute.
            val difference = start.time - end.time
            val diffInMin = TimeUnit.MILLISECONDS.toMinutes(difference)
            // fromDate is stored so the timer runnable can recompute the count on every tick
            // instead of relying on this one-off value.
            SingletonObject.fromDate = flightTime
            SingletonObject.minuteRemain = diffInMin.toInt()
            Log.d("diffInSec", "diffInSec==>$diffInMin")
            // This consumer only raises the flag. The timer runnable lowers it once minuteRemain
            // falls into 0 to 20.
            if (!SingletonObject.flightAlert) {
                SingletonObject.flightAlert = true
            }
        }
    }
}
