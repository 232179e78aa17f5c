/*
 * Edge-case tests for the player. setUp clears state, starts a local HttpServer with no paths, and
 * builds MainActivity; playPlaylist saves a playlist of ".ts" links and plays one position through
 * the intent MainActivity starts. The tests reuse PlayerJobsTest's click, drag, exo and text
 * helpers. The gesture test builds a VideoGestureDetector directly with a listener that records
 * each callback as a string, so no activity is involved.
 */
package com.oblaro.goiptv;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.playback_screen.ExoPlayerActivity;
import com.oblaro.goiptv.playback_screen.VideoGestureDetector;
import com.oblaro.goiptv.playback_screen.VideoGestureListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static com.oblaro.goiptv.PlayerJobsTest.click;
import static com.oblaro.goiptv.PlayerJobsTest.drag;
import static com.oblaro.goiptv.PlayerJobsTest.exo;
import static com.oblaro.goiptv.PlayerJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the player rests on: the source type per URL, next/previous at the ends of the list,
 * the bounds of the volume bar's log mapping, of the volume and brightness swipes, and the swipe
 * detector's threshold and screen sides (Robolectric's screen: 320 x 470 px).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {
    private HttpServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startClean();
        server = TestSupport.serve();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Consumes the next intent MainActivity started; each play call must be matched by one call
     * here.
     */
    private ExoPlayerActivity started() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        ExoPlayerActivity player = Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return player;
    }

    /**
     * Each name is both the stream name and its path, e.g. "A" links to "/A.ts".
     */
    private ExoPlayerActivity playPlaylist(int position, String... names) {
        Playlist playlist = new Playlist("P", 0);
        for (String name : names) playlist.addPlaylistItem(new Stream(name, TestSupport.url(server, "/" + name + ".ts")));
        PlaylistModel.save(playlist);
        main.playStreamFromPlaylist(playlist.getId(), position);
        return started();
    }

    @Test
    public void sourceTypeFollowsTheUrlExtension() {
        // Each URL plays through a different source class: ".mpd" through DASH, ".ism/Manifest"
        // through SmoothStreaming, and ".ts" through the extractor source.
        String[] paths = {"/tv.mpd", "/tv.ism/Manifest", "/tv.ts"};
        Class<?>[] types = {DashMediaSource.class, SsMediaSource.class, ExtractorMediaSource.class};
        for (int i = 0; i < paths.length; i++) {
            // Each pass starts one player and consumes its intent, so every path is checked on its
            // own player.
            main.playSingleStream(TestSupport.url(server, paths[i]));
            MediaSource source = exo(started()).getMediaSource();
            assertEquals(types[i], source.getClass());
            assertEquals(TestSupport.url(server, paths[i]), source.getUri().toString());
        }
    }

    @Test
    public void nextAndPreviousRestartTheStreamAtTheEnds() {
        ExoPlayerActivity player = playPlaylist(0, "A", "B");
        SimpleExoPlayer exo = exo(player);
        MediaSource first = exo.getMediaSource();
        exo.seekTo(4000);
        // Previous on the first stream keeps the same source object and rewinds to 0 instead of
        // moving to another stream.
        click(player, R.id.btn_prev);
        assertSame(first, exo.getMediaSource());
        assertEquals(0, exo.getCurrentPosition());
        assertEquals("A", text(player, R.id.tv_title));

        click(player, R.id.btn_next);
        MediaSource last = exo.getMediaSource();
        assertEquals("B", text(player, R.id.tv_title));
        exo.seekTo(4000);
        // Next on the last stream likewise keeps the same source and rewinds to 0.
        click(player, R.id.btn_next);
        assertSame(last, exo.getMediaSource());
        assertEquals(0, exo.getCurrentPosition());
        assertEquals("B", text(player, R.id.tv_title));
    }

    @Test
    public void volumeBarEndsGiveSilenceAndFullVolume() {
        ExoPlayerActivity player = playPlaylist(0, "A");
        SeekBar bar = player.findViewById(R.id.sb_volume);
        // From 50, ten steps of 5 reach 0, where 1 - log(100)/log(100) gives 0, silence.
        for (int i = 0; i < 10; i++) press(bar, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(0, bar.getProgress());
        assertEquals(0f, exo(player).getVolume(), 1e-6);
        // Twenty steps are more than enough, and the bar stops at its maximum of 100; at 100 the
        // log term would be log(0), and the assertion requires exactly 1.
        for (int i = 0; i < 20; i++) press(bar, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(100, bar.getProgress());
        assertEquals(1f, exo(player).getVolume(), 1e-6); // was Infinity: log(0)
    }

    private static void press(SeekBar bar, int key) {
        bar.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    @Test
    public void swipesClampBrightnessAndVolume() {
        ExoPlayerActivity player = playPlaylist(0, "A");
        // A drag up far past the screen height clamps brightness at 1, shown as 100.
        drag(player, 20, 400, -5000, false);
        assertEquals(1f, player.getWindow().getAttributes().screenBrightness, 0);
        assertEquals("Brightness: 100", text(player, R.id.tv_info_container));
        // Dragging down far past the screen clamps brightness at 0.01, not 0, shown as
        // "Brightness: 1".
        drag(player, 20, 0, 5000, true);
        assertEquals(0.01f, player.getWindow().getAttributes().screenBrightness, 0);
        assertEquals("Brightness: 1", text(player, R.id.tv_info_container));

        // On the right half the same drags clamp the volume to 1 and 0.
        drag(player, 240, 400, -5000, false);
        assertEquals(1f, exo(player).getVolume(), 0);
        assertEquals("Volume: 100", text(player, R.id.tv_info_container));
        drag(player, 240, 0, 5000, true);
        assertEquals(0f, exo(player).getVolume(), 0);
        assertEquals("Volume: 0", text(player, R.id.tv_info_container));
    }

    @Test
    public void gestureDetectorNeedsMoreThan60PxAndTellsTheSide() {
        final List<String> calls = new ArrayList<>();
        // The listener records the direction of horizontal swipes, and the coefficient and side of
        // vertical swipes; taps are ignored.
        VideoGestureDetector detector = new VideoGestureDetector(RuntimeEnvironment.getApplication(),
                new VideoGestureListener() {
                    public void onHorizontalScroll(boolean right) { calls.add("h " + right); }
                    public void onVerticalScroll(float coef, int side) { calls.add("v " + coef + " " + side); }
                    public void onSingleTap() { }
                });
        scroll(detector, 100, 200, 100, 140);   // 60 px up: not reported
        scroll(detector, 100, 200, 100, 106);   // 94 px up, left half
        scroll(detector, 250, 106, 250, 200);   // 94 px down, right half
        scroll(detector, 160, 200, 160, 106);   // starts on the centre line: not reported
        scroll(detector, 100, 200, 170, 200);   // 70 px right
        scroll(detector, 100, 200, 20, 150);    // 80 px left, 50 up: horizontal wins
        // The recorded calls are the failure message, so a mismatch shows every callback that was
        // reported.
        assertEquals(String.valueOf(calls), 4, calls.size());
        // An upward swipe gives a positive coefficient of distance over screen height: 94/470 =
        // 0.2, on the left side (x = 100 < 160).
        assertEquals("v " + 94f / 470 + " " + VideoGestureDetector.SWIPE_LEFT, calls.get(0));
        // A downward swipe gives the negative coefficient on the right side (x = 250 > 160).
        assertEquals("v " + -94f / 470 + " " + VideoGestureDetector.SWIPE_RIGHT, calls.get(1));
        // Horizontal swipes report true for rightward and false for leftward; the second one wins
        // because 80 px across is more than 50 px up.
        assertEquals("h true", calls.get(2));
        assertEquals("h false", calls.get(3));
    }

    /**
     * Distances are start minus end, as GestureDetector passes them. onScroll must return true for
     * every scroll, reported or not.
     */
    private static void scroll(VideoGestureDetector detector, float x1, float y1, float x2, float y2) {
        assertTrue(detector.onScroll(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0),
                MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x2, y2, 0), x1 - x2, y1 - y2));
    }
}
