/*
 * Shows inventory slots over the game and moves items between them with the pointer. Subclasses
 * fill the slots list. Each tick reads the Game's pointer and click and may swap the item in the
 * slot under the pointer with the one held on the pointer, or use it. Drawing is split into the
 * panel with its slots, the held item and the tooltips, which a subclass calls in its own render.
 */
package misson20000.game.engifrog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

public abstract class InventoryGui extends Gui {
	/**
	 * slotAt searches these in order, so where slots overlap the earlier one wins.
	 */
	protected ArrayList<Slot> slots = new ArrayList<Slot>();
	/**
	 * The item carried on the pointer; null when the pointer is empty.
	 */
	private Item held;
	
	/**
	 * Decides which items a slot accepts; a slot with no filter takes any item, and an empty
	 * pointer always passes.
	 */
	public interface SlotFilter {
		public boolean can(Item i);
	}
	
	/**
	 * A 16x16 box at x,y in screen space showing inv.items[index].
	 */
	public class Slot {
		private Inventory inv;
		private int index;
		private int x;
		private int y;
		private SlotFilter filter;
		/**
		 * An equip slot sends its item the REMOVE event before that item can leave.
		 */
		private boolean equip;
		public Slot(Inventory inv, int index, int x, int y, SlotFilter filter, boolean equip){
			this.inv = inv;
			this.index = index;
			this.x = x;
			this.y = y;
			this.filter = filter;
			this.equip = equip;
		}
		public Slot(Inventory inv, int index, int x, int y, boolean equip){
			this(inv, index, x, y, null, equip);
		}
		public Slot(Inventory inv, int index, int x, int y){
			this(inv, index, x, y, null, false);
		}
	}
	
	public InventoryGui(GameState state) {
		super(state);
	}
	
	/**
	 * Returns the first slot whose 16x16 box holds the point, left and top edges in, right and
	 * bottom out: a slot at x=40 covers x 40 to 55.
	 */
	private Slot slotAt(int x, int y){
		for(int i = 0; i < slots.size(); i++){
			Slot s = slots.get(i);
			if(x >= s.x && x < s.x+16 && y >= s.y && y < s.y+16){
				return s;
			}
		}
		return null;
	}
	
	public void tick(){
		Game game = state.game;
		if(game.justPressed[KeyEvent.VK_I] || game.justPressed[KeyEvent.VK_ESCAPE]){
			state.gui = null;
			return;
		}
		Slot s = slotAt(game.mouseX, game.mouseY);
		if(s == null){
			return;
		}
		Item item = s.inv.items[s.index];
		// A left click swaps the pointer's item with the slot's, where the slot's filter takes it;
		// a cursed item stays in its equip slot.
		if(game.click == MouseEvent.BUTTON1 && (held == null || s.filter == null || s.filter.can(held))){
			SFX.play(SFX.SELECT);
			// The REMOVE event runs before the curse check, so a cursed item still gets it; on a
			// curse the pointer keeps what it held.
			if(s.equip && item != null){
				item.publicEvent(Item.ItemEvent.REMOVE, game);
				if(item.hasFeature(Item.ItemFeature.CURSED)){
					return;
				}
			}
			// With nothing held this empties the slot; with both empty, both stay null.
			s.inv.items[s.index] = held;
			held = item;
		}
		// A right click uses the slot's item in place, whatever the pointer holds.
		if(game.click == MouseEvent.BUTTON3 && item != null && item.isUsable()){
			item.use();
		}
	}
	
	/**
	 * Draws the 260x178 dark panel and each slot's box and item, but not the held item or
	 * tooltips.
	 */
	public void renderNoTooltips(RenderEngine renderEngine, Graphics g){
		g.setColor(new Color(40, 40, 40));
		g.fillRect(30, 30, 260, 178);
		for(int i = 0; i < slots.size(); i++){
			Slot s = slots.get(i);
			g.setColor(Color.darkGray);
			g.fillRect(s.x, s.y, 16, 16);
			if(s.inv.items[s.index] != null){
				g.drawImage(s.inv.items[s.index].getGraphic(), s.x, s.y, null);
			}
		}
	}
	
	public void renderHeld(Graphics g){
		if(held != null){
			// Offset by 8 on each axis, half a 16-pixel tile, so the item sits under the pointer.
			g.drawImage(held.getGraphic(), state.game.mouseX-8, state.game.mouseY-8, null);
		}
	}
	
	/**
	 * Name, each revealed attribute name and the use text of the item under the pointer.
	 */
	public void renderTooltips(Graphics g){
		Slot s = slotAt(state.game.mouseX, state.game.mouseY);
		if(s == null || s.inv.items[s.index] == null){
			return;
		}
		Item item = s.inv.items[s.index];
		ArrayList<String> lines = new ArrayList<String>();
		lines.add(item.getName());
		for(int i = 0; i < item.getAttributes().size(); i++){
			if(item.getAttributes().get(i).getName() != null){
				lines.add(item.getAttributes().get(i).getName());
			}
		}
		if(item.isUsable()){
			lines.add(item.getUseText());
		}
		// The box is as wide as the widest line and 10 pixels tall per line, plus 4 of padding.
		int w = 0;
		for(int i = 0; i < lines.size(); i++){
			w = Math.max(w, g.getFontMetrics().stringWidth(lines.get(i)));
		}
		// Placed 8 past the pointer but pulled back to stay on the 320x240 screen: pointer x 300
		// with width 40 gives min(308, 276) = 276.
		int x = Math.min(state.game.mouseX+8, 316-w);
		int y = Math.min(state.game.mouseY+8, 236-lines.size()*10);
		g.setColor(Color.black);
		g.fillRect(x, y, w+4, lines.size()*10+4);
		g.setColor(Color.white);
		for(int i = 0; i < lines.size(); i++){
			g.drawString(lines.get(i), x+2, y+11+i*10);
		}
	}
}
