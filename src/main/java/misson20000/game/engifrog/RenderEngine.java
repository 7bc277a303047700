/*
 * Draws one frame: the active game state paints a 320x240 image through this engine, and the
 * result is then doubled to 640x480. Before painting, the scroll offset is set from the sprite the
 * game follows. The draw helpers add that offset, so states draw in world coordinates. The
 * Graphics in g is the frame's canvas only while draw is calling renderreal.
 */
package misson20000.game.engifrog;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

public class RenderEngine {
	private Game game;
	private Graphics2D g;
	private int scrollX;
	private int scrollY;

	public void init(Game game){
		this.game = game;
	}
	
	public Image draw(){
		doScrolling();
		BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB);
		g = img.createGraphics();
		g.setColor(Color.black);
		g.fillRect(0, 0, 320, 240);
		Font mono = new Font("Monospaced", Font.PLAIN, 10);
		g.setFont(mono);
		game.getState().renderreal(this, g);
		g.dispose();
		BufferedImage img2 = new BufferedImage(320*2, 240*2, BufferedImage.TYPE_INT_ARGB);
		g = img2.createGraphics();
		AffineTransform at = AffineTransform.getScaleInstance(2, 2);
		g.drawRenderedImage(img, at);
		g.dispose();
		return img2;
	}
	
	private void doScrolling(){
		// With no followed sprite or no bounds, the view is left unscrolled. Otherwise the view is
		// centered on the sprite and clamped, with bounds.width and bounds.height treated as the
		// far edges. Following x = 500 in bounds 0..800 gives max(0, 340) = 340, then min(340,
		// 480) = 340, so scrollX = -340.
		if(game.getScrollFollow() == null || game.getScrollBounds() == null){ scrollX = 0; scrollY = 0; return; }
		Rectangle bounds = game.getScrollBounds();
		int x = game.getScrollFollow().x;
		int y = game.getScrollFollow().y;
		x = Math.max(bounds.x, x-(320/2));
		x = Math.min(x, bounds.width-320);
		y = Math.max(bounds.y, y-(240/2));
		y = Math.min(y, bounds.height-240);
		scrollX = -x;
		scrollY = -y;
	}
	
	/**
	 * The visible world area, valid once doScrolling has run for the frame.
	 */
	public Rectangle screen(){
		return new Rectangle(-scrollX, -scrollY, 320, 240);
	}

	public void drawImage(Image image, int x, int y, int width, int height, ImageObserver observer) {
		g.drawImage(image, x+scrollX, y+scrollY, width, height, observer);
	}
	
	public void drawString(String str, int x, int y){
		g.drawString(str, x+scrollX, y+scrollY);
	}
	
	public void drawImage(Image image, int x, int y, ImageObserver observer) {
		g.drawImage(image, x+scrollX, y+scrollY, observer);
	}
	
	public void renderSprite(Sprite sprite) {
		if(sprite == game.getScrollFollow()){
			int x = sprite.x;
			int y = sprite.y;
			if(sprite.x > 320/2){
				x = 320/2;
				if(sprite.x > game.getScrollBounds().width - 320/2){
					x = sprite.x + scrollX;
				}
			}
			if(sprite.y > 240/2){
				y = 240/2;
				if(sprite.y > game.getScrollBounds().height - 320/2){
					y = sprite.y + scrollY;
				}
			}
			this.renderSpriteReal(sprite, x, y);
		}else{
			this.renderSpriteReal(sprite, sprite.x+scrollX, sprite.y+scrollY);
		}
	}
	
	private void renderSpriteReal(Sprite sprite, int x, int y){
		sprite.render(g, x, y);
	}
}
