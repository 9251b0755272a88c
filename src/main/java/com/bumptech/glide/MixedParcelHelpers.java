// An R8-merged holder of static helpers: two analytics events, and the writers of a parcelable's
// fields as blocks of (id, size, data) inside an object block that finishObjectHeader closes.
package com.bumptech.glide;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.welrator.camouflageskins.App;

public final class MixedParcelHelpers {

    /** Logs that a screen was shown. */
    public static void logScreenView(String screenName, String screenClass) {
        // Both analytics helpers build a fresh bundle of string parameters on each call and pass
        // it, with the event name, to App.firebaseAnalytics.
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        App.firebaseAnalytics.logEvent(params, "screen_view");
    }

    /** Logs that a skin was opened. */
    public static void logSelectContent(String skinId) {
        Bundle params = new Bundle();
        params.putString("item_id", skinId);
        params.putString("content_type", "skin");
        App.firebaseAnalytics.logEvent(params, "select_content");
    }

    /** Opens the object block; returns its start for finishObjectHeader. */
    public static int beginObjectHeader(Parcel parcel, int objectId) {
        // Every block written between this call and finishObjectHeader lies inside the object
        // block, and its size covers them all. Opening and closing calls pair like brackets.
        return begin(parcel, objectId);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        end(parcel, start);
    }

    /**
     * Each field writer opens a block, writes the value and closes it. An int payload makes the
     * size slot read 4, and a long makes it read 8.
     */
    public static void writeInt(Parcel parcel, int id, int value) {
        int start = begin(parcel, id);
        parcel.writeInt(value);
        end(parcel, start);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        int start = begin(parcel, id);
        parcel.writeLong(value);
        end(parcel, start);
    }

    /** A null value writes no block. */
    public static void writeString(Parcel parcel, int id, String value) {
        // A null leaves the field out altogether rather than writing an empty block, so a reader
        // sees only the ids that were written.
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeString(value);
            end(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = begin(parcel, id);
            value.writeToParcel(parcel, flags);
            end(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeBundle(value);
            end(parcel, start);
        }
    }

    /**
     * Writes the id and a placeholder size of 0, then returns the position just past them, where
     * the payload begins.
     */
    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Measures the payload, steps back 4 bytes to the size slot that begin wrote, fills it in and
     * returns to the end. Opened at 0, the id fills 0-3, the size 4-7 and start is 8; after an int
     * the end is 12, so 4 is written at 4 and writing resumes at 12.
     */
    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
