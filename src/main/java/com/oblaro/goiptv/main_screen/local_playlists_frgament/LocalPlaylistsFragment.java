/*
 * Plugs the local-playlist Realm queries into the shared PlaylistFragment screen. The base class's
 * Realm feeds both the full list and the name search, and the floating button hands off to the
 * host's add-local-playlist action.
 */
package com.oblaro.goiptv.main_screen.local_playlists_frgament;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.PlaylistFragment;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.models.PlaylistModel;

import io.realm.OrderedRealmCollection;

public class LocalPlaylistsFragment extends PlaylistFragment {

    @Override
    public String getScreenTitle() {
        return getString(R.string.local_playlists);
    }

    @Override
    public OrderedRealmCollection<Playlist> loadData() {
        return PlaylistModel.loadLocalPlaylists(getRealm());
    }

    @Override
    public OrderedRealmCollection<Playlist> matchData(String query) {
        return PlaylistModel.matchLocalPlaylistByName(getRealm(), query);
    }

    @Override
    public void fabClick() {
        playlistActions.addLocalPlaylist();
    }

}
