// Stands in for a push SDK class (OneSignal) that app.delegate.TaggedDelegate only holds as a target.
package com.onesignal;

public class v3_2 {
}
