/*
 * Shows a list of flights in a RecyclerView, fetched over the network and narrowed to either
 * domestic or international entries. newInstance stores the flight number and domestic flag in the
 * arguments bundle, and onCreateView reads them back along with four language flags from shared
 * preferences. It then picks one of two API calls and, on the main thread, builds a
 * FlightInfoAdapter from the filtered result. The subscription lives in a CompositeDisposable that
 * onDestroyView clears, so results arriving after the view is gone are not delivered.
 */
package th.co.braravia.android.u_tapao.Fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import th.co.braravia.android.u_tapao.Adapter.FlightInfoAdapter
import th.co.braravia.android.u_tapao.Api.ApiService
import th.co.braravia.android.u_tapao.R

class FlightInfoFragment : Fragment() {
    private lateinit var mRecyclerView: RecyclerView
    private var flightNo: Int = 0
    private var isDomestic: Boolean = false
    private var myPreferences = "myPrefs"
    /**
     * Cleared rather than disposed in onDestroyView, so it can still accept new subscriptions if
     * the view is created again.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // The bundle keys here must match those read in onCreateView; a flightNo of 0 selects the
        // unfiltered flight() request there.
        fun newInstance(flightNo: Int, isDomestic: Boolean): FlightInfoFragment {
            val args = Bundle()
            args.putInt("flightNo", flightNo)
            args.putBoolean("isDomestic", isDomestic)
            val fragment = FlightInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_flight_info, container, false)
        mRecyclerView = view.findViewById(R.id.rv_flight_info)
        val sharedPreferences: SharedPreferences = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
        val lgCh: Boolean = sharedPreferences.getBoolean("lgCh", false)
        val lgRu: Boolean = sharedPreferences.getBoolean("lgRu", false)
        val lgTh: Boolean = sharedPreferences.getBoolean("lgTh", false)
        // English defaults to true while the others default to false, so with nothing saved only
        // lgEn is set.
        val lgEn: Boolean = sharedPreferences.getBoolean("lgEn", true)
        flightNo = arguments!!.getInt("flightNo")
        isDomestic = arguments!!.getBoolean("isDomestic")
        // Only flights of the requested type are shown
        val flightType: String = if(isDomestic) "domestic" else "international"
        // Zero calls flight(); any other value is passed to flightAirline(flightNo), and both
        // results go through the same type filter.
        if(flightNo == 0) {
            disposables.add(ApiService.create("application/json;charset=utf-8").flight().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val flightInfoAdapter:FlightInfoAdapter = FlightInfoAdapter(context, result.data.filter { it.type == flightType }.toMutableList(), lgCh, lgRu, lgTh, lgEn)
                    mRecyclerView.layoutManager = LinearLayoutManager(context)
                    mRecyclerView.adapter = flightInfoAdapter
                }, {

                }))
        } else {
            disposables.add(ApiService.create("application/json;charset=utf-8").flightAirline(flightNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val flightInfoAdapter = FlightInfoAdapter(context, result.data.filter { it.type == flightType }.toMutableList(), lgCh, lgRu, lgTh, lgEn)
                    mRecyclerView.layoutManager = LinearLayoutManager(context)
                    mRecyclerView.adapter = flightInfoAdapter
                }, {

                }))
        }

        return view
    }

    override fun onDestroyView() {
        // Runs before super so pending callbacks can no longer touch mRecyclerView once the view
        // is destroyed.
        disposables.clear()
        super.onDestroyView()
    }

}
