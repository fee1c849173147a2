/*
 * Holds one integer constant, system_default_channel, as a public static field.
 */
package unnamed;

public final class ChannelResources {

  public  static final int system_default_channel = 2131821446;

}
