/*
 * Contract for reading a media stream: sniff the input, set an output, read with a seek-position
 * holder, seek and release.
 */
package unnamed;

import java.io.IOException;

public interface Extractor {

  boolean sniff(ExtractorInput input) throws IOException, InterruptedException;

  void setOutput(ExtractorOutput output);

  int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException, InterruptedException;

  void seek(long position, long timeUs);

  void release();

}
