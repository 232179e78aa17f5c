/*
 * Playback requests by playlist position, favorites position, or a single stream URL.
 */
package com.oblaro.goiptv.main_screen.playlist_details_fragment;

public interface StreamActionListener {
    void playStreamFromPlaylist(String playlistId, int streamPosition);

    void playStreamFromFavorites(int streamPosition);

    void playSingleStream(String streamUrl);
}
