/*
 * The player entity: armor in inventory slots 0 to 2 lowers incoming damage and is drawn over the
 * body, and an item in slot 3 adds an equipped overlay when it has one.
 */
package misson20000.game.engifrog;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import misson20000.ld48.ld28.OnDeath;

public class Player extends Entity {
	public int xp;
	public int maxxp;
	public int level;
	public Player(BufferedImage sheet, int image, GameState owner, OnDeath ondeath) {
		super(sheet, image, owner, ondeath);
		inventory = new Inventory();
		level = 1;
	}
	/**
	 * Each filled armor slot subtracts its protection, but at least 1 always gets through: damage
	 * 5 against protections 2 and 1 becomes 2, and damage 2 against protection 4 becomes 1.
	 */
	public void hurt(int damage) {
		for(int i = 0; i < 3; i++){
			if(inventory.items[i] != null){
			damage -= ((Armor) inventory.items[i]).protection;
			}
		}
		super.hurt(Math.max(1, damage));
		SFX.play(SFX.HURT);
	}
	
	public void render(Graphics g, int x, int y){
		int fr = this.image;
		if(inventory.items[0] == null){
			fr = image;
		}else{
			// While slot 0 holds armor, the body frame is taken 64 tile numbers further on in the
			// sheet.
			fr = image+64;
		}
		g.drawImage(sheet.getSubimage((fr*16)%sheet.getWidth(), (fr*16/sheet.getWidth())*16, 16, 16), x, y, null);
		for(int slot = 0; slot < 3; slot++){
			if(inventory.items[slot] != null){
				g.drawImage(((Armor) inventory.items[slot]).getGraphic(image), x, y, null);
			}
		}
		if(inventory.items[3] != null){
			if(inventory.items[3].equip != null){
				int fr2 = inventory.items[3].equip.getFrame(image);
				g.drawImage(sheet.getSubimage((fr2*16)%sheet.getWidth(), (fr2*16/sheet.getWidth())*16, 16, 16), x, y, null);
			}
		}
	}
}
