package com.sydatra.ttcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.user.CheckNameActivity;
import com.sydatra.ttcc.ui.activity.user.EditeInfoTwoWomanActivity;
import com.sydatra.ttcc.ui.activity.user.EditeInfoWomanActivity;
import com.sydatra.ttcc.ui.activity.user.EditeMyInfoActivity;
import com.sydatra.ttcc.ui.activity.user.UpLabelActivity;
import com.sydatra.ttcc.ui.activity.user.UserLikeActivity;
import com.sydatra.ttcc.ui.activity.user.UserSignActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.PrefsStore;

/** Editing my profile through its screens and pickers, saved by the stand-in and shown again. */
public class ProfileEditTest extends MineTestBase {

    @Test
    public void nicknameSignatureAndLabelAreSavedAndShownAgain() throws Exception {
        LoginBean me = registerAndLogin("13900000001", "abc12345", 1, "阿杰");
        loadGlobalConfig();
        EditeMyInfoActivity edit = startActivity(EditeMyInfoActivity.class);

        tap(edit, R.id.cl_name);
        Intent toName = nextStartedActivity();
        CheckNameActivity name = open(CheckNameActivity.class, toName);
        type(name, R.id.et_nickname, "新名字");
        tap(name, R.id.tv_top_right);
        result(edit, toName, name);

        tap(edit, R.id.ll_user_qianming);
        Intent toSign = nextStartedActivity();
        UserSignActivity sign = open(UserSignActivity.class, toSign);
        type(sign, R.id.tv_content, "周末爬山");
        tap(sign, R.id.tv_top_right);
        result(edit, toSign, sign);

        tap(edit, R.id.cl_label);
        Intent toLabel = nextStartedActivity();
        UpLabelActivity labels = open(UpLabelActivity.class, toLabel);
        labels.findViewById(R.id.tv_label_name_1).performClick();
        tap(labels, R.id.tv_top_right);
        result(edit, toLabel, labels);

        tap(edit, R.id.tv_save);
        runUntil(() -> "新名字".equals(backend.state().users.get(me.getAppUser().getId()).nick));
        refreshMyPage();

        EditeMyInfoActivity again = startActivity(EditeMyInfoActivity.class);
        assertEquals("新名字", text(again, R.id.tv_name));
        assertEquals("周末爬山", text(again, R.id.tv_user_qianming_value));
        assertTrue(shown(again, R.id.tv_label_0));
        assertEquals(PrefsStore.getLoginInfo().getUserDesc().getLabel(), text(again, R.id.tv_label_0));
    }

    @Test
    public void eachPickerKeepsItsOwnLimit() throws Exception {
        registerAndLogin("13900000002", "abc12345", 1, "阿杰");
        loadGlobalConfig();

        CheckNameActivity name = startActivity(CheckNameActivity.class);
        type(name, R.id.et_nickname, "一二三四五六七八九");
        tap(name, R.id.tv_top_right);
        assertEquals("昵称限八个字", lastToast());
        assertFalse(name.isFinishing());
        type(name, R.id.et_nickname, "一二三四五六七八2024");
        tap(name, R.id.tv_top_right);
        assertTrue(name.isFinishing());

        UserLikeActivity likes = startActivity(UserLikeActivity.class);
        for (int id : new int[]{R.id.tv_lanqiu, R.id.tv_kanshu, R.id.tv_lvyou, R.id.tv_changge}) {
            tap(likes, id);
        }
        tap(likes, R.id.tv_jianshen);
        assertEquals("最多只能选择4个爱好", lastToast());
        assertEquals("篮球 看书 旅游 唱歌 ", text(likes, R.id.et_content));

        UpLabelActivity labels = startActivity(UpLabelActivity.class);
        LinearLayout rows = labels.findViewById(R.id.autoLinefeedLayout);
        for (int i = 0; i < 4; i++) {
            rows.getChildAt(i / 2 + 1).findViewById(i % 2 == 0 ? R.id.tv_label_name_1 : R.id.tv_label_name_2).performClick();
        }
        assertEquals("最多只能选择3个", ((TextView) shownDialog(labels).findViewById(R.id.tv_page_hint)).getText().toString());
    }

    @Test
    public void aUserWithNoVoiceClipCanOpenAndCloseTheBasicInfoPage() throws Exception {
        // right after login: the stored login has no QR code, so no voice clip length
        registerAndLogin("13900000003", "abc12345", 2, "小美");
        loadGlobalConfig();
        EditeInfoWomanActivity edit = startActivity(EditeInfoWomanActivity.class);

        tap(edit, R.id.cl_basic);
        ActivityController<EditeInfoTwoWomanActivity> basic =
                Robolectric.buildActivity(EditeInfoTwoWomanActivity.class, nextStartedActivity()).setup();
        tap(basic.get(), R.id.iv_top_back);
        assertTrue(basic.get().isFinishing());
        // closed as the system does after finish(): onDestroy stops the shared audio player
        basic.pause().stop().destroy();
        assertTrue(basic.get().isDestroyed());
    }
}
