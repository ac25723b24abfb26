package com.google.firebase.database;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

/**
 * Stand-in for Firebase Realtime Database: the tree is the "database" object of the JSON file
 * named by the system property "firebase.data".
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }

    static Object readTree() throws Exception {
        File file = new File(System.getProperty("firebase.data"));
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8")).opt("database");
    }
}
