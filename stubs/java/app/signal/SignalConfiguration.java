// Stand-in for the ad SDK's signal configuration: the game id signals are made for.
package app.signal;

public class SignalConfiguration {
    private final String gameId;

    public SignalConfiguration(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return gameId;
    }
}
