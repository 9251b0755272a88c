// Stands in for the push messaging SDK (FirebaseMessaging): hands out a token made on the device and
// sends nothing.
package com.google.firebase.messaging;

import app.internal.TaggedHandler;

import java.util.UUID;

public final class FirebaseMessaging {

    /** The token store. */
    public static TaggedHandler store;

    public String token;

    /** The registration token, made on first use and kept. */
    public synchronized String blockingGetToken() {
        if (token == null) token = UUID.randomUUID().toString();
        return token;
    }
}
