/*
 * Robolectric tests check the upload features against real loopback sockets, with MainActivity
 * built through an ActivityController for the FTP screen. The FTP tests probe the server with a
 * commons-net client that tries to log in. The HTTP test subclasses HttpServer to capture the path
 * given to newFileUploaded, and posts a file through UploadJobsTest's helper. The fields hold
 * whatever a test started, so tearDown can release it and leave the fixed ports free for the next
 * test.
 */
package com.oblaro.goiptv;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.oblaro.goiptv.http_screen.HttpServer;
import com.oblaro.goiptv.http_screen.HttpUploadFragment;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.utils.FtpServer;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules FTP and HTTP upload rest on: the FTP server suspends and resumes on its default port,
 * the HTTP server keeps only the client's base name for the uploaded file, and the FTP screen's
 * branches for no connection and a refused storage permission.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadRulesTest {

    private FtpServer ftpServer;
    private HttpServer httpServer;
    private ActivityController<MainActivity> controller;

    /**
     * Each resource is released only if the test created it, since a test sets just the fields it
     * uses.
     */
    @After
    public void tearDown() {
        if (ftpServer != null) ftpServer.destroy();
        if (httpServer != null) httpServer.stop();
        // The activity is taken down through pause, stop and destroy, in the reverse of the
        // lifecycle order that setup() brought it up in.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** False when nothing answers on 2221 (refused, or a connection reset by the closing socket). */
    private static boolean ftpLogsIn() throws Exception {
        FTPClient client = new FTPClient();
        // Socket reads then block at most five seconds, so a server that accepts but never answers
        // ends in an IOException and false rather than a hung test.
        client.setDefaultTimeout(5000);
        try {
            client.connect("127.0.0.1", 2221);
            // login returns false, rather than throwing, when the credentials are rejected.
            boolean in = client.login("admin", "admin");
            client.disconnect();
            return in;
        } catch (IOException notServed) {
            return false;
        }
    }

    @Test
    public void ftpServerStopSuspendsAndStartResumes() throws Exception {
        File home = Files.createTempDirectory("ftp").toFile();
        // no port given: the builder's default is 2221
        ftpServer = new FtpServer.Builder().login("admin").password("admin")
                .homeDirectory(home.getPath()).build();
        ftpServer.start();
        ftpServer.start(); // a second start while running changes nothing
        assertTrue(ftpLogsIn());
        ftpServer.stop();
        // After stop, the same instance must no longer accept this login.
        assertFalse(ftpLogsIn());
        // The stopped instance is restarted rather than a new one built, so the test shows that
        // stop only suspends the server.
        ftpServer.start();
        assertTrue(ftpLogsIn());
    }

    @Test
    public void httpServerKeepsOnlyClientBaseNameForTempFile() throws Exception {
        // The anonymous subclass hands the path out through this reference; if newFileUploaded has
        // not run by the time postFile returns, saved.get() is null and new File throws.
        final AtomicReference<String> saved = new AtomicReference<>();
        httpServer = new HttpServer(HttpUploadFragment.HTTP_SERVER_PORT) {
            @Override
            public void newFileUploaded(String path) {
                saved.set(path);
            }
        };
        httpServer.start();
        // the dot in the folder must not be taken for the extension's
        UploadJobsTest.postFile("../lists.d/evil", UploadJobsTest.M3U);

        File file = new File(saved.get());
        // Both sides are made canonical, so a temp folder reached through a symlink still compares
        // equal, while a ../ that escaped the folder does not.
        assertEquals(new File(System.getProperty("java.io.tmpdir")).getCanonicalFile(),
                file.getParentFile().getCanonicalFile());
        // For the client name ../lists.d/evil, a name like evil==+==42.m3u passes; a kept folder
        // part, or a .d/evil suffix taken from the folder, fails the match.
        assertTrue(file.getName(), file.getName().matches("evil==\\+==\\d+\\.m3u"));
        assertEquals(UploadJobsTest.M3U, new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // tearDown stops the server but knows nothing of uploaded files, so the temp file is
        // removed here.
        file.delete();
    }

    private MainActivity openFtpAndSwitchOn() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before the drawer entry is opened.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestSupport.openDrawerEntry(main, R.id.nav_ftp_upload);
        UploadJobsTest.turn(main, true);
        return main;
    }

    @Test
    public void ftpWithoutConnectionSaysCheckConnectionAndSwitchesBackOff() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The device is made to look offline before the activity is built, so turning the switch
        // on finds no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = openFtpAndSwitchOn();

        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("Please check your connection",
                ((TextView) message.findViewById(android.R.id.message)).getText().toString());
        assertFalse(((CompoundButton) main.findViewById(R.id.switch_server_state)).isChecked());
        assertEquals("FTP server is off", UploadJobsTest.text(main, R.id.tv_state));
        message.onBackPressed(); // only OK closes the message
        assertTrue(message.isShowing());
    }

    @Test
    public void ftpStoragePermissionDeniedSaysUnableToStart() throws Exception {
        MainActivity main = openFtpAndSwitchOn();
        // The request code and permissions are taken from the recorded request, so the result
        // matches the request the switch made.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Idling the main looper runs any work the result handler posted before the toast is read.
        ShadowLooper.idleMainLooper();

        assertEquals("Unable to start FTP server", ShadowToast.getTextOfLatestToast());
        // After the refused permission, nothing may be listening on the FTP port.
        assertFalse(ftpLogsIn());
    }
}
