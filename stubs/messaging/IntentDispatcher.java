// Stand-in for the push SDK's intent dispatch: keeps the intents it was given.
package messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class IntentDispatcher {
    public static final List<Intent> dispatched = new ArrayList<>();

    public static void dispatch(Intent intent) {
        dispatched.add(intent);
    }
}
