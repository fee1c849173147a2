/*
 * Runs the withdrawal screen. initView loads the stored login and price settings, attaches a
 * UserPresenter and requests the balance. onLoginResult fills the fee hint on a tag-17 result and
 * reports the outcome of a submission on tag 18. The cash button runs validateAndConfirm: it sends
 * a user who is not yet verified to AuthenticationActivity, or checks the three inputs and
 * previews the amount after fees in a dialog. Confirming the dialog calls submitCash, which sends
 * a signed request through the presenter. The fee rates are shared state that stay 0 until a
 * tag-17 result copies them from priceBean, so a preview before then deducts nothing.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.base.Baseapplicton;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;

public class CashActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_cash_num)
    public EditText tvCashNum;
    @BindView(R.id.tv_name)
    public EditText tvName;
    @BindView(R.id.tv_aliNum)
    public EditText tvAliNum;
    @BindView(R.id.tv_tixian_bili)
    public TextView tvTixianBili;
    @BindView(R.id.btn_cash)
    public Button btnCash;

    /**
     * Read from PrefsStore in initView, and every request and the verification check dereference
     * it, so initView must run before any click or callback.
     */
    public LoginBean loginBean;
    /**
     * Price settings stored under "xbapp_price". When this is null, a tag-17 result leaves both
     * the hint text and the fee rates unchanged.
     */
    public BaseBean priceBean;
    /**
     * Sent as the kind field and also included in the signed string. validateAndConfirm sets it to
     * 1 before each preview.
     */
    public int cashKind = 1;
    /**
     * Dialog display line, which is the account after a label. aliAccount holds the bare account
     * that submitCash sends and signs, so submitCash depends on validateAndConfirm having filled
     * it first.
     */
    public String aliPayInfo;
    public String aliAccount;
    /**
     * Percent rates copied from priceBean on a successful tag-17 result and used only for the
     * preview amount.
     */
    public int normalFeeRate = 0;
    public int vipFeeRate = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_layout;
    }

    @Override
    public void initView() {
        tvTopRight.setText("客服");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        tvTopTitle.setText("提现");
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        loginBean = PrefsStore.getLoginInfo();
        priceBean = PrefsStore.readBaseBean("xbapp_price");
        presenter = new UserPresenter();
        presenter.attachView(this);

        // The signature is computed over the user id alone, the same id that is passed alongside
        // it.
        presenter.getBalance(loginBean.getAppUser().getToken(),
                loginBean.getAppUser().getId(),
                SignUtils.sign(loginBean.getAppUser().getId()));//获取余额
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> objects) {
        // This view field is null once the bindings are cleared, so a result that arrives after
        // teardown is ignored.
        if (tvTixianBili == null)
            return;
        switch (objects.getTag()) {
            case 17://获取提现信息比例
                // A non-200 status leaves both the hint and the fee rates untouched.
                if (objects.getStatus() != 200)
                    return;
                else {
                    if (priceBean != null) {
                        normalFeeRate = priceBean.getWomenDrawRmb();
                        vipFeeRate = priceBean.getVipWomenDrawRmb();
                        // The remaining amount for today comes from the response's position field.
                        // The minimum and both percentages come from the stored price settings.
                        tvTixianBili.setText("提示：最低提现额度为" + priceBean.getMinDraw() +
                                "元，您今日还可以提现" + objects.getData().getPosition() + "元，普通用户提现的提现收取" + priceBean.getWomenDrawRmb() + "%的手续费，VIP用户提现收取" + priceBean.getVipWomenDrawRmb() + "%的手续费。");
                    }
                }
                break;
            case 18://添加提现信息申请提交成功的回调
                if (objects.getStatus() == 200) {
                    DialogHelper.getInstance().showHintDialogWithLink(this, "申请提交成功，3个工作日内到账,请注意您得收款账户动态", "知道了");
                } else {
                    showToast(objects.getMsg());
                }
                break;
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> objects) {

    }

    @OnClick({R.id.iv_top_back, R.id.btn_cash, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_cash:
                validateAndConfirm();
                break;
            case R.id.tv_top_right:
                RouterHub.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                break;
        }
    }

    /**
     * Created without a Looper argument, so it runs on the thread that constructs the activity.
     * Message 100 finishes the wallet and gift-list screens if the application still tracks them.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    //关闭钱包页面和礼物列表页面
                    if (Baseapplicton.getActivity(MoneyPackageActivity.class.getSimpleName()) != null) {
                        Baseapplicton.getActivity(MoneyPackageActivity.class.getSimpleName()).finish();
                    }
                    if (Baseapplicton.getActivity(GifListActivity.class.getSimpleName()) != null) {
                        Baseapplicton.getActivity(GifListActivity.class.getSimpleName()).finish();
                    }
                    break;
            }
        }
    };

    //提现
    public final void validateAndConfirm() {
        // Verification is demanded only when authIdCard is not 1 and sex is 2. In that case the
        // inputs are not checked at all.
        if (loginBean.getUserDesc().getAuthIdCard() != 1 && loginBean.getAppUser().getSex() == 2) {
            UiDialogUtils.showTwoButtonDialog(CashActivity.this,
                    "温馨提示",
                    "通过实名认证后才能提现哦，是否前往视实名认证。",
                    "取消", "前往", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choosing to verify closes this screen, and then message 100 closes
                            // the wallet and gift-list screens.
                            startActivity(new Intent(CashActivity.this, AuthenticationActivity.class));
                            finish();
                            messageHandler.sendEmptyMessage(100);
                        }
                    });
        }else if (TextUtils.isEmpty(tvCashNum.getText())) {
            showToast("请输入提现金额");
        } else if (TextUtils.isEmpty(tvName.getText())) {
            showToast("请输入姓名");
        } else if (TextUtils.isEmpty(tvAliNum.getText().toString())) {
            showToast("请填写支付宝账号！");
        } else {
            aliPayInfo = "支付宝：" + tvAliNum.getText().toString();
            aliAccount = tvAliNum.getText().toString();
            cashKind = 1;
            int Jine;
            // vipState above 1 selects the VIP rate. Integer division truncates the fee: 100 at 5%
            // gives 100 - 500/100 = 95, while 15 at 5% gives 15 - 75/100 = 15. Integer.parseInt
            // throws NumberFormatException for text that is not a whole int.
            if (loginBean.getAppUser().getVipState() > 1) {
                Jine = (Integer.parseInt(tvCashNum.getText().toString()) - (Integer.parseInt(tvCashNum.getText().toString())) * vipFeeRate / 100);
            } else {
                Jine = Integer.parseInt(tvCashNum.getText().toString()) - (Integer.parseInt(tvCashNum.getText().toString()) * normalFeeRate / 100);
            }

            // Nothing is sent until the dialog's confirm button is tapped. The close button only
            // dismisses the dialog.
            DialogHelper.getInstance().showCashInfoDialog(CashActivity.this
                    , "姓名：" + tvName.getText().toString()
                    , "扣除手续费后到账" + Jine
                    , aliPayInfo
                    , new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
                            switch (view.getId()) {
                                case R.id.iv_dialog_close:
                                    dialog.dismiss();
                                    break;
                                case R.id.btn_dialog_sure:
                                    CashActivity.confirmSubmit(CashActivity.this);
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Used from the dialog callback, and only delegates to submitCash on the given activity.
     */
    public static void confirmSubmit(CashActivity activity) {
        activity.submitCash();
    }

    public final void submitCash() {
        BaseModel baseModel1 = new BaseModel();
        // The signed string is name, user id, kind, account, amount and a fixed "2", joined in
        // that order with no separators. Changing the order or any part changes the signature.
        baseModel1.setSign(SignUtils.sign(
                tvName.getText().toString()
                        + loginBean.getAppUser().getId() + cashKind + aliAccount + tvCashNum.getText().toString() + "2"));
        baseModel1.setToken(loginBean.getAppUser().getToken());
        baseModel1.setUserId(loginBean.getAppUser().getId());
        baseModel1.setContentNum(aliAccount);
        baseModel1.setKind("" + cashKind);
        // The raw entered amount is sent, not the after-fee figure shown in the preview.
        baseModel1.setMoney(tvCashNum.getText().toString());
        baseModel1.setName(tvName.getText().toString());
        presenter.addCash(baseModel1);
    }
}
