// Stands in for Glide's decode Options.
package decoding;

import com.bumptech.glide.load.Options;

public final class DecodeOptions {
    public final Options options;

    public DecodeOptions(Options options) {
        this.options = options;
    }
}
