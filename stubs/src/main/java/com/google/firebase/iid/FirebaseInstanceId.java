// Stand-in for Firebase Instance ID (a push service, not rebuilt here): this install's token is
// made once, at random, and kept for the life of the process.
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    /**
     * Never null here; Firebase returns null until the token is made.
     */
    public String getToken() {
        return token;
    }
}
