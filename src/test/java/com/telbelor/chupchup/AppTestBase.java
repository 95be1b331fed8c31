package com.telbelor.chupchup;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * What the tests share: the host's media set-up, the looper and a look at private state.
 */
abstract class AppTestBase {

    /** Every music player that the app created, the latest last. */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void registerMedia() {
        // The host's part: Robolectric's MediaPlayer opens a sound only when told what it holds.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    MediaPlayer music() {
        return players.get(players.size() - 1);
    }

    /** What the app's SoundPool has played. */
    static ShadowSoundPool hitSounds() {
        return shadowOf((SoundPool) field(ChupchupApplication.class, "sounds"));
    }

    /** Runs what the main looper holds for the next ms milliseconds. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Reads a field, private or not; owner is a Class for a static field. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner instanceof Class ? null : owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
