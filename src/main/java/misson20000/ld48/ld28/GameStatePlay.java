/*
 * Builds the playable world and runs it. The constructor loads the tile sheet, makes the player, a
 * pad, a sign, three walls and a slime enemy, labels them, and fills the player's pack with items.
 * Movement blocking goes through the walls list handed to the player, and every callback reports
 * to the Game's status line. Each tick runs the sprites, then counts enemytime down; render draws
 * sprites, labels and HP, and the enemy's HP while enemytime is above zero.
 */
package misson20000.ld48.ld28;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import misson20000.game.engifrog.Animation;
import misson20000.game.engifrog.Armor;
import misson20000.game.engifrog.Collidable;
import misson20000.game.engifrog.Direction;
import misson20000.game.engifrog.Entity;
import misson20000.game.engifrog.Equipped;
import misson20000.game.engifrog.Game;
import misson20000.game.engifrog.GameState;
import misson20000.game.engifrog.Interaction;
import misson20000.game.engifrog.Item;
import misson20000.game.engifrog.ItemAttribute;
import misson20000.game.engifrog.Player;
import misson20000.game.engifrog.PlayerController;
import misson20000.game.engifrog.RenderEngine;
import misson20000.game.engifrog.SFX;
import misson20000.game.engifrog.Sprite;
import misson20000.game.engifrog.Text;
import misson20000.game.engifrog.Ticker;

public class GameStatePlay extends GameState {
	/**
	 * render reads enemy.hp whenever enemytime is above zero, so enemy must be set by then.
	 */
	public Entity enemy;
	/**
	 * Ticks left to show the enemy's HP; tick lowers it by one and stops at zero.
	 */
	public int enemytime;
	public Player player;
	private ArrayList<Text> labels = new ArrayList<Text>();
	
	/**
	 * The world: walls at (60..92, 60), the player at (100, 100), the enemy at (200, 100), a sign
	 * at (100, 160) and a pad at (160, 160), in a 640x480 area.
	 */
	public GameStatePlay(final Game game) throws IOException {
		super(game);
		// Every sprite and item below cuts its tiles from this one sheet at the classpath root.
		BufferedImage sheet = ImageIO.read(GameStatePlay.class.getResource("/sheet.png"));
		ArrayList<Collidable> walls = new ArrayList<Collidable>();
		
		player = new Player(sheet, 0, this, dies("You died"));
		player.x = 100;
		player.y = 100;
		player.hp = 20;
		for(int i = 0; i < 4; i++){
			// Ids 1 to 4 each alternate two frames every 8 ticks (i=1 uses frames 3 and 4); ids 5
			// to 8 each hold one frame, 9 to 12.
			player.addAnimation(i+1, new Animation(new int[]{i*2+1, i*2+2}, 8));
			player.addAnimation(i+5, new Animation(new int[]{i+9}, 10));
		}
		player.setWalls(walls);
		player.setController(new PlayerController(game, this));
		// The view centres on the player but is clamped to this 640x480 area.
		game.scrollFollow = player;
		game.scrollBounds = new Rectangle(0, 0, 640, 480);
		
		// Reports to the status line when it meets the player; it is kept out of walls so the
		// player can stand on it.
		Sprite pad = new Sprite(new OnCollide(){
			public void run(Sprite self){
				game.setStatus("You stand on the pad");
			}
		}, player, sheet, 15, this, 160, 160);
		
		Sprite sign = new Sprite(sheet, 14, this);
		sign.x = 100;
		sign.y = 160;
		sign.setInteraction(new Interaction(){
			public void interact(Sprite interactor, Sprite self){
				game.setStatus("The sign reads: beware the slime");
			}
		});
		
		Entity foe = new Entity(sheet, 13, this, dies("The slime dies"));
		foe.x = 200;
		foe.y = 100;
		// Five hp and hurtable, so the player's attacks can kill it.
		foe.hp = 5;
		foe.hurtable = true;
		// Every 60 ticks, the enemy hits the player for 3 while they stand next to each other.
		foe.setTicker(new Ticker(){
			public void tick(Sprite self){
				// counter goes up before the check, so hits come on tick 60, 120 and so on.
				if(++self.counter % 60 != 0){
					return;
				}
				// Next to the player means one step in any of the four directions would collide;
				// the return stops a second hit in the same check.
				for(Direction d : Direction.values()){
					if(self.wouldCollide(d, player)){
						player.hurt(3);
						return;
					}
				}
			}
		});
		
		// Adding order is tick and draw order: pad, sign, walls, enemy, then the player last, so
		// it is drawn over the rest.
		sprites.add(pad);
		sprites.add(sign);
		// The walls list order is sign, three walls, then the enemy, which makes the enemy index
		// 4.
		walls.add(sign);
		for(int i = 0; i < 3; i++){
			Sprite wall = new Sprite(sheet, 12, this);
			wall.x = 60+i*16;
			wall.y = 60;
			sprites.add(wall);
			walls.add(wall);
		}
		sprites.add(foe);
		walls.add(foe);
		sprites.add(player);
		label("Sign", sign);
		label("Slime", foe);
		label("Pad", pad);
		
		// Pack slots 4 to 9 start filled, armor and hand slots empty. Armor's last number is its
		// first overlay tile: the helmet on wearer frame 3 uses tile 83.
		player.inventory.items[4] = new Armor(sheet, 16, "Helmet", 0, 1, 80);
		player.inventory.items[5] = new Armor(sheet, 17, "Chainmail", 1, 1, 96);
		player.inventory.items[6] = new Armor(sheet, 18, "Boots", 2, 1, 112);
		// The sword's overlay tile is the wearer's frame plus 32; the last argument, 3, is the
		// damage its hits deal.
		player.inventory.items[7] = new Item(sheet, 19, "Sword", new Equipped(){
			public int getFrame(int image){
				return image+32;
			}
		}, 3);
		Item ring = new Item(sheet, 20, "Ring");
		// The Cursed name stays hidden until the ring's REMOVE event reveals it.
		ring.addAttribute(new ItemAttribute(Item.ItemFeature.CURSED, "Cursed", Item.ItemEvent.REMOVE));
		player.inventory.items[8] = ring;
		// Adds 5 with no cap, so 20 hp becomes 25.
		player.inventory.items[9] = new Item(sheet, 21, "Potion", new Runnable(){
			public void run(){
				player.hp += 5;
				game.setStatus("You feel better");
			}
		}, "Right click: drink, +5 hp");
	}
	
	/**
	 * Each death plays the death sound and shows the given message; the position is not used.
	 */
	private OnDeath dies(final String message){
		return new OnDeath(){
			public void run(int x, int y){
				SFX.play(SFX.DEATH);
				game.setStatus(message);
			}
		};
	}
	
	private void label(String text, Sprite sprite){
		Text t = new Text(Color.white, text);
		t.x = sprite.x;
		// Two pixels above the sprite, at where it stood when labelled; the label does not follow
		// a moving sprite.
		t.y = sprite.y-2;
		labels.add(t);
	}
	
	public void tick(){
		// Sprites tick first; while a gui is open super.tick skips them, yet enemytime still
		// falls.
		super.tick();
		if(enemytime > 0){
			enemytime--;
		}
	}
	
	public void render(RenderEngine renderEngine, Graphics g){
		super.render(renderEngine, g);
		for(int i = 0; i < labels.size(); i++){
			labels.get(i).render(renderEngine, g);
		}
		g.setColor(Color.white);
		// HP sits top left, enemy HP near the top right, the status line at the bottom.
		g.drawString("HP "+player.hp, 4, 10);
		if(enemytime > 0){
			g.drawString("Enemy HP "+enemy.hp, 230, 10);
		}
		g.drawString(game.status, 4, 236);
	}
}
