/*
 * Callback run with the sprite a collision was found for.
 */
package misson20000.ld48.ld28;

import misson20000.game.engifrog.Sprite;

public interface OnCollide {
	public void run(Sprite self);
}
