package com.oblaro.goiptv;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oblaro.goiptv.data.EPGChannel;
import com.oblaro.goiptv.data.EPGEvent;
import com.oblaro.goiptv.data.EpgItem;
import com.oblaro.goiptv.data.Playlist;
import com.oblaro.goiptv.data.Stream;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import io.realm.Realm;

import static org.junit.Assert.assertTrue;

/**
 * Shared by the tests: an empty database, a local HTTP server, and running an IntentService that
 * the app started until it reports back.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The in-memory store and LocalBroadcastManager live as long as the test JVM: each test starts
     * with an empty store and a new manager. (An activity that an earlier test left started still
     * has its receiver in the old one and would get this test's broadcasts.)
     */
    public static void startClean() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (Class<? extends io.realm.RealmObject> type : new Class[]{Playlist.class, Stream.class,
                EpgItem.class, EPGChannel.class, EPGEvent.class}) {
            realm.where(type).findAll().deleteAllFromRealm();
        }
        realm.commitTransaction();
    }

    /**
     * Drawer › entry, as a tap on it does.
     */
    public static void openDrawerEntry(MainActivity main, int entry) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The screen MainActivity shows.
     */
    public static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /**
     * A list of the screen shown, laid out so that its rows exist.
     */
    public static RecyclerView list(MainActivity main, int listId) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen(main).getView().findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Serves each path (pairs of path, body) on 127.0.0.1 on a free port; stop it with stop(0).
     */
    public static HttpServer serve(String... pathsAndBodies) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            final byte[] body = pathsAndBodies[i + 1].getBytes(StandardCharsets.UTF_8);
            server.createContext(pathsAndBodies[i], exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Runs the intent in the service it names (an IntentService handles it on its own thread) and
     * waits until the service broadcasts finishAction, running the main Looper meanwhile.
     */
    public static void runService(Intent intent, Class<? extends IntentService> service,
                                  String finishAction) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        final AtomicBoolean finished = new AtomicBoolean();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                finished.set(true);
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(finishAction));
        try {
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
            long deadline = System.currentTimeMillis() + 10000;
            while (!finished.get() && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(service.getSimpleName() + " did not finish", finished.get());
            ShadowLooper.idleMainLooper();
        } finally {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }
}
