/*
 * Callback that receives a new remote playlist's name and URL.
 */
package com.oblaro.goiptv.main_screen;

public interface OnNewRemotePlaylistUrl {
    void newPlaylistUrl(String playlistName, String playlistUrl);
}
