package misson20000.game.engifrog;

import java.awt.image.BufferedImage;

import misson20000.ld48.ld28.OnDeath;

public class Entity extends Sprite {
	public Inventory inventory;
	public boolean hurtable;
	private EntityController controller;
	
	public Entity(BufferedImage sheet, int image, GameState owner, OnDeath ondeath) {
		super(sheet, image, owner, ondeath);
	}
	
	public void setController(EntityController controller){
		this.controller = controller.attach(this);
	}
	
	public void tick(){
		super.tick();
		if(controller != null){
			controller.tick();
		}
	}
	
	/**
	 * The first other sprite of the owner state that one step along dir would touch, or null.
	 */
	public Interactable findInteractable(Direction dir){
		for(int i = 0; i < owner.sprites.size(); i++){
			Sprite s = owner.sprites.get(i);
			if(s != this && wouldCollide(dir, s)){
				return s;
			}
		}
		return null;
	}
}
