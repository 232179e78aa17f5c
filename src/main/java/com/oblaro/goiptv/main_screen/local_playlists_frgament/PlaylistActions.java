/*
 * Playlist navigation and creation requests, implemented by the hosting activity.
 */
package com.oblaro.goiptv.main_screen.local_playlists_frgament;

import com.oblaro.goiptv.data.Playlist;

public interface PlaylistActions {
    void openPlaylistDetails(Playlist playlist);

    void addLocalPlaylist();

    void addRemotePlaylist();
}
