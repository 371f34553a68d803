// Stand-in for the ad SDK's signal collector factory: builds a SignalCollector from a type and
// configuration.
package app.signal;

public final class SignalCollectors {
    public static SignalCollector create(SignalType type, SignalConfiguration configuration) {
        return new SignalCollector(type, configuration);
    }

    public static SignalCollector createDefault(SignalConfiguration configuration) {
        return create(SignalType.DEFAULT, configuration);
    }
}
