/*
 * Follows one launch path. The splash activity is built and its next started intent is read;
 * MainActivity is built from that same intent. The test then checks the first screen, the action
 * bar title, the drawer menu, and that the ContentUpdater service was started.
 */
package com.oblaro.goiptv;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.oblaro.goiptv.content_updates_service.ContentUpdater;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.main_screen.remote_playlists_fragment.RemotePlaylistsFragment;
import com.oblaro.goiptv.splash_screen.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Launch: the splash screen starts MainActivity, which shows the remote playlists screen, the
 * drawer and starts ContentUpdater.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashStartsMainWithRemotePlaylistsDrawerAndUpdater() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Takes the intent the splash recorded when it started the next activity; the test checks
        // it targets MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's own intent, so MainActivity starts with whatever extras the
        // splash set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertTrue(screen instanceof RemotePlaylistsFragment);
        assertEquals(main.getString(R.string.link_playlists), main.getSupportActionBar().getTitle());
        RecyclerView list = screen.getView().findViewById(R.id.playlists);
        // Nothing is saved in this test, so the remote playlists list starts empty.
        assertEquals(0, list.getAdapter().getItemCount());

        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        int[] entries = {R.id.nav_local_playlists, R.id.nav_remote_playlist, R.id.nav_stream,
                R.id.nav_database_playlists, R.id.nav_favorites, R.id.nav_epg, R.id.nav_ftp_upload,
                R.id.nav_http_upload, R.id.nav_contact, R.id.termsButton};
        // Each drawer entry must exist in the menu; their order and visibility are not checked.
        for (int entry : entries) assertNotNull(drawer.findItem(entry));

        boolean updaterStarted = false;
        // Drains every service intent MainActivity started. Intents without a component are
        // skipped, and |= keeps the flag true once ContentUpdater is seen, whatever order the
        // services started in.
        for (Intent service; (service = shadowOf(main).getNextStartedService()) != null; ) {
            updaterStarted |= service.getComponent() != null
                    && ContentUpdater.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(updaterStarted);
    }
}
