// Stand-in for the ads SDK's IObjectWrapper interface (the binder proxy side).
package app.wrapper;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
