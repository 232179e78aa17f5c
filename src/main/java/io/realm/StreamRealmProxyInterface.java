/*
 * Declares paired get and set accessors for a stream record: its text fields and a favourite flag.
 */
package io.realm;

public interface StreamRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    /**
     * Favourite is a primitive boolean, so it can never be null, unlike the String fields.
     */
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
}
