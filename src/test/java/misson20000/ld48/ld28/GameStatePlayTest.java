/*
 * Tests the starting world end to end with no window: each test builds a fresh Game and play
 * state, sets keys, pointer or fields directly, then calls game.tick. The press and click helpers
 * set their input for exactly one tick, since Game clears justPressed and click after each tick.
 */
package misson20000.ld48.ld28;

import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

import misson20000.game.engifrog.*;

/**
 * Each feature of the world the game starts with: keys and mouse set on the Game, then ticks.
 */
public class GameStatePlayTest {
	private Game game;
	private GameStatePlay state;
	private Player player;
	private Item[] items;

	@Before
	public void setUp() throws Exception {
		game = new Game();
		state = new GameStatePlay(game);
		game.setState(state);
		player = state.player;
		items = player.inventory.items;
	}

	private void tick(int n) {
		for (int i = 0; i < n; i++) {
			game.tick();
		}
	}

	private void press(int key) {
		game.justPressed[key] = true;
		tick(1);
	}

	private void click(int button, int x, int y) {
		game.mouseX = x;
		game.mouseY = y;
		game.click = button;
		tick(1);
	}

	@Test
	public void drawsDoubledAndFollowsThePlayerInsideTheBounds() {
		// The frame is drawn at twice 320x240, and the view starts at the left edge.
		BufferedImage img = (BufferedImage) game.renderEngine.draw();
		assertEquals(640, img.getWidth());
		assertEquals(480, img.getHeight());
		assertEquals(0, game.renderEngine.screen().x);
		player.x = 300;
		player.y = 400;
		game.renderEngine.draw();
		// x is 300 less half of 320; y would be 280 but clamps to 480 less 240.
		assertEquals(140, game.renderEngine.screen().x);
		assertEquals(240, game.renderEngine.screen().y);
	}

	@Test
	public void walksOnEachHeldAxisAnimatesAndWallsBlock() {
		game.keys[VK_RIGHT] = true;
		game.keys[VK_DOWN] = true;
		// One pixel per held axis per tick: five ticks take 100,100 to 105,105.
		tick(5);
		assertEquals(105, player.x);
		assertEquals(105, player.y);
		game.keys[VK_DOWN] = false;
		tick(1);
		// Walking right alone shows the frames 3 and 4 animation.
		assertTrue(player.image == 3 || player.image == 4);
		// 44 plus the 16-pixel width reaches the wall at 60, so holding right gets nowhere.
		player.x = 44;
		player.y = 60;
		tick(3);
		assertEquals(44, player.x);
	}

	@Test
	public void attacksWithTheHeldItemLocksInputAndKills() {
		// Index 4 of the walls list is the enemy.
		Entity enemy = (Entity) player.getWalls().get(4);
		// 16 left of the enemy at 200, so holding right attacks instead of moving.
		player.x = 184;
		game.keys[VK_RIGHT] = true;
		tick(1);
		// An empty hand hits for 1, and the hit leaves 39 ticks of the enemy's HP on show.
		assertEquals(4, enemy.hp);
		assertSame(enemy, state.enemy);
		assertEquals(39, state.enemytime);
		assertEquals(184, player.x);
		// Nineteen more ticks of held right bring no hit and no move, so attacks lock input for a
		// while.
		tick(19);
		assertEquals(4, enemy.hp);
		// With the sword in hand, the hit on the 20th tick after the first takes 3, from 4 to 1.
		items[3] = items[7];
		tick(1);
		assertEquals(1, enemy.hp);
		tick(21);
		assertFalse(state.sprites.contains(enemy));
		assertEquals("The slime dies", game.status);
		tick(20);
		// With the enemy gone, held right moves the player just one pixel in these 20 ticks.
		assertEquals(185, player.x);
	}

	@Test
	public void armorTakesOffProtectionButOneLandsAndThePlayerDies() {
		player.x = 184;
		for (int i = 0; i < 3; i++) {
			items[i] = items[i + 4];
		}
		tick(60);
		// Each worn armor piece gives 1 protection, so the enemy's 3-damage hit at tick 60 takes
		// only 1.
		assertEquals(19, player.hp);
		items[0] = items[1] = items[2] = null;
		tick(60);
		// Unarmored, the next hit takes the full 3.
		assertEquals(16, player.hp);
		player.hp = 2;
		tick(60);
		// At 2 hp the hit kills the player, who leaves the sprite list and shows the death
		// message.
		assertFalse(state.sprites.contains(player));
		assertEquals("You died", game.status);
	}

	@Test
	public void zReadsTheFacedSignAndThePadReportsStanding() {
		// Right above the sign at 100,160.
		player.y = 144;
		press(VK_Z);
		assertTrue(game.status.startsWith("The sign reads"));
		// 140 plus 16 is 156, short of the pad at 160, so standing here reports nothing; six ticks
		// down give overlap.
		player.x = 160;
		player.y = 140;
		game.status = "";
		tick(1);
		assertEquals("", game.status);
		game.keys[VK_DOWN] = true;
		tick(6);
		assertEquals("You stand on the pad", game.status);
	}

	@Test
	public void inventoryPausesFiltersArmorSwapsAndCloses() {
		// While the gui is open, held keys move nothing.
		press(VK_I);
		assertTrue(state.gui instanceof PlayerInventoryGUI);
		game.keys[VK_RIGHT] = true;
		tick(3);
		assertEquals(100, player.x);
		Item helmet = items[4];
		// Pack slots run along y 150 from x 40 every 18 pixels (items 4 to 9), armor slots sit at
		// x 40, and the hand slot at 112,55.
		click(MouseEvent.BUTTON1, 40, 150);
		assertNull(items[4]);
		// The chest slot refuses the helmet, so the click changes nothing.
		click(MouseEvent.BUTTON1, 40, 58);
		assertNull(items[1]);
		click(MouseEvent.BUTTON1, 40, 40);
		assertSame(helmet, items[0]);
		// Moves the sword from the pack into the hand slot.
		click(MouseEvent.BUTTON1, 94, 150);
		click(MouseEvent.BUTTON1, 112, 55);
		assertEquals(3, items[3].getDamage());
		game.renderEngine.draw();
		press(VK_ESCAPE);
		assertNull(state.gui);
	}

	@Test
	public void cursedItemStaysInItsEquipSlotAndRevealsItself() {
		Item ring = items[8];
		press(VK_I);
		// Putting the ring into the empty hand slot sends no REMOVE event, so its attribute name
		// is still hidden.
		click(MouseEvent.BUTTON1, 112, 150);
		click(MouseEvent.BUTTON1, 112, 55);
		assertNull(ring.getAttributes().get(0).getName());
		// Taking it back fires REMOVE, which reveals the curse and keeps the ring in place.
		click(MouseEvent.BUTTON1, 112, 55);
		assertSame(ring, items[3]);
		assertEquals("The Ring welds itself to your hand", game.status);
		assertEquals("Cursed", ring.getAttributes().get(0).getName());
	}

	@Test
	public void rightClickUsesAUsableItem() {
		press(VK_I);
		// The potion at 130,150 raises 20 hp to 25; the helmet at 40,150 is not usable.
		click(MouseEvent.BUTTON3, 130, 150);
		assertEquals(25, player.hp);
		click(MouseEvent.BUTTON3, 40, 150);
		assertEquals(25, player.hp);
	}

	@Test
	public void animationsLoopOrEndOnTheirLastFrame() {
		Sprite sprite = new Sprite(player.getSheet(), 0, state);
		// Speed 2 shows 5, 5, 6, 6; the fifth tick ends a one-shot play, clearing anim and keeping
		// frame 6.
		sprite.addAnimation(0, new Animation(new int[] { 5, 6 }, 2));
		sprite.play(0, false);
		for (int i = 0; i < 5; i++) {
			sprite.tick();
		}
		assertNull(sprite.anim);
		assertEquals(6, sprite.image);
		// Played without the flag it loops: the fifth tick wraps to frame 5.
		sprite.play(0);
		for (int i = 0; i < 5; i++) {
			sprite.tick();
		}
		assertEquals(5, sprite.image);
	}
}
