package misson20000.game.engifrog;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The window and the loop. Building one and ticking it needs no display; start() opens the
 * window.
 */
public class Game {
	/**
	 * Indexed by KeyEvent codes; justPressed is true for the one tick after a press.
	 */
	public boolean[] keys = new boolean[65536];
	public boolean[] justPressed = new boolean[65536];
	/**
	 * The pointer in 320x240 space, and the MouseEvent button pressed this tick (0 for none).
	 */
	public int mouseX;
	public int mouseY;
	public int click;
	public String status = "";
	public Sprite scrollFollow;
	public Rectangle scrollBounds;
	public RenderEngine renderEngine;
	private GameState state;
	
	public Game(){
		SFX.init();
		renderEngine = new RenderEngine();
		renderEngine.init(this);
	}
	
	public GameState getState(){
		return state;
	}
	
	public void setState(GameState state){
		this.state = state;
	}
	
	public void setStatus(String status){
		this.status = status;
	}
	
	public Sprite getScrollFollow(){
		return scrollFollow;
	}
	
	public Rectangle getScrollBounds(){
		return scrollBounds;
	}
	
	public void tick(){
		state.tick();
		Arrays.fill(justPressed, false);
		click = 0;
	}
	
	/**
	 * Opens the 640x480 window and ticks about 60 times a second on the event thread, so input and
	 * ticks never run at once.
	 */
	public void start(){
		JFrame frame = new JFrame("Game");
		final JPanel panel = new JPanel(){
			protected void paintComponent(Graphics g){
				g.drawImage(renderEngine.draw(), 0, 0, null);
			}
		};
		panel.setPreferredSize(new Dimension(640, 480));
		MouseAdapter mouse = new MouseAdapter(){
			public void mouseMoved(MouseEvent e){
				mouseX = e.getX()/2;
				mouseY = e.getY()/2;
			}
			public void mouseDragged(MouseEvent e){
				mouseMoved(e);
			}
			public void mousePressed(MouseEvent e){
				mouseMoved(e);
				click = e.getButton();
			}
		};
		panel.addMouseListener(mouse);
		panel.addMouseMotionListener(mouse);
		panel.setFocusable(true);
		panel.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				if(!keys[e.getKeyCode()]){
					justPressed[e.getKeyCode()] = true;
				}
				keys[e.getKeyCode()] = true;
			}
			public void keyReleased(KeyEvent e){
				keys[e.getKeyCode()] = false;
			}
		});
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				SFX.shutdown();
			}
		});
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(panel);
		frame.setResizable(false);
		frame.pack();
		frame.setVisible(true);
		panel.requestFocusInWindow();
		new Timer(1000/60, new ActionListener(){
			public void actionPerformed(ActionEvent e){
				tick();
				panel.repaint();
			}
		}).start();
	}
}
