package com.renralin.utapao.ui.register.camera

import android.app.Activity
import android.content.Context
import android.hardware.Camera
import android.os.Handler
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

/**
 * @param mContext: context of activity
 * @param mCamera : object ของกล้อง
 * @param cameraPreviewCallBack : callBack สำหรับเวลาถ่ายรูป
 */

class CameraPreview(
    private val mContext: Context,
    private val mCamera: Camera,
    var cameraPreviewCallBack: Camera.PreviewCallback?
) :
    SurfaceView(mContext), SurfaceHolder.Callback {

    private val mHolder: SurfaceHolder = holder
    private var mSupportedPreviewSizes: List<Camera.Size>? = null
    private var mSupportedPictureSizes: List<Camera.Size>? = null

    private var mPreviewSize: Camera.Size? = null
    var pictureSize: Camera.Size? = null


    /**
     * get support size preview and takePicture and put that in variable of list size
     */
    init {
        mSupportedPreviewSizes = mCamera.parameters.supportedPreviewSizes

        mSupportedPreviewSizes!!.forEach { _ ->
            mSupportedPictureSizes = mCamera.parameters.supportedPictureSizes
        }

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        mHolder.addCallback(this)
        // deprecated setting
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }


    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.
        if (mHolder.surface == null) {
            // preview surface does not exist
            return
        }
        // stop preview before making changes
        try {
            // The preview is stopped before its parameters change. The failure when no preview is
            // running is ignored.
            mCamera.stopPreview()
        } catch (e: Exception) {
            // tried to stop a non-existent preview
            e.printStackTrace()
        }
        // set focus mode, sizes and orientation
        try {
            val parameters = mCamera.parameters
            val mSupportedFocusModes = parameters.supportedFocusModes
            // The focus mode is chosen in order of preference: continuous picture, then auto, then
            // "none". Otherwise the camera's current mode is kept.
            if (mSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            } else if (mSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO

            } else if (mSupportedFocusModes.contains("none")) {
                parameters.focusMode = "none"
            }
            // Both sizes come from onMeasure. If either is still null, this throws and falls
            // through to the delayed retry below.
            parameters.setPreviewSize(mPreviewSize!!.width, mPreviewSize!!.height)
            parameters.setPictureSize(pictureSize!!.width, pictureSize!!.height)
            mCamera.parameters = parameters
            mCamera.setDisplayOrientation(
                getCameraDisplayOrientation(
                    mContext as Activity, Utility.CAMERA_ID
                )
            )

            // start preview with new settings
            mCamera.setPreviewDisplay(mHolder)
            mCamera.setPreviewCallback(cameraPreviewCallBack)
            mCamera.startPreview()
        } catch (e: Exception) {
            // On any setup failure, starting the preview is retried once after 1 second on the
            // current thread's looper.
            Handler().postDelayed({
                try {
                    mCamera.startPreview()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 1000)
            e.printStackTrace()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = View.resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val height: Int = View.resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        mSupportedPreviewSizes?.let {
            mPreviewSize = getOptimalPreviewSize("pre", it, width, height)
        }
        mSupportedPictureSizes?.let {
            pictureSize = getOptimalPreviewSize("pic", it, width, height)
        }
        if (mPreviewSize != null) {
            // The ratio is always the long side over the short side, so the measured height
            // exceeds the width. For example, with a 1920x1080 preview and a width of 1080, the
            // height becomes 1920.
            val ratio = if (mPreviewSize!!.height >= mPreviewSize!!.width)
                mPreviewSize!!.height.toFloat() / mPreviewSize!!.width else
                mPreviewSize!!.width.toFloat() / mPreviewSize!!.height
            setMeasuredDimension(width, (width * ratio).toInt())
        }
    }

    /**
     * get optimal size Preview
     */
    fun getOptimalPreviewSize(
        type: String,
        sizes: List<Camera.Size?>?,
        w: Int,
        h: Int
    ): Camera.Size? {
        val aspectTolerance = 0.1
        val targetRatio = maxOf(h, w).toDouble() / minOf(h, w)
        var optimalSize: Camera.Size? = null
        var minDiff = Double.MAX_VALUE
        if (sizes == null) {
            return null
        }
        var targetHeight = h

        var limitSize = Int.MAX_VALUE
        // Only picture sizes are capped at a width of 2000; preview sizes are unlimited.
        if (type.equals("pic")) {
            limitSize = 2000
        }

        // Try to find an size match aspect ratio and size
        for (size in sizes) {
            if (size!!.width > limitSize) {
                continue
            }
            val ratio = maxOf(size.width, size.height).toDouble() / minOf(size.width, size.height)
            // Sizes whose long/short side ratio differs from the view's long/short ratio by more
            // than 0.1 are skipped. For example, a target of 1920/1080 = 1.78 accepts a 1920x1080
            // size, whose ratio is also 1.78.
            if (Math.abs(ratio - targetRatio) > aspectTolerance) continue
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size
                minDiff = Math.abs(size.height - targetHeight).toDouble()
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE
            for (size in sizes) {
                if (size!!.width > limitSize) {
                    continue
                }
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size
                    minDiff = Math.abs(size.height - targetHeight).toDouble()
                }
            }
        }
        return optimalSize
    }

    fun getCameraDisplayOrientation(activity: Activity, cameraId: Int): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val rotation: Int = activity.windowManager.defaultDisplay.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> {
                degrees = 0
            }
            Surface.ROTATION_90 -> {
                degrees = 90
            }
            Surface.ROTATION_180 -> {
                degrees = 180
            }
            Surface.ROTATION_270 -> {
                degrees = 270
            }
        }
        var result: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera is mirrored, so the sum is inverted next. For example, a sensor at
            // 270 with the display at 0 gives 270, then (360 - 270) % 360 = 90.
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360
        } else { // back-facing
            // Adding 360 keeps the result non-negative. For example, a sensor at 90 with the
            // display at 270 gives (90 - 270 + 360) % 360 = 180.
            result = (info.orientation - degrees + 360) % 360
        }
        return result
    }

    companion object {
        private const val TAG = "CameraPreview"
    }
}
