package com.oblaro.goiptv.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * класс для загрузки файлов из сети
 */
public class FileDownloader {

    /**
     * соль, перед которой идет часть строки, используемая для именования файла на выходе
     */
    public static final String SALT = "==+==";

    /**
     * загрузить файл как входной поток
     *
     * @param url - ссылка на данные
     * @return
     * @throws IOException - ошибка открытия файла
     */
    public static InputStream downloadAsInputStream(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.connect();
        return connection.getInputStream();
    }

    /**
     * загружает файл по ссылке и сохраняет во временный файл
     *
     * @param url - ссылка на файл
     * @return
     * @throws IOException - ошибка открытия файла
     */
    public static File downloadAsTmpFile(String url) throws IOException {
        String fileName = "";
        String ext = "";
        try {
            fileName = url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.'));
            ext = url.substring(url.lastIndexOf('.'));
        } catch (IndexOutOfBoundsException e) {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
            if (TextUtils.isEmpty(ext)) {
                ext = ".tmp";
            }
        }
        File tmpFile = File.createTempFile(fileName + SALT, ext);
        tmpFile.deleteOnExit();
        copyInputStreamToFile(downloadAsInputStream(url), tmpFile);
        return tmpFile;
    }

    /**
     * копировать входной поток в файл
     *
     * @param in  - входной поток
     * @param out - выходной файл
     * @throws IOException
     */
    private static void copyInputStreamToFile(InputStream in, File out) throws IOException {
        OutputStream outs = new FileOutputStream(out);
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) > 0) {
            outs.write(buffer, 0, len);
        }
        outs.close();
        in.close();
    }

    /**
     * генератор для имени файла на основе строки содержащей соль
     *
     * @param name - имя
     * @return
     */
    public static String nameGenerator(String name) {
        String fileName = name;
        String ext = "";
        int saltPositionInName = name.lastIndexOf(SALT);
        if (saltPositionInName != -1) {
            try {
                ext = name.substring(name.lastIndexOf("."));
            } catch (IndexOutOfBoundsException e) {

            }
            fileName = name.substring(0, saltPositionInName) + ext;
        }
        return fileName;
    }
}
