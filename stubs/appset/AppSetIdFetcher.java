// Stand-in for the app set ID client: falls back to a second fetcher, which has no ID service and
// fails its task.
package appset;

import tasks.SettableTask;

public final class AppSetIdFetcher {
    public AppSetIdFetcher fallbackFetcher;

    public SettableTask requestInfo() {
        SettableTask task = new SettableTask();
        task.setFailure(new Exception("No app set ID service"));
        return task;
    }
}
