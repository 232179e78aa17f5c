/*
 * Robolectric tests of MainActivity's favorites, both through StreamModel on the default Realm and
 * through the screens. Before each test, start() gives a fresh MainActivity. Each test seeds
 * favorites with StreamModel.markAsFavourite, opens the favorites or streams list, and then acts
 * on rows found through the list and row helpers. Long presses go through the contextual action
 * bar and the Edit dialog. The main looper is idled after each click so that posted work has run
 * before the assertions read the lists or Realm.
 */
package com.oblaro.goiptv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.dialogs.InfoDialog;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.StreamModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.oblaro.goiptv.FavoritesJobsTest.*;
import static com.oblaro.goiptv.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules favorites rest on: favorite flags and the live favorites query, the heart toggling
 * back, a removed favorite leaving the list at once, editing a favorite.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesRulesTest {
    /**
     * Rebuilt for every test by setUp, so no screen state carries between tests.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        main = start();
    }

    @Test
    public void favoriteFlagsAndLiveFavorites() {
        Realm realm = Realm.getDefaultInstance();
        // A live query result: the same collection is read again after later writes, and its size
        // goes 0, 2, then 1 without a new query.
        OrderedRealmCollection<Stream> favorites = StreamModel.getFavorites(realm);
        assertEquals(0, favorites.size());
        StreamModel.markAsFavourite(realm, stream("Two"));
        StreamModel.markAsFavourite(realm, stream("One"));
        assertEquals(2, favorites.size());
        // "Two" was marked first, yet "One" must come first, so the order asserted is not the
        // order of marking.
        assertEquals("One", favorites.get(0).getName());
        StreamModel.removeFromFavorites(realm, stream("One"));
        // The stream is fetched again by name, so the assertion reads the stored flag, not a copy
        // held by the test.
        assertFalse(stream("One").isFavorite());
        assertEquals(1, favorites.size());
        assertEquals("Two", favorites.get(0).getName());
    }

    @Test
    public void streamHeartTogglesBackAndTurnsGray() {
        RecyclerView streams = openStreams(main);
        // Row 1 is stream "Two": the first click marks it as a favorite, and the second click on
        // the same row turns it back.
        click(row(streams, 1), R.id.heartButton);
        // The list is looked up again by id after the first click, so the row read is the one
        // currently bound.
        click(row(list(main, R.id.playlistDetails), 1), R.id.heartButton);
        ImageButton heart = row(list(main, R.id.playlistDetails), 1).findViewById(R.id.heartButton);
        // Checks which drawable resource the heart was loaded from, so the gray heart, not only
        // the flag, is verified.
        assertEquals(R.drawable.heart_gray, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertFalse(stream("Two").isFavorite());
    }

    /** Long press on a favorite row › the action mode's item with this title. */
    void longPressAction(int position, String title) {
        // The long press starts the action mode; the first idle lets its menu items be laid out so
        // they can be found by text.
        row(list(main, R.id.favoritesList), position).performLongClick();
        ShadowLooper.idleMainLooper();
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window for a view showing the title; if none matches, get(0) throws
        // and the test fails there.
        main.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Lets the chosen action's work (delete, or opening the Edit dialog) run before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void longPressDeleteRemovesFavoriteFromListAtOnce() {
        Realm realm = Realm.getDefaultInstance();
        StreamModel.markAsFavourite(realm, stream("One"));
        StreamModel.markAsFavourite(realm, stream("Two"));
        open(main, R.id.nav_favorites, R.id.favoritesList);
        // Row 0 is "One", as the list below shows "Two" left at row 0.
        longPressAction(0, "Delete");
        RecyclerView favorites = list(main, R.id.favoritesList);
        // The adapter count drops to 1 without reopening the screen, so the removal reaches the
        // list at once.
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals("Two", title(row(favorites, 0)));
        assertFalse(stream("One").isFavorite());
    }

    /**
     * Depth-first, in child order, so the name field comes before the link field in the Edit
     * dialog's layout.
     */
    static List<EditText> editors(View view) {
        List<EditText> found = new ArrayList<>();
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(editors(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Long press › Edit: the dialog's name and link editors. */
    List<EditText> editors() {
        longPressAction(0, "Edit");
        // The latest dialog is the one the Edit action just opened.
        return editors(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Presses the positive button of the latest dialog, which must be an AlertDialog or the cast
     * throws, and then idles so the save runs.
     */
    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editRenamesAndRelinksAndEmptyValuesShowMessages() {
        StreamModel.markAsFavourite(Realm.getDefaultInstance(), stream("One"));
        open(main, R.id.nav_favorites, R.id.favoritesList);
        List<EditText> fields = editors();
        assertEquals("One", fields.get(0).getText().toString());
        // The link editor starts with the stored link, LINK followed by "One.m3u8".
        assertEquals(LINK + "One.m3u8", fields.get(1).getText().toString());
        fields.get(0).setText("First");
        fields.get(1).setText(LINK + "first.m3u8");
        ok();
        // Finding the stream by its new name shows the rename was stored, and the same record
        // carries the new link.
        Stream first = stream("First");
        assertEquals(LINK + "first.m3u8", first.getLink());
        assertEquals("First", title(row(list(main, R.id.favoritesList), 0)));

        // Row 0 is now "First"; this second edit tries empty values for both fields.
        fields = editors();
        fields.get(0).setText("");
        fields.get(1).setText("");
        ok();
        // Both empty fields are refused, so the name and link stay as the first edit left them.
        assertEquals("First", first.getName());
        assertEquals(LINK + "first.m3u8", first.getLink());
        List<String> messages = new ArrayList<>();
        // Reads the message of each InfoDialog fragment; one is expected per empty field, and
        // their order is not checked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InfoDialog) {
                messages.add(((TextView) ((InfoDialog) f).getDialog().findViewById(android.R.id.message)).getText().toString());
            }
        }
        assertEquals(2, messages.size());
        assertTrue(messages.contains(main.getString(R.string.stream_name_cant_be_empty)));
        assertTrue(messages.contains(main.getString(R.string.stream_url_cant_be_empty)));
    }
}
