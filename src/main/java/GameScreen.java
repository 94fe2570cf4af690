/*
 * Runs one scrolling runner level. showNotify loads images, builds the sprites and starts a thread
 * in run(). Each tick of that thread raises the score, advances jump, return and boost state,
 * checks collisions, applies runLevelScript's score-triggered layout and requests a repaint. paint
 * both draws and moves the scrolling sprites, so speed is written by both threads. Pointer drags
 * start jumps or rolls, and hideNotify clears running and drops the sprites. Scores and coins are
 * shown and saved as the GameStats values plus 4000 and 400.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

class GameScreen extends Canvas implements Runnable {

	private SabwaySurfing midlet;
	Thread gameThread;
	Display display;
	Image background;
	Image levelCompleteImage;
	int bgX;
	Sprite user;
	Sprite barrier;
	Sprite rollUser;
	Sprite incrSprite;
	Sprite backButton;
	/**
	 * Coin formations are reused: a sprite is hidden when collected, then shown and repositioned
	 * again by moveCoinRowA, arrangeCoinRowB or moveCoinRowC.
	 */
	Sprite[] coin1 = new Sprite[8];
	Sprite[] coin2 = new Sprite[15];
	Sprite[] coin3 = new Sprite[5];
	/**
	 * trains[0] ends the game on contact, trains[1] to trains[4] can be boarded, and trains[5]
	 * ends a ride (see checkCollisions).
	 */
	Sprite[] trains = new Sprite[6];
	Sprite[] obstacles = new Sprite[4];
	Sprite[] obstacleSpares = new Sprite[2];
	Sprite fallingSprite;
	int frameDelay = 50;

	int previousSpeed;
	int bestScore;
	int bestCoins;

	int fallFrames;
	/**
	 * speed is the pixels each paint-driven sprite moves up per paint; runLevelScript resets it to
	 * baseSpeed + 3 every tick. iRolling counts finished roll animations, 0 or 1.
	 */
	int bgY, speed = 6, frame = 0, baseSpeed = 6, iRolling = 0;
	int spareCounter = 8;
	int boostTicks;
	/**
	 * Height of the red boost bar. paint shrinks it by one per paint while boosted, and run
	 * restores it to 120 when the boost ends.
	 */
	int boostBar = 120;
	int rowOffsetX;
	int rowOffsetY;
	int dragStartRight;
	int dragStartLeft;
	/**
	 * dragState 1 waits for a drag, 2 tracks one, and 0 ignores drags after a jump starts until
	 * landing or boarding sets it back to 1. barrierX and barrierY anchor every barrier and
	 * obstacle placement.
	 */
	int dragState = 1, unusedLimit = 20, barrierX = 0, barrierY = 400, animTick = 0, animInterval = 4;

	/**
	 * jumping and returning are the two halves of a jump. onTrain marks riding a train. doubleDown
	 * speeds the return after dropping off a train. gameOver freezes scoring and movement in run
	 * and drives the fall sequence in paint.
	 */
	boolean spareFlag = true, jumping, returning, rolling, fallAnimating = true, userHidden, levelComplete,
			onTrain, doubleDown, gameOver, boosted;

	boolean running = true;
	int userInitX = 8;
	int userInitY = 60;
	int counterForJump = 0;
	int spareY = -400;
	int coinOffset;

	/**
	 * Y of trains[0]; the other trains sit at fixed offsets below it, up to +750 (see setBaseY).
	 */
	int baseYValue = 1100;

	public GameScreen(Display display, SabwaySurfing midlet) {

		this.midlet = midlet;
		this.display = display;
		scores = new ScoreStore(this.display, this.midlet);
		// The GameStats counters are static, so each new GameScreen resets both.
		GameStats.score = 0;
		GameStats.coins = 0;
	}

	ScoreStore scores;

	protected void hideNotify() {
		super.hideNotify();
		// Clearing running makes run exit after its current tick.
		midlet.stopSound(1);
		running = false;

		// Drops images and sprites while hidden; showNotify rebuilds all of them before starting a
		// new loop.
		levelCompleteImage = null;
		background = null;
		user = null;
		rollUser = null;
		incrSprite = null;
		fallingSprite = null;
		for (int i = 0; i < 8; i++) {
			coin1[i] = null;

		}
		for (int i = 0; i < 15; i++) {
			coin2[i] = null;

		}

		for (int i = 0; i < 5; i++) {
			coin3[i] = null;

		}

		for (int i = 0; i < 6; i++) {
			trains[i] = null;

		}
		barrier = null;
		for (int i = 0; i < 4; i++) {
			obstacles[i] = null;

		}
		for (int i = 0; i < 2; i++) {
			obstacleSpares[i] = null;

		}
	}

	protected void showNotify() {
		super.showNotify();
		try {
			background = Image.createImage("/02.jpg");
			user = new Sprite(Image.createImage("/user.png"), 80, 65);
			user.setPosition(userInitX, userInitY);
			levelCompleteImage = Image.createImage("/levelcomplete.png");
			backButton = new Sprite(Image.createImage("/back-bb.png"));
			backButton.setPosition(210, 370);

			rollUser = new Sprite(Image.createImage("/charroll1.png"), 91, 87);
			rollUser.setVisible(false);
			incrSprite = new Sprite(Image.createImage("/incr.png"));
			// Parked far below at y 6000, so at 9 px per paint the boost pickup takes roughly 667
			// paints to reach the top.
			incrSprite.setPosition(110, 6000);

			fallingSprite = new Sprite(Image.createImage("/falling.png"), 91, 87);

			for (int i0 = 0; i0 < 8; ++i0) {
				if (i0 == 0) {
					coinOffset = 0;
				}

				coin1[i0] = new Sprite(Image.createImage("/coin2.png"), 18, 16);
				// Vertical line at x 120, from y 1200 to 1375 in 25 px steps.
				coin1[i0].setPosition(120, 1200 + coinOffset);
				coin1[i0].setVisible(true);
				coinOffset += 25;
			}
			// coin 2
			for (int i0 = 0; i0 < 15; ++i0) {
				if (i0 == 0) {
					coinOffset = 0;
				}

				coin2[i0] = new Sprite(Image.createImage("/coin2.png"), 18, 16);
				// Indices 0 to 6 run diagonally from (70, 1400) to (220, 1550). Indices 7, 8 and 9
				// each reset the offset to 20, so all three sit at (190, 1560). Indices 10 to 14
				// then run from (165, 1585) to (65, 1685).
				if (i0 <= 6) {
					coin2[i0].setPosition(70 + coinOffset, 1400 + coinOffset);
					coinOffset += 25;
				} else {
					if (i0 == 8 || i0 == 9 || i0 == 7) {
						coinOffset = 20;
					}
					coin2[i0].setPosition(210 - coinOffset, 1540 + coinOffset);
					coinOffset += 25;
				}
			}
			for (int i0 = 0; i0 < 5; ++i0) {
				if (i0 == 0) {
					coinOffset = 0;
				}

				coin3[i0] = new Sprite(Image.createImage("/coin2.png"), 18, 16);
				coin3[i0].setPosition(20, 300 + coinOffset);

				coinOffset += 20;
			}
			trains[0] = new Sprite(Image.createImage("/t1.png"));
			trains[1] = new Sprite(Image.createImage("/t2.png"));
			trains[2] = new Sprite(Image.createImage("/t3.png"));
			trains[3] = new Sprite(Image.createImage("/t4.png"));
			trains[4] = new Sprite(Image.createImage("/t5.png"));
			trains[5] = new Sprite(Image.createImage("/t6.png"));
			trains[0].setPosition(12, baseYValue + 3);
			trains[1].setPosition(15, baseYValue + 20);
			trains[2].setPosition(15, baseYValue + 250);
			trains[3].setPosition(15, baseYValue + 400);
			trains[4].setPosition(15, baseYValue + 570);
			trains[5].setPosition(15, baseYValue + 750);

			barrier = new Sprite(Image.createImage("/barrier.png"));
			// Barrier starts at y 470, just below a 400 px view; the obstacles start about 1900 px
			// further down.
			barrier.setPosition(barrierX, barrierY + 70);

			obstacles[0] = new Sprite(Image.createImage("/2.png"));
			obstacles[0].setPosition(barrierX + 20, barrierY + 1900);

			obstacles[1] = new Sprite(Image.createImage("/6.png"));
			obstacles[1].setPosition(barrierX + 65, barrierY + 1900);

			obstacleSpares[0] = new Sprite(Image.createImage("/4.png"));
			obstacleSpares[0].setPosition(barrierX + 52, barrierY + 1915);

			obstacleSpares[1] = new Sprite(Image.createImage("/3.png"));
			obstacleSpares[1].setPosition(barrierX + 85, barrierY + 1905);

			obstacles[2] = new Sprite(Image.createImage("/5.png"));
			obstacles[2].setPosition(barrierX + 50, barrierY + 1945);

			obstacles[3] = new Sprite(Image.createImage("/1.png"));
			obstacles[3].setPosition(barrierX - 8, barrierY + 1925);

			// running must be true before the thread starts, or run returns at once. A new thread
			// is made on each show because hideNotify ends the previous loop.
			running = true;
			gameThread = new Thread(this);
			gameThread.start();
			midlet.playSound(1);

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows the row again and places it at x 20, y 500 to 580 in 20 px steps, below the 400 px
	 * band the background covers. It shares coinOffset with the other placement loops.
	 */
	public void moveCoinRowC() {
		for (int i0 = 0; i0 < 5; ++i0) {
			if (i0 == 0) {
				coinOffset = 0;
			}
			coin3[i0].setVisible(true);
			coin3[i0].setPosition(20, 500 + coinOffset);
			coinOffset += 20;
		}
	}

	public void moveCoinRowA() {
		for (int i0 = 0; i0 < 8; ++i0) {
			if (i0 == 0) {
				coinOffset = 0;
			}
			coin1[i0].setVisible(true);
			coin1[i0].setPosition(120, 800 + coinOffset);
			coinOffset += 20;
		}
	}

	/**
	 * Zigzag from (40, 800). Indices 0 to 5 step by (+15, +17) to (115, 885). Indices 6 to 8 drop
	 * 20 px each at x 130, down to y 942. Indices 9 to 14 step left and down from (130, 962) to
	 * (55, 1047).
	 */
	public void arrangeCoinRowB() {
		for (int i0 = 0; i0 < 15; ++i0) {
			coin2[i0].setVisible(true);
			if (i0 == 0) {
				rowOffsetX = 0;
				rowOffsetY = 0;
			}
			if (i0 <= 5) {
				coin2[i0].setPosition(40 + rowOffsetX, 800 + rowOffsetY);
				rowOffsetX += 15;
				rowOffsetY += 17;
			} else if (i0 != 6 && i0 != 8 && i0 != 7) {
				coin2[i0].setPosition(40 + rowOffsetX, 800 + rowOffsetY);
				rowOffsetX -= 15;
				rowOffsetY += 17;
			} else {
				coin2[i0].setPosition(40 + rowOffsetX, 800 + rowOffsetY);
				rowOffsetY += 20;
			}
		}
	}

	protected void paint(Graphics g) {
		// Scrolling happens here: each paint moves the barrier, obstacles, pickup and coins up by
		// speed, so their rate follows how often paint runs. Trains move in runLevelScript
		// instead.
		barrier.move(0, -speed);

		// The background tile is drawn twice, 400 px apart, so the second copy fills the space
		// while bgY scrolls toward -getHeight.
		g.drawImage(background, bgX, bgY, Graphics.LEFT | Graphics.TOP);
		g.drawImage(background, bgX, bgY + 400, Graphics.LEFT
				| Graphics.TOP);

		obstacles[0].move(0, -speed);
		obstacles[0].paint(g);
		obstacles[1].move(0, -speed);
		obstacles[1].paint(g);
		obstacleSpares[1].move(0, -speed);
		obstacleSpares[1].paint(g);

		incrSprite.move(0, -speed);
		incrSprite.paint(g);

		if (userHidden == false) {

			if (!jumping) {
				user.paint(g);

			} else {
				user.paint(g);
			}
		}

		barrier.paint(g);

		for (int i0 = 0; i0 < 8; ++i0) {
			coin1[i0].move(0, -speed);
			coin1[i0].nextFrame();
			coin1[i0].paint(g);
		}

		for (int i0 = 0; i0 < 15; ++i0) {
			coin2[i0].move(0, -speed);
			coin2[i0].nextFrame();
			coin2[i0].paint(g);
		}

		for (int i0 = 0; i0 < 5; ++i0) {
			coin3[i0].move(0, -speed);
			coin3[i0].nextFrame();
			coin3[i0].paint(g);
		}

		Image coinsImage;
		Graphics coinsGraphics;

		// coins (shown values are offset by 400 coins and 4000 points)
		coinsImage = Image.createImage(90, 20);
		coinsGraphics = coinsImage.getGraphics();
		coinsGraphics.setColor(0, 0, 0);
		coinsGraphics.drawString(("Coins:" + (GameStats.coins + 400)), 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawRegion(coinsImage, 0, 0, 90, 20, Sprite.TRANS_ROT90, 220, 0, Graphics.TOP | Graphics.LEFT);

		// score
		Image scoreImage = Image.createImage(120, 20);
		Graphics scoreGraphics = scoreImage.getGraphics();
		scoreGraphics.setColor(0, 0, 0);
		scoreGraphics.drawString(("Score:" + (GameStats.score + 4000)), 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawRegion(scoreImage, 0, 0, 120, 20, Sprite.TRANS_ROT90, 220, 380, Graphics.LEFT | Graphics.BOTTOM);

		backButton.paint(g);

		// Saved before the roll block can change speed, so the obstacles moved below travel as far
		// as those moved above in the same paint.
		previousSpeed = speed;

		if (rolling) {

			user.setVisible(false);
			rollUser.setVisible(true);
			speed = baseSpeed + 5;

			if (onTrain)
				rollUser.setPosition(userInitX + 74, userInitY + 2);
			else
				rollUser.setPosition(userInitX, userInitY + 2);

			rollUser.paint(g);

			rollUser.nextFrame();
			// The first time frame 6 is reached, iRolling goes from 0 to 1 and the animation
			// restarts, so a roll plays twice. The second time restores the running sprite and
			// sets dragState to 1.
			if (rollUser.getFrame() >= 6) {
				if (iRolling == 0) {
					rolling = true;
					speed = baseSpeed;
					rollUser.setFrame(0);
					iRolling += 1;
				} else {
					user.setVisible(true);
					rollUser.setVisible(false);

					dragState = 1;
					rolling = false;
					speed = baseSpeed;
					rollUser.setFrame(0);
					iRolling = 0;
				}
			}
		}

		obstacleSpares[0].move(0, -previousSpeed);
		obstacleSpares[0].paint(g);

		for (int i0 = 2; i0 <= 3; ++i0) {
			obstacles[i0].move(0, -previousSpeed);
			obstacles[i0].paint(g);

		}

		if (boosted) {
			g.setColor(255, 0, 0);
			g.fillRect(230, 100, 240, boostBar--);
		}

		// Runs on every paint until the menu appears. It compares the displayed values (raw + 4000
		// and raw + 400) with the stored bests and saves any that are higher.
		if (gameOver) {

			ScoreEntry scoreEntry = scores.getEntry(midlet.scoreSlot);
			ScoreEntry coinEntry = scores.getEntry(midlet.coinSlot);
			bestScore = scoreEntry.value;
			bestCoins = coinEntry.value;

			if (GameStats.score + 4000 > bestScore) {
				midlet.saveScore(GameStats.score + 4000);
			}
			if (GameStats.coins + 400 > bestCoins) {
				midlet.saveCoins(GameStats.coins + 400);
			}

			fallingSprite.setPosition(-7, 45);
			fallingSprite.paint(g);

			speed = 0;

			for (int i0 = 0; i0 < 6; ++i0) {
				trains[i0].move(0, -5);
			}

			// fallFrames rises once per animInterval ticks, so at interval 4 the menu appears
			// after 40 ticks, which is at least 2 s with 50 ms sleeps.
			if (fallFrames >= 10) {

				midlet.playSound(3);

				running = false;
				midlet.showMenu();
			}

		}
		for (int i0 = 0; i0 < 6; ++i0) {
			trains[i0].paint(g);
		}
		// The level completes once raw coins reach 400 and raw score reaches 4000. From then on
		// every paint saves both values and draws the overlay.
		if (GameStats.coins + 400 >= 800 && GameStats.score + 4000 >= 8000) {
			midlet.saveScore(GameStats.score + 4000);
			midlet.saveCoins(GameStats.coins + 400);
			levelComplete = true;
			g.drawImage(levelCompleteImage, 50, 75, 0);
		}
	}

	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		// The first event records the start x and falls into the state-2 check, which cannot fire
		// at the start point. Example from x 100: reaching 111 starts a jump and sets dragState 0,
		// while reaching 84 starts a roll.
		if (dragState == 1) {
			dragStartRight = x;
			dragStartLeft = x;
			dragState = 2;
		}
		if (dragState == 2) {
			if (x > dragStartRight + 10) {
				dragState = 0;
				jumping = true;
			} else if (x < dragStartLeft - 15) {
				rolling = true;
			}
		}

	}

	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		// After level completion any tap leaves. The 40×40 box around the back button at (210,
		// 370) leaves at any time.
		if (levelComplete) {
			running = false;
			midlet.showLevelSelect();
		}
		if (x >= 200 && x <= 240 && y >= 360 && y <= 400) {
			running = false;
			midlet.showLevelSelect();
		}

	}

	// game stuff
	public void run() {
		while (running) {
			frame++;
			animTick++;

			// A boost lasts 120 ticks at +2 score each; the 121st tick stops sound 7 and resets
			// the counter and bar.
			if (boosted) {
				boostTicks++;
				if (boostTicks <= 120) {

					GameStats.score += 2;
				} else {
					midlet.stopSound(7);
					boosted = false;
					boostTicks = 0;
					boostBar = 120;
				}
			}
			// Every animInterval ticks (4, or 3 from score 1500) the player advances one frame.
			// While the game is over, the same step counts fallFrames and advances the falling
			// sprite until it stops at frame 2.
			if (animTick >= animInterval) {
				user.nextFrame();
				if (gameOver) {
					fallFrames++;
					if (fallAnimating) {
						fallingSprite.nextFrame();
					}
					if (fallingSprite.getFrame() == 2) {
						fallAnimating = false;
					}
				}
				animTick = 0;
			}
			if (user.getFrame() == 6) {
				user.setFrame(0);
			}

			// Once gameOver is set, scoring, movement and the level script stop while paint plays
			// the fall.
			if (!gameOver) {
				// Score rises 1 per tick, plus 1 while returning and 2 while boosted, so at most 4
				// per tick. runLevelScript's 9-value windows therefore cannot be skipped.
				GameStats.score++;

				// A jump moves 5 px right per tick: 16 ticks on the ground (80 px, e.g. x 8 to 88)
				// or 9 ticks on a train. After that the counter resets and returning takes over.
				if (jumping) {
					counterForJump += 1;

					midlet.playSound(2);
					System.out.println("ttttt" + onTrain);
					if (onTrain == true) {

						user.move(5, 0);
						barrier.move(0, -4);
						speed = baseSpeed + 1;

						for (int i0 = 0; i0 < 6; ++i0) {
							trains[i0].move(0, -3);
						}
						System.out.println(">>>>" + counterForJump + ">>>>" + userInitX);
						if (counterForJump > 8) {

							jumping = false;
							returning = true;
							// The ride ends past x 125 when the player is more than 10 px below
							// trains[5]; doubleDown then makes the return faster.
							if (user.getX() > 125 && user.getY() > trains[5].getY() + 10) {
								onTrain = false;
								doubleDown = true;
							}
							counterForJump = 0;
						}
					} else {

						user.move(5, 0);
						barrier.move(0, -4);
						speed = baseSpeed + 1;
						if (counterForJump > 15) {

							jumping = false;
							returning = true;
							if (user.getX() > 125 && user.getY() > trains[5].getY() + 10) {
								onTrain = false;
								doubleDown = true;
							}
							counterForJump = 0;
						}
					}
				}

				if (returning) {
					midlet.stopSound(2);
					counterForJump += 1;
					System.out.println("user.getx" + user.getX());
					System.out.println("t11111111" + onTrain);

					if (user.getX() > 125 && user.getY() > trains[5].getY() + 10) {
						onTrain = false;
						doubleDown = true;
					}
					if (onTrain == true) {

						// On a train the return moves 6 px per tick for 9 ticks and keeps its
						// final position. Boarding in checkCollisions snaps it back onto a train.
						user.move(-6, 0);
						GameStats.score++;
						if (counterForJump > 8) {

							speed = baseSpeed + 1;
							returning = false;
							doubleDown = false;

							if (onTrain == true)
								System.out.println(">>>>" + counterForJump + ">>>>" + userInitX);
							else {
								System.out.println(">>>>" + counterForJump + ">>>>" + userInitX);
								user.setPosition(userInitX, userInitY);
							}
							counterForJump = 0;
							dragState = 1;

						}
					} else {

						System.out.println("doubledown" + doubleDown);
						// On the ground the return moves 5 px per tick, or 8 after dropping off a
						// train, for 16 ticks, then snaps to the start. A ground jump goes 8 to 88
						// and back to 8.
						if (doubleDown == false)

							user.move(-5, 0);
						else
							user.move(-8, 0);
						GameStats.score++;

						System.out.println(">>>>" + counterForJump + ">>>>" + userInitX);
						if (counterForJump > 15) {

							speed = baseSpeed + 1;
							returning = false;
							doubleDown = false;

							if (onTrain == true)
								;
							else {
								System.out.println(">>>>" + counterForJump + ">>>>" + userInitX);
								user.setPosition(userInitX, userInitY);
							}
							counterForJump = 0;
							// Resetting dragState is what lets the next drag start a jump.
							dragState = 1;

						}
					}
				}

				checkCollisions();
				runLevelScript();
			}

			repaint();
			try {
				Thread.sleep(frameDelay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Repositions the train column with trains[0] at baseYValue and the other trains 20, 250, 400,
	 * 570 and 750 px below it.
	 */
	public void setBaseY(int baseYValue){
		this.baseYValue = baseYValue;
		trains[0].setPosition(12, this.baseYValue);
		trains[1].setPosition(15, this.baseYValue + 20);
		trains[2].setPosition(15, this.baseYValue + 250);
		trains[3].setPosition(15, this.baseYValue + 400);
		trains[4].setPosition(15, this.baseYValue + 570);
		trains[5].setPosition(15, this.baseYValue + 750);
	}

	// scrolls the scene and places coin rows and obstacles at score thresholds
	public void runLevelScript() {

		// Outside game over, trains move only here, by speed + 1 per tick.
		speed = baseSpeed + 3;
		for (int i6 = 0; i6 < 6; ++i6) {
			trains[i6].move(0, -(speed + 1));
		}

		// The train cycle is driven by frame. At ticks 500 to 510 the column is reset to y 1400 on
		// every tick. At tick 1500, frame returns to 0 and the column restarts at 1600, so that
		// branch fires once per cycle.
		if(frame>=500 && frame <= 510){
			setBaseY(1400);
		}
		if(frame>=1000){
 			 
		}
		if(frame>=1500 && frame<=1510){
			frame=0;
			setBaseY(1600);
		}
		if(frame>=2500){
		}
		
		// Example with speed 9 and a 400 px canvas: bgY is -396 after 44 ticks and -405 after 45,
		// which wraps it to 0.
		bgY -= speed;
		if (bgY > -getHeight()) {
			;
		} else {
			bgY = 0;
		}

		// Each event fires on 9 score values (here 201 to 209), repeating every tick the score
		// stays inside the window. Each repeat shows and re-places the same formation.
		if (GameStats.score > 200 && GameStats.score < 210) {
			moveCoinRowA();
		}
		if (GameStats.score > 300 && GameStats.score < 310) {
			moveCoinRowC();
		}
		if (GameStats.score > 400 && GameStats.score < 410) {
			arrangeCoinRowB();
		}
		if (GameStats.score > 500 && GameStats.score < 510) {
			// baseSpeed steps 6 to 7 here, then to 8 at 1500, 9 at 2300, 10 at 3000 and 11 at
			// 3500.
			baseSpeed = 7;
			barrier.setPosition(barrierX, barrierY + 50);
			moveCoinRowA();
		}
		if (GameStats.score > 600 && GameStats.score < 610) {
			moveCoinRowC();
			// Brings the obstacle cluster to y 500–545, just below the view. The same placement
			// recurs at 1200, 1600, 1900, 2500, 3200 and 3900.
			obstacles[0].setPosition(barrierX + 20, barrierY + 100);
			obstacles[0 + 1].setPosition(barrierX + 65, barrierY + 100);
			obstacleSpares[0].setPosition(barrierX + 52, barrierY + 115);
			obstacleSpares[0 + 1].setPosition(barrierX + 85, barrierY + 105);
			obstacles[0 + 2].setPosition(barrierX + 50, barrierY + 145);
			obstacles[0 + 3].setPosition(barrierX - 8, barrierY + 125);
		}

		if (GameStats.score > 800 && GameStats.score < 810) {
			arrangeCoinRowB();
		}

		if (GameStats.score > 700 && GameStats.score < 710) {
			moveCoinRowA();
		}
		if (GameStats.score > 900 && GameStats.score < 910) {
			moveCoinRowA();
		}
		if (GameStats.score > 1000 && GameStats.score < 1010) {
			moveCoinRowC();
		}

		if (GameStats.score > 1100 && GameStats.score < 1110) {
			arrangeCoinRowB();
			barrier.setPosition(barrierX, barrierY + 100);
		}

		if (GameStats.score > 1200 && GameStats.score < 1210) {
			moveCoinRowC();
			obstacles[0].setPosition(barrierX + 20, barrierY + 100);
			obstacles[0 + 1].setPosition(barrierX + 65, barrierY + 100);
			obstacleSpares[0].setPosition(barrierX + 52, barrierY + 115);
			obstacleSpares[0 + 1].setPosition(barrierX + 85, barrierY + 105);
			obstacles[0 + 2].setPosition(barrierX + 50, barrierY + 145);
			obstacles[0 + 3].setPosition(barrierX - 8, barrierY + 125);

		}
		if (GameStats.score > 1300 && GameStats.score < 1310) {
			moveCoinRowA();
		}

		if (GameStats.score > 1400 && GameStats.score < 1410) {
			arrangeCoinRowB();
			barrier.setPosition(barrierX, barrierY + 20);
		}

		if (GameStats.score > 1500 && GameStats.score < 1510) {
			moveCoinRowC();
			baseSpeed = 8;
			animInterval = 3;
		}

		if (GameStats.score > 1600 && GameStats.score < 1610) {
			obstacles[0].setPosition(barrierX + 20, barrierY + 100);
			obstacles[0 + 1].setPosition(barrierX + 65, barrierY + 100);
			obstacleSpares[0].setPosition(barrierX + 52, barrierY + 115);
			obstacleSpares[0 + 1].setPosition(barrierX + 85, barrierY + 105);
			obstacles[0 + 2].setPosition(barrierX + 50, barrierY + 145);
			obstacles[0 + 3].setPosition(barrierX - 8, barrierY + 125);
			moveCoinRowC();
		}
		if (GameStats.score > 1700 && GameStats.score < 1710) {
			moveCoinRowA();
		}

		if (GameStats.score > 1800 && GameStats.score < 1810) {
			arrangeCoinRowB();
		}
		if (GameStats.score > 1900 && GameStats.score < 1910) {

			obstacles[0].setPosition(barrierX + 20, barrierY + 100);
			obstacles[0 + 1].setPosition(barrierX + 65, barrierY + 100);
			obstacleSpares[0].setPosition(barrierX + 52, barrierY + 115);
			obstacleSpares[0 + 1].setPosition(barrierX + 85, barrierY + 105);
			obstacles[0 + 2].setPosition(barrierX + 50, barrierY + 145);
			obstacles[0 + 3].setPosition(barrierX - 8, barrierY + 125);

			moveCoinRowA();
		}

		if (GameStats.score > 2000 && GameStats.score < 2010) {
			arrangeCoinRowB();
		}

		if (GameStats.score > 2100 && GameStats.score < 2110) {
			moveCoinRowC();
		}

		if (GameStats.score > 2200 && GameStats.score < 2210) {
			moveCoinRowA();
		}

		if (GameStats.score > 2300 && GameStats.score < 2310) {
			moveCoinRowC();
			baseSpeed = 9;
		}

		if (GameStats.score > 2400 && GameStats.score < 2410) {
			moveCoinRowA();
		}

		if (GameStats.score > 2500 && GameStats.score < 2510) {
			obstacles[0].setPosition(barrierX + 20, barrierY + 100);
			obstacles[0 + 1].setPosition(barrierX + 65, barrierY + 100);
			obstacleSpares[0].setPosition(barrierX + 52, barrierY + 115);
			obstacleSpares[0 + 1].setPosition(barrierX + 85, barrierY + 105);
			obstacles[0 + 2].setPosition(barrierX + 50, barrierY + 145);
			obstacles[0 + 3].setPosition(barrierX - 8, barrierY + 125);

			arrangeCoinRowB();
		}

		if (GameStats.score > 2600 && GameStats.score < 2610) {
			moveCoinRowC();
		}

		if (GameStats.score > 2700 && GameStats.score < 2710) {
			arrangeCoinRowB();
			barrier.setPosition(barrierX, barrierY + 80);
		}

		if (GameStats.score > 2800 && GameStats.score < 2810) {
			moveCoinRowC();
		}

		if (GameStats.score > 2900 && GameStats.score < 2910) {
			moveCoinRowA();
		}

		if (GameStats.score > 3000 && GameStats.score < 3010) {
			baseSpeed = 10;
			arrangeCoinRowB();
		}

		if (GameStats.score > 3100 && GameStats.score < 3110) {
			moveCoinRowA();

		}

		if (GameStats.score > 3200 && GameStats.score < 3210) {

			obstacles[0].setPosition(barrierX + 20, barrierY + 100);
			obstacles[0 + 1].setPosition(barrierX + 65, barrierY + 100);
			obstacleSpares[0].setPosition(barrierX + 52, barrierY + 115);
			obstacleSpares[0 + 1].setPosition(barrierX + 85, barrierY + 105);
			obstacles[0 + 2].setPosition(barrierX + 50, barrierY + 145);
			obstacles[0 + 3].setPosition(barrierX - 8, barrierY + 125);

			arrangeCoinRowB();
		}

		if ((GameStats.score > 3300 && GameStats.score < 3310) || (GameStats.score > 3600 && GameStats.score < 3610)) {
			moveCoinRowC();
		}

		if (GameStats.score > 3400 && GameStats.score < 3410) {
			moveCoinRowA();
			setBaseY(500);
		}

		if (GameStats.score > 3500 && GameStats.score < 3510) {
			arrangeCoinRowB();
			barrier.setPosition(barrierX, barrierY + 50);
			baseSpeed = 11;
		}

		if (GameStats.score > 3700 && GameStats.score < 3710) {
			moveCoinRowC();
			barrier.setPosition(barrierX, barrierY + 50);
		}

		if (GameStats.score > 3800 && GameStats.score < 3810) {
			moveCoinRowA();
		}

		if (GameStats.score > 3900 && GameStats.score < 3910) {
			arrangeCoinRowB();
			obstacles[0].setPosition(barrierX + 20, barrierY + 100);
			obstacles[0 + 1].setPosition(barrierX + 65, barrierY + 100);
			obstacleSpares[0].setPosition(barrierX + 52, barrierY + 115);
			obstacleSpares[0 + 1].setPosition(barrierX + 85, barrierY + 105);
			obstacles[0 + 2].setPosition(barrierX + 50, barrierY + 145);
			obstacles[0 + 3].setPosition(barrierX - 8, barrierY + 125);
		}
		if (GameStats.score > 3950 && GameStats.score < 3960) {
			moveCoinRowA();
		}

	}

	private void checkCollisions() {
		// Pixel-level tests. In MIDP, collidesWith is false when either sprite is invisible, so
		// rollUser counts only while rolling and collected coins are not counted again.
		if (user.collidesWith(trains[0], true)||rollUser.collidesWith(trains[0], true) || barrier.collidesWith(user, true) ||
				user.collidesWith(obstacleSpares[0], true) || rollUser.collidesWith(barrier, true)) {
			user.setVisible(false);
			midlet.playSound(4);
			gameOver = true;
			System.out.println("colide");
		} else if (user.collidesWith(trains[1], true)) {
			// Boarding trains[1] to trains[4] moves the player 68 to 74 px right of its start,
			// cancels the return and re-enables drags. Only the first matching branch applies.
			onTrain = true;
			user.setPosition(userInitX + 68, userInitY);
			returning = false;
			counterForJump = 0;
			dragState = 1;
		} else if (user.collidesWith(trains[2], true)) {
			onTrain = true;
			user.setPosition(userInitX + 68, userInitY);
			returning = false;
			counterForJump = 0;
			dragState = 1;
		} else if (user.collidesWith(trains[3], true)) {
			onTrain = true;
			user.setPosition(userInitX + 73, userInitY);
			returning = false;
			counterForJump = 0;
			dragState = 1;
		} else if (user.collidesWith(trains[4], true)) {
			onTrain = true;
			user.setPosition(userInitX + 74, userInitY);
			returning = false;
			counterForJump = 0;
			dragState = 1;

		} else if (user.collidesWith(trains[5], true)) {
			onTrain = false;
			returning = true;

		} else if (onTrain == true
				&& user.getY() > trains[5].getY() + 10) {

			// Riding more than 10 px past trains[5] ends the ride and starts the return.
			onTrain = false;
			returning = true;

		}

		// Each coin adds 1, or 3 while boosted, and stays hidden until a placement method shows it
		// again.
		for (int i0 = 0; i0 < 8; ++i0) {
			if (coin1[i0].collidesWith(user, true)
					||coin1[i0].collidesWith(rollUser, true)) {

				midlet.playSound(6);
				GameStats.coins++;
				coin1[i0].setVisible(false);
				if (boosted)
					GameStats.coins += 2;

			}
		}

		for (int i0 = 0; i0 < 15; ++i0) {
			if (coin2[i0].collidesWith(user, true)
					||coin2[i0].collidesWith(rollUser, true)) {

				midlet.playSound(6);
				GameStats.coins++;
				coin2[i0].setVisible(false);
				if (boosted)
					GameStats.coins += 2;

			}
		}

		for (int i0 = 0; i0 < 5; ++i0) {
			if (coin3[i0].collidesWith(user, true)
					||coin3[i0].collidesWith(rollUser, true)) {

				midlet.playSound(6);
				GameStats.coins++;
				coin3[i0].setVisible(false);
				if (boosted)
					GameStats.coins += 2;

			}
		}

		if (user.collidesWith(incrSprite, true)
				|| rollUser.collidesWith(incrSprite, true)) {
			// The pickup is parked back at y 6000, also when it scrolls above y -10 without being
			// touched.
			boosted = true;
			midlet.playSound(7);
			incrSprite.setPosition(100, 6000);
		}
		if (incrSprite.getY() <= -10) {
			incrSprite.setPosition(100, 6000);
		}

	}

}
