/*
 * Maps playback times to byte offsets in a stream split into equal chunks that start at
 * firstChunkOffset, where each chunk is header.bitsPerSample bytes long. The constructor fixes the
 * chunk count and the duration once. getSeekPoints and chunkIndexToUs then use the same timescale
 * and channels ratio to convert in each direction.
 */
package audio;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

@Deprecated
public final class ChunkSeekMap implements SeekMap {
    public final StreamInfo header;
    public final int timescale;
    public final long firstChunkOffset;
    public final long chunkCount;
    public final long durationUs;

    public ChunkSeekMap(StreamInfo header, int timescale, long firstChunkOffset, long endOffset) {
        this.header = header;
        this.timescale = timescale;
        this.firstChunkOffset = firstChunkOffset;
        // Integer division drops any trailing bytes that do not fill a whole chunk.
        chunkCount = (endOffset - firstChunkOffset) / header.bitsPerSample;
        durationUs = chunkIndexToUs(chunkCount);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Inverts chunkIndexToUs with truncation: with timescale 1 and channels 1, 2,500,000 us
        // gives chunk 2.
        long scaledTimeUs = timeUs * header.channels / (timescale * 1000000L);
        long chunkIndex = Util.constrainValue(scaledTimeUs, 0L, chunkCount - 1L);
        long targetChunkOffset = firstChunkOffset + header.bitsPerSample * chunkIndex;
        long timeUsAtChunk = chunkIndexToUs(chunkIndex);
        SeekPoint seekPoint = new SeekPoint(timeUsAtChunk, targetChunkOffset);
        // In the example, chunk 2 starts at 2,000,000 us, which is before the 2,500,000 us target,
        // so chunk 3 is added as the point after it; the last chunk has no successor to add.
        if (timeUsAtChunk >= timeUs || chunkIndex == chunkCount - 1L) {
            return new SeekMap.SeekPoints(seekPoint);
        } else {
            long secondChunkIndex = chunkIndex + 1L;
            long secondTargetChunkOffset = firstChunkOffset + header.bitsPerSample * secondChunkIndex;
            long timeUsAtSecondChunk = chunkIndexToUs(secondChunkIndex);
            SeekPoint secondSeekPoint = new SeekPoint(timeUsAtSecondChunk, secondTargetChunkOffset);
            return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
        }
    }

    /** Converts a chunk index to the corresponding time in microseconds. */
    public final long chunkIndexToUs(long index) {
        // Computes index * timescale * 1,000,000 / channels through scaleLargeTimestamp, so the
        // product does not overflow a long.
        return Util.scaleLargeTimestamp(index * timescale, 1000000L, header.channels);
    }
}
