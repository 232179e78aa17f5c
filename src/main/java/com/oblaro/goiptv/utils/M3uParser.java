package com.oblaro.goiptv.utils;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.models.PlaylistModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * сервис парсинга локальных и удаленных плейлистов
 * является IntentService и обрабатывает задачи по очереди в фоновом потоке
 */
public class M3uParser extends IntentService {

    public static final String NAME = "NAME";

    /**
     * имя действий для парсинга
     */
    public static final String PARSE_LOCAL_PLAYLIST_ACTION = "PARSE_LOCAL_PLAYLIST_ACTION";
    public static final String PARSE_REMOTE_PLAYLIST_ACTION = "PARSE_REMOTE_PLAYLIST_ACTION";
    public static final String FILE_PATH_EXTRA = "FILE_PATH_EXTRA";
    public static final String URL_EXTRA = "URL_EXTRA";
    private static final String EXTENDED_INFO_TAG = "#EXTM3U";
    private static final String EXTINF_TAG = "#EXTINF:";
    private static final String TAG = "M3uParser";
    public static final String M3U_PARSER_SERVICE_FINISHED_ACTION = "M3U_PARSER_SERVICE_FINISHED_ACTION";

    /**
     * запустить сервис для работы с локальным плейлистом
     *
     * @param context  - локальная ссылка на выезвавший контекст
     * @param filePath - путь к локальному плейлисту
     */
    public static void parseLocalPlaylist(Context context, String filePath) {
        Intent intent = new Intent(context, M3uParser.class);
        intent.setAction(PARSE_LOCAL_PLAYLIST_ACTION);
        intent.putExtra(FILE_PATH_EXTRA, filePath);
        context.startService(intent);
    }

    /**
     * запустить сервис для работы с удаленным плейлистом
     *
     * @param context - локальная ссылка на выезвавший контекст
     * @param url     - ссылка на плейлист
     * @param name    - имя плейлиста
     */
    public static void parseRemotePlaylist(Context context, String url, String name) {
        Intent intent = new Intent(context, M3uParser.class);
        intent.setAction(PARSE_REMOTE_PLAYLIST_ACTION);
        intent.putExtra(URL_EXTRA, url);
        intent.putExtra(NAME, name);
        context.startService(intent);
    }

    public M3uParser() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        ActivityNotifications.showProgressDialog(this, getString(R.string.handling_data));
        switch (action) {
            case PARSE_LOCAL_PLAYLIST_ACTION: {
                String filePath = intent.getStringExtra(FILE_PATH_EXTRA);
                parseAndSaveLocalPlaylist(filePath);
            }
            break;
            case PARSE_REMOTE_PLAYLIST_ACTION: {
                String url = intent.getStringExtra(URL_EXTRA);
                String name = intent.getStringExtra(NAME);
                parseAndSaveRemotePlaylist(name, url);

            }
            break;
        }
        ActivityNotifications.dismissProgressDialog(this);
        sendFinishNotification();

    }

    /**
     * распарсить плейлист, сохранить его как локальный
     *
     * @param filePath - путь к файлу с плейлистом
     */
    private void parseAndSaveLocalPlaylist(String filePath) {
        Playlist playlist = parseM3uFile(new File(filePath));
        if (playlist != null) {
            playlist.setType(0);
            PlaylistModel.save(playlist);
        } else {
            ActivityNotifications.showErrorMessage(this, getString(R.string.unknown_file_format));
        }
    }

    /**
     * распарсить плейлист, сохранить его как удаленный
     *
     * @param name - имя плейлиста
     * @param url  - ссылка на плейлист
     */
    private void parseAndSaveRemotePlaylist(String name, String url) {
        Playlist playlist = getRemotePlaylist(name, url);
        if (playlist != null) {
            playlist.setType(1);
            PlaylistModel.saveRemotePlaylist(playlist);
        } else {
            ActivityNotifications.showErrorMessage(this, getString(R.string.unknown_file_format));
        }
    }

    /**
     * распарсить *.m3u файл
     *
     * @param file - файл в формате .m3u
     */
    private Playlist parseM3uFile(File file) {
        Playlist playlist = null;
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
            String currentLine;
            Stream playlistItem = null;
            while ((currentLine = bufferedReader.readLine()) != null) {
                if (currentLine.contains(EXTENDED_INFO_TAG)) {
                    playlist = new Playlist();
                    playlist.setName(FileDownloader.nameGenerator(file.getName()));
                } else if (currentLine.contains(EXTINF_TAG)) {
                    String name = currentLine.substring(currentLine.indexOf(",") + 1);
                    playlistItem = new Stream();
                    name = name.trim();
                    playlistItem.setName(name);
                    String[] path = currentLine.split("\"");
                    // ссылка на логотип - шестая часть строки, разделенной кавычками
                    if (path.length > 5) {
                        playlistItem.setImageUrl(path[5]);
                        System.out.println(path[5]);
                    }
                } else {
                    currentLine = currentLine.trim();
                    // пустые строки и другие директивы (#EXTGRP, #EXTVLCOPT, ...) пропускаются
                    if (currentLine.isEmpty() || currentLine.startsWith("#")) continue;
                    if (playlist != null && playlistItem != null) {
                        playlist.addPlaylistItem(playlistItem);
                        playlistItem.setLink(currentLine);
                        playlistItem = null;
                    } else {
                        ActivityNotifications.showErrorMessage(this, getString(R.string.unknown_file_format));
                        playlist = null;
                        break;
                    }
                }
            }
        } catch (IOException e) {
            ActivityNotifications.showErrorMessage(this, getString(R.string.file_corrupted));
        }
        return playlist;
    }

    /**
     * получить удаленный плейлист
     *
     * @param name - имя плейлиста
     * @param url  - ссылка на плейлист
     * @return - плейлист
     */
    private Playlist getRemotePlaylist(String name, String url) {
        Playlist playlist = null;
        try {
            playlist = parseM3uFile(FileDownloader.downloadAsTmpFile(url));
            if (playlist != null) {
                playlist.setUrl(url);
                playlist.setName(name);
            }
        } catch (IOException e) {
            Log.e(TAG, "getRemotePlaylist: ", e);
            ActivityNotifications.showErrorMessage(this, getString(R.string.unable_to_open_playlist));
        }
        return playlist;
    }

    /**
     * отправить сообщение что сервис завершен
     */
    private void sendFinishNotification() {
        Intent loadingFinished = new Intent(M3U_PARSER_SERVICE_FINISHED_ACTION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(loadingFinished);
    }
}
