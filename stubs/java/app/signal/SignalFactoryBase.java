// Stand-in for the ad SDK's signal factory base class.
package app.signal;

public abstract class SignalFactoryBase {
}
