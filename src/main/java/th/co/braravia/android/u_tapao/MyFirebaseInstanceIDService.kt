/*
 * Firebase instance-ID service that, whenever the token is refreshed, reads the current
 * registration token and writes it to the debug log.
 */
package th.co.braravia.android.u_tapao

import android.util.Log

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

class MyFirebaseInstanceIDService: FirebaseInstanceIdService() {

    private val TAG = "MyFirebaseIIDService"

    override fun onTokenRefresh() {
        super.onTokenRefresh()

        val refreshToken = FirebaseInstanceId.getInstance().token
        Log.d(TAG, "Refreshed token: " + refreshToken!!)
    }



}
