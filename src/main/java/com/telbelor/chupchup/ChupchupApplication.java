package com.telbelor.chupchup;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.telbelor.chupchup.utils.Type;

import java.io.IOException;

import org.jbox2d.dynamics.World;

/**
 * Process-wide state is held in statics and filled in onCreate, so the getters return null or 0
 * until the application has been created.
 */
public class ChupchupApplication extends Application {

    // Static
    private static Context context;
    private static World world;
    private static SoundPool sounds;
    private static int sCheckersHit;
    private static MediaPlayer musicMediaPlayer;
    /**
     * These flags are used as volume factors: 0 mutes and 1 plays at full volume. They are
     * persisted under "musicOnOff" and "soundOnOff".
     */
    private static int musicOnOff;
    private static int soundOnOff;
    /**
     * On start an empty stored name becomes "Player 1" or "Player 2". The setters store names as
     * given, so an empty name set later stays empty until the next start.
     */
    private static String player1Name;
    private static String player2Name;
    /**
     * Created when the class loads, but it must be initialized in onCreate before any property is
     * read.
     */
    private static PersistantStorage storage = new PersistantStorage();

    @Override
    public void onCreate()
    {
        // Keep application context
        context = getApplicationContext();

        // Allows up to 10 simultaneous streams. The id returned by load is kept and used for every
        // later hit sound.
        sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        sCheckersHit = sounds.load(getAppContext(), R.raw.hit, 1);

        // Initialize storage
        storage.init(getAppContext());

        // Get musicOnOff from storage
        musicOnOff = storage.getIntProperty("musicOnOff");

        // Get soundOnOff from storage
        soundOnOff = storage.getIntProperty("soundOnOff");

        // Get player1Name from storage
        player1Name = storage.getStringProperty("player1Name");
        // Adjust default value
        if (player1Name.compareTo("") == 0) player1Name = "Player 1";

        // Get player2Name from storage
        player2Name = storage.getStringProperty("player2Name");
        // Adjust default value
        if (player2Name.compareTo("") == 0) player2Name = "Player 2";
    }

    public static Context getAppContext() {

        return ChupchupApplication.context;
    }

    public static void setWorld(World _world) {

        world = _world;
    }

    public static World getWorld() {

        return world;
    }

    /**
     * Only one music player exists at a time. Any earlier one is released before the new one is
     * created, and its volume follows musicOnOff.
     */
    public static void playLoopMusic(Type.Music music) {

        // Evaluate resource id for music
        int musicId = 0;
        switch (music) {
            case mainMenuMusic:
                musicId = R.raw.main_menu_music2;
                break;
            case gameLoopMusic:
                musicId = R.raw.game_loop;
                break;

            default:
                break;
        }

        // chek if we already have openend media player instance, release it
        if (musicMediaPlayer != null) musicMediaPlayer.release();

        // create media player
        musicMediaPlayer = MediaPlayer.create(getAppContext(), musicId);
        // set volume
        musicMediaPlayer.setVolume(1.0f * ChupchupApplication.musicOnOff, 1.0f * ChupchupApplication.musicOnOff);
        // set looping feature
        musicMediaPlayer.setLooping(true);
        // prepare and start mediaPlayer
        try {
            musicMediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        musicMediaPlayer.start();
    }

    /**
     * Stops only if playing, then releases. The field is cleared, so the released player is not
     * used again.
     */
    public static void stopLoopMusic() {

        if (musicMediaPlayer != null) {

            if (musicMediaPlayer.isPlaying()) musicMediaPlayer.stop();
            musicMediaPlayer.release();
            musicMediaPlayer = null;
        }
    }

    public static void playHitSound(float volume) {

        // The caller's volume is scaled by the on/off flag. For example, 0.7 with soundOnOff 0
        // plays at 0.
        sounds.play(sCheckersHit, volume * soundOnOff, volume * soundOnOff, 0, 0, 1.0f);
    }

    /**
     * Stores first, then applies the value to a live player if there is one. Later playLoopMusic
     * calls read the updated field.
     */
    public static void setMusicOnOff(int _musicOnOff) {

        // Add new value to storage
        storage.addProperty("musicOnOff", _musicOnOff);

        // Set volume
        if (musicMediaPlayer != null) {
            musicMediaPlayer.setVolume(1.0f * _musicOnOff, 1.0f * _musicOnOff);
        }

        // Add new value to class variable
        musicOnOff = _musicOnOff;

    }

    public static int getMusicOnOff() {

        return musicOnOff;
    }

    /**
     * The value is persisted and also applied through the field, which every later playHitSound
     * multiplies in.
     */
    public static void setSoundOnOff(int _soundOnOff) {

        // Add new value to storage
        storage.addProperty("soundOnOff", _soundOnOff);

        // Set volume
        sounds.setVolume(sCheckersHit, 1.0f * _soundOnOff, 1.0f * _soundOnOff);

        // Add new value to class variable
        soundOnOff = _soundOnOff;
    }

    public static int getSoundOnOff() {

        return soundOnOff;
    }

    public static void setPlayer1Name(String _player1Name) {

        // Add new value to storage
        storage.addProperty("player1Name", _player1Name);

        // Add new value to class variable
        player1Name = _player1Name;
    }

    public static String getPlayer1Name() {

        return player1Name;
    }

    public static void setPlayer2Name(String _player2Name) {

        // Add new value to storage
        storage.addProperty("player2Name", _player2Name);

        // Add new value to class variable
        player2Name = _player2Name;
    }

    public static String getPlayer2Name() {

        return player2Name;
    }

}
