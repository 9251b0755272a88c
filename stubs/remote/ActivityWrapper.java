// Stand-in for the ads SDK's ObjectWrapper around an activity.
package remote;

public final class ActivityWrapper {
    public final Object wrapped;

    public ActivityWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
