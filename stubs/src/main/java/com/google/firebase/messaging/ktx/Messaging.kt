// Stand-in for the Firebase Messaging ktx extension (com.google.firebase.messaging.ktx), which no
// registry here serves: Firebase.messaging is FirebaseMessaging.getInstance().
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
