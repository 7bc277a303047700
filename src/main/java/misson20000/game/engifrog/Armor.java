package misson20000.game.engifrog;

import java.awt.Image;
import java.awt.image.BufferedImage;

public class Armor extends Item {
	public int type;
	public int protection;
	/**
	 * type is the armor slot (0, 1 or 2) that takes it; the overlay for the wearer's frame n is
	 * the tile frame+n.
	 */
	public Armor(BufferedImage sheet, int image, String name, int type, int protection, int frame) {
		super(sheet, image, name, 1, frame);
		this.type = type;
		this.protection = protection;
	}
	public Image getGraphic(int image) {
		int fr = getFrame()+image;
		return sheet.getSubimage((fr*16)%sheet.getWidth(), (fr*16/sheet.getWidth())*16, 16, 16);
	}
}
