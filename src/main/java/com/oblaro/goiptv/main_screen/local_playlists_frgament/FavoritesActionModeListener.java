/*
 * Callbacks through which a favorites list removes or edits a stream.
 */
package com.oblaro.goiptv.main_screen.local_playlists_frgament;

import com.oblaro.goiptv.data.Stream;

public interface FavoritesActionModeListener {
    void removeFromFavorites(Stream stream);

    void showEditDialog(Stream stream);
}
