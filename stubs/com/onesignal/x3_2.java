// Stands in for the push SDK's log level enum (OneSignal).
package com.onesignal;

public enum x3_2 {
    NONE
}
