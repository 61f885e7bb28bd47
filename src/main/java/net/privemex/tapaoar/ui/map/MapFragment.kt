/*
 * Shows an airport map with an overlaid terminal image and a user marker, switching between two
 * modes held in typeMap. Mode 1 (the default) lets the user pan freely, and compass readings
 * rotate the marker. Mode 0 locks scrolling, shows a fixed center marker, keeps the camera on each
 * new location fix, and turns the camera with the compass. Fused location updates and the
 * CompassAssistant start together in onResume and stop together in onPause. Any method that
 * touches the map must wait until onMapReady has assigned it, which checkReadyThen enforces.
 */
package net.privemex.tapaoar.ui.map

import android.annotation.SuppressLint
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import java.math.RoundingMode
import java.text.DecimalFormat

import net.privemex.tapaoar.R
import net.privemex.tapaoar.util.CompassAssistant

class MapFragment : Fragment(), OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener,CompassAssistant.CompassAssistantListener {
  /**
   * Southwest and northeast corners of the rectangle the terminal image is stretched over in
   * onMapReady.
   */
  private val airportOverlayBounds = LatLngBounds(LatLng(12.67361019,100.99755458),LatLng(12.6753809,100.9986597))
  private val places : Map<String,LatLng> = mapOf("AIRPORT" to LatLng(12.6745312777,100.998176577))
  /**
   * Last fix delivered by the location callback; it stays null until the first update arrives.
   */
  var mCurrentLocation: Location? = null
  /**
   * Built once at construction, when mCurrentLocation is still null, so AIRPORT_USER also targets
   * the AIRPORT point.
   */
  val cameraLocation = mapOf(Pair("AIRPORT", CameraPosition.Builder()
    .target(places["AIRPORT"])
    .zoom(18.75f)
    .bearing(0f)
    .build()),
    Pair("AIRPORT_USER", CameraPosition.Builder()
    .target(if (mCurrentLocation == null) places.getValue("AIRPORT") else LatLng(mCurrentLocation!!.latitude, mCurrentLocation!!.longitude))
    .zoom(18.75f)
    .bearing(0f)
    .build()))


  override fun onCreate(savedInstanceState: Bundle?){
    super.onCreate(savedInstanceState)
    init()
  }

  private fun init() {
    // onCreate runs after the fragment is attached, so activity is expected to be non-null here.
    mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)
    mSettingsClient = LocationServices.getSettingsClient(activity!!)

    createLocationCallback()
    // createLocationRequest must run before buildLocationSettingsRequest, which reads
    // mLocationRequest and would throw on the uninitialized lateinit.
    createLocationRequest()
    buildLocationSettingsRequest()

    assistant = CompassAssistant(context)
    assistant.addListener(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.map_fragment,container,false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initInstance()
  }

  private fun initInstance() {
    val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    // The instance is not kept; this fragment receives the onMapReady callback through the
    // listener interface it implements.
    OnMapAndViewReadyListener(mapFragment, this)

    view!!.findViewById<ImageView>(R.id.btnUser).setOnClickListener(object : View.OnClickListener{
      override fun onClick(view: View) {
        // Both buttons go through checkReadyThen because the mode switches read map directly
        // before they do their own check.
        checkReadyThen {
          showMapUserType()
        }
      }
    })
    view!!.findViewById<ImageView>(R.id.btnPlane).setOnClickListener(object : View.OnClickListener{
      override fun onClick(view: View) {
        checkReadyThen {
          showMapAirPortType()
        }
      }

    })
  }

  private fun showMapUserType() {
    // The compass is stopped while the 1000 ms animation runs, so bearing updates cannot interrupt
    // it. It restarts in onFinish, or in onCancel if the animation is cancelled.
    assistant.stop()
    typeMap = 0
    // Scrolling is off in this mode so the camera stays centered on the user, while pinch zoom and
    // rotation stay available.
    map.uiSettings.isMapToolbarEnabled = false
    map.uiSettings.isZoomControlsEnabled = false
    map.uiSettings.isScrollGesturesEnabled = false
    map.uiSettings.isZoomGesturesEnabled = true
    map.uiSettings.isTiltGesturesEnabled = false
    map.uiSettings.isRotateGesturesEnabled = true
    // The moving marker is hidden and the static centerMarker image stands in for it at the screen
    // center.
    marker?.isVisible =false

    view!!.findViewById<ImageView>(R.id.centerMarker).visibility = View.VISIBLE
    checkReadyThen {
      map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraLocation["AIRPORT"]),1000,object : GoogleMap.CancelableCallback{
        override fun onFinish() {
          assistant.start()
        }

        override fun onCancel() {
          assistant.start()
        }
      })
    }
  }
  internal fun showMapAirPortType() {
    // typeMap is set first so that location callbacks that arrive during the animation no longer
    // follow the user.
    typeMap=1
    assistant.stop()
    map.uiSettings.isMapToolbarEnabled = false
    map.uiSettings.isZoomControlsEnabled = false
    map.uiSettings.isScrollGesturesEnabled = true
    map.uiSettings.isZoomGesturesEnabled = true
    map.uiSettings.isTiltGesturesEnabled = true
    map.uiSettings.isRotateGesturesEnabled = true
    marker?.isVisible =true
    view!!.findViewById<ImageView>(R.id.centerMarker).visibility = View.GONE
    checkReadyThen {
      map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraLocation["AIRPORT"]),1000,object : GoogleMap.CancelableCallback{
        override fun onFinish() {
          assistant.start()
        }

        override fun onCancel() {
          assistant.start()
        }

      })
    }
  }
  /**
   * Guards every use of the lateinit map: before onMapReady assigns it, the action is dropped and
   * a toast is shown instead.
   */
  internal fun checkReadyThen(stuffToDo: () -> Unit) {
    if (!this::map.isInitialized) {
      Toast.makeText(context, R.string.map_not_ready, Toast.LENGTH_SHORT).show()
    } else
      stuffToDo()
  }
  /**
   * Last truncated bearing applied to the camera, used to skip small compass jitter.
   */
  private var currentBearing = 0

  /**
   * Rotates the camera to the given bearing, ignoring changes of one degree or less.
   */
  private fun updateCameraBearing(bearing: Float) {
    val format = DecimalFormat("##")
    format.roundingMode = RoundingMode.DOWN
    // The camera turns opposite to the compass heading. Because "##" with RoundingMode.DOWN
    // truncates toward zero, 123.7 becomes -123.7, then "-123", then -123. Only the truncated
    // value is compared, but the camera gets the unrounded reversedBearing.
    val reversedBearing = (bearing *-1)
    val requiredBearing = format.format(reversedBearing.toDouble())
    val finalNumber = requiredBearing.toInt()

    // Example: with currentBearing -123, a heading of 124.5 gives -124 and is skipped, while 126
    // gives -126, so the camera turns. On the first call, a heading of 1.9 gives -1 and is skipped
    // because currentBearing starts at 0.
    if (currentBearing == finalNumber || currentBearing == finalNumber + 1
      || currentBearing == finalNumber - 1){
      return
    } else {
      currentBearing = finalNumber
      // Copies the current target, zoom and tilt so only the bearing changes.
      val camera = CameraPosition.Builder(map.cameraPosition)
        .bearing(reversedBearing)
        .build()
      checkReadyThen {
        map.moveCamera(CameraUpdateFactory.newCameraPosition(camera))
      }
    }
  }

  private var mLocationCallback: LocationCallback? = null
  private lateinit var mSettingsClient: SettingsClient
  private lateinit var mLocationSettingsRequest: LocationSettingsRequest
  private lateinit var mLocationRequest: LocationRequest
  private lateinit var  mFusedLocationClient: FusedLocationProviderClient
  private var mRequestingLocationUpdates: Boolean = false

  private fun createLocationRequest(){
    mLocationRequest = LocationRequest()
    // A fix is requested about every 1000 ms, but fixes may arrive as often as every 500 ms.
    mLocationRequest.interval = UPDATE_INTERVAL_IN_MILLISECONDS
    mLocationRequest.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
    mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
  }

  private fun createLocationCallback(){
    mLocationCallback = object : LocationCallback(){
      override fun onLocationResult(locationResult: LocationResult?) {
        if (locationResult == null) return
        // A result can batch several fixes; they are applied in order, so the marker and
        // mCurrentLocation end on the last one.
        for (location in locationResult.locations){
          val latitude = location.latitude
          val longitude = location.longitude
          val latLng = LatLng(latitude,longitude)
          marker?.position = latLng
          mCurrentLocation = location
          when(typeMap){
            0 -> {
              checkReadyThen {
                // newLatLng keeps the current zoom and bearing and only recenters; in mode 1 only
                // the marker moves.
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
              }
            }
          }
        }
      }
    }
  }

  private fun buildLocationSettingsRequest(){
    val builder = LocationSettingsRequest.Builder()
    builder.addLocationRequest(mLocationRequest)
    mLocationSettingsRequest = builder.build()
  }

  @SuppressLint("MissingPermission")
  private fun startLocationUpdates(){
    // Updates are requested only after the device settings are confirmed to meet the high-accuracy
    // request.
    mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
            .addOnSuccessListener(activity!!, object : OnSuccessListener<LocationSettingsResponse>{
              override fun onSuccess(response: LocationSettingsResponse?) {
                Log.i(TAG,"All location settings are satisfied.")

                // Looper.myLooper() is the looper of the thread running this success listener, so
                // fixes are delivered on that same thread.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                        mLocationCallback, Looper.myLooper())
              }
            })
            .addOnFailureListener(activity!!, object : OnFailureListener{
              override fun onFailure(e: Exception) {
                val statusCode = (e as ApiException).statusCode
                when (statusCode){
                  LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->{
                    try {
                      val REQUEST_CHECK_SETTINGS = 111
                      val rae = e as ResolvableApiException
                      // Shows the system dialog for changing settings; its result goes to the
                      // activity's onActivityResult with request code 111, and this code does not
                      // retry the request here.
                      rae.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                    }catch (sie: IntentSender.SendIntentException){

                    }
                  }
                  LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->{
                    val errorMessage = "Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings."
                    Log.e(TAG, errorMessage)
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    // Clearing the flag lets the next onResume try again; other failure codes
                    // leave it set.
                    mRequestingLocationUpdates = false
                  }
                }
              }
            })
  }

  private fun stopLocationUpdates() {
    if (!mRequestingLocationUpdates)
      return
    // The flag is cleared when removal is requested, so an onResume that runs before removal
    // has completed still starts updates and the compass.
    mRequestingLocationUpdates = false
    // Removes the callback registered in startLocationUpdates; the same callback object must be
    // passed for removal to match.
    mFusedLocationClient.removeLocationUpdates(mLocationCallback)
            .addOnCompleteListener(activity!!, object : OnCompleteListener<Void>{
              override fun onComplete(it: Task<Void>) {
              }
            })
  }

  override fun onResume() {
    super.onResume()
    // The flag makes sure updates and the compass start only once until onPause stops them.
    if (!mRequestingLocationUpdates){
      mRequestingLocationUpdates = true
      startLocationUpdates()
      assistant.start()
    }
  }

  override fun onPause() {
    super.onPause()
    stopLocationUpdates()
    assistant.stop()
  }

  lateinit var map : GoogleMap
  var marker : Marker? = null
  /**
   * Declared without an initializer and assigned in the init block below; 0 means the
   * user-following mode and 1 the airport mode.
   */
  var typeMap : Int
  init {
    //default
    typeMap=1
  }
  override fun onMapReady(googleMap: GoogleMap?) {
    // If googleMap is null, map stays uninitialized and checkReadyThen keeps refusing actions.
    googleMap?.let {
      map = it
      map.mapType = GoogleMap.MAP_TYPE_NORMAL
      map.uiSettings.isMapToolbarEnabled = false
      map.uiSettings.isZoomControlsEnabled = false
      map.uiSettings.isScrollGesturesEnabled = true
      map.uiSettings.isZoomGesturesEnabled = true
      map.uiSettings.isTiltGesturesEnabled = true
      map.uiSettings.isRotateGesturesEnabled = true

      // The image is stretched to fill airportOverlayBounds, whatever its pixel aspect ratio.
      val groundOverlay = GroundOverlayOptions().image(BitmapDescriptorFactory.fromResource(R.drawable.utapao_t2_map_light_2))
      groundOverlay.positionFromBounds(airportOverlayBounds)
      groundOverlay.clickable(true)
      map.addGroundOverlay(groundOverlay)

      val markerOptions =  MarkerOptions()
      // Starts at the last known fix if one arrived before the map was ready, otherwise at the
      // airport point.
      markerOptions.position(if (mCurrentLocation == null) places.getValue("AIRPORT")
        else LatLng(mCurrentLocation!!.latitude, mCurrentLocation!!.longitude))
      markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.user_location))
      // Anchoring at the image center keeps the icon centered on the position while it rotates.
      markerOptions.anchor(0.5f,0.5f)
      markerOptions.infoWindowAnchor(0.5f,0.5f)
      markerOptions.flat(true)//ไอคอนหันหน้าเข้าหาแมพ

      marker = map.addMarker(markerOptions)

      // Starts at airport zoom with no bearing set, matching the default mode 1.
      map.moveCamera(CameraUpdateFactory.newLatLngZoom(places["AIRPORT"], 18.75f))
    }
  }
  lateinit var assistant : CompassAssistant
  override fun onNewSmoothedDegreesToNorth(degrees: Float) {
    // Values of typeMap other than 0 and 1 ignore compass readings.
    when(typeMap){
      0 -> updateCameraBearing(degrees)
      // The marker is flat, so its rotation is measured against map north and it points along the
      // heading.
      1 -> marker?.rotation = degrees
    }
  }

  companion object {
    fun newInstance(): MapFragment{
      return MapFragment()
    }

    private val TAG = MapFragment::class.java.simpleName
    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 1000
    /**
     * Half the regular interval, so 500 ms.
     */
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS /2
  }
}
