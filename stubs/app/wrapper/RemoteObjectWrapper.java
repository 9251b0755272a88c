// Stand-in for the ads SDK's ObjectWrapper handed to remote calls.
package app.wrapper;

public final class RemoteObjectWrapper implements RemoteObject {
    public final Object wrapped;

    public RemoteObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
