// Stand-in for the measurement SDK's upload handler: keeps the last upload result.
package measurement;

import java.util.Map;

public final class UploadHandler {
    public String appId;
    public int status;
    public Throwable error;

    public void onUploadComplete(String appId, int status, Throwable error, byte[] response, Map headers) {
        this.appId = appId;
        this.status = status;
        this.error = error;
    }
}
