/*
 * A stand-in for the TinySound library's Sound, which no package registry serves.
 */
package kuusisto.tinysound;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

public class Sound {
	private AudioFormat format;
	private byte[] data;

	public Sound(AudioFormat format, byte[] data) {
		this.format = format;
		this.data = data;
	}

	/**
	 * Writes the sound to an audio output line and waits until it has played; on a machine with
	 * no audio output it returns without sound.
	 */
	public void play() {
		SourceDataLine line;
		try {
			line = AudioSystem.getSourceDataLine(format);
			line.open(format);
		} catch (Exception e) {
			return;
		}
		line.start();
		line.write(data, 0, data.length);
		line.drain();
		line.close();
	}
}
