/*
 * Shows a camera scanner that reads a code and returns its text to the caller under the key
 * strScanText. onCreate reads the intent bundle for a title, and only when a bundle is present
 * does it ask for the camera permission through Dexter. The scanner view is built and attached
 * only after that permission is granted. onPause and onResume stop and restart the camera through
 * isCameraStopped, and both first check that zXingScan was set, since a denied permission leaves
 * it unset. Each decoded result arrives in handleResult, which logs it and passes a bundle to
 * returnBundleRefreshActivityFinish.
 */
package com.renralin.utapao.utils.activity

import android.Manifest
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.google.zxing.Result
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.jetbrains.anko.sdk27.coroutines.onClick

class ScanQRCodeActivity : BaseActivity(), ZXingScannerView.ResultHandler {

    private lateinit var zXingScan: ZXingScannerView
    /**
     * True only between an onPause that stopped the camera and the next onResume. Because of this,
     * the first onResume after setup does not start the camera a second time.
     */
    private var isCameraStopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_qr_code)
        setView()
        setClick()
    }

    private fun setView() {
        val intent = getBundleFromIntent(this)
        if (intent != null) {
            val txt = intent.getString("isTitleMenu", "")
            setTitleAppBar(txt)
            checkPermissionCamera()
        } else return
    }

    override fun onResume() {
        super.onResume()
        if (isCameraStopped && ::zXingScan.isInitialized) {
            zXingScan.startCamera()
            isCameraStopped = false
        }
    }

    override fun onPause() {
        if (::zXingScan.isInitialized) {
            zXingScan.stopCamera()
            isCameraStopped = true
        }
        super.onPause()
    }

    private fun setClick() {
        findViewById<ImageView>(R.id.btnHeadBack).onClick {
            onBackPressed()
        }
    }

    private fun checkPermissionCamera() {
        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                // If any permission is refused, nothing is built and the screen stays without a
                // scanner.
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        setScanQRCodeAndBarcode()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing the request lets the permission prompt go ahead instead of ending
                    // the request here.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    private fun setScanQRCodeAndBarcode() {
        zXingScan = ZXingScannerView(this)
        // Registers this activity so that decoded results are delivered to handleResult.
        zXingScan.setResultHandler(this)
        val containerScanQR = findViewById<FrameLayout>(R.id.frameScanQRCode)
        containerScanQR.addView(zXingScan)
        try {
            zXingScan.startCamera()
        } catch (e: Exception) {
            // Restart the camera if the first start fails
            zXingScan.stopCamera()
            zXingScan.startCamera()
        }
    }

    override fun handleResult(result: Result?) {
        isLog("zXingScan: format", result!!.barcodeFormat.toString())
        val txt = result.text
        isLog("zXingScan: text", txt)
        val bundle = Bundle()
        // The caller reads the scanned text back from this key.
        bundle.putString("strScanText", result.text)
        returnBundleRefreshActivityFinish(bundle)

    }
}
