/*
 * A stand-in for the TinySound library, which no package registry serves: the calls the game
 * makes, on javax.sound.sampled.
 */
package kuusisto.tinysound;

import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class TinySound {
	/**
	 * Each play opens its own output line, so there is nothing to open here.
	 */
	public static void init() {
	}

	/**
	 * Reads the whole WAV into memory.
	 */
	public static Sound loadSound(URL url) {
		try {
			AudioInputStream in = AudioSystem.getAudioInputStream(url);
			return new Sound(in.getFormat(), in.readAllBytes());
		} catch (Exception e) {
			throw new RuntimeException("Cannot load " + url, e);
		}
	}

	/**
	 * Nothing stays open between plays, so there is nothing to close.
	 */
	public static void shutdown() {
	}
}
