package com.belroria.terbarudng.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.core.AppPreferences;
import app.media.model.MediaMetaData;
import app.media.repository.MediaMetaRepository;

import host.Host;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import media.session.callbacks.MediaCallbackSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: the background player, driven through the session as the screens drive it. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    private Application app;
    private MusicService service;
    private MediaCallbackSource browser;
    private MediaControllerCompat.TransportControls controls;
    private final List<String> titles = new ArrayList<>();
    private PlaybackStateCompat state;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        String base = Host.server().baseUrl();
        Host.androidCallbacks();
        service = Host.bindMusicService();
        List<MediaMetaData> queue = new ArrayList<>();
        for (String id : new String[]{"201", "202", "203"}) {
            MediaMetaData song = new MediaMetaData();
            song.setItemId(id);
            song.setTitle("Song " + id);
            song.setPath(base + "/files/song/" + id + ".wav");
            // Each song lasts 20,000 ms, so playFor(21) always runs past the end of a track.
            Host.track(song.getPath(), 20000);
            queue.add(song);
        }
        boolean[] saved = {false};
        new MediaMetaRepository(app).saveAllMedia(queue, () -> saved[0] = true);
        Host.await(() -> saved[0]);

        browser = new MediaCallbackSource(app, MusicService.class);
        browser.registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onMetadataChanged(MediaMetadataCompat metadata) {
                // Null metadata is ignored, so titles holds only real track titles.
                if (metadata != null) titles.add(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            }

            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
                state = playbackState;
            }
        });
        browser.connect();
        boolean[] loaded = {false};
        // Called before the connection, so MediaCallbackSource queues it. Waiting for three
        // children also means the controller exists when getTransportControls runs.
        browser.subscribe(new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
                loaded[0] = children.size() == 3;
            }
        });
        Host.await(() -> loaded[0]);
        controls = browser.getTransportControls();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    private void playIndex(int index) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("INDEX", index);
        controls.sendCustomAction("com.belroria.terbarudng.services.ACTION_ITEM_CLICK", extras);
        // index is zero-based and maps to "Song 20" + (index + 1): 1 gives "Song 202". This only
        // holds for indexes 0 to 8.
        awaitPlaying("Song 20" + (index + 1));
    }

    private void awaitPlaying(String title) throws Exception {
        Host.await(() -> state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING
                && !titles.isEmpty() && title.equals(titles.get(titles.size() - 1)));
    }

    private void playFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void playsTheStoredQueueInTheForegroundAndPausesOnTheBroadcast() throws Exception {
        playIndex(1);
        // Three notification actions; the Pause tap further down relies on Pause being actions[1].
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(3, notification.actions.length);
        assertEquals("Song 202", notification.extras.getString(Notification.EXTRA_TITLE));

        app.sendBroadcast(new Intent(AlarmReceiver.PAUSE_ACTION));
        Host.await(() -> state.getState() == PlaybackStateCompat.STATE_PAUSED);
        controls.play();
        awaitPlaying("Song 202");

        // The notification's Pause button reaches the session through MediaButtonReceiver.
        shadowOf(service).getLastForegroundNotification().actions[1].actionIntent.send();
        Host.await(() -> state.getState() == PlaybackStateCompat.STATE_PAUSED);
    }

    @Test
    public void nextAndPreviousWrapAndPreviousRestartsAfterFiveSeconds() throws Exception {
        playIndex(2);
        // Next from the last song wraps to 201, and previous from 201 wraps back to 203.
        controls.skipToNext();
        awaitPlaying("Song 201");
        controls.skipToPrevious();
        awaitPlaying("Song 203");
        // Six seconds in, past the five-second mark, previous restarts the same song: position
        // under 1,000 ms and the title unchanged.
        playFor(6);
        controls.skipToPrevious();
        Host.await(() -> state.getPosition() < 1000);
        assertEquals("Song 203", titles.get(titles.size() - 1));
        int changes = titles.size();

        // With shuffle on, next must pick a song other than the current one.
        AppPreferences.getInstance(app).setShuffle(true);
        controls.skipToNext();
        Host.await(() -> titles.size() > changes && state.getState() == PlaybackStateCompat.STATE_PLAYING);
        assertNotEquals("Song 203", titles.get(titles.size() - 1));
    }

    @Test
    public void completionFollowsTheRepeatMode() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(app);
        // Mode 1 replays the finished song, mode 2 moves to the next one, and mode 0 stops after
        // the last.
        prefs.setRepeatMode(1);
        playIndex(0);
        playFor(21);
        awaitPlaying("Song 201");

        prefs.setRepeatMode(2);
        playFor(21);
        awaitPlaying("Song 202");

        prefs.setRepeatMode(0);
        playIndex(2);
        playFor(21);
        Host.await(() -> state.getState() != PlaybackStateCompat.STATE_PLAYING);
        assertEquals("Song 203", titles.get(titles.size() - 1));
        // The finished play of 203 is counted once on the server.
        Host.await(() -> Host.server().count("203", "playback_count") == 1);
    }
}
