/*
 * Scans a QR code with the camera, sends the decoded text to the API service as a flight search,
 * and opens the next step screen when the reply reports success. onCreate builds the scanner
 * inside the container frame, wires the drawer's language rows, and applies the language stored in
 * the "myPrefs" preferences. onResume applies that language again and starts the camera, and
 * onPause stops it. The scanner calls handleResult, which runs the lookup on an IO thread and
 * handles the reply on the main thread: it either starts MyFlightStep3Activity or shows a
 * localized not-found dialog and resumes the preview. Four boolean keys (lgCh, lgRu, lgTh, lgEn)
 * hold the chosen language; the drawer's click listeners write them and several methods read them.
 */
package th.co.braravia.android.u_tapao

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView
import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.Helper.LocaleHelper

/**
 * onResume registers this activity as the scanner's result handler, so handleResult runs for each
 * decoded QR code while the camera is running.
 */
class MyFlightStep2QrActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    /**
     * Rows in the navigation drawer header; clicking one selects and stores that language.
     */
    private lateinit var thLayout: ConstraintLayout
    private lateinit var enLayout: ConstraintLayout
    private lateinit var chLayout: ConstraintLayout
    private lateinit var ruLayout: ConstraintLayout
    private lateinit var changeLanguageTitle: TextView
    /**
     * Each set method gives exactly one of these status images the active circle background and
     * the other three the inactive one.
     */
    private lateinit var imgEnStatus: ImageView
    private lateinit var imgChStatus: ImageView
    private lateinit var imgRuStatus: ImageView
    private lateinit var imgThStatus: ImageView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    /**
     * Assigned only in onCreateOptionsMenu, so the language row listeners, which read item 1 from
     * it, depend on the options menu having been created first.
     */
    private lateinit var menu: Menu
    /**
     * Name of the preferences file used by every read and write of the language flags in this
     * class.
     */
    private var myPreferences = "myPrefs"
    /**
     * Created in onCreate; the lifecycle methods and result callbacks use it with !!, which relies
     * on onCreate having run first.
     */
    private var mScannerView: ZXingScannerView? = null
    /**
     * Holds the subscription of the latest flight lookup so onDestroy can dispose it.
     */
    private var searchDisposable: Disposable? = null
    private lateinit var nav1: TextView
    private lateinit var nav2: TextView
    private lateinit var nav3: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_flight_step2_qr)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_my_flight_step2_qr))
        // The visible title comes from the navigationTitle text view that the set methods fill,
        // not from the action bar title.
        supportActionBar!!.title = ""

        var contentFrame = findViewById<ViewGroup>(R.id.container)
        var viewTreeObserver = contentFrame.viewTreeObserver

        // The scanner accepts only QR codes and is drawn without a laser line, with no border and
        // with a transparent mask, so the camera image fills the container.
        mScannerView = ZXingScannerView(this)
        mScannerView?.setBorderAlpha(0.0f)
        mScannerView?.setMaskColor(Color.TRANSPARENT)
        mScannerView?.setFormats(arrayListOf(BarcodeFormat.QR_CODE))
        mScannerView?.setLaserEnabled(false)
        contentFrame.addView(mScannerView)

        // size the scanner to the frame once its layout is known
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A global layout callback fires on every layout pass and this listener is never
                // removed, so the flag makes it size the scanner only once. For example, a
                // 1080x1500 container gives the scanner FrameLayout params of 1080x1500.
                if (!isIntialize) {
                    isIntialize = true
                    val width = contentFrame.width
                    val height = contentFrame.height
                    mScannerView!!.layoutParams = FrameLayout.LayoutParams(width, height)
                }
            }
        })

        nav1 = findViewById(R.id.nav1)
        nav2 = findViewById(R.id.nav2)
        nav3 = findViewById(R.id.nav3)
        // bringToFront moves each label to the end of its parent's drawing order, so it draws
        // above sibling views that would otherwise cover it.
        nav1.bringToFront()
        nav2.bringToFront()
        nav3.bringToFront()

        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)

        // Header view 0 of the navigation view holds the language rows and their status images.
        var l = navigationView.getHeaderView(0)
        chLayout = l.findViewById(R.id.language_ch_layout)
        ruLayout = l.findViewById(R.id.language_ru_layout)
        thLayout = l.findViewById(R.id.language_th_layout)
        enLayout = l.findViewById(R.id.language_en_layout)
        changeLanguageTitle = l.findViewById(R.id.txt_change_language_title)
        imgChStatus = l.findViewById(R.id.img_ch_status)
        imgRuStatus = l.findViewById(R.id.img_ru_status)
        imgThStatus = l.findViewById(R.id.img_th_status)
        imgEnStatus = l.findViewById(R.id.img_en_status)

        // Defaults mean a fresh install has only lgEn true, so English is shown.
        val sharedPreferences = this.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCH = sharedPreferences.getBoolean("lgCh", false)
        val lgRU = sharedPreferences.getBoolean("lgRu", false)
        val lgTH = sharedPreferences.getBoolean("lgTh", false)
        val lgEN = sharedPreferences.getBoolean("lgEn", true)

        // The flags are checked one by one, and each set method overwrites the same texts and
        // images, so if several flags were true the last one applied would win. For example, lgCh
        // and lgEn both true ends with setEn. The listeners below always store exactly one true
        // flag.
        if (lgCH) setCh()

        if (lgRU) setRu()

        if (lgTH) setTh()

        if (lgEN) setEn()

        // Updates the screen first, then stores Chinese as the only true flag. apply() updates the
        // in-memory preferences at once and writes to disk in the background, so later reads in
        // this process see the new value.
        chLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setCh()
                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", true)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", false)
                editor.apply()
                // Index 1 of the language menu is the item whose icon shows the current language,
                // so this depends on the item order in R.menu.language.
                var item: MenuItem = menu.getItem(1)
                item.icon = ContextCompat.getDrawable(this@MyFlightStep2QrActivity, R.drawable.icon_language_ch)
            }
        })

        // Same steps as the Chinese row, selecting Russian and its icon.
        ruLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setRu()
                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", true)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", false)
                editor.apply()
                var item: MenuItem = menu.getItem(1)
                item.icon = ContextCompat.getDrawable(this@MyFlightStep2QrActivity, R.drawable.icon_language_rs)
            }
        })

        // Same steps as the Chinese row, selecting Thai and its icon.
        thLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setTh()
                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", true)
                editor.putBoolean("lgEn", false)
                editor.apply()
                var item: MenuItem = menu.getItem(1)
                item.icon = ContextCompat.getDrawable(this@MyFlightStep2QrActivity, R.drawable.icon_language_th)
            }
        })

        // Same steps as the Chinese row, selecting English and its icon.
        enLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setEn()
                val editor = sharedPreferences.edit()
                editor.putBoolean("lgCh", false)
                editor.putBoolean("lgRu", false)
                editor.putBoolean("lgTh", false)
                editor.putBoolean("lgEn", true)
                editor.apply()
                var item: MenuItem = menu.getItem(1)
                item.icon = ContextCompat.getDrawable(this@MyFlightStep2QrActivity, R.drawable.icon_language_en)
            }
        })

        // back button
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow closes this screen and returns to the previous one in the back
        // stack.
        findViewById<Toolbar>(R.id.toolbar_my_flight_step2_qr).setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * A property, so it is already false when onCreate registers the layout listener that reads
     * it, even though it is declared after that method.
     */
    var isIntialize = false

    /**
     * A view finder that draws the trademark text in white beneath the square framing rectangle.
     */
    private class CustomViewFinderView : ViewFinderView {
        val PAINT = Paint()
        constructor(context: Context): super(context) {
            init()
        }

        constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
            init()
        }

        private fun init() {
            PAINT.color = Color.WHITE
            PAINT.isAntiAlias = true
            // Converts the size from sp to pixels using the display's scaled density. For example,
            // 40 sp at a scaled density of 2 gives a text size of 80 px.
            val textPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TRADE_MARK_TEXT_SIZE_SP.toFloat(), resources.displayMetrics)
            PAINT.textSize = textPixelSize

            setSquareViewFinder(true)
        }

        /**
         * The text is drawn after the base finder, so it sits on top of the mask and frame.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            drawTradeMark(canvas);
        }

        private fun drawTradeMark(canvas: Canvas) {
            val framingRect = framingRect
            val tradeMarkTop: Float
            val tradeMarkLeft: Float
            // With a framing rectangle, the baseline sits the text size plus 10 px below the
            // rectangle's bottom, aligned with its left edge. For example, a bottom of 900 and a
            // text size of 80 put the baseline at 990.
            if (framingRect != null) {
                tradeMarkTop = framingRect!!.bottom + PAINT.textSize + 10
                tradeMarkLeft = framingRect!!.left.toFloat()
            } else {
                tradeMarkTop = 10f
                tradeMarkLeft = canvas.height - PAINT.textSize - 10
            }
            canvas.drawText(TRADE_MARK_TEXT, tradeMarkLeft, tradeMarkTop, PAINT)
        }

        companion object {
            val TRADE_MARK_TEXT: String = ""
            val TRADE_MARK_TEXT_SIZE_SP = 40
        }
    }

    /**
     * The scanner stops delivering results after handing one over. The failure paths therefore
     * call resumeCameraPreview so another code can be scanned, while on success the preview stays
     * paused and the next screen opens.
     */
    override fun handleResult(rawResult: Result?) {

        val apiService = ApiService.create("application/x-www-form-urlencoded")
        // The decoded text is sent unchanged as the search term. If the lookup succeeds, the same
        // text is passed on as the "flightNo" extra.
        searchDisposable = apiService.searchFlight(rawResult!!.text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<FlightModel> {
                    override fun accept(t: FlightModel?) {
                        // The reply's status field alone decides between moving to step 3 and
                        // reporting not found.
                        if (t!!.status) {
                            val intent = Intent(this@MyFlightStep2QrActivity, MyFlightStep3Activity::class.java)
                            intent.putExtra("flightNo", rawResult.text)
                            startActivity(intent)
                        } else {
                            showAlertDialog()
                            mScannerView!!.resumeCameraPreview(this@MyFlightStep2QrActivity)
                        }
                    }

                }, object : Consumer<Throwable> {
                    // A failed request or an unreadable reply is handled the same way as a flight
                    // that was not found.
                    override fun accept(t: Throwable?) {
                        showAlertDialog()
                        mScannerView!!.resumeCameraPreview(this@MyFlightStep2QrActivity)
                    }
                })
    }

    /**
     * LocaleHelper.setLocale returns a context whose resources hold this language's strings.
     * Reading the strings from it relabels the drawer title and screen title in place without
     * recreating the activity.
     */
    private fun setCh() {
        val context = LocaleHelper.setLocale(this@MyFlightStep2QrActivity, "ch")
        val resources = context.resources
        changeLanguageTitle.text = resources.getString(R.string.change_language)

        val title = findViewById<TextView>(R.id.navigationTitle)
        title.text = resources.getString(R.string.my_flight_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * Same steps as setCh, for Russian, with the Russian status image marked active.
     */
    private fun setRu() {
        val context = LocaleHelper.setLocale(this@MyFlightStep2QrActivity, "ru")
        val resources = context.resources
        changeLanguageTitle.text = resources.getString(R.string.change_language)

        val title = findViewById<TextView>(R.id.navigationTitle)
        title.text = resources.getString(R.string.my_flight_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * Same steps as setCh, for Thai, with the Thai status image marked active.
     */
    private fun setTh() {
        val context = LocaleHelper.setLocale(this@MyFlightStep2QrActivity, "th")
        val resources = context.resources
        changeLanguageTitle.text = resources.getString(R.string.change_language)

        val title = findViewById<TextView>(R.id.navigationTitle)
        title.text = resources.getString(R.string.my_flight_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
    }

    /**
     * Same steps as setCh, with the English status image marked active; it is also what runs when
     * no language has been saved.
     */
    private fun setEn() {
        val context = LocaleHelper.setLocale(this@MyFlightStep2QrActivity, "")
        val resources = context.resources
        changeLanguageTitle.text = resources.getString(R.string.change_language)

        val title = findViewById<TextView>(R.id.navigationTitle)
        title.text = resources.getString(R.string.my_flight_title)

        imgChStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgRuStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgThStatus.setBackgroundResource(R.drawable.shape_circle_language_inactive)
        imgEnStatus.setBackgroundResource(R.drawable.shape_circle_language_active)
    }

    override fun onResume() {
        super.onResume()

        // Reading the flags again here makes a language stored while this screen was in the
        // background show when it returns, using the same last-one-wins order as onCreate.
        val sharedPreferences = this.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCH = sharedPreferences.getBoolean("lgCh", false)
        val lgRU = sharedPreferences.getBoolean("lgRu", false)
        val lgTH = sharedPreferences.getBoolean("lgTh", false)
        val lgEN = sharedPreferences.getBoolean("lgEn", true)

        if (lgCH) setCh()

        if (lgRU) setRu()

        if (lgTH) setTh()

        if (lgEN) setEn()

        // The result handler must be set before the camera starts, so decoded codes reach
        // handleResult.
        mScannerView!!.setResultHandler(this)
        mScannerView!!.startCamera()
    }

    override fun onPause() {
        super.onPause()
        // The camera opens in onResume and is released here, so it is held only while this screen
        // is in the foreground.
        mScannerView!!.stopCamera()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops a pending lookup from starting an activity or
        // showing a dialog after this screen is gone.
        searchDisposable?.dispose()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.language, menu)
        // Stored here so the drawer's language rows can later change item 1's icon.
        this.menu = menu

        val sharedPreferences = this.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCH = sharedPreferences.getBoolean("lgCh", false)
        val lgRU = sharedPreferences.getBoolean("lgRu", false)
        val lgTH = sharedPreferences.getBoolean("lgTh", false)
        val lgEN = sharedPreferences.getBoolean("lgEn", true)

        // The icon is chosen from the stored flags in the same order as the set methods, so the
        // last true flag decides it.
        if (lgCH) {
            var item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_ch)
        }

        if (lgRU) {
            var item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_rs)
        }

        if (lgTH) {
            var item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_th)
        }

        if (lgEN) {
            var item = menu.getItem(1)
            item.icon = ContextCompat.getDrawable(this, R.drawable.icon_language_en)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            R.id.action_en -> {
                // The language item toggles the right-hand drawer that holds the language rows.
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
        // Every selection, handled or not, is still passed to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Wraps the base context with LocaleHelper.onAttach before the activity uses it, so resources
     * loaded from the start follow that helper's locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * Shows the not_found message in the stored language, chosen with the same last-one-wins order
     * over the four flags. The message is read from a context returned by LocaleHelper.setLocale.
     */
    private fun showAlertDialog() {
        var builder = AlertDialog.Builder(this)
        builder.setTitle("")

        val sharedPreferences = this.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCH = sharedPreferences.getBoolean("lgCh", false)
        val lgRU = sharedPreferences.getBoolean("lgRu", false)
        val lgTH = sharedPreferences.getBoolean("lgTh", false)
        val lgEN = sharedPreferences.getBoolean("lgEn", true)

        var message = ""
        if (lgCH) {
            val context = LocaleHelper.setLocale(this, "ch")
            message = context.resources.getString(R.string.not_found)
        }

        if (lgRU) {
            val context = LocaleHelper.setLocale(this, "ru")
            message = context.resources.getString(R.string.not_found)
        }

        if (lgTH) {
            val context = LocaleHelper.setLocale(this, "th")
            message = context.resources.getString(R.string.not_found)
        }

        if (lgEN) {
            val context = LocaleHelper.setLocale(this, "en")
            message = context.resources.getString(R.string.not_found)
        }

        builder.setMessage(message)
        // The button's handler does nothing; pressing it just dismisses the dialog, which is the
        // builder's default behavior.
        builder.setNeutralButton("Ok", { dialog: DialogInterface, i: Int ->

        })
        var dialog = builder.create()
        dialog.show()
    }
}
