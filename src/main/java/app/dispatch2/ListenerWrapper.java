/*
 * Holds a ToolbarActionHost reference as an m4_2 implementation and declares no methods of its
 * own.
 */
package app.dispatch2;

import androidx.appcompat.widget.m4_2;

public final class ListenerWrapper implements m4_2 {

    public final ToolbarActionHost host;

    public ListenerWrapper(ToolbarActionHost toolbarActionHost) {
        this.host = toolbarActionHost;
    }
}
