package net.privemex.tapaoar.util;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Converts accelerometer and magnetometer readings into a compass heading,
 * corrected by the magnetic declination of an optional location and smoothed
 * with a moving average.
 * <p/>
 * To receive headings, create your own instance of
 * <code>CompassAssistant.CompassAssistantListener</code>, register it with
 * <code>addListener()</code> and call <code>start()</code>. Call
 * <code>stop()</code> when updates are no longer needed.
 * <p/>
 * Use <code>addListener()</code> and <code>removeListener()</code>
 * to change listeners.
 *
 */
public class CompassAssistant implements SensorEventListener {

	/**
	 * A listener which will receive notifications on new smoothed heading values
	 *
	 */
	public static interface CompassAssistantListener {
		public void onNewSmoothedDegreesToNorth(float newDegrees);
	}

	// Raw sensor variables
	private float[] lastAccelerometer = new float[3];
	private float[] lastMagnetometer = new float[3];
	private boolean lastAccelerometerSet = false;
	private boolean lastMagnetometerSet = false;

	// Trigonometry variables
	private float[] orientation = new float[3];
	private float[] rotationMatrix = new float[9];

	// "Smoothed" data
	private static final int AVERAGE_BUFFER = 10;
	private float currentDegree = 0f;
	private float currentSmoothedDegree = 0f;
	private int currentAccuracy = 0;
	private MovingAverageList moovingAverageList = new MovingAverageList(AVERAGE_BUFFER);

	// Objects which need to be initialized
	private float declination = 0f;
	private Sensor accelerometer;
	private Sensor magnetometer;
	private SensorManager sensorManager;
	private Context context;

	/**
	 * Listeners which will receive updates when the heading changes.
	 */
	private List<CompassAssistantListener> listeners = new ArrayList<CompassAssistantListener>();

	/**
	 * Construct a new instance using a given <code>Context</code> and location. You will
	 * still need to attempt to register for sensor data and provide this object with
	 * a listener.
	 * @param context source of sensor data. Used to find sensor manager sensors.
	 * @param location location used to lookup current magnetic declination. May be null,
	 *                 in which case no declination is applied.
	 */
	public CompassAssistant(Context context, Location location){
		this.context = context;

		if(location != null) {
			// The declination is computed once, for this location at construction time, and is not
			// updated as the device moves.
			GeomagneticField field = new GeomagneticField(
					(float)location.getLatitude(),
					(float)location.getLongitude(),
					(float)location.getAltitude(),
					new Date().getTime()
			);

			declination = field.getDeclination();
		}

		sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);

		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
	}

	/**
	 * Construct a new instance using a given <code>Context</code> and no location,
	 * so no magnetic declination is applied.
	 * @param context source of sensor data. Used to find sensor manager sensors.
	 */
	public CompassAssistant(Context context){
		this(context, null);
	}

	/**
	 * Adds a listener to this instance.
	 * @param listener a non-null object to receive events
	 */
	public void addListener(CompassAssistantListener listener) {
		// Duplicates are allowed, so a listener added twice is notified twice per event.
		listeners.add(listener);
	}

	/**
	 * Remove a listener from this instance.
	 * @param listener a non-null object to receive events
	 */
	public void removeListener(CompassAssistantListener listener) {
		// Removes only the first matching occurrence.
		listeners.remove(listener);
	}

	/**
	 * Starts listening to the accelerometer and magnetometer.
	 */
	public void start(){
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
	}

	/**
	 * Stops listening to sensors. After calling stop once it is necessary to re-attach
	 * all sensor listeners.
	 */
	public void stop(){
		sensorManager.unregisterListener(this, accelerometer);
		sensorManager.unregisterListener(this, magnetometer);

		// Reset readings and smoothing state
		lastAccelerometer = new float[3];
		lastMagnetometer = new float[3];
		lastAccelerometerSet = false;
		lastMagnetometerSet = false;
		currentAccuracy = 0;
		currentDegree = 0f;
		currentSmoothedDegree = 0f;
		moovingAverageList = new MovingAverageList(AVERAGE_BUFFER);
	}

	/**
	 * Use this to determine if a calibration action is required.
	 * @return true if user should be informed to calibrate
	 */
	public boolean calibrationRequired(){
		return calibrationRequired(SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM);
	}

	/**
	 * Use this to determine if a calibration action is required.
	 * @param threshold allowed inaccuracy. Lower values allow more error.
	 * @return true if user should be informed to calibrate
	 */
	public boolean calibrationRequired(int threshold){
		// With the default MEDIUM threshold, only an accuracy above MEDIUM counts as calibrated.
		// Accuracy starts at 0 and is reset to 0 by stop(), so this returns true until the
		// magnetometer reports an accuracy.
		return this.currentAccuracy <= threshold;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor == accelerometer) {
			System.arraycopy(event.values, 0, lastAccelerometer, 0, event.values.length);
			lastAccelerometerSet = true;
		} else if (event.sensor == magnetometer) {
			System.arraycopy(event.values, 0, lastMagnetometer, 0, event.values.length);
			lastMagnetometerSet = true;
		}

		// This runs on every event once both an accelerometer and a magnetometer reading exist,
		// including events from the accelerometer itself.
		if (lastAccelerometerSet && lastMagnetometerSet) {

			SensorManager.getRotationMatrix(rotationMatrix, null, lastAccelerometer, lastMagnetometer);
			SensorManager.getOrientation(rotationMatrix, orientation);

			// orientation[0] is the azimuth in radians. Adding the declination turns the magnetic
			// heading into a heading relative to true north.
			currentDegree = cleanDegrees((float) Math.toDegrees(orientation[0]) + declination);

			// Averaging works on the unwrapped values from cleanDegrees. For example, 170 and 185
			// average to 177.5, not to a value near 0.
			currentSmoothedDegree = moovingAverageList.addAndGetAverage(currentDegree);

			informListenersAboutNewSmoothedDegree( currentSmoothedDegree );

		}
	}

	/**
	 * Ensures that abs(currentDegree - newDegree) &lt;= 180
	 * @param newDegree a new estimate from sensor data
	 * @return <code>newDegree</code> or <code>newDegree</code> +/- a multiple of 360 to satisfy condition
	 */
	private float cleanDegrees(float newDegree) {
		// Repeated ±360 shifts keep consecutive headings within 180 of each other, so the moving
		// average does not fall apart at the ±180 seam. For example, previous 170 and new -175
		// differ by 345, so the new value becomes 185. Values can therefore leave the -180..180
		// range.
		while (Math.abs(currentDegree - newDegree) > 180) {
			if (currentDegree >= newDegree) {
				newDegree += 360;
			} else {
				newDegree -= 360;
			}
		}
		return newDegree;
	}

	/**
	 * Does nothing; only smoothed values are reported to listeners.
	 */
	private void informListenersAboutNewDegree(float newAzimuth) {
	}

	/**
	 * Informs all listeners about a new smoothed heading, negated.
	 * @param newAzimuth smoothed heading in degrees
	 */
	private void informListenersAboutNewSmoothedDegree(float newAzimuth) {
		for( CompassAssistantListener listener : listeners) {
			// Listeners get the heading with its sign flipped, so a smoothed 30 is reported as
			// -30.
			listener.onNewSmoothedDegreesToNorth(-newAzimuth);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// Only magnetometer accuracy is tracked; accelerometer accuracy changes are ignored.
		if (sensor == magnetometer) {
			currentAccuracy = accuracy;
		}
	}

	private class MovingAverageList extends ArrayList<Float>{
		private final int max;

		public MovingAverageList(){
			this(AVERAGE_BUFFER);
		}

		public MovingAverageList(int max){
			super();

			this.max = max;
		}

		/**
		 * Adds a value, dropping the oldest one once <code>max</code> values are held.
		 */
		@Override
		public boolean add(Float object){
			if(this.size() >= this.max){
				// The int literal selects remove(int), which drops the oldest entry by index
				// rather than removing a matching Float value.
				this.remove(0);
			}
			return super.add(object);
		}

		/**
		 * Adds a value to this list and calculates the average
		 * @param object an object to add
		 * @return The average at the most recent state
		 */
		public Float addAndGetAverage(Float object){
			this.add(object);
			return getAverage();
		}

		/**
		 * @return the average of the values currently held
		 */
		public Float getAverage(){
			Float average = 0.0f;
			for(Float num : this){
				average += num;
			}

			// This is only reached after add, so size is at least 1 and the division never returns
			// NaN.
			return average / this.size();
		}
	}

	/**
	 * Get a heading given two locations and the current phone orientation
	 * @param currentLat latitude of the current user location
	 * @param currentLon longitude of the current user location
	 * @param destinationLat latitude of the user's destination
	 * @param destinationLon longitude of the user's destination
	 * @return heading in degrees
	 */
	public float getBearingBetweenLocations(double currentLat, double currentLon, double destinationLat, double destinationLon){
		return getBearingBetweenLocations(currentLat, currentLon, destinationLat, destinationLon, true);
	}

	/**
	 * Get a heading given two locations and the current phone orientation
	 * @param currentLat latitude of the current user location
	 * @param currentLon longitude of the current user location
	 * @param destinationLat latitude of the user's destination
	 * @param destinationLon longitude of the user's destination
	 * @param useSmoothed Set to true to use smoothed or false for the raw data
	 * @return heading in degrees
	 */
	public float getBearingBetweenLocations(double currentLat, double currentLon, double destinationLat, double destinationLon, boolean useSmoothed){
		double dLon = Math.toRadians(destinationLon - currentLon);
		double y = Math.sin(dLon) * Math.cos(Math.toRadians(destinationLat));
		double x = Math.cos(Math.toRadians(currentLat)) * Math.sin(Math.toRadians(destinationLat)) - Math.sin(Math.toRadians(currentLat))
				* Math.cos(Math.toRadians(destinationLat)) * Math.cos(dLon);
		double brng = Math.atan2(y, x);
		// The raw heading is the declination-corrected value from cleanDegrees and may lie outside
		// -180..180.
		float phoneRotation = useSmoothed ? this.currentSmoothedDegree : this.currentDegree;

		return -(phoneRotation) + (float)Math.toDegrees(brng);
	}
}
