package com.telbelor.chupchup;

import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start (README: mvn -B -q test -Dtest=StartExample). Robolectric stands in for Android: it
 * creates ChupchupApplication from the manifest and takes the launcher, ChupchupActivity, through
 * its lifecycle; this prints what the main menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        // The host's part: Robolectric's MediaPlayer opens a sound only when told what it holds.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());

        ChupchupActivity menu = Robolectric.buildActivity(ChupchupActivity.class).setup().get();

        System.out.println("Main menu of " + menu.getString(R.string.app_name) + ":");
        for (int id : new int[] {R.id.continue_button, R.id.new_game_button, R.id.options_button, R.id.about_button}) {
            Button button = menu.findViewById(id);
            System.out.println("  [" + button.getText() + "] "
                    + (button.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        }
    }
}
