/*
 * Fills the PlaylistFragment hooks for playlists stored on the device. loadData returns the stored
 * playlists, and matchData passes a search query to PlaylistModel's by-name match; both read
 * through the fragment's Realm. fabClick opens the add-playlist screen.
 */
package com.oblaro.goiptv.main_screen.database_fragment;

import android.content.Context;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.PlaylistFragment;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.PlaylistModel;

import io.realm.OrderedRealmCollection;

/**
 * This fragment shows playlist saved locally in your device.
 */
public class DatabaseFragment extends PlaylistFragment {

    /**
     * Set in onAttach; the cast requires the host to be MainActivity.
     */
    private MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.database_playlist);
    }

    @Override
    public OrderedRealmCollection<Playlist> loadData() {
        return PlaylistModel.loadDatabasePlaylists(getRealm());
    }

    @Override
    public OrderedRealmCollection<Playlist> matchData(String query) {
        return PlaylistModel.matchDatabasePlaylistByName(getRealm(), query);
    }

    @Override
    public void fabClick() {
        // The add screen saves the new playlist and then calls openDatabaseFragment to return
        // here.
        mainActivity.openAddPlaylistFragment();
    }
}
