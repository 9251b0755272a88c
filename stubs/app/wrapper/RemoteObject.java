// Stand-in for the ads SDK's IObjectWrapper.
package app.wrapper;

public interface RemoteObject {
}
