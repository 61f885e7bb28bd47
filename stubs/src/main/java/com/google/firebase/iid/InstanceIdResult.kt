// Stand-in for Firebase Instance ID's InstanceIdResult (com.google.firebase.iid): the id and token
// that FirebaseInstanceId.instanceId completes with.
package com.google.firebase.iid

interface InstanceIdResult {
    val id: String
    val token: String
}
