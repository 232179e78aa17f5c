/*
 * Callbacks from a playlist row's action mode: edit dialog, mode closed, renamed item.
 */
package com.oblaro.goiptv.main_screen.local_playlists_frgament;

import com.oblaro.goiptv.data.Playlist;

public interface PlaylistActionModeListener {
    void showEditDialog(Playlist playlist);

    void onActionModeFinished();

    void onNameEditFinished(int position, String newName);
}
