/*
 * Holds the header values of an audio stream in final fields; ChunkSeekMap reads channels and
 * bitsPerSample from it to size chunks and convert times.
 */
package audio;

@Deprecated
public final class StreamInfo {
    public final int version;
    public final int sampleRate;
    public final int channels;
    public final int frameSize;
    public final int bitsPerSample;
    public final int blockAlign;
    /**
     * The array reference is stored as given, so later changes made by the caller show through
     * here.
     */
    public final byte[] codecData;

    public StreamInfo(int version, int sampleRate, int channels, int frameSize, int bitsPerSample, int blockAlign, byte[] codecData) {
        this.version = version;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.frameSize = frameSize;
        this.bitsPerSample = bitsPerSample;
        this.blockAlign = blockAlign;
        this.codecData = codecData;
    }
}
