// Stands in for Glide's volley-integration VolleyUrlLoader.Factory (not served): Glide's URL loads
// are fetched as NetworkRequests through the given queue, so its add() settings apply to them.
package loaders;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import network.NetworkRequest;
import requests.RequestQueue;

public final class UrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
    private final RequestQueue queue;

    public UrlLoaderFactory(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<GlideUrl, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                return new LoadData<>(url, new Fetcher(queue, url));
            }

            @Override
            public boolean handles(GlideUrl url) {
                return true;
            }
        };
    }

    @Override
    public void teardown() {
    }

    private static final class Fetcher implements DataFetcher<InputStream> {
        private final RequestQueue queue;
        private final GlideUrl url;
        private volatile NetworkRequest request;

        Fetcher(RequestQueue queue, GlideUrl url) {
            this.queue = queue;
            this.url = url;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            Request.Priority volleyPriority = priority == Priority.IMMEDIATE ? Request.Priority.IMMEDIATE
                    : priority == Priority.HIGH ? Request.Priority.HIGH : priority == Priority.LOW ? Request.Priority.LOW : Request.Priority.NORMAL;
            request = new NetworkRequest(Request.Method.GET, url.toStringUrl(), callback::onLoadFailed) {
                @Override
                protected Response<Object> parseNetworkResponse(NetworkResponse response) {
                    return Response.success((Object) response.data, HttpHeaderParser.parseCacheHeaders(response));
                }

                @Override
                protected void deliverResponse(Object data) {
                    // Glide gets the stream here, on the main thread through Volley's default
                    // delivery. Glide's volley fetcher instead calls onDataReady while parsing, on
                    // the network dispatcher thread.
                    callback.onDataReady(new ByteArrayInputStream((byte[]) data));
                }

                @Override
                public Map<String, String> getHeaders() {
                    return url.getHeaders();
                }

                @Override
                public Priority getPriority() {
                    return volleyPriority;
                }
            };
            queue.add(request);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
            NetworkRequest current = request;
            if (current != null) {
                current.cancel();
            }
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
