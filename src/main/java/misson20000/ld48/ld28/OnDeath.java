/*
 * Callback run when a sprite dies, given an x and y position.
 */
package misson20000.ld48.ld28;

public interface OnDeath {
	public void run(int x, int y);
}
