/*
 * Builds and shows the app's pop-up dialogs from one shared instance. Most methods take a
 * BaseDialog.Builder on the activity's fragment manager and set a layout, gravity, a 0.4 dim and a
 * screen-width share. They bind views in a DialogViewCallback, register the clickable ids, and
 * send those clicks to the caller's DialogClickListener or to an inner listener that dismisses,
 * opens an activity or calls the API. The diamond exchange and diary dialogs post requests through
 * ApiClient and settle the result on the UI thread. The invite popup runs as an InvitePopupTask
 * guarded by the static invitePopupShowing flag, and the diary dialog keeps its text in the
 * instance fields imagePath, content and label.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.adapter.DialogListTisAdapter;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;
import com.sydatra.ttcc.bean.DynamicModel;
import com.sydatra.ttcc.bean.EvGiftMsg;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.sydatra.ttcc.ui.activity.pay.PayActivity;
import com.sydatra.ttcc.ui.activity.user.AuthenticationActivity;
import com.sydatra.ttcc.ui.activity.user.MyContactActivity;
import com.sydatra.ttcc.view.NoScorollGridView;
import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.tools.ToastUtils;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * Apart from the static invite flag, the only mutable state is the three diary fields at the end,
 * which every user of the shared instance reads and overwrites.
 */
public class DialogHelper {
    /**
     * Volatile so that the unlocked read in getInstance sees a fully constructed object once
     * another thread has published it.
     */
    public static volatile DialogHelper instance;

    /**
     * Double-checked lazy creation: the outer null check avoids taking the lock after the first
     * call. The inner check, made under the class lock, stops two threads that both saw null from
     * each creating an instance.
     */
    public static DialogHelper getInstance() {
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 个性化提示弹窗
     *
     * @param drawableId   图标
     * @param title        标题
     * @param content      内容
     * @param leftBtn      左侧按钮
     * @param rightBtn     右侧按钮
     */
    public BaseDialog showIconDialog(final BaseActivity baseActivity, final int drawableId, final String title, final String content, final String leftBtn, final String rightBtn, DialogClickListener dialogClickListener) {

        // Returns the dialog so the caller can keep a handle on it. The right button, the left
        // button and the close icon all reach dialogClickListener, which must switch on the view
        // id and do its own dismissing.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_towbutton_vip);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("sayHello");
        // A touch outside closes this dialog; most dialogs below pass false instead.
        builder.setCancelableOutside(true);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                // A drawableId of 0 keeps the layout's own icon, and each text below is set only
                // when non-empty. For example, passing an empty title and content with leftBtn
                // "取消" changes only the left button label and leaves every other preset text in
                // place.
                if (drawableId != 0) {
                    ImageView iv_dialog_icon = (ImageView) holder.getView(R.id.iv_dialog_icon);
                    iv_dialog_icon.setImageResource(drawableId);
                }
                if (!TextUtils.isEmpty(content)) {
                    TextView tv_dialog_content = (TextView) holder.getView(R.id.tv_dialog_content);
                    tv_dialog_content.setText(content);
                }
                if (!TextUtils.isEmpty(title)) {
                    TextView tv_title = (TextView) holder.getView(R.id.tv_dialog_title);
                    tv_title.setText(title);
                }
                if (!TextUtils.isEmpty(leftBtn)) {
                    Button btn_dialog_left = (Button) holder.getView(R.id.btn_dialog_left);
                    btn_dialog_left.setText(leftBtn);
                }
                if (!TextUtils.isEmpty(rightBtn)) {
                    Button btn_dialog_right = (Button) holder.getView(R.id.btn_dialog_right);
                    btn_dialog_right.setText(rightBtn);
                }
            }
        });
        builder.addOnClickListener(R.id.btn_dialog_right, R.id.btn_dialog_left, R.id.iv_dialog_close);
        builder.setOnViewClickListener(dialogClickListener);
        BaseDialog dialog = builder
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Confirm dialog with an empty bind callback, so every text comes from dialog_tis_two_btn
     * itself. Outside touches are disabled, so the caller's listener is the place that must
     * dismiss it after tv_sure or the cancel view.
     */
    public BaseDialog showLogoutDialog(final BaseActivity baseActivity, DialogClickListener dialogClickListener) {

        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_tis_two_btn);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("zhuxiao");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {

            }
        });
        // The cancel id is taken from the io.rong.callkit R class rather than the app's R; the
        // same id is used by the share, pay, account-cancel and select dialogs below.
        builder.addOnClickListener(R.id.tv_sure, io.rong.callkit.R.id.tv_cancel);
        builder.setOnViewClickListener(dialogClickListener);
        BaseDialog dialog = builder
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Builds the request for a text-and-image post by the logged-in user. The login bean and its
     * app user are dereferenced without checks, so this must only run while a user is logged in;
     * otherwise it throws NullPointerException.
     */
    public final DynamicModel createDynamicModel(Activity activity, String imagePath, String content, String label) {
        DynamicModel model = new DynamicModel();
        model.setMobile(2);
        model.setAppVersion("" + AppVersionUtil.getVersionCode(activity));
        // The sign covers the user id followed directly by imagePath. With an empty imagePath the
        // signed string is just the id.
        model.setSign(SignUtils.sign(UserActions.getInstance().getLoginBean().getAppUser().getId() + imagePath));
        model.setToken(UserActions.getInstance().getLoginBean().getAppUser().getToken());

        DynamicModel.TrendsBean trendsBean = new DynamicModel.TrendsBean();
        trendsBean.setContent(content);
        trendsBean.setUserId(UserActions.getInstance().getLoginBean().getAppUser().getId());
        // Location, video and voice fields are sent as empty strings rather than left unset; only
        // content, user id, type, label and the first image carry data.
        trendsBean.setProvince("");
        trendsBean.setCity("");
        trendsBean.setLatitude("");
        trendsBean.setLongitude("");
        trendsBean.setSite("");
        trendsBean.setTrendsType("1");
        trendsBean.setVideo("");
        trendsBean.setVideoBucket("");
        trendsBean.setVideoKey("");
        trendsBean.setVoice("");
        trendsBean.setVoiceKey("");
        // The label argument travels in the voiceBucket field of the post.
        trendsBean.setVoiceBucket(label);
        // multimediaType 3 and trendsType "1" are fixed here, so this builder cannot produce any
        // other kind of post.
        trendsBean.setMultimediaType(3);
        trendsBean.setImage1(imagePath);
        model.setTrends(trendsBean);
        return model;
    }

    /**
     * DynamicPublishCallback receives the response and moves to the UI thread. On status 200 it
     * dismisses the given dialog, with the toast chosen by is_bubble. On any other status the
     * dialog stays open with the server message.
     */
    public final void sendDynamic(Activity activity, BaseDialog dialog, DynamicModel model, boolean is_bubble) {
        ApiClient.getInstance().getApiService()
                .addDynamic(model)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeNext(new DynamicPublishCallback(this, activity, is_bubble, dialog));
    }

    /**
     * Diamond-to-cash form that sends its own request instead of handing clicks to the caller. num
     * is the balance shown to the user, and scale is the divisor that turns diamonds into yuan for
     * the preview text.
     */
    public BaseDialog showDiamondExchangeDialog(BaseActivity activity, int num, int scale) {
        BaseDialog.Builder builder = new BaseDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_diaduihua_layout);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(activity, 0.8f);
        builder.setTag("duihuanzuanshi");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                holder.setText(R.id.total_dia_num, "您共有        " + num + "钻石");
                // Integer division truncates: num 255 with scale 10 shows 可兑换25元. A scale of 0
                // throws ArithmeticException when the view binds.
                holder.setText(R.id.tv_duihuan_value, "可兑换" + (num / scale) + "元");

            }
        });
        builder.addOnClickListener(R.id.iv_close, R.id.tv_commit);
        builder.setOnViewClickListener(new DialogClickListener() {
            @Override
            public void onViewClick(final DialogHolder4 holder, View view, final BaseDialog n) {
                switch (view.getId()) {
                    case R.id.iv_close:
                        n.dismiss();
                        break;
                    case R.id.tv_commit:
                        EditText et_duihuan = (EditText) holder.getView(R.id.et_user_shenqing);
                        // An empty field stops here with a toast and leaves the dialog open for
                        // correction.
                        if (TextUtils.isEmpty(et_duihuan.getText())) {
                            UiDialogUtils.showToast("兑换金额不能为空哦");
                            return;
                        }
                        // Only multiples of 10 pass: 30 goes through, 35 is stopped with a toast.
                        // parseInt reads the raw field text, so the field has to hold plain digits
                        // at this point.
                        if (Integer.parseInt(et_duihuan.getText().toString()) % 10 != 0) {
                            UiDialogUtils.showToast("只能输入10的整数倍哦");
                            return;
                        }
                        // The progress dialog opened here is closed in the response handler in
                        // both status branches.
                        UiDialogUtils.showProgressDialogWithMessage(activity, "正在发送请求...");
                        //发起兑换请求
                        BaseModel baseModel = new BaseModel();
                        baseModel.setUserId(UserActions.getInstance().getLoginBean().getAppUser().getId());
                        baseModel.setSign(SignUtils.sign(UserActions.getInstance().getLoginBean().getAppUser().getId()));
                        baseModel.setToken(UserActions.getInstance().getLoginBean().getAppUser().getToken());
                        // The entered diamond count is sent as typed text, not the yuan value
                        // shown in the preview.
                        baseModel.setDia(et_duihuan.getText().toString());
                        ApiClient.getInstance().getApiService()
                                .diaToMoney(baseModel)
                                .compose(SchedulerProvider.applySchedulers())
                                .subscribeNext(new Consumer<BaseObjectBean>() {
                                    @Override
                                    public void accept(BaseObjectBean result) throws Throwable {
                                        // Only status 200 counts as success. It then posts an
                                        // EvGiftMsg tagged "succss" with code 102 through
                                        // EvBusUtils and closes the dialog. Any other status keeps
                                        // the form open and shows the server's message.
                                        if (result.getStatus() == 200) {
                                            UiDialogUtils.showToast("兑换成功");
                                            EvGiftMsg evGiftSum = new EvGiftMsg();
                                            evGiftSum.setTag("succss");
                                            EvBusUtils.postMsg(evGiftSum, 102);
                                            n.dismiss();

                                        } else {
                                            UiDialogUtils.showToast("" + result.getMsg());
                                        }
                                        UiDialogUtils.dismissProgressDialog();
                                    }
                                });

                        break;
                }
            }
        });
        BaseDialog dialog = builder
                .create();
        dialog.show();
        return dialog;
    }


    /**
     * Info dialog that appends 钻石 to num when num is non-empty. An empty or null num leaves the
     * layout's own text.
     */
    public BaseDialog showDiamondInfoDialog(BaseActivity activity, String num) {
        BaseDialog.Builder builder = new BaseDialog.Builder(activity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.bxg_info_dialog);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(activity, 0.8f);
        builder.setTag("sayHello");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                if (!TextUtils.isEmpty(num)) {
                    TextView tv_txt_2 = (TextView) holder.getView(R.id.tv_txt_2);
                    tv_txt_2.setText(num + "钻石");
                }
            }
        });
        // Only the close icon is registered, which is why the listener below dismisses without
        // looking at the clicked view.
        builder.addOnClickListener(R.id.iv_dialog_close);
        builder.setOnViewClickListener(new DialogClickListener() {
            @Override
            public void onViewClick(final DialogHolder4 holder, View view, final BaseDialog n) {
                n.dismiss();
            }
        });
        BaseDialog dialog = builder
                .create();
        dialog.show();
        return dialog;
    }


    /**
     * 用户协议和隐私条款
     */
    public void showAgreementDialog(final BaseActivity baseActivity, DialogClickListener dialogClickListener) {

        // Full-width agreement prompt that cannot be closed by an outside touch and is not
        // returned. The BaseDialog handed to the caller's onViewClick is its only handle, whether
        // the user taps agree, disagree or one of the two document links.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.layout_welcome_to_naoxiang);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 1.0f);
        builder.setTag("showDialogAgreement");
        builder.setCancelableOutside(false);
        builder.addOnClickListener(R.id.tv_agree, R.id.tv_disagree, R.id.tv_yszc, R.id.tv_yhxy);
        builder.setOnViewClickListener(dialogClickListener);
        builder
                .create()
                .show();

    }

    /**
     * 提现
     */
    public void showCashDialog(final BaseActivity baseActivity, DialogClickListener dialogClickListener) {

        // Centered withdrawal prompt with nothing bound; sure and cancel both go to the caller,
        // which closes it through the dialog passed to onViewClick.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_card_extra_layout);
        builder.setGravity(Gravity.CENTER);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelableOutside(false);
        builder.addOnClickListener(R.id.tv_sure_btn, R.id.tv_cancel_btn);
        builder.setOnViewClickListener(dialogClickListener);
        builder
                .create()
                .show();

    }


    /**
     * 认证权益
     */
    public void showAuthDialog(final BaseActivity baseActivity, final List<String> data1, final List<String> data2) {
        // data1 fills the first non-scrolling grid and data2 the second, each through its own
        // DialogListTisAdapter created at bind time.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_mine_tis_rz);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("Dialogweb");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(new DialogViewCallback() {

            @Override
            public void bindView(final DialogHolder4 holder) {
                NoScorollGridView ngv_dialog_list1 = (NoScorollGridView) holder.getView(R.id.ngv_dialog_list1);
                NoScorollGridView ngv_dialog_list2 = (NoScorollGridView) holder.getView(R.id.ngv_dialog_list2);
                DialogListTisAdapter adapter = new DialogListTisAdapter(baseActivity, data1);
                DialogListTisAdapter adapter2 = new DialogListTisAdapter(baseActivity, data2);
                ngv_dialog_list1.setAdapter(adapter);
                ngv_dialog_list2.setAdapter(adapter2);
            }
        });
        builder.addOnClickListener(R.id.iv_dialog_close, R.id.tv_dialog_close, R.id.tv_rz_now);
        builder.setOnViewClickListener(new DialogClickListener() {
            @Override
            public void onViewClick(final DialogHolder4 holder, View view, final BaseDialog n) {
                switch (view.getId()) {
                    // The verify view opens AuthenticationActivity and then closes the dialog; the
                    // two close views only dismiss.
                    case R.id.tv_rz_now:
                        baseActivity.startActivity(new Intent(baseActivity, AuthenticationActivity.class));
                        n.dismiss();
                        break;

                    case R.id.iv_dialog_close:
                    case R.id.tv_dialog_close:
                        n.dismiss();
                        break;
                }
            }
        });
        builder
                .create()
                .show();

    }


    /**
     * 教你使用视频聊天交友
     */
    public void showVideoChartDialog(final BaseActivity baseActivity, DialogClickListener dialogClickListener) {

        // Static dialog with an empty bind callback; the close icon and tv_lingqu both go to the
        // caller's listener.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_chart_video);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {

            }
        });
        builder.addOnClickListener(R.id.iv_dialog_close, R.id.tv_lingqu);
        builder.setOnViewClickListener(dialogClickListener);
        builder
                .create()
                .show();

    }

    /**
     * 显示时段套餐
     */
    public void showTimeDialog(final BaseActivity baseActivity, DialogViewCallback checkListener, DialogClickListener dialogClickListener) {

        // Full-width bottom sheet whose views are bound entirely by the caller's checkListener.
        // The cancel view and four time-option views all go to dialogClickListener, which handles
        // selection and dismissal.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_card_time_layout);
        builder.setGravity(Gravity.BOTTOM);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 1.0f);
        builder.setTag("showDialogType_cash");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(checkListener);
        builder.addOnClickListener(R.id.tv_time_cancel, R.id.tv_time_changqi, R.id.tv_time_all, R.id.tv_time_wanshang, R.id.tv_time_baitian);
        builder.setOnViewClickListener(dialogClickListener);
        builder
                .create()
                .show();

    }


    /**
     * 私聊图片
     */
    public void showPrivateChartDialog(final BaseActivity baseActivity, DialogClickListener dialogClickListener) {

        // Single-button notice: btn_dialog_sure is the only registered click and outside touches
        // are off, so the caller's listener has to dismiss it.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_chart_privite);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {

            }
        });
        builder.addOnClickListener(R.id.btn_dialog_sure);
        builder.setOnViewClickListener(dialogClickListener);
        builder
                .create()
                .show();

    }

    /**
     * 消耗钻石解锁聊天弹窗
     */
    public void showUnlockDialog(final BaseActivity baseActivity, DialogClickListener dialogClickListener) {

        // Unlock prompt whose action button shows the stored chat-unlock price. Close,
        // btn_open_vip and btn_dia_open all go to the caller, which decides what each one charges
        // or opens.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_chart_jiesuo);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                Button btn_dia_open = (Button) holder.getView(R.id.btn_dia_open);
                // The stored price bean is read twice, once for the null check and once for the
                // value. When nothing is stored under xbapp_price, the button falls back to a
                // fixed 100钻石 label.
                if (PrefsStore.readBaseBean("xbapp_price") != null) {
                    btn_dia_open.setText("消耗（" + PrefsStore.readBaseBean("xbapp_price").getUnlockChatPirice() + "钻石）解锁");
                } else {
                    btn_dia_open.setText("消耗（100钻石）解锁");
                }

            }
        });
        builder.addOnClickListener(R.id.iv_dialog_close, R.id.btn_open_vip, R.id.btn_dia_open);
        builder.setOnViewClickListener(dialogClickListener);
        builder
                .create()
                .show();

    }


    /**
     * 找妹子聊天长提示
     */
    public void showGirlChartDialog(final BaseActivity baseActivity, DialogClickListener dialogClickListener) {

        // Same shape as showPrivateChartDialog but on dialog_chart_gril; only btn_dialog_sure
        // reaches the caller.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_chart_gril);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {

            }
        });
        builder.addOnClickListener(R.id.btn_dialog_sure);
        builder.setOnViewClickListener(dialogClickListener);
        builder
                .create()
                .show();

    }

    /**
     * 发起活动，设置金币
     */
    public void showActivityPriceDialog(final BaseActivity baseActivity, DialogClickListener dialogClickListener) {

        // Price-entry dialog for an activity: the sure button text is reset to 确定, entry is
        // filtered to a range, and both close and sure go to the caller.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_activity_price);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("showDialogType_activitytype");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                holder.setText(R.id.btn_dialog_sure, "确定");
                EditText tv_dialog_content = (EditText) holder.getView(R.id.tv_dialog_content);
                // setFilters replaces any filters the layout declared with a single
                // RangeInputFilter built with the bounds 0 and 2000.
                tv_dialog_content.setFilters(new InputFilter[]{new RangeInputFilter(0, 2000)});

            }
        });
        builder.addOnClickListener(R.id.iv_dialog_close, R.id.btn_dialog_sure);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key, together with the disabled outside touch, leaves the
                // close icon and the sure button as the only exits, and both are handled by the
                // caller's listener.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        builder.setOnViewClickListener(dialogClickListener);
        builder
                .create()
                .show();

    }

    /**
     * 微信客服弹窗
     */
    public void showServiceWechatDialog(final BaseActivity baseActivity) {

        // Support-contact dialog: the displayed id and the copied id both come from the global
        // config, each with its own fixed fallback when the configured value is empty.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_main_pop_gril);
        builder.setGravity(Gravity.CENTER);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                // With no global config nothing is bound and the layout's own texts remain. The
                // copy button still works in that case and copies "demo_wechat".
                if (Global.getGlobalConfig() != null) {
                    TextView tv_tis = (TextView) holder.getView(R.id.tv_tis);
                    if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupWechat())) {
                        tv_tis.setText("客服微信:" + Global.getGlobalConfig().getPopupWechat());
                    } else {
                        tv_tis.setText("客服微信:demo_service");
                    }
                    TextView tv_dialog_content = (TextView) holder.getView(R.id.tv_dialog_content);
                    if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupContent())) {
                        tv_dialog_content.setText(Global.getGlobalConfig().getPopupContent());
                    }
                }
            }
        });
        builder.setCancelableOutside(false);
        builder.addOnClickListener(R.id.iv_dialog_close, R.id.btn_dialog_sure);
        builder.setOnViewClickListener(new DialogClickListener() {
            @Override
            public void onViewClick(final DialogHolder4 holder, View view, final BaseDialog n) {
                switch (view.getId()) {
                    case R.id.iv_dialog_close:
                        n.dismiss();
                        break;
                    case R.id.btn_dialog_sure:

                        if (Global.getGlobalConfig() != null) {
                            // An empty configured id also falls back to "demo_wechat" for the
                            // clipboard; the dialog closes after copying.
                            FormatUtils.copyToClipboard(baseActivity, TextUtils.isEmpty(Global.getGlobalConfig().getPopupWechat()) ? "demo_wechat" : Global.getGlobalConfig().getPopupWechat());
                        } else {
                            FormatUtils.copyToClipboard(baseActivity, "demo_wechat");
                        }

                        n.dismiss();
                        break;
                }
            }
        });
        builder
                .create()
                .show();

    }


    /**
     * 邀约弹窗
     */
    public BaseDialog showSayHelloDialog(final BaseActivity baseActivity, DialogViewCallback viewCallback, DialogClickListener dialogClickListener) {

        // Returns the dialog so the caller can refresh or close it. viewCallback does all the
        // binding, only iv_refresh is registered as a click, and an outside touch cancels.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_sayhello);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("sayHello");
        builder.setCancelableOutside(true);
        builder.setOnBindViewListener(viewCallback);
        builder.addOnClickListener(R.id.iv_refresh);
        builder.setOnViewClickListener(dialogClickListener);
        BaseDialog dialog = builder
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * 检查微信认证并跳转到审核界面
     */
    public boolean checkWechatAuth(final BaseActivity baseActivity) {
        // Returns true only when the login bean and its user description exist and getAuthWechat
        // is not 3. A value of 3 shows the contact prompt and returns false. Missing login data
        // returns false with no dialog, so a false result can mean either case.
        if (UserActions.getInstance().getLoginBean() != null && UserActions.getInstance().getLoginBean().getUserDesc() != null) {
            if (UserActions.getInstance().getLoginBean().getUserDesc().getAuthWechat() == 3) {
                BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
                builder.setLayoutRes(R.layout.dialog_main_pop_gril_wx);
                builder.setGravity(Gravity.CENTER);
                builder.setDimAmount(0.4f);
                builder.setScreenWidthAspect(baseActivity, 0.8f);
                builder.setTag("showDialogType_cash");
                builder.setOnBindViewListener(new DialogViewCallback() {
                    @Override
                    public void bindView(final DialogHolder4 holder) {
                        if (Global.getGlobalConfig() != null) {
                            TextView tv_tis = (TextView) holder.getView(R.id.tv_tis);
                            if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupWechat())) {
                                tv_tis.setText("客服微信:" + Global.getGlobalConfig().getPopupWechat());
                            } else {
                                tv_tis.setText("客服微信:demo_service");
                            }
                            TextView tv_dialog_content = (TextView) holder.getView(R.id.tv_dialog_content);
                            if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupContent())) {
                                tv_dialog_content.setText(Global.getGlobalConfig().getPopupContent());
                            }
                        }
                    }
                });
                builder.setCancelableOutside(false);
                builder.addOnClickListener(R.id.iv_dialog_close, R.id.btn_dialog_sure);
                builder.setOnViewClickListener(new DialogClickListener() {
                    @Override
                    public void onViewClick(final DialogHolder4 holder, View view, final BaseDialog n) {
                        switch (view.getId()) {
                            case R.id.iv_dialog_close:
                                n.dismiss();
                                break;
                            case R.id.btn_dialog_sure:
                                // The confirm button opens MyContactActivity and then closes the
                                // prompt.
                                baseActivity.startActivity(new Intent(baseActivity, MyContactActivity.class));
                                n.dismiss();
                                break;
                        }
                    }
                });
                builder
                        .create()
                        .show();
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * 检查微信认证，未通过时弹出提示，点击由调用方处理
     */
    public boolean checkWechatAuthAndNotify(final BaseActivity baseActivity, DialogClickListener dialogClickListener) {
        // Same checks, return values and prompt as checkWechatAuth, but close and confirm are
        // handed to dialogClickListener, which must dismiss the dialog itself.
        if (UserActions.getInstance().getLoginBean() != null && UserActions.getInstance().getLoginBean().getUserDesc() != null) {
            if (UserActions.getInstance().getLoginBean().getUserDesc().getAuthWechat() == 3) {
                BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
                builder.setLayoutRes(R.layout.dialog_main_pop_gril_wx);
                builder.setGravity(Gravity.CENTER);
                builder.setDimAmount(0.4f);
                builder.setScreenWidthAspect(baseActivity, 0.8f);
                builder.setTag("showDialogType_cash");
                builder.setOnBindViewListener(new DialogViewCallback() {
                    @Override
                    public void bindView(final DialogHolder4 holder) {
                        if (Global.getGlobalConfig() != null) {
                            TextView tv_tis = (TextView) holder.getView(R.id.tv_tis);
                            if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupWechat())) {
                                tv_tis.setText("客服微信:" + Global.getGlobalConfig().getPopupWechat());
                            } else {
                                tv_tis.setText("客服微信:demo_service");
                            }
                            TextView tv_dialog_content = (TextView) holder.getView(R.id.tv_dialog_content);
                            if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupContent())) {
                                tv_dialog_content.setText(Global.getGlobalConfig().getPopupContent());
                            }
                        }
                    }
                });
                builder.setCancelableOutside(false);
                builder.addOnClickListener(R.id.iv_dialog_close, R.id.btn_dialog_sure);
                builder.setOnViewClickListener(dialogClickListener);
                builder
                        .create()
                        .show();
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 发布日记，发布冒泡弹窗
     */
    public void showSendDynamicDialog(final BaseActivity baseActivity) {

        // Diary dialog: text is fetched when the view binds, refresh fetches new text, and send
        // builds and posts a bubble post through createDynamicModel and sendDynamic.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_send_rj);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelableOutside(true);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                // Starts fetching diary text as soon as the view binds. DynamicContentConsumer
                // receives the response along with this helper, the activity and the text view.
                TextView et_content = (TextView) holder.getView(R.id.et_content);
                ApiClient.getInstance().getApiService()
                        .getDiaryContent()
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribeNext(new DynamicContentConsumer(DialogHelper.this, baseActivity, et_content));
            }
        });
        builder.addOnClickListener(R.id.iv_refresh, R.id.tv_send);
        builder.setOnViewClickListener(new DialogClickListener() {
            @Override
            public void onViewClick(final DialogHolder4 holder, View view, final BaseDialog n) {
                // Looked up before the switch because both the refresh and the send branch use it.
                TextView et_content = (TextView) holder.getView(R.id.et_content);
                switch (view.getId()) {
                    case R.id.iv_refresh:
                        // Each tap pulses the refresh icon and requests new text. tv_biaoqian is
                        // looked up here, but the response handler writes only et_content and the
                        // shared fields.
                        ViewAnimations.pulseSmall(holder.getView(R.id.iv_refresh));
                        RoundTextView tv_biaoqian = (RoundTextView) holder.getView(R.id.tv_biaoqian);
                        //点击换一换,动态随机生成内容
                        ApiClient.getInstance().getApiService()
                                .getDiaryContent()
                                .compose(SchedulerProvider.applySchedulers())
                                .subscribeNext(new Consumer<BaseObjectBean>() {
                                    @Override
                                    public void accept(BaseObjectBean result) throws Throwable {
                                        // Moves to the UI thread before touching et_content and
                                        // the helper's content and label fields.
                                        baseActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Status 200 replaces the text and stores label and
                                                // content on the singleton for the send branch. Any
                                                // other status keeps the old text and shows the
                                                // server message.
                                                if (result.getStatus() == 200) {
                                                    DynamicBean dynamicBean = (DynamicBean) result.getData();
                                                    et_content.setText(dynamicBean.getContent());
                                                    label = dynamicBean.getLabel();
                                                    content = dynamicBean.getContent();
                                                } else {
                                                    UiDialogUtils.showToast("" + result.getMsg());
                                                }
                                                UiDialogUtils.dismissProgressDialog();
                                            }
                                        });


                                    }
                                });
                        break;
                    case R.id.tv_send:
                        // Empty text stops with a toast. Otherwise the text currently in the view
                        // replaces the stored content before the model is built.
                        if (TextUtils.isEmpty(et_content.getText())) {
                            UiDialogUtils.showToast("内容不能为空哦");
                            return;
                        }
                        content = et_content.getText().toString();
                        // Sends with is_bubble true, using the shared imagePath and the label last
                        // stored in the field. On the singleton that label can outlive the dialog
                        // that set it.
                        sendDynamic(baseActivity, n, createDynamicModel(baseActivity, imagePath, content, label), true);
                        break;
                }
            }
        });
        builder
                .create()
                .show();

    }


    /**
     * 用户提示
     */
    public void showHintDialog(final BaseActivity baseActivity, String title, String content, DialogClickListener dialogClickListener) {
        // Turns the common two-button layout into a one-button notice. tv_page_hint takes the
        // title, tv_right and the vertical bar are hidden, and content is parsed as HTML into
        // tv_left.
        showCommonDialog(baseActivity, false, holder -> {
            holder.setText(R.id.tv_page_hint, title);
            holder.getView(R.id.tv_right).setVisibility(View.GONE);
            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
            holder.setText(R.id.tv_left, Html.fromHtml(content));
        }, dialogClickListener);
    }

    /**
     * 用户提示
     */
    public void showHintDialogWithLink(final BaseActivity baseActivity, String title, String content) {
        // Same view setup as showHintDialog, but it supplies its own listener in which tapping
        // tv_left only dismisses.
        showCommonDialog(baseActivity, false, holder -> {
            holder.setText(R.id.tv_page_hint, title);
            holder.getView(R.id.tv_right).setVisibility(View.GONE);
            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
            holder.setText(R.id.tv_left, Html.fromHtml(content));

        }, (holder, view, n) -> {
            switch (view.getId()) {

                case R.id.tv_left:
                    n.dismiss();
                    break;
            }
        });
    }


    /**
     * 显示新版本提示
     */
    public void showTypeNewDialog(BaseActivity baseActivity) {
        // New-version notice with nothing bound; tv_close is the only registered click and the
        // only listener case, and it dismisses.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_typenew);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("DialogTypeNew");
        builder.setCancelableOutside(false);
        builder.addOnClickListener(R.id.tv_close);
        builder.setOnViewClickListener(new DialogClickListener() {
            @Override
            public void onViewClick(final DialogHolder4 holder, View view, final BaseDialog dialog) {
                switch (view.getId()) {
                    case R.id.tv_close:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder
                .create()
                .show();
    }

    /**
     * 显示红包弹窗
     *
     * @param baseActivity        context，为空时不显示
     * @param dialogClickListener 点击回调
     * @param onDismissListener   关闭回调
     */
    public BaseDialog showRedPaperDialog(final BaseActivity baseActivity, DialogClickListener dialogClickListener, DialogInterface.OnDismissListener onDismissListener) {
        // Returns null for a null activity, so callers must check the result before using it.
        if (baseActivity == null) {
            return null;
        }
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        //获取布局
        builder.setLayoutRes(R.layout.dialog_redpaper);
        //位置
        builder.setGravity(Gravity.CENTER);
        //背景半透明
        builder.setDimAmount(0.4f);
        // The entry animation uses the pickerview_slide_in_bottom resource while the dialog itself
        // is centered at full width.
        builder.setDialogAnimationRes(R.anim.pickerview_slide_in_bottom);
        //占屏幕百分比
        builder.setScreenWidthAspect(baseActivity, 1.0f);
        builder.setTag("DialogTypevideo");

        builder.setCancelableOutside(false);
        builder.addOnClickListener(R.id.iv_open_redpaper, R.id.tv_look_redpaper_info, R.id.iv_redpaper_close);
        builder.setOnViewClickListener(dialogClickListener);
        // onDismissListener is passed straight to the builder, next to the three click ids that go
        // to dialogClickListener.
        builder.setOnDismissListener(onDismissListener);
        BaseDialog baseDialog = builder
                .create();
        baseDialog.show();
        return baseDialog;
    }

    /**
     * 显示查看微信和QQ号
     */
    public void showWechatQqDialog(final BaseActivity baseActivity, final String wechat, final String qq) {

        // Shows a user's contact ids with tap-to-copy rows. Outside touches are off, so the close
        // icon or one of the rows ends it.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_look_wx_layout);
        builder.setGravity(Gravity.CENTER);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("showDialogShowWX");
        // A value that is empty or the literal text "null" counts as not filled in. For example,
        // qq "null" displays 暂未填写, and tapping its row shows a toast instead of copying.
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                ((TextView) holder.getView(R.id.tv_user_wx_value)).setText(TextUtils.isEmpty(wechat) || wechat.equals("null") ? "暂未填写" : wechat);
                ((TextView) holder.getView(R.id.tv_user_qq_value)).setText(TextUtils.isEmpty(qq) || qq.equals("null") ? "暂未填写" : qq);
            }
        });
        builder.setCancelableOutside(false);
        builder.addOnClickListener(R.id.iv_dialog_close, R.id.ll_user_wx_layout, R.id.ll_user_qq_layout);
        builder.setOnViewClickListener(new DialogClickListener() {
            @Override
            public void onViewClick(final DialogHolder4 holder, View view, final BaseDialog dialog) {
                // Each row branch dismisses after handling, so a tap closes the dialog whether or
                // not anything was copied.
                switch (view.getId()) {
                    case R.id.ll_user_wx_layout:
                        //复制微信号
                        if (TextUtils.isEmpty(wechat) || wechat.equals("null")) {
                            UiDialogUtils.showToast("对方暂未填写微信哦，赶紧私聊Ta吧");
                        } else {
                            FormatUtils.copyToClipboard(baseActivity, wechat);
                        }
                        dialog.dismiss();
                        break;
                    case R.id.ll_user_qq_layout:
                        //复制QQ
                        if (TextUtils.isEmpty(qq) || qq.equals("null")) {
                            UiDialogUtils.showToast("对方暂未填写QQ哦，赶紧私聊Ta吧");
                        } else {
                            FormatUtils.copyToClipboard(baseActivity, qq);
                        }
                        dialog.dismiss();
                        break;
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;

                }
            }
        });
        builder
                .create()
                .show();

    }

    /**
     * 分享
     */
    public void showShareDialog(BaseActivity baseActivity, String title, String content, String webUrl, String img_url) {
        // Full-width bottom share sheet; the title, content, webUrl and img_url arguments are
        // passed unchanged to whichever target is tapped.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_type10);
        builder.setGravity(Gravity.BOTTOM);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 1.0f);
        builder.setTag("DialogType10");
        builder.setCancelableOutside(true);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {

            }
        });
        builder.addOnClickListener(R.id.wechat, R.id.circle_of_friends, R.id.qq_friends, R.id.qq_space, R.id.copy_the_link, io.rong.callkit.R.id.tv_cancel);
        builder.setOnViewClickListener(new DialogClickListener() {
            @Override
            public void onViewClick(final DialogHolder4 holder, View view, final BaseDialog dialog) {
                // The second argument of shareToWechat selects the target: 0 for the wechat row, 1
                // for circle_of_friends.
                switch (view.getId()) {
                    case R.id.wechat:
                        ShareHelper.getInstance().shareToWechat(baseActivity, 0, title, content, webUrl, img_url);
                        break;
                    case R.id.circle_of_friends:
                        ShareHelper.getInstance().shareToWechat(baseActivity, 1, title, content, webUrl, img_url);
                        break;
                    case R.id.qq_friends:
                        ShareHelper.getInstance().shareToQq(baseActivity, title, content, webUrl, img_url);
                        break;
                    case R.id.qq_space:
                        ShareHelper.getInstance().shareToQzone(baseActivity, title, content, webUrl, img_url);
                        break;
                    case R.id.copy_the_link:
                        // Copying falls back to ShareHelper.defaultLink when webUrl is empty, then
                        // confirms with a toast.
                        ClipboardManager cm = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(TextUtils.isEmpty(webUrl) ? ShareHelper.defaultLink : webUrl);
                        UiDialogUtils.showToast("复制链接成功");
                        break;
                }
                // Runs after every branch, including the cancel view, which has no case of its
                // own, so any registered tap closes the sheet.
                dialog.dismiss();
            }
        });
        builder
                .create()
                .show();
    }


    /**
     * 显示提示弹窗
     *
     * @param baseActivity        context，为空时不显示
     * @param dialogViewCallback  绑定视图回调
     * @param dialogClickListener 点击回调
     */
    public void showCommonDialog(final BaseActivity baseActivity, boolean state, DialogViewCallback dialogViewCallback, DialogClickListener dialogClickListener) {
        // A null activity makes this a silent no-op. Otherwise it builds dialog_type3, with all
        // binding from dialogViewCallback and tv_left and tv_right routed to dialogClickListener.
        if (baseActivity == null) {
            return;
        }
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        //获取布局
        builder.setLayoutRes(R.layout.dialog_type3);
        //位置
        builder.setGravity(Gravity.CENTER_VERTICAL);
        //背景半透明
        builder.setDimAmount(0.4f);
        //占屏幕百分比
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("DialogType3");

        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(dialogViewCallback);
        builder.addOnClickListener(R.id.tv_left, R.id.tv_right);
        builder.setOnViewClickListener(dialogClickListener);
        builder
                .create()
                .show();

    }

    /**
     * 支付方式选择弹窗
     */
    @SuppressLint("CheckResult")
    public void showPayDialog(final BaseActivity baseActivity, final String type_pay, final String money_year, final String money_lunxunall, final String money_lunxun, final String money_live, final String type) {
        // Derivation of the availability code from the config: alipay state 0 gives 1, and wechat
        // state 0 gives 2. Both 0 gives 3, because the last check overrides the earlier ones, and
        // neither 0 leaves 0.
        int state_aliPay_wechatPay = 0;
        //0 都可用 1 支付宝不可用 2 微信不可用 3 都不可用
        try {
            // Any exception in these reads is caught and ignored, and the code keeps its last
            // assigned value. If the very first read throws, it stays 0 and both options remain
            // visible.
            if (Global.getGlobalConfig().getAliPayState() == 0) {
                state_aliPay_wechatPay = 1;
            }
            if (Global.getGlobalConfig().getWechatPayState() == 0) {
                state_aliPay_wechatPay = 2;
            }

            if (Global.getGlobalConfig().getAliPayState() == 0 && Global.getGlobalConfig().getWechatPayState() == 0) {
                state_aliPay_wechatPay = 3;
            }
        } catch (Exception e) {

        }


        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_type4);
        builder.setGravity(Gravity.BOTTOM);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 1.0f);
        builder.setTag("showDialogType4_1");

        builder.setCancelableOutside(false);
        // Copied into a final local because the anonymous bind callback can only capture
        // effectively final variables, and state_aliPay_wechatPay is reassigned above.
        final int finalState_aliPay_wechatPay = state_aliPay_wechatPay;
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                holder.setVisibility(R.id.iv_hlep, View.VISIBLE);
                holder.setText(R.id.tv_hint, ("请选择支付方式"));
                holder.setText(R.id.tv_item_1, ("支付宝支付"));
                holder.setText(R.id.tv_item_2, ("微信支付"));
                // 1 hides the first option and 2 the second. 3 hides both and replaces the hint
                // with the maintenance text.
                if (finalState_aliPay_wechatPay == 1) {
                    holder.getView(R.id.tv_item_1).setVisibility(View.GONE);
                }
                if (finalState_aliPay_wechatPay == 2) {
                    holder.getView(R.id.tv_item_2).setVisibility(View.GONE);
                }
                if (finalState_aliPay_wechatPay == 3) {
                    holder.getView(R.id.tv_item_1).setVisibility(View.GONE);
                    holder.getView(R.id.tv_item_2).setVisibility(View.GONE);
                    holder.setText(R.id.tv_hint, "支付系统升级中，请稍后再试");
                }


            }
        });
        builder.addOnClickListener(R.id.iv_hlep, R.id.tv_item_1, R.id.tv_item_2, io.rong.callkit.R.id.tv_cancel);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Whatever the key, this listener returns false, so the back key is never consumed
                // here and the dialog handles it as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (TextUtils.equals(type_pay, "6")) {
                    }
                }
                return false;
            }
        });
        builder.setOnViewClickListener(new DialogClickListener() {
            @Override
            public void onViewClick(final DialogHolder4 holder, View view, final BaseDialog n) {
                switch (view.getId()) {
                    case R.id.tv_item_1:
                        // Option 1 closes the sheet and passes pay type "1" to PayActivity, with
                        // the caller's amounts and type unchanged.
                        n.dismiss();
                        PayActivity.startPayActivity(baseActivity, "1", type_pay, money_year, money_lunxunall, money_lunxun, money_live, type);

                        break;
                    case R.id.tv_item_2:
                        n.dismiss();
                        // The sheet is dismissed before this check. When the app is not installed
                        // or its supported API is below the fixed threshold, the user gets only a
                        // toast and has to reopen the sheet.
                        boolean wchatpay = WxPayManager.getInstance().getWxApi().getWXAppSupportAPI() >= 570425345
                                && WxPayManager.getInstance().getWxApi().isWXAppInstalled();
                        if (wchatpay) {
                            PayActivity.startPayActivity(baseActivity, "2", type_pay, money_year, money_lunxunall, money_lunxun, money_live, type);

                        } else {
                            ToastUtils.s(baseActivity, "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
                        }

                        break;
                    case R.id.iv_hlep:

                        // The help icon navigates through RouterHub and leaves the sheet open.
                        RouterHub.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                        break;
                    case io.rong.callkit.R.id.tv_cancel:
                        n.dismiss();
                        break;
                }
            }
        });
        builder
                .create()
                .show();

    }


    /**
     * 显示提现信息
     */
    public void showCashInfoDialog(BaseActivity baseActivity, String title, String arrivalTime, String cashCardNum, DialogClickListener dialogClickListener) {
        // Binds title, arrival time and card number exactly as given. The dialog is shown but not
        // returned, so only the BaseDialog in the listener's callback can close it.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_cash_layout);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_dialog_title);
                tv_title.setText(title);

                TextView tv_daozhang_time = (TextView) holder.getView(R.id.tv_daozhang);
                tv_daozhang_time.setText(arrivalTime);

                TextView tv_cash_card_num = (TextView) holder.getView(R.id.tv_cash_card_num);
                tv_cash_card_num.setText(cashCardNum);
            }
        });
        builder.addOnClickListener(R.id.iv_dialog_close, R.id.btn_dialog_sure);
        builder.setOnViewClickListener(dialogClickListener);
        BaseDialog baseDialog = builder
                .create();
        baseDialog.show();
    }

    /**
     * 显示退款信息
     */
    public void showRefundDialog(BaseActivity baseActivity, String title, String cashCardNum, DialogClickListener dialogClickListener) {
        // Reuses dialog_cash_layout for refunds. The arrival-time view is hidden, the
        // iv_dialog_icon view is read as a TextView and relabelled, and the content is replaced
        // with a fixed refund notice.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_cash_layout);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_dialog_title);
                tv_title.setText(title);

                TextView tv_icon_1 = (TextView) holder.getView(R.id.iv_dialog_icon);
                tv_icon_1.setText("退款提示");
                TextView tv_cash_card_num = (TextView) holder.getView(R.id.tv_cash_card_num);
                tv_cash_card_num.setText(cashCardNum);
                holder.getView(R.id.tv_daozhang).setVisibility(View.GONE);
                TextView tv_dialog_content = (TextView) holder.getView(R.id.tv_dialog_content);
                tv_dialog_content.setText("请确定好账号，因为账号问题退款未能到达您的账号，平台不承担责任。退款将在审核通过后7个工作日内到达");
            }
        });
        builder.addOnClickListener(R.id.iv_dialog_close, R.id.btn_dialog_sure);
        builder.setOnViewClickListener(dialogClickListener);
        BaseDialog baseDialog = builder
                .create();
        baseDialog.show();
    }

    /**
     * 微信钻石弹窗
     */
    public void showVipUnlockDialog(final BaseActivity baseActivity, DialogClickListener dialogClickListener) {

        // Same three clicks as showUnlockDialog, on dialog_vip_jiesuo, with a title that names the
        // required membership.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_vip_jiesuo);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                Button btn_dia_open = (Button) holder.getView(R.id.btn_dia_open);
                TextView tv_title_dialoga = (TextView) holder.getView(R.id.tv_title_dialoga);
                // The global config is read without a null check, so it must already be loaded
                // when this dialog binds.
                tv_title_dialoga.setText("需开通" + FormatUtils.getMemberTitle(Global.getGlobalConfig().getNewVipRed()));
                // Same stored-price fallback as showUnlockDialog, but the price comes from
                // getLookWechatDia.
                if (PrefsStore.readBaseBean("xbapp_price") != null) {
                    btn_dia_open.setText("消耗（" + PrefsStore.readBaseBean("xbapp_price").getLookWechatDia() + "钻石）解锁");
                } else {
                    btn_dia_open.setText("消耗（100钻石）解锁");
                }

            }
        });
        builder.addOnClickListener(R.id.iv_dialog_close, R.id.btn_open_vip, R.id.btn_dia_open);
        builder.setOnViewClickListener(dialogClickListener);
        builder
                .create()
                .show();

    }


    /**
     * 1 while an invite popup is on screen. It goes back to 0 through the popup's close icon, a
     * chat tap that passes the auth check, or the 30-second timer. While it is 1, showInviteDialog
     * drops new invites.
     */
    public static int invitePopupShowing = 0;

    /**
     * 邀请弹窗，同一时间只显示一个
     *
     * @param header   头像
     * @param userId   用户id
     * @param nickName 昵称
     */
    public void showInviteDialog(final BaseActivity baseActivity, final String header, final String userId, final String nickName) {
        if (baseActivity == null) {
            return;
        }
        // The flag is raised inside InvitePopupTask when it runs on the UI thread, not at this
        // check.
        if (invitePopupShowing == 1) {
            return;
        }

        // Posted with runOnUiThread because the task inflates views and shows a PopupWindow, which
        // must happen on the UI thread.
        baseActivity.runOnUiThread(new InvitePopupTask(this, baseActivity, header, nickName, userId));
    }

    /**
     * 显示服务协议
     */
    public void showWebDialog(final BaseActivity baseActivity, final String url) {

        // Service-agreement dialog: a WebView loads url, and a checkbox records the user's choice
        // in PrefsStore. Outside touches are off, so btn_sure is the only way out.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_web);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("Dialogweb");
        builder.setCancelableOutside(false);
        builder.setOnBindViewListener(new DialogViewCallback() {

            @Override
            public void bindView(final DialogHolder4 holder) {

                WebView webview = (WebView) holder.getView(R.id.webview);
                CheckBox cb_checked = (CheckBox) holder.getView(R.id.cb_checked);
                webview.loadUrl(url);
                // These settings apply from here on: JavaScript on, no cache, and a plain
                // WebViewClient so that link navigation stays inside this WebView.
                WebSettings settings = webview.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webview.setWebViewClient(new WebViewClient());
                cb_checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking stores 1 and unchecking stores 0, keyed by the logged-in user's
                        // id, so the choice is kept per user. A logged-in user is required.
                        if (isChecked) {
                            PrefsStore.putInt(UserActions.getInstance().getLoginBean().getAppUser().getId(), 1);
                        } else {
                            PrefsStore.putInt(UserActions.getInstance().getLoginBean().getAppUser().getId(), 0);
                        }

                    }
                });
            }
        });
        builder.addOnClickListener(R.id.btn_sure);
        builder.setOnViewClickListener(new DialogClickListener() {
            @Override
            public void onViewClick(final DialogHolder4 holder, View view, final BaseDialog dialog) {
                switch (view.getId()) {
                    // Only btn_sure is registered, and it just dismisses; the checkbox value was
                    // already written on each change.
                    case R.id.btn_sure:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder
                .create()
                .show();
    }

    /**
     * 显示赠送礼物
     *
     * @param bean      礼物
     * @param content   内容
     * @param btn_title 按钮文字
     */
    public BaseDialog showGiftDialog(final BaseActivity baseActivity, final BaseBean bean, final String content, final String btn_title, final DialogClickListener dialogClickListener) {

        // Gift exchange confirm built from bean. The dialog is returned, cancels on an outside
        // touch, and sends sure and close to the caller.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_gift);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("sayHello");
        builder.setCancelableOutside(true);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                // bean must be non-null: its image, price, name and state are all read without
                // checks. The image is loaded only when its URL is non-empty.
                if (!TextUtils.isEmpty(bean.getImage())) {
                    ImageView iv_dialog_icon = (ImageView) holder.getView(R.id.iv_dialog_icon);
                    ImageLoader2.getInstance().loadImage(baseActivity, iv_dialog_icon, bean.getImage());
                }
                if (!TextUtils.isEmpty(content)) {
                    TextView tv_dialog_content = (TextView) holder.getView(R.id.tv_dialog_content);
                    tv_dialog_content.setText(content);
                }

                TextView tv_dialog_title = (TextView) holder.getView(R.id.tv_dialog_title);
                // The title is built from the price, so a price of 50 gives 兑换当前礼物将扣除50钻石.
                tv_dialog_title.setText("兑换当前礼物将扣除" + bean.getPrice() + "钻石");

                TextView tv_price_gift = (TextView) holder.getView(R.id.tv_price_gift);
                tv_price_gift.setText("" + bean.getPrice());

                TextView tv_gift_name = (TextView) holder.getView(R.id.tv_gift_name);
                tv_gift_name.setText(bean.getName());

                TextView btn_dialog_sure = (TextView) holder.getView(R.id.btn_dialog_sure);
                btn_dialog_sure.setText(btn_title);

                TextView tv_vip_tag = (TextView) holder.getView(R.id.tv_vip_tag);
                // State 1 shows the VIP tag, and any other value hides it.
                if (bean.getState() == 1) {
                    tv_vip_tag.setVisibility(View.VISIBLE);
                } else {
                    tv_vip_tag.setVisibility(View.GONE);
                }
            }
        });
        builder.addOnClickListener(R.id.btn_dialog_sure, R.id.iv_dialog_close);
        builder.setOnViewClickListener(dialogClickListener);
        BaseDialog dialog = builder
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * 普通文字提示弹窗
     *
     * @param drawableId   图标
     * @param title        标题
     * @param content      内容
     * @param btn_title    右侧按钮
     */
    public BaseDialog showBecomeVipDialog(final BaseActivity baseActivity, final int drawableId, final String title, final String content, final String btn_title, final DialogClickListener dialogClickListener) {
        // Logs a fixed warning on every call, then follows showIconDialog's optional-field pattern
        // on dialog_become_vip with one sure button and a close icon.
        UiDialogUtils.logWarning("44444444444444444");
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_become_vip);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("sayHello");
        builder.setCancelableOutside(true);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                if (drawableId != 0) {
                    ImageView iv_dialog_icon = (ImageView) holder.getView(R.id.iv_dialog_icon);
                    iv_dialog_icon.setImageResource(drawableId);
                }
                if (!TextUtils.isEmpty(content)) {
                    TextView tv_dialog_content = (TextView) holder.getView(R.id.tv_dialog_content);
                    tv_dialog_content.setText(content);
                }
                if (!TextUtils.isEmpty(title)) {
                    TextView tv_title = (TextView) holder.getView(R.id.tv_dialog_title);
                    tv_title.setText(title);
                }

                if (!TextUtils.isEmpty(btn_title)) {
                    Button btn_dialog_sure = (Button) holder.getView(R.id.btn_dialog_sure);
                    btn_dialog_sure.setText(btn_title);
                }

            }
        });
        builder.addOnClickListener(R.id.btn_dialog_sure, R.id.iv_dialog_close);
        builder.setOnViewClickListener(dialogClickListener);
        BaseDialog dialog = builder
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * 礼物提示弹窗
     *
     * @param bean         礼物
     * @param title        标题
     * @param content      内容
     * @param btn_title    右侧按钮
     */
    public BaseDialog showGiftImageDialog(final BaseActivity baseActivity, final BaseBean bean, final String title, final String content, final String btn_title, final DialogClickListener dialogClickListener) {

        // Same dialog_gift layout as showGiftDialog. The image is loaded through GlideImageView,
        // so iv_dialog_icon must be one or the cast throws, and the caller's title is shown
        // instead of the price sentence.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_gift);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("sayHello");
        builder.setCancelableOutside(true);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                if (!TextUtils.isEmpty(bean.getImage())) {
                    GlideImageView iv_dialog_icon = (GlideImageView) holder.getView(R.id.iv_dialog_icon);
                    iv_dialog_icon.load(bean.getImage());
                }
                if (!TextUtils.isEmpty(content)) {
                    TextView tv_dialog_content = (TextView) holder.getView(R.id.tv_dialog_content);
                    tv_dialog_content.setText(content);
                }

                TextView tv_dialog_title = (TextView) holder.getView(R.id.tv_dialog_title);
                tv_dialog_title.setText(title);

                TextView tv_price_gift = (TextView) holder.getView(R.id.tv_price_gift);
                tv_price_gift.setText("" + bean.getPrice());

                TextView tv_gift_name = (TextView) holder.getView(R.id.tv_gift_name);
                tv_gift_name.setText(bean.getName());

                TextView btn_dialog_sure = (TextView) holder.getView(R.id.btn_dialog_sure);
                btn_dialog_sure.setText(btn_title);

                TextView tv_vip_tag = (TextView) holder.getView(R.id.tv_vip_tag);
                if (bean.getState() == 1) {
                    tv_vip_tag.setVisibility(View.VISIBLE);
                } else {
                    tv_vip_tag.setVisibility(View.GONE);
                }
            }
        });
        builder.addOnClickListener(R.id.btn_dialog_sure, R.id.iv_dialog_close);
        builder.setOnViewClickListener(dialogClickListener);
        BaseDialog dialog = builder
                .create();
        dialog.show();
        return dialog;
    }


    /**
     * 显示支付方式选择弹窗
     */
    public void showPayChooserDialog(Activity baseActivity, String type_pay, String money_year, String money_lunxunall, String money_lunxun, String money_live, String type) {
        // Builds a plain Dialog instead of a BaseDialog, so it inflates dialog_type4 itself, wires
        // each click listener directly, and sets the window's gravity, animation and size by hand.
        final Dialog dialog = new Dialog(baseActivity, R.style.dialogStyle);
        //点击外面区域可以让dialog消失
        dialog.setCanceledOnTouchOutside(true);
        //点击返回键可以让dialog消失
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();
        //设置弹窗在底部
        window.setGravity(Gravity.BOTTOM);
        //设置动画
        window.setWindowAnimations(R.style.dialog_share);

        View view = View.inflate(baseActivity, R.layout.dialog_type4, null);

        TextView tv_hint = view.findViewById(R.id.tv_hint);
        tv_hint.setText(("请选择支付方式"));

        TextView tv_item_1 = view.findViewById(R.id.tv_item_1);
        // Positions are swapped compared with showPayDialog. Here item 1 is labelled 微信 and sends
        // pay type "2", and item 2 is labelled 支付宝 and sends "1", so each code stays tied to its
        // payment method.
        tv_item_1.setText(("微信"));

        TextView tv_item_2 = view.findViewById(R.id.tv_item_2);
        tv_item_2.setText(("支付宝"));


        View tv_item_cancel = view.findViewById(io.rong.callkit.R.id.tv_cancel);

        tv_item_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check means a tap that arrives after dismissal does not start
                // PayActivity a second time.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();

                    PayActivity.startPayActivity(baseActivity, "2", type_pay, money_year, money_lunxunall, money_lunxun, money_live, type);

                }
            }
        });

        tv_item_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    PayActivity.startPayActivity(baseActivity, "1", type_pay, money_year, money_lunxunall, money_lunxun, money_live, type);
                }
            }
        });

        tv_item_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });


        // The inflated view becomes the window content, sized to full width and its own height,
        // and the dialog is shown only after that.
        window.setContentView(view);
        //设置弹窗的宽高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


    /**
     * 注销确认弹窗
     */
    public BaseDialog showAccountCancelDialog(BaseActivity baseActivity, DialogClickListener dialogClickListener) {
        // Account-cancel confirm on zhuxiao_layout. It shares the tag and click ids of
        // showLogoutDialog, but an outside touch closes it.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        //获取布局
        builder.setLayoutRes(R.layout.zhuxiao_layout);
        //位置
        builder.setGravity(Gravity.CENTER_VERTICAL);
        //背景半透明
        builder.setDimAmount(0.4f);
        //占屏幕百分比
        builder.setScreenWidthAspect(baseActivity, 0.8f);
        builder.setTag("zhuxiao");

        builder.setCancelableOutside(true);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {

            }
        });
        builder.addOnClickListener(R.id.tv_sure, io.rong.callkit.R.id.tv_cancel);
        builder.setOnViewClickListener(dialogClickListener);
        BaseDialog dialog = builder
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * 选择弹窗
     */
    @SuppressLint("CheckResult")
    public void showSelectTypeDialog(BaseActivity baseActivity, String title, String content_1, String content_2, String content_3, String content_4, DialogClickListener dialogClickListener) {

        // Full-width bottom chooser with up to three options and a cancel view, all routed to
        // dialogClickListener.
        BaseDialog.Builder builder = new BaseDialog.Builder(baseActivity.getSupportFragmentManager());
        builder.setLayoutRes(R.layout.dialog_type_selecte);
        builder.setGravity(Gravity.BOTTOM);
        builder.setDimAmount(0.4f);
        builder.setScreenWidthAspect(baseActivity, 1.0f);
        builder.setTag("DialogTypeselect");
        builder.setCancelableOutside(true);
        builder.setOnBindViewListener(new DialogViewCallback() {
            @Override
            public void bindView(final DialogHolder4 holder) {
                // The title is made visible only when non-empty; otherwise it keeps the layout's
                // own visibility.
                if (!TextUtils.isEmpty(title)) {
                    holder.getView(R.id.tv_dialog_title).setVisibility(View.VISIBLE);
                    TextView tv_dialog_title = (TextView) holder.getView(R.id.tv_dialog_title);
                    tv_dialog_title.setText(title);
                }
                // The third option is optional. An empty content_3 leaves that row as the layout
                // defines it and hides the v_line2_2 divider.
                if (!TextUtils.isEmpty(content_3)) {
                    holder.getView(R.id.tv_content_3).setVisibility(View.VISIBLE);
                    TextView tv_content_3 = (TextView) holder.getView(R.id.tv_content_3);
                    tv_content_3.setText(content_3);
                } else {
                    holder.getView(R.id.v_line2_2).setVisibility(View.GONE);
                }

                // The first two options and the cancel label, content_4, are always set, even when
                // empty.
                TextView tv_content_1 = (TextView) holder.getView(R.id.tv_content_1);
                tv_content_1.setText(content_1);

                TextView tv_content_2 = (TextView) holder.getView(R.id.tv_content_2);
                tv_content_2.setText(content_2);

                TextView tv_cancel = (TextView) holder.getView(io.rong.callkit.R.id.tv_cancel);
                tv_cancel.setText(content_4);
            }
        });
        builder.addOnClickListener(R.id.tv_content_1, R.id.tv_content_2, R.id.tv_content_3, io.rong.callkit.R.id.tv_cancel);
        builder.setOnViewClickListener(dialogClickListener);
        builder
                .create()
                .show();

    }

    /**
     * Shared diary state on the singleton. The refresh handler in showSendDynamicDialog writes
     * content and label, and the send handler overwrites content and passes all three to
     * createDynamicModel.
     */
    public String imagePath = "";
    public String content = "";
    public String label = "";
}
