/*
 * Base game object drawn from a 16-pixel tile, holding position, animations, hit points, metadata,
 * particles and a list of collidables it treats as walls. Each tick advances the animation, then
 * runs the optional ticker and the particles. It removes the sprite once hp is zero or less, and
 * fires the collide callback when the sprite overlaps its chosen target. Movement checks project
 * the bounding box one step ahead against the walls, while isColliding answers for this sprite's
 * own fixed 16x16 square.
 */
package misson20000.game.engifrog;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;

import misson20000.ld48.ld28.OnCollide;
import misson20000.ld48.ld28.OnDeath;

public class Sprite implements Collidable, Interactable {
	public int x;
	public int y;
	protected BufferedImage sheet;
	public int image;
	public Animation anim;
	/**
	 * Animation slots indexed by id; play needs the id to have been filled by addAnimation first.
	 */
	private Animation[] anims = new Animation[255];
	private Interaction ihandler;
	public int counter;
	private Ticker ticker;
	private HashMap<String, String> metadata;
	private MetaDataTrigger metatrig;
	public int hp = 1;
	private ArrayList<Particle> particles;
	public GameState owner;
	protected ArrayList<Collidable> walls;
	public boolean dead;
	public Rectangle bb;
	private OnDeath ondeath;
	private OnCollide oncollide;
	private Sprite collide;
	
	public Sprite(BufferedImage sheet, int image, GameState state){
		this(sheet, image, state, null);
	}
	
	public Sprite(BufferedImage sheet, int image, GameState state, OnDeath ondeath){
		this.sheet = sheet;
		this.image = image;
		ihandler = null;
		ticker = null;
		metadata = new HashMap<String, String>();
		particles = new ArrayList<Particle>();
		walls = new ArrayList<Collidable>();
		dead = false;
		// The default bounding box covers the whole 16x16 tile, offset from x and y.
		bb = new Rectangle(0,0,16,16);
		owner = state;
		this.ondeath = ondeath;
		oncollide = null;
		collide = null;
	}
	
	public Sprite(OnCollide onCollide, Sprite collideWith, BufferedImage sheet, int image, GameState state, int x, int y){
		this(sheet, image, state, null);
		oncollide = onCollide;
		collide = collideWith;
		this.x = x;
		this.y = y;
	}
	
	public void setInteraction(Interaction i){
		this.ihandler = i;
	}
	
	public void setTicker(Ticker ticker){
		this.ticker = ticker;
	}
	
	public void render(RenderEngine renderEngine, Graphics g){
		renderEngine.renderSprite(this);
		for(int i = 0; i < particles.size(); i++){
			particles.get(i).render(renderEngine, g);
		}
	}
	
	public Image getGraphic(){
		return sheet.getSubimage((image*16)%sheet.getWidth(), (image*16/sheet.getWidth())*16, 16, 16);
	}
	
	public void play(int anim){
		play(anim, true);
	}
	
	/**
	 * An unfilled id leaves anim null, and the loop assignment then throws a NullPointerException.
	 */
	public void play(int anim, boolean loop){
		this.anim = anims[anim];
		this.anim.loop = loop;
	}
	
	public void stop(){
		anim = null;
	}
	
	public void tick(){
		if(anim != null){
			int fr = anim.tick();
			// A -1 frame marks a finished animation; image keeps the last frame shown.
			if(fr == -1){
				anim = null;
			}else{
				image = fr;
			}
		}
		if(ticker != null){
			ticker.tick(this);
		}
		for(int i = 0; i < particles.size(); i++){
			particles.get(i).tick();
		}
		if(hp <= 0){
			die();
		}
		// The box tested is this sprite's bounding box at its current position, checked by the
		// target's own isColliding.
		if(oncollide != null && collide != null){
			if(collide.isColliding(new Rectangle(x+bb.x, y+bb.y, bb.width, bb.height))){
				oncollide.run(this);
			}
		}
	}

	/**
	 * Removes the sprite from its owning state before the death callback receives its last
	 * position.
	 */
	protected void die() {
		dead = true;
		owner.removeSprite(this);
		if(ondeath != null){
			ondeath.run(x, y);
		}
	}

	public void addAnimation(int id, Animation animation){
		this.anims[id] = animation;
	}

	public boolean isColliding(Rectangle area) {
		// Sprites with no hp left never collide, so killed entities stop blocking movement.
		if(hp > 0){
			if(area.intersects(new Rectangle(x, y, 16, 16))){
				return true;
			}
		}
		return false;
	}

	public void interact(Sprite interactor) {
		if(ihandler != null){
			ihandler.interact(interactor, this);
		}
	}
	
	public String getMetaData(String key){
		return metadata.get(key);
	}
	/**
	 * The trigger sees the value after it is stored, so getMetaData called inside the trigger
	 * already returns the new value.
	 */
	public void addMetaData(String key, String value){
		metadata.put(key, value);
		if(metatrig != null){
			metatrig.trigger(key, value);
		}
	}
	public void setMetadataTrigger(MetaDataTrigger metaDataTrigger) {
		metatrig = metaDataTrigger;
	}
	/**
	 * Damage is not clamped, so hp may go negative; the hp check in tick handles removal.
	 */
	public void hurt(int damage) {
		hp -= damage;
		this.addParticle(new DamageIndicator(damage, this));
		System.out.println("Damage "+damage);
	}
	private void addParticle(Particle particle) {
		this.particles.add(particle);
	}
	public void removeParticle(Particle particle) {
		this.particles.remove(particle);
	}
	public BufferedImage getSheet(){
		return sheet;
	}
	public boolean wouldCollide(Vector dir){
		int fx = dir.applyX(x);
		int fy = dir.applyY(y);
		for(int i = 0; i < walls.size(); i++){
			if(walls.get(i).isColliding(new Rectangle(fx+bb.x, fy+bb.y, bb.width, bb.height))){
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns the first wall in list order whose area meets the bounding box moved by dir, or null
	 * when the way is clear.
	 */
	public Collidable getCollide(Vector dir){
		int fx = dir.applyX(x);
		int fy = dir.applyY(y);
		for(int i = 0; i < walls.size(); i++){
			if(walls.get(i).isColliding(new Rectangle(fx+bb.x, fy+bb.y, bb.width, bb.height))){
				return walls.get(i);
			}
		}
		return null;
	}
	public boolean wouldCollide(Direction d){
		int fx = d.applyX(x);
		int fy = d.applyY(y);
		for(int i = 0; i < walls.size(); i++){
			if(walls.get(i).isColliding(new Rectangle(fx+bb.x, fy+bb.y, bb.width, bb.height))){
				return true;
			}
		}
		return false;
	}
	public boolean wouldCollide(Direction d, Sprite s){
		int fx = d.applyX(x);
		int fy = d.applyY(y);
		return s.isColliding(new Rectangle(fx+bb.x, fy+bb.y, bb.width, bb.height));
	}
	public ArrayList<Collidable> getWalls() {
		return walls;
	}
	/**
	 * Stores the list itself, so sprites given the same list share their walls, and addWall on one
	 * affects them all.
	 */
	public void setWalls(ArrayList<Collidable> walls) {
		this.walls = walls;
	}
	public void addWall(Collidable wall) {
		walls.add(wall);
	}
	public void render(Graphics g, int x, int y) {
		g.drawImage(getGraphic(), x, y, null);
	}
}
