/*
 * Shows a captured card or passport image, sends it for OCR and then opens a personal-info screen.
 * getFromIntent copies four strings from the launching bundle into fields before setView and
 * setClick run, so both depend on that order. Tapping Next calls imageOCR, which posts the type
 * and image path through RetrofitClient. On success, onSuccessResult stores the parsed CMOCR data
 * and calls gotoNextActivity, which picks the domestic or international screen from directionType.
 */
package com.renralin.utapao.ui.covid_form

import android.graphics.BitmapFactory
import android.os.Bundle
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._model.CMOCR
import com.renralin.utapao.utils.Configs
import com.renralin.utapao.utils.CovidFormUtils
import com.renralin.utapao.utils.listener.ServiceResponseListener
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_check_id_card.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject
import java.io.File

class CheckIdCardActivity : BaseActivity(), ServiceResponseListener {

    /**
     * These fields are set only in getFromIntent and stay empty unless the launching bundle
     * supplies them.
     */
    private var isFromType: String = ""
    private var directionType: String = ""
    private var isAddCompanionIdentity: String = ""
    private var imagePath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_id_card)
        getFromIntent()
    }

    private fun getFromIntent() {
        // With no bundle the whole block is skipped, so the title, image and button listeners are
        // never set up.
        getBundleFromIntent(this)?.run {
            val titleStr = getString("isTitleMenu", "")
            // Bundle.getString with a default returns that default for a missing key, so this and
            // the later !! calls don't throw on an absent extra.
            setTitleAppBar(titleStr!!)

            var fromType = getString("isFromType", "")
            this@CheckIdCardActivity.isFromType = fromType!!

            var imgPath = getString("image_path", "")
            this@CheckIdCardActivity.imagePath = imgPath!!

            var isAddCompanionIds = getString("isAddCompanionIdentity", "")
            this@CheckIdCardActivity.isAddCompanionIdentity = isAddCompanionIds!!

            var direction_type = getString("direction_type", "")
            this@CheckIdCardActivity.directionType = direction_type!!

            setView()
            setClick()
        }
    }

    private fun setClick() {
        btnHeadBack.onClick {
            onBackPressed()
        }
        btnBlack.onClick {
            onBackPressed()
        }
        btnNext.onClick {
            imageOCR()
        }
    }

    private fun gotoNextActivity() {

        // Only the exact value "domestics" selects the domestic screen, and any other value,
        // including an empty one, goes to the international screen. directionType itself is not
        // forwarded in either bundle.
        if (directionType.equals("domestics")) {
            val mBundle = Bundle().apply {
                putString(
                    "isTitleMenu",
                    getString(R.string.text_covid_form)
                )
                putString(
                    "isFromType",
                    this@CheckIdCardActivity.isFromType
                )
                putString(
                    "isAddCompanionIdentity",
                    this@CheckIdCardActivity.isAddCompanionIdentity
                )
            }
            openActivityWithBundle(
                PersonalDomesticInfoActivity::class.java,
                mBundle
            )
        } else {
            val mBundle = Bundle().apply {
                putString(
                    "isTitleMenu",
                    getString(R.string.text_covid_form)
                )
                putString(
                    "isFromType",
                    this@CheckIdCardActivity.isFromType
                )
                putString(
                    "isAddCompanionIdentity",
                    this@CheckIdCardActivity.isAddCompanionIdentity
                )
            }
            openActivityWithBundle(
                PersonalInternationalInfoActivity::class.java,
                mBundle
            )
        }
    }


    private fun setView() {
        // Any isFromType other than "idcard" gets the passport title.
        val title = if (isFromType.equals("idcard")) {
            getString(R.string.text_check_id_card)
        } else {
            getString(R.string.text_check_passport)
        }
        tvCheckCardTitle.text = title
        val imgFile = File(imagePath)
        // If the file is missing, the image view keeps what the layout gave it. decodeFile returns
        // null for undecodable data, which clears the view.
        if (imgFile.exists()) {
            val myBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
            imageView.setImageBitmap(myBitmap)
        }
    }

    private fun imageOCR() {
        var dataJson = JSONObject().apply {
            put("type", isFromType)
            // The path taken from the intent; RetrofitClient sends the file's bytes under this name.
            put("img_indentify", imagePath)
        }
        // The activity implements ServiceResponseListener and is handed to setNetworkCall, so the
        // replies can reach onSuccessResult or onErrorResult.
        RetrofitClient().newInstance().setNetworkCall(
            this,
            this,
            dataJson,
            APICode.url,
            APICode.oCRImage,
            false,
            "LoadingShowBackground"
        )
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // The catch covers parse failures and also any exception while storing the OCR data or
        // opening the next screen. In every such case the raw response text is shown.
        try {
            var ocrObj = Gson().fromJson(strJson, CMOCR::class.java)
            // A reply whose status_code differs from Configs.CODE_SUCCESS shows its message and
            // stays on this screen.
            if (ocrObj.status_code == Configs.CODE_SUCCESS) {
                // The OCR fields are stored before the next activity is started.
                CovidFormUtils.setPersonalInfoFromOCR(this@CheckIdCardActivity, ocrObj)
                gotoNextActivity()
            } else {
                showDialogAlert(false, ocrObj.message)
            }
        } catch (e: Exception) {
            showErrorMessage(strJson)
        }
    }

    /**
     * A failed call only shows the message, and tapping Next sends the request again.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        showDialogAlert(false, msg)
    }
}
