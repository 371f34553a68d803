/*
 * Static entry points that pass signal-collector creation to SignalCollectors, either for a given
 * SignalType or as the default for a configuration.
 */
package app.signal;

public final class SignalFactory extends SignalFactoryBase {

    public static SignalCollector createForType(SignalType type, SignalConfiguration configuration) {
        return SignalCollectors.create(type, configuration);
    }

    public static SignalCollector create(SignalConfiguration configuration) {
        return SignalCollectors.createDefault(configuration);
    }

}
