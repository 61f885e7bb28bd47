/*
 * A three-step screen that scans a boarding pass and looks up the flight. onCreate shows the first
 * panel with step one highlighted. Tapping the boarding button swaps to the second panel and
 * lights step two and the first connector. Either scan button starts the ZXing scanner, whose
 * result comes back through onActivityResult; that passes the scanned text to finalStep, which
 * lights step three and queries the flight API. One CompositeDisposable holds that request's
 * subscription until onDestroy clears it.
 */
package th.co.braravia.android.u_tapao

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import th.co.braravia.android.u_tapao.Api.ApiService

class MyFlightActivity : AppCompatActivity(){

    private lateinit var scanBoardingBtn: ImageButton
    private lateinit var connect1: ImageView
    private lateinit var connect2: ImageView
    private lateinit var nav1: TextView
    private lateinit var nav2: TextView
    private lateinit var nav3: TextView
    private lateinit var layout1: ConstraintLayout
    private lateinit var layout2: ConstraintLayout
    private lateinit var scanBarCodeBtn: ConstraintLayout
    private lateinit var scanQrCodeBtn: ConstraintLayout
    /**
     * Holds every searchFlight subscription so onDestroy can dispose them and their callbacks no
     * longer reach this activity.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_flight_old)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_my_flight))
        supportActionBar!!.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }
        // The up arrow just closes this activity instead of navigating to a parent screen.
        findViewById<Toolbar>(R.id.toolbar_my_flight).setNavigationOnClickListener{ finish()}

        scanBoardingBtn = findViewById(R.id.scanBoardingBtn)
        connect1 = findViewById(R.id.connect1)
        connect2 = findViewById(R.id.connect2)
        nav1 = findViewById(R.id.nav1)
        nav2 = findViewById(R.id.nav2)
        nav3 = findViewById(R.id.nav3)
        layout1 = findViewById(R.id.layout_one)
        layout2 = findViewById(R.id.layout_two)
        scanBarCodeBtn = findViewById(R.id.scanBarcodeBtn)
        scanQrCodeBtn = findViewById(R.id.scanQrBtn)

        // Raises the step labels above overlapping siblings so the connector images do not cover
        // them.
        nav1.bringToFront()
        nav2.bringToFront()
        nav3.bringToFront()

        layout1.visibility = ConstraintLayout.VISIBLE
        layout2.visibility = ConstraintLayout.GONE

        // Step one has nothing before it, so no connector is passed.
        changeToActiveColor(nav1, null)

        scanBoardingBtn.setOnClickListener {
            changeToActiveColor(nav2, connect1)
            layout1.visibility = ConstraintLayout.GONE
            layout2.visibility = ConstraintLayout.VISIBLE
        }

        // No format filter is set here, so the scanner accepts any format it supports.
        scanBarCodeBtn.setOnClickListener{
            val scan = IntentIntegrator(this)
            scan.initiateScan()
        }

        scanQrCodeBtn.setOnClickListener {
            val scan = IntentIntegrator(this)
            // This button limits the scanner to QR codes only.
            scan.setDesiredBarcodeFormats("QR_CODE")
            scan.initiateScan()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.language, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_en -> {
                Toast.makeText(applicationContext, "En", Toast.LENGTH_SHORT).show()
                return true
            }
            // This branch has no early return, so after SettingActivity starts, the result comes
            // from the superclass call below.
            R.id.action_setting -> startActivity(Intent(applicationContext, SettingActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each non-null view's background must be a GradientDrawable, or the cast throws
     * ClassCastException. mutate() gives the view its own drawable state, so recoloring does not
     * change other views that share the same background resource. A null argument skips that view.
     */
    private fun changeToActiveColor(txtV: TextView?, imgV: ImageView?) {
        if (txtV != null) {
            val drawable = txtV.background.mutate() as GradientDrawable
            drawable.setColor(resources.getColor(R.color.colorNavigateActive))
        }

        if (imgV != null) {
            val drawable = imgV.background.mutate() as GradientDrawable
            drawable.setColor(resources.getColor(R.color.colorNavigateActive))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null when the request code is not the scanner's, so only
        // then does the superclass handle the result.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result!= null) {
            // Null contents means the scan was cancelled, so nothing happens and the screen stays
            // at step two.
            if (result.contents == null){
                //cancel
            }else{
                //success
                val flightNo = result.contents
                finalStep(flightNo)
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Step three lights up before the request finishes, so it stays highlighted even if the lookup
     * fails. The call runs on the io scheduler and its results arrive on the main thread, where
     * both toasts are shown. Success shows the response message and failure shows the throwable's
     * text.
     */
    private fun finalStep(flightNo: String) {
        changeToActiveColor(nav3, connect2)

        val apiService = ApiService.create("application/x-www-form-urlencoded")
        disposables.add(apiService.searchFlight(flightNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Toast.makeText(baseContext, it.message, Toast.LENGTH_SHORT).show()
                }
                ,{
                    Toast.makeText(baseContext, it.toString(), Toast.LENGTH_SHORT).show()
                }
            ))
    }

    override fun onDestroy() {
        // clear() disposes pending subscriptions, so a request still in flight will not show a
        // toast after the activity is gone.
        disposables.clear()
        super.onDestroy()
    }
}
