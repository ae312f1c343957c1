package flac;

import java.io.IOException;

import tl.l_2;
import tl.q_2;
import tl.t_2;

@Deprecated
public final class FlacSeekMap extends tl.a_2 {

  public FlacSeekMap(
      t_2 streamInfo, int blockSizeHint, long firstFramePosition, long inputLength) {
    super(
        streamInfo::i,
        new FrameSeeker(streamInfo, blockSizeHint),
        streamInfo.f(),
        0,
        streamInfo.j,
        firstFramePosition,
        inputLength,
        streamInfo.d(),
        Math.max(6, streamInfo.c));
  }

  private static final class FrameSeeker implements f_2 {

    private final t_2 streamInfo;
    private final int maxFrameSize;

    private final q_2.a_2 frameHeaderHolder;

    /**
     * maxFrameSize receives the blockSizeHint that FlacSeekMap passes in.
     */
    public FrameSeeker(t_2 streamInfo, int maxFrameSize) {
      this.streamInfo = streamInfo;
      this.maxFrameSize = maxFrameSize;
      frameHeaderHolder = new q_2.a_2();
    }

    @Override
    public e_2 a(l_2 input, long targetSampleNumber) throws IOException {
      long position = input.getPosition();
      long leftFrameFirstSampleNumber = findNextFrameSync(input);
      long leftFrameLastSampleNumber = input.g();
      // Skips at least 6 bytes, or streamInfo.c if larger, so the second search starts past the
      // left frame's start.
      input.h(Math.max(6, streamInfo.c));
      long rightFrameFirstSampleNumber = findNextFrameSync(input);
      long rightFrameLastSampleNumber = input.g();

      // There are three outcomes: the target lies between the two frame starts, the target is at
      // or past the right frame, or the target is before the left frame. In the last case the left
      // sample number is reported with the starting position.
      if (leftFrameFirstSampleNumber <= targetSampleNumber
          && rightFrameFirstSampleNumber > targetSampleNumber) {
        return e_2.e(leftFrameLastSampleNumber);
      } else if (rightFrameFirstSampleNumber <= targetSampleNumber) {
        return e_2.f(rightFrameFirstSampleNumber, rightFrameLastSampleNumber);
      }
      return e_2.d(leftFrameFirstSampleNumber, position);
    }

    /** Returns the first sample number of the next frame found. */
    private long findNextFrameSync(l_2 input) throws IOException {
      // Stops 6 bytes short of the end; reaching that point means no frame was found.
      while (input.g() < input.getLength() - 6
          && !q_2.h(input, streamInfo, maxFrameSize, frameHeaderHolder)) {
        input.h(1);
      }
      if (input.g() >= input.getLength() - 6) {
        // Indicate no matching frames detected, jump to the end of the input
        input.h((int) (input.getLength() - input.g()));
        // streamInfo.j stands in for the sample number when no frame is left; it is the same value
        // given to the superclass.
        return streamInfo.j;
      } else {
        return frameHeaderHolder.a;
      }
    }
  }
}
