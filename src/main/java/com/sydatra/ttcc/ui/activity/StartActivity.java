/*
 * Launch screen that decides whether to show the agreement dialog, fetches the global
 * configuration, and then forwards to either registration or the main screen. On first launch,
 * initView waits for the user to accept the dialog before initialising the SDK and calling
 * requestGlobalConfig; on later launches it calls it at once. The presenter's success, failure and
 * error callbacks all end in scheduleNavigateNext. That method posts navigateToMain after one
 * second on handler, and onDestroy drops the post.
 */
package com.sydatra.ttcc.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.base.Baseapplicton;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;

import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.BaseDialog;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.UiDialogUtils;

public class StartActivity extends BaseMvpActivity<MainPresenter> implements MainView {

    /**
     * Created with the activity on its thread, so the delayed navigation runs on that thread's
     * looper; onDestroy clears all of its pending posts.
     */
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void onError(String error) {
        UiDialogUtils.logWarning("onError==>" + error);
        // An error still moves on, so a failed request does not leave the user on this screen.
        scheduleNavigateNext();
    }

    @Override
    public void onBeanResult(BaseObjectBean<BaseBean> baseBeanBaseObjectBean) {
        // Only status 200 stores the config, both in memory through Global and in PrefsStore; any
        // other status shows a toast but still navigates.
        int status = baseBeanBaseObjectBean.getStatus();
        if (status == 200) {
            UiDialogUtils.logWarning("===> get global success");
            Global.setGlobalConfig(baseBeanBaseObjectBean.getData());
            PrefsStore.saveGlobalInfo(baseBeanBaseObjectBean.getData());
        } else {
            showToast("基础配置获取失败，请关闭进程重新进入");

        }
        scheduleNavigateNext();
    }

    @Override
    public void onListLoaded(BaseObjectBean<List<BaseBean>> baseBeanBaseObjectBean) {

    }

    @Override
    public void hideLoading() {
        UiDialogUtils.logWarning("hideLoading");
    }

    @Override
    public void showLoading() {
        UiDialogUtils.logWarning("showLoading");
    }


    /**
     * Chooses the next screen from the stored login: with no login it goes to the registration
     * route, otherwise to MainActivity. Both branches finish this activity, so back does not
     * return here.
     */
    private void navigateToMain() {

        LoginBean loginInfo = PrefsStore.getLoginInfo();
        if (loginInfo == null) {

            RouterHub.getInstance().build("/ui/user/RegisterPhoneActivity2")
                    .navigation();
            finish();
        } else {


            Intent intent = new Intent(StartActivity.this, MainActivity.class);
            UiDialogUtils.logWarning("===> start main");
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void initView() {

        // 首次启动先弹出协议弹窗
        if (PrefsStore.getAppInt("isfist_home_start", 0) == 0) {
            // A stored value of 0, the default when nothing was ever saved, means the agreement
            // has not been accepted yet, so the dialog is shown and the rest of startup waits on
            // the user's choice.
            DialogHelper.getInstance().showAgreementDialog(this, new DialogClickListener() {

                @Override
                public void onViewClick(DialogHolder4 dialogHolder4, View view, BaseDialog dialog) {
                    switch (view.getId()) {
                        case R.id.tv_agree:
                            dialog.dismiss();

                            // The SDK is initialised only after agreement, and the flag is written
                            // after that, so a user who quits before agreeing sees the dialog
                            // again on the next launch.
                            Baseapplicton.getInstance().initSdk();

                            PrefsStore.putAppInt("isfist_home_start", 1);
                            requestGlobalConfig();
                            break;
                        case R.id.tv_disagree:
                            dialog.dismiss();
                            // Declining closes the screen without requesting config or navigating.
                            StartActivity.this.finish();
                            break;
                        // These two links open the web screen with a title and a page address, and
                        // leave the dialog open.
                        case R.id.tv_yhxy:
                            RouterHub.getInstance()
                                    .build("/ui/WebActivity")
                                    .withString("title", "用户协议")
                                    .withString("web_url", "https://www.agreements.example/share/X_B/user")
                                    .navigation();
                            break;
                        case R.id.tv_yszc:
                            RouterHub.getInstance()
                                    .build("/ui/WebActivity")
                                    .withString("title", "隐私协议")
                                    .withString("web_url", "https://www.agreements.example/share/X_B/privacy")
                                    .navigation();
                            break;
                        default:
                            break;
                    }
                }

            });
            // Returning here keeps the config request from running until the user agrees.
            return;
        }




        requestGlobalConfig();

    }

    /**
     * Creates and attaches the presenter here, so it exists only once a request is made. The
     * request id is the app version as text, with fixed sysNum, type and mobile values, and the
     * reply arrives in onBeanResult or onError.
     */
    private void requestGlobalConfig() {
        this.presenter = new MainPresenter();
        presenter.attachView(this);
        BaseModel baseModel = new BaseModel();
        String gobalGroupId = AppVersionUtil.getAppVersion(this) + "";
        baseModel.setId(gobalGroupId);
        baseModel.setSysNum("7");
        baseModel.setType("43");
        baseModel.setMobile(2);
        presenter.loadGlobal(baseModel);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending navigation, so a screen closed within the one-second delay does not
        // start another activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void scheduleNavigateNext() {
        PrefsStore.getAppInt("first_open", 0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateToMain();
            }
        }, 1000);
    }


}
