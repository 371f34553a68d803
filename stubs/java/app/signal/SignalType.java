// Stand-in for the ad SDK's signal type.
package app.signal;

public enum SignalType {
    DEFAULT, SCAR
}
