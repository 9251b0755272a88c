// Stand-in for the measurement SDK's screen-left task: the screen left is the one reported.
package app.tasks;

import app.database.ScreenInfo;
import app.database.ScreenService;

public final class ScreenLeftTask implements Runnable {
    public final ScreenService screens;
    public final ScreenInfo screen;
    public final long time;
    public final int kind;

    public ScreenLeftTask(ScreenService screens, ScreenInfo screen, long time, int kind) {
        this.screens = screens;
        this.screen = screen;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        screens.reported = screen;
        screens.lastPause = time;
    }
}
