/*
 * Bundles many unrelated roles into one class, and the `kind` value set by each constructor
 * decides which role an instance plays. The three untyped fields `holder`, `extra` and `state`
 * mean different things per kind, so each method casts them to what its constructor stored there.
 * Calling a method on an instance built by a different constructor fails with a ClassCastException
 * or NullPointerException. The roles include a Firebase account session exposed as a user state
 * flow, subtitle cue timing, builders for Tink-style keys, tree write merging, ad and JS-engine
 * callbacks, IME actions and a cached locale list. Most methods run on a single instance and share
 * only its three fields; `getInstance` keeps one process-wide instance.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.LocaleList
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import com.lmgsoftware.arrowpuzzle.R
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements many callback interfaces at once; each override only works on an instance whose
 * constructor filled the fields it casts.
 */
class AuthSessionManager : SessionCallback, PhoneVerificationListener, SampleIndex, VideoLoadListener,
    ResultCallback, ComponentProvider, ConnectionListener, RetrievalListener, ListenCompletion, StatusListener {

    /**
     * Tag fixed at construction; only `onResult` branches on it, and every other method simply
     * assumes the matching constructor was used.
     */
    @JvmField
    val kind: Int

    /**
     * Typed per role: for example a Context for the auth session, a cue list for subtitles, key
     * parameters for the key builders, or a TrackedSet for item tracking.
     */
    @JvmField
    var holder: Any? = null

    @JvmField
    var extra: Any? = null

    /**
     * Also role dependent: a read-only user state, a sorted time array, an ID requirement Integer,
     * a Monitor lock or an AtomicReference, depending on the constructor.
     */
    @JvmField
    var state: Any? = null

    /**
     * Auth session role: `extra` holds the mutable user flow that `reloadUser` writes, and `state`
     * holds a read-only wrapper around that same flow for observers.
     */
    constructor(context: Context) {
        kind = 3
        holder = context
        val user = FirebaseAuth.getInstance().currentUser
        // Seeds the flow from the value `currentUser` gives at construction, so observers get a profile,
        // or null, before any listener fires.
        val userFlow = FlowUtils.mutableState(if (user != null) buildUser(user) else null)
        extra = userFlow
        state = ReadOnlyUserState(userFlow)
        // Register the listeners and let each of them see the current state once.
        val auth = firebaseAuth()
        val tokenObserver = AuthStateObserver(this)
        auth.idTokenListeners.add(tokenObserver)
        auth.listenerExecutor.execute(ListenerNotifier(auth, tokenObserver, 18))
        val auth2 = firebaseAuth()
        val stateObserver = AuthStateObserver(this)
        auth2.authStateListeners.add(stateObserver)
        auth2.listenerExecutor.execute(ListenerNotifier(auth2, stateObserver, 12))
    }

    /**
     * Generic role constructor with `state` left null; key builders of this shape read null
     * `state` as "no ID requirement".
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        holder = first
        extra = second
    }

    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        holder = first
        extra = second
        state = third
    }

    /**
     * Only the kind is kept; the flag is ignored and all three fields start null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Preconnect role (kind 19): keeps only the service provider, config and ping factory that
     * `preconnect` reads, and the other arguments are not stored.
     */
    constructor(
        context: Context,
        background: TaskExecutor,
        callbackExecutor: TaskExecutor,
        serviceProvider: ServiceProvider,
        config: PreconnectConfig,
        timeSource: TimeSource,
        pingFactory: PingFactory
    ) {
        kind = 19
        holder = serviceProvider
        extra = config
        state = pingFactory
    }

    /**
     * The argument order differs from the other generic constructors: the first parameter goes to
     * `state`, not `holder`.
     */
    constructor(third: Any?, first: Any?, second: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        holder = first
        extra = second
        state = third
    }

    /**
     * Loading-panel role (kind 13): `state` starts null, so `hideLoading` does nothing until a
     * view is stored there.
     */
    constructor(activity: Activity) {
        kind = 13
        state = null
        holder = activity
        extra = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Kind 0: the AtomicReference starts empty and is filled once by `setAdapterCreator`.
     */
    constructor(context: Context, info: LiteSdkInfo?) {
        kind = 0
        state = AtomicReference<Any?>()
        holder = context
        extra = info
    }

    /**
     * Cue timeline role (kind 12). `extra` stores start and end times pairwise, at indices 2i and
     * 2i+1. `state` stores a sorted copy of all those times. Example: cues (0,5) and (3,8) give
     * extra [0,5,3,8] and state [0,3,5,8].
     */
    constructor(cues: ArrayList<*>) {
        kind = 12
        // The list is copied before it is wrapped, so later edits to the caller's list cannot
        // change the cues seen here.
        holder = Collections.unmodifiableList(ArrayList(cues))
        val size = cues.size
        extra = LongArray(size + size)
        for (i in 0 until cues.size) {
            val timedCue = cues[i] as TimedCue
            val times = extra as LongArray
            val start = timedCue.startUs
            val index = i + i
            times[index] = start
            times[index + 1] = timedCue.endUs
        }
        val times = extra as LongArray
        val sorted = Arrays.copyOf(times, times.size)
        state = sorted
        // Sorting happens in place on the copy, so `extra` keeps the per-cue pairing that
        // `getCuePoints` relies on.
        Arrays.sort(sorted)
    }

    /**
     * Kind 26: the context is held weakly, and the listener is registered with an executor that
     * posts to a handler on the component's looper.
     */
    constructor(component: DeviceBoundComponent, context: Context) {
        kind = 26
        state = component
        holder = WeakReference(context)
        val listener = DeviceIdListener(this)
        extra = listener
        val handler = component.clock.createHandler(component.looper, null)
        context.registerDeviceIdChangeListener(PostingExecutor(handler, 3), listener)
    }

    /**
     * Kind 27: stream events from the AudioTrack are delivered through a handler on the looper of
     * the thread that runs this constructor.
     */
    constructor(output: AudioOutput) {
        kind = 27
        state = output
        val handler = Handlers.forCurrentLooper()
        holder = handler
        val callback = StreamCallback(this)
        extra = callback
        output.audioTrack.registerStreamEventCallback(PostingExecutor(handler, 5), callback)
    }

    /**
     * Kind 4 creates the three TrackedSets used by `dispatch`, `isTracked` and `hasFocus`. Kind 24
     * starts the AES-CMAC parameter builder with the default variant. Any other kind gets only a
     * Monitor, which `currentLocales` locks on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                holder = TrackedSet(4)
                extra = TrackedSet(4)
                state = TrackedSet(4)
            }
            24 -> {
                holder = null
                extra = null
                state = MacVariant.DEFAULT
            }
            else -> state = Monitor(2)
        }
    }

    constructor(keyboard: SoftKeyboard) {
        kind = 5
        holder = keyboard
    }

    /**
     * Kind 10: `execute` sends work through a SerialExecutor wrapping the given service, and
     * `extra` keeps a main-looper handler.
     */
    constructor(service: ExecutorService) {
        kind = 10
        extra = Handler(Looper.getMainLooper())
        state = PostingExecutor(this, 0)
        holder = SerialExecutor(service)
    }

    /**
     * The marker only tells this overload apart; all fields start null, ready for setters such as
     * `setKeySize` and `setTagSize`.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        holder = null
        extra = null
        state = null
    }

    /**
     * Kind 8: the query's tag is looked up once here, and `onListenComplete` picks its path based
     * on whether that tag was null.
     */
    constructor(tree: SyncTree, entry: ListenEntry) {
        kind = 8
        state = tree
        holder = entry
        extra = tree.tagFor(entry.query)
    }

    /**
     * Kind 9: `state` snapshots the observed value's initial value, so `isLoggedIn` can later
     * detect a change by identity.
     */
    constructor(value: ObservedValue, parent: AuthSessionManager?) {
        kind = 9
        holder = value
        extra = parent
        state = value.initialValue
    }

    /**
     * Asks the provided service to preconnect with the config payload, then sends a ping only if
     * the ping flag is on.
     */
    fun preconnect() {
        try {
            ((holder as ServiceProvider).get() as PreconnectService).preconnect((extra as PreconnectConfig).payload)
            if (AdConfig.INSTANCE.flags.read(AdFlagKeys.PRECONNECT_PING) as Boolean) {
                val ping = (state as PingFactory).create()
                ping.put("action", "ptard")
                ping.put("ptard", "l")
                ping.send()
                return
            }
        } catch (e: NullPointerException) {
            if (AdConfig.INSTANCE.flags.read(AdFlagKeys.PRECONNECT_ERROR_LOG) as Boolean) {
                AdRuntime.INSTANCE.errorReporter.report("Preconnect Local", e)
            }
        } catch (e: RemoteException) {
            if (AdConfig.INSTANCE.flags.read(AdFlagKeys.PRECONNECT_ERROR_LOG) as Boolean) {
                AdRuntime.INSTANCE.errorReporter.report("Preconnect Local", e)
            }
        }
    }

    /**
     * Computes the node at `path` by laying pending writes over `completeNode`. It returns null
     * when there is no base and the writes do not form a complete node, and returns `completeNode`
     * unchanged when no writes apply.
     */
    fun resolveSubtree(path: NodePath, completeNode: TreeNode?, list: List<*>, includeHidden: Boolean): TreeNode? {
        // Fast path: with no filter list and hidden writes excluded, a complete node already known
        // at `path` wins outright.
        if (list.isEmpty() && !includeHidden) {
            val node = (holder as WriteSet).completeNode(path)
            if (node != null) return node
            val childWrites = (holder as WriteSet).childWrites(path)
            if (!childWrites.tree.isEmpty()) {
                // With only partial child writes and no base node, the result cannot be complete,
                // so null is returned.
                if (completeNode == null && childWrites.completeNode(NodePath.EMPTY) == null) {
                    return null
                }
                return childWrites.applyTo(completeNode ?: EmptyNodes.EMPTY)
            }
        } else {
            val childWrites = (holder as WriteSet).childWrites(path)
            // Including hidden writes always forces a merge, even when no child writes are
            // visible.
            if (includeHidden || !childWrites.tree.isEmpty()) {
                if (!includeHidden && completeNode == null && childWrites.completeNode(NodePath.EMPTY) == null) {
                    return null
                }
                val filter = VisibilityFilter(
                    includeHidden,
                    list,
                    path
                )
                // Rebuilds the write set from the raw records in `extra`, keeping only those the
                // VisibilityFilter accepts, then applies it over the base node or an empty node.
                return mergeTree(extra as ArrayList<*>, filter, path).applyTo(completeNode ?: EmptyNodes.EMPTY)
            }
        }
        return completeNode
    }

    /**
     * Collects the cues active at time `time`. Each cue's interval is half-open: a cue (0,5) is
     * active at 0 and 4 but not at 5. Cues with an explicit line are returned as they are; cues
     * without one are re-created with computed lines after the scan.
     */
    override fun getCuePoints(time: Long): ArrayList<CueData> {
        val active = ArrayList<CueData>()
        val unpositioned = ArrayList<TimedCue>()
        var i = 0
        while (true) {
            val list = holder as List<*>
            if (i < list.size) {
                val times = extra as LongArray
                val start = i + i
                if (times[start] <= time && time < times[start + 1]) {
                    val timedCue = list[i] as TimedCue
                    val cue = timedCue.cue
                    // The unset-line marker here is -Float.MAX_VALUE.
                    if (cue.line == -Float.MAX_VALUE) {
                        unpositioned.add(timedCue)
                    } else {
                        active.add(cue)
                    }
                }
                i++
            } else {
                // Sorting first makes the stacking order deterministic, whatever order the cues
                // were listed in.
                Collections.sort(unpositioned, CueComparators.BY_LINE)
                // Cues without a set line are stacked by their sorted order.
                for (index in unpositioned.indices) {
                    val cue = unpositioned[index].cue
                    val text = cue.text
                    val bitmap = cue.bitmap
                    val textAlignment = cue.textAlignment
                    val multiRowAlignment = cue.multiRowAlignment
                    val lineAnchor = cue.lineAnchor
                    val position = cue.position
                    val positionAnchor = cue.positionAnchor
                    val textSizeType = cue.textSizeType
                    val textSize = cue.textSize
                    val size = cue.size
                    val bitmapHeight = cue.bitmapHeight
                    val windowColor = cue.windowColor
                    val shearDegrees = cue.shearDegrees
                    val verticalType = cue.verticalType
                    // The copy keeps every field except line and line type. The first sorted cue
                    // gets line -1, the second -2, and so on, all with line type 1.
                    val stacked = CueData(
                        text,
                        textAlignment,
                        multiRowAlignment,
                        bitmap,
                        (-1 - index).toFloat(),
                        1,
                        lineAnchor,
                        position,
                        positionAnchor,
                        textSizeType,
                        textSize,
                        size,
                        bitmapHeight,
                        windowColor,
                        shearDegrees,
                        verticalType
                    )
                    active.add(stacked)
                }
                return active
            }
        }
    }

    /**
     * Checks that the parameters and modulus are present, that the modulus bit length equals the
     * size the parameters require, and that an ID is supplied exactly when the parameters demand
     * one. It then derives the output prefix from the variant.
     */
    @Throws(GeneralSecurityException::class)
    fun buildRsaKey(): RsaPssKey? {
        if (holder as RsaPssParams? == null) {
            KeyErrors.fail("Cannot build without parameters")
            return null
        }
        if (extra as BigInteger? == null) {
            KeyErrors.fail("Cannot build without modulus")
            return null
        }
        val bitLength = (extra as BigInteger).bitLength()
        val modulusSize = (holder as RsaPssParams).modulusSize
        // Example: a 2047-bit modulus against parameters requiring 2048 throws, whereas missing
        // fields only call `KeyErrors.fail` and return null.
        if (bitLength != modulusSize) {
            throw GeneralSecurityException("Got modulus size $bitLength, but parameters requires modulus size $modulusSize")
        }
        // Both directions are rejected: a required ID that is missing, and an ID given to
        // parameters that have no ID requirement.
        if ((holder as RsaPssParams).hasIdRequirement() && state as Int? == null) {
            KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if (!(holder as RsaPssParams).hasIdRequirement() && state as Int? != null) {
            KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        val variant = (holder as RsaPssParams).variant
        val prefix = when {
            variant === RsaPssVariant.NO_PREFIX -> OutputPrefixes.EMPTY
            // LEGACY and CRUNCHY share the legacy prefix; TINK uses the Tink prefix; NO_PREFIX
            // ignores the ID.
            variant === RsaPssVariant.LEGACY || variant === RsaPssVariant.CRUNCHY -> OutputPrefixes.legacy(state as Int?)
            variant === RsaPssVariant.TINK -> OutputPrefixes.tink(state as Int?)
            else -> {
                Checks.illegalState("Unknown RsaSsaPssParameters.Variant: $variant")
                return null
            }
        }
        return RsaPssKey(
            holder as RsaPssParams,
            extra as BigInteger,
            prefix,
            state as Int?
        )
    }

    /**
     * Same checks as the RSA builder, but the key size is compared with the byte length of the key
     * material. For example, keySize 32 with a 16-byte value fails with "Key size mismatch".
     */
    fun buildAesGcmKey(): GcmKey? {
        if (holder as GcmParams? == null || extra as ValueHolder? == null) {
            KeyErrors.fail("Cannot build without parameters and/or key material")
            return null
        }
        if ((holder as GcmParams).keySize != ((extra as ValueHolder).value as ByteSequence).bytes.size) {
            KeyErrors.fail("Key size mismatch")
            return null
        }
        if ((holder as GcmParams).hasIdRequirement() && state as Int? == null) {
            KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if (!(holder as GcmParams).hasIdRequirement() && state as Int? != null) {
            KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        val variant = (holder as GcmParams).variant
        val prefix = when {
            variant === GcmVariant.NO_PREFIX -> OutputPrefixes.EMPTY
            variant === GcmVariant.CRUNCHY -> OutputPrefixes.legacy(state as Int?)
            variant === GcmVariant.TINK -> OutputPrefixes.tink(state as Int?)
            else -> {
                Checks.illegalState("Unknown AesGcmParameters.Variant: $variant")
                return null
            }
        }
        return GcmKey(
            holder as GcmParams,
            extra as ValueHolder,
            prefix,
            state as Int?
        )
    }

    /**
     * AES-GCM-SIV counterpart: the same order of checks and the same variant-to-prefix mapping,
     * but using the SIV prefix helpers.
     */
    fun buildGcmSivKey(): GcmSivKey? {
        if (holder as GcmSivParams? == null || extra as SivKeyMaterial? == null) {
            KeyErrors.fail("Cannot build without parameters and/or key material")
            return null
        }
        if ((holder as GcmSivParams).keySize != ((extra as SivKeyMaterial).bytes as ByteSequence).bytes.size) {
            KeyErrors.fail("Key size mismatch")
            return null
        }
        if ((holder as GcmSivParams).hasIdRequirement() && state as Int? == null) {
            KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if (!(holder as GcmSivParams).hasIdRequirement() && state as Int? != null) {
            KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        val variant = (holder as GcmSivParams).variant
        val prefix = when {
            variant === GcmSivVariant.NO_PREFIX -> OutputPrefixes.EMPTY
            variant === GcmSivVariant.CRUNCHY -> OutputPrefixes.legacy(state as Int?)
            variant === GcmSivVariant.TINK -> OutputPrefixes.tink(state as Int?)
            else -> {
                Checks.illegalState("Unknown AesGcmSivParameters.Variant: $variant")
                return null
            }
        }
        return GcmSivKey(
            holder as GcmSivParams,
            extra as SivKeyMaterial,
            prefix,
            state as Int?
        )
    }

    /**
     * Both sizes must be set, through `setKeySize` and `setTagSize`, before this is called. The
     * variant comes from `state`, which the kind 24 constructor sets to the default.
     */
    fun buildTaggedKey(): CmacParams? {
        val keySize = holder as Int? ?: run {
            KeyErrors.fail("key size not set")
            return null
        }
        val tagSize = extra as Int? ?: run {
            KeyErrors.fail("tag size not set")
            return null
        }
        return CmacParams(keySize, tagSize, state as MacVariant)
    }

    /**
     * Takes the size in bytes, and only 16 or 32 are accepted. The error message reports bits, so
     * passing 24 reports "192-bit".
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySizeBytes: Int) {
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", keySizeBytes * 8)
            )
        }
        holder = keySizeBytes
    }

    /**
     * The valid range is 10 to 16 inclusive; anything outside throws, leaving the previous value
     * in `extra`.
     */
    @Throws(GeneralSecurityException::class)
    fun setTagSize(n: Int) {
        if (n < 10 || n > 16) {
            throw GeneralSecurityException("Invalid tag size for AesCmacParameters: $n")
        }
        extra = n
    }

    /**
     * Stores an adapter creator only if none is set yet. When the flag is on, it prefers the one
     * from the lite SDK info and falls back to the argument when the info is null or the remote
     * call fails.
     */
    fun setAdapterCreator(fallback: AdapterCreator) {
        @Suppress("UNCHECKED_CAST")
        val reference = state as AtomicReference<Any?>
        if (LiteSdkFlags.adapterCreatorEnabled.get() as Boolean) {
            val info = extra as LiteSdkInfo?
            val fromSdk = if (info != null) {
                try {
                    info.getAdapterCreator()
                } catch (e: RemoteException) {
                    null
                }
            } else {
                null
            }
            val creator = fromSdk ?: fallback
            // First writer wins. The compare-and-set loop stops as soon as any value is present,
            // so an existing creator is never replaced, even by a different one.
            while (!reference.compareAndSet(null, creator)) {
                if (reference.get() != null) {
                    return
                }
            }
            return
        }
        while (!reference.compareAndSet(null, fallback)) {
            if (reference.get() != null) {
                return
            }
        }
    }

    /**
     * On success, runs a tree transaction chosen by whether a tag was found at construction. On
     * failure, logs a warning and removes the listen, returning what `removeListen` returns.
     */
    fun onListenComplete(error: ListenError?): List<*> {
        val tree = state as SyncTree
        val entry = holder as ListenEntry
        if (error == null) {
            val query = entry.query
            val tag = extra as QueryTag?
            if (tag != null) {
                return tree.store.runTransaction(TreeTask(3, tree, tag)) as List<*>
            }
            val path = query.path
            return tree.store.runTransaction(TreeTask(2, tree, path)) as List<*>
        }
        tree.logger.warn("Listen at " + entry.query.path + " failed: " + error.toString())
        return tree.removeListen(entry.query, null, error, false)
    }

    /**
     * The view is handed to a task run on the activity's UI thread, because view changes must
     * happen there.
     */
    fun hideLoading() {
        Log.i("HsdpLoadingPanel", "try to hideLoading")
        val view = state as View? ?: return
        (holder as Activity).runOnUiThread(UiTask(27, this, view))
    }

    /**
     * Synchronized, and `state` is cleared before each load, so a result from an earlier request
     * is not kept once a new load starts.
     */
    @Synchronized
    fun loadAd(request: AdLoadRequest, format: Int) {
        state = null
        val spec = AdFormatSpec(format)
        val callback = ValueHolder(this)
        val adUnit = extra as String?
        (holder as AdLoader).load(request, adUnit, spec, callback)
    }

    override fun onStatusChanged(i: Int) {
    }

    /**
     * Only the first connection while the gate is unstarted does work. It marks the gate started,
     * submits a background task, and attaches a completion listener on the direct executor.
     */
    override fun onConnected() {
        val gate = state as ClientHolder
        synchronized(gate.lock) {
            if (!gate.started) {
                gate.started = true
                // If nothing is pending, the gate still stays started, so a later call does
                // nothing.
                val pending = gate.client as BaseClient? ?: return
                val background = AdExecutors.BACKGROUND
                val request = holder as LoadRequest
                val result: PendingResult = extra as PendingValue
                val task = background.submit(ConnectedTask(this, pending, request, result, 8, false))
                val listener = CompletionListener(1, result, task, false)
                result.listeners.add(listener, AdExecutors.DIRECT)
                return
            }
        }
    }

    /**
     * Masks the night bits of uiMode (0x30) and checks for the "night yes" value 0x20; "not set"
     * and "no" both give false.
     */
    fun isNightMode(): Boolean {
        return ((holder as Activity).resources.configuration.uiMode and 0x30) == 32
    }

    /**
     * Mode ordinal 0 adds to the first and third sets; 1 adds to the second and third. Ordinals 2
     * and 3 add owned items to the third set and unowned items to the first or the second set
     * respectively.
     */
    fun dispatch(item: TrackedItem, mode: DispatchMode) {
        val first = holder as TrackedSet
        val second = extra as TrackedSet
        val third = state as TrackedSet
        when (mode.ordinal) {
            0 -> {
                first.add(item)
                third.add(item)
            }
            1 -> {
                second.add(item)
                third.add(item)
            }
            2 -> {
                if (item.owner != null) {
                    third.add(item)
                } else {
                    first.add(item)
                }
            }
            3 -> {
                if (item.owner != null) {
                    third.add(item)
                } else {
                    second.add(item)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * True only for items that have an owner and sit in the first or second set; membership in the
     * third set alone does not count.
     */
    fun isTracked(item: TrackedItem): Boolean {
        val unowned = item.owner == null
        val contained = ((holder as TrackedSet).items as ItemSet).contains(item) ||
            ((extra as TrackedSet).items as ItemSet).contains(item)
        return !unowned && contained
    }

    /**
     * A non-empty error token fails the callback with that token. Otherwise the verification code
     * and session info are passed to the phone auth client, with `extra` as the follow-up
     * callbacks.
     */
    override fun onPhoneCodeSent(response: VerificationResponse) {
        val callback = holder as PhoneAuthCallbacks
        val phoneResponse = response as PhoneVerificationResponse
        if (!TextUtils.isEmpty(phoneResponse.errorToken)) {
            val status = Status(17025, null, null, null)
            callback.reportFailure(
                status,
                PhoneAuthFailure(null, null, phoneResponse.errorMessage, phoneResponse.errorToken, true)
            )
            return
        }
        val request = PhoneTokenRequest(phoneResponse.code, phoneResponse.sessionInfo, java.lang.Long.valueOf(phoneResponse.expiresIn))
        ((state as PhoneAuthCallbacks).client as PhoneAuthClient).verify(
            request, null, "phone", phoneResponse.phoneNumber, null, callback, extra as PhoneAuthCallbacks
        )
    }

    /**
     * Both bounds are checked before indexing; the index refers to the sorted array, not to the
     * per-cue pairs.
     */
    override fun getSampleTimeUs(i: Int): Long {
        ArgChecks.check(i >= 0)
        val times = state as LongArray
        ArgChecks.check(i < times.size)
        return times[i]
    }

    /**
     * With no `currentUser`, deletion counts as already done. After a successful delete,
     * `ensureSignedIn` runs so the flow is refreshed.
     */
    suspend fun deleteAccount(): Result<Unit> {
        val user = firebaseAuth().currentUser ?: return Result.success(Unit)
        return try {
            awaitTask(user.delete())
            ensureSignedIn()
            Result.success(Unit)
        } catch (e: RecentLoginRequiredException) {
            // A recent-login error becomes a readable message; any other failure is passed through
            // unchanged.
            Result.failure(IllegalStateException("Sign in again before deleting your account"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Falls back to an anonymous session when nobody is signed in.
    suspend fun ensureSignedIn(): UserData? {
        // An existing user is returned without touching the flow.
        val current = firebaseAuth().currentUser
        if (current != null) {
            return buildUser(current)
        }
        // Failures are swallowed and yield null, while `reloadUser` still runs, so the flow always
        // reflects `currentUser` afterwards.
        val profile = runCatching {
            val user = (awaitTask(firebaseAuth().signInAnonymously()) as SignInResult).user
            if (user != null) buildUser(user) else null
        }.getOrNull()
        reloadUser()
        return profile
    }

    fun execute(runnable: Runnable) {
        (holder as SerialExecutor).execute(runnable)
    }

    /**
     * Returns a cached LocaleSet and rebuilds it only when LocaleList.getDefault() gives a
     * different object than last time. The check, the rebuild and the store all happen under the
     * Monitor, so the cached list and the set are updated together.
     */
    fun currentLocales(): LocaleSet {
        val locales = LocaleList.getDefault()
        synchronized(state as Monitor) {
            val cached = extra as LocaleSet?
            if (cached == null || locales !== holder as LocaleList?) {
                val size = locales.size()
                val entries = ArrayList<LocaleEntry>(size)
                for (i in 0 until size) {
                    entries.add(LocaleEntry(locales.get(i)))
                }
                val localeSet = LocaleSet(entries)
                holder = locales
                extra = localeSet
                return localeSet
            }
            return cached
        }
    }

    fun getKeyboardActions(): ImeActions {
        return extra as ImeActions?
            ?: throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
    }

    /**
     * True when any of the three tracked sets holds an item.
     */
    fun hasFocus(): Boolean {
        return !(((holder as TrackedSet).items as ItemSet).isEmpty() &&
            ((state as TrackedSet).items as ItemSet).isEmpty() &&
            ((extra as TrackedSet).items as ItemSet).isEmpty())
    }

    /**
     * Walks the parent chain. A node whose value has moved away from its initial snapshot is true.
     * An unchanged node defers to its parent and is false at the root. Example: child unchanged,
     * parent changed, gives true.
     */
    fun isLoggedIn(): Boolean {
        if ((holder as ObservedValue).value === state) {
            val parent = extra as AuthSessionManager?
            if (parent == null || !parent.isLoggedIn()) {
                return false
            }
        }
        return true
    }

    /**
     * Tries to attach the credential to the `currentUser` and publishes the linked profile.
     * Known errors map to messages; a collision falls through to a plain `signIn` with the same
     * credential.
     */
    suspend fun linkCredential(credential: LoginCredential): AuthOutcome {
        val user = firebaseAuth().currentUser ?: return AuthError("Not signed in")
        try {
            val linked = (awaitTask(user.link(credential)) as SignInResult).user ?: return AuthError("Link failed")
            reloadUser()
            return AccountLinked(buildUser(linked))
        } catch (e: AccountCollisionException) {
            // The credential already belongs to another account: sign in with it instead.
        } catch (e: WeakPasswordException) {
            return AuthError(e.reason ?: "That password is too weak")
        } catch (e: InvalidCredentialsException) {
            return AuthError("That email or password is not valid")
        } catch (e: Exception) {
            return AuthError(e.message ?: "Could not sign in")
        }
        // Reached only after the collision catch, because every other path returns inside the try
        // or the catch blocks.
        return signIn(credential)
    }

    /**
     * Requests a Google ID token through the credential client, then links it. A user cancel
     * returns AuthCancelled rather than an error.
     */
    suspend fun signInWithGoogle(context: Context): AuthOutcome {
        val clientId = (holder as Context).getString(R.string.default_web_client_id)
        // An empty client ID throws IllegalArgumentException before any request is made.
        require(clientId.isNotEmpty()) { "serverClientId should not be empty" }
        val option = GoogleSignInOption(clientId)
        val options = ArrayList<Any>()
        options.add(option)
        val request = CredentialRequest(options.toList())
        val idToken = try {
            val response = CredentialClient(6).getCredential(context, request) as CredentialResponse
            GoogleTokenParser.fromBundle(response.credential.data as Bundle).idToken
        } catch (e: CredentialCancelledException) {
            return AuthCancelled
        } catch (e: CredentialException) {
            return AuthError(e.message ?: "Google sign-in is unavailable")
        }
        return linkCredential(GoogleLoginCredential(idToken, null))
    }

    /**
     * When the reporting flag is off, or `z` is true, any config is applied to the video view and
     * the pending value completes. Otherwise the pending value fails with the code, description
     * and URL.
     */
    override fun onVideoError(description: String?, errorCode: Int, failingUrl: String?, z: Boolean) {
        val loader = holder as VideoLoader
        val host = extra as AdHost
        val pending = state as PendingValue
        if (AdConfig.INSTANCE.flags.read(AdFlagKeys.VIDEO_ERROR_REPORTING) as Boolean) {
            if (z) {
                val config = loader.state.config
                if (config != null && host.videoView() != null) {
                    host.videoView().applyConfig(config)
                }
                pending.complete()
                return
            }
            // The capacity is only a size estimate from the parts' string lengths; StringBuilder
            // grows if it is short.
            val sb = StringBuilder(
                errorCode.toString().length + 64 + description.toString().length + 15 + failingUrl.toString().length
            )
            sb.append("Native Video WebView failed to load. Error code: ")
            sb.append(errorCode)
            sb.append(", Description: ")
            sb.append(description)
            sb.append(", Failing URL: ")
            sb.append(failingUrl)
            pending.fail(AdError(1, sb.toString()))
            return
        }
        val config = loader.state.config
        if (config != null && host.videoView() != null) {
            host.videoView().applyConfig(config)
        }
        pending.complete()
    }

    /**
     * Pushes a fresh profile, or null, built from `currentUser` into the flow created by the
     * auth constructor.
     */
    fun reloadUser() {
        val userFlow = extra as UserStateFlow
        val user = firebaseAuth().currentUser
        userFlow.set(if (user != null) buildUser(user) else null)
    }

    /**
     * Actions 0 to 7 are valid; anything else calls `illegalState` and returns false. For actions
     * 2 to 7, `getKeyboardActions` runs first and throws if the actions are not set. Action 6
     * moves focus with 1, action 5 with 2, and action 7 hides the keyboard; all other actions
     * return false.
     */
    fun handleImeAction(action: Int): Boolean {
        if (action != 7 && action != 2 && action != 6 && action != 5 && action != 3 && action != 4) {
            if (action != 1 && action != 0) {
                Checks.illegalState("invalid ImeAction")
                return false
            }
        } else {
            getKeyboardActions()
        }
        return when (action) {
            6 -> {
                val focus = state as FocusController?
                    ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
                (focus as FocusControllerImpl).moveFocus(1, true)
                true
            }
            5 -> {
                val focus = state as FocusController?
                    ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
                (focus as FocusControllerImpl).moveFocus(2, true)
                true
            }
            7 -> {
                // With no keyboard stored, the hide action reports false instead of failing.
                val keyboard = holder as SoftKeyboard? ?: return false
                (keyboard as SoftKeyboardImpl).hide()
                true
            }
            else -> false
        }
    }

    /**
     * Signs in with the credential and refreshes the flow. Wrong-password and missing-account
     * errors get fixed messages, and other errors use their own message or the fallback.
     */
    suspend fun signIn(credential: LoginCredential): AuthOutcome {
        val fallback = "Could not sign in"
        try {
            val user = (awaitTask(firebaseAuth().signInWithCredential(credential)) as SignInResult).user
                ?: return AuthError("Could not sign in")
            reloadUser()
            return SignedIn(buildUser(user))
        } catch (e: InvalidCredentialsException) {
            return AuthError("Wrong password for that email")
        } catch (e: InvalidUserException) {
            return AuthError("That account no longer exists")
        } catch (e: Exception) {
            return AuthError(e.message ?: fallback)
        }
    }

    /**
     * Removes the stored listener from the list under `key`.
     */
    fun removeListener() {
        val registry = holder as ListenerRegistry
        val key = extra as String
        @Suppress("UNCHECKED_CAST")
        val listeners = registry.get(key) as MutableList<Any?>?
        listeners?.remove(state as RegisteredListener)
        // The list is written back only while it still has entries.
        if (listeners != null && !listeners.isEmpty()) {
            registry.put(key, listeners)
        }
    }

    /**
     * Kind 15 installs a newly loaded JS engine under the loader's lock and resets the retry
     * count. Kind 17 delivers targeting data. Every other kind dispatches an event with the
     * session token.
     */
    override fun onResult(result: Any?) {
        when (kind) {
            15 -> {
                AdsLog.debug("loadNewJavascriptEngine (success): Trying to acquire lock")
                val loader = state as JsEngineLoader
                synchronized(loader.lock) {
                    AdsLog.debug("loadNewJavascriptEngine (success): Lock acquired")
                    loader.retryCount = 0
                    val current = loader.engine
                    // A different, previous engine is marked destroyable before being replaced;
                    // reloading the same engine marks nothing.
                    if (current != null && holder as JsEngine !== current) {
                        AdsLog.debug("New JS engine is loaded, marking previous one as destroyable.")
                        current.markDestroyable()
                    }
                    loader.engine = holder as JsEngine
                    // The trace span is ended and recorded only when the flag is on and the loader
                    // has a tracker.
                    if (JsFlags.reportLoad.get() as Boolean) {
                        val tracker = loader.tracker
                        if (tracker != null) {
                            val span = extra as TraceSpan
                            span.end(true)
                            tracker.record(span.build())
                        }
                    }
                }
                AdsLog.debug("loadNewJavascriptEngine (success): Lock released")
            }
            17 -> (result as TargetingListener).deliver(holder as ResultContext, extra as String, state as String)
            else -> {
                val token = (holder as SessionHolder).token as SessionToken
                (result as ListenerInvoker).dispatch(0, token, extra as EventInfo, state as EventPayload)
            }
        }
    }

    /**
     * The first provider is still invoked and its result type-checked by the cast, but only the
     * application, the background pool and the settings build the collector.
     */
    override fun provide(): Any {
        (holder as DependencyProvider).provide() as SignalSource
        val application = (extra as AppContextHolder).application as Application
        val executor = AdExecutors.BACKGROUND
        DaggerChecks.checkNotNull(executor)
        val settings = (state as DependencyProvider).provide() as AdSettings
        return SignalCollector(application, executor, settings, false)
    }

    override fun getTrackCount(): Int {
        return (state as LongArray).size
    }

    override fun onRetrievalTimeout(s: String) {
        (extra as PhoneAuthCallbacks).onRetrievalTimeout(s)
    }

    companion object {
        @JvmField
        var instance: AuthSessionManager? = null

        @JvmField
        val SHARED_TOKEN = SharedToken(8)

        @JvmStatic
        fun firebaseAuth(): FirebaseAuth {
            return FirebaseAuth.getInstance()
        }

        /**
         * Folds the accepted write records into one WriteSet relative to `path`, in list order, so
         * later records are layered after earlier ones.
         */
        @JvmStatic
        fun mergeTree(list: ArrayList<*>, filter: WriteFilter, path: NodePath): WriteSet {
            var result = WriteSet.EMPTY
            for (obj in list) {
                val record = obj as WriteRecord
                if (filter.accepts(record)) {
                    val recordPath = record.path
                    if (record.isOverwrite()) {
                        // A record under `path` is placed at its relative path. A record above
                        // `path` contributes only the child of its overwrite that lies at `path`,
                        // placed at the root.
                        if (path.contains(recordPath)) {
                            result = result.addWrite(NodePath.relative(path, recordPath), record.overwrite())
                        } else if (recordPath.contains(path)) {
                            result = result.addWrite(
                                NodePath.EMPTY,
                                record.overwrite().child(NodePath.relative(recordPath, path))
                            )
                        }
                    } else if (path.contains(recordPath)) {
                        result = result.addWrites(NodePath.relative(path, recordPath), record.merge())
                    } else if (recordPath.contains(path)) {
                        val relative = NodePath.relative(recordPath, path)
                        // A merge exactly at `path` is added whole; a merge above it contributes
                        // only a complete node found at the relative path, if there is one.
                        if (relative.isEmpty()) {
                            result = result.addWrites(NodePath.EMPTY, record.merge())
                        } else {
                            val node = record.merge().completeNode(relative)
                            if (node != null) {
                                result = result.addWrite(NodePath.EMPTY, node)
                            }
                        }
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun buildUser(user: AccountUser): UserData {
            val uid = user.info.uid
            val anonymous = user.isAnonymous()
            val email = user.info.email
            val displayName = user.info.displayName
            return UserData(
                uid,
                anonymous,
                if (email.isNullOrBlank()) null else email,
                if (displayName != null && !displayName.isBlank()) displayName else null
            )
        }

        @JvmStatic
        fun getInstance(context: Context): AuthSessionManager {
            synchronized(AuthSessionManager::class.java) {
                val current = instance
                if (current != null) {
                    return current
                }
                val appContext = context.applicationContext
                val liteSdkVersion = LiteSdkFlags.liteSdkVersion.get() as Long
                var info: LiteSdkInfo? = null
                // Lite SDK info is loaded by reflection only when the flag's version is positive
                // and within the checked bound. Any reflection failure is logged and leaves the
                // info null, which makes `setAdapterCreator` use its fallback.
                if (liteSdkVersion > 0L && liteSdkVersion <= 262180000L) {
                    try {
                        info = LiteSdkInfoStub.asInterface(
                            appContext.classLoader
                                .loadClass("com.google.android.gms.ads.internal.client.LiteSdkInfo")
                                .getConstructor(Context::class.java)
                                .newInstance(appContext) as IBinder
                        )
                    } catch (e: ClassCastException) {
                        AdsLog.warn("Failed to retrieve lite SDK info.", e)
                    } catch (e: ClassNotFoundException) {
                        AdsLog.warn("Failed to retrieve lite SDK info.", e)
                    } catch (e: NoSuchMethodException) {
                        AdsLog.warn("Failed to retrieve lite SDK info.", e)
                    } catch (e: IllegalAccessException) {
                        AdsLog.warn("Failed to retrieve lite SDK info.", e)
                    } catch (e: InstantiationException) {
                        AdsLog.warn("Failed to retrieve lite SDK info.", e)
                    } catch (e: InvocationTargetException) {
                        AdsLog.warn("Failed to retrieve lite SDK info.", e)
                    }
                }
                val created = AuthSessionManager(appContext, info)
                instance = created
                return created
            }
        }
    }
}
