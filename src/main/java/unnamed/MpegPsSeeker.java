package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Handles seeking within input of type MPEG PS.
 */
public final class MpegPsSeeker extends BinarySeeker {

  /**
   * Creates an instance.
   */
  public MpegPsSeeker(DataSource dataSource, long firstSampleTimestampUs, long durationUs) {
    super(new TimestampConverter(), new PsReader(dataSource), firstSampleTimestampUs,
        0,
        firstSampleTimestampUs + 1,
        0,
        durationUs, 188L,
        1000);
  }

  /**
   * Scans up to 20000 bytes from the current input position for pack headers and compares each
   * pack's SCR, after dataSource adjusts it, with the target time.
   */
  public static final class PsReader implements TimestampReader {

    public final DataSource dataSource;
    public final AmfReader scratch;

    public PsReader(DataSource dataSource) {
      this.dataSource = dataSource;
      scratch = new AmfReader();
    }

    /**
     * Skips PS PES packets until the next MPEG program stream pack.
     */
    public static void skipPsPackets(AmfReader buffer) {
      int limit = buffer.getLimit();

      if (buffer.bytesLeft() < 10) {
        // Not enough data to be a valid PS pack.
        buffer.setPosition(limit);
        return;
      }
      // Skip the fixed pack header fields, 9 bytes.
      buffer.skipBytes(9);

      // Only the low three bits hold the stuffing length, so 0 to 7 stuffing bytes follow.
      int stuffingLength = buffer.readUnsignedByte() & 0x07;
      if (buffer.bytesLeft() < stuffingLength) {
        // Not enough data to be a valid PS pack.
        buffer.setPosition(limit);
        return;
      }
      buffer.skipBytes(stuffingLength);

      if (buffer.bytesLeft() < 4) {
        // Not enough data to be a valid PS pack.
        buffer.setPosition(limit);
        return;
      }
      int startCode = readInt(buffer.data, buffer.getPosition());
      // 0x000001BB starts a system header; its two-byte length gives the bytes to skip.
      if (startCode == 0x1BB) {
        // Skip system header.
        buffer.skipBytes(4);
        int length = buffer.readUnsignedShort();
        if (buffer.bytesLeft() < length) {
          // Not enough data to be a valid PS pack.
          buffer.setPosition(limit);
          return;
        }
        buffer.skipBytes(length);
      }
      while (true) {
        if (buffer.bytesLeft() < 4) {
          return;
        }
        startCode = readInt(buffer.data, buffer.getPosition());
        // 0x1BA starts the next pack and 0x1B9 ends the program stream; either stops here, leaving
        // the position on that code.
        if (startCode == 0x1BA || startCode == 0x1B9) {
          // End packet or next pack found
          return;
        }
        // Every packet must begin with the 00 00 01 prefix; anything else ends the scan.
        if (startCode >>> 8 != 0x1) {
          // Invalid start code, stop searching.
          return;
        }
        buffer.skipBytes(4);
        if (buffer.bytesLeft() < 2) {
          buffer.setPosition(limit);
          return;
        }
        int pesLength = buffer.readUnsignedShort();
        // Clamped to the limit, so a PES length running past the read data lands at the end.
        buffer.setPosition(Math.min(buffer.getLimit(), buffer.getPosition() + pesLength));
      }
    }

    public final SeekResult findSeekResult(AmfReader buffer,
        long timeUs, long inputPosition) {
      int lastScrPesEndPosition = -1;
      // -9223372036854775807L marks an unset time.
      long lastScrTimeUs = -9223372036854775807L;
      int lastScrPesPosition = -1;
      while (buffer.bytesLeft() >= 4) {
        if (readInt(buffer.data, buffer.getPosition()) != 0x000001BA) {
          buffer.skipBytes(1);
          continue;
        }
        // We may find a scr pes position. Skips 4 bytes of pack_start_code.
        buffer.skipBytes(4);
        long scrTimeUsCandidate = PtsReader.readPts(buffer);
        if (scrTimeUsCandidate != -9223372036854775807L) {
          long adjustedScrTimeCandidateUs = dataSource.adjustTimestamp(scrTimeUsCandidate);
          // First pack later than the target: overestimate if no earlier pack was seen, otherwise
          // seek back to the last earlier pack.
          if (adjustedScrTimeCandidateUs > timeUs) {
            if (lastScrTimeUs == -9223372036854775807L) {
              return SeekResult.overestimate(adjustedScrTimeCandidateUs, inputPosition);
            } else {
              return SeekResult.seekTo(inputPosition + lastScrPesPosition);
            }
          } else if (100_000L + adjustedScrTimeCandidateUs > timeUs) {
            int skippingPosition = buffer.getPosition();
            return SeekResult.seekTo(inputPosition + skippingPosition);
          }
          lastScrPesPosition = buffer.getPosition();
          lastScrTimeUs = adjustedScrTimeCandidateUs;
        }
        skipPsPackets(buffer);
        lastScrPesEndPosition = buffer.getPosition();
      }

      // Didn't find the position after which to skip.
      if (lastScrTimeUs != -9223372036854775807L) {
        return SeekResult.underestimate(lastScrTimeUs, inputPosition + lastScrPesEndPosition);
      } else {
        return SeekResult.NOT_FOUND;
      }
    }

    @Override
    public void reset() {
      scratch.reset(BuildInfo.EMPTY_BYTE_ARRAY);
    }

    @Override
    public SeekResult readSeekResult(ExtractorInput input,
        long targetTimestampUs) throws IOException, InterruptedException {
      long initialPosition = input.getPosition();
      // At most 20000 bytes, fewer near the end: from position 10000 of a 15000-byte input, 5000
      // are read.
      int bytesToSearch = (int) Math.min(20000L, input.getLength() - initialPosition);
      scratch.ensureCapacity(bytesToSearch);
      input.readFully(scratch.data, 0, bytesToSearch);
      scratch.reset(Arrays.copyOf(scratch.data, bytesToSearch));
      return findSeekResult(scratch, targetTimestampUs, initialPosition);
    }
  }

  public static int readInt(byte[] data, int offset) {
    return readIntBigEndian(data, offset);
  }

  /**
   * Needs four bytes from offset; bytes 00 00 01 BA give 0x1BA.
   */
  public static int readIntBigEndian(byte[] data, int offset) {
    return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
        | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
  }
}
