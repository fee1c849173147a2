package unnamed;

import java.io.IOException;

/**
 * 方法概述
 *  isFrameSizeValid(AmfReader, VorbisSetup, int)	验证帧头中frameSize值的有效性
 *  isCrcMatch(AmfReader, int)	验证CRC是否匹配 校验和
 *  isSampleRateMatch(int, VorbisSetup)	验证采样率是否匹配
 *  isSampleSizeMatch(AmfReader, VorbisSetup, int)	验证采样大小是否匹配
 *  isChannelCountValid(int, VorbisSetup)	验证音频通道数的有效性
 */

public final class FrameHeaderParser {

  public static final class ParseResult {
    public long timeUs;
  }

  /**
   * Peeks the frame header at the start of the input and returns its parsed number. The peek
   * position is reset afterwards.
   */
  public static long parseTimeUs(ExtractorInput extractorInput,VorbisSetup vorbisSetup)
          throws IOException, InterruptedException {
    extractorInput.resetPeekPosition();
    extractorInput.advancePeekFully(1);
    byte[] blockSizeAndPaddingFlagsByte = new byte[1];
    extractorInput.peekFully(blockSizeAndPaddingFlagsByte, 0, 1);
    // The low bit of this byte selects a 7-byte header read below instead of a 6-byte one.
    boolean isLastBlock = (blockSizeAndPaddingFlagsByte[0] & 1) == 1;
    extractorInput.advancePeekFully(2);

    int frameHeaderSize = isLastBlock ? 7 : 6;
    AmfReader scratch = new AmfReader(frameHeaderSize);
    int bytesRead = StreamUtil2.readFully(extractorInput, scratch.data, 0, frameHeaderSize);
    // At the end of input fewer bytes may arrive. The limit keeps reads within the bytes actually
    // read.
    scratch.setLimit(bytesRead);
    extractorInput.resetPeekPosition();
    ParseResult result = new ParseResult();
    if (!parseHeaderTime(scratch, vorbisSetup, isLastBlock, result)) {
      // Thrown when the encoded number in the header cannot be decoded.
      throw new StorageException();
    }
    return result.timeUs;
  }

  /**
   * @param scratch       An {@link AmfReader} whose position is set to the start of the header.
   * @param vorbisSetup       Setup data.
   * @param blockSizeCode The block size code for the frame.
   * @return Whether the frame size is valid.
   */
  public static boolean isFrameSizeValid(AmfReader scratch, VorbisSetup vorbisSetup, int blockSizeCode) {
    int frameSize = getBlockSize(scratch, blockSizeCode);
    // -1 marks an invalid code. A valid size must also not exceed maxBlockSize.
    return frameSize != -1 && frameSize <= vorbisSetup.maxBlockSize;
  }

  /**
   * @param scratch         An {@link AmfReader} whose position is set to the start of the header.
   *                        The external array must contain all frame header bytes.
   * @param frameStartMarker The position of the frame start in the scratch data.
   * @return Whether the CRC matches.
   */
  public static boolean isCrcMatch(AmfReader scratch, int frameStartMarker) {
    // The CRC byte must be the last field read, because the checked range ends at that byte's own
    // index, position minus one.
    int frameCrc = scratch.readUnsignedByte();
    int crc = scratch.getPosition();
    return frameCrc == BuildInfo.crc8(scratch.data, frameStartMarker, crc - 1, 0);
  }

  /**
   * Parses the sample number or frame number from the frame header, filling the result into
   * the provided {@link ParseResult}.
   *
   * @param scratch         An {@link AmfReader} whose position is set to the start of the header.
   * @param vorbisSetup       Setup data.
   * @param isFirstSampleBlock Whether the parsed number is used as is rather than multiplied by the
   *                        maximum block size of the setup data.
   * @param result          The {@link ParseResult} into which the parsed number will be stored.
   * @return Whether the number was successfully parsed.
   */
  public static boolean parseHeaderTime(AmfReader scratch, VorbisSetup vorbisSetup,
                                         boolean isFirstSampleBlock, ParseResult result) {
    long sampleNumberOrFrameNumber;
    try {
      sampleNumberOrFrameNumber = scratch.readEncodedLong();
    } catch (NumberFormatException e) {
      return false;
    }
    // Worked example: number 10 with maxBlockSize 4096 gives 40960 when the flag is false, and
    // stays 10 when it is true.
    result.timeUs = !isFirstSampleBlock ? sampleNumberOrFrameNumber * vorbisSetup.maxBlockSize : sampleNumberOrFrameNumber;
    return true;
  }

  /**
   * Checks the frame header fields against the setup data and parses the frame's number into
   * {@code result}.
   */
  public static boolean parseFrameHeader(AmfReader scratch, VorbisSetup vorbisSetup, int vSyncCode, ParseResult result) {
    int framePosition = scratch.getPosition();
    long headerStart = scratch.readUnsignedInt();

    // The top 16 bits of the 32-bit read must equal vSyncCode exactly.
    if (headerStart >>> 16 != vSyncCode) {//check if the first 16 bit of header information is equal to the sync code.
      return false;
    }

    boolean isFirstSampleBlock = (headerStart >>> 16 & 1) == 1;
    int blockSizeCode = (int) (headerStart >> 12 & 0xF);
    int sampleRateCode = (int) (headerStart >> 8 & 0xF);
    int channelCode = (int) (headerStart >> 4 & 0xF);
    int sampleSizeCode = (int) (headerStart >> 1 & 0x7);
    boolean reservedBlockingBit = (headerStart &1)==1;

    // Order matters because each check after parseHeaderTime reads further bytes from scratch: the
    // number, then any block-size bytes, then any sample-size bytes, then the CRC. Reordering
    // would misalign them. result is filled even when a later check fails.
    if (!(isChannelCountValid(channelCode, vorbisSetup) // channel code is within a valid range
            && isSampleRateMatch(sampleSizeCode, vorbisSetup) // code matches the setup data
            && !reservedBlockingBit // reserved bit equals 0
            && parseHeaderTime(scratch, vorbisSetup, isFirstSampleBlock, result) // success while parsing the frame number
            && isFrameSizeValid(scratch, vorbisSetup, blockSizeCode) // block size code gives a valid frame size
            && isSampleSizeMatch(scratch, vorbisSetup, sampleRateCode) // code matches the setup data
            && isCrcMatch(scratch, framePosition))) { // last byte of the frame header is the checksum
      return false;
    }

    return true;
  }

  /**
   *
   * @param sampleRateCode The code stored in the frame header. 0 means the setup data's value
   *                       is used.
   * @param vorbisSetup
   * @return Whether the code is 0 or equals the setup data's key.
   */
  public static boolean isSampleRateMatch(int sampleRateCode, VorbisSetup vorbisSetup) {
    // Code 0 is always accepted. Any other code must equal sampleRateKey.
    if(sampleRateCode == 0){
      return true;
    } else {
      return sampleRateCode == vorbisSetup.sampleRateKey;
    }
  }

  /**
   *
   * @param scratch        An {@link AmfReader} whose position is set to the start of the header. The
   *                      external array must contain all frame header bytes.
   * @param vorbisSetup      Setup data.
   * @param sampleSizeCode The code from the frame header. this header value represents;
   *                       0 = the value on the setup data will be used.
   *                       1 to 11 = must equal the key of the setup data.
   *                       12 = 8-bit (value*1000) value shall be encoded at the end of the frame header.
   *                       13 = 16-bit value shall be encoded at the end of the frame header.
   *                       14 = 16-bit (value*10) value shall be encoded at the end of the frame header.
   *                       15 = invalid
   * @return Whether the sample size matches.
   */
  public static boolean isSampleSizeMatch(AmfReader scratch, VorbisSetup vorbisSetup, int sampleSizeCode) {
    int sampleSize = vorbisSetup.sampleSize;
    // Only codes 12 to 14 read from scratch: one byte for 12 and two for 13 and 14. For example, a
    // byte of 44 with code 12 gives 44000, and a short of 4410 with code 14 gives 44100. Code 15
    // returns false.
    if(sampleSizeCode == 0){ return true; }
    else if(sampleSizeCode <= 11){ return sampleSizeCode == vorbisSetup.sampleSizeKey; }
    else if(sampleSizeCode == 12) {
      // read 8 bits from end of the header.
      int headerSampleSizeValue = scratch.readUnsignedByte() * 1000;
        if (headerSampleSizeValue == sampleSize)
        {
          return true;
        } else
        {
          return false;
        }
    } else if(sampleSizeCode <= 14) {
      // read 16 bits from end of the header.
      int headerSampleSizeValue;
      if(sampleSizeCode == 14){
        headerSampleSizeValue = scratch.readUnsignedShort() * 10;
      } else {
        headerSampleSizeValue = scratch.readUnsignedShort();
      }

      if (headerSampleSizeValue == sampleSize)
      {
        return true;
      } else {
        return false;
      }
    }
    return false;
  }

  /**
   * Codes up to 7 must equal the channel count of the setup data minus one; codes 8 to 10
   * require two channels.
   *
   * @param channelCode
   * @param vorbisSetup
   * @return Whether the channel code is valid.
   */
  public static boolean isChannelCountValid(int channelCode, VorbisSetup vorbisSetup) {
    // Example: with a two-channel setup, codes 1 and 8 to 10 pass. Codes 11 to 15 always fail, and
    // so do negative codes unless channelCount is 0.
    if(channelCode <= 7) {
      return (channelCode == vorbisSetup.channelCount - 1);
    } else if(channelCode <= 10){
      if (vorbisSetup.channelCount == 2) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   *
   * Looks for a frame header at the current peek position and populates the
   * {@code result} if there is a valid frame header. Does not change the reader's position.
   *
   *
   * @param input Input stream.
   * @param vorbisSetup Setup data.
   * @param vSyncCode The sync code of the stream.
   * @param result A {@link ParseResult} to populate.
   * @return Whether a valid frame was found.
   */
  public static boolean tryParseFrame(ExtractorInput input, VorbisSetup vorbisSetup, int vSyncCode, ParseResult result)
          throws IOException, InterruptedException {

    long originalPosition = input.getPeekPosition();

    byte[] frameStartBytes = new byte[2];
    input.peekFully(frameStartBytes,0,2);
    // The two bytes combine big-endian, so 0x12 and 0x34 give 0x1234.
    int frameStartMarker = (frameStartBytes[0] & 0xFF) << 8 | (frameStartBytes[1] & 0xFF);

    //check the sync code in the first two bytes
    if (frameStartMarker != vSyncCode){
      input.resetPeekPosition();
      input.advancePeekFully((int)(originalPosition-input.getPosition()));
      return false;
    }

    // Up to 16 bytes are copied. The first two are the bytes already peeked, so the marker is not
    // read again from the input.
    AmfReader scratch = new AmfReader(16);
    System.arraycopy(frameStartBytes, 0, scratch.data, 0, 2); //copy array value from 0 idx , to 0 idx, length 2.

    //read the rest of the header into scratch
    int bytesRead = StreamUtil2.readFully(input, scratch.data, 2, 16 - 2);
    scratch.setLimit(bytesRead);

    input.resetPeekPosition();
    input.advancePeekFully((int) (originalPosition - input.getPosition()));

    return parseFrameHeader(scratch, vorbisSetup, vSyncCode, result);
  }


  /**
   * Returns the block size for the given block size code, reading it from the end of the header
   * for codes 6 and 7, or -1 for an invalid code.
   *
   */
  public static int getBlockSize(AmfReader vorbisScratch, int code) {
    // Codes 6 and 7 read one or two more bytes, stored minus one, so 0 means 1 and 255 means 256.
    // Code 5 gives 576 << 3 = 4608, and code 12 gives 256 << 4 = 4096. Codes 0 and outside 1 to 15
    // give -1.
    switch (code) {
      case 1:
        return 192;
      case 2:
        return 576;
      case 3:
        return 1152;
      case 4:
        return 2304;
      case 5:
        return 576 << (code - 2);
      case 6:
        return vorbisScratch.readUnsignedByte() + 1;
      case 7:
        return vorbisScratch.readUnsignedShort() + 1;
      case 8:
        return 256;
      case 9:
        return 512;
      case 10:
        return 1024;
      case 11:
        return 2048;
      case 12:
        return 256 << (code - 8);
      case 13:
      case 14:
      case 15:
        // Subtraction binds tighter than a shift, so this is 256 << (code - 8). Code 13 gives 8192
        // and code 15 gives 32768.
        return 256 << code - 8;
      default:
        return -1;
    }
  }

}
