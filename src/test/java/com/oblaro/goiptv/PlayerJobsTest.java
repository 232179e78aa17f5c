/*
 * Tests that start ExoPlayerActivity from MainActivity: from the one-URL dialog, a saved playlist
 * and the favorites, along with the player's buttons, panels and swipes. setUp clears state,
 * serves a minimal HLS playlist from a local HttpServer, and builds MainActivity. Each test calls
 * a MainActivity play method, then startedPlayer builds the player from the intent MainActivity
 * recorded and idles it. The static helpers read the player's private "player" field through
 * reflection, dispatch touch events to the video view, and are also used by PlayerRulesTest.
 */
package com.oblaro.goiptv;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.oblaro.goiptv.data.EPGChannel;
import com.oblaro.goiptv.data.EPGEvent;
import com.oblaro.goiptv.data.EpgItem;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.EpgEventsModel;
import com.oblaro.goiptv.models.EpgItemModel;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.models.StreamModel;
import com.oblaro.goiptv.playback_screen.ExoPlayerActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playing one URL (drawer › stream › URL → player) and the player (from a playlist or the
 * favorites: controls, swipes, panels). The player is the stand-in of stubs/, which keeps the
 * prepared source. The info panel's metadata task fails on the JVM (FFmpegMediaMetadataRetriever's
 * native library cannot load): its trace is printed from an AsyncTask thread and the panel keeps
 * its defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    /**
     * A new server is started for each test and stopped in tearDown with no delay.
     */
    private HttpServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startClean();
        // Serves "#EXTM3U\n" at /live/news.m3u8, the URL the one-URL dialog test plays.
        server = TestSupport.serve("/live/news.m3u8", "#EXTM3U\n");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Saved as M3uParser saves a parsed file; stream links are .ts files on the test server. */
    private Playlist savePlaylist(String... streamNames) {
        // The name "Sports" is what the player later shows as the subtitle.
        Playlist playlist = new Playlist("Sports", 0);
        for (String name : streamNames) {
            // Each link ends in the stream name plus ".ts", e.g. ".../live/B.ts", which is what
            // playing() reports.
            playlist.addPlaylistItem(new Stream(name, TestSupport.url(server, "/live/" + name + ".ts")));
        }
        PlaylistModel.save(playlist);
        return playlist;
    }

    /** Builds ExoPlayerActivity from the intent MainActivity started, and lets it reach READY. */
    private ExoPlayerActivity startedPlayer() {
        // Takes the intent MainActivity recorded for the player, so each call consumes one started
        // activity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ExoPlayerActivity player = Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup().get();
        // Runs the callbacks the player posted while being set up, before the caller reads its
        // state.
        ShadowLooper.idleMainLooper();
        return player;
    }

    static SimpleExoPlayer exo(ExoPlayerActivity player) {
        // Reads the private field by name; the helpers fail if the activity's field is renamed.
        return ReflectionHelpers.getField(player, "player");
    }

    static String playing(ExoPlayerActivity player) {
        // The URI's last path segment, e.g. "B.ts" for ".../live/B.ts".
        return exo(player).getMediaSource().getUri().getLastPathSegment();
    }

    static String text(ExoPlayerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    static void click(ExoPlayerActivity player, int id) {
        player.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A one-step vertical drag on the video at x, from fromY to toY; lift ends it. */
    static void drag(ExoPlayerActivity player, float x, float fromY, float toY, boolean lift) {
        View video = player.findViewById(R.id.player_view);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; the drag is
        // one DOWN and one MOVE 10 ms later.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, fromY, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, toY, 0));
        // Without the UP the gesture stays open, so the brightness or volume overlay remains
        // visible for the caller to read.
        if (lift) video.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, toY, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search for any TextView whose text equals the given string, stopping at the
     * first match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void drawerStreamPlaysOneUrl() {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Calls the drawer handler directly with the "stream" item, which opens the one-URL
        // dialog.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_stream));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the link field still empty, the button only shows a toast and leaves the dialog
        // open.
        dialog.findViewById(R.id.addPlaylistButton).performClick();
        assertEquals("Please add a link", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        String url = TestSupport.url(server, "/live/news.m3u8");
        ((EditText) dialog.findViewById(R.id.playlistLink)).setText(url);
        // With a URL entered, the same button closes the dialog and starts the player.
        dialog.findViewById(R.id.addPlaylistButton).performClick();
        assertFalse(dialog.isShowing());
        SimpleExoPlayer exo = exo(startedPlayer());
        // The .m3u8 URL is played through an HLS source and starts playing as soon as it is ready.
        assertTrue(exo.getMediaSource() instanceof HlsMediaSource);
        assertEquals(url, exo.getMediaSource().getUri().toString());
        assertTrue(exo.getPlayWhenReady());
    }

    @Test
    public void playlistStreamPlaysWithControls() {
        Playlist playlist = savePlaylist("A", "B", "C");
        // Position 1 of A, B, C is "B".
        main.playStreamFromPlaylist(playlist.getId(), 1);
        ExoPlayerActivity player = startedPlayer();
        SimpleExoPlayer exo = exo(player);
        assertEquals("B", text(player, R.id.tv_title));
        assertEquals("Sports", text(player, R.id.tv_sub_title));
        assertEquals("B.ts", playing(player));

        ImageButton playPause = player.findViewById(R.id.btn_play_pause);
        // The play/pause button pauses and swaps its icon to the player's own play drawable; the
        // centre button then resumes and restores the pause drawable.
        click(player, R.id.btn_play_pause);
        assertFalse(exo.getPlayWhenReady());
        assertSame(ReflectionHelpers.getField(player, "playDrawable"), playPause.getDrawable());
        click(player, R.id.btn_center_pause_play);
        assertTrue(exo.getPlayWhenReady());
        assertSame(ReflectionHelpers.getField(player, "pauseDrawable"), playPause.getDrawable());

        // Next moves from B to C; two presses of previous then go C, B, A.
        click(player, R.id.btn_next);
        assertEquals("C", text(player, R.id.tv_title));
        assertEquals("C.ts", playing(player));
        click(player, R.id.btn_prev);
        click(player, R.id.btn_prev);
        assertEquals("A", text(player, R.id.tv_title));

        exo.seekTo(5000);
        // Refresh restarts the stream, so the position seeked to 5000 ms goes back to 0.
        click(player, R.id.btn_refresh);
        assertEquals(0, exo.getCurrentPosition());

        SeekBar volume = player.findViewById(R.id.sb_volume);
        assertEquals(50, volume.getProgress());
        volume.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // One DPAD_RIGHT press moves the bar from 50 to 55. The volume is 1 - log(100 - 55) /
        // log(100) = 1 - log(45)/log(100), about 0.173.
        assertEquals(55, volume.getProgress());
        assertEquals(1 - Math.log(45) / Math.log(100), exo.getVolume(), 1e-5);

        // The controller is the parent of the top container, and its visibility shows whether the
        // controls are on screen.
        View controller = (View) player.findViewById(R.id.ll_top_container).getParent();
        // Locking hides the controls. The short drag with a lift acts as a tap, yet the controls
        // stay hidden while the unlock button is shown.
        click(player, R.id.ib_lock_screen);
        drag(player, 20, 400, 398, true); // a tap on the video does not bring the controls back
        assertEquals(View.GONE, controller.getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.ib_unlock).getVisibility());
        click(player, R.id.ib_unlock);
        assertEquals(View.VISIBLE, controller.getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.ib_unlock).getVisibility());
    }

    @Test
    public void favoritePlaysWithPlaylistEpgAndInfoPanels() {
        Playlist playlist = savePlaylist("Euro One", "Arena", "Golf");
        Realm realm = Realm.getDefaultInstance();
        // All three streams become favorites, marked in playlist order.
        for (Stream stream : playlist.getItems()) StreamModel.markAsFavourite(realm, stream);
        EPGChannel arena = new EPGChannel();
        // One EPG channel with id "arena.tv" is saved in an EpgItem, and the events below are
        // saved for "arena.tv" (two) and "golf.tv" (one).
        arena.setChannelID("arena.tv");
        arena.setName("Arena HD");
        EpgItem guide = new EpgItem();
        guide.setName("Guide");
        guide.setUrl(TestSupport.url(server, "/epg.xml"));
        guide.setChannels(Collections.singletonList(arena));
        EpgItemModel.save(guide);
        EpgEventsModel.save(Arrays.asList(event("arena.tv", "Match", 0), event("arena.tv", "Replay", 1),
                event("golf.tv", "Open", 2)));

        // Position 1 of the favorites is "Arena", and the subtitle names the favorites rather than
        // a playlist.
        main.playStreamFromFavorites(1);
        ExoPlayerActivity player = startedPlayer();
        assertEquals("Arena", text(player, R.id.tv_title));
        assertEquals("Favorites", text(player, R.id.tv_sub_title));

        click(player, R.id.ib_open_playlist);
        ListView list = player.findViewById(R.id.lv);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The playlist panel lists the favorites, and row 1, the stream playing, has the
        // selected-row colour.
        assertTrue(shows(list.getChildAt(2), "Golf"));
        assertEquals(player.getResources().getColor(R.color.mediaControllerSelectedRowColor),
                ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
        // Clicking row 2 switches playback to "Golf" and its ".ts" link.
        list.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Golf", text(player, R.id.tv_title));
        assertEquals("Golf.ts", playing(player));

        click(player, R.id.btn_prev); // back to Arena, whose EPG channel is "Arena HD"
        click(player, R.id.ib_epg);
        RecyclerView epg = player.findViewById(R.id.rv);
        assertEquals(View.VISIBLE, epg.getVisibility());
        // Only Arena's two events are listed under their header; the "golf.tv" event is left out.
        assertEquals(3, epg.getAdapter().getItemCount()); // one date header, two events
        assertTrue(shows(epg, "Match") && shows(epg, "Replay"));

        // Opening the info panel hides the EPG list.
        click(player, R.id.ib_info);
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_info).getVisibility());
        assertEquals(View.GONE, epg.getVisibility());
        assertEquals("", text(player, R.id.tv_name)); // the metadata task cannot run on the JVM
    }

    private static EPGEvent event(String channel, String title, int hour) {
        EPGEvent event = new EPGEvent();
        event.setChannel(channel);
        event.setTitle(title);
        // Start times are one hour (3,600,000 ms) apart from a fixed base, so the events' order
        // follows the hour argument.
        event.setStart(1700000000000L + hour * 3600000L);
        return event;
    }

    @Test
    public void verticalSwipesSetBrightnessLeftAndVolumeRight() {
        // A one-stream playlist played from position 0.
        main.playStreamFromPlaylist(savePlaylist("A").getId(), 0);
        ExoPlayerActivity player = startedPlayer();
        TextView info = player.findViewById(R.id.tv_info_container);
        // 235 px up on the 470 px high screen: +0.5 of the screen height.
        drag(player, 20, 400, 165, false);
        // The drag on the left side (x = 20) changes the window brightness; the test expects 0.06
        // after it.
        float brightness = player.getWindow().getAttributes().screenBrightness;
        assertEquals(0.06f, brightness, 1e-4);
        assertEquals(View.VISIBLE, info.getVisibility());
        // The overlay shows the brightness as a whole percent, e.g. 0.06 gives "Brightness: 6".
        assertEquals("Brightness: " + (int) (brightness * 100), info.getText().toString());
        // A zero-length drag with a lift ends the gesture and hides the overlay.
        drag(player, 20, 400, 400, true);
        assertEquals(View.GONE, info.getVisibility());

        // x = 240 is on the right half of the 320 px wide screen, so the same swipe sets the
        // volume. From bar 50 it goes 1 - log(50)/log(100) + 0.5, about 0.150 + 0.5 = 0.650, shown
        // as 65.
        drag(player, 240, 400, 165, false);
        assertEquals(1 - Math.log(50) / Math.log(100) + 0.5, exo(player).getVolume(), 1e-4);
        assertEquals("Volume: 65", info.getText().toString());
        assertEquals(65, ((SeekBar) player.findViewById(R.id.sb_volume)).getProgress());
        // The volume swipe leaves the brightness set by the first swipe unchanged.
        assertEquals(0.06f, player.getWindow().getAttributes().screenBrightness, 1e-4);
    }
}
