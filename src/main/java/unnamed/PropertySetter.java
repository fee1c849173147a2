/*
 * Holds one static method that takes a renderer and a float and is declared to throw
 * PlaybackException.
 */
package unnamed;

import com.google.android.exoplayer2.Renderer;

public final class PropertySetter {

  public static void applyFloat(Renderer renderer, float value) throws PlaybackException {
  }

}
