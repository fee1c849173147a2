/*
 * Reads AC-3 and E-AC-3 frame headers to get frame size, sample count, sample rate, channel count
 * and MIME type, and scans and reads the fixed sync pattern the Mlp-named helpers look for. Every
 * method is static and works off the constant tables below, so there is no shared state. The
 * ByteBuffer helpers use absolute gets at offsets from the buffer's position and leave that
 * position where it was. parseHeader and the create...Format methods advance the reader they are
 * given. parseHeader, parseAc3FrameSize and getEac3SampleCount all tell E-AC-3 from AC-3 by the
 * same five bits, and AC-3 size codes go through lookupFrameSize.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;

public final class Ac3Util {
  /**
   * Indexed by the two-bit fscod value 0..2; the callers check or limit that index before using
   * it.
   */
  private static final int[] SAMPLE_RATES = new int[] {48000, 44100, 32000};
  /**
   * Used only in the E-AC-3 branch when fscod is 3; then the next two bits index this table.
   */
  private static final int[] HALF_SAMPLE_RATES = new int[] {24000, 22050, 16000};
  /**
   * Channels for each three-bit acmod value 0..7, not counting LFE; callers add one when the LFE
   * bit is set.
   */
  private static final int[] CHANNEL_COUNTS = new int[] {2, 1, 2, 3, 3, 4, 4, 5};
  /**
   * Bit rate for each bracket, where the bracket is the AC-3 frame-size code divided by two;
   * lookupFrameSize multiplies it for 48 kHz and 32 kHz.
   */
  private static final int[] BITRATES = new int[] {
      32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640
  };
  /**
   * Base frame sizes for 44.1 kHz, one per bracket; an odd frame-size code adds one before
   * doubling.
   */
  private static final int[] FRAME_SIZES = new int[] {
      69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253,
      1393
  };

  /**
   * Maps the two-bit numblkscod to audio blocks per frame; each block holds 256 samples.
   */
  private static final int[] EAC3_NUM_BLOCKS_PER_SYNCFRAME_MAPPING =
      new int[] {1, 2, 3, 6};

  /**
   * Result of parseHeader; sampleCount is the block count times 256, and mimeType is null for an
   * AC-3 frame with fscod 3.
   */
  public static final class Ac3Header {
    public final String mimeType;
    public final int channelCount;
    public final int sampleRate;
    public final int frameSize;
    public final int sampleCount;

    public Ac3Header(String mimeType, int streamType, int channelCount, int sampleRate, int frameSize,
                     int sampleCount) {
      this.mimeType = mimeType;
      this.channelCount = channelCount;
      this.sampleRate = sampleRate;
      this.frameSize = frameSize;
      this.sampleCount = sampleCount;
    }
  }

  /**
   * position is relative to the buffer's current position. If byte 7 is 0xBB, the field is read
   * from byte 9 rather than byte 8. Bits 6..4 of that byte give a shift n, and the result is 40 <<
   * n; for example 0x30 gives n = 3 and 320 samples.
   */
  public static int getMlpSampleCountAt(ByteBuffer ac4Frame, int position) {
    boolean timeStampPresent = (ac4Frame.get(ac4Frame.position() + position + 7) & 0xFF) == 0xBB;
    return 40 << ((ac4Frame.get(ac4Frame.position() + position + (timeStampPresent ? 9 : 8)) >> 4) & 0x07);
  }

  public static int getMlpSampleCount(byte[] mlpData)
  {
    // Bytes 4..7 must match the sync pattern; masking byte 7 with 0xFE accepts both 0xBA and 0xBB.
    // Any other data gives 0.
    if ((mlpData[4] == (byte)0xF8) && (mlpData[5] == 0x72) && (mlpData[6] == 0x6F) && ((mlpData[7] & 0xFE) == 0xBA)) {
      boolean timeStampPresent = (mlpData[7] & 0xFF) == 0xBB;
      return 40 << ((mlpData[(timeStampPresent ? 9 : 8)] >> 4) & 0x07);
    }
    return 0;
  }

  /**
   * Returns the offset from the buffer's position to the first match, or -1. The position itself
   * is not moved.
   */
  public static int findMlpSyncOffset(ByteBuffer ac4Buffer) {
    int startPos = ac4Buffer.position();
    int i = startPos;
    // Stopping ten bytes before the limit keeps i + 9 inside the buffer, the furthest byte
    // getMlpSampleCountAt reads at the returned offset.
    int limit = ac4Buffer.limit() - 10;
    for (; i <= limit; i++)
    {
      // getInt reads bytes i+4..i+7 in the buffer's byte order; the mask drops the lowest bit of
      // the first of those bytes, so both trailing variants match.
      if ((ac4Buffer.getInt(i + 4) & 0xFEFFFFFF) == -1167101192) {
        return i - startPos;
      }
    }
    return -1;
  }


  public static int getEac3SampleCount(ByteBuffer buffer) {
    // The top five bits of byte 5 above 10 mark E-AC-3; otherwise the frame is AC-3, which always
    // has six blocks, 1536 samples.
    boolean hasNumblkscod = (buffer.get(buffer.position() + 5) & 0xF8) >> 3 > 10;
    int numblkscod;
    if (hasNumblkscod) {
      numblkscod = 3;
      // A two-bit fscod of 3 in byte 4 means six blocks; otherwise bits 5..4 give numblkscod. For
      // example numblkscod 2 gives 3 blocks, 768 samples.
      if (((buffer.get(buffer.position() + 4) & 0xC0) >> 6) != 3) {
        numblkscod = (buffer.get(buffer.position() + 4) & 0x30) >> 4;
      }
      return EAC3_NUM_BLOCKS_PER_SYNCFRAME_MAPPING[numblkscod] * 256;
    }
    return 1536;
  }

  /**
   * Returns -1 when fewer than six bytes are given or when lookupFrameSize rejects the codes.
   */
  public static int parseAc3FrameSize(byte[] header) {
    if (header.length < 6) {
      return -1;
    }
    boolean hasfscod2 = (header[5] & 0xF8) >> 3 > 10;
    if (hasfscod2) {
      // E-AC-3 frmsiz is 11 bits: low three bits of byte 2, then byte 3. The frame is frmsiz + 1
      // words of two bytes each, so 767 gives 1536.
      int frmsiz = ((header[2] & 0x07) << 8) | (header[3] & 0xff);
      return (frmsiz + 1) * 2;
    }
    int fscod = (header[4] & 0xC0) >> 6;
    int frmsizcod = header[4] & 0x3F;
    return lookupFrameSize(fscod, frmsizcod);
  }



  /**
   * Reads fields in stream order from the reader's current position and leaves the reader after
   * the last field it reads. Each skip width must match the bitstream exactly; one wrong count
   * shifts every later flag, including the one that sets the JOC MIME type.
   */
  public static Ac3Header parseHeader(ParsableBitArray data) {
    int frameSize;
    int sampleRate;
    int channelCount;
    String mimeType;
    int parsePosition = data.getPosition();
    int numblks = 1536;

    data.skipBits(40);
    // Values above 10 in these five bits mark an E-AC-3 frame.
    boolean isEac3 = (data.readBits(5) > 10);
    // The first read only peeks at the type field, so the reader goes back to the frame start
    // before the real parse.
    data.setPosition(parsePosition);
    int substreamType;
    if (isEac3) {
      data.skipBits(16);
      // Substream type 3 maps to -1, which none of the substream-dependent branches below match.
      switch (data.readBits(2)) {
        case 0:
          substreamType = 0;
          break;
        case 1:
          substreamType = 1;
          break;
        case 2:
          substreamType = 2;
          break;
        default:
          substreamType = -1;
      }
      data.skipBits(3);
      // Frame size in bytes, computed as in parseAc3FrameSize.
      frameSize = (data.readBits(11) + 1) * 2;
      int fscod = data.readBits(2);
      int numblkscod;
      // With fscod 3 the block-count field is absent; its two bits select a half rate and the
      // frame always has six blocks.
      if (fscod == 3) {
        numblkscod = 3;
        sampleRate = HALF_SAMPLE_RATES[data.readBits(2)];
        numblks = 6 * 256;
      } else {
        numblkscod = data.readBits(2);
        numblks = EAC3_NUM_BLOCKS_PER_SYNCFRAME_MAPPING[numblkscod] * 256;
        sampleRate = SAMPLE_RATES[fscod];
      }
      int acmod = data.readBits(3);
      boolean lfeon = data.readBit();
      channelCount = CHANNEL_COUNTS[acmod] + (lfeon ? 1 : 0);

      // Ten bits of fixed-width fields sit before the first optional one.
      data.skipBits(10);

      if (data.readBit()) {
        data.skipBits(8);
      }
      if (acmod == 0) {
        data.skipBits(5);
        if (data.readBit())
        {
          data.skipBits(8);
        }
      }
      if (substreamType == 1) {
        if (data.readBit())
        {
          data.skipBits(16);
        }
      }
      // Each nested readBit is a presence flag; the field after it is skipped only when the flag
      // is set, and acmod and lfeon decide which flags exist.
      if (data.readBit()) {
        if (acmod > 2) {
          data.skipBits(2);
        }
        if (((acmod & 0x1) != 0) && (acmod > 2)) {
          data.skipBits(6);
        }
        if ((acmod & 0x4) != 0) {
          data.skipBits(6);
        }
        if (lfeon) {
          if (data.readBit()) {
            data.skipBits(5);
          }
        }
        if (substreamType == 0) {
          if (data.readBit()) {
            data.skipBits(6);
          }
          if (acmod == 0) {
            if (data.readBit()) {
              data.skipBits(6);
            }
          }
          if (data.readBit()) {
            data.skipBits(6);
          }
          // The two-bit mixdef chooses how much mixing data follows: 5 bits, 12 bits, or a
          // length-prefixed block.
          int mixdef = data.readBits(2);
          if (mixdef == 1) {
            data.skipBits(5);
          } else if (mixdef == 2) {
            data.skipBits(12);
          } else if (mixdef == 3) {
            int mixdeflen = data.readBits(5);
            if (data.readBit())
            {
              data.skipBits(5);
              if (data.readBit())
              {
                data.skipBits(4);
              }
              if (data.readBit())
              {
                data.skipBits(4);
              }
              if (data.readBit())
              {
                data.skipBits(4);
              }
              if (data.readBit())
              {
                data.skipBits(4);
              }
              if (data.readBit())
              {
                data.skipBits(4);
              }
              if (data.readBit())
              {
                data.skipBits(4);
              }
              if (data.readBit())
              {
                data.skipBits(4);
              }
              if (data.readBit())
              {
                if (data.readBit())
                {
                  data.skipBits(4);
                }
                if (data.readBit())
                {
                  data.skipBits(4);
                }
              }
            }
            if (data.readBit())
            {
              data.skipBits(5);
              if (data.readBit())
              {
                data.skipBits(7);
                if (data.readBit())
                {
                  data.skipBits(8);
                }
              }
            }
            // mixdeflen counts the block in bytes, plus two, and the reader is then aligned to a
            // byte boundary before the next flag.
            data.skipBits((mixdeflen + 2) * 8);
            data.byteAlign();
          }
          if (acmod < 2) {
            if (data.readBit())
            {
              data.skipBits(14);
            }
            if (acmod == 0 && data.readBit())
            {
              data.skipBits(14);
            }
          }
          if (data.readBit()) {
            // With one block per frame there is a single five-bit field; otherwise each block has
            // its own flag and optional field.
            if (numblkscod == 0) {
              data.skipBits(5);
            } else {
              for (int i = 0; i < EAC3_NUM_BLOCKS_PER_SYNCFRAME_MAPPING[numblkscod]; i++) {
                if (data.readBit())
                {
                  data.skipBits(5);
                }
              }
            }
          }
        }
      }
      if (data.readBit())
      {
        data.skipBits(5);
        if (acmod == 2)
        {
          data.skipBits(4);
        }
        if (acmod >= 6)
        {
          data.skipBits(2);
        }
        if (data.readBit())
        {
          data.skipBits(8);
        }
        if (acmod == 0)
        {
          if (data.readBit())
          {
            data.skipBits(8);
          }
        }
        if (fscod < 3) {
          data.skipBit();
        }
      }
      // This one-bit field exists only for type-0 substreams that do not have six blocks.
      boolean convsync = substreamType == 0 && numblkscod != 3;
      if (convsync) {
        data.skipBit();
      }
      if (substreamType == 2 && (numblkscod == 3 || data.readBit()))
      {
        data.skipBits(6);
      }
      // Only an extra-info block of length code 1 whose first byte is 1 switches the MIME type to
      // the JOC variant.
      boolean hasJocExt = false;
      if (data.readBit())
      {
        int addbsil = data.readBits(6);
        if (addbsil == 1) {
          int addbsi = data.readBits(8);
          if (addbsi == 1) {
            hasJocExt = true;
          }
        }
      }
      mimeType = hasJocExt ? "audio/eac3-joc" : "audio/eac3";
    } else { // AC3
      // Skips sync word and CRC, which come before fscod in an AC-3 header.
      data.skipBits(32);
      int fscod = data.readBits(2);
      // fscod 3 gives a null MIME type, -1 from lookupFrameSize and -1 for sampleRate.
      mimeType = fscod == 3 ? null : "audio/ac3";
      frameSize = lookupFrameSize(fscod, data.readBits(6));
      data.skipBits(8);
      int acmod = data.readBits(3);
      // These two-bit fields exist only for some channel modes and come before the LFE bit, so
      // they must be skipped in this order.
      if (((acmod & 0x01) != 0) && acmod != 1) {
        data.skipBits(2);
      }
      if ((acmod & 0x04) != 0) {
        data.skipBits(2);
      }
      if (acmod == 0x02) {
        data.skipBits(2);
      }
      sampleRate = fscod < SAMPLE_RATES.length ? SAMPLE_RATES[fscod] : -1;
      boolean lfeon = data.readBit();
      channelCount = CHANNEL_COUNTS[acmod] + (lfeon ? 1 : 0);
      substreamType = -1;
      numblks = 1536;
    }
    return new Ac3Header(mimeType, substreamType, channelCount, sampleRate, frameSize, numblks);
  }


  /**
   * Consumes two bytes: the first byte's top two bits give fscod; the second byte holds acmod in
   * bits 5..3 and LFE in bit 2.
   */
  public static Format createAc3Format(ParsableByteArray ac4Header, String trackId,
                                       String language, DrmInitData drmInitData) {
    int fscod = (ac4Header.readUnsignedByte() & 0xC0) >> 6;
    int sampleRate = SAMPLE_RATES[fscod];
    // The same byte carries the channel mode and the LFE flag.
    int nextByte = ac4Header.readUnsignedByte();
    int acmod = (nextByte & 0x38) >> 3;
    boolean lfeon = (nextByte & 0x04) != 0;
    int channelCount = CHANNEL_COUNTS[acmod] + (lfeon ? 1 : 0);

    return Format.createAudioSampleFormat(trackId, "audio/ac3", null, -1,
        -1, channelCount, sampleRate, null, drmInitData, 0, language);
  }
  /**
   * Skips two bytes, takes fscod from the top bits of the third, acmod from bits 3..1 and LFE from
   * bit 0 of the fourth, then reads up to two more bytes for the channel and MIME checks below.
   */
  public static Format createEac3Format(ParsableByteArray ac4Header, String trackId,
                                        String language, DrmInitData drmInitData) {
    ac4Header.skipBytes(2);
    int fscod = (ac4Header.readUnsignedByte() & 0xC0) >> 6;
    int sampleRate = SAMPLE_RATES[fscod];
    // The same byte carries the channel mode and the LFE flag.
    int nextByte = ac4Header.readUnsignedByte();
    int acmod = (nextByte & 0x0E) >> 1;
    boolean lfeon = (nextByte & 0x01) != 0;
    int channelCount = CHANNEL_COUNTS[acmod] + (lfeon ? 1 : 0);
    String mimeType = "audio/eac3";
    // When bits 4..1 of this byte are nonzero, one more byte is read, and its bit 1 adds two
    // channels.
    boolean hasTimeStamp = (ac4Header.readUnsignedByte() & 0x1E) >> 1 > 0;
    if (hasTimeStamp && (ac4Header.readUnsignedByte() & 0x02) != 0) {
      channelCount += 2;
    }
    // The JOC MIME type is chosen only when a further byte exists and its low bit is set, so a
    // shorter header stays plain E-AC-3.
    if (ac4Header.bytesLeft() > 0 && (ac4Header.readUnsignedByte() & 0x01) != 0) {
      mimeType = "audio/eac3-joc";
    }

    return Format.createAudioSampleFormat(trackId, mimeType, null, -1,
        -1, channelCount, sampleRate, null, drmInitData, 0, language);
  }

  /**
   * Returns -1 when fscod is outside 0..2 or the frame-size code is negative or 38 or above.
   */
  public static int lookupFrameSize(int fscod, int lowerBits)
  {
    int bitrateBracket = lowerBits / 2;
    if ((fscod < 0) || (fscod >= SAMPLE_RATES.length) || (lowerBits < 0) || (bitrateBracket >= FRAME_SIZES.length)) {
      return -1;
    }
    int sampleRate = SAMPLE_RATES[fscod];
    // At 44.1 kHz odd codes add one word: code 9 is bracket 4, giving 2 * (139 + 1) = 280.
    if (sampleRate == 44100) {
      return 2 * (FRAME_SIZES[bitrateBracket] + lowerBits % 2);
    }

    // Frame size at 48, 32kHz
    int bitrate = BITRATES[bitrateBracket];
    // At 32 kHz code 9 gives 6 * 64 = 384; at 48 kHz the same code gives 4 * 64 = 256.
    if (sampleRate == 32000) {
      return 6 * bitrate;
    }
    // 48kHz
    return 4 * bitrate;
  }


}
