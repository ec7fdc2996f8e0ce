/*
 * Robolectric tests for key builders that turn Tink parameters and key material into keys with
 * output prefixes, for CMAC key-size and tag-size checks, JCA instance lookup, byte and case
 * helpers, and DEM selection. A second group covers media helpers: a subtitle cue timeline, FLAC
 * frame header checks, fixed media answers, EGL checks and audio callbacks. Most key tests build
 * an AuthSessionManager with a leading number, parameters, material and an optional ID, call one
 * build method, and check the prefix bytes, a null result or the thrown message. Tink's output
 * prefix is one variant byte followed by the four ID bytes in big-endian order, which ID makes
 * visible as 01 02 03 04.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Looper;

import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.util.Bytes;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CryptoMediaTest {
    /**
     * The four bytes 01 02 03 04 of this ID appear in order after the variant byte of every
     * prefixed key.
     */
    private static final int ID = 0x01020304;

    /**
     * Narrows each int to a byte, so values from 128 to 255 become negative (0xff becomes -1);
     * this lets tests write unsigned byte literals.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /**
     * AES-128-GCM parameters with a 12-byte IV and a 16-byte tag; only the variant, which decides
     * the output prefix, changes between tests.
     */
    private static GcmParams gcm(AesGcmParameters.Variant variant) throws GeneralSecurityException {
        return new GcmParams(AesGcmParameters.builder().setKeySizeBytes(16).setIvSizeBytes(12).setTagSizeBytes(16)
                .setVariant(variant).build());
    }

    /**
     * With the TINK variant the prefix is 0x01 followed by the ID. A modulus one bit short must be
     * rejected, and without an ID the builder returns null.
     */
    @Test
    public void rsaKeyTakesTinkPrefixAndRefusesWrongModulus() throws Exception {
        RsaPssParams params = new RsaPssParams(RsaSsaPssParameters.builder().setModulusSizeBits(2048)
                .setPublicExponent(RsaSsaPssParameters.F4).setSigHashType(RsaSsaPssParameters.HashType.SHA256)
                .setMgf1HashType(RsaSsaPssParameters.HashType.SHA256).setSaltLengthBytes(32)
                .setVariant(RsaSsaPssParameters.Variant.TINK).build());
        // 2^2047 with bit 0 set has a bit length of exactly 2048, matching the parameters; 2^2046
        // on the next call has bit length 2047, which produces the asserted message.
        BigInteger modulus = BigInteger.ONE.shiftLeft(2047).setBit(0);
        RsaPssKey key = new AuthSessionManager(1, params, modulus, ID).buildRsaKey();
        assertArrayEquals(bytes(1, 1, 2, 3, 4), key.outputPrefix.toByteArray());
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                () -> new AuthSessionManager(1, params, BigInteger.ONE.shiftLeft(2046), ID).buildRsaKey());
        assertEquals("Got modulus size 2047, but parameters requires modulus size 2048", e.getMessage());
        // TINK parameters require an ID.
        assertNull(new AuthSessionManager(1, params, modulus).buildRsaKey());
    }

    /**
     * The CRUNCHY variant yields prefix 0x00 plus the ID, and NO_PREFIX yields an empty prefix.
     * Null comes back for 8-byte material against 16-byte parameters, for an ID supplied with
     * NO_PREFIX, and for null parameters.
     */
    @Test
    public void gcmKeyTakesLegacyPrefixAndRefusesMismatches() throws Exception {
        ValueHolder material = new ValueHolder(new ByteSequence(new byte[16]));
        GcmKey key = new AuthSessionManager(1, gcm(AesGcmParameters.Variant.CRUNCHY), material, ID).buildAesGcmKey();
        assertArrayEquals(bytes(0, 1, 2, 3, 4), key.outputPrefix.toByteArray());
        GcmParams noPrefix = gcm(AesGcmParameters.Variant.NO_PREFIX);
        assertEquals(0, new AuthSessionManager(1, noPrefix, material).buildAesGcmKey().outputPrefix.size());
        ValueHolder shortMaterial = new ValueHolder(new ByteSequence(new byte[8]));
        assertNull(new AuthSessionManager(1, noPrefix, shortMaterial).buildAesGcmKey());
        assertNull(new AuthSessionManager(1, noPrefix, material, ID).buildAesGcmKey());
        assertNull(new AuthSessionManager(1, null, material).buildAesGcmKey());
    }

    /**
     * AES-256-GCM-SIV with the TINK variant takes the same 0x01-plus-ID prefix and, like RSA,
     * yields null without an ID.
     */
    @Test
    public void gcmSivKeyPrefixes() throws Exception {
        SivKeyMaterial material = new SivKeyMaterial(new ByteSequence(new byte[32]));
        GcmSivParams tink = new GcmSivParams(AesGcmSivParameters.builder().setKeySizeBytes(32)
                .setVariant(AesGcmSivParameters.Variant.TINK).build());
        assertArrayEquals(bytes(1, 1, 2, 3, 4),
                new AuthSessionManager(1, tink, material, ID).buildGcmSivKey().outputPrefix.toByteArray());
        assertNull(new AuthSessionManager(1, tink, material).buildGcmSivKey());
    }

    /**
     * Before any size is set, buildTaggedKey returns null. setKeySize(24) fails with the size in
     * bits, 24 × 8 = 192, while 32 is accepted. A 9-byte tag is rejected and 16 accepted, and the
     * built parameters carry both sizes.
     */
    @Test
    public void taggedKeyNeedsValidSizes() throws Exception {
        AuthSessionManager builder = new AuthSessionManager(24);
        assertNull(builder.buildTaggedKey());
        InvalidAlgorithmParameterException e = assertThrows(InvalidAlgorithmParameterException.class,
                () -> builder.setKeySize(24));
        assertTrue(e.getMessage().startsWith("Invalid key size 192;"));
        builder.setKeySize(32);
        assertThrows(GeneralSecurityException.class, () -> builder.setTagSize(9));
        builder.setTagSize(16);
        CmacParams params = builder.buildTaggedKey();
        assertEquals(32, params.parameters.getKeySizeBytes());
        assertEquals(16, params.parameters.getCryptographicTagSizeBytes());
    }

    /**
     * The factory built with 10 yields a Cipher and the one built with 11 a KeyFactory.
     * kind16Instance yields a Mac from the provider passed in, which must be the same provider
     * object as the plain lookup's. An unknown transformation surfaces as
     * NoSuchAlgorithmException.
     */
    @Test
    public void cryptoInstancesComeFromJca() throws Exception {
        assertTrue(new CryptoFactory(10).getCryptoInstance("AES/GCM/NoPadding", null) instanceof Cipher);
        assertTrue(new CryptoFactory(11).getCryptoInstance("RSA", null) instanceof KeyFactory);
        Mac mac = Mac.getInstance("HmacSHA256");
        Mac fromProvider = (Mac) CryptoFactory.kind16Instance.getCryptoInstance("HmacSHA256", mac.getProvider());
        assertSame(mac.getProvider(), fromProvider.getProvider());
        assertThrows(NoSuchAlgorithmException.class, () -> new CryptoFactory(10).getCryptoInstance("NoSuchCipher", null));
    }

    @Test
    public void cryptoUtilsCmacCaseAndBytes() throws Exception {
        // RFC 4493 example 1: AES-128 CMAC of the empty message.
        byte[] key = new BigInteger("2b7e151628aed2a6abf7158809cf4f3c", 16).toByteArray();
        // The key's leading byte 0x2b is below 0x80, so toByteArray gives exactly 16 bytes with no
        // extra sign byte, as AES-128 needs; compute with 16 asks for the full tag, formatted as
        // 32 hex digits.
        Prf cmac = CryptoUtils.createCmac(new CmacKey(new KeyMaterial(Bytes.copyFrom(key))));
        assertEquals("bb1d6929e95937287fa37d129b756746",
                String.format("%032x", new BigInteger(1, cmac.compute(new byte[0], 16))));
        // '[' lies just after 'Z' in ASCII and must stay unchanged, while only letters are
        // lowered.
        assertEquals("abc1[", CryptoUtils.toLowerCase("AbC1["));
        assertTrue(CryptoUtils.equalsIgnoreCase("Qx", "qX"));
        // '@' and '`' differ only in the 0x20 bit that separates upper- and lower-case letters,
        // but they are not letters, so they must not compare equal.
        assertFalse(CryptoUtils.equalsIgnoreCase("@", "`"));
        // The single byte 0xff must read as the unsigned value 255, not -1.
        assertEquals(255, CryptoUtils.toBigInteger(bytes(0xff)).intValue());
        // 65535 fits in two bytes as ff ff; 65536 needs a third byte and is rejected, as is any
        // negative number passed to toByteArray.
        assertArrayEquals(bytes(0xff, 0xff), CryptoUtils.toFixedLengthByteArray(BigInteger.valueOf(65535), 2));
        assertThrows(IllegalArgumentException.class, () -> CryptoUtils.toFixedLengthByteArray(BigInteger.valueOf(65536), 2));
        assertThrows(IllegalArgumentException.class, () -> CryptoUtils.toByteArray(BigInteger.valueOf(-1)));
        // checkedCast accepts values up to 255 and returns the byte with the same low 8 bits, so
        // 255 becomes -1, while 256 is out of range.
        assertEquals(-1, CryptoUtils.checkedCast(255));
        assertThrows(IllegalArgumentException.class, () -> CryptoUtils.checkedCast(256));
    }

    /**
     * The DEM type follows the parameter class: primary parameters give an AES-GCM helper,
     * standard ones an HmacSHA256 helper, and extended ones the HMAC algorithm they name. Null
     * parameters fail with the message shown, and an unknown HMAC name fails at lookup.
     */
    @Test
    public void demHelperFollowsParameters() throws Exception {
        PrimaryDemHelper gcm = (PrimaryDemHelper) UiHelpers.createDemFromParams(
                new EncryptionParameters(new PrimaryDemParameters(16)));
        assertEquals("AES/GCM/NoPadding", gcm.cipher.getAlgorithm());
        StandardDemHelper ctr = (StandardDemHelper) UiHelpers.createDemFromParams(
                new EncryptionParameters(new StandardDemParameters(48)));
        assertEquals("HmacSHA256", ctr.mac.getAlgorithm());
        StandardDemHelper extended = (StandardDemHelper) UiHelpers.createDemFromParams(
                new EncryptionParameters(new ExtendedDemParameters(80, "HmacSHA512")));
        assertEquals("HmacSHA512", extended.mac.getAlgorithm());
        assertEquals("Unsupported DEM parameters: null", assertThrows(GeneralSecurityException.class,
                () -> UiHelpers.createDemFromParams(new EncryptionParameters(null))).getMessage());
        assertThrows(NoSuchAlgorithmException.class, () -> UiHelpers.createDemFromParams(
                new EncryptionParameters(new ExtendedDemParameters(48, "HmacNone"))));
    }

    /**
     * Builds a cue in which only text and line vary, with all other layout fields fixed, wrapped
     * with start and end times in microseconds.
     */
    private static TimedCue cue(String text, float line, long start, long end) {
        return new TimedCue(new CueData(text, null, null, null, line, 0, 0, 0.5f, 1, 0, 0f, 1f, 0f, 0, 0f, 0),
                start, end);
    }

    /**
     * At time 4 all three cues are active. The cue with a real line comes first and keeps its own
     * object. The unpositioned ones come back ordered by start time, earlier then later, although
     * the list holds later first, with lines -1 and -2 and line type 1.
     */
    @Test
    public void cueTimelineStacksUnpositionedCues() {
        TimedCue later = cue("later", -Float.MAX_VALUE, 3, 8);
        TimedCue earlier = cue("earlier", -Float.MAX_VALUE, 0, 5);
        TimedCue placed = cue("placed", 2f, 1, 9);
        AuthSessionManager timeline = new AuthSessionManager(new ArrayList<>(Arrays.asList(later, earlier, placed)));
        ArrayList<CueData> at4 = timeline.getCuePoints(4);
        assertEquals(3, at4.size());
        assertSame(placed.cue, at4.get(0));
        assertEquals("earlier", at4.get(1).text);
        assertEquals(-1f, at4.get(1).line, 0f);
        assertEquals("later", at4.get(2).text);
        assertEquals(-2f, at4.get(2).line, 0f);
        assertEquals(1, at4.get(2).lineType);
        // The end is exclusive: at 5 only the later unpositioned cue is left to stack.
        ArrayList<CueData> at5 = timeline.getCuePoints(5);
        assertEquals(-1f, at5.get(1).line, 0f);
        // The six sample times are the distinct start and end points 0, 1, 3, 5, 8 and 9 in
        // ascending order, and index 6 is past the end.
        assertEquals(6, timeline.getTrackCount());
        long[] times = new long[6];
        for (int i = 0; i < 6; i++) {
            times[i] = timeline.getSampleTimeUs(i);
        }
        assertArrayEquals(new long[] {0, 1, 3, 5, 8, 9}, times);
        assertThrows(IllegalArgumentException.class, () -> timeline.getSampleTimeUs(6));
    }

    /** Fixed-block stereo 16-bit 44.1 kHz frame 0 with 4096 samples, CRC-8 0xC2, then a subframe byte. */
    private static boolean flac(int channels, int crc, int subframe, SampleNumberHolder number) {
        // Only the CRC byte, the stream info's channel count and the trailing subframe byte vary
        // between calls.
        ParsableBuffer buffer = new ParsableBuffer(bytes(0xff, 0xf8, 0xc9, 0x18, 0x00, crc, subframe));
        return UiHelpers.isValidFlacFrame(buffer, new StreamInfo(4096, 4096, 44100, channels, 16, 0), 0xfff8, number);
    }

    /**
     * The unchanged header is valid and sets the sample number to 0, overwriting 7. Changing the
     * CRC by one, or declaring a mono stream against the stereo frame, makes the header invalid.
     */
    @Test
    public void flacFrameHeaderChecks() {
        SampleNumberHolder number = new SampleNumberHolder();
        number.value = 7;
        assertTrue(flac(2, 0xc2, 0x00, number));
        assertEquals(0, number.value);
        assertFalse(flac(2, 0xc3, 0x00, number));
        assertFalse(flac(1, 0xc2, 0x00, number));
        // Subframe type 2 is reserved.
        assertFalse(flac(2, 0xc2, 0x04, number));
        // Block-size code 6 means an 8-bit value of size minus one follows, so 0xff gives 256;
        // code 0 is reserved and gives -1 without reading the buffer, which is null here.
        assertEquals(256, UiHelpers.blockSizeFor(6, new ParsableBuffer(bytes(0xff))));
        assertEquals(-1, UiHelpers.blockSizeFor(0, null));
    }

    /**
     * A factory built with 5 answers without inspecting its arguments: duration -1, capabilities
     * 1, unsupported, no next sample, and a seek map with duration Long.MIN_VALUE + 1 starting at
     * position 0. Creating a parser and releasing both throw.
     */
    @Test
    public void mediaRolesGiveFixedAnswers() {
        CryptoFactory factory = new CryptoFactory(5);
        assertEquals(-1L, factory.getDurationUs(null));
        assertEquals(1, factory.getCapabilities(null));
        assertFalse(factory.isSupported(null));
        assertNull(factory.getNextSample(null, null, true));
        FixedSeekInfo seek = (FixedSeekInfo) factory.createSeekMap();
        assertEquals(Long.MIN_VALUE + 1, seek.durationUs);
        assertEquals(0L, seek.startPosition);
        assertThrows(IllegalStateException.class, () -> factory.createParser(null));
        assertThrows(UnsupportedOperationException.class, factory::release);
        // The MIDI extension is not part of this build.
        assertThrows(ClassNotFoundException.class, factory::getExtractorConstructor);
    }

    @Test
    public void eglChecks() throws Exception {
        // Robolectric's EGL has a display but reports no extensions.
        assertFalse(UiHelpers.hasEglExtension("EGL_EXT_protected_content"));
        assertFalse(UiHelpers.supportsProtectedContent(RuntimeEnvironment.getApplication()));
        // requireEgl returns quietly when its condition is true and otherwise throws EglException
        // carrying the generic error code.
        UiHelpers.requireEgl("fine", true);
        EglException e = assertThrows(EglException.class, () -> UiHelpers.requireEgl("No EGL display.", false));
        assertEquals(EglErrorCode.GENERIC, e.code);
    }

    /**
     * The manager's extra object is a device-id listener; accepting an id must store it on the
     * component.
     */
    @Test
    public void deviceIdListenerUpdatesComponent() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceBoundComponent component = new DeviceBoundComponent(new Handlers(), Looper.getMainLooper());
        AuthSessionManager manager = new AuthSessionManager(component, context);
        ((DeviceIdListener) manager.extra).accept(7);
        assertEquals(7, component.deviceId);
    }

    /**
     * The callback must ignore events for another track: that track's data request and teardown
     * leave the output untouched. Events for its own track pass the 512 frames through and mark
     * the output as torn down.
     */
    @Test
    public void streamCallbackFollowsOwnTrackOnly() {
        AudioFormat format = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setSampleRate(44100).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build();
        AudioTrack track = new AudioTrack.Builder().setAudioFormat(format).setBufferSizeInBytes(4096).build();
        AudioTrack other = new AudioTrack.Builder().setAudioFormat(format).setBufferSizeInBytes(4096).build();
        // Robolectric has no offload path; the flag stands for an offloaded track, which stream
        // event callbacks require.
        ReflectionHelpers.setField(track, "mOffloaded", true);
        AudioOutput output = new AudioOutput(track);
        StreamCallback callback = (StreamCallback) new AuthSessionManager(output).extra;
        callback.onDataRequest(other, 99);
        callback.onTearDown(other);
        assertEquals(0, output.requestedFrames);
        assertFalse(output.tornDown);
        callback.onDataRequest(track, 512);
        callback.onTearDown(track);
        assertEquals(512, output.requestedFrames);
        assertTrue(output.tornDown);
    }
}
