/*
 * Reads an MPEG program stream one packet per read call; sniff first checks that the input opens
 * with a valid pack header. When the input length is known, read calls go to the TimestampReader
 * until it has read the duration. After that, read publishes a seek map once and lets an active
 * MpegPsSeeker drive the reads. Otherwise it skips pack and system headers, or hands each PES
 * packet to the PesStream for its stream id. Readers are created per audio or video stream id
 * until the track search limit is passed, at which point endTracks is signalled. seek re-bases the
 * timestamp adjuster when needed, restarts the seeker and resets every stream.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;

/**
 * Extracts data from the MPEG-2 (part 1) Program Stream container format.
 */
public final class PsExtractor implements Extractor {

  // Factory for PsExtractor instances.
  static {
    ExtractorsFactory factory = () -> new Extractor[] {new PsExtractor()};
  }

  private static final int RESULT_CONTINUE = 0;
  private static final int RESULT_END_OF_INPUT = -1;

  private static final long LENGTH_UNSET = -1;
  private static final long TIME_UNSET = -9223372036854775807L;

  /**
   * Tracks are searched for up to 1 MiB into the input, or once both audio and video have been
   * seen, only 8192 bytes past the position of the last new reader.
   */
  private static final long MAX_SEARCH_LENGTH = 1024 * 1024;
  private static final long MAX_SEARCH_LENGTH_AFTER_AUDIO_AND_VIDEO_FOUND = 8192;

  // Start codes.
  private static final int PACKET_START_CODE_MASK = 0xff_ff_ff_00;
  private static final int MPEG_PROGRAM_END_CODE = 0x00_00_01_b9;
  private static final int PACK_START_CODE = 0x00_00_01_BA;
  private static final int SYSTEM_HEADER_START_CODE = 0x00_00_01_BB;

  // Stream ids and masks.
  private static final int PRIVATE_STREAM_1 = 0xbd;
  /**
   * An id counts as audio when its top three bits are 110 and as video when its top four bits are
   * 1110. For example, 0xc3 & 0xe0 == 0xc0 makes it audio, and 0xe1 & 0xf0 == 0xe0 makes it video.
   */
  private static final int AUDIO_STREAM = 0xc0;
  private static final int AUDIO_STREAM_MASK = 0xe0;
  private static final int VIDEO_STREAM = 0xe0;
  private static final int VIDEO_STREAM_MASK = 0xf0;

  public final SampleTimestampAdjuster timestampAdjuster;
  /**
   * Scratch buffer reused by every read step. It holds peeked start codes and header bytes and,
   * for packets that have a reader, the packet itself.
   */
  public final ParsableByteArray psPacketBuffer;
  /**
   * Maps a stream id to its PesStream. Entries are only added while the track search is still
   * open.
   */
  public final SparseArray<PesStream> pesStreams;
  public final TimestampReader timestampReader;

  /**
   * Set once the search window is passed; from then on no new readers are created, and endTracks
   * has already been called.
   */
  public boolean foundAllTracks;
  public boolean foundAudioTrack;
  public boolean foundVideoTrack;
  /**
   * Input position at which the latest audio or video reader was created; it is the base of the
   * shorter search window.
   */
  public long lastTrackPosition;

  public ExtractorOutput output;
  /**
   * Ensures that the seek map is sent to output at most once.
   */
  public boolean hasOutputSeekMap;
  /**
   * Only created when a duration was found; otherwise it stays null, and seek only resets the
   * adjuster and the streams.
   */
  public MpegPsSeeker seeker;

  public PsExtractor() {
    this(new SampleTimestampAdjuster(0));
  }

  public PsExtractor(SampleTimestampAdjuster timestampAdjuster) {
    this.timestampAdjuster = timestampAdjuster;
    psPacketBuffer = new ParsableByteArray(4096);
    pesStreams = new SparseArray<>();
    timestampReader = new TimestampReader();
  }

  @Override
  public boolean sniff(DataReader input) throws IOException, InterruptedException {
    // Needs 14 bytes: a 4-byte pack start code followed by pack header fields whose fixed marker
    // bits are tested below.
    byte[] scratch = new byte[14];

    // Verify four byte start code
    input.peekFully(scratch, 0, 14);
    if (PACK_START_CODE != ((scratch[0] & 0xff) << 24 | (scratch[1] & 0xff) << 16
            | (scratch[2] & 0xff) << 8 | scratch[3] & 0xff)) {
      return false;
    }

    // check marker bits
    if ((scratch[4] & 0xc4) != 0x44) {
      return false;
    }
    if ((scratch[6] & 0x04) != 0x04) {
      return false;
    }
    if ((scratch[8] & 0x04) != 0x04) {
      return false;
    }
    if ((scratch[9] & 0x01) != 0x01) {
      return false;
    }
    if ((scratch[12] & 0x03) != 0x03) {
      return false;
    }
    // pack stuffing length
    input.peekFully(scratch, 0, (scratch[13] & 0x07));

    // The low three bits of byte 13 give 0 to 7 stuffing bytes, which were peeked past above.
    // These three bytes must therefore be the 00 00 01 prefix of the next start code.
    input.peekFully(scratch, 0, 3);
    if (1 != ((scratch[0] & 0xff) << 16 | (scratch[1] & 0xff) << 8 | scratch[2] & 0xff)) {
      return false;
    }
    return true;
  }

  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
  }

  @Override
  public void release() {
    // Do nothing
  }

  @Override
  public void seek(long position, long timeUs) {
    SampleTimestampAdjuster adjuster = timestampAdjuster;
    // The adjuster is reset and re-based on timeUs in two cases. The first is when its last
    // adjusted timestamp still equals the same value as TIME_UNSET. The second is when its
    // non-zero first sample time differs from timeUs.
    boolean hasNotAdjustedFirstSampleTimestamp = adjuster.getLastAdjustedTimestampUs() == -9223372036854775807L;
    if (hasNotAdjustedFirstSampleTimestamp || adjuster.getFirstSampleTimeUs() != 0
            && adjuster.getFirstSampleTimeUs() != timeUs) {
      adjuster.reset();
      adjuster.setFirstSampleTimestampUs(timeUs);
    }
    if (seeker != null) {
      seeker.startSeek(timeUs);
    }
    // Each stream clears its DTS flag and resets its reader, so the first packet after a seek
    // feeds the adjuster again.
    for (int i = 0; i < pesStreams.size(); i++) {
      pesStreams.valueAt(i).seek();
    }
  }

  @Override
  public int read(DataReader input, PositionHolder seekPosition)
      throws IOException, InterruptedException {
    long inputLength = input.getLength();

    // With a known length, every read call goes to the timestamp reader until it has finished
    // reading the duration, and only then does packet parsing begin.
    if (inputLength != LENGTH_UNSET && !timestampReader.isDurationReadFinished()) {
      return timestampReader.readDuration(input, seekPosition);
    }

    // Runs only after the duration pass, so the seek map can use the duration it found.
    maybeOutputSeekMap(inputLength);

    if (seeker != null && seeker.isSeeking()) {
      return seeker.read(input, seekPosition);
    }

    // The peeks below must start at the current read position, not where an earlier peek stopped.
    input.resetPeekPosition();

    long remainingBytes = (inputLength != LENGTH_UNSET)
            ? inputLength - input.getPeekPosition()
            : LENGTH_UNSET;
    // For example, 3 remaining bytes cannot hold another 4-byte start code.
    if (remainingBytes != LENGTH_UNSET && remainingBytes < 4) {
      // Not enough bytes to read another start code, so end of stream.
      return RESULT_END_OF_INPUT;
    }

    if (!input.tryPeekFully(psPacketBuffer.data, 0, 4, true)) {
      // Reached end of input cleanly.
      return RESULT_END_OF_INPUT;
    }

    psPacketBuffer.setPosition(0);
    int nextStartCode = psPacketBuffer.readInt();

    if (nextStartCode == MPEG_PROGRAM_END_CODE) {
      return RESULT_END_OF_INPUT;
    } else if (nextStartCode == PACK_START_CODE) {
      // Skip the pack header, including the stuffing bytes.
      input.peekFully(psPacketBuffer.data, 0, 10);
      psPacketBuffer.setPosition(9);
      // The second peek starts after the 4-byte code, so index 9 is byte 13 of the pack header.
      // Its low three bits count the stuffing bytes. For example, 0xFA gives 2 + 14 = 16 bytes
      // skipped, counted from the start code.
      int packHeaderLength = (psPacketBuffer.readUnsignedByte() & 0x07) + 14;
      input.skipFully(packHeaderLength);
      return RESULT_CONTINUE;
    } else if (nextStartCode == SYSTEM_HEADER_START_CODE) {
      // Skip the entire system header.
      input.peekFully(psPacketBuffer.data, 0, 2);
      psPacketBuffer.setPosition(0);
      // The two bytes after the code give the length of what follows them. Skipping length + 6
      // therefore also covers the start code and the length field, so a length of 12 skips 18
      // bytes.
      input.skipFully((psPacketBuffer.readUnsignedShort()) + 6);
      return RESULT_CONTINUE;
    } else if (((nextStartCode & PACKET_START_CODE_MASK) >> 8) != 0x01) {
      // Not at a packet start code. Skip a single byte so that we re-synchronize at the next
      // start code.
      input.skipFully(1);
      return RESULT_CONTINUE;
    }

    // Read the PES packet. The first four bytes are the start code.

    int streamId = nextStartCode & 0xFF;

    // Parse and consume a PES bitstream packet, initializing a reader if necessary.
    PesStream pesStream = pesStreams.get(streamId);
    // Readers are only created while the search is open. Afterwards, packets from ids without a
    // reader fall through to the skip path below.
    if (!foundAllTracks) {
      if (pesStream == null) {
        ElementaryStreamReader esReader = null;
        if (streamId == PRIVATE_STREAM_1) {
          // Private Stream 1 contains AC3 audio.
          esReader = new Ac3Reader();
          foundAudioTrack = true;
          lastTrackPosition = input.getPosition();
        } else if ((streamId & AUDIO_STREAM_MASK) == AUDIO_STREAM) {
          // 0b110xxxxx - 5 bit audio stream number.
          esReader = new MpegAudioReader();
          foundAudioTrack = true;
          lastTrackPosition = input.getPosition();
        } else if ((streamId & VIDEO_STREAM_MASK) == VIDEO_STREAM) {
          // 0b1110xxxx - 4 bit video stream number.
          esReader = new H262Reader();
          foundVideoTrack = true;
          lastTrackPosition = input.getPosition();
        }

        // Each new reader declares its tracks on output before its stream is stored, so tracks
        // exist before the first packet is consumed.
        if (esReader != null) {
          TrackIdInfo.Info idInfo = new TrackIdInfo.Info(streamId, 256);
          esReader.createTracks(output, idInfo);
          pesStream = new PesStream(esReader, timestampAdjuster);
          pesStreams.put(streamId, pesStream);
        }
      }

      // For example, audio first seen at 5000 and video at 9000 limits the search to 9000 + 8192 =
      // 17192. Until both have been seen, the limit is 1048576.
      long maxSearchPosition =
              (foundAudioTrack && foundVideoTrack)
                      ? (lastTrackPosition + MAX_SEARCH_LENGTH_AFTER_AUDIO_AND_VIDEO_FOUND)
                      : MAX_SEARCH_LENGTH;
      if (input.getPosition() > maxSearchPosition) {
        foundAllTracks = true;
        output.endTracks();
      }
    }

    input.peekFully(psPacketBuffer.data, 0, 2);
    psPacketBuffer.setPosition(0);
    // Same length + 6 arithmetic as the system header: this is the full packet size, including the
    // start code and the length field.
    int payloadSize = psPacketBuffer.readUnsignedShort() + 6;

    if (pesStream == null) {
      input.skipFully(payloadSize);
    } else {
      // Read and consume the PES packet.
      psPacketBuffer.reset(payloadSize);
      // The whole packet is read, start code included. Position 6 then skips the start code and
      // the length field, so consume begins at the PES header flags.
      input.readFully(psPacketBuffer.data, 0, payloadSize);
      psPacketBuffer.setPosition(6);
      pesStream.consume(psPacketBuffer);
      // Sets the limit back to full capacity after reset narrowed it to this packet.
      psPacketBuffer.setLimit(psPacketBuffer.capacity());
    }

    return RESULT_CONTINUE;
  }

  public final void maybeOutputSeekMap(long inputLength) {
    if (!hasOutputSeekMap) {
      hasOutputSeekMap = true;
      if (timestampReader.getDurationUs() != TIME_UNSET) {
        seeker = new MpegPsSeeker(timestampReader.getScrTimestampAdjuster(), timestampReader.getDurationUs(), inputLength);
        output.seekMap(seeker.getSeekMap());
      } else {
        output.seekMap(new SeekMap.Unseekable(timestampReader.getDurationUs()));
      }
    }
  }

  /**
   * Per-stream state that splits each PES packet into its flag bytes, optional timestamps and
   * payload. It passes the payload to the stream's reader along with the adjusted PTS.
   */
  public static final class PesStream {

    public final ElementaryStreamReader reader;
    public final SampleTimestampAdjuster timestampAdjuster;
    public final BitReader2 bitReader;

    public boolean ptsFlag;
    public boolean dtsFlag;
    public int pesHeaderDataLength;
    /**
     * Set once a DTS has been passed to the adjuster, and cleared by seek so that the next DTS is
     * used again.
     */
    public boolean dtsAdjusted;
    /**
     * Adjusted presentation time of the latest packet, or 0 when that packet carried no PTS.
     */
    public long pts;

    public PesStream(ElementaryStreamReader reader, SampleTimestampAdjuster timestampAdjuster) {
      this.reader = reader;
      this.timestampAdjuster = timestampAdjuster;
      // PES_header_data_length is an 8-bit field, so the header data never exceeds 255 bytes.
      bitReader = new BitReader2(new byte[255]);
    }

    public void seek() {
      dtsAdjusted = false;
      reader.seek();
    }

    /**
     * Consumes the next PES packet.
     *
     * @param data the data to consume.
     */
    public void consume(ParsableByteArray data) throws StorageException {
      // The first three bytes are the two flag bytes and PES_header_data_length. The next
      // readBytes copies exactly that many header bytes, which leaves data positioned at the
      // payload.
      data.readBytes(bitReader.data, 0, 3);
      bitReader.setPosition(0);
      parseHeader();
      data.readBytes(bitReader.data, 0, pesHeaderDataLength);
      bitReader.setPosition(0);
      parseTimestamps();
      // The reader receives the adjusted pts and then the rest of data as payload, bracketed by
      // the start and finish calls.
      reader.packetStarted(pts, 4);
      reader.consume(data);
      reader.packetFinished();
    }

    public final void parseHeader() {
      // '10' (2) | PES_scrambling_control (2) | PES_priority (1) | data_alignment_indicator (1)
      // | copyright (1) | original_or_copy (1)
      bitReader.skipBits(8);
      // PTS_DTS_flags (2) | ESCR_flag (1) | ES_rate_flag (1) | DSM_trick_mode_flag (1)
      // | additional_copy_info_flag (1) | PES_CRC_flag (1) | PES_extension_flag (1)
      ptsFlag = bitReader.readBit();
      dtsFlag = bitReader.readBit();
      bitReader.skipBits(6);
      pesHeaderDataLength = bitReader.readBits(8);
    }

    public final void parseTimestamps() {
      pts = 0;
      if (ptsFlag) {
        bitReader.skipBits(4); // '0010' or '0011'
        // The 33-bit PTS is spread over 3, 15 and 15 bits separated by marker bits. The top 3 bits
        // are cast to long before shifting to bit 30, while the 15-bit shift fits in an int.
        long pts = (long) bitReader.readBits(3) << 30;
        bitReader.skipBits(1); // marker_bit
        pts |= bitReader.readBits(15) << 15;
        bitReader.skipBits(1); // marker_bit
        pts |= bitReader.readBits(15);
        bitReader.skipBits(1); // marker_bit
        // A DTS, when present, only feeds the adjuster once per seek, and its value is not kept.
        if (!dtsAdjusted && dtsFlag) {
          bitReader.skipBits(4); // '0001'
          long dts = (long) bitReader.readBits(3) << 30;
          bitReader.skipBits(1); // marker_bit
          dts |= bitReader.readBits(15) << 15;
          bitReader.skipBits(1); // marker_bit
          dts |= bitReader.readBits(15);
          bitReader.skipBits(1); // marker_bit

          // The DTS goes through the adjuster before the PTS does, so after a seek it is the first
          // value the adjuster sees.
          timestampAdjuster.adjustTimestamp(dts);
          dtsAdjusted = true;
        }
        this.pts = timestampAdjuster.adjustTimestamp(pts);
      }
    }

  }

}
