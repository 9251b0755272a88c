// Stand-in for the measurement SDK's screen report task: the current screen is the one reported.
package app.database;

public final class ScreenTask implements Runnable {
    public final ScreenService screens;
    public final int kind;

    public ScreenTask(ScreenService screens, int kind) {
        this.screens = screens;
        this.kind = kind;
    }

    @Override
    public void run() {
        screens.reported = screens.currentScreen;
    }
}
