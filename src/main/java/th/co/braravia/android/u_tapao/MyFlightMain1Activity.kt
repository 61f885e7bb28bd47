/*
 * Shows the user's flight list fetched from the API, with pull-to-refresh, swipe-to-delete and a
 * right-side drawer for choosing one of four display languages. The choice is kept as four boolean
 * flags ("lgCh", "lgRu", "lgTh", "lgEn") in the "myPrefs" preferences; onCreate, onResume and
 * onCreateOptionsMenu each read them, with "lgEn" defaulting to true. The setCh, setRu, setTh and
 * setEn methods relabel the header texts and drawer indicators, while getData rebuilds the list
 * adapter with the same flags. Each drawer row click stores one flag as true and the rest as
 * false, swaps the second menu item's icon, and reloads. onDestroy disposes the last request
 * started by getData.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_my_flight_main1.*

import th.co.braravia.android.u_tapao.Adapter.MyFlightAdapter
import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Callback.SwipeToDeleteCallback
import th.co.braravia.android.u_tapao.Helper.LocaleHelper
import th.co.braravia.android.u_tapao.Model.SingletonObject

/**
 * Every lateinit view field is assigned in onCreate, which must therefore run before any click
 * handler, setX method or menu callback reads it.
 */
class MyFlightMain1Activity : AppCompatActivity() {

    private lateinit var scanBoarding: ImageButton
    lateinit var mRecyclerView: RecyclerView
    private lateinit var title: TextView
    private lateinit var imgChStatus: ImageView
    private lateinit var imgRuStatus: ImageView
    private lateinit var imgThStatus: ImageView
    private lateinit var imgEnStatus: ImageView

    private lateinit var chLayout: ConstraintLayout
    private lateinit var ruLayout: ConstraintLayout
    private lateinit var thLayout: ConstraintLayout
    private lateinit var enLayout: ConstraintLayout

    private lateinit var swipeLayout: SwipeRefreshLayout

    /**
     * Subscription of the latest getData request; it is disposed before each new request so an
     * older, slower response cannot replace the newer list, and again in onDestroy.
     */
    private var flightDisposable: Disposable? = null
    /**
     * Swipe helper currently attached to the list, kept so getData can detach it before attaching
     * a new one; otherwise each reload would stack another swipe handler on the same RecyclerView.
     */
    private var swipeTouchHelper: ItemTouchHelper? = null

    /**
     * Set only in onCreateOptionsMenu; the drawer row handlers read it, so a row click before the
     * options menu exists would throw UninitializedPropertyAccessException.
     */
    private lateinit var menu: Menu

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView

    /**
     * Preferences file name used by every read and write of the four language flags in this
     * activity.
     */
    private var myPreferences: String = "myPrefs"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_flight_main1)

        setSupportActionBar(toolbar_my_flight_main1)
        // The action bar title is blanked; the visible heading is toolbar_title, which the setX
        // methods fill.
        supportActionBar!!.title = ""

        // With nothing stored, the defaults give English true and the other three false, so setEn
        // and an English adapter are used on first launch.
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)

        mRecyclerView = findViewById(R.id.rv_my_flight)
        scanBoarding = findViewById(R.id.scanBoardingBtn2)
        swipeLayout = findViewById(R.id.swipe_layout)

        scanBoarding.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val i = Intent(this@MyFlightMain1Activity, MyFlightStep1Activity::class.java)
                startActivity(i)
            }
        })

        // The flags are read again when the refresh fires, not taken from the values captured
        // above, so a language picked in the drawer since onCreate is honoured.
        swipeLayout.setOnRefreshListener {
            val refreshCh = sharedPreferences.getBoolean("lgCh", false)
            val refreshRu = sharedPreferences.getBoolean("lgRu", false)
            val refreshTh = sharedPreferences.getBoolean("lgTh", false)
            val refreshEn = sharedPreferences.getBoolean("lgEn", true)
            swipeLayout.isRefreshing =  true
            getData(refreshCh, refreshRu, refreshTh, refreshEn)
        }

        // First load uses the flags read at creation; the spinner is not shown for this call, but
        // getData still clears it when the request ends.
        getData(lgCh, lgRu, lgTh, lgEn)

        //Drawer setup
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)
        // The language rows, title and status images sit in the navigation view's first header,
        // not in the activity layout, so they are looked up on that header view.
        val headerView = navigationView.getHeaderView(0)

        chLayout = headerView.findViewById(R.id.language_ch_layout)
        ruLayout = headerView.findViewById(R.id.language_ru_layout)
        thLayout = headerView.findViewById(R.id.language_th_layout)
        enLayout = headerView.findViewById(R.id.language_en_layout)

        title = headerView.findViewById(R.id.txt_change_language_title)
        imgChStatus = headerView.findViewById(R.id.img_ch_status)
        imgRuStatus = headerView.findViewById(R.id.img_ru_status)
        imgThStatus = headerView.findViewById(R.id.img_th_status)
        imgEnStatus = headerView.findViewById(R.id.img_en_status)

        // Each matching setX overwrites the same views, so if several flags were true the last one
        // checked wins; for example, lgTh and lgEn both true end with setEn's labels.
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

        // The "ch" row relabels first, then stores it as the only true flag, updates the menu icon
        // and reloads the list with matching flags.
        chLayout.setOnClickListener() {
            setCh()
            val editor = sharedPreferences.edit()
            editor.putBoolean("lgCh",true)
            editor.putBoolean("lgRu",false)
            editor.putBoolean("lgTh",false)
            editor.putBoolean("lgEn",false)
            // apply() saves asynchronously, but getData gets the flags as arguments, so the reload
            // does not wait on the write.
            editor.apply()
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
            getData(true, false, false, false)
        }

        // Same sequence as the "ch" row, with "lgRu" as the only true flag.
        ruLayout.setOnClickListener() {
            setRu()
            val editor = sharedPreferences.edit()
            editor.putBoolean("lgCh",false)
            editor.putBoolean("lgRu",true)
            editor.putBoolean("lgTh",false)
            editor.putBoolean("lgEn",false)
            editor.apply()
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
            getData(false, true, false, false)
        }

        // Same sequence as the "ch" row, with "lgTh" as the only true flag.
        thLayout.setOnClickListener() {
            setTh()
            val editor = sharedPreferences.edit()
            editor.putBoolean("lgCh",false)
            editor.putBoolean("lgRu",false)
            editor.putBoolean("lgTh",true)
            editor.putBoolean("lgEn",false)
            editor.apply()
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
            getData(false, false, true, false)
        }

        // Same sequence as the "ch" row, with "lgEn" as the only true flag.
        enLayout.setOnClickListener() {
            setEn()
            val editor = sharedPreferences.edit()
            editor.putBoolean("lgCh",false)
            editor.putBoolean("lgRu",false)
            editor.putBoolean("lgTh",false)
            editor.putBoolean("lgEn",true)
            editor.apply()
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
            getData(false, false, false, true)
        }

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The up arrow finishes this activity rather than navigating to a declared parent.
        toolbar_my_flight_main1.setNavigationOnClickListener(View.OnClickListener {
            finish()
        })
    }

    /**
     * Requests flights for SingletonObject.DUMMY_UUID on the IO scheduler and handles the result
     * on the main thread. Each success builds a new adapter, layout manager and swipe helper; the
     * four flags go to the adapter unchanged. A failure only stops the refresh spinner, so the
     * previously shown list stays.
     */
    private fun getData (lgCh: Boolean, lgRu: Boolean, lgTh: Boolean, lgEn: Boolean) {
        // A new service instance is created on every call, with a JSON UTF-8 content type.
        val service = ApiService.create("application/json;charset=utf-8")
        // Cancels any request still pending so only the newest response reaches the views.
        flightDisposable?.dispose()
        flightDisposable = service.myFlight(SingletonObject.DUMMY_UUID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    swipeLayout.isRefreshing = false
                    // toMutableList copies the response data into a fresh mutable list, so rows
                    // removed by swiping change only this copy.
                    val adapter = MyFlightAdapter(this.applicationContext, it.data.toMutableList(), lgCh, lgRu, lgTh, lgEn)
                    mRecyclerView.layoutManager = LinearLayoutManager(this.applicationContext)
                    mRecyclerView.adapter = adapter

                    // Swipe function for (delete)
                    val swipeHandler = object : SwipeToDeleteCallback(this.applicationContext!!) {
                        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                            // The swiped row's current adapter position goes to adapter.removeAt;
                            // this handler makes no API call, so the removal is local to the
                            // displayed list.
                            adapter.removeAt(viewHolder.adapterPosition)
                        }
                    }
                    val itemTouchHelper = ItemTouchHelper(swipeHandler)
                    // On the first load swipeTouchHelper is still null and the safe call does
                    // nothing; on later loads it detaches the old helper from the list.
                    swipeTouchHelper?.attachToRecyclerView(null)
                    swipeTouchHelper = itemTouchHelper
                    itemTouchHelper.attachToRecyclerView(mRecyclerView)
                }, {
                    // The error path also clears the refresh indicator.
                    swipeLayout.isRefreshing = false
                })
    }

    /**
     * LocaleHelper.setLocale returns a context whose resources supply the strings, so the header
     * texts change in place without recreating the activity; the "ch" indicator is then marked
     * active and the other three inactive.
     */
    private fun setCh () {
        val context: Context = LocaleHelper.setLocale(this, "ch")
        val resources = context.resources
        title.text = resources.getString(R.string.change_language)
        toolbar_title.text = resources.getString(R.string.my_flight_title2
        )
        this.textView64.text = resources.getString(R.string.my_flight_head_date)
        this.textView65.text = resources.getString(R.string.flight_info_column_name)
        this.textView66.text = resources.getString(R.string.my_flight_head_status)
        this.textView63.text = resources.getString(R.string.scan_boarding)
        this.imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        this.imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        this.imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        this.imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * Same relabelling as setCh using "ru"; only the "ru" indicator is marked active.
     */
    private fun setRu () {
        val context: Context = LocaleHelper.setLocale(this, "ru")
        val resources = context.resources
        title.text = resources.getString(R.string.change_language)
        toolbar_title.text = resources.getString(R.string.my_flight_title2)
        this.textView64.text = resources.getString(R.string.my_flight_head_date)
        this.textView65.text = resources.getString(R.string.flight_info_column_name)
        this.textView66.text = resources.getString(R.string.my_flight_head_status)
        this.textView63.text = resources.getString(R.string.scan_boarding)
        this.imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        this.imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        this.imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        this.imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * Same relabelling as setCh using "th"; only the "th" indicator is marked active.
     */
    private fun setTh () {
        val context: Context = LocaleHelper.setLocale(this, "th")
        val resources = context.resources
        title.text = resources.getString(R.string.change_language)
        toolbar_title.text = resources.getString(R.string.my_flight_title2)
        this.textView64.text = resources.getString(R.string.my_flight_head_date)
        this.textView65.text = resources.getString(R.string.flight_info_column_name)
        this.textView66.text = resources.getString(R.string.my_flight_head_status)
        this.textView63.text = resources.getString(R.string.scan_boarding)
        this.imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        this.imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        this.imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        this.imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * Same relabelling as setCh; only the "en" indicator is marked active.
     */
    private fun setEn () {
        val context: Context = LocaleHelper.setLocale(this, "")
        val resources = context.resources
        title.text = resources.getString(R.string.change_language)
        toolbar_title.text = resources.getString(R.string.my_flight_title2)
        this.textView64.text = resources.getString(R.string.my_flight_head_date)
        this.textView65.text = resources.getString(R.string.flight_info_column_name)
        this.textView66.text = resources.getString(R.string.my_flight_head_status)
        this.textView63.text = resources.getString(R.string.scan_boarding)
        this.imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        this.imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        this.imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        this.imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
    }

    /**
     * Reapplies labels from the stored flags, for example after returning from another activity,
     * but does not fetch data again. On a fresh start the labels are applied twice, once in
     * onCreate and once here.
     */
    override fun onResume() {
        super.onResume()
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)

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
     * Disposing before the superclass call keeps a late response from touching the list or spinner
     * after the activity is gone.
     */
    override fun onDestroy() {
        flightDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Keeps the menu for the drawer handlers and sets the second item's icon to match the stored
     * language; the language menu must contain at least two items or getItem(1) throws.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.language, menu)
        this.menu = menu
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)
        if (lgCh) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
        }
        if (lgRu) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
        }
        if (lgTh) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
        }
        if (lgEn) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Settings opens SettingActivity, and action_en toggles the right-side drawer. Every item,
     * handled or not, is still passed to the superclass, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_setting -> {
                val i = Intent(applicationContext, SettingActivity::class.java)
                startActivity(i)
            }
            R.id.action_en -> {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT)
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The context returned by LocaleHelper.onAttach becomes the activity's base, so the activity's
     * own resources come from it from the start.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
}
