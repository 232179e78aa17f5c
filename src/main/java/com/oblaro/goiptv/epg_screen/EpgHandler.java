/*
 * Handles SAX callbacks for a guide document and collects EPGChannel and EPGEvent objects.
 * startElement creates the current channel or event and clears the text buffer, characters appends
 * text to the buffer, and endElement writes the buffered text into the current object and stores
 * it once it is complete. A channel is stored when its first display-name closes, so a channel
 * without one is never stored; an event is stored when its programme element closes. Every event
 * carries the item id given to the constructor, and the lists are read through the getters after
 * parsing ends.
 */
package com.oblaro.goiptv.epg_screen;

import android.util.Log;

import com.oblaro.goiptv.data.EPGChannel;
import com.oblaro.goiptv.data.EPGEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EpgHandler extends DefaultHandler {
    private static final String TAG = "EpgHandler";
    public static final String CHANNEL_ATTR = "channel";
    public static final String ID_ATTR = "id";
    public static final String START_ATTR = "start";
    public static final String STOP_ATTR = "stop";
    public static final String LANG_ATTR = "lang";
    public static final String CHANNEL_KEY = "channel";
    public static final String DISPLAY_NAME_KEY = "display-name";
    public static final String PROGRAMME_KEY = "programme";
    public static final String TITLE_KEY = "title";
    public static final String SUB_TITLE_KEY = "sub-title";
    public static final String DESCRIPTION_KEY = "desc";

    /**
     * Results grow during parsing; the getters return these same list objects, not copies.
     */
    private List<EPGChannel> channels;
    private List<EPGEvent> events;

    private String epgItemId;
    /**
     * Text of the element being closed, gathered from the characters() calls since the last
     * start tag (a parser may report one text in several pieces, e.g. around an entity).
     */
    private String tmp;

    /**
     * The object currently being filled, or null outside its element, after it has been stored, or
     * after a parse failure.
     */
    private EPGChannel epgChannel;
    private EPGEvent epgEvent;

    public EpgHandler(String epgItemId) {
        this.epgItemId = epgItemId;

        channels =  new ArrayList<>();
        events = new ArrayList<>();
    }

    public List<EPGChannel> getChannels() {
        return channels;
    }

    public List<EPGEvent> getEvents() {
        return events;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // Clearing the buffer at every start tag means it holds only the text gathered since the
        // most recent start tag.
        tmp = "";
        String language;


        switch (qName) {
            case CHANNEL_KEY:
                epgChannel = new EPGChannel();
                String channelID = attributes.getValue(ID_ATTR);
                epgChannel.setChannelID(channelID);
                break;
            case DISPLAY_NAME_KEY:
                language = attributes.getValue(LANG_ATTR);
                // A display-name outside an open channel is ignored.
                if (epgChannel != null)
                    epgChannel.setLanguage(language);
                break;
            case PROGRAMME_KEY:
                // An event with a bad or missing (null) timestamp is logged and dropped, with the
                // title and texts inside it.
                try {
                    epgEvent = new EPGEvent();
                    epgEvent.setEpgItemId(epgItemId);
                    String start = attributes.getValue(START_ATTR);
                    String stop = attributes.getValue(STOP_ATTR);
                    String channel = attributes.getValue(CHANNEL_ATTR);

                    // The start and stop strings must match parseTimestamp's pattern or the whole
                    // event is dropped below.
                    epgEvent.setStart(parseTimestamp(start));
                    epgEvent.setEnd(parseTimestamp(stop));
                    epgEvent.setChannel(channel);
                } catch (ParseException | NullPointerException e) {
                    Log.e(TAG, "startElement: unable to parse EPG event", e);
                    epgEvent = null;
                }
                break;
            case TITLE_KEY:
                language = attributes.getValue(LANG_ATTR);
                if (epgEvent != null)
                    epgEvent.setLanguage(language);
                break;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        tmp += new String(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);

        switch (qName) {
            case DISPLAY_NAME_KEY:
                // Clearing epgChannel stops a second display-name in the same channel from adding
                // it again; that later one changes neither the language nor the name.
                if (epgChannel != null) {
                    epgChannel.setName(tmp);
                    channels.add(epgChannel);
                    epgChannel = null;
                }
                // falls through: the event title is set for display-name as well
            case TITLE_KEY:
                if (epgEvent != null)
                    epgEvent.setTitle(tmp);
                break;
            case SUB_TITLE_KEY:
                if (epgEvent != null)
                    epgEvent.setSubTitle(tmp);
                break;
            case DESCRIPTION_KEY:
                if (epgEvent != null)
                    epgEvent.setDescription(tmp);
                break;
            // Only events that parsed without error reach the list, and only when their element
            // closes.
            case PROGRAMME_KEY:
                if (epgEvent != null)
                    events.add(epgEvent);
                break;
        }
    }

    /**
     * Parses 14 digits from year down to seconds, then a space and a zone offset such as +0100;
     * the offset is taken into account, so the result is epoch milliseconds. A new formatter is
     * created on every call.
     */
    public long parseTimestamp(String timestamp) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss Z");
        Date date = sdf.parse(timestamp);
        return date.getTime();
    }
}
