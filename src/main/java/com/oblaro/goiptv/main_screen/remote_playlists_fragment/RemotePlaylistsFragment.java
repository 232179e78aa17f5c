/*
 * Fills the shared playlist screen with remote playlists: loading and searching query playlists
 * stored with type 1 through PlaylistModel, and the add button starts the remote-playlist add
 * action.
 */
package com.oblaro.goiptv.main_screen.remote_playlists_fragment;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.PlaylistFragment;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.models.PlaylistModel;

import io.realm.OrderedRealmCollection;

/**
 * PlaylistFragment's subclass for remote playlists
 */

public class RemotePlaylistsFragment extends PlaylistFragment {
    @Override
    public String getScreenTitle() {
        return getString(R.string.link_playlists);
    }

    @Override
    public OrderedRealmCollection<Playlist> loadData() {
        return PlaylistModel.loadRemotePlaylists(getRealm());
    }

    @Override
    public OrderedRealmCollection<Playlist> matchData(String query) {
        // Only type 1 playlists whose name begins with the query are kept, with case ignored.
        return PlaylistModel.matchRemotePlaylistByName(getRealm(), query);
    }

    @Override
    public void fabClick() {
        playlistActions.addRemotePlaylist();
    }
}
