// Stands in for the push SDK's log level enum (OneSignal.LOG_LEVEL).
package com.onesignal;

public enum LogLevel {
    /**
     * NONE is the only level here; the push SDK's LOG_LEVEL also has FATAL through VERBOSE.
     */
    NONE
}
