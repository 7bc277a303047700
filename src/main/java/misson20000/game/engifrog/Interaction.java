/*
 * A callback given both the acting sprite and the sprite acted on.
 */
package misson20000.game.engifrog;

public interface Interaction {
	public void interact(Sprite interactor, Sprite self);
}
