/*
 * Duel request whose isValid is true only when opponentId, bet, duration and goal are all
 * non-zero; negative values pass.
 */
package life.paxira.app.data.models;

public class DuelCreateModel {
    public long opponentId;
    public int bet;
    public long duration;
    public int goal;

    public Boolean isValid() {
        return opponentId != 0 && bet != 0 && duration != 0 && goal != 0;
    }
}
