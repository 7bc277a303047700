/*
 * Builds the player's inventory screen and installs it as the state's active GUI. The screen has a
 * grid of backpack slots, three armor slots that accept only armor of the matching type, and an
 * equip slot.
 */
package misson20000.game.engifrog;

import java.awt.Color;
import java.awt.Graphics;

public class PlayerInventoryGUI extends InventoryGui {
	private Inventory inv;
	private Entity player;
	
	public PlayerInventoryGUI(GameState state) {
		super(state);
	}
	
	public Gui open(final Entity player){
		this.player = player;
		this.inv = player.inventory;
		// The grid is 248 pixels wide, so 248 / 18 gives 13 slots per row. Three rows cover
		// inventory indices 4 to 42, which leaves 0 to 3 for worn items.
		int w = 320-36-36;
		int x = 36;
		int y = 148;
		int index = 4;
		for(int row = 0; row < 3; row++){
			for(int i = 0; i < w/18; i++){
				slots.add(new Slot(inv, index, x+i*18, y));
				index++;
			}
			y+=18;
		}
		slots.add(new Slot(inv, 0, 36, 36, new InventoryGui.SlotFilter() {
			public boolean can(Item i) {
				if(i instanceof Armor){
					if(((Armor) i).type == 0){
						return true;
					}
				}
				return false;
			}
		}, true));
		slots.add(new Slot(inv, 1, 36, 54, new InventoryGui.SlotFilter() {
			public boolean can(Item i) {
				if(i instanceof Armor){
					if(((Armor) i).type == 1){
						return true;
					}
				}
				return false;
			}
		}, true));
		slots.add(new Slot(inv, 2, 36, 72, new InventoryGui.SlotFilter() {
			public boolean can(Item i) {
				if(i instanceof Armor){
					if(((Armor) i).type == 2){
						return true;
					}
				}
				return false;
			}
		}, true));
		slots.add(new Slot(inv, 3, 110, 53, true));
		state.gui = this;
		return this;
	}
	
	public void render(RenderEngine renderEngine, Graphics g){
		// Tooltips are drawn last so they cover the player preview and the held item.
		super.renderNoTooltips(renderEngine, g);
		g.setColor(Color.black);
		g.fillRect(54, 36, 50, 52);
		player.render(g, 71, 54);
		g.setColor(new Color(107, 107, 107));
		g.drawString("Equip:", 110, 51);
		super.renderHeld(g);
		super.renderTooltips(g);
	}
}
