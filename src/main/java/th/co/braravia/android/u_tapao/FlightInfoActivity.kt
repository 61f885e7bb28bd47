/*
 * Shows a flight list that is filtered twice: once by the domestic/international tab strip and
 * once by an airline tab strip that is rebuilt from the API for the chosen type. Requests go
 * through ApiService on the io scheduler, and results are applied on the main thread. Picking a
 * type resets the airline strip, reloads flights and refetches airlines. Picking an airline loads
 * only its flights, and a swipe reloads whatever is currently picked. The display language is
 * stored as four boolean flags in the "myPrefs" shared preferences; each fetch reads them again to
 * choose labels and airline names, and the two disposables let each new request cancel the
 * previous one of its kind.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.NavigationView
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import th.co.braravia.android.u_tapao.Adapter.FlightInfoAdapter
import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Helper.LocaleHelper

/**
 * Activity holding both tab strips, the language drawer and the two request subscriptions; every
 * field below is set in onCreate except menu, which is set in onCreateOptionsMenu.
 */
class FlightInfoActivity : AppCompatActivity() {
    private lateinit var tabLayout: TabLayout
    private lateinit var tabLayout2: TabLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var menu: Menu
    private lateinit var chLayout: ConstraintLayout
    private lateinit var ruLayout: ConstraintLayout
    private lateinit var thLayout: ConstraintLayout
    private lateinit var enLayout: ConstraintLayout
    private lateinit var title: TextView
    /**
     * Name of the shared-preferences file that holds the lgCh, lgRu, lgTh and lgEn flags; every
     * read and write in this class uses it.
     */
    private var myPreferences = "myPrefs"
    private lateinit var imgChStatus: ImageView
    private lateinit var imgRuStatus: ImageView
    private lateinit var imgThStatus: ImageView
    private lateinit var imgEnStatus: ImageView
    /**
     * Last airline list for the current type, replaced wholesale by each successful airline fetch
     * in setupAirline.
     */
    private var airlines: MutableList<AirlineModelData> = ArrayList()
    private lateinit var swipeLayout: SwipeRefreshLayout
    /**
     * Handles for the pending airline and flight requests, kept so a newer request or onDestroy
     * can dispose the older one before its callback touches the views.
     */
    private var airlineDisposable: Disposable? = null
    private var flightDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_info_old)
        setSupportActionBar(findViewById(R.id.toolbar_flight_info))
        val actionBar = supportActionBar
        // The non-null assertion relies on setSupportActionBar having just been given the toolbar;
        // the title is blanked because toolbar_title is filled by the setX methods instead.
        actionBar!!.title = ""

        tabLayout = findViewById(R.id.tabLayout)
        tabLayout2 = findViewById(R.id.tabLayout2)
        mRecyclerView = findViewById(R.id.rv_flight_info)
        swipeLayout = findViewById(R.id.swipe_layout)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Changing between domestic and international moves the airline strip back to its
            // first tab, reloads flights for the new type, then rebuilds the airline tabs for that
            // type; tab 0 of tabLayout is treated as domestic everywhere.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabLayout2.getTabAt(0)?.select()
                getFlightInfo(0, tabLayout.getTabAt(0)!!.isSelected)
                setupAirline(tabLayout.getTabAt(0)!!.isSelected)

            }
        })

        // Shared by the airline-tab listener and the swipe listener so a refresh reuses the last
        // airline picked; it starts at 0, the tag of the "all" tab.
        var tagAirline = 0
        tabLayout2.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tag is either 0 for the "all" tab or an airline code set in setupAirline;
                // its string form must parse as an Int, or toInt throws NumberFormatException.
                tagAirline = tab!!.tag.toString().toInt()
                getFlightInfo(tab.tag.toString().toInt(), tabLayout.getTabAt(0)!!.isSelected)
            }
        })

        setupAirline(tabLayout.getTabAt(0)!!.isSelected)

        swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                swipeLayout.isRefreshing = true
                // Position 0 is always the "all" tab added first by setupAirline, so 0 is passed
                // directly; any other position uses the stored airline tag.
                if (tabLayout2.selectedTabPosition == 0) {
                    getFlightInfo(0, tabLayout.getTabAt(0)!!.isSelected)
                } else {
                    getFlightInfo(tagAirline, tabLayout.getTabAt(0)!!.isSelected)
                }

                swipeLayout.isRefreshing = false
            }
        })

        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)
        // The language selectors and their status circles live in the navigation drawer's first
        // header view, not in the activity layout.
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

        // Defaults give English when nothing is stored: lgEn falls back to true and the other
        // three to false.
        val sharedPreferences: SharedPreferences = this.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)
        // The flags are checked in a fixed order, and each setX overwrites the labels of the one
        // before, so if several flags were true the last one checked would decide the display.
        if (lgCh == true) {
            setCh()
        }

        if (lgRu == true) {
            setRu()
        }

        if (lgTh == true) {
            setTh()
        }

        if (lgEn == true) {
            setEn()
        }

        // Choosing a language applies it at once, then stores it as the only true flag and swaps
        // the toolbar language icon. The icon swap needs menu, which onCreateOptionsMenu has to
        // have set first.
        chLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                setCh()
                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", true)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", false)
                editor.apply()
                val menuItem = menu.getItem(1)
                menuItem.icon = ContextCompat.getDrawable(this@FlightInfoActivity, R.drawable.icon_language_ch)
                // select() on a tab that is already selected goes to the empty onTabReselected, so
                // airline tabs would stay in the old language. The domestic case is refreshed by
                // hand here, while selecting tab 0 from the international tab fires onTabSelected,
                // which calls setupAirline itself.
                val wasSelected = tabLayout.getTabAt(0)!!.isSelected
                tabLayout.getTabAt(0)?.select()
                if (wasSelected) setupAirline(true)
            }
        })

        // Same sequence as the Chinese selector with only lgRu stored as true and the Russian icon
        // shown.
        ruLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                setRu()
                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", true)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", false)
                editor.apply()
                val menuItem = menu.getItem(1)
                menuItem.icon = ContextCompat.getDrawable(this@FlightInfoActivity, R.drawable.icon_language_rs)
                val wasSelected = tabLayout.getTabAt(0)!!.isSelected
                tabLayout.getTabAt(0)?.select()
                if (wasSelected) setupAirline(true)
            }
        })

        // Same sequence with only lgTh stored as true; the domestic tab is reselected so both
        // strips are redrawn in Thai.
        thLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                setTh()
                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", true)
                editor.putBoolean("lgEn", false)
                editor.apply()
                val menuItem = menu.getItem(1)
                menuItem.icon = ContextCompat.getDrawable(this@FlightInfoActivity, R.drawable.icon_language_th)
                val wasSelected = tabLayout.getTabAt(0)!!.isSelected
                tabLayout.getTabAt(0)?.select()
                if (wasSelected) setupAirline(true)
            }
        })

        // Same sequence with only lgEn stored as true, matching the default the readers fall back
        // to when nothing is stored.
        enLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                setEn()
                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", true)
                editor.apply()
                val menuItem = menu.getItem(1)
                menuItem.icon = ContextCompat.getDrawable(this@FlightInfoActivity, R.drawable.icon_language_en)
                val wasSelected = tabLayout.getTabAt(0)!!.isSelected
                tabLayout.getTabAt(0)?.select()
                if (wasSelected) setupAirline(true)
            }
        })

        actionBar.setDisplayHomeAsUpEnabled(true)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_flight_info)

        // Back navigation from the toolbar simply ends this activity.
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

    }

    /**
     * Relabels the drawer title, toolbar title and both type tabs from the resources that
     * LocaleHelper.setLocale returns for "ch", and marks only the Chinese status circle as active.
     * The airline tabs are not touched here; setupAirline relabels those.
     */
    private fun setCh() {
        val resources = LocaleHelper.setLocale(this, "ch").resources
        title.text = resources.getString(R.string.change_language)
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = resources.getString(R.string.flight_info_title)
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        tabLayout.getTabAt(0)?.text = resources.getString(R.string.flight_info_domestic)
        tabLayout.getTabAt(1)?.text = resources.getString(R.string.flight_info_international)
    }

    /**
     * Russian counterpart of setCh: resources come from setLocale with "ru" and only the Russian
     * circle is marked active.
     */
    private fun setRu() {
        val resources = LocaleHelper.setLocale(this, "ru").resources
        title.text = resources.getString(R.string.change_language)
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = resources.getString(R.string.flight_info_title)
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        tabLayout.getTabAt(0)?.text = resources.getString(R.string.flight_info_domestic)
        tabLayout.getTabAt(1)?.text = resources.getString(R.string.flight_info_international)
    }

    /**
     * Thai counterpart of setCh: resources come from setLocale with "th" and only the Thai circle
     * is marked active.
     */
    private fun setTh() {
        val resources = LocaleHelper.setLocale(this, "th").resources
        title.text = resources.getString(R.string.change_language)
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = resources.getString(R.string.flight_info_title)
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        tabLayout.getTabAt(0)?.text = resources.getString(R.string.flight_info_domestic)
        tabLayout.getTabAt(1)?.text = resources.getString(R.string.flight_info_international)
    }

    /**
     * English counterpart of setCh, calling setLocale with an empty code; only the English circle
     * is marked active.
     */
    private fun setEn() {
        val resources = LocaleHelper.setLocale(this, "").resources
        title.text = resources.getString(R.string.change_language)
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = resources.getString(R.string.flight_info_title)
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        tabLayout.getTabAt(0)?.text = resources.getString(R.string.flight_info_domestic)
        tabLayout.getTabAt(1)?.text = resources.getString(R.string.flight_info_international)
    }

    /**
     * Reads the stored flags on every resume and reapplies labels in the same fixed order as
     * onCreate, so the visible text matches whatever is stored at that moment.
     */
    override fun onResume() {
        super.onResume()
        val sharedPreferences: SharedPreferences = this.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)
        if (lgCh == true) {
            setCh()
        }

        if (lgRu == true) {
            setRu()
        }

        if (lgTh == true) {
            setTh()
        }

        if (lgEn == true) {
            setEn()
        }
    }

    /**
     * Keeps the menu for the language click handlers and sets item index 1 to the icon of the
     * stored language; the same later-flag-wins order as onCreate applies.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.language, menu)
        this.menu = menu

        val sharedPreferences: SharedPreferences = this.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)

        if (lgCh == true) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this@FlightInfoActivity, R.drawable.icon_language_ch)
        }
        if (lgRu == true) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this@FlightInfoActivity, R.drawable.icon_language_rs)
        }
        if (lgTh == true) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this@FlightInfoActivity, R.drawable.icon_language_th)
        }
        if (lgEn == true) {
            menu.getItem(1).icon = ContextCompat.getDrawable(this@FlightInfoActivity, R.drawable.icon_language_en)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The language action toggles the drawer on the right edge, and the setting action opens
     * SettingActivity; both then fall through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_en -> {
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT)
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT)
                }
            }
            R.id.action_setting -> {
                startActivity(Intent(this.applicationContext, SettingActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The activity's base context is whatever LocaleHelper.onAttach returns for the incoming one,
     * so it is in place before any resource lookup in onCreate.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * Disposing both requests stops their callbacks from touching views or the adapter after the
     * activity is gone; null means no request was ever made.
     */
    override fun onDestroy() {
        airlineDisposable?.dispose()
        flightDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Rebuilds the airline strip as an "all" tab with tag 0 followed by one tab per airline of the
     * given type. It disposes any earlier airline request first, so a slow response for the other
     * type cannot append tabs to the new strip.
     */
    private fun setupAirline(isDomestic: Boolean) {
        val sharedPreferences: SharedPreferences = this.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)

        // These strings are compared with the type field of the API data exactly, so a type
        // spelled any other way is filtered out.
        val flightType = if (isDomestic) "domestic" else "international"

        // Tabs are cleared before the fetch, so until it returns the strip holds only the "all"
        // tab; on failure it stays that way and the error text is shown in a toast.
        tabLayout2.removeAllTabs()
        airlineDisposable?.dispose()
        if (lgCh == true) {
            val resources = LocaleHelper.setLocale(this, "ch").resources
            tabLayout2.addTab(tabLayout2.newTab().setText(resources.getString(R.string.flight_info_all)).setTag(0))
        }
        if (lgRu == true) {
            val resources = LocaleHelper.setLocale(this, "ru").resources
            tabLayout2.addTab(tabLayout2.newTab().setText(resources.getString(R.string.flight_info_all)).setTag(0))
        }

        if (lgTh == true) {
            val resources = LocaleHelper.setLocale(this, "th").resources
            tabLayout2.addTab(tabLayout2.newTab().setText(resources.getString(R.string.flight_info_all)).setTag(0))
        }
        if (lgEn == true) {
            val resources = LocaleHelper.setLocale(this, "").resources
            tabLayout2.addTab(tabLayout2.newTab().setText(resources.getString(R.string.flight_info_all)).setTag(0))
        }


        // Example: with isDomestic true and an API list of two domestic and one international
        // airline, the strip ends with three tabs: "all" with tag 0, then the two domestic
        // airlines tagged with their codes.
        airlineDisposable = ApiService.create("application/json;charset=utf-8")
                .airLine()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { airline ->
                            airlines = airline.data.filter {
                                // Filtering happens on the client; the airLine call itself carries
                                // no type.
                                it.type == flightType
                            }.toMutableList()
                            // Tabs keep the API order. The name shown is the one for the language
                            // flag read at the start of this call, so a language change after the
                            // request began does not affect these labels.
                            for (airlineData in airlines) {
                                if (lgCh == true) {
                                    tabLayout2.addTab(tabLayout2.newTab().setText(airlineData.nameCh).setTag(airlineData.code))

                                }
                                if (lgRu == true) {
                                    tabLayout2.addTab(tabLayout2.newTab().setText(airlineData.nameRu).setTag(airlineData.code))
                                }
                                if (lgTh == true) {
                                    tabLayout2.addTab(tabLayout2.newTab().setText(airlineData.nameTh).setTag(airlineData.code))
                                }
                                if (lgEn == true) {
                                    tabLayout2.addTab(tabLayout2.newTab().setText(airlineData.nameEn).setTag(airlineData.code))
                                }
                            }
                        },
                        { error ->
                            Toast.makeText(baseContext, error.toString(), Toast.LENGTH_SHORT).show()
                        }
                )
    }

    /**
     * Loads flights for one airline, or for all airlines when name is 0, keeps only those whose
     * airline type matches the chosen tab, and installs a new adapter with the language flags. Any
     * previous flight request is disposed first, so only the latest selection fills the list.
     */
    private fun getFlightInfo(name: Int, isDomestic: Boolean) {
        val sharedPreferences: SharedPreferences = this.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)

        val flightType = if (isDomestic) "domestic" else "international"

        flightDisposable?.dispose()
        // 0 is the tag of the "all" tab. For example, name 0 with isDomestic true calls flight()
        // and keeps only items whose airlineInfo.type is "domestic".
        if (name == 0) {
            flightDisposable = ApiService.create("application/json;charset=utf-8")
                    .flight()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { flight ->
                                val data = flight.data.filter {
                                    it.airlineInfo.type == flightType
                                }.toMutableList()
                                // A new adapter and layout manager are set on every response
                                // instead of updating the old ones; the flags are passed so the
                                // adapter can pick its language.
                                val adapter = FlightInfoAdapter(this@FlightInfoActivity, data, lgCh, lgRu, lgTh, lgEn)
                                mRecyclerView.layoutManager = LinearLayoutManager(this@FlightInfoActivity)
                                mRecyclerView.adapter = adapter
                            },
                            { error ->
                                swipeLayout.isRefreshing = false
                            }
                    )
        } else {
            // Any other value is sent as the airline parameter of flightAirline, and the result is
            // still filtered by type on the client.
            flightDisposable = ApiService.create("application/json;charset=utf-8")
                    .flightAirline(name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { flight ->
                                val data = flight.data.filter {
                                    it.airlineInfo.type == flightType
                                }.toMutableList()
                                val adapter = FlightInfoAdapter(this@FlightInfoActivity, data, lgCh, lgRu, lgTh, lgEn)
                                mRecyclerView.layoutManager = LinearLayoutManager(this@FlightInfoActivity)
                                mRecyclerView.adapter = adapter
                            },
                            { error ->
                                val emptyList = mutableListOf<FlightModelData>()
                                val adapter = FlightInfoAdapter(this@FlightInfoActivity, emptyList, lgCh, lgRu, lgTh, lgEn)
                                mRecyclerView.layoutManager = LinearLayoutManager(this@FlightInfoActivity)
                                mRecyclerView.adapter = adapter
                                swipeLayout.isRefreshing = false
                            }
                    )
        }
    }
}
