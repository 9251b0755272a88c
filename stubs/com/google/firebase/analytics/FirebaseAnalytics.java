// Stands in for the analytics SDK (FirebaseAnalytics): keeps the logged events in memory, sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public final Context context;
    /** Each logged event as (name, parameters). */
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics(context.getApplicationContext());
        return instance;
    }

    /**
     * Takes the bundle first, while FirebaseAnalytics.logEvent takes the event name first.
     */
    public synchronized void logEvent(Bundle params, String name) {
        events.add(new Pair<>(name, params));
    }
}
