// Stand-in for the ads SDK's query-info generator: generate hands the callback the request's signals
// (the payload it was given); nothing is sent anywhere.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adformat.FormatType;
import com.google.android.gms.internal.measurement.QueryInfoGenerationCallback;

public final class QueryInfoGenerator {
    public final int kind;
    public final Context context;
    public final FormatType format;
    public final Object payload;

    public QueryInfoGenerator(int kind, Context context, FormatType format, Object payload) {
        this.kind = kind;
        this.context = context;
        this.format = format;
        this.payload = payload;
    }

    public void generate(QueryInfoGenerationCallback callback) {
        callback.onQueryInfo(format, payload);
    }
}
