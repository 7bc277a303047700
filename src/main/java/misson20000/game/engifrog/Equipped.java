package misson20000.game.engifrog;

/**
 * Picks the sheet frame of a held item's overlay for the wearer's current frame.
 */
public interface Equipped {
	public int getFrame(int image);
}
