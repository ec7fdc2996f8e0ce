/*
 * Database client internals and ads and services.
 */
package unnamed;

import static java.util.Arrays.asList;
import static java.util.Collections.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.pm.PackageInfo;
import android.os.RemoteException;
import java.io.File;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DbAdsTest {
    /**
     * Application context supplied by Robolectric for the current test.
     */
    private final Application ctx = RuntimeEnvironment.getApplication();

    /**
     * The flags and the AuthSessionManager singleton are static, so each test's changes are undone
     * here; otherwise a later test would start with, say, PRECONNECT_PING set or a cached
     * instance.
     */
    @After
    public void resetFlags() {
        AdFlagKeys.PRECONNECT_PING.value = false;
        AdFlagKeys.VIDEO_ERROR_REPORTING.value = true;
        LiteSdkFlags.adapterCreatorEnabled.value = true;
        LiteSdkFlags.liteSdkVersion.value = 0L;
        JsFlags.reportLoad.value = false;
        AuthSessionManager.instance = null;
    }

    /**
     * Short builders for trees: a path from keys, a leaf holding a value, and a node with one
     * named child.
     */
    private static NodePath p(String... keys) { return new NodePath(asList(keys)); }

    private static TreeNode leaf(Object value) { return new TreeNode(value); }

    private static TreeNode node(String key, TreeNode child) { return new TreeNode(singletonMap(key, child)); }

    /**
     * Counts log entries under tag whose message contains text.
     */
    private static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    /**
     * Merges the visible records from the root into a tree and keeps the full list, so later
     * lookups can filter by write id or include hidden writes.
     */
    private static AuthSessionManager writeTree(WriteRecord... records) {
        ArrayList<WriteRecord> all = new ArrayList<>(asList(records));
        return new AuthSessionManager(7, AuthSessionManager.mergeTree(all, r -> r.visible, NodePath.EMPTY), all);
    }

    /**
     * /a/x resolves to the leaf written under /a. /b has only the partial write at /b/y, so
     * without a base nothing is complete and null comes back, while base {z:3} is layered under it
     * to give {y=2, z=3}. Nothing was written under /c, so the base comes back as the same
     * instance.
     */
    @Test
    public void resolveSubtreeAndMergeTree() {
        AuthSessionManager tree = writeTree(new WriteRecord(1, p("a"), node("x", leaf(1)), true),
                new WriteRecord(2, p("b", "y"), leaf(2), true));
        List<Long> none = emptyList();
        assertEquals(leaf(1), tree.resolveSubtree(p("a", "x"), null, none, false));
        assertNull(tree.resolveSubtree(p("b"), null, none, false));
        TreeNode base = node("z", leaf(3));
        assertEquals("{y=2, z=3}", tree.resolveSubtree(p("b"), base, none, false).toString());
        assertSame(base, tree.resolveSubtree(p("c"), base, none, false));
        tree = writeTree(new WriteRecord(1, p("a", "x"), leaf(1), true),
                new WriteRecord(2, p("a", "y"), leaf(2), false));
        base = node("z", leaf(0));
        // Passing true also brings in the hidden write y=2. Excluding write id 1 while leaving
        // hidden writes out leaves only the base.
        assertEquals("{x=1, y=2, z=0}", tree.resolveSubtree(p("a"), base, none, true).toString());
        assertEquals(base, tree.resolveSubtree(p("a"), base, singletonList(1L), false));
        ArrayList<WriteRecord> list = new ArrayList<>(asList(
                new WriteRecord(1, p("a"), node("b", node("c", leaf(1))), true),
                new WriteRecord(2, p("a", "b", "d"), leaf(2), true),
                new WriteRecord(3, p("a", "b"), WriteSet.EMPTY.addWrite(p("e"), leaf(4))),
                new WriteRecord(4, p(), WriteSet.EMPTY.addWrite(p("x"), leaf(7))),
                new WriteRecord(5, p("z"), leaf(9), true)));
        // Merging at /a/b takes c from the overwrite of /a, d from the write at /a/b/d and e from
        // the merge at /a/b. The root merge touches only /x and the write at /z lies outside, so
        // neither appears.
        assertEquals("{c=1, d=2, e=4}", AuthSessionManager.mergeTree(list, r -> true, p("a", "b")).applyTo(EmptyNodes.EMPTY).toString());
        // A root merge placed after records 1 to 3 that sets /a to {b:{f:6}} replaces everything
        // they put under /a/b, leaving only f.
        list.set(3, new WriteRecord(6, p(), WriteSet.EMPTY.addWrite(p("a"), node("b", node("f", leaf(6))))));
        assertEquals("{f=6}", AuthSessionManager.mergeTree(list, r -> true, p("a", "b")).applyTo(EmptyNodes.EMPTY).toString());
    }

    /**
     * A tagged query and a plain query at /users complete separately, and each call returns its
     * own listen. The complete set gets the filtered query itself but only the path for the plain
     * one. A failed listen is removed, returned and logged once.
     */
    @Test
    public void onListenCompleteAndRemoveListener() {
        SyncTree tree = new SyncTree();
        ListenEntry.Query filtered = new ListenEntry.Query(p("users"), "limit=1");
        ListenEntry plain = new ListenEntry(new ListenEntry.Query(p("users"), ""));
        ListenEntry tagged = new ListenEntry(filtered);
        tree.listens.addAll(asList(plain, tagged));
        tree.tags.put(filtered, new QueryTag(7));
        assertEquals(singletonList(tagged), new AuthSessionManager(tree, tagged).onListenComplete(null));
        assertEquals(singletonList(plain), new AuthSessionManager(tree, plain).onListenComplete(null));
        assertEquals(new HashSet<>(asList(filtered, p("users"))), tree.complete);
        assertEquals(singletonList(plain), new AuthSessionManager(tree, plain).onListenComplete(new ListenError(-3, "Permission denied")));
        assertEquals(singletonList(tagged), tree.listens);
        assertEquals(1L, logged("SyncTree", "Listen at /users failed: DatabaseError: Permission denied"));
        ListenerRegistry registry = new ListenerRegistry();
        RegisteredListener a = new RegisteredListener() { }, b = new RegisteredListener() { };
        registry.put("k", new ArrayList<>(asList(a, b)));
        // Each call removes one listener, and removing the last leaves an empty list under the key
        // rather than no entry.
        new AuthSessionManager(21, registry, "k", a).removeListener();
        assertEquals(singletonList(b), registry.get("k"));
        new AuthSessionManager(21, registry, "k", b).removeListener();
        assertEquals(emptyList(), registry.get("k"));
    }

    /**
     * Builds a preconnector with empty executors, a "{}" config and a ping factory that records
     * each query string it is given.
     */
    private AuthSessionManager preconnector(ServiceProvider service, List<String> pings) {
        return new AuthSessionManager(ctx, new TaskExecutor() { }, new TaskExecutor() { }, service,
                new PreconnectConfig("{}"), new TimeSource() { }, new PingFactory(q -> { pings.add(q); return Unit.INSTANCE; }));
    }

    /**
     * Without the flag only the "{}" payload reaches the service; with the flag a ping follows. A
     * provider returning null logs "Preconnect Local" and sends no ping, so one ping is sent in
     * total.
     */
    @Test
    public void preconnectPingsWhenFlagged() {
        List<String> payloads = new ArrayList<>(), pings = new ArrayList<>();
        ServiceProvider service = () -> (PreconnectService) payloads::add;
        preconnector(service, pings).preconnect();
        AdFlagKeys.PRECONNECT_PING.value = true;
        preconnector(service, pings).preconnect();
        assertEquals(asList("{}", "{}", "action=ptard&ptard=l"), asList(payloads.get(0), payloads.get(1), pings.get(0)));
        preconnector(() -> null, pings).preconnect();
        assertTrue(logged("Ads", "Preconnect Local") == 1 && pings.size() == 1);
    }

    /**
     * Offers fallback as adapter creator, then reads back the creator the manager actually holds.
     */
    private static Object creator(AuthSessionManager m, AdapterCreator fallback) {
        m.setAdapterCreator(fallback);
        return ((AtomicReference<?>) m.state).get();
    }

    /**
     * getInstance caches one instance, and with lite SDK version 1 it logs a failed info lookup
     * once. The first creator set sticks and later offers are ignored. A creator from the provider
     * wins over the fallback, while a RemoteException or the disabled flag leaves the fallback in
     * place.
     */
    @Test
    public void getInstanceAndAdapterCreator() {
        LiteSdkFlags.liteSdkVersion.value = 1L;
        AuthSessionManager shared = AuthSessionManager.getInstance(ctx);
        assertSame(shared, AuthSessionManager.getInstance(ctx));
        assertEquals(1L, logged("Ads", "Failed to retrieve lite SDK info."));
        AdapterCreator first = new AdapterCreator() { }, other = new AdapterCreator() { };
        assertSame(first, creator(shared, first));
        assertSame(first, creator(shared, other));
        assertSame(other, creator(new AuthSessionManager(ctx, () -> other), first));
        assertSame(first, creator(new AuthSessionManager(ctx, () -> { throw new RemoteException(); }), first));
        LiteSdkFlags.adapterCreatorEnabled.value = false;
        assertSame(first, creator(new AuthSessionManager(ctx, () -> other), first));
    }

    /**
     * loadAd clears the earlier state to null. It passes the loader the request, the ad unit, the
     * format number and, as callback, a ValueHolder wrapping the manager itself.
     */
    @Test
    public void loadAd() {
        List<Object> got = new ArrayList<>();
        AuthSessionManager m = new AuthSessionManager(6, (AdLoader) (r, unit, spec, callback) ->
                got.addAll(asList(r, unit, spec.format, ((ValueHolder) callback).value)), "unit-1");
        m.state = "earlier";
        AdLoadRequest request = new AdLoadRequest(singleton("puzzle"));
        m.loadAd(request, 3);
        assertNull(m.state);
        assertEquals(asList(request, "unit-1", 3, m), got);
    }

    /**
     * A non-carried error fails the future with a message built from code, description and URL. A
     * carried error, or any error with reporting switched off, completes with null; each of those
     * two calls also applies the loader's config through the host, hence "cfg" twice.
     */
    @Test
    public void onVideoError() throws Exception {
        VideoLoader loader = new VideoLoader();
        loader.state.config = "cfg";
        List<Object> applied = new ArrayList<>();
        AdHost host = () -> applied::add;
        PendingValue failed = new PendingValue(), carried = new PendingValue(), unreported = new PendingValue();
        new AuthSessionManager(11, loader, host, failed).onVideoError("timeout", -8, "https://x", false);
        assertEquals("Native Video WebView failed to load. Error code: -8, Description: timeout, Failing URL: https://x",
                assertThrows(ExecutionException.class, failed::get).getCause().getMessage());
        new AuthSessionManager(11, loader, host, carried).onVideoError(null, 0, null, true);
        AdFlagKeys.VIDEO_ERROR_REPORTING.value = false;
        new AuthSessionManager(11, loader, host, unreported).onVideoError("e", 1, "u", false);
        assertTrue(carried.get() == null && unreported.get() == null);
        assertEquals(asList("cfg", "cfg"), applied);
    }

    /**
     * With a client in place, onConnected loads through it and completes the future with its
     * result. Without a client the holder is marked started and the future stays pending. A loader
     * created straight from the context fails with AdError code 1.
     */
    @Test
    public void onConnectedAndCreateLoader() throws Exception {
        ClientHolder gate = new ClientHolder(ctx, 6), empty = new ClientHolder(ctx, 6);
        gate.client = new BaseClient() {
            @Override public void connect() { }
            @Override public void disconnect() { }
            @Override public Object load(LoadRequest request) { return "ad for " + request.adUnit; }
        };
        PendingValue result = new PendingValue();
        new AuthSessionManager(gate, new LoadRequest("unit"), result, 14, false).onConnected();
        assertEquals("ad for unit", result.get(5, TimeUnit.SECONDS));
        new AuthSessionManager(empty, new LoadRequest("unit"), result = new PendingValue(), 14, false).onConnected();
        assertTrue(empty.started && !result.isDone());
        PendingLoad load = CryptoFactory.createLoader(ctx, new LoadRequest("unit"));
        assertEquals(1, ((AdError) assertThrows(ExecutionException.class, () -> load.get(5, TimeUnit.SECONDS)).getCause()).code);
    }

    /**
     * With load reporting on, two results install the fresh engine, mark the old engine
     * destroyable but not the new one, reset the retry count, and add one tracker record each.
     */
    @Test
    public void onResultKinds() {
        JsEngineLoader loader = new JsEngineLoader(new JsEngineLoader.Tracker());
        JsEngine old = new JsEngine(), fresh = new JsEngine();
        loader.engine = old;
        loader.retryCount = 2;
        JsFlags.reportLoad.value = true;
        new AuthSessionManager(15, fresh, new TraceSpan("load"), loader).onResult(null);
        new AuthSessionManager(15, fresh, new TraceSpan("load"), loader).onResult(null);
        assertTrue(loader.engine == fresh && old.destroyable && !fresh.destroyable && loader.retryCount == 0);
        assertEquals(2, loader.tracker.records.size());
        ResultContext context = new ResultContext("unit");
        List<Object> got = new ArrayList<>();
        // The targeting result forwards context, key and value; the session result forwards code 0
        // and the session's token.
        new AuthSessionManager(17, context, "k", "v").onResult((TargetingListener) (c, k, v) -> got.addAll(asList(c, k, v)));
        SessionHolder session = new SessionHolder();
        session.token = new SessionToken("s");
        new AuthSessionManager(16, session, new EventInfo("click"), new EventPayload(emptyMap()))
                .onResult((ListenerInvoker) (code, token, info, payload) -> got.addAll(asList(code, token)));
        assertEquals(asList(context, "k", "v", 0, session.token), got);
    }

    /**
     * provide wires the application context, the background executor and the same settings object
     * into the collector; a dependency that is not a signal source ends in ClassCastException.
     */
    @Test
    public void provideSignalCollector() {
        AdSettings settings = new AdSettings(singleton("screen"));
        DependencyProvider settingsProvider = () -> settings;
        AppContextHolder app = new AppContextHolder(ctx);
        SignalCollector collector = (SignalCollector) new AuthSessionManager(22, (DependencyProvider) () -> new SignalSource() { },
                app, settingsProvider).provide();
        assertTrue(collector.application == ctx && collector.executor == AdExecutors.BACKGROUND && collector.settings == settings);
        assertThrows(ClassCastException.class, () -> new AuthSessionManager(22, (DependencyProvider) () -> "x",
                app, settingsProvider).provide());
    }

    @Test
    public void requestQueueAndAssets() {
        // createQueue must create the "admob_volley" directory under the cache dir.
        GmsAssetInterceptor.createQueue(ctx);
        assertTrue(new File(ctx.getCacheDir(), "admob_volley").isDirectory());
        GmsAssetInterceptor network = new GmsAssetInterceptor(ctx, new HttpStack(22));
        String url = "https://www.gstatic.com/ads/a.js";
        int before = network.performRequest(new NetworkRequest(0, url)).statusCode;
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(13400000L);
        shadowOf(ctx.getPackageManager()).installPackage(gms);
        // Requests of type 0 for the static asset URL answer 404 both before and after a Play
        // services package is installed, while a type 1 request still returns a response.
        assertTrue(before == 404 && network.performRequest(new NetworkRequest(0, url)).statusCode == 404 && network.performRequest(new NetworkRequest(1, url)) != null);
        network.performRequest(new NetworkRequest(0, "https://example.com/a.js"));
        // Exactly one "gmscore" entry and one asset failure entry for the static URL are expected
        // across all the requests above.
        assertTrue(logged("Ads", "gmscore") == 1 && logged("Ads", "Failed to get gmscore asset response: " + url) == 1);
    }

    /**
     * Public and static with the implicit no-argument constructor, so createAdapter can
     * instantiate it from its class.
     */
    public static class Sample extends Adapter {
    }

    /**
     * Flag preferences live in the "google_ads_flags" file, and a context whose
     * getSharedPreferences throws yields null. toCharSequence returns a CharSequence as is,
     * converts other values with toString, and throws on null.
     */
    @Test
    public void cryptoFactoryHelpers() {
        CryptoFactory.getFlagPreferences(ctx).edit().putBoolean("f", true).commit();
        assertTrue(ctx.getSharedPreferences("google_ads_flags", 0).getBoolean("f", false));
        assertNull(CryptoFactory.getFlagPreferences(new ContextWrapper(ctx) {
            @Override public SharedPreferences getSharedPreferences(String name, int mode) { throw new IllegalStateException(); }
        }));
        StringBuilder text = new StringBuilder("x");
        assertTrue(CryptoFactory.toCharSequence(text) == text && CryptoFactory.toCharSequence(12).equals("12"));
        assertThrows(NullPointerException.class, () -> CryptoFactory.toCharSequence(null));
        Map<Object, Object> states = new HashMap<>();
        // isReady with 3 is false while the default key is missing from the map and true once its
        // feature state is true. With 4 it checks a feature state directly, and with 5 it accepts
        // any Item and throws ClassCastException for other types.
        boolean missing = new CryptoFactory(3).isReady(states);
        states.put(FeatureKeys.defaultKey, new FeatureState(true));
        assertTrue(!missing && new CryptoFactory(3).isReady(states) && !new CryptoFactory(4).isReady(new FeatureState(false))
                && new CryptoFactory(5).isReady(new Item() { }));
        assertThrows(ClassCastException.class, () -> new CryptoFactory(5).isReady("x"));
        assertTrue(new CryptoFactory(2).createAdapter(Sample.class) instanceof Sample);
    }

    /**
     * Each provide call builds a new task, but both tasks share one config taken from the source
     * holder and use the default executor.
     */
    @Test
    public void valueProvider() {
        ValueProvider provider = new ValueProvider(new SourceHolder("signals"));
        ConfiguredTask a = (ConfiguredTask) provider.provide(), b = (ConfiguredTask) provider.provide();
        assertTrue(a != b && a.config == b.config && a.executor == DefaultExecutor.INSTANCE);
        assertEquals("signals", a.config.name);
    }
}
