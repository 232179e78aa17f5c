package com.oblaro.goiptv;

/**
 * Callback for adding a channel to favorites, identified by an int.
 */
public interface AddToFavortitesInterface {
    void addToFavorites(int channel);
}
