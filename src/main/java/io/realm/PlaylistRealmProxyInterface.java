/*
 * Declares paired get and set accessors for a playlist record: its id, name and URL, its list of
 * streams, and a numeric type.
 */
package io.realm;

import com.oblaro.goiptv.data.Stream;

public interface PlaylistRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public RealmList<Stream> realmGet$items();
    public void realmSet$items(RealmList<Stream> value);
    /**
     * Type is a plain int, and no allowed range or meaning is set here.
     */
    public int realmGet$type();
    public void realmSet$type(int value);
}
