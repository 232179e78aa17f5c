/*
 * Checks the FTP and HTTP upload screens end to end: the switch starts a real server on a fixed
 * port (2221 for FTP, 8080 for HTTP), a client uploads M3U text, and the upload makes the app
 * start M3uParser. parseStartedPlaylist waits for that start, runs the parser and reads back the
 * local playlists. Turning the switch off must clear the status texts and, for HTTP, free the
 * port. The static helpers are package-visible so other tests can reuse them.
 */
package com.oblaro.goiptv;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.models.PlaylistModel;
import com.oblaro.goiptv.utils.InfoUtils;
import com.oblaro.goiptv.utils.M3uParser;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.realm.Realm;

import static com.oblaro.goiptv.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * FTP upload and HTTP upload, each from its drawer entry: the switch starts the real
 * server, an uploaded .m3u becomes a local playlist, the switch stops it again.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadJobsTest {

    /**
     * Two entries, so an uploaded playlist is expected to hold two streams.
     */
    static final String M3U = "#EXTM3U\n#EXTINF:-1,One\nhttp://127.0.0.1/one.m3u8\n"
            + "#EXTINF:-1,Two\nhttp://127.0.0.1/two.m3u8\n";

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startClean();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Drains the services started at launch, so polling later finds only the parser an upload
        // triggers.
        while (shadowOf(main).getNextStartedService() != null) {
            // drop the services the launch started
        }
    }

    @After
    public void tearDown() {
        // the fragments stop their servers when the screen goes away
        controller.pause().stop().destroy();
    }

    /** Turns the screen's switch on or off. */
    static void turn(MainActivity main, boolean on) {
        ((CompoundButton) main.findViewById(R.id.switch_server_state)).setChecked(on);
        // Lets the switch listener's posted work, such as starting or stopping the server, run
        // before the status texts are read.
        ShadowLooper.idleMainLooper();
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Waits for the app to start M3uParser, runs it and returns the local playlists. */
    static List<Playlist> parseStartedPlaylist(MainActivity main) throws Exception {
        Intent parse = null;
        // The server receives the upload on its own thread, so the start request is polled for up
        // to 1000 × 10 ms.
        for (int i = 0; i < 1000 && parse == null; i++) {
            Thread.sleep(10);
            parse = shadowOf(main).getNextStartedService();
        }
        assertTrue("M3uParser was not started", parse != null);
        assertEquals(M3uParser.class.getName(), parse.getComponent().getClassName());
        TestSupport.runService(parse, M3uParser.class, M3uParser.M3U_PARSER_SERVICE_FINISHED_ACTION);
        // Only playlists saved as local are returned, which is where uploads are expected to land.
        return PlaylistModel.loadLocalPlaylists(Realm.getDefaultInstance());
    }

    /** Posts the text as a multipart file field named "file" with the given client file name. */
    static String postFile(String fileName, String body) throws Exception {
        // A boundary built from nanoTime will not occur in the small text bodies sent here.
        String boundary = "----upload" + System.nanoTime();
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080/").openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            // One part followed by the closing boundary with its trailing "--"; every line ends
            // with CRLF as multipart requires.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                    + fileName + "\"\r\nContent-Type: audio/x-mpegurl\r\n\r\n" + body + "\r\n--"
                    + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    static String read(HttpURLConnection connection) throws Exception {
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    @Test
    public void ftpSwitchServesAppFolderAndUploadedM3uBecomesLocalPlaylist() throws Exception {
        openDrawerEntry(main, R.id.nav_ftp_upload);
        turn(main, true);
        // storage permission asked on first use; the activity hands the answer to the screen
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // One grant per requested permission; two are expected for this screen.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        assertEquals("FTP server is on", text(main, R.id.tv_state));
        // The address is this device's IPv4 address from InfoUtils, and the login and password are
        // both admin.
        assertEquals("Login: admin\nPassword: admin\nAddress: " + InfoUtils.getIPAddress(true)
                + "\nPort: 2221", text(main, R.id.tv_address));

        FTPClient client = new FTPClient();
        client.connect("127.0.0.1", 2221);
        assertTrue(client.login("admin", "admin"));
        // Passive mode lets the client open the data connection itself; binary type keeps the
        // bytes unchanged.
        client.enterLocalPassiveMode();
        client.setFileType(FTP.BINARY_FILE_TYPE);
        assertTrue(client.storeFile("sport.m3u", new ByteArrayInputStream(M3U.getBytes(StandardCharsets.UTF_8))));
        client.logout();
        client.disconnect();

        // The uploaded file's name becomes the playlist's name.
        List<Playlist> local = parseStartedPlaylist(main);
        assertEquals(1, local.size());
        assertEquals("sport.m3u", local.get(0).getName());
        assertEquals(2, local.get(0).getItems().size());

        turn(main, false);
        assertEquals("FTP server is off", text(main, R.id.tv_state));
        // Stopping clears the address text entirely.
        assertEquals("", text(main, R.id.tv_address));
    }

    @Test
    public void httpSwitchServesFormAndUploadedM3uBecomesLocalPlaylist() throws Exception {
        openDrawerEntry(main, R.id.nav_http_upload);
        turn(main, true);
        assertEquals("HTTP server is on", text(main, R.id.tv_state));
        assertEquals("Address: " + InfoUtils.getIPAddress(true) + "\nPort: 8080", text(main, R.id.tv_address));

        String form = read((HttpURLConnection) new URL("http://127.0.0.1:8080/").openConnection());
        assertTrue(form, form.contains("<input type='file' name='file'>"));
        // The server answers an upload with the same page a plain GET returns.
        assertEquals(form, postFile("news.m3u", M3U));

        List<Playlist> local = parseStartedPlaylist(main);
        assertEquals(1, local.size());
        assertEquals("news.m3u", local.get(0).getName());
        assertEquals(2, local.get(0).getItems().size());

        turn(main, false);
        assertEquals("HTTP server is off", text(main, R.id.tv_state));
        // Binding 8080 throws if the stopped server still held the port.
        new ServerSocket(8080).close(); // the port is free again
    }
}
