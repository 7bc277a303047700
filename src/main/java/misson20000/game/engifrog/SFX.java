/*
 * Loads five sound effects from the classpath and plays them by index constant. init must run
 * before play. Each play starts a new thread, so the caller does not wait on the sound library.
 */
package misson20000.game.engifrog;

import kuusisto.tinysound.Sound;
import kuusisto.tinysound.TinySound;

public class SFX {
	public static final int DEATH = 0;
	public static final int HURT = 1;
	public static final int PUNCH = 2;
	public static final int SELECT = 3;
	public static final int STEP = 4;
	
	private static final Sound[] sounds = new Sound[5];
	
	public static void init() {
		TinySound.init();
		sounds[DEATH] = TinySound.loadSound(Game.class.getResource("/sfx/death.wav"));
		sounds[HURT] = TinySound.loadSound(Game.class.getResource("/sfx/hurt.wav"));
		sounds[PUNCH] = TinySound.loadSound(Game.class.getResource("/sfx/punch.wav"));
		sounds[SELECT] = TinySound.loadSound(Game.class.getResource("/sfx/select.wav"));
		sounds[STEP] = TinySound.loadSound(Game.class.getResource("/sfx/step.wav"));
	}
	
	/**
	 * index must be one of the constants above, 0 to 4.
	 */
	public static void play(final int index) {
		new Thread(new Runnable() {
			public void run() {
				sounds[index].play();
			}
		}).start();
	}
	
	public static void shutdown() {
		TinySound.shutdown();
	}
}
