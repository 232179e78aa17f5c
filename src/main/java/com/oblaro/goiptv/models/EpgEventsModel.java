package com.oblaro.goiptv.models;

import com.oblaro.goiptv.data.EPGChannel;
import com.oblaro.goiptv.data.EPGEvent;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.epg_screen.EpgUtils;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.Sort;

import java.util.LinkedHashMap;
import java.util.List;

public class EpgEventsModel {
    /**
     * An empty list saves nothing. The first event's channel decides which old events are replaced.
     */
    public static void save(List<EPGEvent> epgEvents) {
        if (epgEvents.isEmpty()) return;
        Realm realm = Realm.getDefaultInstance();
        OrderedRealmCollection<EPGEvent> previousEvents
                = getEventByChannelName(realm, epgEvents.get(0).getChannel());

        realm.beginTransaction();
        // The old events are deleted in the same transaction that copies the new ones, so both
        // changes commit together. The results are live, so they are deleted before the copy.
        if (previousEvents != null) previousEvents.deleteAllFromRealm();

        realm.copyToRealm(epgEvents);

        realm.commitTransaction();
        realm.close();
    }

    public static OrderedRealmCollection<EPGEvent> getEventsByChannelIdAndByItemId(Realm realm,
                                                                          String channelId,
                                                                          String epgItemId) {
        // Exact match on both channel and epg item id, ordered by start time.
        return realm.where(EPGEvent.class).equalTo("channel", channelId)
                .equalTo("epgItemId", epgItemId).findAllSorted("start", Sort.ASCENDING);
    }

    public static OrderedRealmCollection<EPGEvent> getEventByChannelName(Realm realm,
                                                                         String channelName) {
        // Exact match on the channel, ordered by start time.
        return realm.where(EPGEvent.class).equalTo("channel", channelName)
                .findAllSorted("start", Sort.ASCENDING);
    }

    /**
     * Returns null when stream is null or no EPG channel name contains the stream's name.
     */
    public static LinkedHashMap<String, List<EPGEvent>> getEpgEventsForStream(Realm realm, Stream stream) {
        EPGChannel epgChannel;
        LinkedHashMap<String, List<EPGEvent>> sectionedMap = null;

        if (stream != null && (epgChannel = EpgChannelModel.getByName(realm, stream.getName()))
                != null) {
            sectionedMap = EpgUtils.getSectionedMap(
                    EpgEventsModel.getEventByChannelName(realm, epgChannel.getChannelID()));
        }

        return sectionedMap;
    }
}
