/*
 * Exposes the stream row that last opened its context menu, and that row's position.
 */
package com.oblaro.goiptv.main_screen.playlist_details_fragment;

import com.oblaro.goiptv.data.Stream;

public interface StreamsAdapter {
    Stream getSelectedStream();

    int getSelectedStreamPosition();
}
