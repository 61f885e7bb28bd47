// Stand-in for Firebase Firestore's DocumentSnapshot (com.google.firebase.firestore), which no
// registry here serves: one document read from the stand-in server; data is null when the document
// does not exist.
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(val data: Map<String, Any>?)
