/*
 * Shows the details of one flight, whose number arrives in the launching Intent, and lets the user
 * add it to their flight list and to its push topics. onCreate binds the views, wires the add
 * button and starts two requests that run in parallel. getFlightDetail fills the labels and can
 * lock the button by flight status; checkMyFlight locks it if the flight is already in the list,
 * and otherwise unlocks it unless a status lock is set. Four language booleans in shared
 * preferences pick which setter relabels the screen, which menu icon shows and which localized
 * fields are used. A successful add shows a dialog, locks the button and resubscribes the flight's
 * Firebase topics; a failed add unsubscribes them.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar

import th.co.braravia.android.u_tapao.Api.ApiService

import th.co.braravia.android.u_tapao.Helper.FlightStatus
import th.co.braravia.android.u_tapao.Helper.LocaleHelper
import th.co.braravia.android.u_tapao.Model.SingletonObject

class MyFlightStep3Activity : AppCompatActivity() {
    /**
     * Target of the airline logo that Picasso loads in getFlightDetail.
     */
    private lateinit var imgAboutUrl: ImageView
    private lateinit var txtAirline: TextView
    /**
     * getFlightDetail fills these labels: txt49 and txt52 with the localized location and
     * destination, txt50 and txt53 with the chosen from and to times, txt58 with a copy of txt50,
     * and txt59, txt60 and txt61 with the flight number, terminal and gate.
     */
    private lateinit var txt49: TextView
    private lateinit var txt50: TextView
    private lateinit var txt52: TextView
    private lateinit var txt53: TextView
    private lateinit var txt58: TextView
    private lateinit var txt59: TextView
    private lateinit var txt60: TextView
    private lateinit var txt61: TextView
    /**
     * Step labels and connector images, hidden together when isHide is true.
     */
    private lateinit var nav1: TextView
    private lateinit var nav2: TextView
    private lateinit var nav3: TextView
    private lateinit var cn1: ImageView
    private lateinit var cn2: ImageView
    /**
     * layout1 is shown after a successful search and layout2 after a failed one; each callback
     * shows one and hides the other.
     */
    private lateinit var layout1: android.support.constraint.ConstraintLayout
    private lateinit var layout2: android.support.constraint.ConstraintLayout
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Name of the preferences file that every method reading the language flags opens.
     */
    private var myPreferences = "myPrefs"
    private lateinit var navigationView: NavigationView
    private lateinit var chLayout: android.support.constraint.ConstraintLayout
    private lateinit var ruLayout: android.support.constraint.ConstraintLayout
    private lateinit var thLayout: android.support.constraint.ConstraintLayout
    private lateinit var enLayout: android.support.constraint.ConstraintLayout
    private lateinit var languageTitle: TextView
    private lateinit var imgChStatus: ImageView
    private lateinit var imgRuStatus: ImageView
    private lateinit var imgThStatus: ImageView
    private lateinit var imgEnStatus: ImageView
    /**
     * Set only in onCreateOptionsMenu. The language click handlers read item 1 of this menu, so
     * they depend on the options menu having been created first.
     */
    private lateinit var menu: Menu
    /**
     * The enabled and disabled add buttons. enableButton and disableButton swap them so that one
     * is visible and the other is gone.
     */
    private lateinit var addFlightBtn: android.support.constraint.ConstraintLayout
    private lateinit var addFlightBtnDisable: android.support.constraint.ConstraintLayout

    /**
     * Set to true in getFlightDetail for a closed, cancelled, departed or landed flight, and never
     * reset. Because it only blocks enableButton in checkMyFlight, such a flight ends up locked
     * whichever response arrives first: if checkMyFlight answers first and unlocks the button, the
     * status branch locks it again afterwards.
     */
    var disableFromStatus = false

    /**
     * Records whether the most recent search returned a usable first record (true) or failed
     * (false).
     */
    private var isFoundFlight = false

    /**
     * Upper-cased intent value, used as-is for the search, the list comparison and the add
     * request. Spaces are stripped only for topic names, so "tg 123" becomes "TG 123" here and
     * "TG123" in the topics.
     */
    private var flightNo = ""

    /**
     * When true, the step navigation views are hidden.
     */
    private var isHide = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_flight_step3)

        setSupportActionBar(findViewById(R.id.toolbar_my_flight_step3))
        // The built-in title is blanked because the language setters write the visible title into
        // the toolbar_title TextView.
        supportActionBar!!.title = ""

        // Each getBoolean call carries its own default: false for the first three flags and true
        // for isEn. With nothing stored, only the setEn branch below runs.
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val isCh = sharedPreferences.getBoolean("", false)
        val isRu = sharedPreferences.getBoolean("", false)
        val isTh = sharedPreferences.getBoolean("", false)
        val isEn = sharedPreferences.getBoolean("", true)

        // getStringExtra returns a platform type here, so the launching Intent must carry
        // "flightNo"; without it, toUpperCase throws a NullPointerException during creation.
        flightNo = intent.getStringExtra("flightNo").toUpperCase()
        isHide = intent.getBooleanExtra("isHide", false)

        imgAboutUrl = findViewById(R.id.imgLogo)
        txtAirline = findViewById(R.id.txtAirline)
        txt49 = findViewById(R.id.textView49)
        txt50 = findViewById(R.id.textView50)
        txt52 = findViewById(R.id.textView52)
        txt53 = findViewById(R.id.textView53)
        txt58 = findViewById(R.id.textView58)
        txt59 = findViewById(R.id.textView59)
        txt60 = findViewById(R.id.textView60)
        txt61 = findViewById(R.id.textView61)
        nav1 = findViewById(R.id.nav1)
        nav2 = findViewById(R.id.nav2)
        nav3 = findViewById(R.id.nav3)
        cn1 = findViewById(R.id.connect1)
        cn2 = findViewById(R.id.connect2)
        layout1 = findViewById(R.id.layout1)
        layout2 = findViewById(R.id.layout2)

        if (isHide) {
            nav1.visibility = View.GONE
            nav2.visibility = View.GONE
            nav3.visibility = View.GONE
            cn1.visibility = View.GONE
            cn2.visibility = View.GONE
        }

        // The button views must be bound before the click listener and the disableButton call
        // below use them.
        addFlightBtn = findViewById(R.id.addFlightBtn)
        addFlightBtnDisable = findViewById(R.id.addFlightBtnDisable)
        findViewById<TextView>(R.id.textView252).setTextColor(Color.parseColor(""))
        // Raises the step labels above sibling views in the same parent so that the connector
        // images do not cover them.
        nav1.bringToFront()
        nav2.bringToFront()
        nav3.bringToFront()

        // The handler checks isEnabled rather than visibility, so it only posts when the view is
        // enabled. Swapping visibility in disableButton is what stops further taps.
        addFlightBtn.setOnClickListener {
            Log.d("Add Flight", "isClick =>" + addFlightBtn.isEnabled)
            if (addFlightBtn.isEnabled) {
                // The request runs on the IO scheduler, and its callbacks are delivered on the
                // main thread because they touch views.
                ApiService.create("application/x-www-form-urlencoded")
                    .addMyFlight(SingletonObject.DUMMY_UUID, flightNo, SingletonObject.DUMMY_TOKEN)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // On success the dialog is shown, the button is locked and the topics are
                        // resubscribed, using the number with its spaces removed.
                        showAlertDialog()
                        disableButton()
                        subScribeFlight(flightNo.replace(" ", ""))
                    }, {

                        // A failed add removes the device from this flight's topics, so the device
                        // does not receive messages for a flight that was not added.
                        unSubScribeFlight(flightNo.replace(" ", ""))
                    })
            }
        }
        // The button starts locked, so no add can be posted before checkMyFlight knows whether the
        // flight is already in the list.
        disableButton()

        // Both requests are asynchronous, and their responses can arrive in either order; see
        // disableFromStatus.
        getFlightDetail()
        checkMyFlight(flightNo)

        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)

        // The language rows and status circles live in the first header view of the drawer, not in
        // the activity layout.
        val headerView = navigationView.getHeaderView(0)
        chLayout = headerView.findViewById(R.id.language_ch_layout)
        ruLayout = headerView.findViewById(R.id.language_ru_layout)
        thLayout = headerView.findViewById(R.id.language_th_layout)
        enLayout = headerView.findViewById(R.id.language_en_layout)
        languageTitle = headerView.findViewById(R.id.txt_change_language_title)
        imgChStatus = headerView.findViewById(R.id.img_ch_status)
        imgRuStatus = headerView.findViewById(R.id.img_ru_status)
        imgThStatus = headerView.findViewById(R.id.img_th_status)
        imgEnStatus = headerView.findViewById(R.id.img_en_status)



        // Each true flag runs its setter in this order. If more than one flag is true, the last
        // setter wins, leaving its labels and active circle.
        if (isCh) {
            setCh()
        }

        if (isRu) {
            setRu()
        }

        if (isTh) {
            setTh()
        }

        if (isEn) {
            setEn()
        }

        // Each language row relabels the screen at once, then rewrites all four flags with apply.
        // apply updates the in-memory values before writing to disk, so the getFlightDetail call
        // that follows already reads the new choice and refetches localized names.
        chLayout.setOnClickListener {
            setCh()

            val editor = sharedPreferences.edit()
            editor.putBoolean("", true)
            editor.putBoolean("", false)
            editor.putBoolean("", false)
            editor.putBoolean("", false)
            editor.apply()

            // The language icon is found by position, so the language menu resource must keep that
            // item at index 1.
            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this@MyFlightStep3Activity, R.drawable.icon_language_ch);
            getFlightDetail()
        }

        ruLayout.setOnClickListener {
            setRu()

            val editor = sharedPreferences.edit()
            editor.putBoolean("", false)
            editor.putBoolean("", true)
            editor.putBoolean("", false)
            editor.putBoolean("", false)
            editor.apply()

            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this@MyFlightStep3Activity, R.drawable.icon_language_rs);
            getFlightDetail()
        }

        thLayout.setOnClickListener {
            setTh()

            val editor = sharedPreferences.edit()
            editor.putBoolean("", false)
            editor.putBoolean("", false)
            editor.putBoolean("", true)
            editor.putBoolean("", false)
            editor.apply()

            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this@MyFlightStep3Activity, R.drawable.icon_language_th);
            getFlightDetail()
        }

        enLayout.setOnClickListener {
            setEn()

            val editor = sharedPreferences.edit()
            editor.putBoolean("", false)
            editor.putBoolean("", false)
            editor.putBoolean("", false)
            editor.putBoolean("", true)
            editor.apply()

            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this@MyFlightStep3Activity, R.drawable.icon_language_en);
            getFlightDetail()
        }

        // The up arrow just finishes this activity and returns to whatever is under it on the back
        // stack.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar_my_flight_step3).setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Takes resources from the context returned by LocaleHelper.setLocale and uses them to set
     * each static label, then marks only its own status circle active. The four setters differ
     * only in the locale argument and in which circle is active, so a new label has to be added to
     * all four.
     */
    private fun setCh() {
        val context = LocaleHelper.setLocale(this@MyFlightStep3Activity, "")
        val resources = context.resources
        languageTitle.text = resources.getString(R.string.change_language)
        findViewById<TextView>(R.id.toolbar_title).text = resources.getString(R.string.my_flight_title2)
        findViewById<TextView>(R.id.textView45).text = resources.getString(R.string.step3_boarding)
        findViewById<TextView>(R.id.textView25).text = resources.getString(R.string.step3_add)
        findViewById<TextView>(R.id.textView252).text = resources.getString(R.string.step3_add)
        findViewById<TextView>(R.id.textView24).text = resources.getString(R.string.not_found)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * Same steps as setCh, with the second circle active.
     */
    private fun setRu() {
        val context = LocaleHelper.setLocale(this@MyFlightStep3Activity, "")
        val resources = context.resources
        languageTitle.text = resources.getString(R.string.change_language)
        findViewById<TextView>(R.id.toolbar_title).text = resources.getString(R.string.my_flight_title2)
        findViewById<TextView>(R.id.textView45).text = resources.getString(R.string.step3_boarding)
        findViewById<TextView>(R.id.textView25).text = resources.getString(R.string.step3_add)
        findViewById<TextView>(R.id.textView252).text = resources.getString(R.string.step3_add)
        findViewById<TextView>(R.id.textView24).text = resources.getString(R.string.not_found)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * Same steps as setCh, with the third circle active.
     */
    private fun setTh() {
        val context = LocaleHelper.setLocale(this@MyFlightStep3Activity, "")
        val resources = context.resources
        languageTitle.text = resources.getString(R.string.change_language)
        findViewById<TextView>(R.id.toolbar_title).text = resources.getString(R.string.my_flight_title2)
        findViewById<TextView>(R.id.textView45).text = resources.getString(R.string.step3_boarding)
        findViewById<TextView>(R.id.textView25).text = resources.getString(R.string.step3_add)
        findViewById<TextView>(R.id.textView252).text = resources.getString(R.string.step3_add)
        findViewById<TextView>(R.id.textView24).text = resources.getString(R.string.not_found)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * Same steps as setCh, with the fourth circle active. With no stored flags, this is the setter
     * that runs.
     */
    private fun setEn() {
        val context = LocaleHelper.setLocale(this@MyFlightStep3Activity, "")
        val resources = context.resources
        languageTitle.text = resources.getString(R.string.change_language)
        findViewById<TextView>(R.id.toolbar_title).text = resources.getString(R.string.my_flight_title2)
        findViewById<TextView>(R.id.textView45).text = resources.getString(R.string.step3_boarding)
        findViewById<TextView>(R.id.textView25).text = resources.getString(R.string.step3_add)
        findViewById<TextView>(R.id.textView252).text = resources.getString(R.string.step3_add)
        findViewById<TextView>(R.id.textView24).text = resources.getString(R.string.not_found)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
    }

    /**
     * Runs after onCreate as well as on every return to this activity, for example from
     * SettingActivity. The labels are reapplied from the stored flags, so on first start the
     * setters run twice.
     */
    override fun onResume() {
        super.onResume()
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)

        val isCh = sharedPreferences.getBoolean("", false)
        val isRu = sharedPreferences.getBoolean("", false)
        val isTh = sharedPreferences.getBoolean("", false)
        val isEn = sharedPreferences.getBoolean("", true)

        if (isCh) {
            setCh()
        }

        if (isRu) {
            setRu()
        }

        if (isTh) {
            setTh()
        }

        if (isEn) {
            setEn()
        }
    }

    /**
     * Keeps the menu for the language handlers and shows the icon for the stored language on item
     * 1. If several flags are true, the last matching branch decides the icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.language, menu)
        this.menu = menu

        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)

        val isCh = sharedPreferences.getBoolean("", false)
        val isRu = sharedPreferences.getBoolean("", false)
        val isTh = sharedPreferences.getBoolean("", false)
        val isEn = sharedPreferences.getBoolean("", true)

        if (isCh) {
            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
        }

        if (isRu) {
            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
        }

        if (isTh) {
            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
        }

        if (isEn) {
            val item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_en -> {
                // The language item toggles the drawer on the right edge instead of opening a
                // screen.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT)
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT)
                }
            }
            R.id.action_setting -> {
                startActivity(Intent(applicationContext, SettingActivity::class.java))
            }
        }
        // Both handled items still fall through to the superclass result, so this method never
        // reports them as consumed itself.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The base context is wrapped by LocaleHelper.onAttach before the activity resolves any
     * resources.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Clears and then resubscribes the bare flight topic plus twelve suffixed topics, built as
     * number, underscore and status word. For "TG123" that is "TG123", "TG123_Remain" and so on up
     * to "TG123_None". The list here must stay the same as in unSubScribeFlight.
     */
    private fun subScribeFlight(flightNo: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo!!)
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_"  + "Remain")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_"+  "Final")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Closed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Check-In")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Open")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Departed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Landed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Confirmed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Delayed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Re-timed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Cancel")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo+ "_" + "None")

        FirebaseMessaging.getInstance().subscribeToTopic(flightNo!!)
        FirebaseMessaging.getInstance().subscribeToTopic(flightNo + "_" + "Remain")
        FirebaseMessaging.getInstance().subscribeToTopic(flightNo + "_" + "Final")
        FirebaseMessaging.getInstance().subscribeToTopic(flightNo + "_" + "Closed")
        FirebaseMessaging.getInstance().subscribeToTopic(flightNo + "_" + "Check-In")
        FirebaseMessaging.getInstance().subscribeToTopic(flightNo + "_" + "Open")
        FirebaseMessaging.getInstance().subscribeToTopic(flightNo + "_" + "Departed")
        FirebaseMessaging.getInstance().subscribeToTopic(flightNo + "_" + "Landed")
        FirebaseMessaging.getInstance().subscribeToTopic(flightNo + "_" + "Confirmed")
        FirebaseMessaging.getInstance().subscribeToTopic(flightNo + "_" + "Delayed")
        FirebaseMessaging.getInstance().subscribeToTopic(flightNo + "_" + "Re-timed")
        FirebaseMessaging.getInstance().subscribeToTopic(flightNo+ "_" + "Cancel")
        FirebaseMessaging.getInstance().subscribeToTopic(flightNo + "_" + "None")
    }

    /**
     * Removes the same thirteen topics that subScribeFlight subscribes. Internal visibility lets
     * other code in the module call it.
     */
    internal fun unSubScribeFlight(flightNo: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo!!)
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Remain")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Final")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Closed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Check-In")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Open")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Departed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Landed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Confirmed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Delayed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "Re-timed")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo+ "_" + "Cancel")
        FirebaseMessaging.getInstance().unsubscribeFromTopic(flightNo + "_" + "None")
    }

    /**
     * Loads the user's saved flights and compares each one with the exact, case-sensitive intent
     * number, spaces included. If the flight is found, the button is locked; otherwise it is
     * unlocked unless a status lock is set. The error callback is empty, so a failed request
     * leaves the button locked, as set in onCreate.
     */
    private fun checkMyFlight(flightNo: String) {
        ApiService.create("application/json;charset=utf-8")
            .myFlight(SingletonObject.DUMMY_UUID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                if(model.data.filter {
                        it.flightNo == flightNo
                }.isNotEmpty())
                {
                    disableButton()
                }
                else if(!disableFromStatus) {
                    enableButton()
                }
            }) {
            }
    }

    internal fun disableButton() {
        addFlightBtn.visibility = View.GONE
        addFlightBtnDisable.visibility = View.VISIBLE
    }

    /**
     * Reverses disableButton, making the real button visible again.
     */
    private fun enableButton() {
        addFlightBtn.visibility = View.VISIBLE
        addFlightBtnDisable.visibility = View.GONE
    }

    /**
     * The flags are read when the request starts, and the response callback then picks the
     * localized fields. Only the first record is used. RxJava routes an exception thrown inside
     * the success block, such as one caused by an empty data list, to the error block, which shows
     * layout2.
     */
    private fun getFlightDetail() {
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val isCh = sharedPreferences.getBoolean("", false)
        val isRu = sharedPreferences.getBoolean("", false)
        val isTh = sharedPreferences.getBoolean("", false)
        val isEn = sharedPreferences.getBoolean("", true)

        ApiService.create("application/x-www-form-urlencoded")
            .searchFlight(flightNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                if (isCh) {
                    txtAirline.text = model.data[0].airlineInfo.nameCh
                    txt49.text = model.data[0].locationCh
                    txt52.text = model.data[0].destinationCh
                }

                if (isRu) {
                    txtAirline.text = model.data[0].airlineInfo.nameRu
                    txt49.text = model.data[0].locationRu
                    txt52.text = model.data[0].destinationRu
                }

                if (isTh) {
                    txtAirline.text = model.data[0].airlineInfo.nameTh
                    txt49.text = model.data[0].locationTh
                    txt52.text = model.data[0].destinationTh
                }

                if (isEn) {
                    txtAirline.text = model.data[0].airlineInfo.nameEn
                    txt49.text = model.data[0].locationEn
                    txt52.text = model.data[0].destinationEn
                }

                // Time precedence: retimed times first, then scheduled times shifted by a delay,
                // and otherwise the scheduled times as given. In every branch, only the last piece
                // of each split date string is shown.
                if (model.data[0].retime != null) {
                    txt50.text = model.data[0].retime.fromDate.split(*charArrayOf()).last()
                    txt53.text = model.data[0].retime.toDate.split(*charArrayOf()).last()
                } else if (model.data[0].delay != null) {
                    val fromOriginal = model.data[0].fromDate.split(*charArrayOf()).last()
                    val toOriginal = model.data[0].toDate.split(*charArrayOf()).last()

                    // The same format is used both to parse the scheduled times and to print the
                    // shifted ones, so output keeps the input layout.
                    val dateFormat = SimpleDateFormat("")
                    val from = dateFormat.parse(fromOriginal)
                    val to = dateFormat.parse(toOriginal)

                    // Shift the scheduled times by the reported delay
                    val fromCal = Calendar.getInstance()
                    fromCal.time = from
                    fromCal.add(Calendar.HOUR, model.data[0].delay.hour.toInt())
                    fromCal.add(Calendar.MINUTE, model.data[0].delay.min.toInt())

                    val toCal = Calendar.getInstance()
                    toCal.time = to
                    toCal.add(Calendar.HOUR, model.data[0].delay.hour.toInt())
                    toCal.add(Calendar.MINUTE, model.data[0].delay.min.toInt())

                    txt50.text = dateFormat.format(fromCal.time)
                    txt53.text = dateFormat.format(toCal.time)

                } else {
                    txt50.text = model.data[0].fromDate.split(*charArrayOf()).last()
                    txt53.text = model.data[0].toDate.split(*charArrayOf()).last()
                }

                // The second time label copies whichever from-time was chosen above, including a
                // retimed or shifted one.
                txt58.text = txt50.text
                txt59.text = model.data[0].flightNo
                txt60.text = model.data[0].terminal
                txt61.text = model.data[0].gate

                // Status is compared case-insensitively with toString() of four FlightStatus
                // values. A match locks the button and sets the flag that stops checkMyFlight from
                // unlocking it.
                if (model.data[0].status.toLowerCase() == FlightStatus.CLOSED.toString().toLowerCase()
                    || model.data[0].status.toLowerCase() == FlightStatus.CANCEL.toString().toLowerCase()
                    || model.data[0].status.toLowerCase() == FlightStatus.DEPARTED.toString().toLowerCase()
                    || model.data[0].status.toLowerCase() == FlightStatus.LANDED.toString().toLowerCase()
                ) {
                    disableButton()
                    disableFromStatus = true
                }
                // Only a type of "departed", in any case, selects the departing icon; any other
                // type gets the arriving icon.
                if (model.data[0].type.toLowerCase() == "departed") {
                    findViewById<ImageView>(R.id.imageView2).setBackgroundResource(R.drawable.icon_departing)
                } else {
                    findViewById<ImageView>(R.id.imageView2).setBackgroundResource(R.drawable.icon_arriving)
                }

                // A new Picasso instance with an OkHttp3 downloader is built on each successful
                // response. The placeholder stays until the logo loads.
                val builder = Picasso.Builder(this).downloader(OkHttp3Downloader(this))
                builder.build()
                    .load(model.data[0].airlineInfo.logoUrl)
                    .placeholder(R.drawable.place_holder_01)
                    .into(imgAboutUrl)

                // Success shows the detail layout and records that the flight was found; the error
                // block below does the opposite.
                layout1.visibility = View.VISIBLE
                layout2.visibility = View.GONE
                isFoundFlight = true
            }, {
                layout2.visibility = View.VISIBLE
                layout1.visibility = View.GONE
                isFoundFlight = false
            })
    }

    /**
     * Builds the confirmation shown after a successful add. The message comes from add_flight in
     * the locale context of the last true flag, and stays empty if no flag is true.
     */
    internal fun showAlertDialog() {
        val ctThis = this@MyFlightStep3Activity
        val mDialog = AlertDialog.Builder(ctThis)
        mDialog.setTitle("")

        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val isCh = sharedPreferences.getBoolean("", false)
        val isRu = sharedPreferences.getBoolean("", false)
        val isTh = sharedPreferences.getBoolean("", false)
        val isEn = sharedPreferences.getBoolean("", true)
        var msg = ""

        if (isCh) {
            val context = LocaleHelper.setLocale(ctThis, "")
            val resources = context.resources
            msg = resources.getString(R.string.add_flight)
        }

        if (isRu) {
            val context = LocaleHelper.setLocale(ctThis, "")
            val resources = context.resources
            msg = resources.getString(R.string.add_flight)
        }

        if (isTh) {
            val context = LocaleHelper.setLocale(ctThis, "")
            val resources = context.resources
            msg = resources.getString(R.string.add_flight)
        }

        if (isEn) {
            val context = LocaleHelper.setLocale(ctThis, "")
            val resources = context.resources
            msg = resources.getString(R.string.add_flight)
        }

        mDialog.setMessage(msg)
        // The empty listener only closes the dialog, since an AlertDialog button dismisses it
        // after the click.
        mDialog.setNeutralButton("") { dialogInterface, i -> }
        val dialog = mDialog.create()
        dialog.show()
    }
}
