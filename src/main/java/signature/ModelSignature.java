/*
 * Turns a model string into a Glide cache key. The string's UTF-8 bytes feed the disk-cache
 * digest, and equals and hashCode compare that same string, as Glide's Key contract requires.
 */
package signature;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * Glide signature made from a skin's model, so a cached image is reused only for the same model.
 */
public final class ModelSignature implements Key {

    public final String model;

    public ModelSignature(String model) {
        this.model = model;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // String.valueOf writes a null model as the text "null", so a null model digests the same
        // as a model with that name.
        messageDigest.update(String.valueOf(model).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ModelSignature && Objects.equals(model, ((ModelSignature) obj).model);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(model);
    }
}
