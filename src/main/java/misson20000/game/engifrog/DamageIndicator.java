/*
 * Draws a damage number in red at the particle's position, made see-through by the particle's
 * opacity.
 */
package misson20000.game.engifrog;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class DamageIndicator extends Particle {
	private int damage;
	
	public DamageIndicator(int damage, Sprite owner) {
		super(owner);
		this.damage = damage;
	}
	
	public void render(RenderEngine renderEngine, Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));
		g.setColor(Color.red);
		renderEngine.drawString(Integer.toString(damage), x, y);
		// Puts back the fully opaque composite so later drawing on this Graphics is not faded.
		g2.setComposite(AlphaComposite.SrcOver);
	}
}
