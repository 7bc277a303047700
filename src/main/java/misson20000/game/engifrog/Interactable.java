/*
 * Something another sprite can act on, told which sprite acts.
 */
package misson20000.game.engifrog;

public interface Interactable {
	public void interact(Sprite interactor);
}
