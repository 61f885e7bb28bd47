// Stand-in for easypermissions' AfterPermissionGranted (pub.devrel.easypermissions), for the support
// library's Fragment (the served 3.0.0 takes androidx Fragments): marks a no-argument method that
// EasyPermissions runs once every permission of the request with this code is granted.
package pub.devrel.easypermissions

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AfterPermissionGranted(val value: Int)
