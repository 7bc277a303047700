/*
 * Builds the game, gives it the play state before start, since the timer's first tick runs the
 * state, then opens the window.
 */
package misson20000.ld48.ld28;

import misson20000.game.engifrog.Game;

public class Main {
	public static void main(String[] args) throws Exception {
		Game game = new Game();
		game.setState(new GameStatePlay(game));
		game.start();
	}
}
