/*
 * Lets the user take a photo or pick an image and reports a path to the listener. setEasyImage
 * must run first, because every other method reads the activity. showDialogSelectPic leads to
 * showCameraCapture or showGallery. Each of those stores the listener and starts another app for a
 * result. The camera route first asks for the camera permission through Dexter, then openCamera
 * makes a working file and hands its content URI to the camera app. setActivityResult takes the
 * returned image, passes it through Utility.getSelectImagePath, reports the path it returns, and
 * deletes the working file. The listener and cameraFile are held between the start and the result,
 * so only one pick can be pending at a time.
 */
package com.renralin.utapao.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import com.renralin.utapao.R
import com.renralin.utapao.ui.register.camera.Utility
import com.renralin.utapao.utils.listener.OnCameraCallbackListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File
import java.io.FileOutputStream

/**
 * Takes a picture with the camera app or picks one from the gallery, and reports the path of a
 * compressed copy kept by the app. The activity set by setEasyImage must pass its activity results
 * to setActivityResult.
 */
class CameraUtils {

    private var instance: CameraUtils? = null
    /**
     * lateinit, so reading it before setEasyImage throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /**
     * Replaced by each showCameraCapture or showGallery call, so a result always goes to the most
     * recent listener.
     */
    private var listener: OnCameraCallbackListener? = null
    /**
     * The result intent is not read for the camera, so this file is the only handle on the photo
     * the camera app wrote.
     */
    private var cameraFile: File? = null

    fun newInstance(): CameraUtils {
        if (instance == null) {
            instance = CameraUtils()
        }
        return instance as CameraUtils
    }

    fun setEasyImage(activity: Activity) {
        this.activity = activity
    }

    /**
     * Asks for camera or gallery. Closing the dialog reports nothing.
     */
    fun showDialogSelectPic(listener: OnCameraCallbackListener) {
        val items = arrayOf(activity.getString(R.string.take_a_photo), activity.getString(R.string.choose_from_gallery))
        AlertDialog.Builder(activity)
            .setItems(items) { dialog, which ->
                dialog.dismiss()
                // Index 0 is the first item, take a photo; any other index opens the gallery.
                if (which == 0) {
                    showCameraCapture(listener)
                } else {
                    showGallery(listener)
                }
            }
            .setNegativeButton(activity.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The camera app writes the photo into the cache folder EasyImageCache. Without the camera
     * permission nothing happens.
     */
    fun showCameraCapture(listener: OnCameraCallbackListener) {
        this.listener = listener
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA
            ).withListener(object : MultiplePermissionsListener {
                // A null report or any denied permission reports nothing, so the caller gets no
                // callback at all.
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.also {
                        if (it.areAllPermissionsGranted()) {
                            openCamera()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues the request without showing any rationale of its own.
                    token?.also { it.continuePermissionRequest() }
                }
            }).withErrorListener { }
            .check()
    }

    private fun openCamera() {
        try {
            val file = File(getCacheFolder(), "${System.currentTimeMillis()}.jpg")
            cameraFile = file
            // The authority must match a FileProvider declared as packageName plus ".fileprovider"
            // whose paths cover the cache folder. Otherwise getUriForFile throws, and the catch
            // below reports the error.
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // These grants let the camera app write the photo through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivityForResult(intent, REQUEST_CAMERA)
        } catch (e: Exception) {
            listener?.onCameraError(e.message ?: e.toString())
        }
    }

    private fun showGallery(listener: OnCameraCallbackListener) {
        this.listener = listener
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            activity.startActivityForResult(intent, REQUEST_GALLERY)
        } catch (e: Exception) {
            listener.onCameraError(e.message ?: e.toString())
        }
    }

    /**
     * Request codes other than this class's own, and results that are not RESULT_OK, are ignored.
     */
    fun setActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled capture reports nothing. Any file it left stays in EasyImageCache until
        // FileUtils.deleteFile empties that folder.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CAMERA -> {
                // With no pending camera file, the result is dropped silently.
                val file = cameraFile ?: return
                try {
                    listener?.onCameraSuccess(Utility.getSelectImagePath(activity, file.absolutePath))
                } catch (e: Exception) {
                    listener?.onCameraError(e.message ?: e.toString())
                } finally {
                    // Runs after both success and error, so the listener must not rely on the
                    // working file itself staying on disk.
                    file.delete()
                }
            }
            REQUEST_GALLERY -> {
                val uri = data?.data
                // A gallery result without a data URI is reported with the generic text_fail
                // message.
                if (uri == null) {
                    listener?.onCameraError(activity.getString(R.string.text_fail))
                    return
                }
                // The picked content is copied into the app's cache, so getSelectImagePath
                // receives a plain file path rather than a content URI.
                val file = File(getCacheFolder(), "${System.currentTimeMillis()}.jpg")
                try {
                    copyUriToFile(uri, file)
                    listener?.onCameraSuccess(Utility.getSelectImagePath(activity, file.absolutePath))
                } catch (e: Exception) {
                    listener?.onCameraError(e.message ?: e.toString())
                } finally {
                    file.delete()
                }
            }
        }
    }

    private fun getCacheFolder(): File {
        val folder = File(activity.cacheDir, Configs.EasyImageCache)
        // The folder is created on demand, so callers never need to check that it exists.
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    private fun copyUriToFile(uri: Uri, file: File) {
        // A null stream becomes a NullPointerException through !!, which setActivityResult catches
        // and reports. use closes both streams even when the copy fails.
        activity.contentResolver.openInputStream(uri)!!.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
    }

    companion object {
        /**
         * The activity forwards all its results here, and these values pick the branch, so its own
         * request codes must differ from them.
         */
        const val REQUEST_CAMERA = 301
        const val REQUEST_GALLERY = 302
    }
}
