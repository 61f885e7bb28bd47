/*
 * Shows one guild's content list in a RecyclerView, chosen by the integer "guildNo" intent extra,
 * and lets the user switch among four languages from the navigation drawer header. The chosen
 * language is stored in the "myPrefs" SharedPreferences as four booleans. onCreate, onResume and
 * onCreateOptionsMenu read these flags to set labels, drawer marks and the toolbar menu icon. Each
 * drawer click rewrites all four flags, restyles the screen and calls fetchData again.
 * attachBaseContext wraps the base context through LocaleHelper.onAttach before onCreate runs, and
 * onDestroy disposes every subscription fetchData has opened.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import th.co.braravia.android.u_tapao.Adapter.GuildAdapter
import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Helper.LocaleHelper

class GuildActivity : AppCompatActivity() {

    /**
     * Selects both the API call in fetchData and the toolbar string in the four language setters.
     * It stays 0 when the "guildNo" extra is absent, and 0 or any value outside 1..6 matches no
     * branch: fetchData shows a toast and the setters leave the toolbar title alone.
     */
    private var guildNo = 0

    /**
     * Drawer header label that every language setter rewrites, so it must be bound before any
     * setter runs.
     */
    private lateinit var title : TextView
    /**
     * Toolbar heading, first filled from the "title" extra. The setters look up the same id again
     * with findViewById rather than using this field.
     */
    private lateinit var titleX : TextView

    /**
     * Assigned only in onCreateOptionsMenu. The drawer click handlers read menu.getItem(1), so
     * they need the options menu to have been created first.
     */
    private lateinit var menu: Menu

    /**
     * Screen width in pixels, captured once in onCreate and handed to every GuildAdapter built in
     * fetchData.
     */
    private var width = 0

    private lateinit var mRecyclerView: RecyclerView

    private lateinit var imgChStatus : ImageView
    private lateinit var imgRuStatus : ImageView
    private lateinit var imgThStatus : ImageView
    private lateinit var imgEnStatus : ImageView
    private lateinit var chLayout : ConstraintLayout
    private lateinit var ruLayout : ConstraintLayout
    private lateinit var thLayout : ConstraintLayout
    private lateinit var enLayout : ConstraintLayout
    private lateinit var navigationView: NavigationView
    private lateinit var drawerLayout: DrawerLayout

    /**
     * Preference file name shared by onCreate, onResume and onCreateOptionsMenu. All three read
     * the keys lgCh, lgRu, lgTh and lgEn from it.
     */
    private val myPreferences = "myPrefs"

    /**
     * Collects every subscription made by fetchData so that onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every findViewById below, or those lookups find no views.
        setContentView(R.layout.activity_guild)
        
        val myToolbar = findViewById<View>(R.id.toolbar_guild) as Toolbar
        setSupportActionBar(myToolbar)
        // Blanks the built-in action bar title so only the custom toolbar_title TextView shows a
        // heading.
        supportActionBar!!.title = ""
        mRecyclerView = findViewById<View>(R.id.rv_guild) as RecyclerView

        titleX = findViewById<View>(R.id.toolbar_title) as TextView
        // Initial heading from the intent. For guild numbers 1..6 it is overwritten moments later
        // by whichever language setter runs below.
        titleX.text = intent.getStringExtra("title")

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        width = metrics.widthPixels

        // Read before fetchData and before the setter calls below, because both branch on it.
        guildNo = intent.getIntExtra("guildNo", 0)

        // Issued before the drawer is wired up. The success callback touches only mRecyclerView
        // and width, and both are already set at this point.
        fetchData()

        // Navigation Drawer
        drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        navigationView = findViewById<View>(R.id.navigation_view) as NavigationView
        val headerView = navigationView.getHeaderView(0)
        chLayout = headerView.findViewById<View>(R.id.language_ch_layout) as ConstraintLayout
        ruLayout = headerView.findViewById<View>(R.id.language_ru_layout) as ConstraintLayout
        thLayout = headerView.findViewById<View>(R.id.language_th_layout) as ConstraintLayout
        enLayout = headerView.findViewById<View>(R.id.language_en_layout) as ConstraintLayout

        // Bound here, ahead of the setCh/setRu/setTh/setEn calls below, because each of them
        // writes title.text.
        title = headerView.findViewById(R.id.txt_change_language_title)

        imgChStatus = headerView.findViewById(R.id.img_ch_status)
        imgRuStatus = headerView.findViewById(R.id.img_ru_status)
        imgThStatus = headerView.findViewById(R.id.img_th_status)
        imgEnStatus = headerView.findViewById(R.id.img_en_status)

        // Opened once and captured by all four click handlers, which write back into it.
        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)

        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        // On a first run nothing is stored, so only lgEn defaults to true. Example: an empty file
        // gives false, false, false, true, and only setEn runs.
        val lgEn = sharedPreferences.getBoolean("lgEn", true)

        // Each true flag applies its language in turn. The click handlers below always store
        // exactly one true flag, so after any click a single setter runs here.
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

        chLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                setCh()

                // All four flags are written every time, so only the clicked language stays true.
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", true)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", false)
                editor.apply()
                // Item index 1 of the language menu carries the icon of the current language. The
                // other three handlers set their own drawable at the same index.
                menu.getItem(1).icon = ContextCompat.getDrawable(this@GuildActivity, R.drawable.icon_language_ch)

                // Reloads the list after the locale switch. This adds one more subscription to
                // disposables.
                fetchData()
            }
        })

        ruLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // Same sequence as the handler above: apply the locale, store a single true flag,
                // swap the menu icon, then refetch.
                setRu()

                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", true)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", false)
                editor.apply()
                menu.getItem(1).icon = ContextCompat.getDrawable(this@GuildActivity, R.drawable.icon_language_rs)

                fetchData()
            }
        })

        thLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // Same sequence as the other handlers, for the "th" tag.
                setTh()

                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", true)
                editor.putBoolean("lgEn", false)
                editor.apply()
                menu.getItem(1).icon = ContextCompat.getDrawable(this@GuildActivity, R.drawable.icon_language_th)

                fetchData()
            }
        })

        enLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // Same sequence as the other handlers, ending with lgEn as the only true flag.
                setEn()

                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", true)
                editor.apply()
                menu.getItem(1).icon = ContextCompat.getDrawable(this@GuildActivity, R.drawable.icon_language_en)

                fetchData()
            }
        })

        // Shows the up arrow. The listener on the next line makes a tap on it close this screen
        // instead of navigating to a parent.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        myToolbar.setNavigationOnClickListener { finish() }

    }

    /**
     * Each call subscribes anew and keeps the Disposable until onDestroy, so a response is applied
     * whenever it arrives before then. The last one to land replaces the adapter. With an empty "data" list, data[0]
     * throws inside the success lambda. RxJava 2 routes that to the error lambda, so the user sees
     * a toast instead of a crash.
     */
    private fun fetchData() {
        // Each numbered branch differs only in the ApiService endpoint it calls. The response
        // handling is identical in all six.
        when (guildNo) {
            1 -> {
                // Each branch creates a fresh service with a JSON content type, then runs the
                // request on the io scheduler and delivers the result on the main thread, where
                // touching views is allowed.
                disposables.add(ApiService.create(("application/json;charset=utf-8"))
                    .guildTransit()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ model ->
                        val sectionModel = model.data[0]
                        // Only the first section's contents are shown. Any further entries in
                        // model.data are ignored.
                        val mAdapter = GuildAdapter(applicationContext, sectionModel.contents, width)
                        // A new LinearLayoutManager is set on every response together with the new
                        // adapter, replacing whatever the previous fetch had installed.
                        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
                        mRecyclerView.adapter = mAdapter
                    }, { e -> Toast.makeText(baseContext, e.toString(), Toast.LENGTH_SHORT).show() }))
            }
            2 -> {
                disposables.add(ApiService.create(("application/json;charset=utf-8"))
                    .guildDeparting()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ model ->
                        val sectionModel = model.data[0]
                        val mAdapter = GuildAdapter(applicationContext, sectionModel.contents, width)
                        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
                        mRecyclerView.adapter = mAdapter
                    }, { e -> Toast.makeText(baseContext, e.toString(), Toast.LENGTH_SHORT).show() }))
            }
            3 -> {
                disposables.add(ApiService.create(("application/json;charset=utf-8"))
                    .guildArriving()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ model ->
                        val sectionModel = model.data[0]
                        val mAdapter = GuildAdapter(applicationContext, sectionModel.contents, width)
                        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
                        mRecyclerView.adapter = mAdapter
                    }, { e -> Toast.makeText(baseContext, e.toString(), Toast.LENGTH_SHORT).show() }))
            }
            4 -> {
                disposables.add(ApiService.create(("application/json;charset=utf-8"))
                    .guildTransport()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ model ->
                        val sectionModel = model.data[0]
                        val mAdapter = GuildAdapter(applicationContext, sectionModel.contents, width)
                        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
                        mRecyclerView.adapter = mAdapter
                    }, { e -> Toast.makeText(baseContext, e.toString(), Toast.LENGTH_SHORT).show() }))
            }
            5 -> {
                disposables.add(ApiService.create(("application/json;charset=utf-8"))
                    .guildAdvisory()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ model ->
                        val sectionModel = model.data[0]
                        val mAdapter = GuildAdapter(applicationContext, sectionModel.contents, width)
                        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
                        mRecyclerView.adapter = mAdapter
                    }, { e -> Toast.makeText(baseContext, e.toString(), Toast.LENGTH_SHORT).show() }))
            }
            6 -> {
                disposables.add(ApiService.create(("application/json;charset=utf-8"))
                    .guildAssistance()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ model ->
                        val sectionModel = model.data[0]
                        val mAdapter = GuildAdapter(applicationContext, sectionModel.contents, width)
                        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
                        mRecyclerView.adapter = mAdapter
                    }, { e -> Toast.makeText(baseContext, e.toString(), Toast.LENGTH_SHORT).show() }))
            }
            else -> {
                // Reached when guildNo is outside 1..6, including the default 0. No request is
                // made.
                Toast.makeText(baseContext, "Error to get intent", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Retitles the drawer header and the toolbar from the Context that LocaleHelper returns for
     * "ch", then marks only the first status circle active.
     */
    private fun setCh () {

        // Strings are read from the returned context's resources rather than this activity's, so
        // they follow the locale LocaleHelper applied.
        val context = LocaleHelper.setLocale(this, "ch")
        val resources = context.resources

        title.text = resources.getString(R.string.change_language)

        // There is no else branch: a guildNo outside 1..6 leaves the toolbar text as it was.
        when (guildNo) {
            1 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_1)
            }
            2 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_2)
            }
            3 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_3)
            }
            4 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_4)
            }
            5 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_5)
            }
            6 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_6)
            }
        }

        // Exactly one of the four circles gets the active shape, so a stale mark from an earlier
        // language is cleared.
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)

    }

    /**
     * Same steps as setCh with the "ru" tag. Only the active circle differs.
     */
    private fun setRu () {

        val context = LocaleHelper.setLocale(this, "ru")
        val resources = context.resources

        title.text = resources.getString(R.string.change_language)

        when (guildNo) {
            1 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_1)
            }
            2 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_2)
            }
            3 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_3)
            }
            4 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_4)
            }
            5 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_5)
            }
            6 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_6)
            }
        }

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)

    }

    /**
     * Same steps as setCh with the "th" tag. The third circle becomes active.
     */
    private fun setTh () {

        val context = LocaleHelper.setLocale(this, "th")
        val resources = context.resources

        title.text = resources.getString(R.string.change_language)

        when (guildNo) {
            1 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_1)
            }
            2 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_2)
            }
            3 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_3)
            }
            4 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_4)
            }
            5 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_5)
            }
            6 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_6)
            }
        }

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)

    }

    /**
     * Same steps as setCh with its own tag passed to LocaleHelper. The English circle becomes
     * active.
     */
    private fun setEn () {

        val context = LocaleHelper.setLocale(this, "")
        val resources = context.resources

        title.text = resources.getString(R.string.change_language)

        when (guildNo) {
            1 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_1)
            }
            2 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_2)
            }
            3 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_3)
            }
            4 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_4)
            }
            5 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_5)
            }
            6 -> {
                findViewById<TextView>(R.id.toolbar_title)
                    .text = resources.getString(R.string.guild_6)
            }
        }

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)

    }

    /**
     * Reapplies the stored language whenever the screen comes back, for example after
     * SettingActivity closes. On a first launch this repeats the setter call already made in
     * onCreate.
     */
    override fun onResume() {
        super.onResume()

        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)

        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        // Same defaults as onCreate, so an empty preference file again selects only setEn.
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

    // Menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.language, menu)
        // Kept for the drawer click handlers, which change the icon of item 1 after the menu has
        // been built.
        this.menu = menu

        val sharedPreferences = getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        // Read again here because the menu is built separately from onCreate and has to reflect
        // the stored flags on its own.
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)

        // Only the icon at index 1 changes. Each true flag overwrites it in turn, so the last true
        // flag checked decides the icon.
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

        // Returns the superclass result after the language menu has been inflated.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens the settings screen. On return, onResume reapplies whatever language flags are
            // then stored.
            R.id.action_setting -> {
                startActivity(Intent(applicationContext, SettingActivity::class.java))
            }
            // Open Navigation Drawer
            R.id.action_en -> {
                // Toggles the drawer anchored on the right edge: it closes if open and opens
                // otherwise.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT)
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT)
                }
            }
        }
        // Every item, handled or not, also falls through to the superclass, and its return value
        // is what this method returns.
        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so the activity's resources are already localized by
        // LocaleHelper.onAttach when the layout is inflated.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onDestroy() {
        // Disposes all pending requests before the activity goes away, so no late response reaches
        // its views. clear() leaves the container usable.
        disposables.clear()
        super.onDestroy()
    }

}
