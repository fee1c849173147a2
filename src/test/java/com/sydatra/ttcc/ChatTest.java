package com.sydatra.ttcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ttcc.backend.State;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.DestroyAfterLookMessage;
import com.sydatra.ttcc.im.CreateRedPackActivity;
import com.sydatra.ttcc.im.GatheringActivity;
import com.sydatra.ttcc.im.SMZoneActivity;
import com.sydatra.ttcc.im.message.CrazyAdventureMessage;
import com.sydatra.ttcc.im.message.GatheringMessage;
import com.sydatra.ttcc.im.message.ImExchangePicMessage;
import com.sydatra.ttcc.im.message.ImWishMessage;
import com.sydatra.ttcc.im.message.RedPackMessage;
import com.sydatra.ttcc.ui.activity.AssistantActivity;
import com.sydatra.ttcc.ui.activity.MainActivity;
import com.sydatra.ttcc.ui.activity.group.DynamicInfoMessage;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;
import com.sydatra.ttcc.ui.activity.user.VipInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import unnamed.GatheringMessageStore;
import unnamed.PrefsStore;
import unnamed.UiDialogUtils;

/** The messages tab: conversations, the chat and its rules, red packets, customer service. */
public class ChatTest extends AppTestBase {

    private static int nextUserId = 20001;

    /**
     * An empty IM, and user ids no earlier test used: the IM and the screens of earlier tests stay
     * in the process, and a chat still open there follows its user id.
     */
    @Before
    public void emptyIm() {
        LocalMessageStore.get().loadJson("[]");
        backend.state().nextUserId = nextUserId;
        nextUserId += 100;
    }

    /** The other phone: the user sends the content to the signed-in user, who stays signed in. */
    private static void receive(String from, String to, MessageContent content) {
        LocalMessageStore.get().setCurrentUserId(from);
        LocalMessageStore.get().send(Message.obtain(to, Conversation.ConversationType.PRIVATE, content), true, null);
        LocalMessageStore.get().setCurrentUserId(to);
    }

    private static Intent chatWith(String targetId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("title", "");
        return intent;
    }

    /** The first RecyclerView in the view, laid out with its rows. */
    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a TextView in the view shows this text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** From the launch (global config, main tabs, the price config the chat reads), a chat. */
    private static ChartActivity openChat(String targetId) throws Exception {
        launchApp();
        runUntil(() -> PrefsStore.readBaseBean("xbapp_price") != null);
        return startActivity(ChartActivity.class, chatWith(targetId));
    }

    @Test
    public void theMessagesTabListsAConversationThatOpensAChatWhereATextIsSent() throws Exception {
        String man = registerAndLogin("13800000011", "abc12345", 1, "阿强").getAppUser().getId();
        String woman = registerAndLogin("13800000012", "abc12345", 2, "小红").getAppUser().getId();
        receive(man, woman, TextMessage.obtain("周末一起爬山吗"));

        MainActivity main = (MainActivity) launchApp();
        View row = row(list(main.findViewById(R.id.conversationlist)), 0);
        assertEquals("周末一起爬山吗", text(row, R.id.rc_conversation_content));
        assertEquals("1", text(row, R.id.rc_conversation_unread));

        runUntil(() -> PrefsStore.readBaseBean("xbapp_price") != null);
        row.performClick();
        Intent opened = nextStartedActivity();
        assertEquals(man, opened.getData().getQueryParameter("targetId"));
        ChartActivity chat = startActivity(ChartActivity.class, opened);
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("好呀");
        chat.findViewById(R.id.rc_send_button).performClick();

        assertTrue(shows(row(list(chat.findViewById(R.id.conversation)), 1), "好呀"));
        List<Message> sent = LocalMessageStore.get().getMessages(Conversation.ConversationType.PRIVATE, man);
        assertEquals("好呀", ((TextMessage) sent.get(1).getContent()).getContent());
        assertEquals(Message.MessageDirection.SEND, sent.get(1).getMessageDirection());
    }

    /** 匹配消息: tapping a match marks it read, and the matches that another account keeps on the phone stay. */
    @Test
    public void readingAMatchKeepsTheMatchesOfAnotherAccount() throws Exception {
        String man = registerAndLogin("13800000081", "abc12345", 1, "阿强").getAppUser().getId();
        GatheringMessage match = new GatheringMessage();
        match.sendUserID = man;
        match.content = "一起去看海吗";
        receive(man, registerAndLogin("13800000082", "abc12345", 2, "小红").getAppUser().getId(), match);
        settle();
        receive(man, registerAndLogin("13800000083", "abc12345", 2, "小美").getAppUser().getId(), match);
        settle();

        GatheringActivity matches = startActivity(GatheringActivity.class);
        row(list(matches.findViewById(android.R.id.content)), 0).performClick();
        assertEquals(1, GatheringMessageStore.Companion.getInstance().getMessagesForCurrentUser().get(0).isRead);

        login("13800000082", "abc12345");
        assertEquals(1, GatheringMessageStore.Companion.getInstance().getMessagesForCurrentUser().size());
    }

    /** 匹配消息 lists the matches newest first, also after its one-time clean-up of duplicates. */
    @Test
    public void theMatchesStayNewestFirstAfterTheCleanUp() throws Exception {
        String woman = registerAndLogin("13800000091", "abc12345", 2, "小红").getAppUser().getId();
        // a HashMap of these sender>receiver pairs would list them in another order
        String[] senders = {"10001", "10002", "10003", "10004"};
        for (String sender : senders) {
            GatheringMessage match = new GatheringMessage();
            match.sendUserID = sender;
            match.sendNick = "用户" + sender;
            match.content = "一起去看海吗";
            receive(sender, woman, match);
        }
        settle();

        RecyclerView matches = list(startActivity(GatheringActivity.class).findViewById(android.R.id.content));

        for (int i = 0; i < senders.length; i++) {
            assertEquals("用户" + senders[senders.length - 1 - i], text(row(matches, i), R.id.tv_name));
        }
    }

    /**
     * 陪伴空间, opened from the chat: liking the partner's post there likes it and leaves the screen
     * open; a tip's "正在投币..." closes when the answer comes.
     */
    @Test
    public void thePartnersPostInTheCompanionSpaceIsLikedAndTipped() throws Exception {
        String man = registerAndLogin("13800000101", "abc12345", 1, "阿强").getAppUser().getId();
        String woman = registerAndLogin("13800000102", "abc12345", 2, "小红").getAppUser().getId();
        State state = backend.state();
        State.Relation relation = new State.Relation();
        relation.sid = man;
        relation.other = woman;
        relation.createTime = System.currentTimeMillis();
        // the stand-in keeps a relation by the pair's ids in order (his came first)
        state.relations.put(man + "|" + woman, relation);
        // his post in their companion space
        State.CompanionPost post = new State.CompanionPost();
        post.id = "cp1";
        post.userId = man;
        post.otherId = woman;
        post.content = "今天去爬山了";
        post.createTime = System.currentTimeMillis();
        state.companionPosts.add(post);
        state.users.get(woman).diamondNum = 20;
        // "不再提示" ticked before: a tip goes without its dialog
        PrefsStore.putValue("dashang_no_tis", 1);
        ChartActivity chat = openChat(man);
        runUntil(() -> chat.otherUser != null);
        chat.findViewById(R.id.iv_zone).performClick();
        SMZoneActivity zone = startActivity(SMZoneActivity.class, nextStartedActivity());
        View row = row(zone.findViewById(R.id.rv_dynamic), 0);

        row.findViewById(R.id.ll_dianzan).performClick();
        assertFalse(zone.isFinishing());
        runUntil(() -> "已点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(woman), post.likes);

        row.findViewById(R.id.ll_dashang_layout).performClick();
        Dialog coining = UiDialogUtils.progressDialog;
        runUntil(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(coining.isShowing());
    }

    @Test
    public void twoMenCannotChat() throws Exception {
        String other = registerAndLogin("13800000021", "abc12345", 1, "阿强").getAppUser().getId();
        registerAndLogin("13800000022", "abc12345", 1, "阿明");

        ChartActivity chat = openChat(other);

        runUntil(chat::isFinishing);
        assertEquals("不支持聊天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachCustomMessageRendersThroughItsProvider() throws Exception {
        String man = registerAndLogin("13800000041", "abc12345", 1, "阿强").getAppUser().getId();
        String woman = registerAndLogin("13800000042", "abc12345", 2, "小红").getAppUser().getId();
        DynamicInfoMessage diary = new DynamicInfoMessage();
        diary.content = "今天去爬山了";
        MessageContent[] contents = {DestroyAfterLookMessage.obtain(man, "", "r1", 1),
                CrazyAdventureMessage.obtain(woman, "r2", 4, "小红", "阿强", "m1", "", 0), diary,
                ImExchangePicMessage.obtain(man, "阿强", "", "", "", 0), RedPackMessage.obtain(woman, "恭喜发财", "r3", 4, "阿强"),
                ImWishMessage.obtain("w1", 3, woman, "小红", man, "阿强", "想要一束花", "", 0, "1", "玫瑰", "", "10", 0)};
        String[] shown = {"照片只能看一次", "阿强发布了照片领取红包", "今天去爬山了", "交换照片", "阿强发布了照片红包", "想要一束花"};
        for (MessageContent content : contents) {
            receive(man, woman, content);
        }

        RecyclerView messages = list(openChat(man).findViewById(R.id.conversation));

        for (int i = 0; i < shown.length; i++) {
            assertTrue(shown[i], shows(row(messages, i), shown[i]));
        }
    }

    /** With the config's isFollowVip 1 only a member may follow: the chat's follow offers VIP instead. */
    @Test
    public void followingNeedsVipWhenTheConfigSaysSo() throws Exception {
        String man = registerAndLogin("13800000051", "abc12345", 1, "阿强").getAppUser().getId();
        registerAndLogin("13800000052", "abc12345", 2, "小红");
        backend.state().config.isFollowVip = 1;
        ChartActivity chat = openChat(man);
        runUntil(() -> "+关注".equals(chat.tvGuanzhu.getText().toString()));

        chat.tvGuanzhu.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("为保证日记玩法，会员方可关注对方", text(offer.getWindow().getDecorView(), R.id.dialog_two_button_tv_context));
        offer.findViewById(R.id.dialog_two_button_btn_two).performClick();
        assertEquals(VipInfoActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRedPacketCostsDiamondsAndIsSentIntoTheChat() throws Exception {
        String woman = registerAndLogin("13800000061", "abc12345", 2, "小红").getAppUser().getId();
        String man = registerAndLogin("13800000062", "abc12345", 1, "阿强").getAppUser().getId();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateRedPackActivity.class).putExtra("im_target_Id", woman);
        CreateRedPackActivity create = startActivity(CreateRedPackActivity.class, open);
        BaseBean gift = new BaseBean();
        gift.id = "1";
        gift.name = "玫瑰";
        create.findViewById(R.id.tv_diamond).performClick();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("gift", gift));

        create.findViewById(R.id.tv_send).performClick();
        runUntil(() -> "钻石不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        backend.state().users.get(man).diamondNum = 20;
        create.findViewById(R.id.tv_send).performClick();

        runUntil(create::isFinishing);
        RedPackMessage sent = (RedPackMessage) LocalMessageStore.get().getMessages(Conversation.ConversationType.PRIVATE, woman).get(0).getContent();
        State.RedPacket packet = backend.state().redPackets.get(sent.getRid());
        assertEquals(man, packet.from);
        assertEquals(0, backend.state().users.get(man).diamondNum);
    }

    @Test
    public void theServiceListShowsTheAgentsAndOpensAChat() throws Exception {
        String agent = registerAndLogin("13800000071", "abc12345", 2, "客服小美").getAppUser().getId();
        backend.state().serviceAccounts.add(agent);
        registerAndLogin("13800000072", "abc12345", 1, "阿强");

        AssistantActivity assistant = startActivity(AssistantActivity.class);
        View row = row(assistant.recyclerView, 0);
        assertEquals("客服小美", text(row, R.id.tv_name));
        assertEquals("空闲", text(row, R.id.tv_state));
        row.findViewById(R.id.cv_item).performClick();

        assertEquals(agent, nextStartedActivity().getStringExtra("targetId"));
    }
}
