package misson20000.game.engifrog;

import java.awt.Graphics;

/**
 * A screen drawn over its state; while it is open, only it takes input.
 */
public abstract class Gui {
	public GameState state;
	
	public Gui(GameState state) {
		this.state = state;
	}
	
	public abstract void tick();
	
	public abstract void render(RenderEngine renderEngine, Graphics g);
}
