/*
 * Turns keyboard state into player movement, melee strikes and interaction on each tick. While no
 * attack is running, every held arrow key turns the player and starts a walk animation. The player
 * then moves one pixel, or strikes the blocking collidable when it is a hurtable entity, so two
 * keys can both act in one tick. A strike makes that entity the play state's enemy and locks input
 * for 20 ticks. The inventory key is read even during that lock.
 */
package misson20000.game.engifrog;

import java.awt.event.KeyEvent;

import misson20000.ld48.ld28.GameStatePlay;

public class PlayerController extends EntityController {
	private Game game;
	private Entity entity;
	private Direction dir;
	private int attacktime;
	private GameStatePlay state;
	private int steptime;
	
	private static final int WALK_SPEED = 1;
	private static final int STEP_TIME = 10;
	
	public PlayerController(Game game, GameStatePlay state){
		this.game = game;
		dir = Direction.DOWN;
		this.state = state;
	}
	
	public EntityController attach(Entity entity){
		this.entity = entity;
		attacktime = 0;
		return this;
	}
	
	public void tick(){
		// Input is ignored while attacktime counts down; stop clears the animation, so an idle
		// player keeps its last frame.
		if(attacktime == 0){
			entity.stop();
			if(game.keys[KeyEvent.VK_DOWN] || game.keys[KeyEvent.VK_LEFT] || game.keys[KeyEvent.VK_RIGHT] || game.keys[KeyEvent.VK_UP]){
				// A step sound plays, then steptime counts down from 10 to 0, so with a key held
				// the sound repeats every 11 ticks.
				if(steptime < 1){
					steptime = STEP_TIME;
					SFX.play(SFX.STEP);
				}else{
					steptime--;
				}
			}
			if(game.keys[KeyEvent.VK_DOWN]){
				dir = Direction.DOWN;
				entity.play(4);
				Collidable c = entity.getCollide(new Vector(Direction.DOWN, WALK_SPEED));
				if(c == null){
					entity.y += WALK_SPEED;
				}
				// Unarmed strikes deal 1; otherwise the damage of the item in slot 3 applies.
				if(c instanceof Entity && ((Entity) c).hurtable){
					state.enemy = ((Entity) c);
					state.enemytime = 40;
					attacktime = 20;
					entity.play(8);
					((Entity) c).hurt(entity.inventory.items[3] == null ? 1 : entity.inventory.items[3].getDamage());
				}
			}
			if(game.keys[KeyEvent.VK_UP]){
				dir = Direction.UP;
				entity.play(3);
				Collidable c = entity.getCollide(new Vector(Direction.UP, WALK_SPEED));
				if(c == null){
					entity.y -= WALK_SPEED;
				}
				if(c instanceof Entity && ((Entity) c).hurtable){
					state.enemy = ((Entity) c);
					state.enemytime = 40;
					attacktime = 20;
					entity.play(7);
					((Entity) c).hurt(entity.inventory.items[3] == null ? 1 : entity.inventory.items[3].getDamage());
				}
			}
			if(game.keys[KeyEvent.VK_LEFT]){
				dir = Direction.LEFT;
				entity.play(1);
				Collidable c = entity.getCollide(new Vector(Direction.LEFT, WALK_SPEED));
				if(c == null){
					entity.x -= WALK_SPEED;
				}
				if(c instanceof Entity && ((Entity) c).hurtable){
					state.enemy = ((Entity) c);
					state.enemytime = 40;
					attacktime = 20;
					entity.play(5);
					SFX.play(SFX.PUNCH);
					((Entity) c).hurt(entity.inventory.items[3] == null ? 1 : entity.inventory.items[3].getDamage());
				}
			}
			if(game.keys[KeyEvent.VK_RIGHT]){
				dir = Direction.RIGHT;
				entity.play(2);
				Collidable c = entity.getCollide(new Vector(Direction.RIGHT, WALK_SPEED));
				if(c == null){
					entity.x += WALK_SPEED;
				}
				if(c instanceof Entity && ((Entity) c).hurtable){
					state.enemy = ((Entity) c);
					state.enemytime = 40;
					attacktime = 20;
					entity.play(6);
					SFX.play(SFX.PUNCH);
					((Entity) c).hurt(entity.inventory.items[3] == null ? 1 : entity.inventory.items[3].getDamage());
				}
			}
			// Z interacts with whatever lies in the last facing direction, which is kept between
			// ticks.
			if(game.justPressed[KeyEvent.VK_Z]){
				Interactable i = entity.findInteractable(dir);
				if(i != null){
					i.interact(entity);
				}
			}
		}
		if(attacktime > 0){
			attacktime--;
		}
		if(game.justPressed[KeyEvent.VK_I]){
			new PlayerInventoryGUI(game.getState()).open(entity);
		}
	}
}
