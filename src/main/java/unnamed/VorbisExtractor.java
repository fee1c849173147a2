/*
 * Supplies per-packet handling for an Ogg stream to PacketExtractor. processPacket builds a
 * VorbisSetup from the first packet and publishes its format. A packet whose first byte masked
 * with 0x7F equals 3 creates a Seeker and swaps in a header-enriched copy of the setup. A packet
 * starting with byte 0xFF (-1) hands the Seeker to the output. Seeker reads the extractor's shared
 * setup, and reset(true) discards both.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads packets from an Ogg stream and builds a seek map from the stream metadata.
 */
public final class VorbisExtractor extends PacketExtractor {

  public VorbisSetup setup;
  public Seeker seeker;

  public static boolean isContinuationPacket(byte[] buffer) {
    return buffer[0] == -1;
  }

  public static boolean isIdentificationHeader(AmfReader buffer) {
    return buffer.bytesLeft() >= 5
        && buffer.readUnsignedByte() == 0x7F
        && buffer.readUnsignedInt() == 0x464C4143L;
  }

  @Override
  public long getPacketSamples(AmfReader packet) {
    // Only packets starting with 0xFF carry a sample count; every other packet returns -1.
    if (!isContinuationPacket(packet.data)) {
      return -1;
    }
    return readSampleCount(packet);
  }

  @Override
  public boolean processPacket(AmfReader packet, long currentPosition, PacketOutput sampleHolder) {
    final byte[] data = packet.data;
    if (setup == null) {
      setup = new VorbisSetup(data, 17);
      // The header bytes from offset 9 up to the limit are copied into a separate array before the
      // format is parsed.
      byte[] vorbisHeaders = Arrays.copyOfRange(data, 9, packet.limit());
      sampleHolder.format = setup.getFormat(vorbisHeaders, null);
    } else if ((data[0] & 0x7F) == 3) {
      seeker = new Seeker();
      final VorbisSetup.VorbisHeaders vorbisHeaders = VorbisHeaderReader.readHeaders(packet);
      setup = setup.copyWithHeaders(vorbisHeaders);
    } else if (isContinuationPacket(data)) {
      // seeker is non-null only if a type-3 packet came first; storing currentPosition as its
      // total length lets createSeekMap pass its state check. This branch gives the only false
      // result.
      if (seeker != null) {
        seeker.setTotalLength(currentPosition);
        sampleHolder.seeker = seeker;
      }
      return false;
    }
    return true;
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      setup = null;
      seeker = null;
    }
  }

  public final int readSampleCount(AmfReader buffer) {
    // The packet mode is the high nibble of the third byte, e.g. 0x6A gives 6. Modes 6 and 7 first
    // skip four bytes and a UTF-8-coded number.
    int packetMode = (buffer.data[2] & 0xFF) >> 4;
    if (packetMode == 6 || packetMode == 7) {
      buffer.skipBytes(4);
      buffer.readUtf8EncodedLong();
    }
    int duration = FrameHeaderParser.getBlockSize(buffer, packetMode);
    // Rewinding to 0 leaves the packet readable from its start after the count is taken.
    buffer.setPosition(0);
    return duration;
  }

  public class Seeker implements SeekHandler {

    public long totalLength = -1;
    public long seekPosition = -1;

    public void setTotalLength(long totalLength) {
      this.totalLength = totalLength;
    }

    // SeekHandler implementation.

    @Override
    public long getPosition(ExtractorInput input) throws IOException, InterruptedException {
      // Report a pending seek position once, encoded as -(position + 2).
      if (seekPosition >= 0) {
        // E.g. seekPosition 100 returns -102. Clearing it makes the next call return -1 until
        // startSeek sets a new target.
        long result = -(seekPosition + 2);
        seekPosition = -1;
        return result;
      }
      return -1;
    }

    @Override
    public SeekMap createSeekMap() {
      Assertions.checkState(totalLength != -1);
      return new PositionSeekMap(setup, totalLength);
    }

    @Override
    public void startSeek(long posUs) {
      Assertions.checkNotNull(setup.seekTable);
      // The target is the sample number at the index that binarySearchFloor returns for posUs.
      long granule = setup.seekTable.sampleNumbers[BuildInfo.binarySearchFloor(setup.seekTable.sampleNumbers, posUs, true, true)];
      seekPosition = granule;
    }

  }
}
