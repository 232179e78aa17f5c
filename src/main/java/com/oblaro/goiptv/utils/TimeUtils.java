package com.oblaro.goiptv.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * Метод получения текущей даты в строковом представлении сообразно формату
     * "dd.MM.yyyy"
     *
     * @return - дата в виде строки сообразно формату "dd.MM.yyyy"
     */
    public static String getCurrentDateString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }
}
