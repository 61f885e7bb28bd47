/*
 * Binds a list of flight records to RecyclerView rows, one inflated lv_flightinfo_item layout per
 * record. onCreateViewHolder only inflates the row. onBindViewHolder does the rest: it fills the
 * flight number, times, localized destination and location, period, terminal, counter, gate,
 * airline logo and a coloured status badge, then sets a click that opens MyFlightStep3Activity for
 * that flight. The four language flags passed to the constructor choose which localized fields are
 * shown. One Picasso instance, kept in the companion object, is built on the first bind and reused
 * by every row of every adapter instance.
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

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Calendar

import th.co.braravia.android.u_tapao.Api.UnsafeOkHttpClient
import th.co.braravia.android.u_tapao.FlightModelData
import th.co.braravia.android.u_tapao.MyFlightStep3Activity
import th.co.braravia.android.u_tapao.PeriodModel
import th.co.braravia.android.u_tapao.R

/**
 * Each row is filled only from listItem[position], so the list's order is the display order; the
 * language flags are read on every bind.
 */
class FlightInfoAdapter(val context: Context?,
                        private val listItem: List<FlightModelData>,
                        private var isCh: Boolean,
                        private var isRu: Boolean,
                        private var isTh: Boolean,
                        private var isEn: Boolean): RecyclerView.Adapter<FlightInfoAdapter.FlightInfoViewHolder>() {


    // Initial view holder
    inner class FlightInfoViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Companion state is shared by all FlightInfoAdapter instances, so the Picasso built by one
     * adapter serves the others too.
     */
    private companion object {
        private var sharedPicasso: Picasso? = null
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the returned
     * holder's view itself; no data is set here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightInfoViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.lv_flightinfo_item, parent, false)

        return FlightInfoViewHolder(itemView)
    }

    /**
     * The row count is read straight from listItem, so it changes only if that list's size
     * changes.
     */
    override fun getItemCount(): Int {
        return listItem.size
    }

    /**
     * Holders are recycled, so each bind rewrites the fields of the row view; a field left unset
     * keeps the text of whatever record the view showed before.
     */
    override fun onBindViewHolder(holderFlightInfo: FlightInfoViewHolder, position: Int) {
        // To bind item
        val view = holderFlightInfo.view
        val dateFormat = SimpleDateFormat("dd MMM yyyy")
        val itemFlightInfo = listItem[position]

        // Set text recycle view
        view.findViewById<TextView>(R.id.txt_flight_no).text = itemFlightInfo.flightNo
        // These first time values are overwritten further down by the retime, delay or plain
        // branch, so those branches decide what is finally shown.
        view.findViewById<TextView>(R.id.txFrom).setText(itemFlightInfo.fromDate.split(*charArrayOf()).last())
        view.findViewById<TextView>(R.id.txTo).setText(itemFlightInfo.toDate.split(*charArrayOf()).last())

        // Raises the status mark above its sibling views in the parent's drawing order so other
        // row content does not cover it.
        view.findViewById<ImageView>(R.id.img_flight_info_mark).bringToFront()

        // Check language
        if (isCh) {
            view.findViewById<TextView>(R.id.txt_destination).text = itemFlightInfo.destinationCh
            view.findViewById<TextView>(R.id.txt_local).text = itemFlightInfo.locationCh
        }

        if (isRu) {
            view.findViewById<TextView>(R.id.txt_destination).text = itemFlightInfo.destinationRu
            view.findViewById<TextView>(R.id.txt_local).text = itemFlightInfo.locationRu
        }

        if (isTh) {
            view.findViewById<TextView>(R.id.txt_destination).text = itemFlightInfo.destinationTh
            view.findViewById<TextView>(R.id.txt_local).text = itemFlightInfo.locationTh
        }

        if (isEn) {
            view.findViewById<TextView>(R.id.txt_destination).text = itemFlightInfo.destinationEn
            view.findViewById<TextView>(R.id.txt_local).text = itemFlightInfo.locationEn
        }


        // Check flight type (departed or arriving)
        if (itemFlightInfo.type.toLowerCase() == "departed") {
            view.findViewById<ImageView>(R.id.img_flight_status_logo).setBackgroundResource(R.drawable.icon_departing)
        } else {
            view.findViewById<ImageView>(R.id.img_flight_status_logo).setBackgroundResource(R.drawable.icon_arriving)
        }

        // Time sources have a fixed precedence: retime times first, else the scheduled times
        // shifted by the delay, else the scheduled times as given.
        if (itemFlightInfo.retime != null) {
            view.findViewById<TextView>(R.id.txFrom).setText(itemFlightInfo.retime!!.fromDate.split(*charArrayOf()).last())
            view.findViewById<TextView>(R.id.txTo).setText(itemFlightInfo.retime!!.toDate.split(*charArrayOf()).last())
        } else if(itemFlightInfo.delay != null) {
            val timeformat = SimpleDateFormat("")
            // Here retime is null, so the delay is applied to the record's own scheduled from and
            // to values.
            val txtFrom = itemFlightInfo.fromDate.split(*charArrayOf()).last()
            val txtTo = itemFlightInfo.toDate.split(*charArrayOf()).last()
            val txtFromDate = timeformat.parse(txtFrom)
            val txtToDate = timeformat.parse(txtTo)
            val fromDate = Calendar.getInstance()
            fromDate.time = txtFromDate
            // Calendar.add carries overflow into larger fields, so 23:30 plus 1 hour and 45
            // minutes becomes 01:15 on the next day. hour and min are converted with toInt, which
            // throws NumberFormatException unless each is a whole-number string.
            fromDate.add(Calendar.HOUR, itemFlightInfo.delay!!.hour.toInt())
            fromDate.add(Calendar.MINUTE, itemFlightInfo.delay!!.min.toInt())
            val toDate = Calendar.getInstance()
            toDate.time = txtToDate
            toDate.add(Calendar.HOUR, itemFlightInfo.delay!!.hour.toInt())
            toDate.add(Calendar.MINUTE, itemFlightInfo.delay!!.min.toInt())
            val from = timeformat.format(fromDate.time)
            val to = timeformat.format(toDate.time)
            view.findViewById<TextView>(R.id.txFrom).setText(from)
            view.findViewById<TextView>(R.id.txTo).setText(to)
        } else {
            view.findViewById<TextView>(R.id.txFrom).setText(itemFlightInfo.fromDate.split(*charArrayOf()).last())
            view.findViewById<TextView>(R.id.txTo).setText(itemFlightInfo.toDate.split(*charArrayOf()).last())
        }

        // Check period and show text
        if (itemFlightInfo.daily) {
            view.findViewById<TextView>(R.id.textPeriod).text = "DAILY"
        } else {
            if (itemFlightInfo.period == null) {
                view.findViewById<TextView>(R.id.textPeriod).text = "DAILY"
            } else {
                view.findViewById<TextView>(R.id.textPeriod).text = getPeriodText(itemFlightInfo.period!!)
            }
        }

        // Set text
        view.findViewById<TextView>(R.id.txt_terminal).text = itemFlightInfo.terminal
        view.findViewById<TextView>(R.id.txt_counter).text = itemFlightInfo.counter
        view.findViewById<TextView>(R.id.txt_gate).text = itemFlightInfo.gate

        // Set up Picasso with UnsafeOkHttp once for all rows and bind to image view.
        val picassoRecentSent = sharedPicasso ?: Picasso.Builder(view.context.applicationContext)
                .downloader(OkHttp3Downloader(UnsafeOkHttpClient.getUnsafeOkHttpClient()))
                .build().also { sharedPicasso = it }

        // The placeholder drawable shows until the logo loads; Picasso ties the request to the
        // ImageView, so a recycled view gets the image for its current row.
        picassoRecentSent.load(itemFlightInfo.airlineInfo.logoUrl)
                .placeholder(R.drawable.place_holder_01)
                .into(view.findViewById<ImageView>(R.id.img_info_logo))

        // Show status text and colors
        if (itemFlightInfo.status == "None") {
            view.findViewById<TextView>(R.id.txt_info_status).text = ""
            view.findViewById<TextView>(R.id.txt_info_status).setBackgroundResource(R.drawable.shape_rec_corn_close)
            view.findViewById<ImageView>(R.id.img_flight_info_mark).setBackgroundResource(R.drawable.shape_circle_status_close)
        } else if (itemFlightInfo.status == "Landed") {
            view.findViewById<TextView>(R.id.txt_info_status).text = "LANDED"
            view.findViewById<TextView>(R.id.txt_info_status).setBackgroundResource(R.drawable.shape_rec_corn_arrived)
            view.findViewById<ImageView>(R.id.img_flight_info_mark).setBackgroundResource(R.drawable.shape_circle_status_arrived)
        } else if (itemFlightInfo.status == "Departed") {
            // Unlike the icon check above, this comparison is case-sensitive, so only a type of
            // exactly "landed" turns a Departed status into "CONFIRMED".
            if(itemFlightInfo.type=="landed"){
                view.findViewById<TextView>(R.id.txt_info_status).text = "CONFIRMED"
            }else{
                view.findViewById<TextView>(R.id.txt_info_status).text = "DEPARTED"
            }
            view.findViewById<TextView>(R.id.txt_info_status).setBackgroundResource(R.drawable.shape_rec_corn_arrived)
            view.findViewById<ImageView>(R.id.img_flight_info_mark).setBackgroundResource(R.drawable.shape_circle_status_arrived)
        } else if (itemFlightInfo.status == "Check-In") {
            view.findViewById<TextView>(R.id.txt_info_status).text = "CHECK-IN"
            view.findViewById<TextView>(R.id.txt_info_status).setBackgroundResource(R.drawable.shape_rec_corn_check_in)
            view.findViewById<ImageView>(R.id.img_flight_info_mark).setBackgroundResource(R.drawable.shape_circle_status_check_in)
        } else if (itemFlightInfo.status == "Remain") {
            view.findViewById<TextView>(R.id.txt_info_status).text = "CHECK-IN"
            view.findViewById<TextView>(R.id.txt_info_status).setBackgroundResource(R.drawable.shape_rec_corn_check_in)
            view.findViewById<ImageView>(R.id.img_flight_info_mark).setBackgroundResource(R.drawable.shape_circle_status_check_in)
        } else if (itemFlightInfo.status == "Open") {
            view.findViewById<TextView>(R.id.txt_info_status).text = "GATE OPENED"
            view.findViewById<TextView>(R.id.txt_info_status).setBackgroundResource(R.drawable.shape_rec_corn_check_in)
            view.findViewById<ImageView>(R.id.img_flight_info_mark).setBackgroundResource(R.drawable.shape_circle_status_check_in)
        } else if (itemFlightInfo.status == "Re-timed") {
            view.findViewById<TextView>(R.id.txt_info_status).text = "RE-TIMED"
            view.findViewById<TextView>(R.id.txt_info_status).setBackgroundResource(R.drawable.shape_rec_corn_delayed)
            view.findViewById<ImageView>(R.id.img_flight_info_mark).setBackgroundResource(R.drawable.shape_circle_status_delayed)
        } else if (itemFlightInfo.status == "Final") {
            view.findViewById<TextView>(R.id.txt_info_status).text = "LAST CALL"
            view.findViewById<TextView>(R.id.txt_info_status).setBackgroundResource(R.drawable.shape_rec_corn_delayed)
            view.findViewById<ImageView>(R.id.img_flight_info_mark).setBackgroundResource(R.drawable.shape_circle_status_delayed)
        } else if (itemFlightInfo.status == "Closed") {
            view.findViewById<TextView>(R.id.txt_info_status).text = "GATE CLOSING"
            view.findViewById<TextView>(R.id.txt_info_status).setBackgroundResource(R.drawable.shape_rec_corn_delayed)
            view.findViewById<ImageView>(R.id.img_flight_info_mark).setBackgroundResource(R.drawable.shape_circle_status_delayed)
        } else if (itemFlightInfo.status == "Delayed") {
            view.findViewById<TextView>(R.id.txt_info_status).text = "DELAYED"
            view.findViewById<TextView>(R.id.txt_info_status).setBackgroundResource(R.drawable.shape_rec_corn_delayed)
            view.findViewById<ImageView>(R.id.img_flight_info_mark).setBackgroundResource(R.drawable.shape_circle_status_delayed)
        } else if (itemFlightInfo.status == "Cancel") {
            view.findViewById<TextView>(R.id.txt_info_status).text = "CANCELLED"
            view.findViewById<TextView>(R.id.txt_info_status).setBackgroundResource(R.drawable.shape_rec_corn_delayed)
            view.findViewById<ImageView>(R.id.img_flight_info_mark).setBackgroundResource(R.drawable.shape_circle_status_delayed)
        } else {
            view.findViewById<TextView>(R.id.txt_info_status).text = ""
            view.findViewById<TextView>(R.id.txt_info_status).setBackgroundResource(R.drawable.shape_rec_corn_close)
            view.findViewById<ImageView>(R.id.img_flight_info_mark).setBackgroundResource(R.drawable.shape_circle_status_close)
        }

        // Let item click
        view.setOnClickListener {
            val intent = Intent(view.context, MyFlightStep3Activity::class.java)
            val txtFlightNo = view.findViewById<TextView>(R.id.txt_flight_no)
            intent.putExtra("flightNo", txtFlightNo.text.toString())
            intent.putExtra("isHide", true)
            view.context.startActivity(intent)
        }

    }

    /**
     * Visits the seven day flags in a fixed order, sun through sat, and appends a piece for each
     * day that is set. It then trims whitespace from both ends and returns the text before the
     * last comma; substringBeforeLast returns the whole string when there is no comma.
     */
    private fun getPeriodText(itemFlightInfo: PeriodModel): String {
        var periodText: String = ""

        if (itemFlightInfo.sun) {
            periodText += ""
        }

        if (itemFlightInfo.mon) {
            periodText += ""
        }

        if (itemFlightInfo.tue) {
            periodText += ""
        }

        if (itemFlightInfo.wed) {
            periodText += ""
        }

        if (itemFlightInfo.thu) {
            periodText += ""
        }

        if (itemFlightInfo.fri) {
            periodText += ""
        }

        if (itemFlightInfo.sat) {
            periodText += ""
        }

        periodText = periodText.trim()
        return periodText.substringBeforeLast(',')
    }

}
