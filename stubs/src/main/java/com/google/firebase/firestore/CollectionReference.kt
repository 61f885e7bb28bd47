// Stand-in for Firebase Firestore's CollectionReference (com.google.firebase.firestore), which no
// registry here serves: a collection of the stand-in server's Firestore documents.
package com.google.firebase.firestore

class CollectionReference internal constructor(private val path: String) {

    fun document(documentPath: String): DocumentReference {
        // As Firestore: an empty id names no document.
        require(documentPath.isNotEmpty()) {
            "Invalid document reference. Document references must have an even number of segments, " +
                "but $path has 1"
        }
        return DocumentReference(path, documentPath)
    }
}
