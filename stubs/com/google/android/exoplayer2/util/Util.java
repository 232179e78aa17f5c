// Stand-in for ExoPlayer 2.7's com.google.android.exoplayer2.util.Util: inferContentType (by the
// file extension) and getUserAgent.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Locale;

/**
 * Helpers for building media sources.
 */
public final class Util {

    private Util() {
    }

    /**
     * Infers the type from the path of the uri, see inferContentType(String). A uri without a
     * path is TYPE_OTHER.
     */
    public static int inferContentType(Uri uri) {
        String path = uri.getPath();
        return path == null ? C.TYPE_OTHER : inferContentType(path);
    }

    /**
     * Infers the type from the extension, in any case: .mpd is DASH, .ism or .isml (also followed
     * by /Manifest) is SmoothStreaming, .m3u8 is HLS, anything else TYPE_OTHER.
     */
    public static int inferContentType(String fileName) {
        String name = fileName.toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) {
            return C.TYPE_DASH;
        } else if (name.endsWith(".ism") || name.endsWith(".isml")
                || name.endsWith(".ism/manifest") || name.endsWith(".isml/manifest")) {
            return C.TYPE_SS;
        } else if (name.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        }
        return C.TYPE_OTHER;
    }

    /**
     * Returns "applicationName/versionName (Linux;Android release) ExoPlayerLib/2.7.0"; the
     * version is "?" when the package is unknown.
     */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") ExoPlayerLib/2.7.0";
    }
}
