// Stand-in for the ad SDK's signal collector: the type and configuration it was made for.
package app.signal;

public class SignalCollector {
    private final SignalType type;
    private final SignalConfiguration configuration;

    SignalCollector(SignalType type, SignalConfiguration configuration) {
        this.type = type;
        this.configuration = configuration;
    }

    @Override
    public String toString() {
        return type + " signals for " + configuration;
    }
}
