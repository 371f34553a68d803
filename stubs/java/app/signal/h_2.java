// Stand-in for the ad SDK's signal collector: the type and configuration it was made for.
package app.signal;

public class h_2 {
    private final l_2 type;
    private final n8.a_2 configuration;

    h_2(l_2 type, n8.a_2 configuration) {
        this.type = type;
        this.configuration = configuration;
    }

    @Override
    public String toString() {
        return type + " signals for " + configuration;
    }
}
