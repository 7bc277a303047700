package misson20000.game.engifrog;

public class Animation {
	public boolean loop;
	private int[] frames;
	private int speed;
	private int counter;
	public Animation(int[] frames, int speed){
		this.frames = frames;
		this.speed = speed;
	}
	/**
	 * Returns the frame to show, or -1 once a non-looping animation is past its last frame.
	 */
	public int tick(){
		if(counter == frames.length*speed){
			counter = 0;
			if(!loop){
				return -1;
			}
		}
		return frames[counter++/speed];
	}
}
