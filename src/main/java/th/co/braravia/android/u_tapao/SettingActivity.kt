/*
 * Shows a settings screen with nine switches that turn notification topics on or off, plus a
 * right-side drawer whose header picks one of four UI languages. Booleans stored in the "myPrefs"
 * shared preferences drive it: onCreate reads them into the switches and SettingObject, and each
 * switch or language tap writes its key back. A switch change also calls resetSubscribe, which
 * sends a subscribe or unsubscribe request for the matching topic on an IO thread while a progress
 * dialog shows. onResume and onCreateOptionsMenu re-read the language flags to relabel the texts
 * through LocaleHelper and to choose the toolbar menu icon.
 */
package th.co.braravia.android.u_tapao

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_setting.*

import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Database.AppDatabase
import th.co.braravia.android.u_tapao.Helper.LocaleHelper
import th.co.braravia.android.u_tapao.Model.SettingObject
import th.co.braravia.android.u_tapao.Model.SingletonObject

/**
 * Its base context comes from attachBaseContext, and its labels are set by one of the four set*
 * methods rather than left as the layout gives them.
 */
class SettingActivity : AppCompatActivity() {

    private lateinit var navigationView: NavigationView
    /**
     * Holds the navigation view as its drawer; onOptionsItemSelected opens and closes it from the
     * right edge.
     */
    private lateinit var drawerLayout: DrawerLayout

    private lateinit var groupTitle1: TextView
    private lateinit var groupTitle2: TextView
    /**
     * The "change language" heading sits in the navigation header, not the main layout, yet it is
     * relabelled together with the settings texts.
     */
    private lateinit var title: TextView
    /**
     * Labels beside the switches. The numbering skips 2 to match the switches and the setting_N
     * strings, so there is no txtSetting2.
     */
    private lateinit var txtSetting1: TextView
    private lateinit var txtSetting3: TextView
    private lateinit var txtSetting4: TextView
    private lateinit var txtSetting5: TextView
    private lateinit var txtSetting6: TextView
    private lateinit var txtSetting7: TextView
    private lateinit var txtSetting8: TextView
    private lateinit var txtSetting9: TextView
    private lateinit var txtSetting10: TextView
    private lateinit var txtVersion: TextView
    /**
     * Status dots in the drawer header. Each set* method gives exactly one of the four the active
     * shape and the other three the inactive one.
     */
    private lateinit var imgChStatus: ImageView
    private lateinit var imgRuStatus: ImageView
    private lateinit var imgThStatus: ImageView
    private lateinit var imgEnStatus: ImageView
    /**
     * Tappable rows in the drawer header, one per language, wired to the click handlers in
     * onCreate.
     */
    private lateinit var chLayout: ConstraintLayout
    private lateinit var ruLayout: ConstraintLayout
    private lateinit var thLayout: ConstraintLayout
    private lateinit var enLayout: ConstraintLayout

    /**
     * Switches for settings 1 and 3 to 10. Each maps to prefs key "spN" and to
     * SettingObject.SETTING_N with the same N.
     */
    private lateinit var sw1: Switch
    private lateinit var sw3: Switch
    private lateinit var sw4: Switch
    private lateinit var sw5: Switch
    private lateinit var sw6: Switch
    private lateinit var sw7: Switch
    private lateinit var sw8: Switch
    private lateinit var sw9: Switch
    private lateinit var sw10: Switch

    /**
     * Name of the shared preferences file that onCreate, onResume and onCreateOptionsMenu all read
     * and that the click and switch handlers write.
     */
    private val myPreferences = "myPrefs"
    /**
     * Set only in onCreateOptionsMenu. The language click handlers use it, so the options menu
     * must exist before a drawer row is tapped, or the lateinit access throws.
     */
    private lateinit var menu: Menu
    private lateinit var db: AppDatabase
    /**
     * Collects the dismiss actions added by resetSubscribe. onDestroy clears it, which disposes
     * and so runs each one.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // The built-in title is blanked because the visible title is the separate toolbar_title
        // text, which the set* methods fill in the chosen language.
        setSupportActionBar(toolbar_setting)
        supportActionBar!!.title = ""
        sw1 = findViewById(R.id.switch1)
        sw3 = findViewById(R.id.switch3)
        sw4 = findViewById(R.id.switch4)
        sw5 = findViewById(R.id.switch5)
        sw6 = findViewById(R.id.switch6)
        sw7 = findViewById(R.id.switch7)
        sw8 = findViewById(R.id.switch8)
        sw9 = findViewById(R.id.switch9)
        sw10 = findViewById(R.id.switch10)
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)
        groupTitle1 = findViewById(R.id.textView33)
        groupTitle2 = findViewById(R.id.textView34)
        txtSetting1 = findViewById(R.id.textView39)
        txtSetting3 = findViewById(R.id.textView41)
        txtSetting4 = findViewById(R.id.textView42)
        txtSetting5 = findViewById(R.id.textView43)
        txtSetting6 = findViewById(R.id.textView436)
        txtSetting7 = findViewById(R.id.textView437)
        txtSetting8 = findViewById(R.id.textView418)
        txtSetting9 = findViewById(R.id.textView419)
        txtSetting10 = findViewById(R.id.textView4110)
        txtVersion = findViewById(R.id.txt_version)
        // The language rows, dots and heading live in the navigation view's first header view, so
        // they are looked up on that header rather than on the activity.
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
        val prefs = this.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        // Every notification setting defaults to true when its key has never been written, so a
        // fresh install starts with all topics on.
        val sp1 = prefs.getBoolean("sp1", true)
        // sp2 has no switch on this screen, so SETTING_2 only mirrors whatever is stored under
        // "sp2".
        val sp2 = prefs.getBoolean("sp2", true)
        val sp3 = prefs.getBoolean("sp3", true)
        val sp4 = prefs.getBoolean("sp4", true)
        val sp5 = prefs.getBoolean("sp5", true)
        val sp6 = prefs.getBoolean("sp6", true)
        val sp7 = prefs.getBoolean("sp7", true)
        val sp8 = prefs.getBoolean("sp8", true)
        val sp9 = prefs.getBoolean("sp9", true)
        val sp10 = prefs.getBoolean("sp10", true)
        // The language flags default to English only. The click handlers always write all four
        // keys with a single true. If several flags are true, the checks below run in the order
        // Ch, Ru, Th, En, and the last set* call decides the labels; for example, lgTh and lgEn
        // both true ends in English.
        val lgCh = prefs.getBoolean("lgCh", false)
        val lgRu = prefs.getBoolean("lgRu", false)
        val lgTh = prefs.getBoolean("lgTh", false)
        val lgEn = prefs.getBoolean("lgEn", true)
        // The switches are set before their listeners are attached further down, so restoring the
        // saved state here does not fire resetSubscribe or send any request.
        sw1.isChecked = sp1
        sw3.isChecked = sp3
        sw4.isChecked = sp4
        sw5.isChecked = sp5
        sw6.isChecked = sp6
        sw7.isChecked = sp7
        sw8.isChecked = sp8
        sw9.isChecked = sp9
        sw10.isChecked = sp10
        // Filling the shared SettingObject here lets other code see the stored choices as soon as
        // this screen has been created.
        SettingObject.SETTING_1 = sp1
        SettingObject.SETTING_2 = sp2
        SettingObject.SETTING_3 = sp3
        SettingObject.SETTING_4 = sp4
        SettingObject.SETTING_5 = sp5
        SettingObject.SETTING_6 = sp6
        SettingObject.SETTING_7 = sp7
        SettingObject.SETTING_8 = sp8
        SettingObject.SETTING_9 = sp9
        SettingObject.SETTING_10 = sp10
        // Appends a fixed suffix to whatever text the layout gives txtVersion.
        txtVersion.text = "${txtVersion.text} 1.0.5"
        //change language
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

        // Each language row relabels the screen at once, stores a set of the four flags with only
        // its own one true, and swaps the first menu item's icon to that language's image.
        // onResume and onCreateOptionsMenu later read these same keys.
        chLayout.setOnClickListener {
            setCh()
            val editor = prefs.edit()
            editor.putBoolean("lgCh", true)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", false)
            editor.apply()
            menu.getItem(0).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
        }
        ruLayout.setOnClickListener {
            setRu()
            val editor = prefs.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", true)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", false)
            editor.apply()
            menu.getItem(0).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
        }
        thLayout.setOnClickListener {
            setTh()
            val editor = prefs.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", true)
            editor.putBoolean("lgEn", false)
            editor.apply()
            menu.getItem(0).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
        }
        enLayout.setOnClickListener {
            setEn()
            val editor = prefs.edit()
            editor.putBoolean("lgCh", false)
            editor.putBoolean("lgRu", false)
            editor.putBoolean("lgTh", false)
            editor.putBoolean("lgEn", true)
            editor.apply()
            menu.getItem(0).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
        }

        // UPDATE SUBSCRIBE
        sw1.setOnCheckedChangeListener { _, isChecked ->
            SettingObject.SETTING_1 = isChecked
            // Each switch handler follows the same order: update SettingObject, persist "spN",
            // then call the server. The stored value and SettingObject change whether or not the
            // request later succeeds.
            val editor1 = prefs.edit()
            editor1.putBoolean("sp1", isChecked)
            editor1.apply()
            // Each switch has a fixed topic: sw1 "Landed", sw3 "Open", sw4 "Closed", sw5
            // "Delayed", sw6 "Re-timed", sw7 "Cancel", sw8 "CheckIn", sw9 "Final", sw10
            // "Departed". Changing a string here changes which server topic that switch controls.
            resetSubscribe(isChecked, "Landed")
        }
        sw3.setOnCheckedChangeListener { _, isChecked ->
            SettingObject.SETTING_3 = isChecked
            val editor2 = prefs.edit()
            editor2.putBoolean("sp3", isChecked)
            editor2.apply()
            resetSubscribe(isChecked, "Open")
        }
        sw4.setOnCheckedChangeListener { _, isChecked ->
            SettingObject.SETTING_4 = isChecked
            val editor3 = prefs.edit()
            editor3.putBoolean("sp4", isChecked)
            editor3.apply()
            resetSubscribe(isChecked, "Closed")
        }
        sw5.setOnCheckedChangeListener { _, isChecked ->
            SettingObject.SETTING_5 = isChecked
            val editor4 = prefs.edit()
            editor4.putBoolean("sp5", isChecked)
            editor4.apply()
            resetSubscribe(isChecked, "Delayed")
        }
        sw6.setOnCheckedChangeListener { _, isChecked ->
            SettingObject.SETTING_6 = isChecked
            val editor5 = prefs.edit()
            editor5.putBoolean("sp6", isChecked)
            editor5.apply()
            resetSubscribe(isChecked, "Re-timed")
        }
        sw7.setOnCheckedChangeListener { _, isChecked ->
            SettingObject.SETTING_7 = isChecked
            val editor6 = prefs.edit()
            editor6.putBoolean("sp7", isChecked)
            editor6.apply()
            resetSubscribe(isChecked, "Cancel")
        }
        sw8.setOnCheckedChangeListener { _, isChecked ->
            SettingObject.SETTING_8 = isChecked
            val editor7 = prefs.edit()
            editor7.putBoolean("sp8", isChecked)
            editor7.apply()
            resetSubscribe(isChecked, "CheckIn")
        }
        sw9.setOnCheckedChangeListener { _, isChecked ->
            SettingObject.SETTING_9 = isChecked
            val editor8 = prefs.edit()
            editor8.putBoolean("sp9", isChecked)
            editor8.apply()
            resetSubscribe(isChecked, "Final")
        }
        sw10.setOnCheckedChangeListener { _, isChecked ->
            SettingObject.SETTING_10 = isChecked
            val editor9 = prefs.edit()
            editor9.putBoolean("sp10", isChecked)
            editor9.apply()
            resetSubscribe(isChecked, "Departed")
        }


        // The up arrow only finishes the activity, so the previous screen shows again and no
        // result is passed back.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar_setting.setNavigationOnClickListener {
            // handle arrow click here
            finish()// close this activity and return to the previous activity (if there is any)
        }
    }

    /**
     * Sends one subscribe request when isChecked is true, or one unsubscribe request when it is
     * false, for the given topic with SingletonObject.DUMMY_UUID. The call runs on an IO thread
     * and its result comes back on the main thread, where both success and error simply dismiss
     * the dialog; the response itself is not examined. Each toggle shows its own dialog and sends
     * its own request.
     */
    private fun resetSubscribe(isChecked: Boolean, topic: String) {
        val loading = ProgressDialog(this)
        loading.setMessage("loading")
        loading.show()
        // Registering a dismiss action means onDestroy's clear closes any dialog still showing
        // when the activity goes away. One action is added per call, so the composite grows with
        // each toggle until then.
        disposables.add(Disposables.fromAction { loading.dismiss() })
        if (isChecked) {
            // Each call gets a service from ApiService.create with the form-urlencoded content
            // type. The two branches differ only in settingSubscribe versus settingUnSubscribe.
            ApiService.create("application/x-www-form-urlencoded")
                    .settingSubscribe(topic, SingletonObject.DUMMY_UUID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        loading.dismiss()
                    }, {
                        loading.dismiss()
                    })

        } else {
            ApiService.create("application/x-www-form-urlencoded")
                    .settingUnSubscribe(topic, SingletonObject.DUMMY_UUID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        loading.dismiss()
                    }, {
                        loading.dismiss()
                    })
        }
    }

    /**
     * Switches the locale to "ch" through LocaleHelper and reads every label from the resources of
     * the object it returns, so the texts change without recreating the activity. It marks the Ch
     * dot active and the others inactive. setRu, setTh and setEn repeat these exact steps with
     * their own code and dot, so any new label must be added to all four.
     */
    private fun setCh() {
        val localizedResources = LocaleHelper.setLocale(this, "ch").resources
        title.text = localizedResources.getString(R.string.change_language)
        toolbar_title.text = localizedResources.getString(R.string.setting_title)
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        groupTitle1.text = localizedResources.getString(R.string.setting_group_title_1)
        groupTitle2.text = localizedResources.getString(R.string.setting_group_title_2)
        txtSetting1.text = localizedResources.getString(R.string.setting_1)
        txtSetting3.text = localizedResources.getString(R.string.setting_3)
        txtSetting4.text = localizedResources.getString(R.string.setting_4)
        txtSetting5.text = localizedResources.getString(R.string.setting_5)
        txtSetting6.text = localizedResources.getString(R.string.setting_6)
        txtSetting7.text = localizedResources.getString(R.string.setting_7)
        txtSetting8.text = localizedResources.getString(R.string.setting_8)
        txtSetting9.text = localizedResources.getString(R.string.setting_9)
        txtSetting10.text = localizedResources.getString(R.string.setting_10)
    }

    /**
     * Same steps as setCh with the "ru" code, and only the Ru dot active.
     */
    private fun setRu() {
        val localizedResources = LocaleHelper.setLocale(this, "ru").resources
        title.text = localizedResources.getString(R.string.change_language)
        toolbar_title.text = localizedResources.getString(R.string.setting_title)
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        groupTitle1.text = localizedResources.getString(R.string.setting_group_title_1)
        groupTitle2.text = localizedResources.getString(R.string.setting_group_title_2)
        txtSetting1.text = localizedResources.getString(R.string.setting_1)
        txtSetting3.text = localizedResources.getString(R.string.setting_3)
        txtSetting4.text = localizedResources.getString(R.string.setting_4)
        txtSetting5.text = localizedResources.getString(R.string.setting_5)
        txtSetting6.text = localizedResources.getString(R.string.setting_6)
        txtSetting7.text = localizedResources.getString(R.string.setting_7)
        txtSetting8.text = localizedResources.getString(R.string.setting_8)
        txtSetting9.text = localizedResources.getString(R.string.setting_9)
        txtSetting10.text = localizedResources.getString(R.string.setting_10)
    }

    /**
     * Same steps as setCh with the "th" code, and only the Th dot active.
     */
    private fun setTh() {
        val localizedResources = LocaleHelper.setLocale(this, "th").resources
        title.text = localizedResources.getString(R.string.change_language)
        toolbar_title.text = localizedResources.getString(R.string.setting_title)
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        groupTitle1.text = localizedResources.getString(R.string.setting_group_title_1)
        groupTitle2.text = localizedResources.getString(R.string.setting_group_title_2)
        txtSetting1.text = localizedResources.getString(R.string.setting_1)
        txtSetting3.text = localizedResources.getString(R.string.setting_3)
        txtSetting4.text = localizedResources.getString(R.string.setting_4)
        txtSetting5.text = localizedResources.getString(R.string.setting_5)
        txtSetting6.text = localizedResources.getString(R.string.setting_6)
        txtSetting7.text = localizedResources.getString(R.string.setting_7)
        txtSetting8.text = localizedResources.getString(R.string.setting_8)
        txtSetting9.text = localizedResources.getString(R.string.setting_9)
        txtSetting10.text = localizedResources.getString(R.string.setting_10)
    }

    /**
     * Same steps as setCh with the code passed here and only the En dot active. It is the branch
     * taken when only the default lgEn flag is set.
     */
    private fun setEn() {
        val localizedResources = LocaleHelper.setLocale(this, "").resources
        title.text = localizedResources.getString(R.string.change_language)
        toolbar_title.text = localizedResources.getString(R.string.setting_title)
        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        groupTitle1.text = localizedResources.getString(R.string.setting_group_title_1)
        groupTitle2.text = localizedResources.getString(R.string.setting_group_title_2)
        txtSetting1.text = localizedResources.getString(R.string.setting_1)
        txtSetting3.text = localizedResources.getString(R.string.setting_3)
        txtSetting4.text = localizedResources.getString(R.string.setting_4)
        txtSetting5.text = localizedResources.getString(R.string.setting_5)
        txtSetting6.text = localizedResources.getString(R.string.setting_6)
        txtSetting7.text = localizedResources.getString(R.string.setting_7)
        txtSetting8.text = localizedResources.getString(R.string.setting_8)
        txtSetting9.text = localizedResources.getString(R.string.setting_9)
        txtSetting10.text = localizedResources.getString(R.string.setting_10)
    }

    /**
     * Clearing disposes every dismiss action collected by resetSubscribe, closing open dialogs
     * before the superclass tears the activity down.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * The activity is built on the context that LocaleHelper.onAttach returns instead of on
     * newBase itself.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * Re-reads the four flags with the same defaults as onCreate and reapplies the labels, so a
     * language saved while another screen was on top shows on return. On first start this runs
     * right after onCreate, so the chosen set* method runs twice.
     */
    override fun onResume() {
        super.onResume()
        val sharedPreferences = this.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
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
     * Stores the menu for the language click handlers and sets item 0's icon from the stored
     * flags, using the same checks and order as onResume. With the defaults, only the English icon
     * is set. The inflated menu must have at least one item for getItem(0) to work.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.language_no_setting, menu)
        this.menu = menu

        val sharedPreferences = this.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh = sharedPreferences.getBoolean("lgCh", false)
        val lgRu = sharedPreferences.getBoolean("lgRu", false)
        val lgTh = sharedPreferences.getBoolean("lgTh", false)
        val lgEn = sharedPreferences.getBoolean("lgEn", true)
        if (lgCh) {
            menu.getItem(0).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
        }
        if (lgRu) {
            menu.getItem(0).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
        }
        if (lgTh) {
            menu.getItem(0).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
        }
        if (lgEn) {
            menu.getItem(0).icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
        }
        return super.onCreateOptionsMenu(menu)


    }

    /**
     * Handles only the action_en item, which toggles the right-hand drawer holding the language
     * choices. Every item, handled or not, is then passed to the superclass, and that result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_en) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT)
            } else {
                drawerLayout.openDrawer(Gravity.RIGHT)
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
