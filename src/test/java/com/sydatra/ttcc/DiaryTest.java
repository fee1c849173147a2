package com.sydatra.ttcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydatra.ttcc.backend.State;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.MainActivity;
import com.sydatra.ttcc.ui.activity.article.ArticleDetailActivity;
import com.sydatra.ttcc.ui.activity.article.PublishArticleActivity;
import com.sydatra.ttcc.ui.activity.dynamic.AddDynamicActivity;
import com.sydatra.ttcc.ui.activity.dynamic.DynamicInfoActivity;
import com.sydatra.ttcc.ui.activity.dynamic.DynamicListActivity;
import com.sydatra.ttcc.ui.activity.dynamic.ReplyCommentActivity;
import com.sydatra.ttcc.ui.activity.user.AuthenticationActivity;
import com.sydatra.ttcc.ui.activity.user.RijiJinengActivity;
import com.sydatra.ttcc.ui.activity.user.VipInfoActivity;
import com.sydatra.ttcc.ui.fragment.FindFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import unnamed.ArticleFragment;
import unnamed.DiaryFragment;
import unnamed.RouterHub;

/** Main tab 2: the square, posting, a post's comments and likes, tips, articles. */
public class DiaryTest extends AppTestBase {

    /** A 1x1 PNG, as a picked picture. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /** A post of the user, as the example state's are kept. */
    private static State.Post post(String userId, String content, long time) {
        State state = backend.state();
        State.Post post = new State.Post();
        post.id = String.valueOf(state.nextDiaryId++);
        post.userId = userId;
        post.content = content;
        post.multimediaType = 3;
        post.createTime = time;
        state.posts.put(post.id, post);
        return post;
    }

    /** The picker of a screen answered with a picture, as PictureSelector answers. */
    private static void pickPicture(Activity screen) throws Exception {
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    /** The tag picker that the editor's 选择标签 opens: these rows ticked, confirmed, its answer handed back. */
    private static void pickTags(AddDynamicActivity add, int... rows) {
        tap(add.tvBiaoqian);
        IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        RijiJinengActivity picker = startActivity(RijiJinengActivity.class, request.intent);
        for (int row : rows) {
            tap(row(picker.recyclerView, row));
        }
        tap(picker.tvTopRight);
        shadowOf(add).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static <A extends Activity> A open(Class<A> type) {
        Intent next = nextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return startActivity(type, next);
    }

    /** A row of a list, once shown. */
    private static View row(RecyclerView list, int row) {
        runUntil(() -> list.getAdapter().getItemCount() > row && list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** A tap, then the main looper runs (the app's debounced buttons take the next tap after that). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /** A page of FindFragment (main tab 2), once the pager has made it. */
    private static <F extends Fragment> F tab(Activity main, Class<F> type) {
        List<F> found = new ArrayList<>();
        runUntil(() -> {
            for (Fragment page : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
                for (Fragment child : page instanceof FindFragment ? page.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                    if (type.isInstance(child) && child.getView() != null) {
                        found.add(type.cast(child));
                    }
                }
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    @Test
    public void theSquareShowsTheDiariesNewestFirst() throws Exception {
        registerAndLogin("13800001001", "abc12345", 1, "阿明");
        String her = OtherUserTest.someone("小美", 2).id;
        post(her, "第一篇", 1000);
        post(her, "第二篇", 2000);

        DiaryFragment square = tab(launchApp(), DiaryFragment.class);
        RecyclerView list = square.requireView().findViewById(R.id.recycler_view);
        runUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("第二篇", text(row(list, 0), R.id.tv_dy_content));
    }

    @Test
    public void aPostedDiaryIsKeptWithItsPictureAndTagAndTheSquareShowsTheOtherSex() throws Exception {
        LoginBean me = registerAndLogin("13800001002", "abc12345", 1, "阿强");
        post(OtherUserTest.someone("小美", 2).id, "别人的日记", 1000);
        DiaryFragment square = tab(launchApp(), DiaryFragment.class);
        square.requireView().findViewById(R.id.ll_release).performClick();
        AddDynamicActivity add = open(AddDynamicActivity.class);

        add.etContent.setText("今天天气真好");
        tap(add.findViewById(R.id.tv_top_right));
        assertEquals("图片或视频至少上传一项才可以哦！", ShadowToast.getTextOfLatestToast());
        runUntil(() -> add.imageTags != null); // the picture tags come before a person picks
        add.openMediaPicker();
        pickPicture(add);
        runUntil(() -> add.rvLabel.getAdapter().getItemCount() == 4);
        add.rvLabel.findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(add.findViewById(R.id.tv_top_right));
        runUntil(add::isFinishing);

        State.Post mine = backend.state().posts.get("2");
        assertEquals(me.getAppUser().getId(), mine.userId);
        assertEquals("美食", mine.label);
        assertTrue(mine.image1, mine.image1.startsWith(backend.downloadDomain()));
        // back on the square after a look at the articles: a man's square shows the women's diaries
        ((FindFragment) square.getParentFragment()).viewPager.setCurrentItem(1);
        ((FindFragment) square.getParentFragment()).viewPager.setCurrentItem(0);
        RecyclerView list = square.requireView().findViewById(R.id.recycler_view);
        runUntil(() -> list.getAdapter().getItemCount() == 1 && "别人的日记".equals(text(row(list, 0), R.id.tv_dy_content)));
    }

    @Test
    public void aPostRefusedForWantOfVerificationOffersToGoVerify() throws Exception {
        registerAndLogin("13800001014", "abc12345", 1, "阿华");
        backend.state().postNeedsAuth = true; // a new account's ID check is still under review
        DiaryFragment square = tab(launchApp(), DiaryFragment.class);
        square.requireView().findViewById(R.id.ll_release).performClick();
        AddDynamicActivity add = open(AddDynamicActivity.class);
        add.etContent.setText("今天天气真好");
        runUntil(() -> add.imageTags != null);
        add.openMediaPicker();
        pickPicture(add);
        runUntil(() -> add.rvLabel.getAdapter().getItemCount() == 4);
        add.rvLabel.findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(add.findViewById(R.id.tv_top_right));

        runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_tv_context) != null);
        assertEquals("请先完成认证再发布日记", dialogText(R.id.dialog_two_button_tv_context));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two));
        open(AuthenticationActivity.class);
        assertTrue(backend.state().posts.isEmpty());
    }

    @Test
    public void theDiaryEditorOpensWhenTheLaunchBroughtNoConfig() throws Exception {
        registerAndLogin("13800001015", "abc12345", 1, "阿伟");
        backend.state().config = null; // the launch's config request brings none, and the app goes on without it
        DiaryFragment square = tab(launchApp(), DiaryFragment.class);
        square.requireView().findViewById(R.id.ll_release).performClick();

        AddDynamicActivity add = open(AddDynamicActivity.class);
        assertEquals("发布日记", add.tvTopTitle.getText().toString());
    }

    @Test
    public void aSecondTagPickShowsOnlyItsOwnTags() throws Exception {
        registerAndLogin("13800001016", "abc12345", 1, "阿亮");
        DiaryFragment square = tab(launchApp(), DiaryFragment.class);
        square.requireView().findViewById(R.id.ll_release).performClick();
        AddDynamicActivity add = open(AddDynamicActivity.class);

        pickTags(add, 0, 1, 2);
        assertEquals("旅行", add.tvBiaoqian3.getText().toString());
        pickTags(add, 0, 1);
        assertEquals("看电影", add.tvBiaoqian2.getText().toString());
        assertEquals("the third tag of the earlier pick", View.GONE, add.tvBiaoqian3.getVisibility());
    }

    @Test
    public void aPostTakesCommentsAndALike() throws Exception {
        State.Post post = post("10099", "来评论吧", 1000);
        LoginBean me = registerAndLogin("13800001003", "abc12345", 1, "小刚");
        launchApp();
        RouterHub.getInstance().build("/ui/dynamic/DynamicInfoActivity").withString("dynamic_id", post.id).navigation();
        DynamicInfoActivity info = open(DynamicInfoActivity.class);
        runUntil(() -> info.dynamicBean != null);

        tap(info.btnSend);
        assertEquals("评论不能为空哦！", ShadowToast.getTextOfLatestToast());
        info.etContent.setText("写得真好");
        tap(info.btnSend);
        runUntil(() -> info.dynamicList.size() == 1);
        info.headerView.findViewById(R.id.ll_dianzan).performClick();
        runUntil(() -> info.dynamicBean.getLaudCount() == 1);

        assertEquals(List.of(me.getAppUser().getId()), post.likes);
        assertEquals("所有评论 (1)", text(info.headerView, R.id.tv_pinglun_num));
        tap(row(info.recyclerView, 1).findViewById(R.id.tv_huifu));
        ReplyCommentActivity reply = open(ReplyCommentActivity.class);
        reply.etContent.setText("谢谢");
        tap(reply.btnSend);
        runUntil(() -> reply.replyList.size() == 1);
        tap(row(info.recyclerView, 1).findViewById(R.id.tv_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two).performClick();
        runUntil(() -> backend.state().comments.isEmpty());
    }

    @Test
    public void aLikeAfterTheSecondPageOfCommentsListsEachCommentOnce() throws Exception {
        State.Post post = post("10099", "评论很多", 1000);
        for (int i = 0; i < 21; i++) {
            State.Comment comment = new State.Comment();
            comment.id = "c" + i;
            comment.postId = post.id;
            comment.userId = "10099";
            comment.content = "评论" + i;
            comment.createTime = 1000 + i;
            backend.state().comments.put(comment.id, comment);
        }
        registerAndLogin("13800001006", "abc12345", 1, "小军");
        launchApp();
        RouterHub.getInstance().build("/ui/dynamic/DynamicInfoActivity").withString("dynamic_id", post.id).navigation();
        DynamicInfoActivity info = open(DynamicInfoActivity.class);
        runUntil(() -> info.dynamicList.size() == 20);
        for (int i = 0; i < 20 && info.currentPage == 1; i++) {
            AppLauncher.swipe(info.recyclerView); // at the list's end it loads the next page
        }
        runUntil(() -> info.dynamicList.size() == 21);
        info.recyclerView.scrollToPosition(21);

        tap(row(info.recyclerView, 21).findViewById(R.id.iv_dianzan_icon));
        runUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && info.dynamicList.size() != 21);
        assertEquals(info.dynamicList.size(), info.dynamicList.stream().map(DynamicBean::getId).distinct().count());
    }

    @Test
    public void aTipNeedsDiamondsAndIsCountedWithThem() throws Exception {
        State.Post post = post("10099", "求投币", 1000);
        LoginBean me = registerAndLogin("13800001004", "abc12345", 1, "大伟");
        DynamicListActivity.start(launchApp(), "10099");
        DynamicListActivity list = open(DynamicListActivity.class);

        tap(row(list.recyclerView, 0).findViewById(R.id.ll_dashang_layout));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_tv_context) != null);
        assertEquals("您当前钻石余额不足，是否去充值", dialogText(R.id.dialog_two_button_tv_context));
        assertTrue(post.tips.isEmpty());

        backend.state().users.get(me.getAppUser().getId()).diamondNum = 50;
        tap(row(list.recyclerView, 0).findViewById(R.id.ll_dashang_layout));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        runUntil(() -> list.dynamicList.get(0).getCoinNum() == 20);
        assertEquals(30, backend.state().users.get(me.getAppUser().getId()).diamondNum);
        assertEquals(1, post.tips.size());
    }

    @Test
    public void signingUpForAnotherUsersDiaryEnrollsAndOpensTheChat() throws Exception {
        String author = registerAndLogin("13800001012", "abc12345", 2, "小花").getAppUser().getId();
        post(author, "周末去爬山", 1000).trendsType = 3; // a friend card, which takes sign-ups
        LoginBean me = registerAndLogin("13800001013", "abc12345", 1, "小刚");
        DynamicListActivity.start(launchApp(), author);
        DynamicListActivity list = open(DynamicListActivity.class);

        tap(row(list.recyclerView, 0).findViewById(R.id.tv_baoming));
        runUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.dynamicList.get(0).getIsEnroll());
        assertTrue(backend.state().cardEnrolls.contains(me.getAppUser().getId() + ">" + author));
    }

    @Test
    public void anArticleIsPublishedAndReadByItsAuthor() throws Exception {
        registerAndLogin("13800001005", "abc12345", 2, "小丽");
        Activity main = launchApp();
        RouterHub.getInstance().build("/ui/user/PublishArticle").navigation();
        PublishArticleActivity publish = open(PublishArticleActivity.class);

        publish.findViewById(R.id.ll_article_type).performClick();
        // the type list's dialog (the mine tab, resumed beside the others, may show its card prompt too)
        runUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.rv) != null));
        RecyclerView types = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.rv) != null)
                .findFirst().get().findViewById(R.id.rv);
        tap(row(types, 1));
        ((EditText) publish.findViewById(R.id.et_article_title)).setText("我的故事");
        ((EditText) publish.findViewById(R.id.et_article_desc)).setText("一段回忆");
        ((EditText) publish.findViewById(R.id.et_article_content)).setText("很久很久以前……");
        publish.openGallery2();
        pickPicture(publish);
        Thread.sleep(800); // the screen takes no second tap within 800 ms
        publish.findViewById(R.id.tv_top_right).performClick();
        runUntil(publish::isFinishing);
        assertEquals("生活", backend.state().articles.get("1").articleType);

        ArticleFragment articles = tab(main, ArticleFragment.class);
        ((FindFragment) articles.getParentFragment()).viewPager.setCurrentItem(1);
        RecyclerView list = articles.requireView().findViewById(R.id.recycler_view);
        tap(row(list, 0).findViewById(R.id.cl_article_item_root));
        ArticleDetailActivity detail = open(ArticleDetailActivity.class);
        ((EditText) detail.findViewById(R.id.et_article_reply_content)).setText("自己顶一下");
        tap(detail.findViewById(R.id.tv_reply_btn));
        runUntil(() -> "1".equals(text(detail.getWindow().getDecorView(), R.id.tv_reply_num)));
        tap(detail.findViewById(R.id.iv_article_like));
        runUntil(() -> "1".equals(text(detail.getWindow().getDecorView(), R.id.tv_like_num)));
        assertEquals(1, backend.state().articleComments.size());
        assertEquals(1, backend.state().articles.get("1").browseCount);
    }

    // ---- the rules ----

    @Test
    public void anArticleIsClosedToOthersWithoutVip() throws Exception {
        LoginBean author = registerAndLogin("13800001010", "abc12345", 2, "作者");
        State.Article article = new State.Article();
        article.id = "1";
        article.userId = author.getAppUser().getId();
        article.headline = "文章";
        article.content = "正文";
        backend.state().articles.put("1", article);
        LoginBean reader = registerAndLogin("13800001011", "abc12345", 1, "读者");

        ArticleFragment articles = tab(launchApp(), ArticleFragment.class);
        RecyclerView list = articles.requireView().findViewById(R.id.recycler_view);
        tap(row(list, 0).findViewById(R.id.cl_article_item_root));
        open(VipInfoActivity.class);
        settle(); // the user info that the launch asked for comes in before the account changes

        backend.state().users.get(reader.getAppUser().getId()).vipState = 2;
        login("13800001011", "abc12345");
        tap(row(list, 0).findViewById(R.id.cl_article_item_root));
        open(ArticleDetailActivity.class);
    }
}
