/*
 * Declares paired get and set accessors for a programme-guide event record, with text fields for
 * its identity, channel, titles, description and language.
 */
package io.realm;

public interface EPGEventRealmProxyInterface {
    public String realmGet$epgItemId();
    public void realmSet$epgItemId(String value);
    public String realmGet$channel();
    public void realmSet$channel(String value);
    /**
     * Start and end are long values; nothing here fixes their unit or requires start to come
     * before end.
     */
    public long realmGet$start();
    public void realmSet$start(long value);
    public long realmGet$end();
    public void realmSet$end(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subTitle();
    public void realmSet$subTitle(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
}
