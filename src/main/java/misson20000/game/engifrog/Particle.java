/*
 * An effect placed at its owner's position that rises one pixel per tick. After ten ticks it fades
 * by 0.1 per tick and removes itself from the owner once its opacity is negative.
 */
package misson20000.game.engifrog;

import java.awt.Graphics;

public class Particle{
	protected int x;
	protected int y;
	private int counter;
	protected float opacity = 1.0f;
	private Sprite owner;
	
	public Particle(Sprite owner) {
		this.owner = owner;
		this.x = owner.x;
		this.y = owner.y;
	}
	
	public void tick() {
		counter++;
		if(counter > 10){
			opacity -= 0.1f;
		}
		if(opacity < 0){
			owner.removeParticle(this);
		}
		y--;
	}
	
	public void render(RenderEngine renderEngine, Graphics g) {
	}
}
