package com.oblaro.goiptv.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * утилиты для работы с файловой системой
 */
public class FileSystemUtils {

    /**
     * получить путь до папки с файлами пользователя принадлежащими этому приложению
     *
     * @param context - для получения данных об этом приложении
     * @return - путь
     */
    public static String getApplicationPath(Context context) {
        // Создаем путь к папке с файлами нашего приложения
        String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                + context.getPackageName() + "/";
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    public static void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }
}
