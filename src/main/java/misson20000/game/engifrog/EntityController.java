/*
 * Drives an entity each tick; attach returns the controller the entity keeps.
 */
package misson20000.game.engifrog;

public abstract class EntityController {
	public abstract EntityController attach(Entity entity);
	public abstract void tick();
}
