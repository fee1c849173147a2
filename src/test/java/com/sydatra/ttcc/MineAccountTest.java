package com.sydatra.ttcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.setting.HiActivity;
import com.sydatra.ttcc.ui.activity.setting.HiTxtActivity;
import com.sydatra.ttcc.ui.activity.setting.ProposalActivity;
import com.sydatra.ttcc.ui.activity.setting.ReFunActivity;
import com.sydatra.ttcc.ui.activity.setting.SettingActivity;
import com.sydatra.ttcc.ui.activity.user.AuthenticationActivity;
import com.sydatra.ttcc.ui.activity.user.MyContactActivity;
import com.sydatra.ttcc.ui.activity.user.RealUserRZActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrefsStore;

/**
 * Authentication, contact, settings (log out, delete account), feedback, the
 * push switch, the greeting setup; and the rules they rest on.
 */
public class MineAccountTest extends MineTestBase {

    @Test
    public void realPersonAuthenticationIsSubmittedAndStaysUnderReview() throws Exception {
        LoginBean me = registerAndLogin("13900000021", "abc12345", 2, "小美");
        loadGlobalConfig();
        String id = me.getAppUser().getId();
        refreshMyPage();
        AuthenticationActivity center = startActivity(AuthenticationActivity.class);
        assertEquals("未认证", text(center, R.id.tv_renzheng_zhenren));

        tap(center, R.id.cl_zhenren);
        Intent toReal = nextStartedActivity();
        RealUserRZActivity real = open(RealUserRZActivity.class, toReal);
        tap(real, R.id.tv_sub_rz);
        pickImages(real, nextStartedActivity(), 1);
        runUntil(() -> real.isFinishing());
        assertEquals(Integer.valueOf(0), mineOf(id).auth.get("authRealPhoto"));

        refreshMyPage();
        assertEquals("审核中", text(startActivity(AuthenticationActivity.class), R.id.tv_renzheng_zhenren));
        // only the operator's decision verifies it
        mineOf(id).auth.put("authRealPhoto", 1);
        refreshMyPage();
        assertEquals("已认证", text(startActivity(AuthenticationActivity.class), R.id.tv_renzheng_zhenren));
    }

    @Test
    public void theVideoOptionStaysOpenForItsPickerAndUploadsThePickedVideo() throws Exception {
        LoginBean me = registerAndLogin("13900000029", "abc12345", 2, "小美");
        loadGlobalConfig();
        String id = me.getAppUser().getId();
        refreshMyPage();
        AuthenticationActivity center = startActivity(AuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra("option_event", 2));
        assertFalse(center.isFinishing());

        Intent picker = nextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        pickImages(center, picker, 1);
        runUntil(() -> Integer.valueOf(0).equals(mineOf(id).auth.get("authVideo")));
        assertEquals("审核中", text(center, R.id.tv_renzheng_shipin));
    }

    @Test
    public void withoutAStoredLoginTheStatusRowsDoNothing() throws Exception {
        AuthenticationActivity center = startActivity(AuthenticationActivity.class);
        for (int row : new int[]{R.id.cl_shipin, R.id.cl_yuyin, R.id.cl_shiming, R.id.cl_chezhu}) {
            tap(center, row);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(center.isFinishing());
    }

    @Test
    public void theWechatContactIsSavedAndShownAgain() throws Exception {
        LoginBean me = registerAndLogin("13900000022", "abc12345", 2, "小美");
        loadGlobalConfig();
        MyContactActivity contact = startActivity(MyContactActivity.class);
        type(contact, R.id.et_wx, "meimei_88");
        tap(contact, R.id.btn_save);
        runUntil(() -> "meimei_88".equals(backend.state().users.get(me.getAppUser().getId()).wechatNum));

        refreshMyPage();
        assertEquals("meimei_88", text(startActivity(MyContactActivity.class), R.id.et_wx));
    }

    @Test
    public void theWechatSwitchStaysOffWithoutAWechatNumber() throws Exception {
        registerAndLogin("13900000028", "abc12345", 1, "阿杰");
        loadGlobalConfig();
        MyContactActivity contact = startActivity(MyContactActivity.class);
        tap(contact, R.id.switch_look_btn);
        assertEquals("您还没有设置微信哦！", lastToast());
        assertTrue(!((Switch) contact.findViewById(R.id.switch_look_btn)).isChecked());
    }

    @Test
    public void feedbackNeedsTextAndIsKept() throws Exception {
        LoginBean me = registerAndLogin("13900000023", "abc12345", 1, "阿杰");
        loadGlobalConfig();
        ProposalActivity feedback = startActivity(ProposalActivity.class);
        tap(feedback, R.id.btn_submit);
        assertEquals("内容不能为空哦！", lastToast());

        type(feedback, R.id.tv_content, "希望增加夜间模式");
        feedback.openGallery3();
        pickImages(feedback, nextStartedActivity(), 1);
        tap(feedback, R.id.btn_submit);
        runUntil(() -> backend.state().feedbacks.size() == 1);
        assertEquals("希望增加夜间模式", backend.state().feedbacks.get(0).get("content"));
        assertEquals(me.getAppUser().getId(), backend.state().feedbacks.get(0).get("userId"));
    }

    @Test
    public void aTickedBankCardOptionSendsTheCardAsTheRefundAccount() throws Exception {
        LoginBean me = registerAndLogin("13900000030", "abc12345", 1, "阿杰");
        loadGlobalConfig();
        tap(startActivity(ProposalActivity.class), R.id.tv_top_right);
        ReFunActivity refund = open(ReFunActivity.class, nextStartedActivity());
        type(refund, R.id.tv_cash_num, "30");
        ((GridView) refund.findViewById(R.id.gv_image)).getChildAt(0).findViewById(R.id.img).performClick();
        pickImages(refund, nextStartedActivity(), 1);
        type(refund, R.id.tv_content, "误开了会员");
        type(refund, R.id.tv_name, "王杰");
        type(refund, R.id.tv_cardNum, "6222020200001234");
        tap(refund, R.id.cb_card_tag);
        tap(refund, R.id.btn_sure);

        TextView account = shownDialog(refund).findViewById(R.id.tv_cash_card_num);
        assertNotNull("no refund confirmation", account);
        assertEquals("银行卡：6222020200001234", account.getText().toString());
        shownDialog(refund).findViewById(R.id.btn_dialog_sure).performClick();
        runUntil(() -> backend.state().refunds.size() == 1);
        assertEquals("2", backend.state().refunds.get(0).get("kind"));
        assertEquals("6222020200001234", backend.state().refunds.get(0).get("contentNum"));
        assertEquals(me.getAppUser().getId(), backend.state().refunds.get(0).get("userId"));
    }

    @Test
    public void thePushSwitchIsStoredAndReadBack() throws Exception {
        registerAndLogin("13900000024", "abc12345", 1, "阿杰");
        loadGlobalConfig();
        SettingActivity settings = startActivity(SettingActivity.class);
        assertTrue(((Switch) settings.findViewById(R.id.switch_btn_tuisong)).isChecked());

        settings.findViewById(R.id.switch_btn_tuisong).performClick();
        assertEquals("close", PrefsStore.getValue("tuisongs_sp", ""));
        SettingActivity again = startActivity(SettingActivity.class);
        assertTrue(!((Switch) again.findViewById(R.id.switch_btn_tuisong)).isChecked());
    }

    @Test
    public void loggingOutClearsTheStoredLoginAndOpensTheLoginScreen() throws Exception {
        registerAndLogin("13900000025", "abc12345", 1, "阿杰");
        loadGlobalConfig();
        SettingActivity settings = startActivity(SettingActivity.class);
        tap(settings, R.id.ll_loginout);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_btn_two).performClick();

        assertNull(PrefsStore.getLoginInfo());
        assertEquals("", PrefsStore.getValue("app_token", ""));
        assertEquals("com.sydatra.ttcc.ui.activity.user.LoginNewActivity", nextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deletingTheAccountWithItsPasswordEndsTheSessionAndOpensTheLoginScreen() throws Exception {
        registerAndLogin("13900000026", "abc12345", 1, "阿杰");
        loadGlobalConfig();
        SettingActivity settings = startActivity(SettingActivity.class);
        tap(settings, R.id.cl_cancel_phone);
        Dialog cancel = shownDialog(settings);
        ((EditText) cancel.findViewById(R.id.et_pwd)).setText("abc12345");
        cancel.findViewById(R.id.tv_sure).performClick();
        runUntil(() -> PrefsStore.getLoginInfo() == null);

        assertTrue(backend.state().users.isEmpty());
        assertEquals("com.sydatra.ttcc.ui.activity.user.LoginNewActivity", nextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theTextGreetingIsSavedAndShownAgain() throws Exception {
        LoginBean me = registerAndLogin("13900000027", "abc12345", 2, "小美");
        loadGlobalConfig();
        HiActivity hi = startActivity(HiActivity.class);
        tap(hi, R.id.ll_txt);
        HiTxtActivity txt = open(HiTxtActivity.class, nextStartedActivity());
        type(txt, R.id.edt_content, "你好呀，交个朋友吧");
        tap(txt, R.id.tv_top_right);
        runUntil(() -> "你好呀，交个朋友吧".equals(mineOf(me.getAppUser().getId()).profile.get("sayHelloTxt")));

        refreshMyPage();
        assertEquals("你好呀，交个朋友吧", text(startActivity(HiActivity.class), R.id.tv_txt));
    }
}
