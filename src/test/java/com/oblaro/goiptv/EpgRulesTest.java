/*
 * Checks the rules under the EPG screens in isolation: EpgHandler fed through the JDK's SAX
 * parser, EpgUtils.getSectionedMap, EpgEventsModel.save replacing a channel's events, the
 * time-shift dialog limits and ContentUpdaterModel's once-a-day check. The model and UI tests
 * start from TestSupport.startClean, and the two UI tests build MainActivity themselves and
 * destroy it at the end. Expected instants are built from MARCH_1_UTC plus multiples of HOUR, so
 * no date parsing is involved.
 */
package com.oblaro.goiptv;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import com.oblaro.goiptv.content_updates_service.ContentUpdater;
import com.oblaro.goiptv.data.EPGChannel;
import com.oblaro.goiptv.data.EPGEvent;
import com.oblaro.goiptv.data.EpgItem;
import com.oblaro.goiptv.epg_screen.EpgHandler;
import com.oblaro.goiptv.epg_screen.EpgUtils;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.ContentUpdaterModel;
import com.oblaro.goiptv.models.EpgEventsModel;
import com.oblaro.goiptv.models.EpgItemModel;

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

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import io.realm.Realm;

import org.xml.sax.InputSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the programme guide and the daily update rest on: XMLTV parsing, sections per date,
 * replacing a channel's events, the time-shift bounds and the daily date check.
 */
@RunWith(RobolectricTestRunner.class)
public class EpgRulesTest {
    /**
     * One hour in milliseconds, the unit the event start and end values use.
     */
    private static final long HOUR = 3600000L;
    private static final long MARCH_1_UTC = 1709251200000L; // 2024-03-01T00:00:00Z

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startClean();
    }

    private static EpgHandler parse(String xml) throws Exception {
        // The id given to the handler is stamped on every event it reads, as the second test
        // checks.
        EpgHandler handler = new EpgHandler("item-1");
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
        return handler;
    }

    /**
     * Builds a bare event with only channel, start and title, which is all the sectioning and
     * saving tests need.
     */
    private static EPGEvent event(String channel, long start, String title) {
        EPGEvent event = new EPGEvent();
        event.setChannel(channel);
        event.setStart(start);
        event.setTitle(title);
        return event;
    }

    @Test
    public void handlerKeepsChannelAtItsFirstDisplayName() throws Exception {
        // Two display names for one channel: the first, with its lang attribute, is the one kept.
        EpgHandler handler = parse("<tv><channel id=\"bbc1\"><display-name lang=\"en\">BBC One</display-name>"
                + "<display-name>BBC1</display-name></channel></tv>");

        assertEquals(1, handler.getChannels().size());
        assertEquals("bbc1", handler.getChannels().get(0).getChannelID());
        assertEquals("BBC One", handler.getChannels().get(0).getName());
    }

    @Test
    public void handlerReadsTitleDescriptionAndTimesWithTheirOffset() throws Exception {
        // Start 12:00 at +0200 is 10:00 UTC; stop 13:30 at -0100 is 14:30 UTC, so both offsets are
        // applied when reading the times.
        EpgHandler handler = parse("<tv><programme start=\"20240301120000 +0200\" stop=\"20240301133000 -0100\""
                + " channel=\"bbc1\"><title lang=\"en\">Tom &amp; Jerry</title><desc>Cat and mouse</desc>"
                + "</programme></tv>");

        EPGEvent event = handler.getEvents().get(0);
        assertEquals("bbc1", event.getChannel());
        assertEquals("item-1", event.realmGet$epgItemId());
        // The SAX parser has already turned the &amp; entity into a plain ampersand.
        assertEquals("Tom & Jerry", event.getTitle());
        assertEquals("Cat and mouse", event.realmGet$description());
        assertEquals(MARCH_1_UTC + 10 * HOUR, event.getStart());
        assertEquals(MARCH_1_UTC + 14 * HOUR + HOUR / 2, event.realmGet$end());
    }

    @Test
    public void sectionedMapKeepsDatesInOrderAndDropsAnEventAtThePreviousStart() {
        // Noon on two consecutive days, 24 hours apart.
        long day1 = MARCH_1_UTC + 12 * HOUR, day2 = day1 + 24 * HOUR;
        // The third event has the same start as the second, so it is dropped and the first of the
        // pair, "b", stays.
        Map<String, List<EPGEvent>> map = EpgUtils.getSectionedMap(Arrays.asList(event("c", day1, "a"),
                event("c", day1 + HOUR, "b"), event("c", day1 + HOUR, "b again"), event("c", day2, "d")));

        // Keys come back in date order, each ending in the dd.MM.yyyy date.
        List<String> dates = new ArrayList<>(map.keySet());
        assertEquals(2, dates.size());
        assertTrue(dates.get(0).endsWith("01.03.2024"));
        assertTrue(dates.get(1).endsWith("02.03.2024"));
        assertEquals(2, map.get(dates.get(0)).size());
        assertEquals("b", map.get(dates.get(0)).get(1).getTitle());
        assertEquals(1, map.get(dates.get(1)).size());
    }

    @Test
    public void savingEventsReplacesOnlyThatChannelsOldEvents() {
        // Saving an empty list must simply do nothing.
        EpgEventsModel.save(Collections.<EPGEvent>emptyList());
        // An event on a channel whose name contains "news", so replacement has to match the
        // channel exactly, not by substring.
        EpgEventsModel.save(Collections.singletonList(event("bbc.news", 0, "other")));
        EpgEventsModel.save(Arrays.asList(event("news", 1, "old 1"), event("news", 2, "old 2")));
        // Saving the new event for "news" removes both old ones, while the other channel keeps its
        // single event.
        EpgEventsModel.save(Collections.singletonList(event("news", 3, "new")));

        List<EPGEvent> events = EpgEventsModel.getEventByChannelName(Realm.getDefaultInstance(), "news");
        assertEquals(1, events.size());
        assertEquals("new", events.get(0).getTitle());
        assertEquals(1, EpgEventsModel.getEventByChannelName(Realm.getDefaultInstance(), "bbc.news").size());
    }

    @Test
    public void timeShiftStaysWithinTwelveHours() {
        EpgItem item = new EpgItem();
        EPGChannel channel = new EPGChannel();
        channel.setName("News");
        // A guide with one channel is saved so the channels screen has something to open.
        item.setChannels(Collections.singletonList(channel));
        EpgItemModel.save(item);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.openEpgChannelsFragment(item.getId());
        ShadowLooper.idleMainLooper();

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.clockButton, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView shift = dialog.findViewById(R.id.timeShiftTextView);
        // Fourteen presses of plus stop at the upper limit of 12.
        for (int i = 0; i < 14; i++) dialog.findViewById(R.id.plusButton).performClick();
        assertEquals("12", shift.getText().toString());
        // Twenty-six presses of minus: 24 bring 12 down to -12 and the last two show the lower
        // limit holds.
        for (int i = 0; i < 26; i++) dialog.findViewById(R.id.minusButton).performClick();
        assertEquals("-12", shift.getText().toString());
        // The shift is stored in the "timeShift" preferences under the "timeShift" key.
        assertEquals(-12, app.getSharedPreferences("timeShift", Context.MODE_PRIVATE).getInt("timeShift", 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void channelsOfAMissingGuideAreEmptyAndSearchable() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // An id with no saved guide gives an empty channels list, and searching it must still
        // work.
        main.openEpgChannelsFragment("no-such-id");
        ShadowLooper.idleMainLooper();

        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        ((SearchView) menu.findItem(R.id.searchEpg).getActionView()).setQuery("news", false);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv_epg_channels)).getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void updaterRunsOncePerDate() {
        // On a clean start no update date has been saved, so the check fails.
        assertFalse(ContentUpdaterModel.isCurrentDateEqualsToLasUpdateDate(app));
        // A past date stored under the updater's own preference keys still does not match today.
        app.getSharedPreferences(ContentUpdaterModel.LAST_UPDATE_TIME_PREF, Context.MODE_PRIVATE).edit()
                .putString(ContentUpdaterModel.LAST_UPDATE_TIME_EXTRA, "01.01.2000").commit();
        assertFalse(ContentUpdaterModel.isCurrentDateEqualsToLasUpdateDate(app));
        // Saving now stores today's date, after which the check passes.
        ContentUpdaterModel.saveLastUpdateTime(app);
        assertTrue(ContentUpdaterModel.isCurrentDateEqualsToLasUpdateDate(app));

        EpgItem item = new EpgItem();
        item.setUrl("http://127.0.0.1:1/guide.xml");
        EpgItemModel.save(item);
        // Built without an intent: with today's date saved and a guide on record, the updater must
        // stop itself without starting any service.
        ServiceController<ContentUpdater> updater = Robolectric.buildService(ContentUpdater.class).create();
        updater.startCommand(0, 1);
        assertTrue(shadowOf(updater.get()).isStoppedBySelf());
        assertNull(shadowOf(app).getNextStartedService());
        updater.destroy();
    }
}
