package com.oblaro.goiptv.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * утилиты для сетевых подключений в этом приложении
 */
public class ConnectionUtils {

    /**
     * получить тип подключения
     *
     * @param context - для получения системных сервисов
     * @return - тип подключения или -1, если подключения нет
     */
    public static int getConnectionType(Context context) {
        ConnectivityManager connectivityManager;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null ? networkInfo.getType() : -1;
    }

}
