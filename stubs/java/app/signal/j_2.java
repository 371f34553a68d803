// Stand-in for the ad SDK's signal collector factory: builds an h_2 from a type and configuration.
package app.signal;

public final class j_2 {
    public static h_2 a(l_2 type, n8.a_2 configuration) {
        return new h_2(type, configuration);
    }

    public static h_2 b(n8.a_2 configuration) {
        return a(l_2.DEFAULT, configuration);
    }
}
