/*
 * Stand-in for the Firebase Realtime Database client (firebase-database is not served): it reads
 * the database's REST form, <url><path>.json, from the feed. Only the members the app calls.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url.endsWith("/") ? url : url + "/";
    }

    public static FirebaseDatabase getInstance(String url) {
        // A new object per call, where Firebase reuses one per URL.
        return new FirebaseDatabase(url);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(url, "");
    }
}
