package unnamed;

public final class PropertySetter {

  public static void applyFloat(Renderer renderer, float value) throws PlaybackException {
  }

}
