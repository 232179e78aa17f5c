/*
 * Declares paired get and set accessors for a guide source record: its id, name and URL, plus its
 * list of channels.
 */
package io.realm;

import com.oblaro.goiptv.data.EPGChannel;

public interface EpgItemRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * Channels come back as a RealmList of EPGChannel objects, so one source links to many channel
     * records.
     */
    public RealmList<EPGChannel> realmGet$channels();
    public void realmSet$channels(RealmList<EPGChannel> value);
}
