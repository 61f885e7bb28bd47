/*
 * Lets the user add a flight by typing a flight number or by scanning a barcode or QR code, and
 * both routes lead to FlightDetailActivity. The scan buttons start ScanQRCodeActivity for a
 * result. Each passes the caption of the pressed button as the title, plus "barcode" or "qr_code"
 * as the mode. onActivityResult receives the scanned text, shows it in a toast and then takes the
 * same exit as the search button.
 */
package com.renralin.utapao.ui.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.utils.Configs
import com.renralin.utapao.utils.activity.ScanQRCodeActivity
import kotlinx.android.synthetic.main.activity_my_flight_add.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class MyFlightAddActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_flight_add)

        setView()
        setClick()
    }

    private fun setView() {
        // The app bar title is set only when the launching intent carried a bundle; otherwise it
        // is left untouched.
        if(getBundleFromIntent(this) != null) {
            setTitleAppBar(getString(R.string.menu_my_flights))
        }
    }

    private fun setClick() {
        btnHeadBack.onClick { onBackPressed() }
        btnSearchFlight.onClick {
            // When isTextNotEmpty rejects the field nothing happens. The typed number is not added
            // to the bundle that openMyFlightActivity builds.
            if(isTextNotEmpty(edtFlightNumber)) {
                openMyFlightActivity()
            }
        }
        btnScanBarcode.onClick {
            val bundle = Bundle().apply {
                putString("isTitleMenu", tvScanBarcode.text.toString())
                putString("isFromMenu", "barcode")
            }
            // Both scan buttons share Configs.REQUEST_SCAN_QR_CODE, so onActivityResult treats
            // barcode and QR results the same way.
            openActivityWithBundleForResult(ScanQRCodeActivity::class.java, bundle, Configs.REQUEST_SCAN_QR_CODE)
        }
        btnScanQRCode.onClick {
            val bundle = Bundle().apply {
                putString("isTitleMenu", tvScanQRCode.text.toString())
                putString("isFromMenu", "qr_code")
            }
            openActivityWithBundleForResult(ScanQRCodeActivity::class.java, bundle, Configs.REQUEST_SCAN_QR_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed scan, meaning any result other than RESULT_OK, returns here and
        // leaves the user on this screen.
        if (resultCode != Activity.RESULT_OK)
            return

        if (requestCode == Configs.REQUEST_SCAN_QR_CODE) {
            // The scanned text comes back under "strScanText" and is only shown in the toast.
            val strScanText =  getStringFromBundle("strScanText", data!!)
            val toast = Toast.makeText(this, strScanText, Toast.LENGTH_SHORT)
            toast.show()

            openMyFlightActivity()
        }
    }

    /**
     * Typing and scanning share this exit, and the bundle tags the launch as "add_flight" for
     * FlightDetailActivity.
     */
    private fun openMyFlightActivity() {
        val bundle = Bundle()
        bundle.putString("isFromMenu", "add_flight")
        openActivityFinishWithBundle(FlightDetailActivity::class.java, bundle)
    }
}
