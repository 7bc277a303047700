package misson20000.game.engifrog;

import java.awt.Graphics;
import java.util.ArrayList;

public abstract class GameState {
	public Game game;
	public ArrayList<Sprite> sprites = new ArrayList<Sprite>();
	public Gui gui;
	
	public GameState(Game game) {
		this.game = game;
	}
	
	/**
	 * An open gui pauses the sprites. The index loop lets a dying sprite remove itself; the one
	 * after it then waits until the next tick.
	 */
	public void tick(){
		if(gui != null){
			gui.tick();
			return;
		}
		for(int i = 0; i < sprites.size(); i++){
			sprites.get(i).tick();
		}
	}
	
	public void render(RenderEngine renderEngine, Graphics g){
		for(int i = 0; i < sprites.size(); i++){
			sprites.get(i).render(renderEngine, g);
		}
	}
	
	public void renderreal(RenderEngine renderEngine, Graphics g){
		render(renderEngine, g);
		if(gui != null){
			gui.render(renderEngine, g);
		}
	}
	
	public void removeSprite(Sprite sprite){
		sprites.remove(sprite);
	}
}
