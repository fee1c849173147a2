/*
 * Contract for reporting a track type and format support levels; the support queries may throw
 * PlaybackException.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public interface FormatChecker {
  int supportsFormat(Format format) throws PlaybackException;
  
  int getTrackType();
  
  int getFormatSupport() throws PlaybackException;
}
