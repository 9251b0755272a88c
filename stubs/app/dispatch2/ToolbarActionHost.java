// Stands in for the toolbar's menu host that a ListenerWrapper keeps.
package app.dispatch2;

public interface ToolbarActionHost {
}
