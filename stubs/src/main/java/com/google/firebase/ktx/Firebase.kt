// Stand-in for Firebase's ktx entry point (com.google.firebase.ktx.Firebase), which no registry here
// serves: the object the ktx extensions (Firebase.messaging) hang on.
package com.google.firebase.ktx

object Firebase
