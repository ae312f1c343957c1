package flac;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

@Deprecated
public final class FlacSeekMap extends BinarySearchSeeker {

  public FlacSeekMap(
      FlacStreamMetadata streamInfo, int blockSizeHint, long firstFramePosition, long inputLength) {
    super(
        streamInfo::getSampleNumber,
        new FrameSeeker(streamInfo, blockSizeHint),
        streamInfo.getDurationUs(),
        0,
        streamInfo.totalSamples,
        firstFramePosition,
        inputLength,
        streamInfo.getApproxBytesPerFrame(),
        Math.max(6, streamInfo.minFrameSize));
  }

  private static final class FrameSeeker implements TimestampSeeker {

    private final FlacStreamMetadata streamInfo;
    private final int maxFrameSize;

    private final FlacFrameReader.SampleNumberHolder frameHeaderHolder;

    /**
     * maxFrameSize receives the blockSizeHint that FlacSeekMap passes in.
     */
    public FrameSeeker(FlacStreamMetadata streamInfo, int maxFrameSize) {
      this.streamInfo = streamInfo;
      this.maxFrameSize = maxFrameSize;
      frameHeaderHolder = new FlacFrameReader.SampleNumberHolder();
    }

    @Override
    public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSampleNumber) throws IOException {
      long position = input.getPosition();
      long leftFrameFirstSampleNumber = findNextFrameSync(input);
      long leftFrameLastSampleNumber = input.getPeekPosition();
      // Skips at least 6 bytes, or streamInfo.minFrameSize if larger, so the second search starts past the
      // left frame's start.
      input.advancePeekPosition(Math.max(6, streamInfo.minFrameSize));
      long rightFrameFirstSampleNumber = findNextFrameSync(input);
      long rightFrameLastSampleNumber = input.getPeekPosition();

      // There are three outcomes: the target lies between the two frame starts, the target is at
      // or past the right frame, or the target is before the left frame. In the last case the left
      // sample number is reported with the starting position.
      if (leftFrameFirstSampleNumber <= targetSampleNumber
          && rightFrameFirstSampleNumber > targetSampleNumber) {
        return TimestampSearchResult.targetFoundResult(leftFrameLastSampleNumber);
      } else if (rightFrameFirstSampleNumber <= targetSampleNumber) {
        return TimestampSearchResult.underestimatedResult(rightFrameFirstSampleNumber, rightFrameLastSampleNumber);
      }
      return TimestampSearchResult.overestimatedResult(leftFrameFirstSampleNumber, position);
    }

    /** Returns the first sample number of the next frame found. */
    private long findNextFrameSync(ExtractorInput input) throws IOException {
      // Stops 6 bytes short of the end; reaching that point means no frame was found.
      while (input.getPeekPosition() < input.getLength() - 6
          && !FlacFrameReader.checkFrameHeaderFromPeek(input, streamInfo, maxFrameSize, frameHeaderHolder)) {
        input.advancePeekPosition(1);
      }
      if (input.getPeekPosition() >= input.getLength() - 6) {
        // Indicate no matching frames detected, jump to the end of the input
        input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
        // streamInfo.totalSamples stands in for the sample number when no frame is left; it is the same value
        // given to the superclass.
        return streamInfo.totalSamples;
      } else {
        return frameHeaderHolder.sampleNumber;
      }
    }
  }
}
