/*
 * Runs a vertical endless-runner game on a MIDP canvas. showNotify loads every image and sprite
 * and starts a thread that runs run(). Each tick, run() advances the score, the jump and return
 * phases, checkCollisions and the score-driven stage script in updateStages, then asks for a
 * repaint. paint both draws the scene and scrolls most sprites upward by scrollStep, so scrolling
 * follows the repaint rate. The game thread and the UI callbacks (paint, pointer events) read and
 * write the same flags and the static GameStats counters, and showNotify must have run before
 * either touches the sprites.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

class SurfingCanvas extends Canvas implements Runnable {
    private SabwaySurfing midlet;
    Thread gameThread;
    Image background;
    Image levelCompleteImage;
    /**
     * The array sizes are repeated as literal loop bounds throughout the class, so changing a size
     * means changing every loop that walks that array.
     */
    Sprite player, barrier, playerRoll, powerUp, fallingSprite, upArrow, downArrow, backButton;
    Sprite[] coinsGroupA = new Sprite[8], coinsGroupB = new Sprite[15], coinsGroupC = new Sprite[5],
            tiles = new Sprite[6], hazards = new Sprite[4], hazardsAlt = new Sprite[2];
    ScoreStore loader;
    Display display;

    /**
     * sleepMillis is the pause after each tick, so there are at most 20 ticks a second. scrollStep
     * is how far paint shifts sprites per frame, and scrollOffset is the background's vertical
     * offset, which wraps in updateStages.
     */
    int bgOffsetX, sleepMillis = 50, currentSpeed, bestScore, bestCoins, fallFrames, scrollOffset;
    /**
     * rollCount lets the roll animation play through twice: the first time the frame reaches 6 it
     * is rewound and rollCount becomes 1, and the second time the roll ends.
     */
    int scrollStep = 6, frameCounter = 0, baseSpeed = 6, rollCount = 0, rollLimit = 8, boostTicks;
    /**
     * boostBar is the height of the red boost bar; paint shrinks it by one per frame and run()
     * restores it to 120 when the boost ends. swipeState is 1 while waiting for a new drag, 2
     * while a drag is tracked, and 0 after a jump, which blocks further swipes until something
     * sets it back to 1.
     */
    int boostBar = 120, zigzagX, zigzagY, pointerStartX, swipeState = 1, pointerLastX;
    int spacing = 20, xOffset = 0, yBase = 400, animTick = 0, animInterval = 4;
    boolean ready = true, jumping, returning, rolling, fallAnimating = true, playerHidden, onPlatform,
            doubleDown, gameOver, boosted;
    boolean running = true;
    /**
     * startX and startY are the player's home position, used after a return and as the base for
     * the platform snap offsets. phaseTicks counts the ticks spent in the current jump or return
     * phase.
     */
    int startX = 8, startY = 60, phaseTicks = 0;
    /**
     * rowOffset is a scratch accumulator shared by the coin layout loops, and each loop resets it
     * on its first pass. tileBaseY is the y of the first tile, and the other five tiles sit at
     * fixed distances below it.
     */
    int initialOffset = -400, rowOffset, tileBaseY = 1100;
    boolean levelComplete;
    ScoreEntry scoreRecord, coinRecord;

    /**
     * Starts each game with score and coins at zero and caches the stored best values. paint
     * compares against these cached values at game over to decide whether to save.
     */
    public SurfingCanvas(Display display, SabwaySurfing midlet) {
        this.midlet = midlet;
        this.display = display;
        loader = new ScoreStore(this.display, this.midlet);
        GameStats.score = 0;
        GameStats.coins = 0;
        scoreRecord = loader.getEntry(midlet.scoreSlot);
        coinRecord = loader.getEntry(midlet.coinSlot);
        bestScore = scoreRecord.value;
        bestCoins = coinRecord.value;
    }

    /**
     * Ends the game loop once its current tick and sleep finish, stops the music started in
     * showNotify and drops every image and sprite. Showing the canvas again rebuilds everything
     * from scratch, so a hidden game restarts its layout.
     */
    protected void hideNotify() {
        super.hideNotify();
        midlet.stopSound(1);
        running = false;
        levelCompleteImage = null;
        background = null;
        backButton = null;
        upArrow = null;
        downArrow = null;
        player = null;
        playerRoll = null;
        powerUp = null;
        fallingSprite = null;
        for (int i = 0; i < 8; i++) coinsGroupA[i] = null;
        for (int i = 0; i < 15; i++) coinsGroupB[i] = null;
        for (int i = 0; i < 5; i++) coinsGroupC[i] = null;
        for (int i = 0; i < 6; i++) tiles[i] = null;
        barrier = null;
        for (int i = 0; i < 4; i++) hazards[i] = null;
        for (int i = 0; i < 2; i++) hazardsAlt[i] = null;
    }

    /**
     * Builds all sprites at their starting positions and only then sets running and starts the
     * thread, so the loop never sees unbuilt sprites. If any image fails to load, the IOException
     * is printed and no thread is started. The frame sizes passed to Sprite divide each strip
     * image into animation frames.
     */
    protected void showNotify() {
        super.showNotify();
        try {
            background = Image.createImage("/bg.jpg");
            levelCompleteImage = Image.createImage("/levelcomplete.png");
            player = new Sprite(Image.createImage("/user.png"), 80, 65);
            player.setPosition(startX, startY);
            playerRoll = new Sprite(Image.createImage("/charroll1.png"), 91, 87);
            playerRoll.setVisible(false);
            backButton = new Sprite(Image.createImage("/back-bb.png"));
            backButton.setPosition(210, 370);
            powerUp = new Sprite(Image.createImage("/incr.png"));
            // The power-up starts far below the screen and reaches view only after paint has
            // scrolled it up by about 6000 pixels.
            powerUp.setPosition(110, 6000);
            fallingSprite = new Sprite(Image.createImage("/falling.png"), 91, 87);
            upArrow = new Sprite(Image.createImage("/up.png"), 37, 27);
            upArrow.setPosition(160, 160);
            downArrow = new Sprite(Image.createImage("/down.png"), 37, 27);
            downArrow.setPosition(140, 120);
            // Group A forms a vertical column at x 120: y 1200, 1225, and so on up to 1375.
            for (int i = 0; i < 8; i++) {
                if (i == 0) rowOffset = 0;
                coinsGroupA[i] = new Sprite(Image.createImage("/coin2.png"), 18, 16);
                coinsGroupA[i].setPosition(120, 1200 + rowOffset);
                coinsGroupA[i].setVisible(true);
                rowOffset += 25;
            }
            // Group B runs diagonally down-right for i 0 to 6, from (70,1400) to (220,1550). For i
            // 7, 8 and 9, rowOffset is reset to 20 each time, so all three sit at (190,1560). From
            // i 10 the line runs back down-left: (165,1585), (140,1610), and so on to (65,1685).
            for (int i = 0; i < 15; i++) {
                if (i == 0) rowOffset = 0;
                coinsGroupB[i] = new Sprite(Image.createImage("/coin2.png"), 18, 16);
                if (i <= 6) {
                    coinsGroupB[i].setPosition(70 + rowOffset, 1400 + rowOffset);
                    rowOffset += 25;
                } else {
                    if (i == 8 || i == 9 || i == 7) rowOffset = 20;
                    coinsGroupB[i].setPosition(210 - rowOffset, 1540 + rowOffset);
                    rowOffset += 25;
                }
            }
            // Group C forms a column at x 20 from y 300 to 380, spaced 20 apart.
            for (int i = 0; i < 5; i++) {
                if (i == 0) rowOffset = 0;
                coinsGroupC[i] = new Sprite(Image.createImage("/coin2.png"), 18, 16);
                coinsGroupC[i].setPosition(20, 300 + rowOffset);
                rowOffset += 20;
            }
            tiles[0] = new Sprite(Image.createImage("/t1.png"));
            tiles[1] = new Sprite(Image.createImage("/t2.png"));
            tiles[2] = new Sprite(Image.createImage("/t3.png"));
            tiles[3] = new Sprite(Image.createImage("/t4.png"));
            tiles[4] = new Sprite(Image.createImage("/t5.png"));
            tiles[5] = new Sprite(Image.createImage("/t6.png"));
            // These tile offsets match setTileBaseY, except that the first tile is 3 pixels lower
            // here.
            tiles[0].setPosition(12, tileBaseY + 3);
            tiles[1].setPosition(15, tileBaseY + 20);
            tiles[2].setPosition(15, tileBaseY + 250);
            tiles[3].setPosition(15, tileBaseY + 400);
            tiles[4].setPosition(15, tileBaseY + 570);
            tiles[5].setPosition(15, tileBaseY + 750);
            barrier = new Sprite(Image.createImage("/barrier.png"));
            // The barrier starts just below the visible area. The hazards start near y 2300 and
            // are moved much closer by updateStages at set scores.
            barrier.setPosition(xOffset, yBase + 70);
            hazards[0] = new Sprite(Image.createImage("/2.png"));
            hazards[0].setPosition(xOffset + 20, yBase + 1900);
            hazards[1] = new Sprite(Image.createImage("/6.png"));
            hazards[1].setPosition(xOffset + 65, yBase + 1900);
            hazardsAlt[0] = new Sprite(Image.createImage("/4.png"));
            hazardsAlt[0].setPosition(xOffset + 52, yBase + 1915);
            hazardsAlt[1] = new Sprite(Image.createImage("/3.png"));
            hazardsAlt[1].setPosition(xOffset + 85, yBase + 1905);
            hazards[2] = new Sprite(Image.createImage("/5.png"));
            hazards[2].setPosition(xOffset + 50, yBase + 1945);
            hazards[3] = new Sprite(Image.createImage("/1.png"));
            hazards[3].setPosition(xOffset - 8, yBase + 1925);
            running = true;
            gameThread = new Thread(this);
            gameThread.start();
            midlet.playSound(1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Respawns group C as a visible column at x 20 from y 500 to 580. updateStages calls this on
     * every tick while the score is inside a window, so the column stays pinned there and starts
     * scrolling only after the window passes. Coins collected earlier are made visible again.
     */
    public void layoutGroupC() {
        for (int i = 0; i < 5; i++) {
            if (i == 0) rowOffset = 0;
            coinsGroupC[i].setVisible(true);
            coinsGroupC[i].setPosition(20, 500 + rowOffset);
            rowOffset += 20;
        }
    }

    /**
     * Respawns group A as a visible column at x 120 from y 800 to 940, spaced 20 apart.
     */
    public void layoutGroupA() {
        for (int i = 0; i < 8; i++) {
            if (i == 0) rowOffset = 0;
            coinsGroupA[i].setVisible(true);
            coinsGroupA[i].setPosition(120, 800 + rowOffset);
            rowOffset += 20;
        }
    }

    /**
     * Lays group B out as a chevron. Coins 0 to 5 step 15 right and 17 down, from (40,800) to
     * (115,885). Coins 6 to 8 drop straight down at x 130 (y 902, 922, 942). Coins 9 to 14 step 15
     * left and 17 down, from (130,962) to (55,1047).
     */
    public void layoutGroupB() {
        for (int i = 0; i < 15; i++) {
            coinsGroupB[i].setVisible(true);
            if (i == 0) {
                zigzagX = 0;
                zigzagY = 0;
            }
            if (i <= 5) {
                coinsGroupB[i].setPosition(40 + zigzagX, 800 + zigzagY);
                zigzagX += 15;
                zigzagY += 17;
            } else if (i == 6 || i == 8 || i == 7) {
                coinsGroupB[i].setPosition(40 + zigzagX, 800 + zigzagY);
                zigzagY += 20;
            } else {
                coinsGroupB[i].setPosition(40 + zigzagX, 800 + zigzagY);
                zigzagX -= 15;
                zigzagY += 17;
            }
        }
    }

    /**
     * The scene is drawn and advanced only while the level is not complete. After completion, only
     * the completion overlay at the end is drawn.
     */
    protected void paint(Graphics g) {
        if (!levelComplete) {
            barrier.move(0, -scrollStep);
            // The background is drawn twice, 400 pixels apart, so the upper copy can scroll away
            // while the lower copy fills in. updateStages wraps scrollOffset back to 0 after one
            // full canvas height.
            g.drawImage(background, bgOffsetX, scrollOffset, Graphics.TOP | Graphics.LEFT);
            g.drawImage(background, bgOffsetX, scrollOffset + 400, Graphics.TOP | Graphics.LEFT);
            hazards[0].move(0, -scrollStep);
            hazards[0].paint(g);
            hazards[1].move(0, -scrollStep);
            hazards[1].paint(g);
            hazardsAlt[1].move(0, -scrollStep);
            hazardsAlt[1].paint(g);
            powerUp.move(0, -scrollStep);
            powerUp.paint(g);
            if (!playerHidden) {
                if (!jumping) player.paint(g);
                else player.paint(g);
            }
            barrier.paint(g);
            // Each coin is moved before it is drawn, and its frame advances once per paint, so
            // coin animation speed follows the repaint rate.
            for (int i = 0; i < 8; i++) {
                coinsGroupA[i].move(0, -scrollStep);
                coinsGroupA[i].nextFrame();
                coinsGroupA[i].paint(g);
            }
            for (int i = 0; i < 15; i++) {
                coinsGroupB[i].move(0, -scrollStep);
                coinsGroupB[i].nextFrame();
                coinsGroupB[i].paint(g);
            }
            for (int i = 0; i < 5; i++) {
                coinsGroupC[i].move(0, -scrollStep);
                coinsGroupC[i].nextFrame();
                coinsGroupC[i].paint(g);
            }
            // Coin and score counters are drawn rotated by 90 degrees along the screen edge
            Image coinsImage = Image.createImage(90, 20);
            Graphics coinsGraphics = coinsImage.getGraphics();
            coinsGraphics.setColor(0, 0, 0);
            coinsGraphics.drawString("Coins:" + GameStats.coins, 0, 0, Graphics.TOP | Graphics.LEFT);
            // TRANS_ROT90 turns the 90x20 text image into a column 20 wide and 90 tall at the
            // right edge, starting at the top.
            g.drawRegion(coinsImage, 0, 0, 90, 20, Sprite.TRANS_ROT90, 220, 0, Graphics.TOP | Graphics.LEFT);
            Image scoreImage = Image.createImage(120, 20);
            Graphics scoreGraphics = scoreImage.getGraphics();
            scoreGraphics.setColor(0, 0, 0);
            scoreGraphics.drawString("Score:" + GameStats.score, 0, 0, Graphics.TOP | Graphics.LEFT);
            // With a BOTTOM anchor, the rotated 120-pixel score column ends at y 380, just above
            // the back button.
            g.drawRegion(scoreImage, 0, 0, 120, 20, Sprite.TRANS_ROT90, 220, 380, Graphics.BOTTOM | Graphics.LEFT);
            backButton.paint(g);
            // currentSpeed keeps the scroll step from before the roll block changes it. The
            // hazards drawn after that block then move by the same amount as the sprites drawn
            // before it in this frame.
            currentSpeed = scrollStep;
            // During a roll the normal player sprite is hidden and the roll sprite is shown.
            // MIDP's collidesWith reports no collision for a hidden sprite, so checkCollisions
            // then effectively tests only the roll sprite.
            if (rolling) {
                player.setVisible(false);
                playerRoll.setVisible(true);
                scrollStep = baseSpeed + 5;
                // On a platform the roll sprite is drawn 74 pixels to the right, which matches the
                // snap offset used for the highest platform tiles.
                if (onPlatform) playerRoll.setPosition(startX + 74, startY + 2);
                else playerRoll.setPosition(startX, startY + 2);
                playerRoll.paint(g);
                playerRoll.nextFrame();
                // Each pass ends when the roll frame reaches 6. The first pass rewinds the
                // animation, and the second pass restores the player and re-arms swiping.
                if (playerRoll.getFrame() >= 6) {
                    if (rollCount == 0) {
                        rolling = true;
                        scrollStep = baseSpeed;
                        playerRoll.setFrame(0);
                        rollCount++;
                    } else {
                        player.setVisible(true);
                        playerRoll.setVisible(false);
                        swipeState = 1;
                        rolling = false;
                        scrollStep = baseSpeed;
                        playerRoll.setFrame(0);
                        rollCount = 0;
                    }
                }
            }
            hazardsAlt[0].move(0, -currentSpeed);
            hazardsAlt[0].paint(g);
            for (int i = 2; i <= 3; i++) {
                hazards[i].move(0, -currentSpeed);
                hazards[i].paint(g);
            }
            // The boost bar shrinks by one pixel of height per paint. run() ends the boost after
            // 120 ticks and restores the bar to 120.
            if (boosted) {
                g.setColor(255, 0, 0);
                g.fillRect(230, 100, 240, boostBar--);
            }
            // While the game is over, scrolling stops but the tiles keep rising 5 pixels per frame
            // behind the falling sprite. Any new best score or coin count is saved on every such
            // frame. Once run() has counted 10 animation steps (about 40 ticks at the default
            // interval), the loop stops and the menu is shown.
            if (gameOver) {
                rolling = false;
                if (GameStats.score > bestScore) midlet.saveScore(GameStats.score);
                if (GameStats.coins > bestCoins) midlet.saveCoins(GameStats.coins);
                fallingSprite.setPosition(-7, 45);
                fallingSprite.paint(g);
                scrollStep = 0;
                for (int i = 0; i < 6; i++) tiles[i].move(0, -5);
                if (fallFrames >= 10) {
                    midlet.playSound(3);
                    running = false;
                    midlet.showMenu();
                }
            }
            for (int j = 0; j < 6; j++) tiles[j].paint(g);
            // The up-arrow hint appears while the score is 21 to 70 or 101 to 140. It drifts right
            // 1 pixel per frame and jumps back to its start each time its animation reaches frame
            // 3.
            if ((GameStats.score > 20 && GameStats.score <= 70) || (GameStats.score > 100 && GameStats.score <= 140)) {
                upArrow.move(1, 0);
                upArrow.nextFrame();
                upArrow.paint(g);
                if (upArrow.getFrame() == 3) upArrow.setPosition(160, 160);
            }
            // The down-arrow hint appears while the score is 251 to 280 and drifts left in the
            // same way.
            if (GameStats.score > 250 && GameStats.score <= 280) {
                downArrow.move(-1, 0);
                downArrow.nextFrame();
                downArrow.paint(g);
                if (downArrow.getFrame() == 3) downArrow.setPosition(140, 120);
            }
        }
        // This check sits outside the drawing block, so once the level is complete the overlay and
        // the saves repeat on every paint. run() keeps ticking until a tap leaves the screen.
        if (GameStats.coins >= 400 && GameStats.score >= 4000) {
            midlet.saveScore(GameStats.score);
            midlet.saveCoins(GameStats.coins);
            levelComplete = true;
            g.drawImage(levelCompleteImage, 50, 75, 0);
        }
    }

    /**
     * Swipe detection works as follows. The first drag event of a gesture records the start x.
     * Moving more than 10 pixels right of the start triggers a jump and sets state 0 until the
     * jump's return finishes. Moving more than 15 pixels left of the start starts a roll. For
     * example, with a start of 100, x 111 jumps and x 84 rolls. Releasing the pointer does not
     * reset the state.
     */
    protected void pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
        if (swipeState == 1) {
            pointerStartX = x;
            pointerLastX = x;
            swipeState = 2;
        }
        if (swipeState == 2) {
            if (x > pointerStartX + 10) {
                swipeState = 0;
                jumping = true;
            } else if (x < pointerLastX - 15) rolling = true;
        }
    }

    /**
     * Once the level is complete, any tap leaves for level select. Otherwise only a tap inside the
     * 40x40 box around the back button at (210,370) does.
     */
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        if (levelComplete) {
            running = false;
            midlet.showLevelSelect();
        }
        if (x >= 200 && x <= 240 && y >= 360 && y <= 400) {
            running = false;
            midlet.showLevelSelect();
        }
    }

    /**
     * The loop exits only after running is cleared, by a tap, by game over, by level select or by
     * hideNotify. paint runs on the UI thread after repaint and shares every field with this loop.
     */
    public void run() {
        while (running) {
            frameCounter++;
            animTick++;
            // A boost lasts 120 ticks and adds 2 points per tick on top of the normal increment.
            // After that, the boost sound is stopped and the counter and bar are reset for the
            // next power-up.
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
            // Sprite animation advances once every animInterval ticks: every 4 ticks at first, and
            // every 3 from a score of 1500. Game-over animation steps are counted here too, and
            // paint uses that count to decide when to leave.
            if (animTick >= animInterval) {
                player.nextFrame();
                if (gameOver) {
                    fallFrames++;
                    if (fallAnimating) fallingSprite.nextFrame();
                    if (fallingSprite.getFrame() == 2) fallAnimating = false;
                }
                animTick = 0;
            }
            // This wraps the player's run cycle to frames 0 to 5.
            if (player.getFrame() == 6) player.setFrame(0);
            // While the game is over, score, movement, collisions and the stage script all stop,
            // and only animation and repaint continue.
            if (!gameOver) {
                GameStats.score++;
                // A jump moves the player 5 pixels right per tick for 9 ticks on a platform or 16
                // ticks elsewhere, then switches to the return phase. For example, from x 8 off a
                // platform, 16 ticks carry the player to x 88.
                if (jumping) {
                    phaseTicks++;
                    midlet.playSound(2);
                    System.out.println("ttttt" + onPlatform);
                    if (onPlatform) {
                        player.move(5, 0);
                        barrier.move(0, -4);
                        scrollStep = baseSpeed + 1;
                        for (int i = 0; i < 6; i++) tiles[i].move(0, -3);
                        System.out.println(">>>>" + phaseTicks + ">>>>" + startX);
                        if (phaseTicks > 8) {
                            jumping = false;
                            returning = true;
                            // A player who has moved past x 125 and below the last tile's top plus
                            // 10 leaves the platform, and the return uses the faster doubleDown
                            // speed.
                            if (player.getX() > 125 && player.getY() > tiles[5].getY() + 10) {
                                onPlatform = false;
                                doubleDown = true;
                            }
                            phaseTicks = 0;
                        }
                    } else {
                        player.move(5, 0);
                        barrier.move(0, -4);
                        scrollStep = baseSpeed + 1;
                        if (phaseTicks > 15) {
                            jumping = false;
                            returning = true;
                            if (player.getX() > 125 && player.getY() > tiles[5].getY() + 10) {
                                onPlatform = false;
                                doubleDown = true;
                            }
                            phaseTicks = 0;
                        }
                    }
                }
                // A return moves the player left by 6 pixels per tick on a platform, or by 5 (8
                // with doubleDown) elsewhere, and adds a point each tick. Off a platform it ends
                // by snapping to the home position, so 16 steps of 5 pixels from x 88 land exactly
                // back at x 8. Ending the return sets swipeState to 1 so the next swipe is
                // accepted.
                if (returning) {
                    midlet.stopSound(2);
                    phaseTicks++;
                    System.out.println("user.getx" + player.getX());
                    System.out.println("t11111111" + onPlatform);
                    if (player.getX() > 125 && player.getY() > tiles[5].getY() + 10) {
                        onPlatform = false;
                        doubleDown = true;
                    }
                    if (onPlatform) {
                        player.move(-6, 0);
                        GameStats.score++;
                        if (phaseTicks > 8) {
                            scrollStep = baseSpeed + 1;
                            returning = false;
                            doubleDown = false;
                            if (onPlatform) System.out.println(">>>>" + phaseTicks + ">>>>" + startX);
                            else {
                                System.out.println(">>>>" + phaseTicks + ">>>>" + startX);
                                player.setPosition(startX, startY);
                            }
                            phaseTicks = 0;
                            swipeState = 1;
                        }
                    } else {
                        System.out.println("doubledown" + doubleDown);
                        if (doubleDown) player.move(-8, 0);
                        else player.move(-5, 0);
                        GameStats.score++;
                        System.out.println(">>>>" + phaseTicks + ">>>>" + startX);
                        if (phaseTicks > 15) {
                            scrollStep = baseSpeed + 1;
                            returning = false;
                            doubleDown = false;
                            if (!onPlatform) {
                                System.out.println(">>>>" + phaseTicks + ">>>>" + startX);
                                player.setPosition(startX, startY);
                            }
                            phaseTicks = 0;
                            swipeState = 1;
                        }
                    }
                }
                // Collisions are checked before the stage script repositions sprites, so this
                // tick's hits use the positions paint left behind.
                checkCollisions();
                updateStages();
            }
            repaint();
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves all six tiles to fixed offsets below val. The first tile sits exactly at val, and the
     * last tile, 750 below, marks the end of the platform section.
     */
    public void setTileBaseY(int val) {
        tileBaseY = val;
        tiles[0].setPosition(12, tileBaseY);
        tiles[1].setPosition(15, tileBaseY + 20);
        tiles[2].setPosition(15, tileBaseY + 250);
        tiles[3].setPosition(15, tileBaseY + 400);
        tiles[4].setPosition(15, tileBaseY + 570);
        tiles[5].setPosition(15, tileBaseY + 750);
    }

    /**
     * scrollStep is reset here every tick, which overrides any speed set during jumps or rolls.
     * The tiles move only here (and during jumps and game over), rising scrollStep plus 1 pixels
     * per tick; with baseSpeed 6 that is 10 pixels per tick.
     */
    public void updateStages() {
        scrollStep = baseSpeed + 3;
        for (int i = 0; i < 6; i++) tiles[i].move(0, -(scrollStep + 1));
        // In ticks 500 to 510 the tiles are pinned at 1400. At 1500 the counter restarts at 0 and
        // the tiles are placed at 1600, so the tile sections repeat every 1500 ticks.
        if (frameCounter >= 500 && frameCounter <= 510) setTileBaseY(1400);
        if (frameCounter >= 1000) {}
        if (frameCounter >= 1500 && frameCounter <= 1510) {
            frameCounter = 0;
            setTileBaseY(1600);
        }
        if (frameCounter >= 2500) {}
        // The background offset wraps to 0 after one full canvas height so that the two stacked
        // copies drawn in paint keep tiling.
        scrollOffset -= scrollStep;
        if (scrollOffset <= -this.getHeight()) scrollOffset = 0;
        // Each window is open-ended, covering the nine scores from N+1 to N+9. The score rises by
        // at most 4 per tick (1 base, 1 while returning, 2 while boosted), so no window can be
        // skipped. A layout runs on every tick inside its window.
        if (GameStats.score > 200 && GameStats.score < 210) layoutGroupA();
        if (GameStats.score > 300 && GameStats.score < 310) layoutGroupC();
        if (GameStats.score > 400 && GameStats.score < 410) layoutGroupB();
        if (GameStats.score > 500 && GameStats.score < 510) {
            // baseSpeed rises by score: 7 at 500, 8 at 1500, 9 at 2300, 10 at 3000 and 11 at 3500.
            // The scroll step is always this value plus 3.
            baseSpeed = 7;
            barrier.setPosition(xOffset, yBase + 50);
            layoutGroupA();
        }
        if (GameStats.score > 600 && GameStats.score < 610) {
            layoutGroupC();
            // This block brings the hazard cluster from its starting depth near y 2300 to about y
            // 500, just below the screen. Later blocks repeat the same placement at 1200, 1600,
            // 1900, 2500, 3200 and 3900.
            hazards[0].setPosition(xOffset + 20, yBase + 100);
            hazards[1].setPosition(xOffset + 65, yBase + 100);
            hazardsAlt[0].setPosition(xOffset + 52, yBase + 115);
            hazardsAlt[1].setPosition(xOffset + 85, yBase + 105);
            hazards[2].setPosition(xOffset + 50, yBase + 145);
            hazards[3].setPosition(xOffset - 8, yBase + 125);
        }
        if (GameStats.score > 800 && GameStats.score < 810) layoutGroupB();
        if (GameStats.score > 700 && GameStats.score < 710) layoutGroupA();
        if (GameStats.score > 900 && GameStats.score < 910) layoutGroupA();
        if (GameStats.score > 1000 && GameStats.score < 1010) layoutGroupC();
        if (GameStats.score > 1100 && GameStats.score < 1110) {
            layoutGroupB();
            barrier.setPosition(xOffset, yBase + 100);
        }
        if (GameStats.score > 1200 && GameStats.score < 1210) {
            layoutGroupC();
            hazards[0].setPosition(xOffset + 20, yBase + 100);
            hazards[1].setPosition(xOffset + 65, yBase + 100);
            hazardsAlt[0].setPosition(xOffset + 52, yBase + 115);
            hazardsAlt[1].setPosition(xOffset + 85, yBase + 105);
            hazards[2].setPosition(xOffset + 50, yBase + 145);
            hazards[3].setPosition(xOffset - 8, yBase + 125);
        }
        if (GameStats.score > 1300 && GameStats.score < 1310) layoutGroupA();
        if (GameStats.score > 1400 && GameStats.score < 1410) {
            layoutGroupB();
            barrier.setPosition(xOffset, yBase + 20);
        }
        if (GameStats.score > 1500 && GameStats.score < 1510) {
            layoutGroupC();
            baseSpeed = 8;
            animInterval = 3;
        }
        if (GameStats.score > 1600 && GameStats.score < 1610) {
            hazards[0].setPosition(xOffset + 20, yBase + 100);
            hazards[1].setPosition(xOffset + 65, yBase + 100);
            hazardsAlt[0].setPosition(xOffset + 52, yBase + 115);
            hazardsAlt[1].setPosition(xOffset + 85, yBase + 105);
            hazards[2].setPosition(xOffset + 50, yBase + 145);
            hazards[3].setPosition(xOffset - 8, yBase + 125);
            layoutGroupC();
        }
        if (GameStats.score > 1700 && GameStats.score < 1710) layoutGroupA();
        if (GameStats.score > 1800 && GameStats.score < 1810) layoutGroupB();
        if (GameStats.score > 1900 && GameStats.score < 1910) {
            hazards[0].setPosition(xOffset + 20, yBase + 100);
            hazards[1].setPosition(xOffset + 65, yBase + 100);
            hazardsAlt[0].setPosition(xOffset + 52, yBase + 115);
            hazardsAlt[1].setPosition(xOffset + 85, yBase + 105);
            hazards[2].setPosition(xOffset + 50, yBase + 145);
            hazards[3].setPosition(xOffset - 8, yBase + 125);
            layoutGroupA();
        }
        if (GameStats.score > 2000 && GameStats.score < 2010) layoutGroupB();
        if (GameStats.score > 2100 && GameStats.score < 2110) layoutGroupC();
        if (GameStats.score > 2200 && GameStats.score < 2210) layoutGroupA();
        if (GameStats.score > 2300 && GameStats.score < 2310) {
            layoutGroupC();
            baseSpeed = 9;
        }
        if (GameStats.score > 2400 && GameStats.score < 2410) layoutGroupA();
        if (GameStats.score > 2500 && GameStats.score < 2510) {
            hazards[0].setPosition(xOffset + 20, yBase + 100);
            hazards[1].setPosition(xOffset + 65, yBase + 100);
            hazardsAlt[0].setPosition(xOffset + 52, yBase + 115);
            hazardsAlt[1].setPosition(xOffset + 85, yBase + 105);
            hazards[2].setPosition(xOffset + 50, yBase + 145);
            hazards[3].setPosition(xOffset - 8, yBase + 125);
            layoutGroupB();
        }
        if (GameStats.score > 2600 && GameStats.score < 2610) layoutGroupC();
        if (GameStats.score > 2700 && GameStats.score < 2710) {
            layoutGroupB();
            barrier.setPosition(xOffset, yBase + 80);
        }
        if (GameStats.score > 2800 && GameStats.score < 2810) layoutGroupC();
        if (GameStats.score > 2900 && GameStats.score < 2910) layoutGroupA();
        if (GameStats.score > 3000 && GameStats.score < 3010) {
            baseSpeed = 10;
            layoutGroupB();
        }
        if (GameStats.score > 3100 && GameStats.score < 3110) layoutGroupA();
        if (GameStats.score > 3200 && GameStats.score < 3210) {
            hazards[0].setPosition(xOffset + 20, yBase + 100);
            hazards[1].setPosition(xOffset + 65, yBase + 100);
            hazardsAlt[0].setPosition(xOffset + 52, yBase + 115);
            hazardsAlt[1].setPosition(xOffset + 85, yBase + 105);
            hazards[2].setPosition(xOffset + 50, yBase + 145);
            hazards[3].setPosition(xOffset - 8, yBase + 125);
            layoutGroupB();
        }
        if (GameStats.score > 3300 && GameStats.score < 3310 || GameStats.score > 3600 && GameStats.score < 3610)
            layoutGroupC();
        if (GameStats.score > 3400 && GameStats.score < 3410) {
            layoutGroupA();
            // At 3400 the tiles are reset much closer (base 500), so the platform section arrives
            // sooner than after the earlier resets at 1400 and 1600.
            setTileBaseY(500);
        }
        if (GameStats.score > 3500 && GameStats.score < 3510) {
            layoutGroupB();
            barrier.setPosition(xOffset, yBase + 50);
            baseSpeed = 11;
        }
        if (GameStats.score > 3700 && GameStats.score < 3710) {
            layoutGroupC();
            barrier.setPosition(xOffset, yBase + 50);
        }
        if (GameStats.score > 3800 && GameStats.score < 3810) layoutGroupA();
        if (GameStats.score > 3900 && GameStats.score < 3910) {
            layoutGroupB();
            hazards[0].setPosition(xOffset + 20, yBase + 100);
            hazards[1].setPosition(xOffset + 65, yBase + 100);
            hazardsAlt[0].setPosition(xOffset + 52, yBase + 115);
            hazardsAlt[1].setPosition(xOffset + 85, yBase + 105);
            hazards[2].setPosition(xOffset + 50, yBase + 145);
            hazards[3].setPosition(xOffset - 8, yBase + 125);
        }
        if (GameStats.score > 3950 && GameStats.score < 3960) layoutGroupA();
    }

    /**
     * The first matching branch wins. Deadly contacts are tested first: the first tile, the
     * barrier, or hazardsAlt[0], of all the hazard sprites the only one tested. Landing on tiles 1
     * to 4 comes next, then leaving the platform.
     */
    private void checkCollisions() {
        if (player.collidesWith(tiles[0], true) || playerRoll.collidesWith(tiles[0], true)
                || barrier.collidesWith(player, true) || player.collidesWith(hazardsAlt[0], true)
                || playerRoll.collidesWith(barrier, true)) {
            player.setVisible(false);
            midlet.playSound(4);
            gameOver = true;
        } else if (player.collidesWith(tiles[1], true)) {
            onPlatform = true;
            player.setPosition(startX + 68, startY);
            returning = false;
            phaseTicks = 0;
            swipeState = 1;
        } else if (player.collidesWith(tiles[2], true)) {
            onPlatform = true;
            player.setPosition(startX + 68, startY);
            returning = false;
            phaseTicks = 0;
            swipeState = 1;
        } else if (player.collidesWith(tiles[3], true)) {
            onPlatform = true;
            player.setPosition(startX + 73, startY);
            returning = false;
            phaseTicks = 0;
            swipeState = 1;
        } else if (player.collidesWith(tiles[4], true)) {
            onPlatform = true;
            player.setPosition(startX + 74, startY);
            returning = false;
            phaseTicks = 0;
            swipeState = 1;
        } else if (player.collidesWith(tiles[5], true)) {
            onPlatform = false;
            returning = true;
        } else if (onPlatform && player.getY() > tiles[5].getY() + 10) {
            onPlatform = false;
            returning = true;
        }

        // A coin counts once because it is hidden on pickup, and a hidden sprite never collides. A
        // coin picked up during a boost is worth 3.
        for (int i = 0; i < 8; i++) {
            if (coinsGroupA[i].collidesWith(player, true) || coinsGroupA[i].collidesWith(playerRoll, true)) {
                midlet.playSound(6);
                GameStats.coins++;
                coinsGroupA[i].setVisible(false);
                if (boosted) GameStats.coins += 2;
            }
        }
        for (int i = 0; i < 15; i++) {
            if (coinsGroupB[i].collidesWith(player, true) || coinsGroupB[i].collidesWith(playerRoll, true)) {
                midlet.playSound(6);
                GameStats.coins++;
                coinsGroupB[i].setVisible(false);
                if (boosted) GameStats.coins += 2;
            }
        }
        for (int i = 0; i < 5; i++) {
            if (coinsGroupC[i].collidesWith(player, true) || coinsGroupC[i].collidesWith(playerRoll, true)) {
                midlet.playSound(6);
                GameStats.coins++;
                coinsGroupC[i].setVisible(false);
                if (boosted) GameStats.coins += 2;
            }
        }
        // Collecting the power-up starts a boost and parks the sprite 6000 pixels down, so it
        // comes back only after a long scroll.
        if (player.collidesWith(powerUp, true) || playerRoll.collidesWith(powerUp, true)) {
            boosted = true;
            midlet.playSound(7);
            powerUp.setPosition(100, 6000);
        }
        // A power-up that scrolls off the top without being collected is parked at the same depth.
        // At scrollStep 9, that is roughly 670 frames before it reappears.
        if (powerUp.getY() <= -10) powerUp.setPosition(100, 6000);
    }
}
