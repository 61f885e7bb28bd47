/*
 * Shows the consent text for uploading an ID card or passport. On Next, it asks for camera and
 * storage permissions before opening RegisterCameraActivity. getFromIntent fills three fields from
 * the launching bundle, then setView adjusts the texts and setClick wires the buttons. The fields
 * are read back only in gotoNextActivity, which forwards them with a photo title.
 */
package com.renralin.utapao.ui.covid_form

import android.Manifest
import android.os.Bundle
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.ui.register.RegisterCameraActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import kotlinx.android.synthetic.main.activity_consent_form.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class ConsentFormActivity : BaseActivity() {

    private var isFromType: String = ""
    private var directionType: String = ""
    private var isAddCompanionIdentity: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consent_form)
        getFromIntent()
    }

    private fun getFromIntent() {
        // With no bundle, neither the texts nor the button listeners are set up.
        getBundleFromIntent(this)?.run {
            // Each getString default turns a missing extra into an empty string, so the !! calls
            // don't throw for an absent key.
            val titleStr = getString("isTitleMenu", "")
            setTitleAppBar(titleStr!!)

            var fromType = getString("isFromType", "")
            this@ConsentFormActivity.isFromType = fromType!!

            var isAddCompanionIds = getString("isAddCompanionIdentity", "")
            this@ConsentFormActivity.isAddCompanionIdentity = isAddCompanionIds!!

            var direction_type = getString("direction_type", "")
            this@ConsentFormActivity.directionType = direction_type!!

            setView()
            setClick()
        }
    }

    private fun setClick() {
        btnHeadBack.onClick {
            onBackPressed()
        }
        blockBlack.onClick {
            onBackPressed()
        }
        blockNext.onClick {
            checkPermissionCamera()
        }
    }

    private fun setView() {
        // Only "passport" swaps in the passport texts. Every other value, including empty, leaves
        // the texts the layout defines.
        if (isFromType.equals("passport")) {
            uploadImageTypeTitle.setText(getString(R.string.consent_upload_passport_text))
            imageTypeTitle.setText(getString(R.string.consent_upload_type_passport_text))
            typeTextView1.setText(getString(R.string.consent_upload_type_passport_text1))
            typeTextView2.setText(getString(R.string.consent_upload_type_passport_text2))
            typeTextView3.setText(getString(R.string.consent_upload_type_passport_text3))
        }
    }

    private fun gotoNextActivity() {
        // The title is replaced with the photo text, while the other three values pass through
        // unchanged from this screen's bundle.
        val mBundle = Bundle().apply {
            putString(
                "isTitleMenu",
                getString(R.string.take_a_photo)
            )
            putString(
                "isFromType",
                this@ConsentFormActivity.isFromType
            )
            putString(
                "isAddCompanionIdentity",
                this@ConsentFormActivity.isAddCompanionIdentity
            )
            putString(
                "direction_type",
                this@ConsentFormActivity.directionType
            )
        }
        openActivityWithBundle(
            RegisterCameraActivity::class.java,
            mBundle
        )
    }

    private fun checkPermissionCamera() {
        // All three permissions are requested together. The camera screen opens only when Dexter
        // reports every one granted, and a denial or a null report leaves the user here with no
        // message.
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.apply {
                        if (areAllPermissionsGranted()) {
                            gotoNextActivity()
                        }
                    }
                }

                // No rationale is shown. The request is continued at once so the system prompt can
                // appear again.
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.apply {
                        continuePermissionRequest()
                    }
                }
            }).withErrorListener {
            }.check()
    }
}
