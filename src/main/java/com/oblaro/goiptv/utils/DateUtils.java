package com.oblaro.goiptv.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * конвертировать время в строковое предстваление
     * @param timestamp - время
     * @return - строка в формате
     */
    public static String convertTimeString(long timestamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(new Date(timestamp));
    }

    /**
     * конвертировать дату в строковое предстваление
     * @param timestamp - дата
     * @return - строка в формате
     */
    public static String convertDateString(long timestamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM, dd.MM.yyyy");
        return simpleDateFormat.format(new Date(timestamp));
    }
}
