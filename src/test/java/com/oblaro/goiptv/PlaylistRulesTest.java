/*
 * Tests of the rules under adding and updating playlists: M3uParser on local files,
 * FileDownloader's file names, PlaylistModel's remote playlists and favourites, a ContentUpdater
 * start during a run, ConnectionUtils without a network, and MainActivity.newPlaylistUrl. A
 * LocalBroadcastManager receiver, registered per test, collects the message of each
 * SHOW_DIALOG_ACTION broadcast so refusals can be checked. parseFile writes a temporary file, asks
 * M3uParser to parse it, and runs the service that call started. Results are read back from the
 * default Realm.
 */
package com.oblaro.goiptv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;

import com.oblaro.goiptv.content_updates_service.ContentUpdater;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.models.StreamModel;
import com.oblaro.goiptv.utils.ActivityNotifications;
import com.oblaro.goiptv.utils.ConnectionUtils;
import com.oblaro.goiptv.utils.FileDownloader;
import com.oblaro.goiptv.utils.M3uParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules under adding playlists and the daily update: M3U parsing, the names of downloaded files,
 * replacing a remote playlist with its favourites, the duplicate-URL refusal, one update run at a
 * time, no connection.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistRulesTest {
    /**
     * Files created through the rule are removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the receiver below from each dialog broadcast's message extra.
     */
    private final List<String> messages = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            messages.add(intent.getStringExtra(ActivityNotifications.MESSAGE_EXTRA));
        }
    };
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.startClean();
        // Registered for each test and unregistered in tearDown, so one test's messages never
        // reach another's list.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter(ActivityNotifications.SHOW_DIALOG_ACTION));
    }

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        // Only the download test starts a server, hence the null check.
        if (server != null) server.stop(0);
    }

    @Test
    public void m3uLogoIsTheSixthQuotedPartAndNamesAreTrimmed() throws Exception {
        // Splitting the first #EXTINF line on quotes gives tvg-id, 1, tvg-name, One, tvg-logo and
        // then the logo URL as the sixth part. The second line has only three parts, so its logo
        // is not read. Names and links are trimmed, and the #EXTGRP line between info and link
        // does not stop the link from being read.
        parseFile("tv.m3u", "#EXTM3U\n"
                + "#EXTINF:-1 tvg-id=\"1\" tvg-name=\"One\" tvg-logo=\"http://127.0.0.1:1/one.png\",   One HD  \n"
                + "  http://127.0.0.1:1/one.m3u8  \n\n"
                + "#EXTINF:-1 tvg-logo=\"http://127.0.0.1:1/two.png\",Two\n#EXTGRP:News\n"
                + "http://127.0.0.1:1/two.m3u8\n\n");

        Playlist playlist = Realm.getDefaultInstance().where(Playlist.class).findFirst();
        // A local playlist is named after its file and stored with type 0.
        assertEquals("tv.m3u", playlist.getName());
        assertEquals(0, playlist.getType());
        Stream one = playlist.getItems().get(0);
        Stream two = playlist.getItems().get(1);
        assertEquals(2, playlist.getItems().size());
        assertEquals("One HD", one.getName());
        assertEquals("http://127.0.0.1:1/one.m3u8", one.getLink());
        assertEquals("http://127.0.0.1:1/one.png", one.getImageUrl());
        assertEquals("Two", two.getName());
        assertEquals("http://127.0.0.1:1/two.m3u8", two.getLink());
        // Three quoted parts leave no sixth part, so the image URL is empty despite the tvg-logo
        // attribute.
        assertEquals("", two.getImageUrl());
    }

    @Test
    public void m3uWithoutHeaderOrWithALinkWithoutInfoIsRefused() throws Exception {
        // One file lacks the #EXTM3U header; the other has a link with no #EXTINF before it.
        // Neither is saved, and the unknown-format message is broadcast.
        parseFile("bare.m3u", "#EXTINF:-1,One\nhttp://127.0.0.1:1/one.m3u8\n");
        parseFile("untagged.m3u", "#EXTM3U\nhttp://127.0.0.1:1/one.m3u8\n");

        assertNull(Realm.getDefaultInstance().where(Playlist.class).findFirst());
        assertTrue(messages.contains(context.getString(R.string.unknown_file_format)));
    }

    @Test
    public void downloadedFileKeepsTheUrlNameBeforeTheSalt() throws Exception {
        // Two paths are served: one with a file name in the URL and one without.
        server = TestSupport.serve("/lists/my.m3u", "#EXTM3U\n", "/get", "x");

        File named = FileDownloader.downloadAsTmpFile(TestSupport.url(server, "/lists/my.m3u"));
        // The saved name keeps "my" from the URL, then FileDownloader.SALT, and ends with ".m3u";
        // nameGenerator strips the salt part and gives back "my.m3u".
        assertTrue(named.getName(), named.getName().startsWith("my" + FileDownloader.SALT));
        assertTrue(named.getName().endsWith(".m3u"));
        assertEquals("#EXTM3U\n", new String(Files.readAllBytes(named.toPath()), StandardCharsets.UTF_8));
        assertEquals("my.m3u", FileDownloader.nameGenerator(named.getName()));

        File unnamed = FileDownloader.downloadAsTmpFile(TestSupport.url(server, "/get"));
        // With no file name in the URL the name is digits, the characters ==+==, more digits and
        // ".tmp".
        assertTrue(unnamed.getName(), unnamed.getName().matches("\\d+" + "==\\+==" + "\\d+\\.tmp"));

        // A name without the salt comes back unchanged; with the salt and no extension, only the
        // part before the salt is kept, "noext".
        assertEquals("plain.m3u", FileDownloader.nameGenerator("plain.m3u"));
        assertEquals("noext", FileDownloader.nameGenerator("noext" + FileDownloader.SALT + "123"));
    }

    @Test
    public void savingARemotePlaylistReplacesTheOneWithTheSameUrl() {
        // "Other" has a different URL and must survive the replacement below.
        Playlist other = remote("Other", "http://127.0.0.1:1/other.m3u", "http://127.0.0.1:1/x.m3u8");
        PlaylistModel.saveRemotePlaylist(other);
        Playlist old = remote("Old", "http://127.0.0.1:1/tv.m3u", "http://127.0.0.1:1/a.m3u8");
        old.addPlaylistItem(new Stream("B", "http://127.0.0.1:1/b.m3u8"));
        // Old's two streams, a and B, are both favourites before the replacement.
        for (Stream stream : old.getItems()) stream.setAsFavorite();
        PlaylistModel.saveRemotePlaylist(old);
        Playlist fresh = remote("New", "http://127.0.0.1:1/tv.m3u", "http://127.0.0.1:1/b.m3u8");
        // Saving a playlist with an already-known URL replaces the old one rather than adding a
        // third.
        PlaylistModel.saveRemotePlaylist(fresh);

        Realm realm = Realm.getDefaultInstance();
        List<Playlist> remotes = PlaylistModel.loadRemotePlaylists(realm);
        assertEquals(2, remotes.size());
        // Two remote playlists remain, "Other" still first, and the known URL now finds the new
        // playlist.
        assertEquals(other, remotes.get(0));
        assertEquals(fresh, PlaylistModel.checkIfPlaylistWithSuchUrlExists(realm, "http://127.0.0.1:1/tv.m3u"));
        assertEquals("http://127.0.0.1:1/b.m3u8", fresh.getItems().get(0).getLink());
        // Only the new playlist's stream, whose link matches old favourite B's, is a favourite;
        // old favourite a, absent from the new list, is no longer listed.
        assertEquals(Collections.singletonList(fresh.getItems().get(0)), StreamModel.getFavorites(realm));
    }

    @Test
    public void aStartDuringAnUpdateStartsNoSecondParse() {
        PlaylistModel.saveRemotePlaylist(remote("News", "http://127.0.0.1:1/news.m3u", "http://127.0.0.1:1/a.m3u8"));
        ServiceController<ContentUpdater> updater = Robolectric.buildService(ContentUpdater.class).create();
        // The first start (start id 1) begins an update and starts a parse service for the saved
        // remote URL.
        updater.startCommand(0, 1);
        assertEquals("http://127.0.0.1:1/news.m3u",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra(M3uParser.URL_EXTRA));
        // A second start while that update is still running starts no further parse service.
        updater.startCommand(0, 2);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        updater.destroy();
    }

    @Test
    public void noActiveNetworkGivesNoConnectionType() {
        // With no active network the connection type is -1.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(-1, ConnectionUtils.getConnectionType(context));
    }

    @Test
    public void aKnownUrlIsRefusedWhateverTheNameAndAKnownNameWithANewUrlIsParsed() {
        PlaylistModel.saveRemotePlaylist(remote("News", "http://127.0.0.1:1/news.m3u", "http://127.0.0.1:1/a.m3u8"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        while (shadowOf(main).getNextStartedService() != null) ;

        // The URL is already saved, so it is refused under another name and no parse starts.
        main.newPlaylistUrl("Other name", "http://127.0.0.1:1/news.m3u");
        assertNull(shadowOf(main).getNextStartedService());

        // A known name with a new URL is accepted and starts a remote parse for that URL.
        main.newPlaylistUrl("News", "http://127.0.0.1:1/news2.m3u");
        Intent parse = shadowOf(main).getNextStartedService();
        assertEquals(M3uParser.PARSE_REMOTE_PLAYLIST_ACTION, parse.getAction());
        assertEquals("http://127.0.0.1:1/news2.m3u", parse.getStringExtra(M3uParser.URL_EXTRA));
        // Takes the activity through pause, stop and destroy at the end of the test.
        controller.pause().stop().destroy();
    }

    private void parseFile(String name, String text) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // The parse runs in the service this call starts, so the next started service intent is
        // taken and run with M3uParser until its finished action.
        M3uParser.parseLocalPlaylist(context, file.getPath());
        TestSupport.runService(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(),
                M3uParser.class, M3uParser.M3U_PARSER_SERVICE_FINISHED_ACTION);
    }

    private static Playlist remote(String name, String url, String link) {
        // Remote playlists here get type 1, a URL and one stream named like the playlist.
        Playlist playlist = new Playlist(name, 1);
        playlist.setUrl(url);
        playlist.addPlaylistItem(new Stream(name, link));
        return playlist;
    }
}
