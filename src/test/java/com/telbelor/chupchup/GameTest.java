/*
 * Drives the game screen under Robolectric: each test starts GameActivity with an intent naming a
 * game type, plays it through touches on its view, reads private state such as the level and the
 * turn flag through reflection, and checks the board, bars, ranks, dialogs and saves. The game
 * loop runs on its own thread named GameActivity, so tests that shoot poll the turnContinues flag
 * and then idle the main looper to run what that thread posted. Tests of the turn and level rules
 * stop the loop first and call endTurn themselves, so nothing races with the values they set. The
 * controller field tracks the running screen, and stopGameLoop leaves it after each test so no
 * loop thread lives on into the next.
 */
package com.telbelor.chupchup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbelor.chupchup.utils.Type.GameType;
import com.telbelor.chupchup.utils.Type.Player;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest extends AppTestBase {

    /**
     * Holds the screen that startGame built; leaveGame sets it to null, which tells stopGameLoop
     * there is nothing left to stop.
     */
    private ActivityController<GameActivity> controller;

    private GameActivity startGame(Intent intent) {
        // setup takes the activity through create, start and resume; the controller is kept so a
        // test can later pause it or change its configuration.
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        return controller.get();
    }

    private GameActivity startGame(String gameType) {
        // Starts a fresh game rather than a saved one: resumeGame is false and gameType is the
        // name passed, such as PvP or PvE.
        return startGame(new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("resumeGame", false).putExtra("gameType", gameType));
    }

    /** Leaves the game screen, the only thing that stops the game loop, and waits for the loop to end. */
    private void leaveGame() throws InterruptedException {
        controller.pause();
        // Clearing the controller right after the pause keeps the After hook from pausing the same
        // screen a second time.
        controller = null;
        // The loop is found by its thread name; join(2000) returns after two seconds even if the
        // thread still runs, so a loop that fails to stop cannot hang the test.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("GameActivity")) thread.join(2000);
        }
    }

    @After
    public void stopGameLoop() throws InterruptedException {
        // Tests that already left the game have a null controller and skip this.
        if (controller != null) leaveGame();
    }

    private static Level level(GameActivity game) {
        return field(game, "level");
    }

    /** A touch on the game view at a board position, in cells. */
    private static void touch(GameActivity game, int action, float x, float y) {
        // Board cells are multiplied by game.scale to get pixels, so (3.5, 7.5) is the centre of
        // the cell in column 3, row 7; the event has down time and event time 0 and no meta state.
        game.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * game.scale, y * game.scale, 0));
    }

    /** Selects the checker at (x, y), then drags from there by (dx, dy) cells and releases. */
    private static void shoot(GameActivity game, float x, float y, float dx, float dy) {
        // An UP on a checker selects it, as the selection test shows; the DOWN, MOVE and UP that
        // follow aim from that point and release.
        touch(game, MotionEvent.ACTION_UP, x, y);
        touch(game, MotionEvent.ACTION_DOWN, x, y);
        touch(game, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(game, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /** Waits for the game loop to see the checkers of a shot move. */
    private static void awaitTurnStart(GameActivity game) throws InterruptedException {
        // Polls every 10 ms for up to 200 tries, about two seconds, and returns without error even
        // if the flag never turned true.
        for (int i = 0; i < 200 && !(boolean) field(game, "turnContinues"); i++) Thread.sleep(10);
    }

    /** Waits for a turn to get under way and to end, then runs what the game thread posted. */
    private static void awaitTurnEnd(GameActivity game) throws InterruptedException {
        awaitTurnStart(game);
        // Then polls up to 1000 times, about ten seconds, for the loop to clear the flag again.
        for (int i = 0; i < 1000 && (boolean) field(game, "turnContinues"); i++) Thread.sleep(10);
        // idle(0) runs only what is already due on the main looper, so the screen changes checked
        // after it are in place.
        idle(0);
    }

    /** Runs the game thread's end of a turn, for a game whose loop has stopped. */
    private static void endTurn(GameActivity game) throws ReflectiveOperationException {
        // endTurn is private, so it is looked up and made accessible; it runs on the test thread,
        // which reads the values the test set only because the loop has stopped.
        Method endTurn = GameActivity.class.getDeclaredMethod("endTurn");
        endTurn.setAccessible(true);
        endTurn.invoke(game);
    }

    private static int drawableOf(View view) {
        // Robolectric's shadow of a drawable records the resource it was made from, so images are
        // compared by resource id.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static int bar(GameActivity game, int containerId, int index) {
        // Bars are the ImageView children of a container; index 7 is the last of the eight.
        return drawableOf(((ViewGroup) game.findViewById(containerId)).getChildAt(index));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void gameScreenShowsTheCheckersNamesBarsAndRanks() {
        GameActivity game = startGame("PvP");

        Level level = level(game);
        assertEquals(8, level.getWhiteCheckers().size());
        assertEquals(8, level.getBlackCheckers().size());
        for (int i = 0; i < 8; i++) {
            // White starts on row 7.5 and red on row 0.5, one checker per column from x 0.5 to
            // 7.5, in list order.
            assertEquals(new Vec2(0.5f + i, 7.5f), level.getWhiteCheckers().get(i).getCheckerBody().getPosition());
            assertEquals(new Vec2(0.5f + i, 0.5f), level.getBlackCheckers().get(i).getCheckerBody().getPosition());
        }
        assertSame(game.gameView, ((ViewGroup) game.findViewById(R.id.checkBoard)).getChildAt(0));
        assertEquals("Player 1", game.player1Name.getText().toString());
        assertEquals("Player 2", game.player2Name.getText().toString());
        // White moves first, so its name gets the selected text colour and red's the plain one.
        assertEquals(game.getColor(R.color.selected_player_text_color), game.player1Name.getCurrentTextColor());
        assertEquals(game.getColor(R.color.player_text_color), game.player2Name.getCurrentTextColor());
        for (int containerId : new int[] {R.id.whitePlayerBarContainer, R.id.redPlayerBarContainer}) {
            assertEquals(8, ((ViewGroup) game.findViewById(containerId)).getChildCount());
            assertEquals(R.drawable.bar_fill, bar(game, containerId, 7));
        }
        assertEquals(R.drawable.rank1, drawableOf(game.findViewById(R.id.whitePlayerRank)));
        assertEquals(R.drawable.rank1, drawableOf(game.findViewById(R.id.redPlayerRank)));
        assertTrue(music().isPlaying());

        // A change that the screen handles itself lays it out again, with the board, names and ranks.
        game.whiteRank = 2;
        // The landscape configuration is a copy of the current one with only the orientation
        // changed.
        Configuration turned = new Configuration(game.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        // The same instance means the activity was not recreated; whiteRank, set to 2 before the
        // change, must now show as rank2, so the views were built again from the current fields.
        assertSame(game, controller.get());
        assertSame(game.gameView, ((ViewGroup) game.findViewById(R.id.checkBoard)).getChildAt(0));
        assertEquals("Player 1", ((TextView) game.findViewById(R.id.whitePlayerName)).getText().toString());
        assertEquals(R.drawable.rank2, drawableOf(game.findViewById(R.id.whitePlayerRank)));
    }

    @Test
    public void aShotSelectsAimsAndShootsOnlyTheCurrentPlayersChecker() throws InterruptedException {
        GameActivity game = startGame("PvP");
        Level level = level(game);

        // Red's corner checker at (0.5, 0.5) cannot be selected while white moves.
        touch(game, MotionEvent.ACTION_UP, 0.5f, 0.5f);
        assertNull("red's checker on white's turn", game.selectedChecker);
        // White's checker centred at x 0.5 is found from x 0.94 but not 0.96, so a touch reaches
        // it between 0.44 and 0.46 cells from its centre.
        assertNotNull(level.getCheckerByCoords(new Vec2(0.94f, 7.5f), Player.whitePlayer));
        assertNull(level.getCheckerByCoords(new Vec2(0.96f, 7.5f), Player.whitePlayer));

        // A drag of zero releases where it started, too short to shoot.
        shoot(game, 1.5f, 7.5f, 0, 0);
        assertNull("a drag too short only deselects", game.selectedChecker);

        Checker white = level.getWhiteCheckers().get(3);
        touch(game, MotionEvent.ACTION_UP, 3.5f, 7.5f);
        assertSame(white, game.selectedChecker);
        touch(game, MotionEvent.ACTION_DOWN, 3.5f, 7.5f);
        // Dragging back one cell, to row 8.5, turns the aiming line white's colour.
        touch(game, MotionEvent.ACTION_MOVE, 3.5f, 8.5f);
        assertEquals(game.getColor(R.color.first_player_color), game.linePaint.getColor());
        touch(game, MotionEvent.ACTION_UP, 3.5f, 8.5f);
        assertNull(game.selectedChecker);

        awaitTurnStart(game);
        // The checkers are moving now, so this tap on another white checker selects nothing.
        touch(game, MotionEvent.ACTION_UP, 5.5f, 7.5f);
        assertNull("taps are ignored while checkers move", game.selectedChecker);
        awaitTurnEnd(game);
        // Dragged down by one cell, the checker ended above row 6.5, so a shot goes opposite to
        // the drag.
        assertTrue(white.getCheckerBody().getPosition().y < 6.5f);
        // A delta of 0 shows checker 1 was not moved at all.
        assertEquals(7.5f, level.getWhiteCheckers().get(1).getCheckerBody().getPosition().y, 0f);
        assertEquals("nothing knocked off: the turn passes", Player.redPlayer, game.currentPlayer);
    }

    @Test
    public void aCheckerOffTheBoardScoresForTheOtherSideAndHitsSound() throws InterruptedException {
        GameActivity game = startGame("PvP");
        Level level = level(game);

        // Dragging up by one cell shoots white's corner checker the other way, past the board's
        // edge behind row 7.5.
        shoot(game, 0.5f, 7.5f, 0, -1);
        awaitTurnEnd(game);
        assertEquals(7, level.getWhiteCheckers().size());
        // The lost white checker scores one for red, not for white.
        assertEquals(1, (int) level.blackScore);
        assertEquals(0, (int) level.whiteScore);
        // White's bars now show seven filled and the last one empty, while red's stay full.
        assertEquals(R.drawable.bar_fill, bar(game, R.id.whitePlayerBarContainer, 6));
        assertEquals(R.drawable.bar_empty, bar(game, R.id.whitePlayerBarContainer, 7));
        assertEquals(R.drawable.bar_fill, bar(game, R.id.redPlayerBarContainer, 7));
        assertEquals("the mover lost one: the turn passes", Player.redPlayer, game.currentPlayer);

        StatisticPanelManager panel = field(game, "statisticPanelManager");
        // After counts of 9 and -1, both outside 0 to 8, bar 6 is still filled as it was after the
        // shot.
        panel.setFillBarsCountForPlayer(Player.whitePlayer, 9);
        panel.setFillBarsCountForPlayer(Player.whitePlayer, -1);
        assertEquals(R.drawable.bar_fill, bar(game, R.id.whitePlayerBarContainer, 6));

        // Dragging left shoots red's corner checker right into its neighbour at x 1.5, so the
        // collision plays the hit sound with a volume above zero.
        shoot(game, 0.5f, 0.5f, -1, 0);
        awaitTurnEnd(game);
        assertTrue(hitSounds().getResourcePlaybacks(R.raw.hit).get(0).leftVolume > 0);
    }

    @Test
    public void theMoverKeepsTheTurnOnlyWhenItKnockedOffAndLostNone() throws Exception {
        GameActivity game = startGame("PvP");
        leaveGame();
        Level level = level(game);
        // mover, white lost, red lost, next
        Object[][] turns = {
            {Player.whitePlayer, 0, 1, Player.whitePlayer},
            {Player.whitePlayer, 1, 1, Player.redPlayer},
            {Player.whitePlayer, 0, 0, Player.redPlayer},
            {Player.redPlayer, 1, 0, Player.redPlayer},
            {Player.redPlayer, 1, 1, Player.whitePlayer},
        };
        // First row: white moves, red loses one and white none, so white keeps the turn; second
        // row: each loses one, so red moves next.
        for (Object[] turn : turns) {
            game.currentPlayer = (Player) turn[0];
            // Each row opens a turn before its checkers are destroyed, so endTurn judges only this
            // row's losses.
            level.startTurn();
            for (int i = 0; i < (int) turn[1]; i++) level.getWhiteCheckers().get(i).destroy();
            for (int i = 0; i < (int) turn[2]; i++) level.getBlackCheckers().get(i).destroy();
            level.destroyBodies();
            endTurn(game);
            assertEquals(turn[3], game.currentPlayer);
        }
    }

    @Test
    public void aLevelsEndRaisesTheWinnerAndLowersTheLoserPastASumOfEight() throws Exception {
        GameActivity game = startGame("PvP");
        leaveGame();
        Level level = level(game);
        // white rank, red rank, white score, red score: white rank, red rank after
        int[][] levels = {{1, 1, 8, 0, 2, 1}, {5, 4, 8, 0, 6, 3}, {4, 4, 0, 8, 3, 5}, {3, 3, 8, 8, 3, 3}};
        // Row two: white scored 8 and red 0, so white rises from 5 to 6 and red falls from 4 to 3;
        // row four: both scored 8, a sum of 16, and neither rank changes.
        for (int[] end : levels) {
            game.whiteRank = end[0];
            game.blackRank = end[1];
            level.whiteScore = end[2];
            level.blackScore = end[3];
            endTurn(game);
            assertEquals(end[4], game.whiteRank);
            assertEquals(end[5], game.blackRank);
        }
        // Red wins this level while white was the mover, to show who starts the next.
        level.whiteScore = 0;
        level.blackScore = 8;
        game.currentPlayer = Player.whitePlayer;
        endTurn(game);
        assertEquals("the winner moves first", Player.redPlayer, game.currentPlayer);
    }

    @Test
    public void clearingAllEightStartsTheNextLevelOnTheNewRanks() throws InterruptedException {
        GameActivity game = startGame("PvP");
        Level level = level(game);

        // Every red checker is destroyed through a copy of the list, so the next shot ends the
        // turn with red cleared.
        new ArrayList<>(level.getBlackCheckers()).forEach(Checker::destroy);
        // A short drag down shoots white's checker 3 upward; the end of that turn finds no red
        // checkers left.
        shoot(game, 3.5f, 7.5f, 0, 0.5f);
        awaitTurnEnd(game);

        Level next = level(game);
        assertNotSame(level, next);
        assertEquals(2, game.whiteRank);
        assertEquals(1, game.blackRank);
        // On the new level white, now rank 2, starts on row 6.5 instead of 7.5, while red at rank
        // 1 stays on row 0.5.
        assertEquals(6.5f, next.getWhiteCheckers().get(0).getCheckerBody().getPosition().y, 0f);
        assertEquals(0.5f, next.getBlackCheckers().get(0).getCheckerBody().getPosition().y, 0f);
        assertEquals(R.drawable.rank2, drawableOf(game.findViewById(R.id.whitePlayerRank)));
        assertEquals(Player.whitePlayer, game.currentPlayer);
    }

    @Test
    public void aLevelChangeEndsTheOldGameLoopBeforeTheNextStarts() throws InterruptedException {
        GameActivity game = startGame("PvP");
        Thread firstLoop = field(game, "gameThread");
        // finishLevel lets the first loop end; join waits for it with no time limit, so the crowd
        // is added to a world no thread is stepping.
        game.finishLevel();
        firstLoop.join();
        // A crowd of bodies makes every frame longer than 1/60 s, so a level change finds the loop
        // mid-frame. The contact listener passes over bodies marked "border".
        World world = level(game).getWhiteCheckers().get(0).getCheckerBody().getWorld();
        CircleShape shape = new CircleShape();
        shape.m_radius = 0.45f;
        // Four hundred bodies on a 20 by 20 grid 0.01 apart, from (4, 4) to (4.19, 4.19), all
        // overlapping one another.
        for (int i = 0; i < 400; i++) {
            BodyDef crowd = new BodyDef();
            crowd.type = BodyType.DYNAMIC;
            crowd.position.set(4 + i % 20 * 0.01f, 4 + i / 20 * 0.01f);
            Body body = world.createBody(crowd);
            body.createFixture(shape, 1);
            body.setUserData("border");
        }
        game.gameLooping = true;
        game.startLevel();
        // The 100 ms sleep lets the new loop get well into its slow frames.
        Thread.sleep(100);

        // finishLevel followed at once by startLevel must leave exactly one live GameActivity
        // thread, so the old loop has ended before the new one runs.
        game.finishLevel();
        game.startLevel();
        long loops = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("GameActivity") && thread.isAlive()).count();
        assertEquals(1, loops);
    }

    @Test
    public void aRankBelowOneEndsTheGameWithAPlayAgainOrLeaveDialog() throws InterruptedException {
        GameActivity game = startGame("PvP");
        Level level = level(game);
        // White sits on rank 1 and red on 7, with red's rank image set to match.
        game.whiteRank = 1;
        game.blackRank = 7;
        ((StatisticPanelManager) field(game, "statisticPanelManager")).setRankForPlayer(Player.redPlayer, 7);
        game.currentPlayer = Player.redPlayer;

        // With white cleared, red's shot ends the level and white, the loser at rank 1, ends the
        // game.
        new ArrayList<>(level.getWhiteCheckers()).forEach(Checker::destroy);
        shoot(game, 3.5f, 0.5f, 0, -0.5f);
        awaitTurnEnd(game);

        Dialog end = ShadowDialog.getLatestDialog();
        // The dialog names the winner, here Player 2.
        assertEquals(game.getString(R.string.finish_game_alert_text, "Player 2"), text(end, R.id.finishGameTextView));
        controller.pause().resume();
        assertFalse("a pause at the dialog starts no loop", game.gameLooping);
        // Play again resets both ranks to 1 and lays out a full level, with white back on row 7.5.
        end.findViewById(R.id.finishGamePositiveButton).performClick();
        idle(200);
        assertEquals(1, game.whiteRank);
        assertEquals(1, game.blackRank);
        assertEquals(8, level(game).getWhiteCheckers().size());
        assertEquals(7.5f, level(game).getWhiteCheckers().get(0).getCheckerBody().getPosition().y, 0f);
        assertEquals(R.drawable.rank1, drawableOf(game.findViewById(R.id.redPlayerRank)));

        // finishGame is called directly, this time naming white as winner.
        game.finishGame(Player.whitePlayer);
        end = ShadowDialog.getLatestDialog();
        assertEquals(game.getString(R.string.finish_game_alert_text, "Player 1"), text(end, R.id.finishGameTextView));
        // The negative button closes the game screen.
        end.findViewById(R.id.finishGameNegativeButton).performClick();
        idle(200);
        assertTrue(game.isFinishing());
    }

    @Test
    public void theComputerAimsAndShootsOnRedsTurn() throws InterruptedException {
        GameActivity game = startGame("PvE");

        // White's shot ends the turn, so red, played by the computer, moves next.
        shoot(game, 3.5f, 7.5f, 0, 0.5f);
        awaitTurnEnd(game);
        // Polls up to one second for the computer to pick a checker.
        for (int i = 0; i < 100 && game.selectedChecker == null; i++) Thread.sleep(10);
        Checker aimed = game.selectedChecker;
        assertEquals(Player.redPlayer, aimed.getOwner());
        // The computer sets a touch start point, as a player's drag would.
        assertNotNull(game.touchStartPoint);
        // JBox2D's getPosition returns the body's own vector, so it is cloned to keep the position
        // before the shot.
        Vec2 before = aimed.getCheckerBody().getPosition().clone();

        awaitTurnEnd(game);
        // The computer's checker then moved more than half a cell.
        assertTrue(aimed.getCheckerBody().getPosition().sub(before).length() > 0.5f);
    }

    @Test
    public void theComputerTakesAClearLaneOverABlockedOne() throws InterruptedException {
        GameActivity game = startGame("PvE");
        // The loop is stopped so only this one makeMove picks a checker.
        leaveGame();
        // A separate world with zero gravity holds the bodies for this check, apart from the
        // game's own.
        World world = new World(new Vec2(), true);
        Level lanes = new Level();
        Checker blocked = new Checker(world, game.scale, 2, 2, Player.redPlayer, 10);
        Checker clear = new Checker(world, game.scale, 6, 2, Player.redPlayer, 11);
        lanes.getBlackCheckers().add(blocked);
        lanes.getBlackCheckers().add(clear);
        // The white checker at (2, 4) blocks the lane from (2, 2) to (2, 6).
        lanes.getWhiteCheckers().add(new Checker(world, game.scale, 2, 6, Player.whitePlayer, 0));
        lanes.getWhiteCheckers().add(new Checker(world, game.scale, 2, 4, Player.whitePlayer, 1));

        AI ai = new AI();
        ai.parent = game;
        ai.setLevel(lanes);
        // makeMove selects a checker on the game; the one at (6, 2) with a clear lane must win
        // over the blocked one at (2, 2).
        ai.makeMove();
        assertSame(clear, game.selectedChecker);
    }

    @Test
    public void leavingDuringALevelSavesItAndContinueRestoresIt() throws InterruptedException {
        GameActivity game = startGame("PvP");
        Level level = level(game);
        // Destroying red's checker 3 scores for white once the loop sees it; the wait polls up to
        // one second for whiteScore.
        level.getBlackCheckers().get(3).destroy();
        for (int i = 0; i < 100 && level.whiteScore == 0; i++) Thread.sleep(10);
        game.whiteRank = 2;
        game.currentPlayer = Player.redPlayer;
        // Leaving the screen with these values is what saves them.
        leaveGame();

        ChupchupActivity menu = Robolectric.buildActivity(ChupchupActivity.class).setup().get();
        View continueButton = menu.findViewById(R.id.continue_button);
        // A saved game makes the menu show the continue button.
        assertEquals(View.VISIBLE, continueButton.getVisibility());
        continueButton.performClick();
        // idle(250) lets the button's delay pass before the started intent is read and used to
        // open the restored screen.
        idle(250);
        GameActivity restored = startGame(shadowOf(menu).getNextStartedActivity());

        Level back = level(restored);
        assertEquals(2, restored.whiteRank);
        assertEquals(1, restored.blackRank);
        assertEquals(Player.redPlayer, restored.currentPlayer);
        assertEquals(GameType.PvP, restored.gameType);
        assertEquals(1, (int) back.whiteScore);
        assertEquals(7, back.getBlackCheckers().size());
        // Red's checker 3 was destroyed, so index 3 now holds the former checker 4 at x 4.5.
        assertEquals(new Vec2(4.5f, 0.5f), back.getBlackCheckers().get(3).getCheckerBody().getPosition());
        assertEquals(R.drawable.rank2, drawableOf(restored.findViewById(R.id.whitePlayerRank)));
        // The restored red checkers draw an image made from the checker_red resource.
        assertEquals(R.drawable.checker_red, shadowOf(back.getBlackCheckers().get(0).bitmap).getCreatedFromResId());
    }

    @Test
    public void aSaveThatCannotBeReadIsDroppedAndItsScreenCloses() throws Exception {
        // Three bytes that are no valid save go into the save file, and the stored flag says a
        // save exists.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "savedGame").toPath(), new byte[] {1, 2, 3});
        PersistantStorage storage = new PersistantStorage();
        storage.init(RuntimeEnvironment.getApplication());
        storage.addProperty("savedGame", true);

        GameActivity restored = startGame(new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("resumeGame", true));
        // The screen that could not read the save closes itself and clears the flag.
        assertTrue(restored.isFinishing());
        assertFalse(storage.getBooleanProperty("savedGame"));
    }

    @Test
    public void aPausedGameScreenGoesOnWhenResumedAndIsSavedWhenLeft() throws InterruptedException {
        GameActivity game = startGame("PvP");
        // A pause and resume before the first shot must leave a loop that still plays it.
        controller.pause().resume();

        shoot(game, 2.5f, 7.5f, 0, 1);
        awaitTurnEnd(game);
        assertTrue(level(game).getWhiteCheckers().get(2).getCheckerBody().getPosition().y < 6.5f);
        leaveGame();
        // Leaving the screen stores the savedGame flag.
        assertTrue(game.storage.getBooleanProperty("savedGame"));
    }

    @Test
    public void anUnknownGameTypeIsPlayedAgainstTheComputer() {
        // Names match exactly; lower-case pvp falls through to PvE.
        assertEquals(GameType.PvP, GameType.getGameTypeByName("PvP"));
        assertEquals(GameType.PvE, GameType.getGameTypeByName("pvp"));
    }
}
