/*
 * Holds one guide programme as a Realm object. It has no primary key, so nothing stops the same
 * programme from being stored twice. The public accessors go through the realmGet$/realmSet$
 * pairs, which Realm overrides on managed objects so that values reach the database.
 */
package com.oblaro.goiptv.data;

import io.realm.EPGEventRealmProxyInterface;
import io.realm.RealmObject;

/**
 * A programme of an XMLTV guide on one channel, tagged with the id of its EpgItem.
 */
public class EPGEvent extends RealmObject implements EPGEventRealmProxyInterface {
    /**
     * Refers to the owning EpgItem by its id string rather than by a Realm link, so finding one
     * source's events takes a query on this field.
     */
    private String epgItemId;
    /**
     * A plain string, not a link to an EPGChannel object.
     */
    private String channel;
    /**
     * No check ties end to start; both values are stored as given.
     */
    private long start;
    private long end;
    private String title;
    private String subTitle;
    private String description;
    private String language;

    /**
     * Only channel, start and title have public getters; the other fields are read through their
     * realmGet$ methods.
     */
    public void setEpgItemId(String epgItemId) {
        realmSet$epgItemId(epgItemId);
    }

    public String getChannel() {
        return realmGet$channel();
    }

    public void setChannel(String channel) {
        realmSet$channel(channel);
    }

    public long getStart() {
        return realmGet$start();
    }

    public void setStart(long start) {
        realmSet$start(start);
    }

    public void setEnd(long end) {
        realmSet$end(end);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setSubTitle(String subTitle) {
        realmSet$subTitle(subTitle);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setLanguage(String language) {
        realmSet$language(language);
    }

    @Override
    public String realmGet$epgItemId() {
        return epgItemId;
    }

    @Override
    public void realmSet$epgItemId(String value) {
        epgItemId = value;
    }

    @Override
    public String realmGet$channel() {
        return channel;
    }

    @Override
    public void realmSet$channel(String value) {
        channel = value;
    }

    @Override
    public long realmGet$start() {
        return start;
    }

    @Override
    public void realmSet$start(long value) {
        start = value;
    }

    @Override
    public long realmGet$end() {
        return end;
    }

    @Override
    public void realmSet$end(long value) {
        end = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        title = value;
    }

    @Override
    public String realmGet$subTitle() {
        return subTitle;
    }

    @Override
    public void realmSet$subTitle(String value) {
        subTitle = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public void realmSet$language(String value) {
        language = value;
    }
}
