/*
 * Drives MainActivity under Robolectric through the playlist screens: remote playlists fetched
 * from a local HTTP server, local .m3u files chosen in the file picker, a playlist's streams,
 * searching, editing, deleting and database playlists. Every test starts from an emptied store and
 * a freshly set-up activity. Robolectric only records the services the activity starts, so
 * runParser takes the next recorded intent and runs M3uParser through TestSupport until its finish
 * broadcast arrives. The list and row helpers lay out a RecyclerView before any row view is read,
 * and messages collects dialog texts after idling the main looper.
 */
package com.oblaro.goiptv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;
import com.oblaro.goiptv.base.PlaylistFragment;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.playback_screen.ExoPlayerActivity;
import com.oblaro.goiptv.utils.M3uParser;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import io.realm.Realm;

import static com.oblaro.goiptv.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The playlist jobs from the app's screens: remote and local playlists, a playlist's streams,
 * searching, editing and deleting playlists, database playlists.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsJobsTest {
    /**
     * Three entries, so a playlist parsed from this text shows the counter "3" in the remote and
     * local tests.
     */
    static final String M3U = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-id=\"a\" tvg-name=\"A\" tvg-logo=\"http://127.0.0.1:1/a.png\", Alpha \n"
            + "http://127.0.0.1:1/a.m3u8\n"
            + "#EXTINF:-1,Beta\n"
            + "http://127.0.0.1:1/b.m3u8\n"
            + "#EXTINF:-1,Bravo\n"
            + "http://127.0.0.1:1/c.m3u8\n";

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Only the remote test starts a server, which is why tearDown checks it for null.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Emptying the store and replacing the LocalBroadcastManager must come before the activity
        // is built, so that its receiver registers with the new manager.
        TestSupport.startClean();
        // setup() takes the activity through create, start and resume; the services started during
        // launch are then drained, so a later getNextStartedService returns only what the test
        // itself triggers.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        while (shadowOf(main).getNextStartedService() != null) ;
    }

    /**
     * Stopping unregisters the activity's receiver from the process-wide LocalBroadcastManager.
     */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // stop(0) closes the server without waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    @Test
    public void j2AddRemotePlaylist() throws Exception {
        server = TestSupport.serve("/list.m3u", M3U);
        String url = TestSupport.url(server, "/list.m3u");
        // A one-element array lets the anonymous observer set the flag; it is registered before
        // the first add so it sees the change the parser's commit causes.
        final boolean[] notified = {false};
        list(main, R.id.playlists).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notified[0] = true;
            }
        });

        // An empty name fails validation: a toast appears and no parser service is started.
        addRemote("", url);
        assertEquals("Please fill in all fields!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedService());

        // A valid add starts M3uParser, and runParser runs it to completion before row 0 is
        // checked for the name and three streams.
        addRemote("News", url);
        runParser();
        assertTrue("the list updates itself after the parser's commit", notified[0]);
        assertRow(list(main, R.id.playlists), 0, "News", "3");

        // A second "News" is refused with a dialog message before any service is started.
        addRemote("News", url);
        assertNull(shadowOf(main).getNextStartedService());
        assertTrue(messages().contains(main.getString(R.string.playlist_already_exists)));

        int closedPort;
        // Binding to port 0 picks a free port; closing the socket frees it, so the parser's
        // connection is refused and it reports that the playlist cannot be opened.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        addRemote("Gone", "http://127.0.0.1:" + closedPort + "/gone.m3u");
        runParser();
        assertTrue(messages().contains(main.getString(R.string.unable_to_open_playlist)));
        // The failed download adds no row, so only "News" remains.
        assertEquals(1, list(main, R.id.playlists).getAdapter().getItemCount());
    }

    @Test
    public void j3AddLocalPlaylist() throws Exception {
        // Two files in Robolectric's external storage: a valid playlist and plain text without the
        // #EXTM3U header. pickAndParse selects by index, so this relies on the picker listing
        // mine.m3u before notes.m3u.
        File folder = Environment.getExternalStorageDirectory();
        folder.mkdirs();
        Files.write(new File(folder, "mine.m3u").toPath(), M3U.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "notes.m3u").toPath(), "just text\n".getBytes(StandardCharsets.UTF_8));
        openDrawerEntry(main, R.id.nav_local_playlists);

        pickAndParse(0);
        assertRow(list(main, R.id.playlists), 0, "mine.m3u", "3");

        // Text that is not M3U yields the unknown-format message and no new row.
        pickAndParse(1);
        assertTrue(messages().contains(main.getString(R.string.unknown_file_format)));
        assertEquals(1, list(main, R.id.playlists).getAdapter().getItemCount());
    }

    @Test
    public void j4OpenPlaylistShowsStreamsAndSearchPlaysTheRightOne() throws Exception {
        // Picasso takes its context from this provider, so the provider must exist before any row
        // loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        File logo = File.createTempFile("logo", ".png");
        logo.deleteOnExit();
        // A real 4×4 PNG gives Picasso a file URI it can decode.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", logo);
        Playlist playlist = new Playlist("Mine", 1);
        Stream alpha = new Stream("Alpha", "http://127.0.0.1:1/a.m3u8");
        alpha.setImageUrl(logo.toURI().toString());
        Stream beta = new Stream("Beta", "http://127.0.0.1:1/b.m3u8");
        // The favorite flag selects the filled heart for Beta, while Bravo keeps the gray one.
        beta.setAsFavorite();
        playlist.addPlaylistItem(alpha);
        playlist.addPlaylistItem(beta);
        playlist.addPlaylistItem(new Stream("Bravo", "http://127.0.0.1:1/c.m3u8"));
        PlaylistModel.save(playlist);

        // Clicking a playlist row replaces the list with that playlist's streams.
        list(main, R.id.playlists).findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView streams = list(main, R.id.playlistDetails);
        assertEquals(3, streams.getAdapter().getItemCount());
        // Picasso decodes off the main thread, so this polls up to 500 times, sleeping 10 ms and
        // idling the looper, re-laying out the list until row 0 no longer shows the placeholder.
        for (int i = 0; i < 500 && imageRes(streams, 0) == R.drawable.photo; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            streams = list(main, R.id.playlistDetails);
        }
        // A drawable not built from a resource reports -1, which here means Picasso's bitmap
        // replaced the placeholder.
        assertEquals("Picasso shows the logo", -1, imageRes(streams, 0));
        // Beta has no image URL, so it keeps the placeholder.
        assertEquals(R.drawable.photo, imageRes(streams, 1));
        assertEquals("Beta", ((TextView) row(streams, 1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.heart, heart(streams, 1));
        assertEquals(R.drawable.heart_gray, heart(streams, 2));

        // The query "bRa" matches only Bravo regardless of case. Bravo is row 0 of the filtered
        // list but position 2 of the playlist. Row click, play button and overflow Play must each
        // start the player with position 2, the playlist index, not 0.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.streamSearch).getActionView()).setQuery("bRa", false);
        streams = list(main, R.id.playlistDetails);
        assertEquals(1, streams.getAdapter().getItemCount());
        row(streams, 0).performClick();
        assertEquals(2, playedPosition());
        row(streams, 0).findViewById(R.id.playButton).performClick();
        assertEquals(2, playedPosition());
        FavoritesJobsTest.streamMenu(streams, 0, R.id.action_play);
        assertEquals(2, playedPosition());

        // After going back and recreating the activity, the playlist row is rebuilt from the store
        // with its count intact.
        main.onBackPressed();
        controller.recreate();
        main = controller.get();
        assertRow(list(main, R.id.playlists), 0, "Mine", "3");
    }

    @Test
    public void j5SearchPlaylistsByNamePrefix() {
        // "My news" contains an n but does not start with one, and "Night" is saved with type 0,
        // so the prefix search for "n" is expected to return only News and nature.
        for (String name : new String[]{"News", "nature", "Sport", "My news"}) {
            PlaylistModel.save(new Playlist(name, 1));
        }
        PlaylistModel.save(new Playlist("Night", 0));
        // Counters read "0" because these playlists have no streams.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((android.support.v7.widget.SearchView) search.getActionView()).setQuery("n", false);
        RecyclerView playlists = list(main, R.id.playlists);
        assertEquals(2, playlists.getAdapter().getItemCount());
        assertRow(playlists, 0, "News", "0");
        assertRow(playlists, 1, "nature", "0");

        ((android.support.v7.widget.SearchView) search.getActionView()).setQuery("s", false);
        ((PlaylistFragment) screen(main)).onNameEditFinished(0, "Sports");
        // With "s" typed, Sport is row 0 of the filtered list; the rename by position 0 must hit
        // Sport. Collapsing clears the filter, and Sports appears at its insertion position, 2.
        search.collapseActionView();
        playlists = list(main, R.id.playlists);
        assertEquals(4, playlists.getAdapter().getItemCount());
        assertRow(playlists, 0, "News", "0");
        assertRow(playlists, 2, "Sports", "0");
    }

    @Test
    public void j6EditAndDeletePlaylist() {
        Playlist playlist = new Playlist("News", 1);
        playlist.setUrl("http://127.0.0.1:1/news.m3u");
        PlaylistModel.save(playlist);
        PlaylistModel.save(new Playlist("Sport", 1));

        // A long click starts action mode; the Edit entry is then found by its text and clicked.
        actionModeItem(0, "Edit");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        LinearLayout form = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) form.getChildAt(0)).setText("World");
        ((EditText) form.getChildAt(1)).setText("");
        // The name field takes "World" but the link is empty: the test expects an error message,
        // the old URL kept and the new name still shown in the row.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(messages().contains(main.getString(R.string.stream_url_cant_be_empty)));
        assertEquals("http://127.0.0.1:1/news.m3u", playlist.getUrl());
        assertRow(list(main, R.id.playlists), 0, "World", "0");

        // Delete removes row 0, leaving Sport as the only playlist.
        actionModeItem(0, "Delete");
        RecyclerView playlists = list(main, R.id.playlists);
        assertEquals(1, playlists.getAdapter().getItemCount());
        assertRow(playlists, 0, "Sport", "0");
    }

    @Test
    public void j7DatabasePlaylistAndAddedStream() {
        // On this screen the first FAB click opens a form and the second saves it; the new
        // playlist is stored with type 3.
        openDrawerEntry(main, R.id.nav_database_playlists);
        main.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) screen(main).getView().findViewById(R.id.et_name)).setText("Saved");
        main.findViewById(R.id.fab).performClick();
        RecyclerView playlists = list(main, R.id.playlists);
        assertRow(playlists, 0, "Saved", "0");
        assertEquals(3, Realm.getDefaultInstance().where(Playlist.class).findFirst().getType());

        // Inside the saved playlist the FAB works the same way for a stream: open the form, fill
        // in name and link, save.
        row(playlists, 0).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) screen(main).getView().findViewById(R.id.et_name)).setText("One");
        ((EditText) screen(main).getView().findViewById(R.id.et_link)).setText("http://127.0.0.1:1/one.m3u8");
        main.findViewById(R.id.fab).performClick();
        RecyclerView streams = list(main, R.id.playlistDetails);
        assertEquals(1, streams.getAdapter().getItemCount());
        assertEquals("One", ((TextView) row(streams, 0).findViewById(R.id.tv_title)).getText().toString());
        // The link is checked in the store too, not only on screen.
        assertEquals("http://127.0.0.1:1/one.m3u8",
                Realm.getDefaultInstance().where(Playlist.class).findFirst().getItems().get(0).getLink());
    }

    private void addRemote(String name, String url) {
        // The FAB opens the add dialog; idling afterwards lets the toast, dialog or service start
        // that the click posts take effect.
        main.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.playlistName)).setText(name);
        ((TextView) dialog.findViewById(R.id.playlistLink)).setText(url);
        dialog.findViewById(R.id.addPlaylistButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Local playlists › FAB › storage permission granted › picker › the entry at index › parser.
     */
    private void pickAndParse(int entry) throws InterruptedException {
        // The FAB asks for storage permission; granting it in the shadow application and then
        // delivering the result makes the activity start the picker for a result.
        main.findViewById(R.id.fab).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The picker is built from the very intent MainActivity sent. Its content view's first
        // child is the file list, and clicking an entry sets its result, which is handed back to
        // MainActivity.
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(files).performItemClick(entry);
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        runParser();
        // The grant is revoked again, so the next call goes through the same permission request.
        shadowOf(main.getApplication()).denyPermissions(request.requestedPermissions);
    }

    private void runParser() throws InterruptedException {
        // This fails if M3uParser does not broadcast its finish within TestSupport's ten-second
        // limit.
        TestSupport.runService(shadowOf(main).getNextStartedService(), M3uParser.class,
                M3uParser.M3U_PARSER_SERVICE_FINISHED_ACTION);
    }

    private void actionModeItem(int position, String title) {
        row(list(main, R.id.playlists), position).performLongClick();
        ShadowLooper.idleMainLooper();
        ArrayList<View> found = new ArrayList<>();
        // The action mode's items are found anywhere in the window by their visible text; the
        // first match is clicked.
        main.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    private int playedPosition() {
        // Consumes the next started activity; -1 means the position extra was missing.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        return play.getIntExtra(ExoPlayerActivity.STREAM_POSITION_EXTRA, -1);
    }

    /**
     * Messages of the dialogs shown so far.
     */
    private List<String> messages() {
        // Idling first lets pending dialogs appear. Every dialog shown since the test began is
        // scanned, so a message from an earlier step still counts; only dialogs that have an
        // android.R.id.message view contribute.
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null) texts.add(message.getText().toString());
        }
        return texts;
    }

    private static int imageRes(RecyclerView list, int position) {
        ImageView image = row(list, position).findViewById(R.id.playlistImageView);
        // Gives the resource id the drawable was built from, or -1 for a loaded bitmap.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static int heart(RecyclerView list, int position) {
        ImageView heart = row(list, position).findViewById(R.id.heartButton);
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    private static void assertRow(RecyclerView list, int position, String name, String count) {
        View row = row(list, position);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Checks both the name and the stream counter, which is shown as text.
        assertEquals(count, ((TextView) row.findViewById(R.id.tv_streams_counter)).getText().toString());
    }
}
