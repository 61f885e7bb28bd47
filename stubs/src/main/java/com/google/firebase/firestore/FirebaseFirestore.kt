// Stand-in for Firebase Firestore's FirebaseFirestore (com.google.firebase.firestore), which no
// registry here serves: reads documents from the stand-in server (GET {server}firestore/{collection}/
// {document}, served by standin.server.FirebaseApi) instead of Google's servers.
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {

    fun collection(collectionPath: String): CollectionReference {
        require(collectionPath.isNotEmpty()) { "Provided collection path must not be empty." }
        return CollectionReference(collectionPath)
    }

    companion object {
        private val firestore by lazy { FirebaseFirestore() }

        internal var loggingEnabled = false

        @JvmStatic
        fun getInstance(): FirebaseFirestore = firestore

        @JvmStatic
        fun setLoggingEnabled(loggingEnabled: Boolean) {
            this.loggingEnabled = loggingEnabled
        }
    }
}
