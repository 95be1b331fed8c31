/*
 * Drives the main menu under Robolectric: each test builds ChupchupActivity, presses its buttons,
 * waits out the delay before a dialog or screen opens, and checks the dialog, the started intent,
 * the music player and the hit sounds. Settings are read through the application's static getters
 * and kept in shared preferences, so a test can run the application's onCreate again to show what
 * a restart reads back.
 */
package com.telbelor.chupchup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTestBase {

    private ChupchupActivity startMenu() {
        // setup takes the menu through create, start and resume.
        return Robolectric.buildActivity(ChupchupActivity.class).setup().get();
    }

    /** Presses a menu button and waits out its delay; returns the dialog it opened. */
    private Dialog press(ChupchupActivity menu, int buttonId) {
        menu.findViewById(buttonId).performClick();
        // 250 ms of main looper time covers the button's delay; the newest dialog Robolectric
        // recorded is returned, which is an older one if the press opened none.
        idle(250);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startLoadsDefaultSettingsAndOpensTheMenuWithMusic() {
        ChupchupActivity menu = startMenu();

        // With nothing saved, names default to Player 1 and Player 2 and both switches read 1, the
        // storage default.
        assertEquals("Player 1", ChupchupApplication.getPlayer1Name());
        assertEquals("Player 2", ChupchupApplication.getPlayer2Name());
        assertEquals(1, ChupchupApplication.getMusicOnOff());
        assertEquals(1, ChupchupApplication.getSoundOnOff());
        // A hit at half volume is played through the application's SoundPool.
        ChupchupApplication.playHitSound(0.5f);
        assertTrue(hitSounds().wasResourcePlayed(R.raw.hit));

        // With no save, continue is invisible, keeping its place in the layout.
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.continue_button).getVisibility());
        assertEquals("New game", ((Button) menu.findViewById(R.id.new_game_button)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.new_game_button).getVisibility());
        // With music on, the player is started, looping, at full left volume 1.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music()).getState());
        assertTrue(music().isLooping());
        assertEquals(1f, shadowOf(music()).getLeftVolume(), 0f);
    }

    @Test
    public void newGameDialogStartsPvpOrPveOrCancels() {
        ChupchupActivity menu = startMenu();
        String[] buttons = {"PvP", "PvE"};
        int[] ids = {R.id.newGamePVPButton, R.id.newGamePVEButton};
        // Each pass opens the dialog anew and presses one game type; the intent must name that
        // type and carry resumeGame false.
        for (int i = 0; i < ids.length; i++) {
            Dialog dialog = press(menu, R.id.new_game_button);
            assertEquals(menu.getString(R.string.new_game_alert_text),
                    ((TextView) dialog.findViewById(R.id.newGameTextView)).getText().toString());
            dialog.findViewById(ids[i]).performClick();
            // idle(200) lets the dialog's own delay pass before the intent is read.
            idle(200);
            Intent game = shadowOf(menu).getNextStartedActivity();
            assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
            assertEquals(buttons[i], game.getStringExtra("gameType"));
            assertFalse(game.getBooleanExtra("resumeGame", true));
        }

        // Cancel closes the dialog and starts no screen.
        Dialog dialog = press(menu, R.id.new_game_button);
        dialog.findViewById(R.id.newGameCancelButton).performClick();
        idle(200);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void optionsSaveNamesAndSwitchesThatLastAcrossRestarts() {
        ChupchupActivity menu = startMenu();
        Dialog options = press(menu, R.id.options_button);
        EditText name1 = options.findViewById(R.id.player_1_name);
        CheckBox music = options.findViewById(R.id.music_checkbox);
        CheckBox sound = options.findViewById(R.id.sound_checkbox);
        assertEquals("Player 1", name1.getText().toString());
        assertTrue(music.isChecked());
        assertTrue(sound.isChecked());

        name1.setText("Ann");
        ((EditText) options.findViewById(R.id.player_2_name)).setText("");
        music.setChecked(false);
        sound.setChecked(false);
        options.findViewById(R.id.options_save_button).performClick();

        assertFalse(options.isShowing());
        // Saving with music off takes the music volume to 0.
        assertEquals(0f, shadowOf(music()).getLeftVolume(), 0f);
        ChupchupApplication.playHitSound(1f);
        // With sound off, a hit asked at volume 1 still plays, at volume 0.
        assertEquals(0f, hitSounds().getResourcePlaybacks(R.raw.hit).get(0).leftVolume, 0f);

        // A restart reads the stored settings; the empty name becomes the default again.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("Ann", ChupchupApplication.getPlayer1Name());
        assertEquals("Player 2", ChupchupApplication.getPlayer2Name());
        assertEquals(0, ChupchupApplication.getMusicOnOff());
        assertEquals(0, ChupchupApplication.getSoundOnOff());
        // A new menu's options dialog shows the stored music switch.
        options = press(startMenu(), R.id.options_button);
        assertFalse(((CheckBox) options.findViewById(R.id.music_checkbox)).isChecked());
    }

    @Test
    public void aboutShowsTheEmailAsAMailtoLink() {
        Dialog about = press(startMenu(), R.id.about_button);

        Spanned text = (Spanned) ((TextView) about.findViewById(R.id.about_email)).getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        String email = about.getContext().getString(R.string.about_email);
        // The whole text is the address, and its link is the same address after mailto:.
        assertEquals(email, text.toString());
        assertEquals("mailto:" + email, links[0].getURL());
    }
}
