package com.sydatra.ttcc;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.user.CardInfoByIdNewActivity;
import com.sydatra.ttcc.ui.activity.user.MyPicActivity;
import com.sydatra.ttcc.ui.activity.user.MyVideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My friend card, my photos and videos: kept by the stand-in and shown again; the videos' limit. */
public class MineMediaTest extends MineTestBase {

    @Test
    public void twoPhotosUploadedToTheAlbumShowInIt() throws Exception {
        LoginBean me = registerAndLogin("13900000011", "abc12345", 2, "小美");
        loadGlobalConfig();
        MyPicActivity album = startActivity(MyPicActivity.class);

        album.selectImages(12);
        pickImages(album, nextStartedActivity(), 2);
        runUntil(() -> mineOf(me.getAppUser().getId()).albums.size() == 2);

        runUntil(() -> "2/12张".equals(text(album, R.id.tv_open_num)));
        assertEquals("1", mineOf(me.getAppUser().getId()).albums.get(0).get("type"));
    }

    @Test
    public void aVideoIsUploadedAndListedAtMostThree() throws Exception {
        LoginBean me = registerAndLogin("13900000014", "abc12345", 2, "小美");
        loadGlobalConfig();
        String id = me.getAppUser().getId();
        MyVideoActivity videos = startActivity(MyVideoActivity.class);

        tap(videos, R.id.rtv_uploac);
        pickImages(videos, nextStartedActivity(), 1);
        runUntil(() -> mineOf(id).videos.size() == 1);
        runUntil(() -> ((RecyclerView) videos.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);

        mineOf(id).videos.add(mineOf(id).videos.get(0));
        mineOf(id).videos.add(mineOf(id).videos.get(0));
        refreshMyPage();
        MyVideoActivity full = startActivity(MyVideoActivity.class);
        runUntil(() -> ((RecyclerView) full.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        tap(full, R.id.rtv_uploac);
        assertEquals("目前最多只能上传3个视频哦", lastToast());
    }

    @Test
    public void theCardIsEditedSavedAndPublished() throws Exception {
        LoginBean me = registerAndLogin("13900000013", "abc12345", 1, "阿杰");
        loadGlobalConfig();
        String id = me.getAppUser().getId();
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CardInfoByIdNewActivity.class)
                .putExtra("targeId", id).putExtra("targeName", "我的名片");
        CardInfoByIdNewActivity card = startActivity(CardInfoByIdNewActivity.class, intent);
        settle();

        tap(card, R.id.ll_card_extra);
        Dialog extra = shownDialog(card);
        ((EditText) extra.findViewById(R.id.et_content_extra)).setText("周末有空");
        extra.findViewById(R.id.tv_sure_btn).performClick();
        tap(card, R.id.tv_save_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two).performClick();
        runUntil(() -> "周末有空".equals(mineOf(id).profile.get("otherInfo")));

        tap(card, R.id.tv_fabu_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two).performClick();
        runUntil(() -> mineOf(id).profile.containsKey("cardSendTime"));
        CardInfoByIdNewActivity again = startActivity(CardInfoByIdNewActivity.class, intent);
        runUntil(() -> "周末有空".equals(text(again, R.id.tv_otherinfo_value)));
    }
}
