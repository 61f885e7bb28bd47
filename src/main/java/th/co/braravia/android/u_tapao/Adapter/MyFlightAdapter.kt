/*
 * Shows the user's saved flights in a RecyclerView, one row per FlightModelData, and lets a row be
 * removed through the API. onCreateViewHolder inflates the row and refreshes the date, month and
 * year strings that every bound row displays. onBindViewHolder fills the row from its item: it
 * picks the language from the four flags, works out the shown times from retime or delay, maps the
 * status string to a label and coloured shapes, and loads the airline logo through one Picasso
 * instance kept in the companion object. removeAt changes the list only after the server answers
 * with a true status, and tapping a row opens MyFlightStep3Activity for that flight.
 */
package th.co.braravia.android.u_tapao.Adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Api.UnsafeOkHttpClient
import th.co.braravia.android.u_tapao.FlightModel
import th.co.braravia.android.u_tapao.FlightModelData
import th.co.braravia.android.u_tapao.Model.SingletonObject
import th.co.braravia.android.u_tapao.MyFlightStep3Activity
import th.co.braravia.android.u_tapao.R

/**
 * The list belongs to the caller and is changed in place by removeAt. The language flags are read
 * on every bind, and context is used only for toasts.
 */
class MyFlightAdapter(
    val context: Context?,
    private val listItem: MutableList<FlightModelData>,
    private var isCh: Boolean,
    private var isRu: Boolean,
    private var isTh: Boolean,
    private var isEn: Boolean
) :
    RecyclerView.Adapter<MyFlightAdapter.MyFlightViewHolder>() {

    /**
     * Today's day of month, short month name and year are written in onCreateViewHolder and read
     * by every bind. Rows bound through recycled holders therefore show the values from the most
     * recent holder creation.
     */
    private var date = ""
    private var month = ""
    private var year = ""

    private companion object {
        /**
         * Built on the first bind with the application context and then reused by every adapter
         * instance, so the OkHttp downloader is created once per process.
         */
        private var sharedPicasso: Picasso? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFlightViewHolder {

        val layout =
            LayoutInflater.from(parent.context).inflate(R.layout.lv_myflight_item_2, parent, false)

        // Each date part is read from its own Calendar instance, and the month name uses the
        // device's default locale.
        val cal = Calendar.getInstance()
        date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        month = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
        year = Calendar.getInstance().get(Calendar.YEAR).toString()
        return MyFlightViewHolder(layout)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    /**
     * The flight number is read from listItem[position] before the request is sent. The request
     * runs on the io scheduler and its answer is handled on the main thread. On a true status that
     * same position is removed and notifyItemRemoved animates only that row. On a false status the
     * toast shows only "false", and a failed request toasts the exception text; the list stays
     * unchanged in both cases.
     */
    fun removeAt(position: Int) {

        ApiService.create("application/x-www-form-urlencoded")
            .removeMyFlight(SingletonObject.DUMMY_UUID, listItem[position].flightNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<FlightModel> {
                    override fun accept(model: FlightModel) {
                        if (model.status) {
                            listItem.removeAt(position)
                            notifyItemRemoved(position)
                        } else {
                            Toast.makeText(context, model.status.toString(), Toast.LENGTH_SHORT)
                                .show()
                        }

                    }
                },
                object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show()
                    }
                }
            )

    }

    /**
     * Every row view is looked up by id on each bind, so the row layout must contain all of the
     * ids used here.
     */
    override fun onBindViewHolder(holder: MyFlightViewHolder, position: Int) {



        val item = listItem[position]
        val v = holder.view
        // The flags are checked in turn rather than as alternatives. When several are true the
        // later one wins, so En overrides Th, which overrides Ru, which overrides Ch.
        if (isCh) {
            v.findViewById<TextView>(R.id.txt_my_flight_local).text = item.locationCh
            v.findViewById<TextView>(R.id.txt_my_flight_destination ).text = item.destinationCh
        }
        if (isRu) {
            v.findViewById<TextView>(R.id.txt_my_flight_local).text = item.locationRu
            v.findViewById<TextView>(R.id.txt_my_flight_destination).text = item.destinationRu
        }
        if (isTh) {
            v.findViewById<TextView>(R.id.txt_my_flight_local).text = item.locationTh
            v.findViewById<TextView>(R.id.txt_my_flight_destination).text = item.destinationTh
        }
        if (isEn) {
            v.findViewById<TextView>(R.id.txt_my_flight_local).text = item.locationEn
            v.findViewById<TextView>(R.id.txt_my_flight_destination).text = item.destinationEn
        }
        v.findViewById<TextView>(R.id.txt_my_flight_flight_no).text = item.flightNo

        // type must be non-null or !! throws. The check ignores case, so "Departed" and "DEPARTED"
        // both get the departing icon, and any other value, including "landed", gets the arriving
        // icon.
        if(item.type!!.toLowerCase() == "departed"){
            v.findViewById<ImageView>(R.id.img_my_flight_depart).setBackgroundResource(R.drawable.icon_departing)
        }else{
            v.findViewById<ImageView>(R.id.img_my_flight_depart).setBackgroundResource(R.drawable.icon_arriving)
        }

        v.findViewById<TextView>(R.id.txt_my_flight_terminal).text = item.terminal
        v.findViewById<TextView>(R.id.txt_my_flight_gate).text = item.gate
        v.findViewById<TextView>(R.id.txt_my_flight_counter).text = item.counter

        // Shows the current day captured in onCreateViewHolder, not a date taken from the item.
        v.findViewById<TextView>(R.id.txt_my_flight_date).text =
            date

        // A retime takes precedence over a delay. When both are null, the scheduled fromDate and
        // toDate are shown.
        if(item.retime != null){
            v.findViewById<TextView>(R.id.txFrom).text = item.retime!!.fromDate.split(*charArrayOf()).last()
            v.findViewById<TextView>(R.id.txTo).text = item.retime!!.toDate.split(*charArrayOf()).last()
        }else if(item.delay != null){
            // Shift both scheduled times by the reported delay
            var fromDate = item.fromDate.split(*charArrayOf()).last()
            var toDate = item.toDate.split(*charArrayOf()).last()

            var dateFormat = SimpleDateFormat("")

            var d1 = dateFormat.parse(fromDate)
            var d2 = dateFormat.parse(toDate)

            var c1 = Calendar.getInstance()
            c1.time = d1
            // hour and min are strings converted with toInt, so a non-numeric value throws
            // NumberFormatException. Calendar carries any overflow forward, so hour "1" and min
            // "45" move 23:30 to 01:15 of the next day.
            c1.add(Calendar.HOUR, item.delay!!.hour.toInt())
            c1.add(Calendar.MINUTE, item.delay!!.min.toInt())

            // The second time gets the same shift, so both displayed times move together.
            var c2 = Calendar.getInstance()
            c2.time = d2
            c2.add(Calendar.HOUR, item.delay!!.hour.toInt())
            c2.add(Calendar.MINUTE, item.delay!!.min.toInt())

            v.findViewById<TextView>(R.id.txFrom).text = dateFormat.format(c1.time)
            v.findViewById<TextView>(R.id.txTo).text = dateFormat.format(c2.time)
        }else{
            v.findViewById<TextView>(R.id.txFrom).text =
                item.fromDate.split(*charArrayOf()).last()
            v.findViewById<TextView>(R.id.txTo).text =
                item.toDate.split(*charArrayOf()).last()
        }



        // substring(2, 4) keeps the last two digits of a four-digit year, which follow the short
        // month name.
        v.findViewById<TextView>(R.id.txt_my_flight_month).text = "$month " + year.substring(
            2,
            4
        )

        // Raises the status mark above its siblings so views drawn later in the layout do not
        // cover it.
        v.findViewById<ImageView>(R.id.img_my_flight_mark).bringToFront()

        // The elvis branch builds the client only while sharedPicasso is null and stores it with
        // also. The placeholder shows until the logo loads.
        val picasso = sharedPicasso ?: Picasso.Builder(v.context.applicationContext)
            .downloader(OkHttp3Downloader(UnsafeOkHttpClient.getUnsafeOkHttpClient())).build().also { sharedPicasso = it }
        picasso.load(item.airlineInfo.logoUrl)
            .placeholder(R.drawable.place_holder_01)
            .into(v.findViewById<CircleImageView>(R.id.img_my_flight_logo))

        // Only "None" sets the status colour, so a recycled row takes the layout's back first.
        v.findViewById<TextView>(R.id.txt_my_flight_status).setTextColor(holder.statusColors)
        // Status matching is exact and case-sensitive. "None" clears the label and gives its text
        // the background colour.
        if (item.status == "None") {
            v.findViewById<TextView>(R.id.txt_my_flight_status).text = ""
            v.findViewById<TextView>(R.id.txt_my_flight_status)
                .setTextColor(v.resources.getColor(R.color.colorBackground))

            v.findViewById<TextView>(R.id.txt_my_flight_status)
                .setBackgroundResource(R.drawable.shape_rec_corn_remain)

            v.findViewById<ImageView>(R.id.img_my_flight_mark)
                .setBackgroundResource(R.drawable.shape_circle_status_close)


        } else if (item.status == "Landed") {
            v.findViewById<TextView>(R.id.txt_my_flight_status).text = "LANDED"
            v.findViewById<TextView>(R.id.txt_my_flight_status)
                .setBackgroundResource(R.drawable.shape_rec_corn_arrived)

            v.findViewById<ImageView>(R.id.img_my_flight_mark)
                .setBackgroundResource(R.drawable.shape_circle_status_arrived)

        } else if (item.status == "Departed") {
            // Unlike the icon check, this comparison is case-sensitive, so only a type of exactly
            // "landed" turns a Departed status into CONFIRMED.
            if(item.type == "landed"){
                v.findViewById<TextView>(R.id.txt_my_flight_status).text = "CONFIRMED"

            }else{
                v.findViewById<TextView>(R.id.txt_my_flight_status).text = "DEPARTED"
            }
            v.findViewById<TextView>(R.id.txt_my_flight_status)
                .setBackgroundResource(R.drawable.shape_rec_corn_arrived)

            v.findViewById<ImageView>(R.id.img_my_flight_mark)
                .setBackgroundResource(R.drawable.shape_circle_status_arrived)

        } else if (item.status == "Check-In") {
            v.findViewById<TextView>(R.id.txt_my_flight_status).text = "CHECK-IN"
            v.findViewById<TextView>(R.id.txt_my_flight_status)
                .setBackgroundResource(R.drawable.shape_rec_corn_check_in)

            v.findViewById<ImageView>(R.id.img_my_flight_mark)
                .setBackgroundResource(R.drawable.shape_circle_status_check_in)

        } else if (item.status== "Remain") {
            v.findViewById<TextView>(R.id.txt_my_flight_status).text = "CHECK-IN"
            v.findViewById<TextView>(R.id.txt_my_flight_status)
                .setBackgroundResource(R.drawable.shape_rec_corn_check_in)

            v.findViewById<ImageView>(R.id.img_my_flight_mark)
                .setBackgroundResource(R.drawable.shape_circle_status_check_in)

        } else if (item.status== "Open") {
            v.findViewById<TextView>(R.id.txt_my_flight_status).text = "GATE OPENED"
            v.findViewById<TextView>(R.id.txt_my_flight_status)
                .setBackgroundResource(R.drawable.shape_rec_corn_check_in)

            v.findViewById<ImageView>(R.id.img_my_flight_mark)
                .setBackgroundResource(R.drawable.shape_circle_status_check_in)

        }
        else if (item.status == "Re-timed") {
            v.findViewById<TextView>(R.id.txt_my_flight_status).text = "RE-TIMED"
            v.findViewById<TextView>(R.id.txt_my_flight_status)
                .setBackgroundResource(R.drawable.shape_rec_corn_delayed)

            v.findViewById<ImageView>(R.id.img_my_flight_mark)
                .setBackgroundResource(R.drawable.shape_circle_status_delayed)

        }
        else if (item.status == "Final") {
            v.findViewById<TextView>(R.id.txt_my_flight_status).text = "LAST CALL"
            v.findViewById<TextView>(R.id.txt_my_flight_status)
                .setBackgroundResource(R.drawable.shape_rec_corn_delayed)

            v.findViewById<ImageView>(R.id.img_my_flight_mark)
                .setBackgroundResource(R.drawable.shape_circle_status_delayed)

        }else if (item.status == "Closed") {
            v.findViewById<TextView>(R.id.txt_my_flight_status).text = "GATE CLOSING"
            v.findViewById<TextView>(R.id.txt_my_flight_status)
                .setBackgroundResource(R.drawable.shape_rec_corn_delayed)

            v.findViewById<ImageView>(R.id.img_my_flight_mark)
                .setBackgroundResource(R.drawable.shape_circle_status_delayed)

        } else if (item.status == "Delayed") {
            v.findViewById<TextView>(R.id.txt_my_flight_status).text = "DELAYED"
            v.findViewById<TextView>(R.id.txt_my_flight_status)
                .setBackgroundResource(R.drawable.shape_rec_corn_delayed)

            v.findViewById<ImageView>(R.id.img_my_flight_mark)
                .setBackgroundResource(R.drawable.shape_circle_status_delayed)

        } else if (item.status == "Cancel") {
            v.findViewById<TextView>(R.id.txt_my_flight_status).text = "CANCELLED"
            v.findViewById<TextView>(R.id.txt_my_flight_status)
                .setBackgroundResource(R.drawable.shape_rec_corn_delayed)

            v.findViewById<ImageView>(R.id.img_my_flight_mark)
                .setBackgroundResource(R.drawable.shape_circle_status_delayed)

        } else {
            v.findViewById<TextView>(R.id.txt_my_flight_status).text = ""
            v.findViewById<TextView>(R.id.txt_my_flight_status)
                .setBackgroundResource(R.drawable.shape_rec_corn_close)

            v.findViewById<ImageView>(R.id.img_my_flight_mark)
                .setBackgroundResource(R.drawable.shape_circle_status_close)

        }
        // The flight number is read back from the row's text view at click time, and that view
        // holds item.flightNo from this bind. isHide is always true when the screen is opened from
        // here.
        v.setOnClickListener {
            val intent = Intent(v.context, MyFlightStep3Activity::class.java)
            intent.putExtra("flightNo", v.findViewById<TextView>(R.id.txt_my_flight_flight_no).text.toString())
            intent.putExtra("isHide", true)
            v.context.startActivity(intent)
        }

    }

    /**
     * statusColors captures the status text's colours from the freshly inflated layout, before any
     * bind changes them, so onBindViewHolder can restore them on a recycled row.
     */
    inner class MyFlightViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val statusColors = view.findViewById<TextView>(R.id.txt_my_flight_status).textColors
    }

    /**
     * Removes the device from the flight's own messaging topic and from twelve topics named by the
     * flight number plus a status suffix, thirteen calls in all. Each suffix matches a status
     * value handled in onBindViewHolder, except "_Confirmed".
     */
    private fun unSubScribeFlight(flightNo: String) {

        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo)
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_Remain")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_Final")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_Closed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_Check-In")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_Open")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_Departed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_Landed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_Confirmed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_Delayed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_Re-timed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_Cancel")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_None")
    }
}
