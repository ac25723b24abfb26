package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore: its collections are the "firestore" object of the JSON file named
 * by the system property "firebase.data", each a map of document id to document.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public Query collection(String collectionPath) {
        return new Query(collectionPath, null);
    }
}
