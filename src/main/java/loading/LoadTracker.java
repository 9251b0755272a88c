/*
 * Adds setModelId to Glide's RequestListener so one listener type can carry a skin id.
 */
package loading;

import com.bumptech.glide.request.RequestListener;

/**
 * Listener of a row's image request that remembers which skin the request was made for.
 */
public interface LoadTracker extends RequestListener<Object> {

    void setModelId(int modelId);
}
