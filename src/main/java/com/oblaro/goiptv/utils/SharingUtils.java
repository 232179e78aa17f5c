package com.oblaro.goiptv.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.data.Stream;

/**
 * Hands content to other apps: a mail to the developers and a stream's link.
 */
public class SharingUtils {

    /**
     * Opens the mail composer addressed to the app's contact address.
     */
    public static void sendEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", context.getString(R.string.contact_email), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(intent);
    }

    /**
     * Opens the share chooser with the stream's name and link as text.
     */
    public static void openShareDialog(Context context, Stream stream) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, stream.getName());
        intent.putExtra(Intent.EXTRA_TEXT, stream.getName() + "\n" + stream.getLink());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }
}
