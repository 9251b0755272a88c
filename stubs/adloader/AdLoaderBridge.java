// Stand-in for the ads SDK's signal loader: a request for a format resolves to its signal.
package adloader;

import com.google.android.gms.internal.ads.BannerSignal;

public final class AdLoaderBridge {
    public final Object adConfig;

    public AdLoaderBridge(Object adConfig) {
        this.adConfig = adConfig;
    }

    public Request createRequest(Object config, Object extras, String format, Object options, Object listener) {
        return new Request(format);
    }

    public static final class Request {
        public final Response response;

        Request(String format) {
            response = new Response(format);
        }
    }

    public static final class Response {
        public final String format;

        Response(String format) {
            this.format = format;
        }

        public Object resolve() {
            return new BannerSignal(format);
        }
    }
}
