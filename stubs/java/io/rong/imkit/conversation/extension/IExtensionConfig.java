// Stand-in for RongCloud IM kit (io.rong.imkit.conversation.extension.IExtensionConfig), not the
// vendor's code: written from the app's calls (the app hands one to RongExtensionManager).
package io.rong.imkit.conversation.extension;

/** The app's setup of the conversation's input bar. */
public interface IExtensionConfig {
}
