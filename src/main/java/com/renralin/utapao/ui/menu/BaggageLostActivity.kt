/*
 * Builds a form for reporting lost baggage and posts the details as one JSON request. The form
 * covers name, identity document, optional foreign address, contact details, when and where the
 * item was lost, a description and attached pictures. onCreate reads the intent bundle, which sets
 * the title, requests the country list and builds the views, and then wires the click handlers.
 * Spinner listeners, the date and time pickers and the attachment callbacks write into the
 * activity's fields, and postLostAndFoundAPI reads them. Both network calls report back through
 * onSuccessResult, which branches on the API code to fill the country spinner or confirm the
 * submission.
 */
package com.renralin.utapao.ui.menu

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TimePicker

import androidx.recyclerview.widget.LinearLayoutManager

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui._adapter.SpinnerCountryAdapter
import com.renralin.utapao.ui._adapter.SpinnerCustomAdapter
import com.renralin.utapao.ui._model.Country
import com.renralin.utapao.ui._model.SpinnerModel
import com.renralin.utapao.utils.CameraUtils
import com.renralin.utapao.utils.Configs
import com.renralin.utapao.utils.DateUtils
import com.renralin.utapao.utils.FileUtils
import com.renralin.utapao.utils.attachFile.GalleryActivity
import com.renralin.utapao.utils.attachFile.adapter.AttachFileAdapter
import com.renralin.utapao.utils.attachFile.model.AttachFile
import com.renralin.utapao.utils.listener.OnCameraCallbackListener
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.OnDialogDismissListener
import com.renralin.utapao.utils.listener.OnResultCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_baggage_lost.*
import kotlinx.android.synthetic.main.view_head_back.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class BaggageLostActivity : BaseActivity(), AttachFileAdapter.OnAttachFileListener, TimePickerDialog.OnTimeSetListener, ServiceResponseListener {

    //time date
    private lateinit var dateUtils: DateUtils
    private lateinit var dialogDate: DatePickerDialog
    private lateinit var dialogTime: TimePickerDialog
    /**
     * isLostDateShow holds the picker result as display text, and isLostDateAPI holds the same
     * moment as "yyyy-MM-dd" plus, once a time is set, " " and the time. Both are empty until a
     * date is picked.
     */
    private var isLostDateShow: String = ""
    private var isLostDateAPI: String = ""

    //spinner type identity
    private lateinit var listTypeCard: List<SpinnerModel>
    /**
     * "0" means the placeholder row is selected. Otherwise this holds the id of the chosen
     * SpinnerModel, "1" or "2".
     */
    private var isTypeCardID = "0"

    //spinner country
    private var listCountry: List<SpinnerModel>? = null
    var isCountryID = "0"

    //file
    private lateinit var cameraUtils: CameraUtils
    private val numMaxFile = Configs.AttachMaxFile
    /**
     * The list passed to the adapter, which can hold a placeholder entry for the add button as
     * well as real pictures. It is sent as-is in the request.
     */
    private var listPicFile: ArrayList<AttachFile> = ArrayList()
    private lateinit var adapterAttFile: AttachFileAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baggage_lost)

        getBundle()
        setClick()
    }

    //get Bundle *********************************************
    private fun getBundle() {
        // Without a bundle, setView never runs, so the lateinit dialogs and listTypeCard stay
        // unset while setClick still registers handlers that use the dialogs.
        val b: Bundle? = getBundleFromIntent(this)
        if (b != null) {
            setTitleAppBar(b.getString("isTitleMenu", ""))
            getCountryAPI()
            setView()
        }
    }

    //set Click **********************************************
    private fun setClick() {
        btnHeadBack.onClick { onBackPressed() }
        btnSubmit.onClick {
            when {
                // The branches are tried in order, and the first check returning false ends the
                // chain with an empty body. postLostAndFoundAPI runs only when every check passes.
                // Phone, email, address and lost area are not checked here.
                !checkTextIsNotEmptyAlert(getTextToTrim(edtFirstName), false, getString(R.string.please_fill) + " " + edtFirstName.hint) -> {
                }
                !checkTextIsNotEmptyAlert(getTextToTrim(edtSurname), false, getString(R.string.please_fill) + " " + edtSurname.hint) -> {
                }
                !checkTextIsNotEmptyAlert(isTypeCardID, false, getString(R.string.please_fill) + " " + getTextToTrim(tvTitleTypeCard)) -> {
                }
                // No "please fill" prefix here, because the spinner listener has already set this
                // hint to "please enter" plus the document name.
                !checkTextIsNotEmptyAlert(getTextToTrim(edtCardID), false, edtCardID.hint.toString()) -> {
                }
                !checkTextIsNotEmptyAlert(getTextToTrim(edtDetailAsset), false, getString(R.string.please_fill) + " " + edtDetailAsset.hint) -> {
                }
                else -> {
                    postLostAndFoundAPI()
                }
            }
        }
        tvLostDateTime.onClick {
            // The date dialog is shown last so it sits above the time dialog. The date is picked
            // first, then the time dialog underneath takes the time, and onTimeSet relies on that
            // order.
            dialogTime.show()
            dialogDate.show()
        }
    }

    //set ****************************************************
    private fun setView() {
        setSpnTypeIdentityId()
        setAttachFileList() //file

        setFormByProfile()

        //date
        dateUtils = DateUtils(this).newInstance()
        dialogDate = dateUtils.getDateDialog(dateUtils.getCalendarNow())
        dialogTime = dateUtils.getTimeDialog(dateUtils.getCalendarNow(), this)

        // Both strings are cleared before they are rebuilt, so the time from an earlier pick never
        // carries over. A date picked without a later time leaves the API value as a bare date.
        dialogDate.setOnDateSetListener { _, year, month, day ->
            isLostDateShow = ""
            isLostDateAPI = ""

            val mDate: Date = dateUtils.convertDateByPickerDialog(year, month, day)
            isLostDateShow = dateUtils.getDateFormatShow(mDate)
            // month comes from the picker as 0-based, so +1 is needed. For example, month 0 and
            // day 5 give the suffix "-01-05".
            isLostDateAPI = "$year-${String.format("%02d", month + 1)}-${String.format("%02d", day)}"

        }
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // This appends the time to the date the listener has just set. The date listener clears
        // both strings, so each new date pick starts fresh. Without a new date (its dialog was
        // cancelled) the time is ignored and the earlier choice stays.
        if (isLostDateAPI.isEmpty() || isLostDateAPI.contains(" ")) return
        isLostDateShow = isLostDateShow + " " + convTimeHmToHhMm(hourOfDay, minute)
        isLostDateAPI = isLostDateAPI + " " + convTimeHmToHhMm(hourOfDay, minute)
        tvLostDateTime.text = isLostDateShow
    }

    //set Spinner Type identity id
    private fun setSpnTypeIdentityId() {
        // The position in this list decides the behaviour below. Position 0 is the "please choose"
        // row, 1 is passport and 2 is ID card.
        listTypeCard = listOf(
                SpinnerModel("0", getString(R.string.please_choose)),
                SpinnerModel("1", getString(R.string.passport_no_dot)),
                SpinnerModel("2", getString(R.string.id_card)))

        val adapter = SpinnerCustomAdapter(this, listTypeCard)
        spnTypeCard.adapter = adapter

        spnTypeCard.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val model = listTypeCard[position]

                //option
                if (position == 0) {
                    edtCardID.setViewGone()
                    isTypeCardID = "0"

                    tvTypeCard.text = model.name
                    tvTypeCard.setTextColor(getColor(R.color.txtGray))
                } else {
                    edtCardID.setViewVisible()
                    // This hint text doubles as the alert message when the submit check finds the
                    // number empty.
                    edtCardID.setHint(getString(R.string.please_enter) + " " + model.name)
                    isTypeCardID = model.id

                    tvTypeCard.text = model.name
                    tvTypeCard.setTextColor(getColor(R.color.txtGrayDark))
                }

                //idCard
                if (position == 2) {
                    // An ID card accepts only digits, up to 13 of them, while a passport or the
                    // placeholder allows free text up to 100 characters.
                    edtCardID.inputType = InputType.TYPE_CLASS_NUMBER
                    edtCardID.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
                } else {
                    edtCardID.inputType = InputType.TYPE_CLASS_TEXT
                    edtCardID.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
                }
                // The field is cleared on every selection, so text typed under one document type
                // never stays under another type's input rules.
                edtCardID.setText("")
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    //spinner Address country
    internal fun setSpnAddressCountry(mdCountry: ArrayList<Country>) {
        // The list is sorted by name first and the placeholder is inserted afterwards, so the
        // placeholder always stays at position 0 and maps to isCountryID "0".
        mdCountry.sortBy { it.country_name }
        mdCountry.add(0, Country("0", "0", "0",
                "0", "0",
                "0", getString(R.string.please_choose), "0"))

        val adapter = SpinnerCountryAdapter(this, mdCountry)
        spnAddCountry.adapter = adapter

        //set Text and Color
        spnAddCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val mdCountry = mdCountry[position]

                //option
                if (position == 0) {
                    // Choosing no country hides the address block. Any selection clears region,
                    // city and postcode, so those fields are sent only if typed after the current
                    // country was chosen.
                    blockAddress.setViewGone()
                    isCountryID = "0"

                    tvAddCountry.text = mdCountry.country_name
                    tvAddCountry.setTextColor(getColor(R.color.gray_line_menu))
                } else {
                    blockAddress.setViewVisible()
                    // The country_code is stored, not the spinner position, because the request
                    // sends it as "country_code".
                    isCountryID = mdCountry.country_code

                    tvAddCountry.text = mdCountry.country_name
                    tvAddCountry.setTextColor(getColor(R.color.txtGrayDark))
                }

                edtAddRegion.setText("")
                edtAddCity.setText("")
                edtAddPostCode.setText("")
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    //set Form By Profile
    private fun setFormByProfile() {
        // Only logged-in users get name, phone and email prefilled from shared preferences, and
        // they can still edit them.
        if (isLogin()) {
            edtFirstName.setText(getSharePreUser(this, "UserFirstName", ""))
            edtSurname.setText(getSharePreUser(this, "UserSurname", ""))

            edtPhoneNumber.setText(getSharePreUser(this, "UserPhone", ""))
            edtEmail.setText(getSharePreUser(this, "UserEmail", ""))
        }
    }

    //getCountryAPI **************************************************
    private fun getCountryAPI() {
        val input = JSONObject()
        // An empty JSON body is sent. The reply arrives in onSuccessResult with
        // APICode.getCountry, which fills the country spinner.
        RetrofitClient().newInstance().setNetworkCall(this, this, input, APICode.url,
                APICode.getCountry, false, "LoadingShowBackground")
    }

    //postLostAndFoundAPI *************************************************
    private fun postLostAndFoundAPI() {
        // This is the fallback lost_date: the current time in the same "yyyy-MM-dd HH:mm" shape
        // the date picker builds for its date part. It is used only when no date was picked.
        val simpleDate = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val dateTime = simpleDate.format(Date())

        val input = JSONObject()
        input.put("name", getTextToTrim(edtFirstName))
        input.put("surname", getTextToTrim(edtSurname))
        input.put("identification_type", isTypeCardID)
        input.put("identification", getTextToTrim(edtCardID))
        // Empty optional fields are replaced before sending: address parts and country with "0",
        // and phone, email and lost area with "-". The name, identity and description values have
        // already passed the submit checks.
        input.put("country_code", setTextEmptyToDefault(isCountryID, "0"))
        input.put("state", setTextEmptyToDefault(edtAddRegion.text.toString(), "0"))
        input.put("city", setTextEmptyToDefault(edtAddCity.text.toString(), "0"))
        input.put("zipcode", setTextEmptyToDefault(edtAddPostCode.text.toString(), "0"))
        input.put("phone", setTextEmptyToDefault(edtPhoneNumber.text.toString(), "-"))
        input.put("email", setTextEmptyToDefault(edtEmail.text.toString(), "-"))
        input.put("lost_date", setTextEmptyToDefault(isLostDateAPI, dateTime))
        input.put("area_lost", setTextEmptyToDefault(edtLostArea.text.toString(), "-"))
        input.put("detail_asset", getTextToTrim(edtDetailAsset))
        input.put("img_lost", listPicFile)
        RetrofitClient().newInstance().setNetworkCall(this, this, input, APICode.url,
                APICode.postLostAndFound, false, "LoadingShowBackground")
    }

    // onSuccessResult *****************************************
    override fun onSuccessResult(strJson: String, apiCode: String) {
        // checkResultStatusCode decides which callback runs, and apiCode tells apart the two
        // requests this screen makes.
        checkResultStatusCode(strJson, object : OnResultCallbackListener {
            override fun onSuccess(msg: String) {
                if (apiCode == APICode.postLostAndFound) {
                    // After the success dialog is dismissed, openActivityFinish is called with
                    // MainActivity, so the form is left only once the user has read the message.
                    showBuggageDialogAlertListener(true, getString(R.string.success), msg, object : OnDialogDismissListener {
                        override fun onDismiss() {
                            openActivityFinish(MainActivity::class.java)
                        }
                    })
                } else if (apiCode == APICode.getCountry) {
                    // The country model is parsed from the same response string and handed to
                    // setSpnAddressCountry, which adds the placeholder row.
                    val mdCountry = getCountryModel(strJson)
                    setSpnAddressCountry(mdCountry)
                }
            }

            override fun onWarning(msg: String) {
                showDialogAlert(false, msg)
            }

            override fun onError(msg: String) {
                showDialogAlert(false, msg)
            }
        })
    }

    override fun onErrorResult(msg: String, apiCode: String) {

    }

    //setAttachFileList ************************************************
    private fun setAttachFileList() {
        cameraUtils = CameraUtils().newInstance()
        // cameraUtils must be set up here before onAttachClick or onActivityResult use it, because
        // both call it without checks.
        cameraUtils.setEasyImage(this)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapterAttFile = AttachFileAdapter(this, false)
        adapterAttFile.setOnAttachFileListener(this)

        rvAttachFile.layoutManager = layoutManager
        rvAttachFile.adapter = adapterAttFile

        //set first Button
        if (listPicFile.isEmpty()) checkFileToList(isPlus = true, isModel = false, isPath = "")
    }

    private fun checkFileToList(isPlus: Boolean, isModel: Boolean, isPath: String) {
        if (isPlus) {
            // The placeholder AttachFile(0, 1, ...) is appended unless FileUtils.isButtonAddFile
            // reports true for the current list and numMaxFile.
            if (!FileUtils.isButtonAddFile(listPicFile, numMaxFile)) {
                listPicFile.add(AttachFile(0, 1, "",
                        "", "", "", 0, 0, ""))
            }
        } else {
            // A new picture path is merged by FileUtils.setPathToModel, and the list it returns
            // replaces listPicFile. The adapter is then given that list.
            listPicFile = FileUtils.setPathToModel(isPath, listPicFile, numMaxFile)
        }

        adapterAttFile.setItem(listPicFile)
    }

    override fun onAttachClick() {
        cameraUtils.showDialogSelectPic(object : OnCameraCallbackListener {
            override fun onCameraSuccess(isPath: String) {
                checkFileToList(isPlus = false, isModel = false, isPath = isPath)
            }

            override fun onCameraError(msg: String) {
                showDialogAlert(false, msg)
            }
        })
    }

    override fun onRemoveClick(position: Int) {
        showDialogConfirm(object : OnDialogCallbackListener {
            override fun onSubmit() {
                listPicFile.removeAt(position)
                // Rerunning the placeholder check after a removal lets the add button come back
                // once the count drops under the limit.
                checkFileToList(isPlus = true, isModel = false, isPath = "")
            }

            override fun onCancel() {
            }
        }, getString(R.string.alert_delete_pictures))
    }

    override fun onImageClick(url: String?, ivImage: ImageView, position: Int) {
        val intent = Intent(this, GalleryActivity::class.java)
        // The whole list and the tapped index are passed, so the gallery opens at the chosen
        // picture.
        intent.putExtra("gallery_list", listPicFile)
        intent.putExtra("index_select", position)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results reach cameraUtils, so a cancelled camera or gallery pick changes
        // nothing in the list.
        if (resultCode != Activity.RESULT_OK) return
        cameraUtils.setActivityResult(requestCode, resultCode, data)
    }
}
