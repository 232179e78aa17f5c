/*
 * Drives MainActivity under Robolectric through the EPG jobs, with XMLTV and M3U text served by a
 * local HttpServer built through TestSupport.serve. Started services are never run automatically:
 * started drains the shadow application's queue of started services and returns the wanted intent,
 * which the test then passes to TestSupport.runService with that parser's finish action. Every
 * activity is launched through launch so tearDown can take it down, and setUp pins the default
 * time zone to UTC so the expected clock and date strings do not depend on the host; tearDown
 * restores both.
 */
package com.oblaro.goiptv;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.oblaro.goiptv.content_updates_service.ContentUpdater;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.epg_screen.EpgParser;
import com.oblaro.goiptv.epg_screen.epg_chanels_fragment.EpgChannelsFragment;
import com.oblaro.goiptv.epg_screen.epg_events_fragment.EpgEventsFragment;
import com.oblaro.goiptv.epg_screen.epg_items_fragment.EpgItemsFragment;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.ContentUpdaterModel;
import com.oblaro.goiptv.models.EpgItemModel;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.models.StreamModel;
import com.oblaro.goiptv.utils.M3uParser;
import com.oblaro.goiptv.utils.TimeUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import io.realm.Realm;

import static com.oblaro.goiptv.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding an EPG source, browsing it, the daily update and the example EPG, each from its
 * start in the app, on XMLTV and M3U text served from 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class EpgJobsTest {
    /**
     * Two channels but all three programmes on news.tv, listed out of start order: a late one and
     * a morning one on the first day and one on the next day; sport.tv has none, yet still counts
     * in the "2 channels" subtitle.
     */
    static final String GUIDE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n"
            + "<channel id=\"news.tv\"><display-name lang=\"en\">News One</display-name></channel>\n"
            + "<channel id=\"sport.tv\"><display-name>Sport Two</display-name></channel>\n"
            + "<programme start=\"20240301230000 +0000\" stop=\"20240301235900 +0000\" channel=\"news.tv\">"
            + "<title>Late News</title></programme>\n"
            + "<programme start=\"20240301100000 +0000\" stop=\"20240301110000 +0000\" channel=\"news.tv\">"
            + "<title lang=\"en\">Morning News</title><desc>Headlines</desc></programme>\n"
            + "<programme start=\"20240302080000 +0000\" stop=\"20240302090000 +0000\" channel=\"news.tv\">"
            + "<title>Breakfast</title></programme>\n</tv>\n";
    /**
     * Smallest guide that gives one channel with one programme, with no XML declaration.
     */
    static final String ONE_CHANNEL = "<tv><channel id=\"a\"><display-name>A</display-name></channel>"
            + "<programme start=\"20240301100000 +0000\" stop=\"20240301110000 +0000\" channel=\"a\">"
            + "<title>T</title></programme></tv>";

    /**
     * The Robolectric application, whose shadow records every service the app starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every controller made by launch so tearDown can destroy each activity, including the
     * second one in the example-guide test.
     */
    private final List<ActivityController<MainActivity>> activities = new ArrayList<>();
    /**
     * Stays null in tests that serve nothing, which is why tearDown checks it.
     */
    private HttpServer server;
    /**
     * The default zone before setUp replaced it, put back in tearDown.
     */
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        TestSupport.startClean();
        zone = TimeZone.getDefault();
        // With UTC the programme times in GUIDE render as their stored hours plus only the user's
        // time shift, e.g. 10:00 +0000 shows as 12:00 under a shift of 2.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        // Walks each launched activity back through pause, stop and destroy, the reverse of what
        // setup ran.
        for (ActivityController<MainActivity> c : activities) c.pause().stop().destroy();
        TimeZone.setDefault(zone);
    }

    private MainActivity launch() {
        // setup() takes the activity through create, start and resume, so its views and drawer are
        // ready on return.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activities.add(controller);
        return controller.get();
    }

    /** Drains the services the app started and returns the first one of the given class. */
    private Intent started(Class<?> service) {
        // The loop empties the whole queue, not just up to the first match, so later calls see
        // only services started after this one.
        Intent found = null;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            // Intents without a component are skipped instead of failing on getClassName.
            if (found == null && i.getComponent() != null
                    && service.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    private static String text(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // An id of 0 means the row itself is the TextView, as with the date section headers on the
        // events screen.
        return ((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString();
    }

    private MainActivity openEpg() {
        // launch may already have queued an EpgParser run for the example guide; the started call
        // below discards it so each test sees only the parse it triggers.
        MainActivity main = launch();
        openDrawerEntry(main, R.id.nav_epg);
        started(EpgParser.class);
        return main;
    }

    /** Fills the FAB's dialog and presses its button; returns the dialog. */
    private Dialog addEpg(MainActivity main, String name, String url) {
        // The FAB opens the add dialog; its fields are filled before the add button is pressed.
        main.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.playlistName)).setText(name);
        ((TextView) dialog.findViewById(R.id.playlistLink)).setText(url);
        dialog.findViewById(R.id.addPlaylistButton).performClick();
        // Lets posted main-thread work, such as the validation toast, run before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void j12AddedGuideShowsItsRowWithOneChannel() throws Exception {
        server = TestSupport.serve("/one.xml", ONE_CHANNEL);
        MainActivity main = openEpg();
        assertTrue(screen(main) instanceof EpgItemsFragment);

        // An empty name with a valid link must stop at the "fill in all fields" toast and queue no
        // parse.
        Dialog dialog = addEpg(main, "", TestSupport.url(server, "/one.xml"));
        assertEquals("Please fill in all fields!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(EpgParser.class));

        ((TextView) dialog.findViewById(R.id.playlistName)).setText("My guide");
        // Same dialog, now with a name: this press shows the progress dialog and queues the parse.
        dialog.findViewById(R.id.addPlaylistButton).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Runs the queued parse; the progress dialog is expected to close once the
        // EPG_READY_ACTION finish is handled.
        TestSupport.runService(started(EpgParser.class), EpgParser.class, EpgParser.EPG_READY_ACTION);

        assertFalse(progress.isShowing());
        RecyclerView items = list(main, R.id.rv_epg_items);
        assertEquals(1, items.getAdapter().getItemCount());
        // One channel gives the singular form of the subtitle.
        assertEquals("1 channel", text(items, 0, R.id.epg_subtotalbtotal));
    }

    @Test
    public void j12FailedDownloadShowsMessageAndDismissesProgress() throws Exception {
        // Only /other is served, so the request for /missing.xml gets HttpServer's 404 and the
        // download fails.
        server = TestSupport.serve("/other", "x");
        MainActivity main = openEpg();
        addEpg(main, "Broken", TestSupport.url(server, "/missing.xml"));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();

        // The parse is run even though it fails, because the failure path also has to close the
        // progress dialog and report.
        TestSupport.runService(started(EpgParser.class), EpgParser.class, EpgParser.EPG_READY_ACTION);

        assertFalse(progress.isShowing());
        DialogFragment message = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        // The message dialog carries its text in the "MESSAGE" argument; the failed download must
        // also leave no guide row.
        assertEquals(main.getString(R.string.epg_downloading_failed), message.getArguments().getString("MESSAGE"));
        assertEquals(0, list(main, R.id.rv_epg_items).getAdapter().getItemCount());
    }

    @Test
    public void j13BrowseChannelsShiftAndEventsPerDate() throws Exception {
        server = TestSupport.serve("/guide.xml", GUIDE);
        MainActivity main = openEpg();
        addEpg(main, "Guide", TestSupport.url(server, "/guide.xml"));
        TestSupport.runService(started(EpgParser.class), EpgParser.class, EpgParser.EPG_READY_ACTION);
        RecyclerView items = list(main, R.id.rv_epg_items);
        assertEquals("2 channels", text(items, 0, R.id.epg_subtotalbtotal));

        // Clicking the guide row opens its channels, titled with the name given in the add dialog.
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen(main) instanceof EpgChannelsFragment);
        assertEquals("Guide", main.getSupportActionBar().getTitle());
        assertEquals(2, list(main, R.id.rv_epg_channels).getAdapter().getItemCount());

        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        ((SearchView) menu.findItem(R.id.searchEpg).getActionView()).setQuery("nEWs", false);
        RecyclerView channels = list(main, R.id.rv_epg_channels);
        assertEquals(1, channels.getAdapter().getItemCount());
        assertEquals("News One", text(channels, 0, R.id.tv_name));

        // The clock button opens the time-shift dialog; two presses of plus give a shift of 2
        // hours.
        menu.performIdentifierAction(R.id.clockButton, 0);
        Dialog shift = ShadowDialog.getLatestDialog();
        shift.findViewById(R.id.plusButton).performClick();
        shift.findViewById(R.id.plusButton).performClick();
        assertEquals("2", ((TextView) shift.findViewById(R.id.timeShiftTextView)).getText().toString());
        // The shift outlives its dialog: the events screen opened next shows it in the toolbar
        // indicator.
        shift.dismiss();

        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen(main) instanceof EpgEventsFragment);
        assertEquals("News One", main.getSupportActionBar().getTitle());
        assertEquals("2", menu.findItem(R.id.timeShiftIndicator).getTitle().toString());
        RecyclerView events = list(main, R.id.rv_epg_events);
        // Five rows: two date headers plus three programmes, the first day's ordered by start time
        // even though GUIDE lists them the other way round.
        assertEquals(5, events.getAdapter().getItemCount());
        assertEquals("March, 01.03.2024", text(events, 0, 0));
        // Start times follow the shift of +2 h; the sections stay by the stored dates.
        assertEquals("12:00", text(events, 1, R.id.tv_time));
        assertEquals("Morning News", text(events, 1, R.id.tv_description));
        // Late News starts 23:00, plus 2 hours gives 01:00, yet it stays under the first day's
        // header because sections use the stored date.
        assertEquals("01:00", text(events, 2, R.id.tv_time));
        assertEquals("March, 02.03.2024", text(events, 3, 0));
        // Breakfast at 08:00 plus 2 hours shows as 10:00 under the second day's header.
        assertEquals("10:00", text(events, 4, R.id.tv_time));
    }

    @Test
    public void j14DailyUpdateRereadsPlaylistsThenGuidesAndKeepsFavorite() throws Exception {
        // One-stream playlist; its link points at port 1, where nothing listens, since only the
        // text is compared.
        String m3u = "#EXTM3U\n#EXTINF:-1,Alpha\nhttp://127.0.0.1:1/alpha.ts\n";
        // serve takes path and content pairs; /b.m3u is the same playlist with alpha replaced by
        // beta.
        server = TestSupport.serve("/a.m3u", m3u, "/b.m3u", m3u.replace("alpha", "beta"), "/guide.xml", GUIDE);
        // Seeds two remote playlists and then one guide by running each parser service as the app
        // would, before the updater is started.
        for (String p : new String[]{"/a.m3u", "/b.m3u"}) {
            M3uParser.parseRemotePlaylist(app, TestSupport.url(server, p), p);
            TestSupport.runService(started(M3uParser.class), M3uParser.class,
                    M3uParser.M3U_PARSER_SERVICE_FINISHED_ACTION);
        }
        EpgParser.parse(app, TestSupport.url(server, "/guide.xml"), "Guide");
        TestSupport.runService(started(EpgParser.class), EpgParser.class, EpgParser.EPG_READY_ACTION);
        Realm realm = Realm.getDefaultInstance();
        // The first stream becomes a favourite so the test can check it survives the playlists
        // being re-read.
        StreamModel.markAsFavourite(realm, realm.where(Stream.class).findFirst());
        // The guide's current id, later compared to show the update replaced it with a newly saved
        // item.
        String oldGuide = EpgItemModel.load(realm).get(0).getId();

        // Launching with no update saved for today queues ContentUpdater, whose intent the service
        // below is built from.
        launch();
        ServiceController<ContentUpdater> updater =
                Robolectric.buildService(ContentUpdater.class, started(ContentUpdater.class)).create();
        // Flags 0 and start id 1; the updater is expected to queue the playlist parses one after
        // another and only then the guide.
        updater.startCommand(0, 1);
        for (String p : new String[]{"/a.m3u", "/b.m3u"}) {
            Intent parse = started(M3uParser.class);
            // Playlists are re-read in the order they were saved, each from its own URL.
            assertEquals(TestSupport.url(server, p), parse.getStringExtra(M3uParser.URL_EXTRA));
            TestSupport.runService(parse, M3uParser.class, M3uParser.M3U_PARSER_SERVICE_FINISHED_ACTION);
        }
        Intent epg = started(EpgParser.class);
        assertEquals(TestSupport.url(server, "/guide.xml"), epg.getStringExtra(EpgParser.URL_EXTRA));
        // While the guide parse is still pending the updater must keep running.
        assertFalse(shadowOf(updater.get()).isStoppedBySelf());
        TestSupport.runService(epg, EpgParser.class, EpgParser.EPG_READY_ACTION);

        // Only after the guide's finish action does the updater stop itself and record today's
        // date.
        assertTrue(shadowOf(updater.get()).isStoppedBySelf());
        assertEquals(TimeUtils.getCurrentDateString(), ContentUpdaterModel.getLastUpdateTime(app));
        assertEquals(2, PlaylistModel.loadRemotePlaylists(realm).size());
        assertEquals(1, EpgItemModel.load(realm).size());
        // A single guide remains, under a new id, and the favourite still points at the alpha
        // stream.
        assertNotEquals(oldGuide, EpgItemModel.load(realm).get(0).getId());
        assertEquals("http://127.0.0.1:1/alpha.ts", StreamModel.getFavorites(realm).get(0).getLink());
        updater.destroy();
    }

    @Test
    public void exampleGuideQueuedOnceOnFirstConnectedLaunch() {
        // The first launch with a network queues the example guide's parse with the name "EPG
        // example".
        launch();
        Intent example = started(EpgParser.class);
        assertEquals("http://epg-host.example:8000/epg/xmltv.xml", example.getStringExtra(EpgParser.URL_EXTRA));
        assertEquals("EPG example", example.getStringExtra(EpgParser.NAME_EXTRA));

        // A second launch in the same test must queue nothing, so the example is added only once.
        launch();
        assertEquals(null, started(EpgParser.class));
    }

    @Test
    public void exampleGuideNotQueuedWithoutConnection() {
        // Clearing the active network makes the launch skip queuing the example guide.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertEquals(null, started(EpgParser.class));
    }
}
