package flac;

import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacMetadataReader;
import com.google.android.exoplayer2.extractor.FlacSeekTableSeekMap;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;

@Deprecated
public final class FlacExtractor implements Extractor {

  /**
   * Each call returns a new extractor, because instances hold parse state.
   */
  public static final ExtractorsFactory FACTORY = () -> new Extractor[] {new FlacExtractor()};

  /**
   * Flag to disable parsing of ID3 metadata.
   */
  public static final int FLAG_DISABLE_ID3_METADATA = 1;

  // Parser states.
  private static final int STATE_GET_ID3_DATA = 0;
  /**
   * States run in this order: ID3, stream marker, seek-table skip, stream info, seek map, frames.
   * Each handler sets the next, so the skip (2) comes before stream info (3).
   */
  private static final int STATE_GET_STREAM_MARKER_DATA = 1;
  private static final int STATE_SKIP_SEEK_TABLE_DATA = 2;
  private static final int STATE_GET_STREAM_INFO = 3;
  private static final int STATE_GET_METADATA_DATA = 4;
  private static final int STATE_SEEKING_FRAMES = 5;

  private static final int RESULT_CONTINUE = 0;
  private static final int RESULT_END_OF_INPUT = -1;
  private static final long UNSET_TIMESTAMP_US = -1L;
  private static final int SAMPLE_BUFFER_SIZE = 32768;

  private final byte[] streamMarkerBuffer;
  private final boolean skipId3;
  private final ParsableByteArray sampleBuffer;
  private final FlacFrameReader.SampleNumberHolder frameHeaderHolder;

  private int state;

  private ExtractorOutput extractorOutput;
  private TrackOutput trackOutput;

  private Metadata metadata;

  private FlacSeekMap seeker;
  private FlacStreamMetadata streamInfo;
  private int minFrameSize;
  private int frameBytes;
  private int blockSizeHint;
  private long timestampUs;

  public FlacExtractor() {
    this(0);
  }

  /**
   * @param flags Flags controlling the behavior of the extractor.
   */
  public FlacExtractor(int flags) {
    // readStreamMarker fills all 42 bytes, which are later passed into the track format.
    streamMarkerBuffer = new byte[42];
    // The limit starts at 0, so the first readSamples pass fills the buffer from the start.
    sampleBuffer = new ParsableByteArray(new byte[SAMPLE_BUFFER_SIZE], 0);
    skipId3 = (flags & FLAG_DISABLE_ID3_METADATA) != 0;
    frameHeaderHolder = new FlacFrameReader.SampleNumberHolder();
    state = STATE_GET_ID3_DATA;
  }

  @Override
  public void init(ExtractorOutput output) {
    extractorOutput = output;
    trackOutput = output.track(0, 1);
    output.endTracks();
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    FlacMetadataReader.peekId3Metadata(input, false);
    return FlacMetadataReader.checkAndPeekStreamMarker(input);
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    switch (state) {
      case STATE_GET_ID3_DATA:
        readId3Metadata(input);
        return RESULT_CONTINUE;
      case STATE_GET_STREAM_MARKER_DATA:
        readStreamMarker(input);
        return RESULT_CONTINUE;
      case STATE_GET_STREAM_INFO:
        readStreamInfo(input);
        return RESULT_CONTINUE;
      case STATE_SKIP_SEEK_TABLE_DATA:
        skipSeekTable(input);
        return RESULT_CONTINUE;
      case STATE_GET_METADATA_DATA:
        outputSeekMap(input);
        return RESULT_CONTINUE;
      case STATE_SEEKING_FRAMES:
        return readSamples(input, seekPosition);
      default:
        // Never happens.
        throw new IllegalStateException();
    }
  }

  @Override
  public void seek(long offset, long timeUs) {
    // Offset 0 restarts parsing from the ID3 step; otherwise the seeker is given the target time.
    if (offset == 0) {
      state = STATE_GET_ID3_DATA;
    } else if (seeker != null) {
      seeker.setSeekTargetUs(timeUs);
    }
    // A nonzero seek time leaves the timestamp unset, so readSamples first reads the next frame's
    // sample number before outputting anything.
    timestampUs = timeUs != 0 ? UNSET_TIMESTAMP_US : 0;
    // The frame cut by the seek is dropped: its byte count is cleared, and the buffer limit goes
    // to 0.
    frameBytes = 0;
    sampleBuffer.reset(0);
  }

  @Override
  public void release() {
    // Do nothing.
  }

  /** Peeks ID3 data from input. */
  private void readId3Metadata(ExtractorInput input) throws IOException {
    metadata = FlacMetadataReader.readId3Metadata(input, !skipId3);
    state = STATE_GET_STREAM_MARKER_DATA;
  }

  /** Peeks stream marker. */
  private void readStreamMarker(ExtractorInput input) throws IOException {
    input.peekFully(streamMarkerBuffer, 0, streamMarkerBuffer.length);
    input.resetPeekPosition();
    state = STATE_SKIP_SEEK_TABLE_DATA;
  }

  /**
   * Reads metadata blocks up to the last one, keeping the latest stream info, and passes the
   * resulting format to the track output.
   */
  private void readStreamInfo(ExtractorInput input) throws IOException {
    // Seeded with any stream info from an earlier parse, which is null on the first pass.
    FlacMetadataReader.FlacStreamMetadataHolder streamInfoHolder = new FlacMetadataReader.FlacStreamMetadataHolder(streamInfo);
    boolean lastMetadata = false;
    while (!lastMetadata) {
      // The holder is copied out on each pass, so the newest stream info carries on to the next
      // block and into the format.
      lastMetadata = FlacMetadataReader.readMetadataBlock(input, streamInfoHolder);
      // Save the current stream info in case it was updated.
      streamInfo = Util.castNonNull(streamInfoHolder.flacStreamMetadata);
    }
    com.google.android.exoplayer2.util.Assertions.checkNotNull(streamInfo);
    // The minimum frame size never goes below 6 bytes.
    minFrameSize = Math.max(streamInfo.minFrameSize, 6);
    Util.castNonNull(trackOutput).format(
        streamInfo.getFormat(streamMarkerBuffer, metadata));
    state = STATE_GET_METADATA_DATA;
  }

  private void skipSeekTable(ExtractorInput input) throws IOException {
    FlacMetadataReader.readStreamMarker(input);
    state = STATE_GET_STREAM_INFO;
  }

  /** Outputs a seeking map, and sets up the first frame state to be output. */
  private void outputSeekMap(ExtractorInput input) throws IOException {
    // Must be set before createSeekMap, which hands blockSizeHint to FlacSeekMap.
    blockSizeHint = FlacMetadataReader.getFrameStartMarker(input);
    long inputLength = input.getLength();
    long firstFramePosition = input.getPosition();
    Util.castNonNull(extractorOutput).seekMap(createSeekMap(firstFramePosition, inputLength));
    state = STATE_SEEKING_FRAMES;
  }

  /** Reads the contents of sampleBuffer as a sequence of frame blocks. */
  private int readSamples(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    com.google.android.exoplayer2.util.Assertions.checkNotNull(trackOutput);
    com.google.android.exoplayer2.util.Assertions.checkNotNull(streamInfo);

    // While the seeker has a pending seek, it drives the input and no samples are output.
    if (seeker != null && seeker.isSeeking()) {
      return seeker.handlePendingSeek(input, seekPosition);
    }

    if (timestampUs == UNSET_TIMESTAMP_US) {
      timestampUs = FlacFrameReader.getFirstSampleNumber(input, streamInfo);
      return RESULT_CONTINUE;
    }

    // Fill the rest of the buffer; a read of -1 means the end of the input was reached.
    boolean lastDecodeOperationReachedEndOfInput = false;
    // When the buffer is full the read is skipped, so lastDecodeOperationReachedEndOfInput stays
    // false for this pass.
    if (sampleBuffer.limit() < SAMPLE_BUFFER_SIZE) {
      int read =
          input.read(
              sampleBuffer.getData(),
              sampleBuffer.limit(),
              SAMPLE_BUFFER_SIZE - sampleBuffer.limit());
      lastDecodeOperationReachedEndOfInput = read == RESULT_END_OF_INPUT;
      if (!lastDecodeOperationReachedEndOfInput) {
        sampleBuffer.setLimit(sampleBuffer.limit() + read);
      } else if (sampleBuffer.bytesLeft() == 0) {
        outputFrame(); // Nothing in the buffer to wait for, so can write left over samples.
        return RESULT_END_OF_INPUT;
      }
    }

    // Scan the buffer for frame syncs and record the position.
    int originalPosition = sampleBuffer.getPosition();
    // Skips past the start of the current frame so the sync search cannot match its own header.
    // With minFrameSize 6 and frameBytes 2, 4 bytes are skipped, or fewer if the buffer holds
    // less.
    if (frameBytes < minFrameSize) {
      // Skip frames until at least minFrameSize bytes of frames have been buffered
      sampleBuffer.skipBytes(Math.min(minFrameSize - frameBytes, sampleBuffer.bytesLeft()));
    }

    long frameStartPosition = searchForFrameSync(sampleBuffer, lastDecodeOperationReachedEndOfInput);

    // Write samples from the buffer between the original position and the frame start.
    int bytesToOutput = sampleBuffer.getPosition() - originalPosition;

    // Rewinds so trackOutput.c consumes the bytes starting from the original position.
    sampleBuffer.setPosition(originalPosition);

    trackOutput.sampleData(sampleBuffer, bytesToOutput);
    frameBytes += bytesToOutput;

    // The value found is a sample number. It becomes timestampUs for the next frame, and
    // outputFrame converts it to microseconds.
    if (frameStartPosition != -1L) {
      outputFrame();
      frameBytes = 0;
      // The next frame starts at the sample number found.
      timestampUs = frameStartPosition;
    }

    // With under 16 bytes left the sync search cannot run, so the rest moves to the start of the
    // array and the next read appends after it.
    if (sampleBuffer.bytesLeft() < 16) {
      // Reset the position of existing data and set the buffer limit to the end of that data
      int bytesRemaining = sampleBuffer.bytesLeft();
      System.arraycopy(
          sampleBuffer.getData(), sampleBuffer.getPosition(), sampleBuffer.getData(), 0, bytesRemaining);
      sampleBuffer.setPosition(0);
      sampleBuffer.setLimit(bytesRemaining);
    }

    return RESULT_CONTINUE;
  }

  private void outputFrame() {
    // Multiplies before dividing to keep precision: with e of 44100, sample 88200 gives 2,000,000.
    long blockTimestampUs = timestampUs * 1000000L / Util.castNonNull(streamInfo).sampleRate;
    Util.castNonNull(trackOutput).sampleMetadata(
        blockTimestampUs,
        1,
        frameBytes,
        0,
        null);
  }

  /**
   * Searches for the next frame first sample number in {sampleDataBuffer}, starting at its current
   * position. If a frame is found, the position is set to the start of that frame. If
   * {resetPosition} is set, the end of input has been reached: frames nearer to the end of the
   * buffer are tried as well and, if none is found, the position is moved to the end of the buffer.
   *
   * @return The first sample number of the next frame or -1 if no frame was found.
   */
  private long searchForFrameSync(ParsableByteArray sampleDataBuffer, boolean resetPosition) {
    com.google.android.exoplayer2.util.Assertions.checkNotNull(streamInfo);
    int byteIndex = sampleDataBuffer.getPosition();
    // Stops 16 bytes before the limit so a header check never reads past the buffered data.
    for (;
        byteIndex
            <= sampleDataBuffer.limit() - 16;
        ++byteIndex) {
      sampleDataBuffer.setPosition(byteIndex);
      if (FlacFrameReader.checkAndReadFrameHeader(
          sampleDataBuffer, streamInfo, blockSizeHint, frameHeaderHolder)) {
        sampleDataBuffer.setPosition(byteIndex);
        long frameSampleNumber = frameHeaderHolder.sampleNumber;
        return frameSampleNumber;
      }
    }

    // Only at end of input are the last bytes tried, down to minFrameSize from the limit. A header
    // that reaches past the buffer counts as no frame.
    if (resetPosition) {
      // Reached the end of input without finding the next frame.
      for (;
          byteIndex <= sampleDataBuffer.limit() - minFrameSize;
          ++byteIndex) {
        sampleDataBuffer.setPosition(byteIndex);
        boolean validFrame = false;
        try {
          validFrame =
              FlacFrameReader.checkAndReadFrameHeader(
                  sampleDataBuffer, streamInfo, blockSizeHint, frameHeaderHolder);
        } catch (IndexOutOfBoundsException e) {
          // The frame header runs past the end of the buffer.
        }
        if (sampleDataBuffer.getPosition() <= sampleDataBuffer.limit() && validFrame) {
          // Frame found that does not begin at end of buffer
          sampleDataBuffer.setPosition(byteIndex);
          long frameSampleNumber = frameHeaderHolder.sampleNumber;
          return frameSampleNumber;
        }
      }
      // Move the position to the end of the sampleDataBuffer so that the next read re-fills the
      // buffer.
      sampleDataBuffer.setPosition(sampleDataBuffer.limit());
    } else {
      // Bytes before byteIndex hold no sync and go out with the current frame; the unchecked tail
      // stays for the next pass.
      sampleDataBuffer.setPosition(byteIndex);
    }
    return -1L;
  }

  /** Creates the seek map for the stream. */
  private SeekMap createSeekMap(
      long firstFramePosition, long inputLength) {
    com.google.android.exoplayer2.util.Assertions.checkNotNull(this.streamInfo);
    FlacStreamMetadata streamInfo = this.streamInfo;
    // A seek table is preferred. Otherwise FlacSeekMap needs a known input length and a positive
    // streamInfo.totalSamples. Failing both, a SeekMap.Unseekable built from streamInfo.getDurationUs() is returned.
    if (streamInfo.seekTable != null) {
      return new FlacSeekTableSeekMap(streamInfo, firstFramePosition);
    } else if (inputLength != -1L && streamInfo.totalSamples > 0) {
      seeker = new FlacSeekMap(streamInfo, blockSizeHint, firstFramePosition, inputLength);
      return seeker.getSeekMap();
    } else {
      return new SeekMap.Unseekable(streamInfo.getDurationUs());
    }
  }
}
