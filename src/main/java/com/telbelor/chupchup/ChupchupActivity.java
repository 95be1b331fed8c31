/*
 * Runs the main menu. All four buttons send their clicks to onClick, which locks the menu, shows a
 * highlighted background and an animation, and after 250 ms runs the chosen action and restores
 * and unlocks the buttons. Continue opens GameActivity with resumeGame set, and it is visible only
 * while persistent storage reports a saved game, which is checked again on every resume. New game
 * asks in a dialog for a PvP or PvE match and passes the choice as gameType. Options edits the
 * sound, music and player-name settings held by ChupchupApplication, and about shows a mailto
 * link. Menu music loops from onResume to onPause.
 */
package com.telbelor.chupchup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.telbelor.chupchup.utils.Type;

public class ChupchupActivity extends Activity implements View.OnClickListener {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    Button continueGameButton;
    Button newGameButton;
    Button optionsButton;
    Button aboutButton;

    //~ Methods --------------------------------------------------------------------------------------------------------

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);

        continueGameButton = (Button) findViewById(R.id.continue_button);
        newGameButton = (Button) findViewById(R.id.new_game_button);
        optionsButton = (Button) findViewById(R.id.options_button);
        aboutButton = (Button) findViewById(R.id.about_button);

        // All four buttons share one listener, and onClick tells them apart by view id.
        continueGameButton.setOnClickListener(this);
        newGameButton.setOnClickListener(this);
        optionsButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Same view as continueGameButton. Visibility is refreshed on every resume, not only in
        // onCreate, so it follows the saved-game flag each time the menu returns.
        View continueButton = findViewById(R.id.continue_button);
        PersistantStorage storage = new PersistantStorage();
        storage.init(ChupchupApplication.getAppContext());
        if(!storage.getBooleanProperty("savedGame")){
            // INVISIBLE keeps the button's layout space, so the other buttons do not shift.
            continueButton.setVisibility(View.INVISIBLE);
        }
        else{
            continueButton.setVisibility(View.VISIBLE);
        }

        // start music for main menu
        ChupchupApplication.playLoopMusic(Type.Music.mainMenuMusic);
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop looping music
        ChupchupApplication.stopLoopMusic();

    }

    @Override
    public void onClick(final View v) {
        deselectButtons();
        // Locking first stops a second tap from queuing another action during the 250 ms delay.
        lockButtons(true);
        final Animation mainMenuButtonAnimation =
              AnimationUtils.loadAnimation(this, R.anim.main_menu_button_animation);

        // Created on the UI thread, so the delayed runnables also run there.
        final Handler handler = new Handler();

        switch (v.getId()) {
            case R.id.continue_button: {

                // Highlighted variant of the button image; deselectButtons puts the normal image
                // back.
                continueGameButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.continue_b_h));
                continueGameButton.startAnimation(mainMenuButtonAnimation);

                // The 250 ms delay lets the press animation play before the action starts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        continueGame();
                        deselectButtons();
                        lockButtons(false);
                    }
                }, 250);

                break;
            }
            case R.id.new_game_button: {

                newGameButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.new_game_b_h));
                newGameButton.startAnimation(mainMenuButtonAnimation);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startNewGame();
                        deselectButtons();
                        lockButtons(false);
                    }
                }, 250);

                break;
            }

            case R.id.about_button: {

                aboutButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.about_b_h));
                aboutButton.startAnimation(mainMenuButtonAnimation);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // showAbout only builds and shows the dialog, so the menu is restored and
                        // unlocked while the dialog is still open; the same holds for the options
                        // and new-game dialogs.
                        showAbout();
                        deselectButtons();
                        lockButtons(false);
                    }
                }, 250);

                break;
            }

            case R.id.options_button: {

                optionsButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.options_b_h));
                optionsButton.startAnimation(mainMenuButtonAnimation);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showOptions();
                        deselectButtons();
                        lockButtons(false);
                    }
                }, 250);

                break;
            }
        }
    }

    private void continueGame() {
      Intent i = new Intent(this, GameActivity.class);
      // Only resumeGame is set here; no gameType extra is sent.
      i.putExtra("resumeGame", true);
      startActivity(i);
    }

    private void startNewGame() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_game_alert);
        // Back closes the dialog without starting anything.
        dialog.setCancelable(true);

        final TextView newGameTextView = (TextView) dialog.findViewById(R.id.newGameTextView);
        newGameTextView.setText(R.string.new_game_alert_text);

        Button PVPButton = (Button) dialog.findViewById(R.id.newGamePVPButton);
        PVPButton.setText(R.string.new_game_alert_pvp_button_text);
        // Captured because inside the listeners below, this refers to the listener and not to the
        // activity.
        final ChupchupActivity activity = this;

        PVPButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Handler handler = new Handler();
                // The 200 ms delay lets the dialog close before the game starts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(activity, GameActivity.class);
                        i.putExtra("resumeGame", false);
                        // gameType is "PvP" here and "PvE" for the other button, and resumeGame
                        // false asks for a new match.
                        i.putExtra("gameType", "PvP");
                        startActivity(i);
                        deselectButtons();
                    }
                }, 200);
            }
        });

        Button PVEButton = (Button) dialog.findViewById(R.id.newGamePVEButton);
        PVEButton.setText(R.string.new_game_alert_pve_button_text);
        PVEButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(activity, GameActivity.class);
                        i.putExtra("resumeGame", false);
                        i.putExtra("gameType", "PvE");
                        startActivity(i);
                    }
                }, 200);
            }
        });

        // Cancel only dismisses the dialog; onClick has already unlocked the menu.
        Button cancelButton = (Button) dialog.findViewById(R.id.newGameCancelButton);
        cancelButton.setText(R.string.new_game_alert_cancel_button_text);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void showOptions() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.options);
        dialog.setCancelable(true);

        final EditText player1Name = (EditText) dialog.findViewById(R.id.player_1_name);
        final EditText player2Name = (EditText) dialog.findViewById(R.id.player_2_name);

        final CheckBox musicCheckbox = (CheckBox) dialog.findViewById(R.id.music_checkbox);
        final CheckBox soundCheckbox = (CheckBox) dialog.findViewById(R.id.sound_checkbox);

        final Button saveButton = (Button) dialog.findViewById(R.id.options_save_button);
        // The music and sound flags are ints, and any non-zero value counts as on.
        musicCheckbox.setChecked(ChupchupApplication.getMusicOnOff() != 0);
        soundCheckbox.setChecked(ChupchupApplication.getSoundOnOff() != 0);

        player1Name.setText(ChupchupApplication.getPlayer1Name());
        player2Name.setText(ChupchupApplication.getPlayer2Name());

        // Nothing is stored until Save is pressed, so closing the dialog any other way keeps the
        // old values. Flags are written back as 1 or 0, and names are stored as typed, even when
        // empty.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //save all properties
                ChupchupApplication.setMusicOnOff(musicCheckbox.isChecked() ? 1 : 0);

                ChupchupApplication.setSoundOnOff(soundCheckbox.isChecked() ? 1 : 0);

                ChupchupApplication.setPlayer1Name(player1Name.getText().toString());
                ChupchupApplication.setPlayer2Name(player2Name.getText().toString());

                // close alertDialog
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    private void showAbout() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.about);
        dialog.setCancelable(true);

        TextView emailText = (TextView) dialog.findViewById(R.id.about_email);
        // The address comes from a string resource and is wrapped in a mailto anchor, so
        // Html.fromHtml produces a link span.
        emailText.setText(Html.fromHtml(
              "<a href=\"mailto:" + getResources().getString(R.string.about_email) + "\">"
                    + getResources().getString(R.string.about_email) + "</a>"));
        // Without LinkMovementMethod, the TextView would not respond to taps on the link.
        emailText.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.show();
    }

    /**
     * Restores the normal image on all four buttons, whichever one was pressed.
     */
    private void deselectButtons() {
        continueGameButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.continue_b));
        newGameButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.new_game_b));
        optionsButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.options_b));
        aboutButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.about_b));
    }

    /**
     * With clickable off, taps on the menu buttons do nothing while a delayed action is pending;
     * passing false turns them back on.
     */
    private void lockButtons(final boolean _lock) {
        continueGameButton.setClickable(!_lock);
        newGameButton.setClickable(!_lock);
        optionsButton.setClickable(!_lock);
        aboutButton.setClickable(!_lock);
    }
}
