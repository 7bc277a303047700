/*
 * Per-tick callback that Sprite.tick runs with the sprite after its animation step.
 */
package misson20000.game.engifrog;

public interface Ticker {
	public void tick(Sprite self);
}
