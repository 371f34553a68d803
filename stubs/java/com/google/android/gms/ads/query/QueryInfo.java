// Stand-in for Google Mobile Ads' QueryInfo: generate() makes the signal for an ad format and
// request and hands it to the callback; getQuery() is that signal.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.util.Locale;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request,
                                QueryInfoGenerationCallback callback) {
        callback.onSuccess(new QueryInfo(format.name().toLowerCase(Locale.ROOT) + ":"
                + Integer.toHexString(System.identityHashCode(request))));
    }

    public String getQuery() {
        return query;
    }
}
