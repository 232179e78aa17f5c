/*
 * Declares paired get and set accessors for a channel record, so that each of its fields is read
 * and written only as a String.
 */
package io.realm;

public interface EPGChannelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$channelID();
    public void realmSet$channelID(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$imageURL();
    public void realmSet$imageURL(String value);
}
