// Stand-in for RongCloud IM kit (io.rong.imkit.conversation.extension.RongExtensionManager), not the
// vendor's code: written from the app's calls.
package io.rong.imkit.conversation.extension;

/** Holds the app's input-bar setup (this kit's input bar is a plain text field). */
public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    private IExtensionConfig extensionConfig;

    public void setExtensionConfig(IExtensionConfig config) {
        extensionConfig = config;
    }
}
