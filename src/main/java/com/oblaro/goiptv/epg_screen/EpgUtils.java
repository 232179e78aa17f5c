/*
 * Groups events into sections keyed by the date string of their start, keeping insertion order. It
 * expects events sorted by start: a date that comes back after a different date opens a fresh list
 * that replaces the earlier one.
 */
package com.oblaro.goiptv.epg_screen;

import com.oblaro.goiptv.data.EPGEvent;
import com.oblaro.goiptv.utils.DateUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class EpgUtils {
    public static LinkedHashMap<String, List<EPGEvent>> getSectionedMap(List<EPGEvent> allEvents) {
        LinkedHashMap<String, List<EPGEvent>> sectionedMap = new LinkedHashMap<>();

        String tmpDate = "";

        for (EPGEvent event : allEvents) {
            String date = DateUtils.convertDateString(event.getStart());
            // Example: starts of 10:00, 10:00 and 11:00 on one day give one section holding two
            // events, because the repeated 10:00 is skipped below.
            if (!tmpDate.equalsIgnoreCase(date)) {
                List<EPGEvent> eventList = new ArrayList<>();
                eventList.add(event);
                sectionedMap.put(date, eventList);
                tmpDate = date;
                continue;
            }

            // Only the last event added to the section is compared, so only consecutive duplicate
            // starts are dropped.
            if (sectionedMap.get(tmpDate).get(sectionedMap.get(tmpDate).size() - 1).getStart() != event.getStart()) {
                sectionedMap.get(tmpDate).add(event);
            }
        }
        return sectionedMap;
    }
}
