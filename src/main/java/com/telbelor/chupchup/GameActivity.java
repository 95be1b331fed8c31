package com.telbelor.chupchup;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.telbelor.chupchup.utils.Constant;
import com.telbelor.chupchup.utils.Type.GameType;
import com.telbelor.chupchup.utils.Type.Music;
import com.telbelor.chupchup.utils.Type.Player;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.jbox2d.common.Vec2;

/**
 * Runs the physics loop on its own thread through run(), turns touches into shots, and saves the
 * current level to a private file when paused.
 */
public class GameActivity extends Activity implements Runnable, View.OnTouchListener, Serializable {

    private static final String TAG = "GameActivity";
    private boolean userInteractionEnabled;
    private boolean turnContinues;
    private StatisticPanelManager statisticPanelManager;
    private Thread gameThread;
    private Handler uiHandler;
    PersistantStorage storage;
    Paint linePaint = new Paint();
    /**
     * Pixels per world unit, with the board 8 cells across. For example, widthPixels minus BORDER
     * of 1040 gives a scale of 130.
     */
    float scale;
    // Touch data
    Vec2 touchStartPoint;
    Vec2 touchCurrentPoint;
    // Game data
    int whiteRank;
    /**
     * Both start at 1. The level winner gains one, and if the sum then exceeds 8 the loser drops
     * one. The game ends when either rank falls below 1.
     */
    int blackRank;
    private Level level;
    volatile boolean gameLooping;
    // AI
    private AI ai;
    // View
    GameView gameView;
    // Resources
    private Resources res;
    // Game configurations and properties
    GameType gameType;
    int currentLevel;
    // Saved game file name
    private static final String file = "savedGame";
    private int levelNum;
    // First selected checker
    Checker selectedChecker;
    Player currentPlayer;
    TextView player1Name;
    TextView player2Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Request feature before setting content view
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A Thread can be started only once, so finishLevel replaces this one before the next
        // startLevel.
        gameThread = new Thread(this, "GameActivity");
        // Created on the UI thread, so runnables posted here from the game thread run on the UI
        // thread.
        uiHandler = new Handler(); // Save for UI manipulations

        // Keep resources
        res = getResources();
        // Scale
        this.scale = (getResources().getDisplayMetrics().widthPixels - Constant.BORDER) / 8.f;

        // configure persistent storage
        storage = new PersistantStorage();
        storage.init(ChupchupApplication.getAppContext());

        // Setup paint object
        linePaint.setColor(Color.BLUE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(8);
        linePaint.setAntiAlias(true);

        userInteractionEnabled = true;

        // Configure AI's
        ai = new AI();
        ai.parent = this;

        // Statistic panel manager
        statisticPanelManager = new StatisticPanelManager();
        statisticPanelManager.setGameActivity(this);

        // Layout widget references fetching
        // Set layout
        setContentView(R.layout.game_layout_portrait);
        // Must follow setContentView, because it looks up views in that layout. It also needs
        // statisticPanelManager to exist already.
        fetchUIPortrait();

        // Create game view
        gameView = new GameView(this);
        gameView.setManager(this);
        gameView.showLoading();

        // Determine if this is a saved game or new
        if (getIntent().getBooleanExtra("resumeGame", false)) {

            // Deserialize saved game instance
            try (ObjectInputStream ois = new ObjectInputStream(openFileInput(file))) {
                // The read order must match the write order in onPause: whiteRank, blackRank,
                // level, currentPlayer, gameType. If reading fails partway, the saved game is
                // dropped and the screen closes.
                whiteRank = ois.readInt();
                blackRank = ois.readInt();
                level = (Level) ois.readObject();
                // Reattach the restored level and the AI to this activity.
                level.setManager(this);
                ai.level = level;
                currentPlayer = (Player) ois.readObject();
                gameType = (GameType) ois.readObject();
                // Marks the level as in progress, so startLevel keeps it instead of loading a new
                // one.
                gameLooping = true;

            } catch (Exception ignored) {
                Log.d(TAG, "fail");
                storage.addProperty("savedGame", false);
                finish();
                return;
            }

        } else {

            // Create new instance
            blackRank = 1;
            whiteRank = 1;
            currentPlayer = Player.whitePlayer;

            // Get game type
            gameType = GameType.getGameTypeByName(getIntent().getStringExtra("gameType"));

            // It's start of level
            gameLooping = loadLevel();
        }

        // Custom LayoutParams to set certain parameters
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Height is set to the screen width, so the board is square.
        layoutParams.height = getResources().getDisplayMetrics().widthPixels;

        // Fetch parent layout
        RelativeLayout checkBoardView = (RelativeLayout) findViewById(R.id.checkBoard);
        checkBoardView.addView(
                gameView,
                layoutParams
        );

        // Set custom font to player name texts
        AssetManager am = getAssets();
        // Gerneric font style
        Typeface verdanaFont = Typeface.createFromAsset(am, "fonts/verahb.ttf");
        // First player name
        player1Name = (TextView) findViewById(R.id.whitePlayerName);
        player1Name.setText(ChupchupApplication.getPlayer1Name());
        player1Name.setTypeface(verdanaFont);
        // Second player name
        player2Name = (TextView) findViewById(R.id.redPlayerName);
        player2Name.setText(ChupchupApplication.getPlayer2Name());
        player2Name.setTypeface(verdanaFont);
        // Adjust initial styles to current player
        adjustNameStylesToCurrent();

        // Start level
        startLevel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Play game loop music
        ChupchupApplication.playLoopMusic(Music.gameLoopMusic);

        // A loop that onPause stopped goes on with its level on a fresh thread. A thread that was
        // never started belongs to a finished level, so the game-end dialog stays as it is.
        if (!gameLooping && gameThread.getState() != Thread.State.NEW) {
            finishLevel();
            gameLooping = true;
            gameThread.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stop music
        ChupchupApplication.stopLoopMusic();
        // Save game data
        storage.addProperty("savedGame", gameLooping);
        // Saves only while a level is running. Clearing gameLooping ends the run loop after its
        // current frame, and the level is written once that loop has ended. The write order must
        // match the read order in onCreate. A failed write marks no game as saved.
        if (gameLooping) {
            gameLooping = false;
            try {
                gameThread.join();
            } catch (InterruptedException ignored) {
            }
            try (ObjectOutputStream oos = new ObjectOutputStream(openFileOutput(file, MODE_PRIVATE))) {
                oos.writeInt(whiteRank);
                oos.writeInt(blackRank);
                oos.writeObject(level);
                oos.writeObject(currentPlayer);
                oos.writeObject(gameType);
            } catch (Exception ignored) {
                Log.d(TAG, "fail");
                storage.addProperty("savedGame", false);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Set new layout
        setContentView(R.layout.game_layout_portrait);
        // The new layout's views are set up again: the panel, the board and the names.
        fetchUIPortrait();
        statisticPanelManager.setRankForPlayer(Player.whitePlayer, whiteRank);
        statisticPanelManager.setRankForPlayer(Player.redPlayer, blackRank);
        updateScore(level.whiteScore, level.blackScore);
        ((ViewGroup) gameView.getParent()).removeView(gameView);
        ((RelativeLayout) findViewById(R.id.checkBoard)).addView(gameView, gameView.getLayoutParams());
        Typeface verdanaFont = player1Name.getTypeface();
        player1Name = (TextView) findViewById(R.id.whitePlayerName);
        player1Name.setText(ChupchupApplication.getPlayer1Name());
        player1Name.setTypeface(verdanaFont);
        player2Name = (TextView) findViewById(R.id.redPlayerName);
        player2Name.setText(ChupchupApplication.getPlayer2Name());
        player2Name.setTypeface(verdanaFont);
        adjustNameStylesToCurrent();
    }

    /**
     * The board takes width×width pixels, and the remaining height is split between the two bottom
     * panels. For example, on a 1080×1920 screen the statistic panel gets (1920-25-1080)/2 = 407
     * and advPanel gets (1920-1080)/2 = 420.
     */
    private void fetchUIPortrait() {

        // Linear parent layout
        LinearLayout parentLinearLayout = (LinearLayout) findViewById(R.id.parentLinearLayout);

        // Fetch layout params
        ViewGroup.LayoutParams layoutParams = parentLinearLayout.getLayoutParams();

        // Fetch game board
        RelativeLayout checkBoard = (RelativeLayout) findViewById(R.id.checkBoard);

        // Fetch checker board layout parameters
        layoutParams = checkBoard.getLayoutParams();

        // Customize its layout parameters
        layoutParams.height = getResources().getDisplayMetrics().widthPixels;

        // Set customized layout parameters
        checkBoard.setLayoutParams(layoutParams);

        // Fetch statistic panel layout
        TableLayout statisticPanel = (TableLayout) findViewById(R.id.statisticPanel);

        // Fetch layout parameters of panel
        layoutParams = statisticPanel.getLayoutParams();

        // Add statistic panel to take half of bottom area
        layoutParams.height =
                (getResources().getDisplayMetrics().heightPixels - 25
                        - getResources().getDisplayMetrics().widthPixels) / 2;

        // set layout parameters
        statisticPanel.setLayoutParams(layoutParams);

        // Fetch information panel
        RelativeLayout advPanel = (RelativeLayout) findViewById(R.id.advPanel);

        // Fetch layout parameters
        layoutParams = advPanel.getLayoutParams();

        // Add information panel to take half of bottom area
        layoutParams.height =
                (getResources().getDisplayMetrics().heightPixels
                        - getResources().getDisplayMetrics().widthPixels) / 2;

        // Set layout parameter for info panel
        advPanel.setLayoutParams(layoutParams);

        // Inititate statistic manatger
        statisticPanelManager.initPanel();
    }

    public void renderLevel(Canvas c) {

        // Draw arrow
        if (touchCurrentPoint != null && touchStartPoint != null && selectedChecker != null) {
            try {
                // The arrow points opposite the drag, from the checker centre towards centre +
                // (start - current) × scale. For example, dragging down-left draws the arrow
                // up-right. Both ends are offset by 10 px.
                Vec2 delta =
                        touchStartPoint.sub(touchCurrentPoint).mul(scale);
                Vec2 startPoint =
                        new Vec2(
                                selectedChecker.getCheckerBody().getWorldCenter().mul(scale).x + 10,
                                selectedChecker.getCheckerBody().getWorldCenter().mul(scale).y + 10
                        );
                Vec2 endPoint =
                        new Vec2(
                                (selectedChecker.getCheckerBody().getWorldCenter().mul(scale).add(delta)).x + 10,
                                (selectedChecker.getCheckerBody().getWorldCenter().mul(scale).add(delta)).y + 10
                        );
                this.drawArrow(c, startPoint, endPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Drawn between world steps, which remove the checkers that left the board.
        if (level != null)
            synchronized (level) {
                level.render(c);
            }
    }

    /**
     * Builds the level from the current ranks. It always returns true, which becomes gameLooping.
     */
    public boolean loadLevel() {

        // Create level
        level = new Level();
        level.setManager(this);
        level.handMaking(whiteRank, blackRank, scale);
        ai.level = level;
        return true;
    }

    /**
     * gameThread must not have been started yet. finishLevel provides a fresh one between levels.
     */
    public synchronized void startLevel() {

        // Show loading UI
        gameView.showLoading();

        if (!gameLooping) {

            // Load level
            gameLooping = loadLevel();
        }

        // Resume level and render views
        gameView.hideLoading();

        // Update players' ranks
        statisticPanelManager.setRankForPlayer(Player.whitePlayer, whiteRank);
        statisticPanelManager.setRankForPlayer(Player.redPlayer, blackRank);

        // Reset
        selectedChecker = null;
        turnContinues = false;

        gameThread.start();
    }

    /**
     * Clearing gameLooping ends the loop after its current frame, and interrupt wakes it from its
     * frame sleep; waiting for the old thread makes sure that its loop has ended before the next
     * startLevel sets gameLooping again. A new Thread is needed because the old one cannot be
     * restarted.
     */
    public void finishLevel() {

        // Finished
        gameLooping = false;
        gameThread.interrupt();
        try {
            gameThread.join();
        } catch (InterruptedException ignored) {
        }
        // Recreate gamethread
        gameThread = new Thread(this, "GameActivity");
    }

    /**
     * The positive button resets both ranks to 1 and starts a new level. The negative button
     * closes the activity. Both act 200 ms after closing the dialog.
     */
    public void finishGame(final Player _winner) {

        // Initiate dialog
        final Dialog dialog = new Dialog(this);

        // Configure dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.finish_game_alert);
        dialog.setCancelable(true);

        // Determine winner's name
        final String winnerName;
        // Any winner other than whitePlayer shows player 2's name.
        if (_winner == Player.whitePlayer)
            winnerName = ChupchupApplication.getPlayer1Name();
        else
            winnerName = ChupchupApplication.getPlayer2Name();

        // Set text for text view
        TextView text = (TextView) dialog.findViewById(R.id.finishGameTextView);
        text.setText(getString(R.string.finish_game_alert_text, winnerName));

        // Set positive button
        final Button positiveButton = (Button) dialog.findViewById(R.id.finishGamePositiveButton);
        positiveButton.setText(R.string.finish_game_alert_positive_button_text);
        positiveButton.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Reset ranks
                        blackRank = 1;
                        whiteRank = 1;

                        // Reset
                        startLevel();
                    }

                }, 200);

            }
        });

        // Set negative button
        final Button negativeButton = (Button) dialog.findViewById(R.id.finishGameNegativeButton);
        negativeButton.setText(R.string.finish_game_alert_negative_button_text);
        negativeButton.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        finish();
                    }

                }, 200);
            }
        });

        // Show dialog
        dialog.show();
    }

    /**
     * Game thread. If red is to move in PvE when the loop starts, the AI moves first.
     */
    @Override
    public void run() {

        // World cycle
        long beforeTime = 0L;

        if (gameType == GameType.PvE && currentPlayer == Player.redPlayer) {

            // Start new turn
            level.startTurn();

            // Let AI make move
            ai.makeMove();
        }

        while (gameLooping) {

            // Shots apply their force between steps, since a step clears the forces it used.
            synchronized (level) {
                level.step();
            }
            gameView.postInvalidate();

            // Calculate time delta between last frame and now
            long now = System.nanoTime();
            long diff = now - beforeTime;
            // To keep 60 FPS we should synchronize
            long delta = (16666666L - diff) / 1000000;
            if (delta > 0) {
                try {
                    Thread.sleep(delta);
                } catch (InterruptedException ignored) {
                }
            }
            beforeTime = System.nanoTime();

            // A turn is under way once any checker moves, and it ends in the first frame after all
            // checkers stop.
            if (!turnContinues && level.isMovingCheckers()) {
                turnContinues = true;
            }
            if (turnContinues && !level.isMovingCheckers()) {
                this.endTurn();
            }

        }
    }

    @Override
    public boolean onTouch(View levelView, MotionEvent event) {

        super.onTouchEvent(event);

        boolean result = true;

        // While interaction is disabled, events are still consumed but ignored.
        if (!userInteractionEnabled) return result;

        // Take the touch point in world units
        Vec2 currentPoint =
                new Vec2(event.getX(), event.getY()).mul(1 / scale);

        // Remember what the user did
        switch (event.getAction()) {
            // The start point is recorded only once a checker is selected. Selection happens on an
            // earlier ACTION_UP, so aiming takes a separate press after the selecting tap.
            case MotionEvent.ACTION_DOWN:
                if (selectedChecker != null) {
                    touchStartPoint = currentPoint;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (selectedChecker != null) {
                    touchCurrentPoint = currentPoint;
                    setArrowPaint(selectedChecker.owner);
                }
                break;

            case MotionEvent.ACTION_UP:

                // Taps are ignored while the current turn's checkers are still moving.
                if (!turnContinues) {

                    if (selectedChecker == null) {
                        // Select checker
                        selectedChecker = level.getCheckerByCoords(currentPoint, currentPlayer);

                        // Set it selected
                        if (selectedChecker != null) {
                            selectedChecker.setSelected(true);
                        }
                    } else {

                        // Apply force
                        Vec2 force = (touchStartPoint.sub(currentPoint).mul(200.0f));
                        // The force is (start - release) × 200 in world units. For example, a drag
                        // of 0.5 units gives a force of length 100. Shorter drags are not shot,
                        // but they still clear the selection.
                        if (force.length() > 0.005f) {

                            // The turn is started before the force is applied, at the checker's
                            // centre and between world steps.
                            synchronized (level) {
                                level.startTurn();
                                this.selectedChecker.getCheckerBody().applyForce(
                                        force,
                                        selectedChecker.getCheckerBody().getWorldCenter()
                                );
                            }
                        }
                        selectedChecker.setSelected(false);
                        selectedChecker = null;
                        touchCurrentPoint = null;
                    }
                }
                break;

            default:
                result = false;
                break;
        }

        return result;
    }

    /**
     * Values are copied before posting to the UI thread. Each player's bar shows
     * PLAYER_CHECKERS_MAX_COUNT minus the opponent's score.
     */
    public void updateScore(final Integer _whiteScore, final Integer _redScore) {

        final int whiteScore = _whiteScore;
        final int redScore = _redScore;

        // Run on UI thread
        uiHandler.post(new Runnable() {

            @Override
            public void run() {

                statisticPanelManager.setFillBarsCountForPlayer(Player.whitePlayer, Constant.PLAYER_CHECKERS_MAX_COUNT - redScore);
                statisticPanelManager.setFillBarsCountForPlayer(Player.redPlayer, Constant.PLAYER_CHECKERS_MAX_COUNT - whiteScore);
            }

        });
    }

    /**
     * Called on the game thread. The mover keeps the turn only when its own LeftThisTurnCount is 0
     * and the opponent's is positive.
     */
    private void endTurn() {

        if (currentPlayer == Player.whitePlayer) {
            if ((level.whiteLeftThisTurnCount()) > 0 || (level.blackLeftThisTurnCount() == 0)) {
                currentPlayer = Player.redPlayer;
            }
        } else {
            if ((level.blackLeftThisTurnCount() > 0) || (level.whiteLeftThisTurnCount() == 0)) {
                currentPlayer = Player.whitePlayer;
            }
        }

        // A score of 8 wins the level, unless both players reached 8. For example, with ranks 4
        // and 4, a white win gives 5 and 3. The winner moves first in the next level.
        if (level.whiteScore == Constant.PLAYER_CHECKERS_MAX_COUNT && level.blackScore != Constant.PLAYER_CHECKERS_MAX_COUNT) {
            // Increase first player's rank
            whiteRank++;
            currentPlayer = Player.whitePlayer;

            // Lower the other player's rank
            if (whiteRank + blackRank > 8) {
                blackRank--;
            }

        }
        if (level.blackScore == Constant.PLAYER_CHECKERS_MAX_COUNT && level.whiteScore != Constant.PLAYER_CHECKERS_MAX_COUNT) {
            // Increase second player's rank
            blackRank++;
            currentPlayer = Player.redPlayer;

            // Lower the other player's rank
            if (whiteRank + blackRank > 8) {
                whiteRank--;
            }
        }

        // Adjust names styles
        uiHandler.post(new Runnable() {

            @Override
            public void run() {
                // Adjust UI
                adjustNameStylesToCurrent();
            }
        });

        // Win check
        if ((level.whiteScore == Constant.PLAYER_CHECKERS_MAX_COUNT || level.blackScore == Constant.PLAYER_CHECKERS_MAX_COUNT) && gameLooping) {

            // Level and game transitions touch views and dialogs, so they are posted to the UI
            // thread.
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    // Finish level
                    finishLevel();

                    // Check for the end of the game
                    if (whiteRank < 1) {
                        finishGame(Player.redPlayer);
                    } else if (blackRank < 1) {
                        finishGame(Player.whitePlayer);
                    } else {
                        // Restart level
                        startLevel();
                    }
                }
            });

            // Reset
            turnContinues = false;

        } else {

            // Reset
            turnContinues = false;

            // Player side for ai
            if (currentPlayer == Player.redPlayer && gameType == GameType.PvE) {

                // Start new turn
                level.startTurn();

                // Let AI make move
                ai.makeMove();
            }
        }
    }

    /**
     * Any player value other than the two listed leaves the colour unchanged.
     */
    private void setArrowPaint(Player _player) {

        if (_player == Player.whitePlayer) {
            linePaint.setColor(getResources().getColor(R.color.first_player_color));

        } else if (_player == Player.redPlayer) {
            linePaint.setColor(getResources().getColor(R.color.second_player_color));
        }
    }

    /**
     * The arrowhead is built tip-up at the end point, then rotated by the line angle plus 90°. For
     * example, a rightward line (0°) turns the head 90° so its tip points right.
     */
    private void drawArrow(Canvas canvas, Vec2 startPoint, Vec2 endPoint) {

        // Draw line
        canvas.drawLine(
                startPoint.x,
                startPoint.y,
                endPoint.x,
                endPoint.y,
                linePaint
        );

        // Draw arrowhead
        Path path = new Path();
        path.moveTo(endPoint.x, endPoint.y);
        path.lineTo(endPoint.x - 6, endPoint.y); // left end of arrow
        path.lineTo(endPoint.x, endPoint.y - 10); // up the arrow ten pixels
        path.lineTo(endPoint.x + 6, endPoint.y); // right end of arrow
        path.lineTo(endPoint.x, endPoint.y);

        float rotationAngleDegree = (float) (Math.atan2(
                endPoint.y - startPoint.y,
                endPoint.x - startPoint.x
        ) * 180.0 / Math.PI) + 90;

        Matrix matrix = new Matrix();
        matrix.setRotate(rotationAngleDegree, endPoint.x, endPoint.y);
        path.transform(matrix);

        canvas.drawPath(path, linePaint);
    }

    // Getters and setters
    public void setTouchStartPoint(Vec2 _touchStartPoint) {

        touchStartPoint = _touchStartPoint;
    }

    public void setTouchCurrentPoint(Vec2 _touchCurrentPoint) {

        touchCurrentPoint = _touchCurrentPoint;
    }

    public void setSelectedChecker(Checker _selectedChecker) {

        this.selectedChecker = _selectedChecker;
    }

    public float getScale() {

        return scale;
    }

    public void setUserInteractionEnabled(boolean _userInteractionEnabled) {

        this.userInteractionEnabled = _userInteractionEnabled;
    }

    /**
     * The current player's name is drawn at 22 dip in the selected colour and the other at 18 dip.
     * Any non-white current player highlights player 2.
     */
    private void adjustNameStylesToCurrent() {

        if (currentPlayer == Player.whitePlayer) {
            player1Name.setTextColor(getResources().getColor(R.color.selected_player_text_color));
            player1Name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f);

            player2Name.setTextColor(getResources().getColor(R.color.player_text_color));
            player2Name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        } else {
            player1Name.setTextColor(getResources().getColor(R.color.player_text_color));
            player1Name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);

            player2Name.setTextColor(getResources().getColor(R.color.selected_player_text_color));
            player2Name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f);
        }
    }
}
