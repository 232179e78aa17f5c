/*
 * Exercises the favourites, sharing, contact and terms jobs, each entered through MainActivity's
 * navigation drawer. Every test starts from start, which resets storage, saves one local playlist
 * of three streams through PlaylistModel and launches the activity; navigation then goes drawer
 * entry, list row and, for stream actions, the row's context menu chosen through the AlertDialog
 * that shows it. Results are read back from intents the activity started, from toasts and from the
 * stored Stream records rather than from adapters alone.
 */
package com.oblaro.goiptv;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.oblaro.goiptv.TermsFragment.TermsFragment;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.playback_screen.ExoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import io.realm.Realm;

import static com.oblaro.goiptv.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Favorites, sharing, contact and terms, each from MainActivity's drawer, on a local
 * playlist saved through PlaylistModel.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesJobsTest {
    /**
     * Base of every stream link; port 1 is never served, since only the link text is checked.
     */
    static final String LINK = "http://127.0.0.1:1/";
    MainActivity main;

    @Before
    public void setUp() {
        main = start();
    }

    /** An empty database, a local playlist of three streams saved through PlaylistModel, MainActivity. */
    static MainActivity start() {
        TestSupport.startClean();
        Playlist playlist = new Playlist("Mine", 0);
        for (String name : new String[]{"One", "Two", "Three"}) {
            // Each stream's link is LINK plus its name plus ".m3u8", e.g. the second one ends in
            // Two.m3u8.
            playlist.addPlaylistItem(new Stream(name, LINK + name + ".m3u8"));
        }
        PlaylistModel.save(playlist);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Drawer › entry; returns the new screen's list (or null), laid out. */
    static RecyclerView open(MainActivity main, int navId, int listId) {
        openDrawerEntry(main, navId);
        // A listId of 0 is for screens without a list, such as contact and terms; then null is
        // returned.
        return listId == 0 ? null : list(main, listId);
    }

    static void click(View row, int id) {
        row.findViewById(id).performClick();
        // Lets the click's posted work, like list refreshes or toasts, finish before the caller
        // looks.
        ShadowLooper.idleMainLooper();
    }

    /** Drawer › local playlists › the playlist's row: its streams. */
    static RecyclerView openStreams(MainActivity main) {
        // The playlist saved in start is the only row, so position 0 opens its streams.
        row(open(main, R.id.nav_local_playlists, R.id.playlists), 0).performClick();
        return list(main, R.id.playlistDetails);
    }

    /** The row's details button opens the stream_actions context menu; picks the item. */
    static void streamMenu(RecyclerView streams, int position, int itemId) {
        ArrayList<View> found = new ArrayList<>();
        // The details button is found by its "Stream menu" content description; get(0) assumes the
        // row has one.
        row(streams, position).findViewsWithText(found, "Stream menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
        // The context menu is shown as an AlertDialog whose list items are the menu's MenuItems,
        // so the wanted one is found by item id.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    static Stream stream(String name) {
        // First stored stream with that name; the three names in start are distinct.
        return Realm.getDefaultInstance().where(Stream.class).equalTo("name", name).findFirst();
    }

    static void assertPlaysFavorite(MainActivity main, int position) {
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // Defaults of -1 make a missing extra fail the comparison instead of matching by accident.
        assertEquals(ExoPlayerActivity.PLAY_STREAM_FROM_FAVORITES, play.getIntExtra(ExoPlayerActivity.TYPE_EXTRA, -1));
        assertEquals(position, play.getIntExtra(ExoPlayerActivity.STREAM_POSITION_EXTRA, -1));
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void favoritesJob_heartAndMenuMarkThenFavoritesListPlaysAndHeartRemoves() {
        RecyclerView streams = openStreams(main);
        click(row(streams, 0), R.id.heartButton);
        // The list is fetched again after the heart click, as the rows are rebound with the new
        // state.
        streams = list(main, R.id.playlistDetails);
        ImageButton heart = row(streams, 0).findViewById(R.id.heartButton);
        assertEquals(R.drawable.heart, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // The menu's favourites action on the third row marks Three, leaving Two as the only
        // stream not marked.
        streamMenu(streams, 2, R.id.action_favorites);
        assertTrue(stream("One").isFavorite() && stream("Three").isFavorite() && !stream("Two").isFavorite());

        RecyclerView favorites = open(main, R.id.nav_favorites, R.id.favoritesList);
        // The favourites list keeps playlist order, One then Three, so Three is at position 1.
        assertEquals(2, favorites.getAdapter().getItemCount());
        assertEquals("Three", title(row(favorites, 1)));
        // A row click and the play button both start the player in favourites mode at the clicked
        // position.
        row(favorites, 1).performClick();
        assertPlaysFavorite(main, 1);
        click(row(favorites, 0), R.id.playButton);
        assertPlaysFavorite(main, 0);

        // The heart inside the favourites list unmarks One and drops its row, so Three moves to
        // position 0.
        click(row(favorites, 0), R.id.heartButton);
        favorites = list(main, R.id.favoritesList);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals("Three", title(row(favorites, 0)));
        assertFalse(stream("One").isFavorite());
    }

    @Test
    public void shareJob_streamMenuShareOpensChooserWithNameAndLink() {
        // Row 1 is the stream "Two"; its share action wraps an ACTION_SEND in a chooser.
        streamMenu(openStreams(main), 1, R.id.action_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT; its text must hold the
        // stream's name and link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Two") && text.contains(LINK + "Two.m3u8"));
    }

    @Test
    public void streamMenuEpgShowsInProgressToast() {
        // The stream menu's EPG action only shows the in-progress toast.
        streamMenu(openStreams(main), 0, R.id.action_epg);
        assertEquals(main.getString(R.string.in_progres), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactJob_emailUsOpensMailComposer() {
        open(main, R.id.nav_contact, 0);
        ShadowLooper.idleMainLooper();
        click(screen(main).getView(), R.id.btn_email_us);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The mailto URI's scheme-specific part is exactly the contact address string.
        assertEquals(main.getString(R.string.contact_email), mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void termsJob_drawerShowsTermsTitleAndTextWithoutFab() {
        // The FAB is visible on the start screen and must be gone once the terms screen is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab).getVisibility());
        open(main, R.id.termsButton, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(screen(main) instanceof TermsFragment);
        assertEquals(main.getString(R.string.terms), main.getSupportActionBar().getTitle());
        TextView text = screen(main).getView().findViewById(R.id.tvTerms);
        assertEquals(main.getString(R.string.terms_text), text.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.fab).getVisibility());
    }
}
