/*
 * A step of a given length in one direction; each apply method shifts a coordinate by the
 * direction's unit times the distance, so LEFT 3 turns x 10 into 7.
 */
package misson20000.game.engifrog;

public class Vector {
	private Direction dir;
	private int distance;
	public Vector(Direction dir, int distance){
		this.dir = dir;
		this.distance = distance;
	}
	public int applyX(int x){
		return x+dir.applyX(0)*distance;
	}
	public int applyY(int y){
		return y+dir.applyY(0)*distance;
	}
}
