// Stands in for Glide's RequestFutureTarget at the original image size (what submit() hands to
// into), with the size arguments R8 folded into the constructor.
package futures;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

public final class NoopTarget extends RequestFutureTarget {
    public NoopTarget() {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }
}
