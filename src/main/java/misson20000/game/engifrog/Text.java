/*
 * A colored string drawn through the render engine, so x and y are world coordinates shifted by
 * the current scroll.
 */
package misson20000.game.engifrog;

import java.awt.Color;
import java.awt.Graphics;

public class Text {
	private String str;
	private Color color;
	public int x;
	public int y;
	public Text(Color color, String text){
		this.color = color;
		str = text;
	}
	public Text(String text) {
		color = Color.black;
		str = text;
	}
	public void render(RenderEngine renderEngine, Graphics g) {
		g.setColor(color);
		renderEngine.drawString(str, x, y);
	}
}
