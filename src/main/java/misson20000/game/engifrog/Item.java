/*
 * Describes an inventory item: a 16-pixel tile from a sprite sheet, a name, a damage value, an
 * optional use action with its text, an optional equipped look and a list of attributes. Each
 * constructor chains through the three-argument form, so every item starts with damage 1 and an
 * empty attribute list before its extra fields are set. Feature queries and events are passed to
 * each attribute in turn.
 */
package misson20000.game.engifrog;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class Item{
	private String name;
	public BufferedImage sheet;
	public int image;
	private int damage;
	private Runnable useAction;
	private int frame;
	private String useString;
	public Equipped equip;
	private ArrayList<ItemAttribute> attrs;
	public static enum ItemEvent{
		REMOVE;
	}
	public static enum ItemFeature{
		CURSED;
	}
	public Item(BufferedImage sheet, int image, String name){
		this.sheet = sheet;
		this.image = image;
		this.name = name;
		damage = 1;
		attrs = new ArrayList<ItemAttribute>();
	}
	public Item(BufferedImage sheet, int image, String name, int damage){
		this(sheet, image, name);
		this.damage = damage;
	}
	public Item(BufferedImage sheet, int image, String name, Runnable action, String text) {
		this(sheet, image, name);
		useAction = action;
		useString = text;
	}
	public Item(BufferedImage sheet, int image, String name, int damage, int frame) {
		this(sheet, image, name, damage);
		this.frame = frame;
	}
	public Item(BufferedImage sheet, int image, String name, Equipped eq, int damage) {
		this(sheet, image, name, damage);
		this.equip = eq;
	}
	public ArrayList<ItemAttribute> getAttributes(){
		return attrs;
	}
	public boolean hasFeature(ItemFeature feature){
		for(int i = 0; i < attrs.size(); i++){
			if(attrs.get(i).hasFeature(feature)){
				return true;
			}
		}
		return false;
	}
	public int getFrame() {
		return frame;
	}
	public String getName() {
		return name;
	}
	public String getUseText(){
		return useString;
	}
	public BufferedImage getGraphic() {
		// Tiles are 16x16 and numbered row by row: on a 256-pixel-wide sheet, image 20 gives x =
		// 320 % 256 = 64 and y = (320 / 256) * 16 = 16.
		return sheet.getSubimage((image*16)%sheet.getWidth(), (image*16/sheet.getWidth())*16, 16, 16);
	}
	public int getDamage() {
		return damage;
	}
	/**
	 * Runs the action with no check, so call it only when isUsable is true; items built without an
	 * action hold null here.
	 */
	public void use() {
		useAction.run();
	}
	public boolean isUsable(){
		if(useAction != null){
			return true;
		}
		return false;
	}
	public void addAttribute(ItemAttribute attr){
		attrs.add(attr);
	}
	public void publicEvent(ItemEvent evt, Game game) {
		for(int i = 0; i < attrs.size(); i++){
			attrs.get(i).publicEvent(evt, game, this);
		}
	}
}
