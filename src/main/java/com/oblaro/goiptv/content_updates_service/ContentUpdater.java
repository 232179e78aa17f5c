/*
 * Background service that refreshes every remote playlist and then every EPG source, one request
 * at a time, unless the model reports that the current date equals the last update date.
 * onStartCommand takes copies of both lists and starts the first parse; each parser's finish
 * broadcast moves one shared cursor forward and asks for the next item. When the playlists run
 * out, the cursor returns to zero for the EPG sources, and after the last source the update time
 * is saved and the service stops.
 */
package com.oblaro.goiptv.content_updates_service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.oblaro.goiptv.data.EpgItem;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.epg_screen.EpgParser;
import com.oblaro.goiptv.models.ContentUpdaterModel;
import com.oblaro.goiptv.models.EpgItemModel;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.utils.M3uParser;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ContentUpdater extends Service{

    /**
     * Opened in onCreate and closed in onDestroy; both lists are loaded through it.
     */
    private Realm realm;

    private List<Playlist> remotePlaylists;
    private List<EpgItem> epgItems;
    /**
     * Shared cursor that indexes remotePlaylists in the first phase and epgItems in the second.
     */
    private int position = 0;

    public static void start(Context context){
        Intent intent = new Intent(context, ContentUpdater.class);
        context.startService(intent);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // Each finish broadcast moves the cursor by one, so the chain depends on exactly one
            // broadcast for each parse it requested.
            switch (action){
                case M3uParser.M3U_PARSER_SERVICE_FINISHED_ACTION:
                    // With two playlists, the second finish makes this 2, which equals the size,
                    // so the cursor is reset to 0 and the first EPG source is parsed.
                    position++;
                    checkRemotePlaylistsForUpdates();
                    break;
                case EpgParser.EPG_READY_ACTION:
                    position++;
                    checkEpgItemsUpdates();
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        realm = Realm.getDefaultInstance();
        registerReceivers();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start during a run leaves that run to go on: a second chain would share its cursor.
        if (remotePlaylists != null) return START_STICKY;

        if (!ContentUpdaterModel.isCurrentDateEqualsToLasUpdateDate(this)){
            // Copies of the lists: each refresh replaces the item it reads, which a live list would
            // move under the cursor.
            remotePlaylists = new ArrayList<>(PlaylistModel.loadRemotePlaylists(realm));
            epgItems = new ArrayList<>(EpgItemModel.load(realm));
            checkRemotePlaylistsForUpdates();
        } else {
            // Already updated for the current date, so the service stops without parsing anything.
            stopSelf();
        }



        // After a kill, a sticky restart gives a new instance with null lists, which checks the
        // date again and starts over from the first playlist.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceivers();
        realm.close();
    }

    private void checkRemotePlaylistsForUpdates(){
        // With no remote playlists, the run goes straight to the EPG phase.
        if (position < remotePlaylists.size()){
            M3uParser.parseRemotePlaylist(getApplicationContext(), remotePlaylists.get(position).getUrl(), remotePlaylists.get(position).getName());
        } else {
            position = 0;
            checkEpgItemsUpdates();
        }
    }

    private void checkEpgItemsUpdates(){
        // With no EPG sources, the update time is saved and the service stops at once.
        if (position < epgItems.size()){
            EpgItem epgItem = epgItems.get(position);
            EpgParser.parse(this, epgItem.getUrl(), epgItem.getName());
        } else {
            // Saved only after the whole chain finishes, so a run stopped partway does not count
            // as that date's update.
            ContentUpdaterModel.saveLastUpdateTime(this);
            stopSelf();
        }
    }

    private void registerReceivers(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(M3uParser.M3U_PARSER_SERVICE_FINISHED_ACTION);
        filter.addAction(EpgParser.EPG_READY_ACTION);

        LocalBroadcastManager.getInstance(this).
                registerReceiver(receiver, filter);
    }

    private void unregisterReceivers(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
