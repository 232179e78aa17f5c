/*
 * Serves a single NanoHTTPD page for uploading playlists. Requests without a file get an HTML
 * upload form. A POST copies the uploaded file into a new temporary .m3u file and hands its path
 * to the subclass through newFileUploaded.
 */
package com.oblaro.goiptv.http_screen;

import android.util.Log;

import com.oblaro.goiptv.utils.FileDownloader;
import com.oblaro.goiptv.utils.FileSystemUtils;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpServer extends NanoHTTPD {

    private static final String TAG = "HttpServer";

    public HttpServer(int port) {
        super(port);
    }

    @Override
    public Response serve(IHTTPSession session) {
        // getParms returns the session's parameter map, which parseBody later fills with the
        // client's filename under "file".
        Map<String, String> files = session.getParms();
        String content = "<html><body><h1>GO IPTV playlist upload</h1>\n";
        if (files.get("file") == null) {
            content += "<form action='?' method='post' enctype='multipart/form-data'>\n";
            content += "<p><input type='file' name='file'></p>\n";
            content += "<p><input type='submit' value='Send'></p>";
            content += "</form>\n";
        }
        if (session.getMethod() == Method.POST) {
            Map<String, String> bodyParams = new HashMap<>();
            try {
                // parseBody saves the upload to a NanoHTTPD temp file and puts that file's path
                // into bodyParams under the form field name "file".
                session.parseBody(bodyParams);
                // keep only the client's base name so the temp file stays in the temp directory
                String fileName = new File(files.get("file")).getName();
                int extensionStart = fileName.lastIndexOf(".");
                // Only a dot after the first character counts as an extension: "list.m3u" gives
                // "list", while ".m3u" stays whole.
                String baseName = extensionStart > 0 ? fileName.substring(0, extensionStart) : fileName;
                File newFile = File.createTempFile(baseName + FileDownloader.SALT, ".m3u");
                FileSystemUtils.copy(new File(bodyParams.get("file")), newFile);
                newFileUploaded(newFile.getAbsolutePath());
                System.out.println();
            } catch (IOException | ResponseException ex) {
                Log.e(TAG, "serve:", ex);
                // Failures answer with HTTP 500 and the exception message instead of the page.
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, ex.getMessage());
            }
        }
        return newFixedLengthResponse(content + "</body></html>\n");
    }

    public abstract void newFileUploaded(String path);
}
