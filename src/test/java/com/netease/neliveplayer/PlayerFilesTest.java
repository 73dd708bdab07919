/*
 * Runs four helpers of the player library under Robolectric, against a temporary folder, a local
 * HTTP server and the app's prefs. One test checks the upload log store's row cap and its order.
 * Two check the file log written through AppLog, one of them by way of the crash handler. The last
 * checks that the hardware decode answer is fetched once and then read from prefs. The log checks
 * poll the log file through waitForLog instead of reading it once.
 */
package com.netease.neliveplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.netease.neliveplayer.hwdecode.HwDecodeChecker;
import com.netease.neliveplayer.hwdecode.PrefsUtil;
import com.netease.neliveplayer.proxy.upload.UploadLogEntry;
import com.netease.neliveplayer.proxy.upload.UploadLogStore;
import com.netease.neliveplayer.util.crash.CrashHandler;
import com.netease.neliveplayer.util.log.AppLog;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The NetEase player files that run here: upload log store, log file, crash hand-on, decode answer cache. */
@RunWith(RobolectricTestRunner.class)
public class PlayerFilesTest {
    /**
     * Each test gets a fresh folder for the log file, so one test's lines never show up in
     * another's.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void uploadLogStoreKeepsNewestFiveRows() {
        UploadLogStore store = new UploadLogStore();
        assertTrue(store.open(context));
        for (int i = 1; i <= 7; i++) {
            UploadLogEntry entry = new UploadLogEntry();
            entry.sdkLog = "log" + i;
            store.insert(entry);
        }
        List<String> logs = new ArrayList<>();
        for (UploadLogEntry entry : store.queryAll()) {
            logs.add(entry.sdkLog);
        }
        // Seven inserts leave five rows, newest first: log1 and log2 are gone.
        assertEquals("[log7, log6, log5, log4, log3]", logs.toString());
        store.close();
    }

    @Test
    public void logFileWrittenOnceInitialised() throws Exception {
        // With the level set to DEBUG, verbose lines are dropped and info lines are written.
        AppLog.init(tmp.getRoot().getPath(), Log.DEBUG);
        AppLog.verbose("Player", "below the level");
        AppLog.info("Player", "prepared");
        // The wait comes first, so the absence check below runs against a file that already holds
        // the later line.
        assertTrue(waitForLog("Player: prepared"));
        assertFalse(readLog().contains("below the level"));
    }

    @Test
    public void playerCrashRecordedAndHandedOn() throws Exception {
        AppLog.init(tmp.getRoot().getPath(), Log.DEBUG);
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // The collector is installed before CrashHandler, so it is the handler CrashHandler hands
        // on to, and handedOn shows what got through.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        CrashHandler.getInstance().install(context);
        try {
            RuntimeException appCrash = new RuntimeException("app crash");
            // Each crash gets a one-frame stack trace: the app crash's frame is outside the player
            // package and the player crash's frame is inside com.netease.neliveplayer, and only
            // the second is expected in the log.
            appCrash.setStackTrace(new StackTraceElement[] {new StackTraceElement("com.rentetia.qingliu.App", "run", "App.java", 1)});
            RuntimeException playerCrash = new RuntimeException("player crash");
            playerCrash.setStackTrace(new StackTraceElement[] {new StackTraceElement("com.netease.neliveplayer.NEMediaPlayerEngine", "start", "NEMediaPlayerEngine.java", 1)});
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), appCrash);
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), playerCrash);

            assertTrue(waitForLog("player crash"));
            // Only the player crash is logged, yet both crashes are handed on, in the order they
            // were raised.
            assertFalse(readLog().contains("app crash"));
            assertEquals(2, handedOn.size());
            assertSame(playerCrash, handedOn.get(1));
        } finally {
            // Restores the global handler even when an assertion fails, so later tests get the
            // real handler back.
            CrashHandler.getInstance().uninstall();
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void decodeAnswerFetchedOnceThenReadFromPrefs() throws Exception {
        AtomicInteger queries = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/CanHWDecode", exchange -> {
            queries.incrementAndGet();
            // The Data field holds a second JSON document as a string, with an H.264 decoder name,
            // an empty H.265 name and an interval of 3600.
            byte[] body = "{\"Data\":\"{\\\"RetCode\\\":0,\\\"Intval\\\":3600,\\\"HwDec264\\\":\\\"OMX.h264\\\",\\\"HwDec265\\\":\\\"\\\"}\"}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The checker reads its endpoint from this property, so its query goes to the local
        // server.
        System.setProperty("ne.decoder.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/CanHWDecode/2017-01-01");
        try {
            HwDecodeChecker.getInstance().init(context);
            // Polls for up to 5 s until the update pref is written, running the main-looper tasks
            // on each turn so that any result posted there gets handled.
            for (long end = System.currentTimeMillis() + 5000; PrefsUtil.getLong(context, "ksy_update", 0) == 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(PrefsUtil.getBoolean(context, "ksy_support_h264", false));
            assertFalse(PrefsUtil.getBoolean(context, "ksy_support_h265", true));
            // The 3600 from the answer is stored multiplied by 1000, as 3600000.
            assertEquals(3600000, PrefsUtil.getLong(context, "ksy_interval", 0));

            // The next process start reads the answer from prefs and asks nothing.
            Field instance = HwDecodeChecker.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // Clearing the static singleton forces getInstance to build a new checker.
            instance.set(null, null);
            HwDecodeChecker checker = HwDecodeChecker.getInstance();
            checker.init(context);
            Field state = HwDecodeChecker.class.getDeclaredField("state");
            state.setAccessible(true);
            // After an init that reads from the stored prefs, the checker's state must be 12 and
            // the server must still have counted only one query.
            assertEquals(12, state.getInt(checker));
            assertEquals(1, queries.get());
        } finally {
            // Clears the property and stops the server even if an assertion fails.
            System.clearProperty("ne.decoder.api");
            server.stop(0);
        }
    }

    private boolean waitForLog(String text) throws Exception {
        // Checks every 50 ms for up to 5 s and returns false once that time is up.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            if (readLog().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static String readLog() throws Exception {
        File file = new File(AppLog.getLogFilePath());
        // A missing file reads as an empty string, so the search fails instead of throwing.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : "";
    }
}
