// Stand-in for RongCloud IM kit (io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig),
// not the vendor's code: written from the app's calls.
package io.rong.imkit.conversation.messgelist.provider;

/** How the conversation list lays out the rows of one provider. */
public class MessageItemProviderConfig {
    /** The sender's portrait beside the content. */
    public boolean showPortrait = true;
    /** A bubble behind the content. */
    public boolean showContentBubble = true;
    /** "已读"/"未读" under the current user's own messages. */
    public boolean showReadState = false;
    /** The content in the middle of the row, without portrait. */
    public boolean centerInHorizontal = false;
}
