/*
 * Screen where the user types a flight number, checks it against the server and, on a match, opens
 * the next step with that number. A language drawer in the navigation header and a flag icon in
 * the options menu both follow one language choice, stored as four boolean flags in the "myPrefs"
 * shared preferences. onCreate, onResume, onCreateOptionsMenu and showAlertDialog each read those
 * flags, and the set* methods relabel the drawer and toolbar titles and mark the active language
 * circle. The search runs as an RxJava call held in a CompositeDisposable that is cleared in
 * onDestroy, and the menu field is assigned only in onCreateOptionsMenu, which the drawer click
 * handlers rely on.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Dao.SearchFlightDao
import th.co.braravia.android.u_tapao.Database.AppDatabase
import th.co.braravia.android.u_tapao.Helper.LocaleHelper

class MyFlightStep2FlightNoActivity : AppCompatActivity() {

    /**
     * Source of the flight number, read both when the search is sent and again when a successful
     * response arrives.
     */
    internal lateinit var searchView: EditText
    private var searchFlightDao: SearchFlightDao? = null
    private var mRecyclerView: RecyclerView? = null
    private var db: AppDatabase? = null
    private lateinit var nav1: TextView
    private lateinit var nav2: TextView
    private lateinit var nav3: TextView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var chLayout: ConstraintLayout
    private lateinit var ruLayout: ConstraintLayout
    private lateinit var thLayout: ConstraintLayout
    private lateinit var enLayout: ConstraintLayout
    private lateinit var title: TextView
    private lateinit var imgChStatus: ImageView
    private lateinit var imgRuStatus: ImageView
    private lateinit var imgThStatus: ImageView
    private lateinit var imgEnStatus: ImageView
    /**
     * Set in onCreateOptionsMenu; the language click handlers change its item at index 1, so it
     * must be assigned before any of them runs.
     */
    private lateinit var menu: Menu
    /**
     * Shared preferences file name holding the keys lgCh, lgRu, lgTh and lgEn; the click handlers
     * write all four so that one is true and the rest false.
     */
    private var myPreferences = "myPrefs"
    /**
     * Collects the search subscriptions so onDestroy can drop any still pending and stop their
     * callbacks from touching a finished activity.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_flight_step2_flight_no)

        val myToolbar = findViewById<Toolbar>(R.id.toolbar_my_flight_step2_flight)
        setSupportActionBar(myToolbar)
        val actionBar = supportActionBar
        // The visible title comes from the toolbar_title TextView that the set* methods fill, so
        // the default action bar title is blanked.
        actionBar!!.title = ""

        mRecyclerView = findViewById(R.id.rv_step2_search_flight)

        nav1 = findViewById(R.id.nav1)
        nav2 = findViewById(R.id.nav2)
        nav3 = findViewById(R.id.nav3)

        // Raises the nav views above their siblings so they draw on top of overlapping views in
        // the layout.
        nav1.bringToFront()
        nav2.bringToFront()
        nav3.bringToFront()

        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)

        searchView = findViewById(R.id.searchView_flightNo)
        // The language rows, title and status circles are inside the first header view of the
        // navigation drawer, not in the activity layout.
        val header = navigationView.getHeaderView(0)

        chLayout = header.findViewById(R.id.language_ch_layout)
        ruLayout = header.findViewById(R.id.language_ru_layout)
        thLayout = header.findViewById(R.id.language_th_layout)
        enLayout = header.findViewById(R.id.language_en_layout)

        title = header.findViewById(R.id.txt_change_language_title)

        imgChStatus = header.findViewById(R.id.img_ch_status)
        imgRuStatus = header.findViewById(R.id.img_ru_status)
        imgThStatus = header.findViewById(R.id.img_th_status)
        imgEnStatus = header.findViewById(R.id.img_en_status)

        // Mode 0 is private mode; every method here opens the same file by this name.
        val prefs = getSharedPreferences(myPreferences, 0)

        // Defaults give English when nothing has been saved yet: lgEn defaults to true, the others
        // to false.
        var lgCh = prefs.getBoolean("lgCh", false)
        var lgRu = prefs.getBoolean("lgRu", false)
        var lgTh = prefs.getBoolean("lgTh", false)
        var lgEn = prefs.getBoolean("lgEn", true)

        // Checks run in order, so if several flags were true the last matching setter wins; with
        // lgCh and lgEn both true the screen ends in English.
        if (lgCh) setCh()
        if (lgRu) setRu()
        if (lgTh) setTh()
        if (lgEn) setEn()

        // Each language row follows the same sequence: relabel the views, save the choice, then
        // swap the flag icon in the options menu.
        chLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                setCh()

                // Writing all four keys, not just the chosen one, keeps a single flag true for the
                // if-chains in the other methods.
                val editor = prefs.edit()
                editor.putBoolean("lgCh", true)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", false)
                editor.apply()

                // Item 1 of the inflated language menu carries the flag icon; the same index is
                // used in onCreateOptionsMenu.
                val flagCh = menu.getItem(1)
                flagCh.icon = ContextCompat.getDrawable(this@MyFlightStep2FlightNoActivity, R.drawable.icon_language_ch)
            }
        })

        ruLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                setRu()

                val editor = prefs.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", true)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", false)
                editor.apply()

                val flagCh = menu.getItem(1)
                flagCh.icon = ContextCompat.getDrawable(this@MyFlightStep2FlightNoActivity, R.drawable.icon_language_rs)
            }
        })

        thLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                setTh()

                val editor = prefs.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", true)
                editor.putBoolean("lgEn", false)
                editor.apply()

                val flagCh = menu.getItem(1)
                flagCh.icon = ContextCompat.getDrawable(this@MyFlightStep2FlightNoActivity, R.drawable.icon_language_th)
            }
        })

        enLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                setEn()

                val editor = prefs.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", true)
                editor.apply()

                val flagCh = menu.getItem(1)
                flagCh.icon = ContextCompat.getDrawable(this@MyFlightStep2FlightNoActivity, R.drawable.icon_language_en)
            }
        })

        // The search fires only from the keyboard action, not on each keystroke.
        searchView.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Builds a client that sends form-encoded requests; a new one is created for
                    // each search.
                    val apiService = ApiService.create("application/x-www-form-urlencoded")
                    // The request runs on the io scheduler and the result is delivered on the main
                    // thread, so the callbacks can start activities and show dialogs.
                    disposables.add(apiService.searchFlight(searchView.text.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { t ->
                            if (t.status) {
                                // A response with status true counts as a found flight; the number
                                // passed on is the field's text at the moment the response
                                // arrives.
                                val intent = Intent(this@MyFlightStep2FlightNoActivity, MyFlightStep3Activity::class.java)
                                intent.putExtra("flightNo", searchView.text.toString())
                                startActivity(intent)
                            }else{
                                // Both a false status and a network or parse error lead to the
                                // same not-found dialog.
                                showAlertDialog()
                            }
                        }, Consumer { t:Throwable ->
                            showAlertDialog()
                        }))
                    // Returning true consumes the Done action; other actions return false so
                    // default handling goes on.
                    return true
                }
                return false
            }
        })

        // Shows the up arrow; the toolbar listener below closes this screen instead of navigating
        // to a parent.
        actionBar.setDisplayHomeAsUpEnabled(true)
        var b = findViewById<Toolbar>(R.id.toolbar_my_flight_step2_flight)
        b.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
    }

    /**
     * Resolves strings through the context LocaleHelper returns for the chosen language, so only
     * these two labels change, not the rest of the loaded layout.
     */
    private fun setCh() {
        var context: Context? = LocaleHelper.setLocale(this, "ch")
        var resources: Resources? = context!!.getResources()

        title.text = resources!!.getString(R.string.change_language)

        var t = findViewById<TextView>(R.id.toolbar_title)
        t.text = resources!!.getString(R.string.my_flight_title)

        // Exactly one circle gets the active shape and the other three get the inactive one;
        // setRu, setTh and setEn repeat this with their own circle active.
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    private fun setRu() {
        var context: Context? = LocaleHelper.setLocale(this, "ru")
        var resources: Resources? = context!!.getResources()

        title.text = resources!!.getString(R.string.change_language)

        var t = findViewById<TextView>(R.id.toolbar_title)
        t.text = resources!!.getString(R.string.my_flight_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    private fun setTh() {
        var context: Context? = LocaleHelper.setLocale(this, "th")
        var resources: Resources? = context!!.getResources()

        title.text = resources!!.getString(R.string.change_language)

        var t = findViewById<TextView>(R.id.toolbar_title)
        t.text = resources!!.getString(R.string.my_flight_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * English counterpart of setCh; it passes its own language code to LocaleHelper, then relabels
     * the same two views and marks the English circle active.
     */
    private fun setEn() {
        var context: Context? = LocaleHelper.setLocale(this, "")
        var resources: Resources? = context!!.getResources()

        title.text = resources!!.getString(R.string.change_language)

        var t = findViewById<TextView>(R.id.toolbar_title)
        t.text = resources!!.getString(R.string.my_flight_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
    }

    /**
     * Reapplies the stored language each time the screen comes to the front, so a choice saved
     * while it was paused is shown on return.
     */
    override fun onResume() {
        super.onResume()

        val prefs = getSharedPreferences(myPreferences, 0)

        var lgCh = prefs.getBoolean("lgCh", false)
        var lgRu = prefs.getBoolean("lgRu", false)
        var lgTh = prefs.getBoolean("lgTh", false)
        var lgEn = prefs.getBoolean("lgEn", true)

        // Same order as in onCreate: a later true flag overrides an earlier one.
        if (lgCh) {
            setCh()
        }

        if (lgRu) {
            setRu()
        }

        if (lgTh) {
            setTh()
        }

        if (lgEn) {
            setEn()
        }
    }

    /**
     * Inflates the language menu, keeps a reference for the drawer handlers and sets the flag icon
     * at index 1 from the stored choice.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.language, menu)
        this.menu = menu

        val prefs = getSharedPreferences(myPreferences, 0)

        var lgCh = prefs.getBoolean("lgCh", false)
        var lgRu = prefs.getBoolean("lgRu", false)
        var lgTh = prefs.getBoolean("lgTh", false)
        var lgEn = prefs.getBoolean("lgEn", true)

        // If several flags are true, each block replaces the icon in turn and the English check,
        // being last, decides.
        if (lgCh) {
            var flagCh = menu.getItem(1)
            flagCh.icon = ContextCompat.getDrawable(this@MyFlightStep2FlightNoActivity, R.drawable.icon_language_ch)
        }

        if (lgRu) {
            var flagCh = menu.getItem(1)
            flagCh.icon = ContextCompat.getDrawable(this@MyFlightStep2FlightNoActivity, R.drawable.icon_language_rs)

        }

        if (lgTh) {
            var flagCh = menu.getItem(1)
            flagCh.icon = ContextCompat.getDrawable(this@MyFlightStep2FlightNoActivity, R.drawable.icon_language_th)

        }

        if (lgEn) {
            var flagCh = menu.getItem(1)
            flagCh.icon = ContextCompat.getDrawable(this@MyFlightStep2FlightNoActivity, R.drawable.icon_language_en)
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The settings item opens SettingActivity; the language item toggles the drawer docked on the
     * right edge instead of switching the language directly.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_setting -> {
                val intent = Intent(applicationContext, SettingActivity::class.java)
                startActivity(intent)
            }

            R.id.action_en -> {
                // Toggle the language drawer
                if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                    drawerLayout.closeDrawer(Gravity.RIGHT)
                }else{
                    drawerLayout.openDrawer(Gravity.RIGHT)
                }
            }
        }

        // Both handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs before onCreate, so the base context passed through LocaleHelper.onAttach is already in
     * place when the layout is inflated.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Shows the not-found message in the stored language; it is called from both the status-false
     * and the error path of the search.
     */
    fun showAlertDialog(){
        val builder: AlertDialog.Builder
        builder = AlertDialog.Builder(this)

        // The title is left empty so only the message text is shown.
        builder!!.setTitle("")

        val prefs = getSharedPreferences(myPreferences, 0)

        var lgCh = prefs.getBoolean("lgCh", false)
        var lgRu = prefs.getBoolean("lgRu", false)
        var lgTh = prefs.getBoolean("lgTh", false)
        var lgEn = prefs.getBoolean("lgEn", true)

        // Stays empty only if all four flags are false, which the defaults and click handlers
        // above avoid.
        var dialogMsg:String = ""

        // Each branch resolves not_found through a locale-specific context; with more than one
        // flag true the last branch, English, sets the final message.
        if (lgCh) {
            var context: Context? = LocaleHelper.setLocale(this, "ch")
            var resources: Resources? = context!!.getResources()
            dialogMsg = resources!!.getString(R.string.not_found)
        }

        if (lgRu) {
            var context: Context? = LocaleHelper.setLocale(this, "ru")
            var resources: Resources? = context!!.getResources()
            dialogMsg = resources!!.getString(R.string.not_found)
        }

        if (lgTh) {
            var context: Context? = LocaleHelper.setLocale(this, "th")
            var resources: Resources? = context!!.getResources()
            dialogMsg = resources!!.getString(R.string.not_found)
        }

        if (lgEn) {
            var context: Context? = LocaleHelper.setLocale(this, "en")
            var resources: Resources? = context!!.getResources()
            dialogMsg = resources!!.getString(R.string.not_found)
        }

        builder!!.setMessage(dialogMsg)


        // The neutral button has an empty handler, so pressing it just closes the dialog.
        builder.setNeutralButton("Ok") { dialog, which -> }

        val dialog = builder.create()
        // The dialog is attached to this activity, which stays on this screen, so the user can
        // edit the number and search again.
        dialog.show()
    }
}
