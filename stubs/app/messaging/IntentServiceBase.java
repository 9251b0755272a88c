// Stand-in for the push SDK's intent service base: keeps the intents whose task has finished.
package app.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class IntentServiceBase {
    public final List<Intent> done = new ArrayList<>();

    public void onTaskDone(Intent intent) {
        done.add(intent);
    }
}
