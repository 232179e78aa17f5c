package com.oblaro.goiptv;

/**
 * Callback for a row's heart button, identified by the row's position.
 */
public interface AddToFavortitesInterface {
    void addToFavorites(int position);
}
