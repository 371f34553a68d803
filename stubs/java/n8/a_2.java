// Stand-in for the ad SDK's signal configuration: the game id signals are made for.
package n8;

public class a_2 {
    private final String gameId;

    public a_2(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return gameId;
    }
}
