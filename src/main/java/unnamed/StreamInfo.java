/*
 * The FLAC stream's STREAMINFO values a frame header is checked against; the keys are the
 * frame-header codes of the sample rate and sample size (-1 when the header has none).
 */
package unnamed;

public final class StreamInfo {
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int sampleRate;
    public final int sampleRateKey;
    public final int channels;
    public final int bitsPerSampleKey;
    public final long totalSamples;

    public StreamInfo(int minBlockSize, int maxBlockSize, int sampleRate, int channels, int bitsPerSample,
            long totalSamples) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.totalSamples = totalSamples;
        // A rate's key is its index plus one, so 44100 at index 8 gets key 9.
        int[] rates = {88200, 176400, 192000, 8000, 16000, 22050, 24000, 32000, 44100, 48000, 96000};
        // A sample rate missing from the table keeps -1.
        int rateKey = -1;
        // The rates are distinct, so at most one entry matches and the loop needs no break.
        for (int i = 0; i < rates.length; i++) {
            if (rates[i] == sampleRate) {
                rateKey = i + 1;
            }
        }
        sampleRateKey = rateKey;
        // Bit depths outside the listed cases, such as 4, get -1.
        switch (bitsPerSample) {
            case 8:
                bitsPerSampleKey = 1;
                break;
            case 12:
                bitsPerSampleKey = 2;
                break;
            case 16:
                bitsPerSampleKey = 4;
                break;
            case 20:
                bitsPerSampleKey = 5;
                break;
            case 24:
                bitsPerSampleKey = 6;
                break;
            case 32:
                bitsPerSampleKey = 7;
                break;
            // The same -1 is used when the frame header carries no sample size code.
            default:
                bitsPerSampleKey = -1;
        }
    }
}
