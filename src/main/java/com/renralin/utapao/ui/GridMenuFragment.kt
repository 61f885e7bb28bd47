/*
 * Shows a three-column grid of menu items for either the departure or the arrival side of a
 * Showcase, and sends taps to the matching screens. newInstance stores a tab index and the
 * Showcase in the arguments. onCreate turns index 0 or 1 into a tab key, and onViewCreated fills
 * the grid from the matching list. Tapping menu id "2" while logged in starts a network call whose
 * reply comes back through onSuccessResult or onErrorResult. The host activity must be a
 * BaseActivity.
 */
package com.renralin.utapao.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R
import com.renralin.utapao.service.APICode
import com.renralin.utapao.service.RetrofitClient
import com.renralin.utapao.ui._adapter.MenuHomeGridAdapter
import com.renralin.utapao.ui._model.FlightInfo
import com.renralin.utapao.ui._model.SenseType
import com.renralin.utapao.ui._model.Showcase
import com.renralin.utapao.ui.menu.BaggageActivity
import com.renralin.utapao.ui.menu.BlogMainActivity
import com.renralin.utapao.ui.menu.FlightDetailActivity
import com.renralin.utapao.ui.menu.FlightInfoActivity
import com.renralin.utapao.ui.profile.LoginActivity
import com.renralin.utapao.ui.register.RegisterTakePhotoActivity
import com.renralin.utapao.utils.listener.OnDialogCallbackListener
import com.renralin.utapao.utils.listener.ServiceResponseListener
import org.json.JSONObject

class GridMenuFragment : Fragment(), MenuHomeGridAdapter.OnClickViewListener, ServiceResponseListener {

    /**
     * Stays empty when the index is neither 0 nor 1, and then setListAdapter puts no items in the
     * grid.
     */
    private var isFromTab = ""
    private var isTitleName = ""
    private lateinit var model: Showcase
    private lateinit var baseAct: BaseActivity
    private lateinit var adtMenuGrid: MenuHomeGridAdapter
    /**
     * Makes the RecyclerView setup run only once per fragment instance; later calls to
     * setListAdapter only replace the items.
     */
    private var isFirst = true

    companion object {

        /**
         * The keys "param1" and "param2" must match the ones read in onCreate.
         */
        fun newInstance(index: Int, model: Showcase) =
            GridMenuFragment().apply {
                arguments = Bundle().apply {
                    putInt("param1", index)
                    putSerializable("param2", model)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            when (it.getInt("param1")) {
                0 -> {
                    isFromTab  = "Departure"
                    isTitleName = getString(R.string.menu_departures)
                }
                1 -> {
                    isFromTab  = "Arrival"
                    isTitleName = getString(R.string.menu_arrival)
                }
            }
            // model is lateinit, so a fragment created without these arguments throws when
            // onViewCreated reads model.
            model = it.getSerializable("param2") as Showcase
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        baseAct = activity as BaseActivity
        setListAdapter(model)
    }

    private fun setListAdapter(model: Showcase) {
        if (isFirst) {
            isFirst = false
            requireView().findViewById<RecyclerView>(R.id.rvMenuGrid).setHasFixedSize(true)
            // Three items per row, so seven items take three rows, with one item on the last row.
            requireView().findViewById<RecyclerView>(R.id.rvMenuGrid).layoutManager = GridLayoutManager(baseAct, 3)
           adtMenuGrid = MenuHomeGridAdapter(baseAct)
            requireView().findViewById<RecyclerView>(R.id.rvMenuGrid).adapter = adtMenuGrid
           adtMenuGrid.setOnClickView(this)
        }
        // Hands the adapter a new ArrayList copy of the chosen Showcase list.
        when (isFromTab) {
            "Departure" -> adtMenuGrid.setItem(ArrayList(model.departure))
            "Arrival" -> adtMenuGrid.setItem(ArrayList(model.arrival))
        }
    }

    /**
     * Each branch gets a bundle with the menu name and id; ids not listed here do nothing.
     */
    override fun onClickGridMenu(model: SenseType) {
        val menuName = model.menu_name
        val menuId = model.menu_id
        val bundle = Bundle()
        bundle.putString("isTitleMenu", menuName)
        bundle.putString("isFromMenu", menuId)

        when (menuId) {
            "1" -> baseAct.openActivityWithBundle(FlightInfoActivity::class.java, bundle)
            "2" -> { // Check Flight Detail
                // A logged-in user gets a flight lookup. Anyone else gets a confirm dialog whose
                // submit opens registration and whose cancel opens login.
                if (baseAct.isLogin()) {
                    getMyFlightAPI()
                } else {
                    val listener = object : OnDialogCallbackListener{
                        override fun onSubmit() {
                            baseAct.openActivity(RegisterTakePhotoActivity::class.java)
                        }
                        override fun onCancel() {
                            baseAct.openActivity(LoginActivity::class.java)
                        }
                    }
                    baseAct.showDialogConfirm(listener, getString(R.string.dialog_confirm_have_account), getString(R.string.login), getString(R.string.register))
                }
            }
            "3" -> { // Register OneID
                if (baseAct.isLogin()) {
                    // Overwrites the "isFromMenu" value set above, so the register screen receives
                    // "FromRegisterOneID" instead of "3".
                    bundle.putString("isFromMenu", "FromRegisterOneID")
                    bundle.putString("menu_link", model.menu_link)
                    baseAct.openActivityWithBundle(RegisterTakePhotoActivity::class.java, bundle)
                } else {
                    val listener = object : OnDialogCallbackListener{
                        override fun onSubmit() {
                            baseAct.openActivity(RegisterTakePhotoActivity::class.java)
                        }
                        override fun onCancel() {
                            baseAct.openActivity(LoginActivity::class.java)
                        }
                    }
                    baseAct.showDialogConfirm(listener, getString(R.string.dialog_confirm_have_account), getString(R.string.login), getString(R.string.register))
                }
            }
            "4" -> { // Blog
                baseAct.openActivityWithBundle(BlogMainActivity::class.java, bundle)
            }
            "5" -> { // Indoor Map
                // The indoor map screen also needs the item's first map image, added under
                // "indoor_map_1".
                bundle.putString("indoor_map_1", model.menu_img_map_1)
                baseAct.openActivityWithBundle(BaggageActivity::class.java, bundle)
            }
            "10", "11", "12", "13", "14" -> { // All Blog News
                baseAct.openActivityWithBundle(BlogMainActivity::class.java, bundle)
            }
        }
    }

    private fun getMyFlightAPI() {
        // Sends an empty JSON body, with this fragment as the listener, so the reply arrives in
        // onSuccessResult or onErrorResult.
        RetrofitClient().newInstance().setNetworkCall(
            baseAct,
            this,
            JSONObject(),
            APICode.url,
            APICode.getMyFlight,
            false,
            "LoadingHide")
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        // Replies for any other API code are ignored.
        if (apiCode == APICode.getMyFlight) {
            try {
                var flightInfoModel: List<FlightInfo>? = null
                // Tries the first parser and, on any exception, parses the same text with the
                // second one. If that also throws, the outer catch shows the retry alert.
                try {
                    flightInfoModel = baseAct.getFlightInfoModel(strJson)
                } catch (e: Exception) {
                    flightInfoModel = baseAct.getFlightInfoModel2(strJson)
                }

                // Only the first flight is passed to the detail screen; a null or empty result
                // shows the "not found" alert.
                if (flightInfoModel != null && flightInfoModel.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("isTitleMenu", getString(R.string.my_flight_detail))
                    bundle.putString("isFromMenu", "my_flight")
                    bundle.putSerializable("listData", flightInfoModel[0])
                    baseAct.openActivityWithBundle(FlightDetailActivity::class.java, bundle)
                } else {
                    // Both callbacks are empty, so the alert only closes.
                    val listener = object : OnDialogCallbackListener{
                        override fun onSubmit() {}
                        override fun onCancel() {}
                    }
                    baseAct.showAlertDialog(listener, getString(R.string.text_my_flight_not_found), getString(R.string.ok))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                baseAct.showDialogAlert(false, getString(R.string.try_again_connect_server))
            }
        }
    }

    /**
     * Shows the error message whatever the API code is.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        baseAct.showDialogAlert(false, msg)
    }
}
