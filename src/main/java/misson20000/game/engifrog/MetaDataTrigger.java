/*
 * Callback that Sprite.addMetaData invokes with each key and value after storing them.
 */
package misson20000.game.engifrog;

public interface MetaDataTrigger {
	public void trigger(String key, String value);
}
