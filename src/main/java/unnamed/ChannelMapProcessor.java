/*
 * Reorders, drops or duplicates channels of 16-bit PCM audio by an index array. setChannelMap
 * stores a pending map, and onConfigure validates it and decides whether the processor is active.
 * onFlush then makes the map current, and queueInput writes one sample per map entry for every
 * input frame.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;
import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;

public final class ChannelMapProcessor extends BaseAudioProcessor {

  public int[] pendingChannelMap;

  public int[] channelMap;

  /**
   * Sets the channel mapping that takes effect on the next flush (or null to clear it).
   *
   * @param outputChannels The mapping from input to output channel indices, or null to leave the
   *     channels unchanged.
   */
  public void setChannelMap(int[] outputChannels) {
    pendingChannelMap = outputChannels;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    // Example: stereo input has 4 bytes per frame. With map {1, 1}, each frame reads the short at
    // offset 2 twice, so it outputs a 4-byte frame holding input channel 1 in both channels. The 2
    // * channelIndex offset relies on two-byte samples.
    int[] channelMap = Assertions.checkNotNull(this.channelMap);
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int frameCount = (limit - position) / inputAudioFormat.bytesPerFrame;
    int outputSize = frameCount * outputAudioFormat.bytesPerFrame;
    ByteBuffer buffer = replaceOutputBuffer(outputSize);
    while (position < limit) {
      for (int channelIndex : channelMap) {
        buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
      }
      position += inputAudioFormat.bytesPerFrame;
    }
    inputBuffer.position(limit);
    buffer.flip();
  }

  @Override
  public AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
    int[] channelMap = pendingChannelMap;
    if (channelMap == null) {
      return AudioFormat.NOT_SET;
    }
    if (inputAudioFormat.encoding != 2) {
      throw new UnhandledAudioFormatException(inputAudioFormat);
    }
    // An identity map of the same width, such as {0, 1} on stereo, returns NOT_SET and leaves the
    // processor inactive. {1, 0} or {0} makes it active.
    boolean active = inputAudioFormat.channelCount != channelMap.length;
    for (int i = 0; i < channelMap.length; i++) {
      int channelIndex = channelMap[i];
      if (channelIndex >= inputAudioFormat.channelCount) {
        throw new UnhandledAudioFormatException(inputAudioFormat);
      }
      active |= (channelIndex != i);
    }
    return active ? new AudioFormat(inputAudioFormat.sampleRate, channelMap.length, 2)
        : AudioFormat.NOT_SET;
  }

  @Override
  public void onFlush() {
    // Only here does a map given to setChannelMap reach queueInput.
    channelMap = pendingChannelMap;
  }

  @Override
  public void onReset() {
    channelMap = null;
    pendingChannelMap = null;
  }
}
