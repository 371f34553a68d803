// Stand-in for Google Mobile Ads' QueryInfo: a() generates the signal for an ad format and
// request and hands it to the callback; b() is that signal.
package u2;

import android.content.Context;

import java.util.Locale;

public class a_2 {
    private final String query;

    private a_2(String query) {
        this.query = query;
    }

    public static void a(Context context, e2.b_2 format, e2.g_2 request, b_2 callback) {
        callback.b(new a_2(format.name().toLowerCase(Locale.ROOT) + ":"
                + Integer.toHexString(System.identityHashCode(request))));
    }

    public String b() {
        return query;
    }
}
