/*
 * Four unit steps in screen space, where UP lowers y; each apply method adds one step to a
 * coordinate.
 */
package misson20000.game.engifrog;

public enum Direction {
	UP(0, -1), DOWN(0, 1), LEFT(-1, 0), RIGHT(1, 0);
	private int dx;
	private int dy;
	private Direction(int dx, int dy){
		this.dx = dx;
		this.dy = dy;
	}
	public int applyX(int x){
		return x+dx;
	}
	public int applyY(int y){
		return y+dy;
	}
}
