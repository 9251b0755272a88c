// Stand-in for the ads SDK's query-info callback: keeps the signals it was given.
package com.google.android.gms.internal.measurement;

public class QueryInfoGenerationCallback {
    public Object format;
    public Object queryInfo;

    public void onQueryInfo(Object format, Object queryInfo) {
        this.format = format;
        this.queryInfo = queryInfo;
    }
}
