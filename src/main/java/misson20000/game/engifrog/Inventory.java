package misson20000.game.engifrog;

public class Inventory {
	/**
	 * Slots 0-2 hold armor, 3 the held item, 4-42 the pack.
	 */
	public Item[] items = new Item[43];
}
