/*
 * Tests the static remote-config manager against a local stub server started before and stopped
 * after each test. The manager keeps its state in static fields, so freshProcess resets them by
 * reflection to imitate a new process. Fetching finishes off the test thread, so tests wait on a
 * latch counted down by the update callback, poll the log, or poll for local analytics broadcasts
 * while draining the main looper. The flow checked is init, then fetchConfig to stage and save the
 * server config, then active to make it what lookups read and to broadcast its analytics lists.
 */
package com.sydedex.remoteconfigs.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import rcserver.RemoteConfigStubServer;

@RunWith(RobolectricTestRunner.class)
public class HippoRemoteConfigManagerTest {
    private RemoteConfigStubServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Intents from the analyticsAction local broadcast, delivered on the main looper, which
     * awaitBroadcasts drains.
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = RemoteConfigStubServer.start();
        // State is reset before the receiver is registered, so each test starts with no config,
        // context or app key.
        freshProcess();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("analyticsAction"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void freshProcess() throws Exception {
        // Names must match the manager's static fields exactly; any other name makes
        // getDeclaredField throw NoSuchFieldException.
        for (String name : new String[]{"config", "updatedConfig", "mContext", "mAppKey"}) {
            setStatic(name, null);
        }
        setStatic("defaults", new HashMap<String, Object>());
        // Debug logging is turned on because several tests wait for specific log lines.
        HippoRemoteConfigManager.openDebugLog();
    }

    private static void setStatic(String name, Object value) throws Exception {
        Field field = HippoRemoteConfigManager.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Fails unless the update callback runs within 20 seconds.
     */
    private void fetchAndAwaitUpdate(String appKey) throws Exception {
        HippoRemoteConfigManager.init(context, appKey);
        CountDownLatch updated = new CountDownLatch(1);
        HippoRemoteConfigManager.fetchConfig(updated::countDown);
        assertTrue("onUpdatedConfig", updated.await(20, TimeUnit.SECONDS));
    }

    private static void awaitLog(String part) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 seconds, for any log message containing part.
        for (int i = 0; i < 200; i++) {
            if (ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(part))) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no log with: " + part);
    }

    private void awaitBroadcasts(int count) throws InterruptedException {
        // Polls up to 100 times at 50 ms, draining the main looper each time, then requires
        // exactly count, so an extra broadcast fails too.
        for (int i = 0; i < 100 && broadcasts.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, broadcasts.size());
    }

    /**
     * Defaults from setDefaults, setDefaultsByJson and setDefaultsByKey merge, and invalid JSON
     * leaves them as they were. Typed getters reject mismatches: getBoolean on the string hi gives
     * false, getInt on the string 3.0 gives null, and an unknown key gives null.
     */
    @Test
    public void defaultsAndTypedLookups() {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", true);
        HippoRemoteConfigManager.setDefaults(map);
        HippoRemoteConfigManager.setDefaultsByJson("{\"ratio\":0.5,\"title\":\"hi\",\"level\":\"3.0\"}");
        HippoRemoteConfigManager.setDefaultsByKey("count", 7);
        HippoRemoteConfigManager.setDefaultsByJson("{not json");

        assertTrue(HippoRemoteConfigManager.getBoolean("flag"));
        assertFalse(HippoRemoteConfigManager.getBoolean("title"));
        assertEquals(0.5, HippoRemoteConfigManager.getDouble("ratio"), 0);
        assertEquals("hi", HippoRemoteConfigManager.getString("title"));
        assertEquals(Integer.valueOf(7), HippoRemoteConfigManager.getInt("count"));
        assertNull(HippoRemoteConfigManager.getInt("level"));
        assertNull(HippoRemoteConfigManager.getString("missing"));

        // setDefaults(null) is expected to clear everything set earlier, so flag reads null while
        // keys set afterwards are readable.
        HippoRemoteConfigManager.setDefaults(null);
        HippoRemoteConfigManager.setDefaultsByKey("count", 8);
        HippoRemoteConfigManager.setDefaultsByJson("{\"title\":\"again\"}");
        assertNull(HippoRemoteConfigManager.getBoolean("flag"));
        assertEquals(Integer.valueOf(8), HippoRemoteConfigManager.getInt("count"));
        assertEquals("again", HippoRemoteConfigManager.getString("title"));
    }

    @Test
    public void fetchStagesAndSavesTheServersConfig() throws Exception {
        HippoRemoteConfigManager.setDefaultsByKey("welcome_text", "default");
        fetchAndAwaitUpdate("demo-app-key");

        // Until active is called the default still wins, while the fetched max_level 30 is already
        // in the saved file.
        assertEquals("default", HippoRemoteConfigManager.getString("welcome_text"));
        assertEquals(30, HPConfigSerializableHelper.read(context).getConfig().get("max_level"));
    }

    /**
     * Fetching before init must log a request to initialize and never call back; an unknown key
     * must log its failure, and active afterwards must leave no saved or active config.
     */
    @Test
    public void fetchFailuresChangeNothing() throws Exception {
        HippoRemoteConfigManager.fetchConfig(() -> {
            throw new AssertionError("fetched before init");
        });
        awaitLog("Please initialize");

        HippoRemoteConfigManager.init(context, "no-such-key");
        HippoRemoteConfigManager.fetchConfig(() -> {
            throw new AssertionError("updated on failure");
        });
        awaitLog("unknown app key: no-such-key");
        HippoRemoteConfigManager.active();

        assertNull(HPConfigSerializableHelper.read(context));
        assertNull(HippoRemoteConfigManager.getString("welcome_text"));
    }

    /**
     * After active, the remote max_level 30 replaces the default 1 while a key only in defaults
     * stays readable; one broadcast carries the constants, variates and filters the getters also
     * return.
     */
    @Test
    public void activeMakesRemoteValuesWinAndBroadcastsAnalytics() throws Exception {
        HippoRemoteConfigManager.setDefaultsByKey("max_level", 1);
        HippoRemoteConfigManager.setDefaultsByKey("only_default", "kept");
        fetchAndAwaitUpdate("demo-app-key");
        HippoRemoteConfigManager.active();
        awaitBroadcasts(1);

        assertEquals(Integer.valueOf(30), HippoRemoteConfigManager.getInt("max_level"));
        assertEquals("kept", HippoRemoteConfigManager.getString("only_default"));
        Intent intent = broadcasts.get(0);
        assertEquals("stub", ((Map<?, ?>) intent.getSerializableExtra("constants")).get("channel"));
        assertEquals(Arrays.asList("level", "coins"), intent.getSerializableExtra("variates"));
        assertEquals(Arrays.asList("debug_event"), intent.getSerializableExtra("filters"));
        assertEquals(intent.getSerializableExtra("constants"), HippoRemoteConfigManager.getAnalyticsConstants());
        assertEquals(Arrays.asList("level", "coins"), HippoRemoteConfigManager.getAnalyticsVariates());
        assertEquals(Arrays.asList("debug_event"), HippoRemoteConfigManager.getAnalyticsFilters());
    }

    /**
     * Refetching a config with the same MD5 must not call the update callback, and the active that
     * follows must send no second broadcast.
     */
    @Test
    public void sameMd5NeitherSwitchesNorNotifies() throws Exception {
        fetchAndAwaitUpdate("demo-app-key");
        HippoRemoteConfigManager.active();
        awaitBroadcasts(1);
        HippoRemoteConfigManager.active();

        ShadowLog.clear();
        HippoRemoteConfigManager.fetchConfig(() -> {
            throw new AssertionError("notified of an unchanged config");
        });
        awaitLog("HPRemoteConfigServer fetchConfig success");
        HippoRemoteConfigManager.active();
        awaitBroadcasts(1);
    }

    /**
     * After a simulated restart, fetchConfig(null) is expected to make the saved config active at
     * once, before the server replies, and to broadcast its analytics.
     */
    @Test
    public void savedConfigIsActiveBeforeTheServerAnswers() throws Exception {
        fetchAndAwaitUpdate("demo-app-key");
        freshProcess();
        HippoRemoteConfigManager.init(context, "demo-app-key");
        ShadowLog.clear();

        HippoRemoteConfigManager.fetchConfig(null);

        assertEquals(Integer.valueOf(30), HippoRemoteConfigManager.getInt("max_level"));
        awaitBroadcasts(1);
        awaitLog("HPRemoteConfigServer fetchConfig success");
    }

    /**
     * A saved config written without an MD5 is active at first with max_level 5; once the server
     * config is saved, the next fetchConfig switches to it, giving 30.
     */
    @Test
    public void savedConfigWithoutMd5GivesWayToTheNextSavedOne() throws Exception {
        HashMap<String, Object> values = new HashMap<>();
        values.put("max_level", 5);
        HPConfigSerializableHelper.write(context, new HPRemoteConfig(values, null, null));
        HippoRemoteConfigManager.init(context, "demo-app-key");
        CountDownLatch saved = new CountDownLatch(1);
        HippoRemoteConfigManager.fetchConfig(saved::countDown);
        assertEquals(Integer.valueOf(5), HippoRemoteConfigManager.getInt("max_level"));
        assertTrue("server config saved", saved.await(20, TimeUnit.SECONDS));

        ShadowLog.clear();
        HippoRemoteConfigManager.fetchConfig(null);
        assertEquals(Integer.valueOf(30), HippoRemoteConfigManager.getInt("max_level"));
        awaitLog("HPRemoteConfigServer fetchConfig success");
    }

    /**
     * Arbitrary bytes in the saved file read as null, and the next fetch must still complete and
     * call back.
     */
    @Test
    public void unreadableSavedConfigIsTreatedAsNone() throws Exception {
        try (FileOutputStream out = new FileOutputStream(context.getFilesDir() + "/HPRemoteConfig.dat")) {
            out.write("not a config".getBytes());
        }
        assertNull(HPConfigSerializableHelper.read(context));
        fetchAndAwaitUpdate("demo-app-key");
    }
}
