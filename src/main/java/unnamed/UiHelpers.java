/*
 * Gathers static helpers for the app's UI and media code. Several pieces fit together. An item
 * list held in snapshot records is updated by copy and retry under a shared lock. Composable
 * screens keep values in the composer's slots and run their bodies only when change bits require
 * it. Small utilities cover geometry, text ranges, EGL capability checks, FLAC frame checks and
 * fling absorption. Every composable follows one order: start a restart group, work out dirty
 * bits, then run the body or skip to the group end. It then closes the group and installs an
 * updater that re-runs the function with the same arguments.
 */
package unnamed;

import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.ExtractedText;
import android.widget.EdgeEffect;

import com.lmgsoftware.arrowpuzzle.R;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

/**
 * Abstract holder of static helpers that also implements ViewContainer and leaves its two lookups
 * to subclasses; none of the static members read or write instance state.
 */
public abstract class UiHelpers implements ViewContainer {
    public static final int DEFAULT_MODE;
    public static final RestartableLambda contentLambdaTen;
    public static final RestartableLambda contentLambdaEleven;
    public static final RestartableLambda contentLambdaTwelve;
    public static final RestartableLambda indexedLambdaZero;
    /**
     * Guards reading and conditionally writing a SnapshotListRecord's modification count and
     * items, so updateWithRetry and tryCommitItems always see both fields change together.
     */
    public static final Object lock;
    public static final SharedAction nothingLambda;
    public static final StaticMapper placeholderLambda;
    public static final StaticTransform transformEighteen;
    public static final StaticFactory factoryFourteen;
    /**
     * Shared zero-length array that callers can return instead of allocating a fresh empty array
     * each time.
     */
    public static final byte[] EMPTY_BYTES;

    static {
        DEFAULT_MODE = 0;
        ContentLambda tenContent = new ContentLambda(10);
        // These shared lambdas are built once at class load with a false third argument;
        // rememberRestartableLambda creates its per-slot lambdas with true instead.
        contentLambdaTen = new RestartableLambda(567017508, tenContent, false);
        ContentLambda elevenContent = new ContentLambda(11);
        contentLambdaEleven = new RestartableLambda(-204198419, elevenContent, false);
        ContentLambda twelveContent = new ContentLambda(12);
        contentLambdaTwelve = new RestartableLambda(863008168, twelveContent, false);
        IndexedLambda zeroContent = new IndexedLambda(0);
        indexedLambdaZero = new RestartableLambda(2089923677, zeroContent, false);
        lock = new Object();
        nothingLambda = new SharedAction(15);
        placeholderLambda = new StaticMapper(14);
        transformEighteen = new StaticTransform(18);
        factoryFourteen = new StaticFactory(14);
        EMPTY_BYTES = new byte[0];
    }

    /**
     * Runtime check of SDK_INT, letting callers branch before touching APIs added in level 30.
     */
    public static boolean isApi30OrNewer() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /** Applies the block to a builder of the current items and commits the result, retrying on concurrent change. */
    public static final boolean updateWithRetry(SnapshotList list, Function1 block) {
        // Optimistic update loop: read a consistent record, build new items outside the lock, then
        // commit only if no other writer got there first, otherwise start over.
        while (true) {
            int modification;
            ImmutableItems items;
            // Count and items are copied under the same lock, so they always come from one
            // committed state; the block itself runs outside the lock.
            synchronized (lock) {
                SnapshotListRecord first = list.firstRecord;
                SnapshotListRecord current = (SnapshotListRecord) SnapshotSupport.current(first);
                modification = current.modification;
                items = current.items;
            }
            ItemsBuilder builder = items.toBuilder();
            // The block edits the builder, and its return value becomes this method's result;
            // because a lost commit loops back, the block can run more than once, each time
            // against fresh items.
            Object result = block.invoke(builder);
            ImmutableItems updated = builder.build();
            // When the block leaves the items equal to the originals, nothing is written and the
            // result returns at once without a commit or notification.
            if (!Objects.equals(updated, items)) {
                SnapshotListRecord first = list.firstRecord;
                SnapshotFrame snapshot;
                boolean committed;
                synchronized (SnapshotSupport.syncLock) {
                    snapshot = SnapshotSupport.currentSnapshot();
                    // Commit succeeds only if the count still matches the one read above; for
                    // example, read 5, another writer commits and makes it 6, so this attempt gets
                    // false.
                    committed = tryCommitItems((SnapshotListRecord) SnapshotSupport.writableRecord(first, list, snapshot),
                            modification, updated, true);
                }
                // The write notification is sent whether or not the commit took effect.
                SnapshotSupport.notifyWrite(snapshot, list);
                if (!committed) {
                    // After a lost race the loop re-reads, so the block is applied on top of the
                    // other writer's items rather than overwriting them.
                    continue;
                }
            }
            // The block must return a Boolean; any other type fails this cast, and a null result
            // throws on unboxing to the primitive return type.
            return (Boolean) result;
        }
    }

    /**
     * Chains a CallbackElement wrapping callback onto the given modifier and returns the combined
     * modifier.
     */
    public static final UiModifier thenCallback(UiModifier modifier, Function1 callback) {
        return modifier.then(new CallbackElement(callback));
    }

    /** Packs four 15-bit values into one long with the top bit set. */
    public static long pack(int i, int i2, int i3, int i4) {
        // Example: pack(1,2,3,4) puts 1 in bits 0-14, 2 in bits 15-29, 3 in bits 30-44 and 4 in
        // bits 45-59; bits 60-62 stay zero and bit 63 is always set, so the result is negative.
        // Each input keeps only its low 15 bits, so 32768 packs as 0 and -1 as 32767.
        return (long) (i2 & 0x7fff) << 15 | i & 0x7fff | (long) (i3 & 0x7fff) << 30 | (long) (i4 & 0x7fff) << 45
                | 0x8000000000000000L;
    }

    public static final HostViewHolder rememberHostView(Function0 callback, UiComposer composer, int flags) {
        // The view comes from the LOCAL_VIEW composition local; a different View instance here
        // causes a new holder below.
        View view = (View) composer.consume(CompositionLocals.LOCAL_VIEW);
        boolean viewChanged = composer.changed(view);
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.EMPTY;
        // A holder is built only on first composition or when the view changed; its middle
        // constructor argument is always null here.
        if (viewChanged || remembered == empty) {
            remembered = new HostViewHolder(view, null, callback);
            composer.updateRememberedValue(remembered);
        }
        HostViewHolder holder = (HostViewHolder) remembered;
        // The dispose lambda is rebuilt whenever the holder is a new instance, so the effect never
        // refers to a previous holder. Both remembered slots are read in this fixed order, which
        // must not change.
        boolean holderChanged = composer.changedInstance(holder);
        Object rememberedEffect = composer.rememberedValue();
        if (holderChanged || rememberedEffect == empty) {
            rememberedEffect = new HostDisposeLambda(holder, 3);
            composer.updateRememberedValue(rememberedEffect);
        }
        // Registers a disposable effect keyed on the holder, with the remembered lambda as its
        // body, then returns the same holder to the caller.
        EffectUtils.disposableEffect(holder, (Function1) rememberedEffect, composer);
        return holder;
    }

    /**
     * Remembers one RestartableLambda per composer slot; key is used only when the lambda is first
     * created, and later calls with another key still get the stored instance.
     */
    public static final RestartableLambda rememberRestartableLambda(int key, ComposableFunction block, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = new RestartableLambda(key, block, true);
            composer.updateRememberedValue(remembered);
        }
        RestartableLambda lambda = (RestartableLambda) remembered;
        // Blocks are compared with equals, so an equal block leaves everything untouched; a
        // different block is swapped in place and the caller keeps receiving the same lambda
        // instance.
        if (!lambda.block.equals(block)) {
            lambda.block = block;
            // For tracked lambdas, the single scope and every listed scope that ran the old block
            // are invalidated, so they re-run with the new block.
            if (lambda.tracked) {
                RestartScope scope = lambda.scope;
                if (scope != null) {
                    ScopeOwner owner = scope.owner;
                    if (owner != null) {
                        owner.invalidateScope(scope, null);
                    }
                    // References are dropped after invalidation, so a later block change only
                    // reaches scopes recorded after this point.
                    lambda.scope = null;
                }
                ArrayList scopes = lambda.scopes;
                if (scopes != null) {
                    int size = scopes.size();
                    for (int index = 0; index < size; index++) {
                        RestartScope item = (RestartScope) scopes.get(index);
                        ScopeOwner owner = item.owner;
                        if (owner != null) {
                            owner.invalidateScope(item, null);
                        }
                    }
                    scopes.clear();
                }
            }
        }
        return lambda;
    }

    public static final String safeToString(Continuation task) {
        // A DescribedTask supplies its own description and gets no identity suffix.
        if (task instanceof DescribedTask) {
            return ((DescribedTask) task).toString();
        }
        Object result;
        // Concatenation calls task.toString(); a throwing toString is caught and wrapped in a
        // FailureResult instead of escaping, e.g. a task printing "job" with identity hash 1f
        // gives "job@1f".
        try {
            result = task + "@" + identityHexString(task);
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        // On failure the text falls back to the class name, so a throwing task of class a.B with
        // identity hash 1f yields "a.B@1f".
        if (ResultUtils.exceptionOrNull(result) != null) {
            StringBuilder sb = new StringBuilder(task.getClass().getName());
            sb.append('@');
            sb.append(identityHexString(task));
            return sb.toString();
        }
        return (String) result;
    }

    public static final ExtractedText toExtractedText(TextFieldValue value) {
        ExtractedText extractedText = new ExtractedText();
        String text = value.text.text;
        extractedText.text = text;
        // The whole text is reported from offset zero; partialEndOffset is its full length and
        // partialStartOffset -1 marks the extract as the full text rather than a changed range.
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;
        // The selection is a packed range; TextRanges splits it into the start and end written to
        // the extract.
        long selection = value.selection;
        extractedText.selectionStart = TextRange.start(selection);
        extractedText.selectionEnd = TextRange.end(selection);
        // flags is FLAG_SINGLE_LINE only when the text contains no newline and 0 otherwise: "ab"
        // gives FLAG_SINGLE_LINE, "a\nb" gives 0.
        extractedText.flags = !StringsKt.contains(value.text.text, '\n', false) ? ExtractedText.FLAG_SINGLE_LINE : 0;
        return extractedText;
    }

    /**
     * Valid range is 0 to size minus one; with size 0 every index throws. Example: index 3 and
     * size 3 throw with "index (3) is out of bound of [0, 3)".
     */
    public static final void checkIndexInBounds(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + size + ')');
        }
    }

    public static final FloatRect computeBoundingRect(LayoutCoords coords) {
        // Bounds are taken in the coordinates' own space; only the top-left and bottom-right
        // corners are then mapped to the window, and the result spans those two mapped points.
        FloatRect bounds = LayoutUtils.boundsOf(coords, true);
        long topLeft = coords.localToWindow(bounds.topLeft());
        float right = bounds.right;
        float bottom = bounds.bottom;
        // Packs right into the high 32 bits and bottom into the low 32 bits as raw float bits, the
        // same x-high, y-low layout the topLeft offset uses.
        long bottomRight = coords.localToWindow((long) Float.floatToRawIntBits(right) << 32
                | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        // Each mapped long is unpacked back: the high half becomes x, the low half y, giving left,
        // top, right, bottom.
        return new FloatRect(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 0xffffffffL)),
                Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 0xffffffffL)));
    }

    public static DemHelper createDemFromParams(EncryptionParameters parameters) throws GeneralSecurityException {
        DemParameters demParameters = parameters.demParameters;
        // Dispatch is on the runtime class of demParameters; extended parameters share
        // StandardDemHelper with the standard ones.
        if (demParameters instanceof PrimaryDemParameters) {
            return new PrimaryDemHelper((PrimaryDemParameters) demParameters);
        }
        if (demParameters instanceof StandardDemParameters) {
            return new StandardDemHelper((StandardDemParameters) demParameters);
        }
        if (demParameters instanceof ExtendedDemParameters) {
            return new StandardDemHelper((ExtendedDemParameters) demParameters);
        }
        // Any other type, null included, throws; through String.valueOf a null gives a message
        // ending in "null".
        throw new GeneralSecurityException("Unsupported DEM parameters: ".concat(String.valueOf(demParameters)));
    }

    public static void logEvent(EventRecorder recorder, EventSample sample, String... labels) {
        // A null sample is dropped silently, so callers need no null check of their own.
        if (sample == null) {
            return;
        }
        // Timestamps come from SystemClock.elapsedRealtime(), milliseconds since boot including
        // deep sleep, so changes to the wall clock don't affect them.
        recorder.record(sample, SystemClock.elapsedRealtime(), labels);
    }

    public static boolean supportsProtectedContent(Context context) throws EglException {
        int sdk = Build.VERSION.SDK_INT;
        // Below API 26 a device is rejected when it matches one listed manufacturer or model, or
        // when it lacks the high-performance VR feature; from API 26 on both tests are skipped.
        if ((sdk < 26 && ("samsung".equals(Build.MANUFACTURER) || "XT1650".equals(Build.MODEL)))
                || (sdk < 26 && !context.getPackageManager().hasSystemFeature("android.hardware.vr.high_performance"))) {
            return false;
        }
        // Every remaining device is decided by the EGL extension query; EGL failures there
        // propagate as EglException instead of returning false.
        return hasEglExtension("EGL_EXT_protected_content");
    }

    /** Checks the FLAC frame header at the buffer position against the stream info and its CRC-8. */
    public static boolean isValidFlacFrame(ParsableBuffer buffer, StreamInfo info, int expectedMarker,
            SampleNumberHolder sampleNumber) {
        // start keeps the header's first position so the CRC-8 can later run over exactly the
        // header bytes; the loop below advances it.
        int start = buffer.position;
        long header = buffer.readHeader();
        // The header above its low 16 bits must equal expectedMarker exactly; the marker's lowest
        // bit selects variable block size, which decides how the coded number is read.
        long marker = header >>> 16;
        if (marker == expectedMarker) {
            int variableBlockSize = (marker & 1L) == 1L ? 1 : 0;
            // These are shifted views of one header, masked where used: block-size key in bits
            // 12-15, sample-rate key in 8-11, channel key in 4-7, sample-size key in 1-3, reserved
            // bit 0.
            long blockSizeBits = header >> 12;
            long sampleRateBits = header >> 8;
            long sampleSizeBits = header >> 1;
            long reservedBit = header & 1L;
            int channelKey = (int) (header >> 4 & 0xfL);
            // Channel keys 0-7 must equal channels minus one, e.g. key 1 for stereo; keys 8-10 are
            // accepted only for two-channel streams; keys 11-15 always fail.
            if (channelKey <= 7 ? channelKey == info.channels - 1 : channelKey <= 10 && info.channels == 2) {
                int sampleSizeKey = (int) (sampleSizeBits & 7L);
                // Sample-size key 0 defers to the stream info, any other key must equal
                // bitsPerSampleKey, and a set reserved bit rejects the frame.
                if ((sampleSizeKey == 0 || sampleSizeKey == info.bitsPerSampleKey) && reservedBit != 1L) {
                    long number;
                    try {
                        // The coded number follows the fixed header bytes; a malformed encoding
                        // throws NumberFormatException, which counts as an invalid frame.
                        number = buffer.readUtf8Long();
                    } catch (NumberFormatException e) {
                        return false;
                    }
                    if (variableBlockSize == 0) {
                        // With fixed block size the coded value is a frame index, turned into a
                        // sample number: frame 10 with maxBlockSize 4096 becomes 40960.
                        number *= (long) info.maxBlockSize;
                    }
                    long totalSamples = info.totalSamples;
                    // A totalSamples of zero means the length is unknown, so any sample number
                    // passes; the number is stored in sampleNumber before the remaining checks.
                    if (totalSamples == 0L || number <= totalSamples) {
                        sampleNumber.value = number;
                        // Block size must be read here: keys 6 and 7 consume the bytes right after
                        // the coded number and before any sample-rate bytes.
                        int blockSize = blockSizeFor((int) (blockSizeBits & 0xfL), buffer);
                        long total = info.totalSamples;
                        // A block below minBlockSize passes only when the length is unknown or
                        // this block reaches the end; e.g. total 10000, number 9500, size 500 ends
                        // at 10000, so a short last block passes. Sizes above maxBlockSize and -1
                        // always fail.
                        if (blockSize != -1 && ((total != 0L && number + blockSize < total ? 0 : 1) != 0
                                || blockSize >= info.minBlockSize) && blockSize <= info.maxBlockSize) {
                            int sampleRate = info.sampleRate;
                            int rateKey = (int) (sampleRateBits & 0xfL);
                            // Rate key 0 means the rate comes from stream info, so nothing is
                            // checked or read.
                            if (rateKey != 0) {
                                // Keys 1-11 must match the stream's own key; 12 reads a byte in
                                // kHz, 13 a short in Hz, 14 a short in tens of Hz, and 15 fails.
                                // Key 12 with byte 48 must equal 48000.
                                if (rateKey <= 11) {
                                    if (rateKey != info.sampleRateKey) {
                                        return false;
                                    }
                                } else if (rateKey == 12) {
                                    if (buffer.readUnsignedByte() * 1000 != sampleRate) {
                                        return false;
                                    }
                                } else {
                                    if (rateKey > 14) {
                                        return false;
                                    }
                                    int rateValue = buffer.readUnsignedShort();
                                    if ((rateKey == 14 ? rateValue * 10 : rateValue) != sampleRate) {
                                        return false;
                                    }
                                }
                            }
                            // The CRC byte ends the header; CRC-8 is computed through the table
                            // over every byte from start up to but not including it (end - 1) and
                            // must match.
                            int crc = buffer.readUnsignedByte();
                            int end = buffer.position;
                            byte[] data = buffer.data;
                            int last = end - 1;
                            int computed = 0;
                            for (; start < last; start++) {
                                computed = FlacTables.crc8Table[computed ^ data[start] & 0xff];
                            }
                            String label = FlacTables.label;
                            if (crc == computed) {
                                // With no bytes left the frame is accepted; otherwise the first
                                // subframe header is peeked without moving the position.
                                if (buffer.bytesLeft() != 0) {
                                    int subframeHeader = buffer.peekUnsignedByte();
                                    // The subframe byte's top bit must be zero; its type sits in
                                    // bits 1-6, and types 2-7 and 13-31 are rejected with a logged
                                    // warning.
                                    if ((subframeHeader & 0x80) != 0) {
                                        return false;
                                    }
                                    int subframeType = (subframeHeader & 0x7e) >> 1;
                                    if (subframeType >= 2 && subframeType <= 7 || subframeType >= 13 && subframeType <= 31) {
                                        int length = String.valueOf(subframeType).length();
                                        SharedUtils.logWarning("FlacFrameReader",
                                                new StringBuilder(length + 57)
                                                .append("Ignoring frame where first subframe has a reserved type: ")
                                                .append(subframeType).toString());
                                        return false;
                                    }
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public static int blockSizeFor(int key, ParsableBuffer buffer) {
        // Maps a 4-bit block-size key to a sample count; keys 6 and 7 advance the buffer, so
        // callers must invoke this at the right header position.
        switch (key) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                // Keys 2-5 double from 576: key 2 gives 576, key 3 gives 1152, key 5 gives 4608.
                return 576 << (key - 2);
            case 6:
                // Keys 6 and 7 store the size minus one, in one byte or two; a byte of 255 gives
                // 256.
                return buffer.readUnsignedByte() + 1;
            case 7:
                return buffer.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Keys 8-15 double from 256: key 8 gives 256, key 15 gives 32768.
                return 256 << (key - 8);
            default:
                // Key 0 and anything outside 1-15 give -1, which isValidFlacFrame treats as an
                // invalid frame.
                return -1;
        }
    }

    public static void requireEgl(String message, boolean condition) throws EglException {
        // Acts as an assertion for EGL calls: a false condition always throws EglException with
        // the given message and the GENERIC code.
        if (!condition) {
            EglErrorKind kind = EglErrors.DEFAULT_KIND;
            EglErrorCode code = EglErrorCode.GENERIC;
            throw new EglException(message, code);
        }
    }

    public static boolean hasEglExtension(String extension) throws EglException {
        // The display is fetched and initialized on every call; the version outputs of
        // eglInitialize go into throwaway arrays.
        EGLDisplay eglDisplay = EGL14.eglGetDisplay(0);
        requireEgl("No EGL display.", !eglDisplay.equals(EGL14.EGL_NO_DISPLAY));
        requireEgl("Error in eglInitialize.", EGL14.eglInitialize(eglDisplay, new int[1], 0, new int[1], 0));
        int eglGetError = EGL14.eglGetError();
        // Any pending error other than 12288 is reported with its code in hex, e.g. 4660 gives
        // "...error code: 0x1234", mapped to an EglErrorCode.
        if (eglGetError != 12288) {
            String hex = String.valueOf(Integer.toHexString(eglGetError));
            EglErrorCode code = EglErrors.fromCode(eglGetError);
            String text = "Error in getDefaultEglDisplay, error code: 0x".concat(hex);
            throw new EglException(text, code);
        }
        // The list is searched by substring, so a match anywhere in the string counts; a null
        // string returns false.
        String eglQueryString = EGL14.eglQueryString(eglDisplay, 12373);
        return eglQueryString != null && eglQueryString.contains(extension);
    }

    public static final void AccountScreen(Function0 onBack, UiModifier modifier, UiComposer composer, int flags) {
        composer.startRestartGroup(-615644013);
        // onBack's slot is 4 if its instance changed, else 2, and 0x30 always fills the modifier
        // slot; skipping needs (dirty & 0x13) == 18, so bit 0 clear and onBack marked unchanged.
        int dirty = flags | (composer.changedInstance(onBack) ? 4 : 2) | 0x30;
        UiModifier usedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(CompositionLocals.LOCAL_CONTEXT);
            Activity activity = (Activity) composer.consume(ActivityLocals.LOCAL_ACTIVITY);
            boolean contextChanged = composer.changed(context);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // Account state is re-obtained when the context changes; the actions below compare it
            // by instance, so they get rebuilt with the new one.
            if (contextChanged || remembered == empty) {
                remembered = AccountStates.obtain(context);
                composer.updateRememberedValue(remembered);
            }
            AccountState accountState = (AccountState) remembered;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                // The task scope is remembered once and reused on every recomposition; all
                // launched actions run in it.
                rememberedScope = EffectUtils.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope scope = (TaskScope) rememberedScope;
            // User and sync-status flows are exposed as state objects; their current values drive
            // the status text, colors and branches below.
            MutableValue user = AccountStates.collectAsState((StateSource) accountState.auth.state, composer);
            ObservableState syncStatus = AccountStates.collectAsState((StateSource) accountState.sync.statusFlow, composer);
            Object rememberedEmail = composer.rememberedValue();
            if (rememberedEmail == empty) {
                // Email, password, message, busy flag and dialog flag are each remembered once,
                // starting at "", "", null, false and false; their slot order must stay fixed.
                rememberedEmail = EffectUtils.createMutableState("");
                composer.updateRememberedValue(rememberedEmail);
            }
            MutableValue email = (MutableValue) rememberedEmail;
            Object rememberedPassword = composer.rememberedValue();
            if (rememberedPassword == empty) {
                rememberedPassword = EffectUtils.createMutableState("");
                composer.updateRememberedValue(rememberedPassword);
            }
            MutableValue password = (MutableValue) rememberedPassword;
            Object rememberedMessage = composer.rememberedValue();
            if (rememberedMessage == empty) {
                rememberedMessage = EffectUtils.createMutableState(null);
                composer.updateRememberedValue(rememberedMessage);
            }
            MutableValue message = (MutableValue) rememberedMessage;
            Object rememberedBusy = composer.rememberedValue();
            if (rememberedBusy == empty) {
                rememberedBusy = EffectUtils.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedBusy);
            }
            MutableValue busy = (MutableValue) rememberedBusy;
            Object rememberedDialog = composer.rememberedValue();
            if (rememberedDialog == empty) {
                rememberedDialog = EffectUtils.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedDialog);
            }
            MutableValue showDialog = (MutableValue) rememberedDialog;
            SizeModifier fillSize = Sizing.FILL_SIZE;
            ArrangementSpec top = PlatformUtils.TOP;
            AlignmentSpec start = Alignments.START;
            ColumnPolicy outerPolicy = Columns.measurePolicy(top, start, composer, 0);
            // Node emission: capture the key hash, locals and materialized modifier, create the
            // node when inserting or reuse it otherwise, then set policy, locals, key, attach and
            // modifier in this order.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier outerModifier = SharedUtils.materializeModifier(composer, fillSize);
            NodeFactory factory = NodeOps.FACTORY;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeOps.SET_POLICY;
            NodeUpdates.set(setPolicy, composer, outerPolicy);
            NodeSetter setLocals = NodeOps.SET_LOCALS;
            NodeUpdates.set(setLocals, composer, locals);
            Integer key = keyHash;
            NodeSetter setKey = NodeOps.SET_KEY;
            NodeUpdates.setKey(composer, key, setKey);
            NodeAction onAttach = NodeOps.ON_ATTACH;
            NodeUpdates.apply(composer, onAttach);
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            NodeUpdates.set(setModifier, composer, outerModifier);
            // onBack's change bits move from the first slot to the second (dirty << 3 & 0x70),
            // matching its argument position in the top bar.
            ScreenParts.topBar("Account", onBack, null, null, composer, dirty << 3 & 0x70 | 6, 12);
            ScrollHandle scroll = ScreenParts.rememberScroll(composer);
            EmptyModifier none = EmptyModifier.INSTANCE;
            UiModifier contentModifier = CommonUtils.withPadding(ScreenParts.verticalScroll(none, scroll), 24.0F, 0.0F, 2);
            // The inner column scrolls vertically and spaces its children 12 apart; it is emitted
            // with the same node steps as the outer one.
            ColumnPolicy innerPolicy = Columns.measurePolicy(new SpacedArrangement(12.0F, new IndexedLambda(3)), start,
                    composer, 6);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap innerLocals = composer.currentLocalMap();
            UiModifier innerModifier = SharedUtils.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, innerPolicy);
            NodeUpdates.set(setLocals, composer, innerLocals);
            NodeUpdates.setKey(composer, innerKeyHash, setKey);
            NodeUpdates.apply(composer, onAttach);
            NodeUpdates.set(setModifier, composer, innerModifier);
            String status;
            // No user yet gives "Signing in…" and a guest gives the guest text; otherwise the
            // display name, then the email, then "your account" is used. A null displayName with
            // email "player1" gives "Signed in as player1".
            if ((UserData) user.getValue() == null) {
                status = "Signing in\u2026";
            } else {
                UserData current = (UserData) user.getValue();
                if (current != null && current.guest) {
                    status = "Playing as a guest";
                } else {
                    UserData named = (UserData) user.getValue();
                    String name;
                    if (named == null || (name = named.displayName) == null) {
                        UserData withEmail = (UserData) user.getValue();
                        if (withEmail != null) {
                            name = withEmail.email;
                        } else {
                            name = null;
                        }
                        if (name == null) {
                            name = "your account";
                        }
                    }
                    status = "Signed in as ".concat(name);
                }
            }
            TextLook bodyStyle = ((TextStyles) composer.consume(ThemeLocals.LOCAL_STYLES)).body;
            long primaryColor = Palette.PRIMARY;
            TextComponents.text(status, null, primaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384,
                    131066);
            // Sync status ordinals 0-3 map to not synced, syncing, backed up and offline; any
            // other ordinal goes to Unreachable.fail.
            int ordinal = ((SyncStatus) syncStatus.getValue()).ordinal();
            String syncText;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            Unreachable.fail();
                            return;
                        }
                        syncText = "Offline \u2014 your progress is safe on this device";
                    } else {
                        syncText = "Progress backed up";
                    }
                } else {
                    syncText = "Syncing\u2026";
                }
            } else {
                syncText = "Not synced yet";
            }
            // Only the Synced status gets the success color; every other status is muted.
            TextComponents.text(syncText, null,
                    (SyncStatus) syncStatus.getValue() == SyncStatus.Synced ? Palette.SUCCESS : Palette.MUTED,
                    UiComponents.textUnit(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 262122);
            String messageText = (String) message.getValue();
            // Separate replace-group keys for the with-message and without-message cases keep
            // their slots apart as the message appears or clears.
            if (messageText == null) {
                composer.startReplaceGroup(879565448);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(879565449);
                TextComponents.text(messageText, null, primaryColor, UiComponents.textUnit(13), null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 24960, 262122);
                composer.endGroup(false);
            }
            UiComponents.spacer(composer, Sizing.height(none, 4.0F));
            UserData signedIn = (UserData) user.getValue();
            SizeModifier fillWidth;
            // Non-guest users get one secondary action; guests and the not-yet-loaded case get the
            // explanation, attach button, credential fields and sign-in button.
            if (signedIn != null && !signedIn.guest) {
                composer.startReplaceGroup(882235572);
                boolean enabled = !(Boolean) busy.getValue();
                // fillWidth is assigned in both branches because the dialog button after them also
                // uses it.
                fillWidth = Sizing.FILL_WIDTH;
                boolean depsChanged = composer.changedInstance(scope) | composer.changedInstance(accountState);
                Object signedInAction = composer.rememberedValue();
                // The action is rebuilt when the scope or account-state instance changes; the busy
                // and message states are stable remembered objects and need no key.
                if (depsChanged || signedInAction == empty) {
                    signedInAction = new SignedInAction(scope, busy, accountState, message);
                    composer.updateRememberedValue(signedInAction);
                }
                RestartableLambda buttonContent = UiComponents.SIGNED_IN_BUTTON_CONTENT;
                Buttons.secondary((Function0) signedInAction, fillWidth, enabled, null, null, null, null, buttonContent,
                        composer, 805306416, 504);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(879809109);
                TextComponents.text(
                        "Guest progress lives only on this phone. Attach an account and it follows you to any device.",
                        null, Palette.MUTED, UiComponents.textUnit(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24960, 262122);
                // Attaching needs an Activity, so the button is disabled when none is available or
                // a request is in progress.
                boolean enabled = !(Boolean) busy.getValue() && activity != null;
                fillWidth = Sizing.FILL_WIDTH;
                boolean depsChanged = composer.changedInstance(activity) | composer.changedInstance(scope)
                        | composer.changedInstance(accountState);
                Object attachAction = composer.rememberedValue();
                if (depsChanged || attachAction == empty) {
                    attachAction = new AttachAccountAction(activity, scope, busy, accountState, message, email, password);
                    composer.updateRememberedValue(attachAction);
                }
                Buttons.primary((Function0) attachAction, fillWidth, enabled, null, null, null, null, null,
                        UiComponents.ATTACH_BUTTON_CONTENT, composer, 805306416, 504);
                Dividers.divider(CommonUtils.withPadding(none, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6);
                String emailText = (String) email.getValue();
                KeyboardSpec emailKeyboard = new KeyboardSpec(6, 6, 115);
                Object onEmailChange = composer.rememberedValue();
                if (onEmailChange == empty) {
                    // Each field's change handler is remembered once and writes into its own
                    // state; the trailing 0 and 1 keep the email and password handlers apart.
                    onEmailChange = new TextUpdateLambda(email, 0);
                    composer.updateRememberedValue(onEmailChange);
                }
                ScreenParts.textField(emailText, (Function1) onEmailChange, fillWidth, false, null,
                        UiComponents.FIRST_FIELD_LABEL, null, null, emailKeyboard, null, true, 0, 0, null, null, composer,
                        1573296, 12779520, 8224696);
                String passwordText = (String) password.getValue();
                // The password field gets a mask transform; a new PasswordMask and KeyboardSpec
                // are created on every recomposition.
                PasswordMask mask = new PasswordMask();
                KeyboardSpec passwordKeyboard = new KeyboardSpec(7, 7, 115);
                Object onPasswordChange = composer.rememberedValue();
                if (onPasswordChange == empty) {
                    onPasswordChange = new TextUpdateLambda(password, 1);
                    composer.updateRememberedValue(onPasswordChange);
                }
                ScreenParts.textField(passwordText, (Function1) onPasswordChange, fillWidth, false, null,
                        UiComponents.SECOND_FIELD_LABEL, UiComponents.SECOND_FIELD_EXTRA, mask, passwordKeyboard, null, true,
                        0, 0, null, null, composer, 1573296, 12779904, 8204216);
                boolean submitEnabled = !(Boolean) busy.getValue();
                boolean submitDepsChanged = composer.changedInstance(scope) | composer.changedInstance(accountState);
                Object signInAction = composer.rememberedValue();
                if (submitDepsChanged || signInAction == empty) {
                    // Sign-in captures the email and password state objects rather than their
                    // text, so it reads whatever the fields hold when clicked.
                    signInAction = new SignInAction(scope, busy, accountState, email, password, message);
                    composer.updateRememberedValue(signInAction);
                }
                Buttons.secondary((Function0) signInAction, fillWidth, submitEnabled, null, null, null, null,
                        UiComponents.SUBMIT_BUTTON_CONTENT, composer, 805306416, 504);
                composer.endGroup(false);
            }
            // The dialog button is disabled while busy; its label is a remembered restartable
            // lambda that reads user.
            boolean dialogEnabled = !(Boolean) busy.getValue();
            Object openDialog = composer.rememberedValue();
            if (openDialog == empty) {
                openDialog = new StateLambda(showDialog, 2);
                composer.updateRememberedValue(openDialog);
            }
            Buttons.plain((Function0) openDialog, fillWidth, dialogEnabled, null, null, null,
                    rememberRestartableLambda(-1842755062, new StatusContent(user, 0), composer), composer, 805306422, 504);
            // The extra section shows only when availability status is 3 and an Activity exists;
            // its button leaves enabled at its default (the 4 in 508), so it can be pressed.
            if (((Availability) accountState.services.availability).status() == 3 && activity != null) {
                composer.startReplaceGroup(883747256);
                Dividers.divider(CommonUtils.withPadding(none, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6);
                boolean depsChanged = composer.changedInstance(accountState) | composer.changedInstance(activity);
                Object resolveAction = composer.rememberedValue();
                if (depsChanged || resolveAction == empty) {
                    resolveAction = new PairLambda(0, accountState, activity);
                    composer.updateRememberedValue(resolveAction);
                }
                Buttons.plain((Function0) resolveAction, fillWidth, false, null, null, null,
                        UiComponents.EXTRA_BUTTON_CONTENT, composer, 805306416, 508);
            } else {
                composer.startReplaceGroup(874855867);
            }
            // This one endGroup closes whichever replace group either branch just opened.
            composer.endGroup(false);
            UiComponents.spacer(composer, Sizing.height(none, 24.0F));
            // These calls close the inner and then the outer column node, the reverse of their
            // opening order.
            composer.endGroup(true);
            composer.endGroup(true);
            // The dialog is composed outside both columns and only while showDialog is true; its
            // dismiss lambda and each content lambda are remembered under their own keys.
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(-1133290435);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new StateLambda(showDialog, 0);
                    composer.updateRememberedValue(dismiss);
                }
                NodeUpdates.alertDialog((Function0) dismiss,
                        rememberRestartableLambda(-1451694240,
                                new DialogConfirmAction(accountState, scope, showDialog, busy, message), composer),
                        null, rememberRestartableLambda(-52740638, new DialogContent(showDialog, 0), composer),
                        rememberRestartableLambda(1346212964, new DialogContent(user, 1), composer),
                        rememberRestartableLambda(-101793883, new DialogContent(user, 2), composer), null, 0L, 0L, 0L, 0L,
                        null, composer, 1772598);
            } else {
                composer.startReplaceGroup(-1142648529);
            }
            composer.endGroup(false);
            // A run body reports the empty modifier to the updater; a skipped pass hands the
            // caller's modifier on unchanged.
            usedModifier = none;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // When the group was recorded as restartable, the updater captures flags, onBack and
            // the chosen modifier for the re-run.
            restartScope.updateBlock = new AccountScreenUpdater(flags, 0, onBack, usedModifier);
        }
    }

    public static final void onSyncResult(TaskScope scope, MutableValue message, MutableValue email,
            MutableValue password, AccountState accountState, SyncResult result) {
        String text;
        // The result type picks the message: saved and merged get fixed texts, SyncFailed shows
        // its own text, and SyncIdle clears the message to null.
        if (result instanceof SyncSaved) {
            text = "Saved. Your progress is backed up.";
        } else if (result instanceof SyncMerged) {
            text = "Signed in. Your progress from this device has been merged in.";
        } else if (result instanceof SyncFailed) {
            text = ((SyncFailed) result).message;
        } else {
            if (!Objects.equals(result, SyncIdle.INSTANCE)) {
                // Any other result type is treated as impossible and leaves every state untouched.
                Unreachable.fail();
                return;
            }
            text = null;
        }
        message.setValue(text);
        // Only a save or merge clears both credential fields and launches a follow-up SyncJob on
        // the scope; a failure keeps what the user typed.
        if ((result instanceof SyncSaved) || (result instanceof SyncMerged)) {
            email.setValue("");
            password.setValue("");
            CoroutineUtils.launch(scope, null, new SyncJob(accountState, null, 0), 3);
        }
    }

    public static final void MenuContent(UiModifier modifier, ListState state, PaddingSpec padding, ColorSpec colors,
            ScrollBehavior behavior, boolean scrollEnabled, ItemAlignment alignment, ItemArrangement arrangement,
            ItemClickHandler onItemClick, Function1 content, UiComposer composer, int flags, int extraFlags) {
        composer.startRestartGroup(708740370);
        int dirty;
        // Each parameter owns a 3-bit slot in dirty; if the caller left it 0, the composer is
        // asked and the slot becomes 4 (changed) or 2 (unchanged). state's slot is bits 4-6, so it
        // becomes 32 or 16.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            // Padding is compared by instance instead of equals when caller bit 0x200 is set.
            dirty |= ((flags & 0x200) == 0 ? composer.changed(padding) : composer.changedInstance(padding)) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(colors) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            // These two slots compare the constants false and true rather than parameters, so
            // after the first pass they report unchanged.
            dirty |= composer.changedBoolean(false) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            dirty |= composer.changedBoolean(true) ? 131072 : 65536;
        }
        if ((flags & 0x180000) == 0) {
            dirty |= composer.changed(behavior) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            dirty |= composer.changedBoolean(scrollEnabled) ? 8388608 : 4194304;
        }
        if ((flags & 0x6000000) == 0) {
            dirty |= composer.changed(alignment) ? 67108864 : 33554432;
        }
        if ((flags & 0x30000000) == 0) {
            dirty |= composer.changed(arrangement) ? 536870912 : 268435456;
        }
        int dirtyExtra;
        // onItemClick and content use a second word, dirtyExtra, with the same 3-bit layout
        // starting at bit 1.
        if ((extraFlags & 6) == 0) {
            dirtyExtra = extraFlags | (composer.changed(onItemClick) ? 4 : 2);
        } else {
            dirtyExtra = extraFlags;
        }
        if ((extraFlags & 0x30) == 0) {
            dirtyExtra |= composer.changedInstance(content) ? 32 : 16;
        }
        // The body runs unless bit 0 is clear, each dirty slot's unchanged marker is set (mask
        // result 0x12492492), and dirtyExtra's first two slots show the same marker.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x13) != 18)) {
            composer.startDefaults();
            if ((flags & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // shifted moves state's slot down to bits 1-3, so it can be tested with the same masks
            // as a first parameter.
            int shifted = dirty >> 3;
            int stateBits = shifted & 0xe;
            int providerBits = stateBits | dirtyExtra & 0x70;
            // Keeps the newest content lambda in a stable state object, so the remembered derived
            // states see updates without being rebuilt.
            MutableValue latestContent = EffectUtils.rememberUpdated(content, composer);
            // The provider is rebuilt when state's slot is 4, or when it is undetermined (0) and
            // the composer reports a change; a slot of 2 never triggers it.
            int providerChanged = (providerBits & 0xe ^ 6) > 4 && composer.changed(state) || (providerBits & 6) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // The item provider chains two derived states: intervals read the latest content, the
            // provider combines them with state, and the remembered value is a property reference
            // to the provider's value.
            if (providerChanged != 0 || remembered == empty) {
                EqualityPolicy policy = EqualityPolicy.REFERENTIAL;
                StateLambda contentLambda = new StateLambda(latestContent, 11);
                ReflectionFactory reflectionFactory = Reflection.FACTORY;
                Class<ObservableState> stateClass = ObservableState.class;
                DerivedState intervals = new DerivedState(contentLambda, policy);
                PairLambda providerLambda = new PairLambda(13, intervals, state);
                DerivedState provider = new DerivedState(providerLambda, policy);
                remembered = new PropertyReference(0, 0, stateClass, provider, "value", "getValue()Ljava/lang/Object;");
                composer.updateRememberedValue(remembered);
            }
            ItemProviderRef itemProvider = (ItemProviderRef) remembered;
            // The semantics state is rebuilt on a state change, or when the constant-false slot,
            // moved from bits 13-15 into bits 4-6, reports a change.
            int semanticsBits = stateBits | dirty >> 9 & 0x70;
            int semanticsChanged = ((semanticsBits & 0xe ^ 6) > 4 && composer.changed(state) || (semanticsBits & 6) == 4 ? 1 : 0)
                    | ((semanticsBits & 0x70 ^ 0x30) > 32 && composer.changedBoolean(false) || (semanticsBits & 0x30) == 32 ? 1 : 0);
            Object rememberedSemantics = composer.rememberedValue();
            if (semanticsChanged != 0 || rememberedSemantics == empty) {
                rememberedSemantics = new ScrollSemanticsState(state);
                composer.updateRememberedValue(rememberedSemantics);
            }
            ScrollSemanticsState semanticsState = (ScrollSemanticsState) rememberedSemantics;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = EffectUtils.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope scope = (TaskScope) rememberedScope;
            LayoutContext layoutContext = (LayoutContext) composer.consume(UiLocals.LOCAL_LAYOUT_CONTEXT);
            // sharedAction is the default only when the LOCAL_SETTING flag is false, otherwise
            // null.
            SharedAction sharedAction = !((Boolean) composer.consume(UiLocals.LOCAL_SETTING)).booleanValue()
                    ? SharedActions.DEFAULT : null;
            // policyBits keeps dirty bits 4-18 (state, padding, colors and both constants) and
            // moves onItemClick into bits 19-21 and arrangement into bits 22-24.
            int policyBits = dirty & 0x7fff0 | dirtyExtra << 18 & 0x380000 | dirty >> 6 & 0x1c00000;
            boolean stateChanged = (policyBits & 0x70 ^ 0x30) > 32 && composer.changed(state) || (policyBits & 0x30) == 32;
            boolean inputsChanged = ((policyBits & 0x380 ^ 0x180) > 256 && composer.changed(padding)
                    || (policyBits & 0x180) == 256) | stateChanged
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.changed(colors) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.changedBoolean(false)
                            || (policyBits & 0x6000) == 16384)
                    | ((0x70000 & policyBits ^ 0x30000) > 131072 && composer.changedBoolean(true)
                            || (policyBits & 0x30000) == 131072)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.changed(onItemClick)
                            || (policyBits & 0x180000) == 1048576);
            // The measure policy is rebuilt when any of those inputs or the layout context
            // changes; alignment, behavior, scrollEnabled and content are not part of its keys.
            boolean policyChanged = ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(arrangement)
                    || (policyBits & 0xc00000) == 8388608) | inputsChanged | composer.changed(layoutContext);
            Object rememberedPolicy = composer.rememberedValue();
            Object policyValue;
            if (!policyChanged && rememberedPolicy != empty) {
                policyValue = rememberedPolicy;
            } else {
                policyValue = new ListMeasurePolicy(state, colors, itemProvider, padding, arrangement, onItemClick, scope,
                        layoutContext, sharedAction);
                composer.updateRememberedValue(policyValue);
            }
            ListMeasurePolicy measurePolicy = (ListMeasurePolicy) policyValue;
            ScrollAxis axis = ScrollAxis.Vertical;
            UiModifier scrollbarModifier;
            // The scrollable modifier and its remembered state exist only while scrollEnabled;
            // each branch has its own replace-group key so the two cases don't share slots.
            if (scrollEnabled) {
                composer.startReplaceGroup(27281635);
                int scrollbarChanged = (stateBits ^ 6) > 4 && composer.changed(state) || (shifted & 6) == 4 ? 1 : 0;
                Object rememberedScrollbar = composer.rememberedValue();
                if (scrollbarChanged != 0 || rememberedScrollbar == empty) {
                    rememberedScrollbar = new ScrollbarState(state);
                    composer.updateRememberedValue(rememberedScrollbar);
                }
                scrollbarModifier = Scrolling.scrollable((ScrollbarState) rememberedScrollbar, state.interactions, axis);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(27577840);
                composer.endGroup(false);
                scrollbarModifier = EmptyModifier.INSTANCE;
            }
            // Modifier order is caller modifier, remeasurement, layout awaiter, list semantics,
            // scroll, beyond-bounds, then the scrollable-area wrapper; the layout also gets
            // state.prefetch and the remembered measure policy.
            SharedUtils.lazyLayout(itemProvider,
                    UiComponents.scrollableArea(modifier.then(state.remeasurement).then(state.layoutAwaiter)
                            .then(new ListSemanticsElement(itemProvider, semanticsState, axis, scrollEnabled))
                            .then(scrollbarModifier).then((UiModifier) state.beyondBounds.modifier),
                            state, axis, alignment, scrollEnabled, behavior, state.position),
                    state.prefetch, measurePolicy, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The updater captures every argument and both flag words for the re-run.
            restartScope.updateBlock = new MenuContentUpdater(modifier, state, padding, colors, behavior, scrollEnabled,
                    alignment, arrangement, onItemClick, content, flags, extraFlags);
        }
    }

    public static final void PreviewWrapper(UiModifier modifier, RestartableLambda content, UiComposer composer, int flags) {
        composer.startRestartGroup(2064964257);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Bits are remapped to the callee's slots: the modifier stays in bits 1-3, content
            // moves from bits 4-6 to 7-9 (32 becomes 256), and 0x30 fills the callee's middle
            // slot, so its null-instance check is skipped.
            ProgressBackupPanel(modifier, content, composer, dirty << 3 & 0x380 | (dirty & 0xe | 0x30));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The final 0 tells this updater apart from the one ProgressBackupPanel installs,
            // which passes 1.
            restartScope.updateBlock = new PanelUpdater(modifier, content, flags, 0);
        }
    }

    public static final void ProgressBackupPanel(UiModifier modifier, RestartableLambda content, UiComposer composer,
            int flags) {
        composer.startRestartGroup(771959668);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // The body is skipped only when bit 0 is clear and all three slots carry the unchanged
        // marker (dirty & 147 equals 146).
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (remembered == empty) {
                EqualityPolicy policy = EqualityPolicy.NEVER_EQUAL;
                // Host state starts null and is remembered once; the callback built from it goes
                // to rememberHostView, so the holder gets a handle that writes to this state.
                SimpleMutableState hostState = new SimpleMutableState(null, policy);
                composer.updateRememberedValue(hostState);
                remembered = hostState;
            }
            MutableValue hostValue = (MutableValue) remembered;
            Object rememberedCallback = composer.rememberedValue();
            if (rememberedCallback == empty) {
                rememberedCallback = new StateLambda(hostValue, 3);
                composer.updateRememberedValue(rememberedCallback);
            }
            HostViewHolder holder = rememberHostView((Function0) rememberedCallback, composer, 0);
            // The holder is provided through HostLocals.HOST to the panel content, which also
            // receives the modifier, host state and content; the content lambda keeps one
            // remembered instance.
            PlatformUtils.provideLocal(HostLocals.HOST.provides(holder),
                    rememberRestartableLambda(-291176396, new PanelContentLambda(0, modifier, hostValue, content), composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PanelUpdater(modifier, content, flags, 1);
        }
    }

    public static final FloatRect rectFromOffsetAndSize(long offset, long size) {
        // Offset and size are packed with x or width in the high 32 bits and y or height in the
        // low 32; offset (10, 20) with size (30, 40) gives the rect 10, 20, 40, 60.
        int xBits = (int) (offset >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (offset & 0xffffffffL);
        float top = Float.intBitsToFloat(yBits);
        float x = Float.intBitsToFloat(xBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + x;
        float y = Float.intBitsToFloat(yBits);
        float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + y;
        return new FloatRect(left, top, right, bottom);
    }

    /** Absorbs the fling into the edge effect when its travel distance fits within the effect's current pull. */
    public static float releaseEdgeEffect(EdgeEffect edgeEffect, float velocity, float size, ScreenDensity density) {
        float inflexion = FlingPhysics.INFLEXION;
        // Deceleration friction scales with screen density; the other factors are fixed constants.
        double friction = density.density() * 386.0878F * 160.0F * 0.84F;
        double scaledVelocity = Math.abs(velocity) * 0.35F;
        double base = FlingPhysics.INFLEXION * friction;
        double log = Math.log(scaledVelocity / base);
        // Travel distance equals base * (|velocity| * 0.35 / base) ^ (DECELERATION_RATE /
        // DECELERATION_MINUS_ONE), computed through exp and log.
        float distance = (float) (Math.exp(FlingPhysics.DECELERATION_RATE / FlingPhysics.DECELERATION_MINUS_ONE * log) * base);
        int sdk = Build.VERSION.SDK_INT;
        // Below API 31 the current pull counts as zero, so a fling qualifies only when its
        // computed distance is not positive.
        if (distance <= (sdk >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0F) * size) {
            int roundedVelocity = MathKt.roundToInt(velocity);
            if (sdk >= 31) {
                // On API 31 and up the effect absorbs at once; older versions absorb only when the
                // effect is finished, yet both report the full velocity as consumed.
                edgeEffect.onAbsorb(roundedVelocity);
                return velocity;
            }
            if (edgeEffect.isFinished()) {
                edgeEffect.onAbsorb(roundedVelocity);
            }
            return velocity;
        }
        // Zero means none of the velocity was consumed by the edge effect.
        return 0.0F;
    }

    public static void reportCrashToDropBox(Context context, Throwable th) {
        // Any Exception while adding to DropBox is logged under "CrashUtils" and not rethrown;
        // Errors still propagate.
        try {
            PlatformUtils.addToDropBox(context, th);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
    }

    /** Stores the items if the record still has the expected modification count. */
    public static final boolean tryCommitItems(SnapshotListRecord record, int expectedModification, ImmutableItems items,
            boolean structural) {
        // Compare-and-set under lock: expecting 5 with the record at 5 stores items, adds one to
        // structuralChange when structural is true, and sets the count to 6; a caller still
        // expecting 5 then gets false and nothing changes.
        boolean committed;
        synchronized (lock) {
            int modification = record.modification;
            if (modification == expectedModification) {
                record.items = items;
                committed = true;
                if (structural) {
                    record.structuralChange++;
                }
                record.modification = modification + 1;
            } else {
                committed = false;
            }
        }
        return committed;
    }

    public static final int shiftByModulo(int value, int slot) {
        // Shift is (slot % 10) * 3 + 1, so slots repeat every ten: slot 3 shifts by 10 (1 becomes
        // 1024), slot 12 by 7.
        return value << slot % 10 * 3 + 1;
    }

    public static final int findLineEnd(CharSequence charSequence, int i) {
        // Returns the index of the first newline at or after i, or the length if none; "ab\ncd"
        // from 0 gives 2, and from 3 gives 5.
        int length = charSequence.length();
        for (int index = i; index < length; index++) {
            if (charSequence.charAt(index) == '\n') {
                return index;
            }
        }
        return charSequence.length();
    }

    public static final int findLineStart(CharSequence charSequence, int i) {
        // Returns the index just after the last newline before i, or 0; "ab\ncd" with i = 4 gives
        // 3. i must not exceed the length, or charAt throws.
        while (i > 0) {
            if (charSequence.charAt(i - 1) == '\n') {
                return i;
            }
            i--;
        }
        return 0;
    }

    public static final UiModifier applyIf(UiModifier modifier, boolean condition, ElementTarget target) {
        // Chains a ConditionalElement for target when condition is true, and the empty modifier
        // otherwise.
        return modifier.then(condition ? new ConditionalElement(target) : EmptyModifier.INSTANCE);
    }

    public static final ModelStoreOwner findViewModelStoreOwner(View view) {
        // Walks from the view up through its View parents and returns the first ModelStoreOwner
        // found in the owner tag; a non-View parent or a null view ends the search with null.
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            ModelStoreOwner owner = tag instanceof ModelStoreOwner ? (ModelStoreOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewParents.parentOf(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static final String identityHexString(Object obj) {
        // Uses System.identityHashCode, so an overridden hashCode has no effect; the string is hex
        // without padding or prefix.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final FrameClock requireFrameClock(CoroutineContext elements) {
        // Looks up the clock under FRAME_CLOCK_KEY; if absent, the problem is reported and null is
        // returned whenever the reporter itself doesn't throw.
        FrameClock clock = (FrameClock) elements.get(FrameClock.KEY);
        if (clock != null) {
            return clock;
        }
        IllegalStateReporter.report("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }

    public static Object getParcelableCompat(Bundle bundle, String key, Class cls) {
        // From API 34 the typed getter does the class check; older versions read untyped and
        // return the value only when it is an instance of cls, so a missing key or wrong type
        // gives null.
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleApi34.getParcelable(bundle, key, cls);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        if (cls.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    public static final SnapshotListRecord getStateSnapshot(SnapshotList list) {
        // Returns the record readable in the current snapshot through SnapshotSupport.readable,
        // while getStateVersion reads the current record instead.
        SnapshotListRecord first = list.firstRecord;
        return (SnapshotListRecord) SnapshotSupport.readable(first, list);
    }

    public static final int getStateVersion(SnapshotList list) {
        // structuralChange rises only on commits made with structural true, so comparing two
        // readings shows whether the items changed that way in between.
        SnapshotListRecord first = list.firstRecord;
        return ((SnapshotListRecord) SnapshotSupport.current(first)).structuralChange;
    }

    public static boolean isApi26OrNewer() {
        // Runtime check of SDK_INT, letting callers branch before touching APIs added in level 26.
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Part of ViewContainer and left to subclasses: look up a view by id inside their container.
     */
    public abstract View findContainerView(int id);

    /**
     * Part of ViewContainer and left to subclasses: report whether a container view is present.
     */
    public abstract boolean hasContainerView();
}
