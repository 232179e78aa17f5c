package com.oblaro.goiptv.utils;

import com.google.android.gms.ads.AdRequest;

public class AdsUtils {
    /**
     * идентификатор приложения для рекламы
     */
    public static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";

    /**
     * счетчик показа рекламы
     */
    private static long fullScreenAdsCounter = 0;

    /**
     * @return - количество показанной рекламы
     */
    public static long getFullScreenAdsCounter() {
        return fullScreenAdsCounter;
    }

    /**
     * счетчик показа рекламы увеличивается
     */
    public static void incrementAdsCounter() {
        ++fullScreenAdsCounter;
    }

    /**
     * нужно ли показывать полноэкранную рекламу
     *
     * @return
     */
    public static boolean showAds() {
        return fullScreenAdsCounter % 3 == 0;
    }

    /**
     * построить запрос для рекламы
     * @return
     */
    public static AdRequest buildRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        return request;
    }
}
