/*
 * Helpers for the camera registration screen that decode captured JPEG bytes, rotate them to match
 * the display and camera orientation, crop them to an on-screen frame, and save the result as JPEG
 * in the app's private "imageDir" directory. getPhotoPath drives the main path: decode, rotate
 * landscape-shaped captures through rotateImageBitmap and getPhotoOrientation, scale to the parent
 * layout's width, crop the frame view's area, then write through createExternalDirectory.
 * getSelectImagePath reuses the same save step for an image already on disk. CAMERA_ID is shared
 * mutable state that getPhotoPath reads, so it must hold the id of the camera that took the
 * picture.
 */
package com.renralin.utapao.ui.register.camera

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.Camera
import android.hardware.Camera.CameraInfo
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.Toast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.math.roundToInt

object Utility {
    private const val TAG = "Utility"
    var INPUT_WIDTH = "INPUT_WIDTH"
    var INPUT_HEIGHT = "INPUT_HEIGHT"
    var FULL_SCREEN = "FULL_SCREEN_IMAGES"
    @JvmField
    var CAMERA_ID = 0
    fun isEmptyOrNull(value: String?): Boolean {
        return value == null || value.isEmpty()
    }

    fun showMessage(activity: Context?, message: String?) {
        val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
        toast.view
        toast.show()
    }


    /**
     * Fits a media aspect ratio inside a width x height box: the axis with the smaller scale
     * factor keeps its full size and the other is shrunk. Example: media 1920x1080 in a 1080x1920
     * box gives ratio_X 0.5625 and ratio_Y 1.78, so h becomes 1080 / 1.78 = 607 and the result is
     * [1080, 607].
     */
    fun getOptimalDimensions(mediaWidth: Float, mediaHeight: Float, width: Int, height: Int): IntArray {
        var w = width
        var h = height
        val mWidth = width.toFloat()
        val mHeight = height.toFloat()
        val mAspectRatio = mediaWidth / mediaHeight
        val ratio_X = mWidth / mediaWidth
        val ratio_Y = mHeight / mediaHeight
        if (ratio_X > ratio_Y) {
            w = (mHeight * mAspectRatio).toInt()
        } else {
            h = (mWidth / mAspectRatio).toInt()
        }
        Log.i(TAG, "layoutWidth: $w")
        Log.i(TAG, "layoutHeight: $h")
        Log.i(TAG, "aspectRatio: $mAspectRatio")
        return intArrayOf(w, h)
    }

    @Throws(java.lang.Exception::class)
    fun rotateImageBitmap(activity: Activity, data: ByteArray?, cameraId: Int): Bitmap? {
        var processedBitmap: Bitmap? = null
        if (data != null) {
            var selectedBitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            val finalResultBitMap: Bitmap?
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                val matrix = Matrix()
                var orientation: Int
                orientation = try {
                    val camInfo = CameraInfo()
                    Camera.getCameraInfo(cameraId, camInfo)
                    getPhotoOrientation(activity, camInfo)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // If the camera info lookup fails, the code falls back to a 90 degree
                    // rotation.
                    90
                }
                // front camera: swap 90 and 270 degrees
                if (cameraId == CameraInfo.CAMERA_FACING_FRONT) {
                    // For this branch, angles other than 90 and 270 leave the matrix as identity,
                    // so the image is not rotated.
                    if (orientation == 90) {
                        matrix.postRotate(270f)
                    } else if (orientation == 270) {
                        matrix.postRotate(90f)
                    }
                } else {
                    matrix.postRotate(orientation.toFloat()) // rotating bitmap
                }
                finalResultBitMap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.width, selectedBitmap.height, matrix, true)
                processedBitmap = finalResultBitMap
            } else {
                finalResultBitMap = Bitmap.createScaledBitmap(selectedBitmap, selectedBitmap.width, selectedBitmap.height, true)
                processedBitmap = finalResultBitMap
            }
        }
        return processedBitmap
    }


    /**
     * Combines the sensor mounting angle with the display rotation. Back camera example: sensor 90
     * with display ROTATION_0 gives (90 - 0 + 360) % 360 = 90. Front camera example: sensor 270
     * with ROTATION_0 gives 270, then (360 - 270) % 360 = 90.
     */
    private fun getPhotoOrientation(activity: Activity, cameraInfo: CameraInfo): Int {
        val rotation = activity.windowManager.defaultDisplay.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var result: Int
        if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360
            result = (360 - result) % 360 // compensate the mirror
        } else { // back-facing
            result = (cameraInfo.orientation - degrees + 360) % 360
        }
        return result
    }

    private fun createExternalDirectory(context: Context): File {
        val cw = ContextWrapper(context)
        // getDir creates the directory under app-private storage if it is missing, so the mkdir
        // below only runs if the directory has since been removed.
        val path = cw.getDir("imageDir", Context.MODE_PRIVATE).absolutePath
        val myImageDir = File(path)
        if (!myImageDir.exists()) myImageDir.mkdir()
        return myImageDir
    }


    @Throws(IOException::class)
    fun getSelectImagePath(context: Context, isPath: String): String {
        val options = BitmapFactory.Options()
        // The !! throws a NullPointerException when the path cannot be decoded as an image.
        var image = BitmapFactory.decodeFile(isPath, options)!!
        image = Bitmap.createScaledBitmap(image, image.width, image.height, true)
        val bytes = ByteArrayOutputStream()
        // Images wider than 1000 px are saved at JPEG quality 70. Narrower ones keep quality 100.
        if (image.width > 1000) {
            image.compress(Bitmap.CompressFormat.JPEG, 70, bytes)
        } else {
            image.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        }
        val dataCompress = bytes.toByteArray()
        val myImageDir = createExternalDirectory(context)
        // The file name is the current time in milliseconds.
        val imageFile = File(myImageDir, "${System.currentTimeMillis()}.jpg")   // Create image file
        val outputStream: OutputStream = FileOutputStream(imageFile)
        outputStream.use { it.write(dataCompress, 0, dataCompress.size) }
        return imageFile.absolutePath
    }

    @Throws(java.lang.Exception::class)
    fun getPhotoPath(activity: Activity, data: ByteArray, frameView: View, parentLayout: View): String {
        val originalBitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        var bitmap = originalBitmap

        /**
         * Rotate only when capture width is > than height
         */
        if (bitmap.width > bitmap.height) {
            // This decodes data a second time rather than reusing bitmap. It only runs for images
            // wider than they are tall.
            bitmap = rotateImageBitmap(activity, data, CAMERA_ID)
        }
        var globalRect = Rect()
        frameView.getLocalVisibleRect(globalRect)
        frameView.getGlobalVisibleRect(globalRect)
        // The global visible rect replaces the local one, so startX and startY are the frame's
        // on-screen left and top. These become the crop origin.
        val startX = globalRect.left
        val startY = globalRect.top
        globalRect = Rect()
        frameView.getLocalVisibleRect(globalRect)
        frameView.getGlobalVisibleRect(globalRect)
        val frameViewStartY = globalRect.left
        val frameViewStartX = globalRect.top
        val displayWidth = parentLayout.width
        val displayHeight = parentLayout.height
        val width = frameView.width
        val height = frameView.height
        val aspectRatio = bitmap!!.height * 1.0 / bitmap.width
        val previewWidth = displayWidth
        // The preview height follows the image's aspect ratio at full layout width and is capped
        // at the layout height. Example: 1080x1920 image, layout 1080x2000 gives previewHeight
        // 1920, heightDiff 80 and offsetY 40.
        var previewHeight = (previewWidth * aspectRatio).roundToInt()
        if (previewHeight > displayHeight) {
            previewHeight = displayHeight
        }
        val heightDiff = displayHeight - previewHeight
        // offsetY accounts for vertically centring the preview in the layout, so the frame's
        // screen top maps to startY - offsetY inside the scaled bitmap.
        var offsetY = heightDiff / 2
        if (offsetY <= 0) {
            offsetY = 0
        }
        val resizeBitmapCompress = Bitmap.createScaledBitmap(bitmap, previewWidth, previewHeight, false)
        // Bitmap.createBitmap throws IllegalArgumentException if the frame rectangle runs past the
        // scaled bitmap's bounds.
        val imgResize = Bitmap.createBitmap(
            resizeBitmapCompress,
            startX,
            startY - offsetY,
            width,
            height
        )
        val dataCompress = ByteArrayOutputStream()
        // The cropped image is re-encoded at JPEG quality 90 before being written to a new
        // time-named file.
        imgResize.compress(Bitmap.CompressFormat.JPEG, 90, dataCompress)

        val compressByte = dataCompress.toByteArray()

        val myImageDir = createExternalDirectory(activity)
        val imageFile = File(myImageDir, "${System.currentTimeMillis()}.jpg")   // Create image file

        val outputStream: OutputStream = FileOutputStream(imageFile)
        outputStream.use { it.write(compressByte, 0, compressByte.size) }


        return imageFile.absolutePath
    }

}
