package com.oblaro.goiptv.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

/**
 * утилита для взаимодействия между различными активностями приложения
 * и показа различных уведомлений
 */
public class ActivityNotifications {

    /**
     * имя действия для уведомлений
     */
    public static final String SHOW_NOTIFICATION_ACTION = "SHOW_NOTIFICATION_ACTION";
    public static final String DISMISS_ACTION = "DISMISS_ACTION";
    public static final String SHOW_DIALOG_ACTION = "SHOW_DIALOG_ACTION";
    public static final String SHOW_CANCELABLE_INFO_DIALOG = "SHOW_CANCELABLE_INFO_DIALOG";
    public static final String MESSAGE_EXTRA = "MESSAGE_EXTRA";

    /**
     * показать диалоговое окно с прогрессом загрузки
     *
     * @param context - для уведомлений
     * @param message - сообщение для пользователя
     */
    public static void showProgressDialog(Context context, String message) {
        Intent intent = new Intent();
        intent.setAction(SHOW_NOTIFICATION_ACTION);
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra(MESSAGE_EXTRA, message);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * скрыть диалоговое окно с прогрессом загрузки
     *
     * @param context - для уведомлений
     */
    public static void dismissProgressDialog(Context context) {
        Intent intent = new Intent();
        intent.setAction(DISMISS_ACTION);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * показать диалоговое окно с информацией
     *
     * @param context - для уведомлений
     * @param message    - сообщение пользователю
     */
    public static void showInfoDialog(Context context, String message) {
        Intent intent = new Intent();
        intent.setAction(SHOW_DIALOG_ACTION);
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra(MESSAGE_EXTRA, message);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * показать диалоговое окно с информацией, которое можно закрыть
     *
     * @param context - для уведомлений
     * @param message   - сообщение пользователю
     */
    public static void showCancelableInfoDialog(Context context, String message) {
        Intent intent = new Intent();
        intent.setAction(SHOW_CANCELABLE_INFO_DIALOG);
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra(MESSAGE_EXTRA, message);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** скрыть диалог прогресса и показать сообщение об ошибке
     *
     * @param context - для уведомлений
     * @param message   - сообщение пользователю
     */
    public static void showErrorMessage(Context context,String message){
        dismissProgressDialog(context);
        showInfoDialog(context,message);
    }
}
