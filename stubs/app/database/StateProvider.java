// Stand-in for the measurement SDK's holder of its state.
package app.database;

public final class StateProvider {
    public final Object appState;

    public StateProvider(Object appState) {
        this.appState = appState;
    }
}
