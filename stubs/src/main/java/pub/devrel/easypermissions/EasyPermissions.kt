// Stand-in for easypermissions' EasyPermissions (pub.devrel.easypermissions), for the support
// library's Fragment (the served 3.0.0 takes androidx Fragments, and no served version takes the
// support one): checks and requests runtime permissions, shows the rationale first where Android
// says to, and hands the result to the PermissionCallbacks and the @AfterPermissionGranted methods.
package pub.devrel.easypermissions

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

object EasyPermissions {

    interface PermissionCallbacks {
        fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>)

        fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>)
    }

    @JvmStatic
    fun hasPermissions(context: Context?, vararg perms: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        requireNotNull(context) { "Can't check permissions for null context" }
        return perms.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    @JvmStatic
    fun requestPermissions(host: Fragment, rationale: String, requestCode: Int, vararg perms: String) {
        if (hasPermissions(host.context, *perms)) {
            // Already granted: the host hears so at once, as after a granted request.
            val grantResults = IntArray(perms.size) { PackageManager.PERMISSION_GRANTED }
            onRequestPermissionsResult(requestCode, arrayOf(*perms), grantResults, host)
            return
        }
        if (perms.any { host.shouldShowRequestPermissionRationale(it) }) {
            AlertDialog.Builder(host.context)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> host.requestPermissions(arrayOf(*perms), requestCode) }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    if (host is PermissionCallbacks) {
                        host.onPermissionsDenied(requestCode, perms.toMutableList())
                    }
                }
                .show()
        } else {
            host.requestPermissions(arrayOf(*perms), requestCode)
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        vararg receivers: Any
    ) {
        val granted = mutableListOf<String>()
        val denied = mutableListOf<String>()
        permissions.forEachIndexed { i, perm ->
            if (grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED) granted.add(perm) else denied.add(perm)
        }
        for (receiver in receivers) {
            if (receiver is PermissionCallbacks) {
                if (granted.isNotEmpty()) receiver.onPermissionsGranted(requestCode, granted)
                if (denied.isNotEmpty()) receiver.onPermissionsDenied(requestCode, denied)
            }
            if (granted.isNotEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode)
            }
        }
    }

    private fun runAnnotatedMethods(receiver: Any, requestCode: Int) {
        var type: Class<*>? = receiver.javaClass
        while (type != null && type != Any::class.java) {
            for (method in type.declaredMethods) {
                val annotation = method.getAnnotation(AfterPermissionGranted::class.java) ?: continue
                if (annotation.value != requestCode) continue
                require(method.parameterTypes.isEmpty()) {
                    "Cannot execute method ${method.name} because it has input parameters."
                }
                method.isAccessible = true
                // An exception thrown by the annotated method, or an access failure, reaches the
                // caller here as the reflection exception, whereas easypermissions itself catches
                // IllegalAccessException and InvocationTargetException around this call and only
                // logs them.
                method.invoke(receiver)
            }
            type = type.superclass
        }
    }
}
