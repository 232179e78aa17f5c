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
     * @return
     */
    public static int getConnectionType(Context context) {
        ConnectivityManager connectivityManager;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo.getType();
    }

}
