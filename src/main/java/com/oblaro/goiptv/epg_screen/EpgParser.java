/*
 * Downloads a guide from a URL on the service's worker thread, parses it with EpgHandler and saves
 * the result. parse() is the entry point: it queues an intent carrying the URL and name. The
 * handler shows progress messages, downloads the stream, parses it into channels and events, saves
 * the item and then its events, and reports any failure as an error message. The progress dialog
 * is dismissed and EPG_READY_ACTION is broadcast on every path, including an empty URL and a
 * failure.
 */
package com.oblaro.goiptv.epg_screen;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.EPGChannel;
import com.oblaro.goiptv.data.EPGEvent;
import com.oblaro.goiptv.data.EpgItem;
import com.oblaro.goiptv.models.EpgEventsModel;
import com.oblaro.goiptv.models.EpgItemModel;
import com.oblaro.goiptv.utils.ActivityNotifications;
import com.oblaro.goiptv.utils.FileDownloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class EpgParser extends IntentService {
    private static final String TAG = "EpgParser";
    public static final String URL_EXTRA = "URL_EXTRA";
    public static final String NAME_EXTRA = "NAME_EXTRA";
    public static final String EPG_READY_ACTION = "EPG_READY_ACTION";

    /**
     * IntentService handles queued intents one at a time on its worker thread, so several calls
     * are processed in order.
     */
    public static void parse(Context context, String url, String name) {
        Intent intent = new Intent(context, EpgParser.class);
        intent.putExtra(URL_EXTRA, url);
        intent.putExtra(NAME_EXTRA, name);
        context.startService(intent);
    }

    public EpgParser() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(URL_EXTRA);
        String name = intent.getStringExtra(NAME_EXTRA);

        // With an empty URL nothing is downloaded; control goes straight to dismissing the
        // progress dialog and broadcasting.
        if (!TextUtils.isEmpty(url)) {
            try {
                ActivityNotifications.showCancelableInfoDialog(this, getString(R.string.downloading_epg));

                InputStream inputStream = FileDownloader.downloadAsInputStream(url);

                ActivityNotifications.showCancelableInfoDialog(this, getString(R.string.parsing_epg));
                EpgItem epgItem = new EpgItem();
                epgItem.setUrl(url);

                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = spf.newSAXParser();

                XMLReader xr = sp.getXMLReader();
                // the EPG document is downloaded, so external entities are not resolved
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                // The handler receives the item's id before parsing, so every event links to the
                // item saved below.
                EpgHandler handler = new EpgHandler(epgItem.getId());
                xr.setContentHandler(handler);

                // The finally block closes the stream even when parsing throws; the exception
                // still reaches the outer catch.
                try {
                    xr.parse(new InputSource(inputStream));
                } finally {
                    inputStream.close();
                }

                List<EPGChannel> channels = handler.getChannels();
                List<EPGEvent> events = handler.getEvents();

                epgItem.setChannels(channels);
                epgItem.setName(name);
                EpgItemModel.save(epgItem);
                EpgEventsModel.save(events);

                System.out.println();
            } catch (IOException | ParserConfigurationException | SAXException e) {
                ActivityNotifications.showErrorMessage(this, getString(R.string.epg_downloading_failed));
            }
        }

        // This runs on every path, so a receiver of the broadcast cannot tell success from failure
        // by the broadcast alone.
        ActivityNotifications.dismissProgressDialog(this);
        sendReadyNotification();
    }

    /**
     * A local broadcast reaches only receivers registered with LocalBroadcastManager in this
     * process.
     */
    private void sendReadyNotification() {
        Intent intent = new Intent(EPG_READY_ACTION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
