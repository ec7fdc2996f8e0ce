/*
 * Bundles many small interface implementations into one class whose behaviour is chosen by the
 * integer kind fixed at construction. getCryptoInstance, isReady and toString switch on that kind,
 * while the media-related methods return fixed values or throw whatever the kind is. The static
 * helpers stand apart from the kind: one starts a remote client connection and returns its pending
 * result, and the others open a preference file and turn objects into a CharSequence.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Constructor;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public class CryptoFactory implements EngineFactory, AdapterFactory, StatePredicate, SampleSeeker, Releasable, TrackOutputProvider, SeekInfoReceiver, CueParserFactory, CueFormatFilter, ConstructorSource {
    /**
     * Shared instances for kinds 16 and 18. Neither value has its own case, so both take the
     * default branches: a Mac lookup, the Item check and Object's toString.
     */
    public static final CryptoFactory kind16Instance = new CryptoFactory(16);
    public static final CryptoFactory kind18Instance = new CryptoFactory(18);
    public static CryptoFactory secondInstance;
    public static CryptoFactory thirdInstance;
    public static CryptoFactory firstInstance;
    public final int kind;


    /**
     * The marker argument is ignored, so every instance built this way has kind 2, which falls to
     * the default branches.
     */
    public CryptoFactory(ModeMarker marker) {
        this.kind = 2;
    }

    /**
     * The holder, the result and both callbacks are built before the client exists, so each
     * callback can hold the holder and the same PendingLoad that is returned.
     */
    public static final PendingLoad createLoader(Context context, LoadRequest request) {
        ClientHolder clientHolder = new ClientHolder(context, 6);
        PendingLoad result = new PendingLoad(clientHolder);
        AuthSessionManager onConnected = new AuthSessionManager(clientHolder, request, result, 14, false);
        ConnectionFailureCallback onFailed = new ConnectionFailureCallback(20, clientHolder, result, false);
        // The client is stored in the holder and connected while the holder's lock is held, so
        // code that takes the same lock sees clientHolder.client already set.
        synchronized (clientHolder.lock) {
            BaseClient client = new RemoteClient(context, AdRuntime.INSTANCE.threads.getLooper(), onConnected, onFailed, 0);
            clientHolder.client = client;
            client.connect();
        }
        return result;
    }

    /**
     * Opens the flags preference file in private mode (0). An IllegalStateException from the
     * context is logged and turned into a null return, so callers must handle null.
     */
    public static final SharedPreferences getFlagPreferences(Context context) {
        try {
            return context.getSharedPreferences("google_ads_flags", 0);
        } catch (IllegalStateException e) {
            AdsLog.error("", e);
            return null;
        }
    }

    /**
     * A null argument throws NullPointerException. A CharSequence such as a StringBuilder comes
     * back as the same object, and anything else becomes its toString() text.
     */
    public static final CharSequence toCharSequence(Object obj) {
        Objects.requireNonNull(obj);
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        return obj.toString();
    }

    @Override
    public Object getCryptoInstance(String algorithm, Provider provider) {
        try {
            switch (this.kind) {
                case 10:
                    if (provider == null) {
                        return Cipher.getInstance(algorithm);
                    }
                    return Cipher.getInstance(algorithm, provider);
                case 11:
                    if (provider == null) {
                        return KeyFactory.getInstance(algorithm);
                    }
                    return KeyFactory.getInstance(algorithm, provider);
                default:
                    if (provider == null) {
                        return Mac.getInstance(algorithm);
                    }
                    return Mac.getInstance(algorithm, provider);
            }
        } catch (Throwable thrown) {
            // Checked lookup failures such as NoSuchAlgorithmException reach the caller as they
            // are, neither declared nor wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The media methods give fixed answers: duration -1, capability 1, isSupported false, no next
     * sample, and seekTo does nothing.
     */
    @Override
    public long getDurationUs(MediaInput input) {
        return -1L;
    }

    @Override
    public Adapter createAdapter(Class cls) {
        return Adapters.instantiate(cls);
    }

    @Override
    public int getCapabilities(TrackFormat format) {
        return 1;
    }

    @Override
    public CueParser createParser(TrackFormat format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public SampleHolder getNextSample(SampleReader reader, SampleHolder holder, boolean z) {
        return null;
    }

    @Override
    public Adapter createAdapterWith(Class cls, CreationArgs args) {
        return createAdapter(cls);
    }

    @Override
    public void seekTo(long timeUs) {
    }

    /**
     * release, createTrackOutput and setSeekMap always throw UnsupportedOperationException.
     */
    @Override
    public void release() {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackSink createTrackOutput(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Adapter createAdapterFor(ClassRef classRef, CreationArgs args) {
        return createAdapterWith(ClassRefs.toJavaClass(classRef), args);
    }

    @Override
    public boolean isSupported(TrackFormat format) {
        return false;
    }

    @Override
    public void setSeekMap(SeekInfo seekInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isReady(Object obj) {
        boolean ready;
        // Kind 3 needs a Map and is true only when the defaultKey entry exists and is enabled.
        // Kind 4 reads enabled directly. Other kinds accept any Item, and another type fails with
        // ClassCastException.
        switch (this.kind) {
            case 3:
                FeatureState state = (FeatureState) ((Map) obj).get(FeatureKeys.defaultKey);
                if (state != null && state.enabled) {
                    ready = true;
                    break;
                } else {
                    ready = false;
                    break;
                }
            case 4:
                ready = ((FeatureState) obj).enabled;
                break;
            default:
                Item item = (Item) obj;
                // Throws on null input.
                item.getClass();
                ready = true;
                break;
        }
        return ready;
    }

    public String toString() {
        // Only kind 0 has its own name. All other kinds, including 16 and 18, use Object's
        // default.
        switch (this.kind) {
            case 0:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    @Override
    public Constructor getExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int[] order = ExtractorCatalog.order;
        // Loads the MIDI extractor class by name when called and checks that it is a
        // StreamExtractor subclass, failing with ClassCastException otherwise. A null parameter
        // array counts as no parameters, so the public no-argument constructor is returned.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(StreamExtractor.class).getConstructor(null);
    }

    @Override
    public SeekInfo createSeekMap() {
        return new FixedSeekInfo(-9223372036854775807L, 0L);
    }

    /**
     * kind is final, so the branch an instance takes never changes after it is created.
     */
    public CryptoFactory(int kind) {
        this.kind = kind;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
