/*
 * Places one payment order and closes once the payment flow ends. startPayActivity packs the order
 * details and a signature into an Intent and starts this screen for a result. initView unpacks
 * them into a BaseModel, and submitPay picks a channel: the SandPay view model when the stored
 * global payState is 2, otherwise an Alipay ("1") or WeChat ("2") order through the presenter.
 * Order replies return to onLoginResult tagged 30 (Alipay) or 31 (WeChat), which launch the
 * matching SDK. The Alipay result comes back through handler, while the WeChat path instead closes
 * the screen on the first resume after a pause.
 */
package com.sydatra.ttcc.ui.activity.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.PayMsg;
import com.sydatra.ttcc.bean.SandPayBean;
import com.sydatra.ttcc.eventmessage.EvBusUtils;
import com.google.gson.Gson;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import unnamed.AuthResult;
import unnamed.LoginResultView;
import unnamed.PayResult;
import unnamed.PrefsStore;
import unnamed.SandPayViewModel;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserActions;
import unnamed.UserPresenter;
import unnamed.ValueObserver;
import unnamed.WxPayManager;

public class PayActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.payLayout)
    public ConstraintLayout payLayout;

    /**
     * Message codes that route background SDK results into handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Request code used for startActivityForResult, so the caller can recognise this screen's
     * result.
     */
    public static int REQUEST_PAY = 1211;

    /**
     * Starts false, so the first onResume after creation does not close the screen. onPause sets
     * it only for WeChat payments.
     */
    public boolean finishOnResume = false;

    public static void handlePayCompleted(PayActivity activity) {
        activity.onPaySuccess();
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // parse must run before getResultStatus is read. Only status "9000" counts as
                    // success, and any other status shows a failure toast and closes the screen.
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        handlePayCompleted(PayActivity.this);
                    } else {
                        showToast("支付失败");
                        finish();
                    }
                    break;
                }
                // Success here needs both status "9000" and result code "200". Either way a toast
                // is shown and the screen closes afterwards.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                        UiDialogUtils.logWarning("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    PayActivity.this.finish();
                    break;
                }
                default:
                    break;
            }
        }
    };

    public LoginBean loginBean;
    /**
     * Copied from Intent extras in initView, and later reused by onPaySuccess to describe the
     * payment in the PayMsg.
     */
    public String price;
    public String detail;
    public String depict;
    public String payType;
    public String type;
    public String otherId;
    public String kind;
    public String transactionType;

    /**
     * The extra "transaction_type" is filled with the payType value, so both extras always match.
     * The title only reaches the order as detail, prefixed with "示例-". The signed text is
     * userId+kind+price+desc+type; for example ids "u1", kind "2", price "100", desc "d" and type
     * "6" sign "u12100d6". payType, title and otherId are not part of it.
     */
    public static void startPayActivity(Activity activity, String payType, String type, String kind, String price, String title, String desc, String otherId) {
        LoginBean loginBean1 = UserActions.getInstance().getLoginBean();
        Intent intent = new Intent(activity, PayActivity.class);

        intent.putExtra("payType", payType);
        intent.putExtra("type", type);
        intent.putExtra("transaction_type", payType);
        intent.putExtra("kind", kind);
        intent.putExtra("price", price);
        intent.putExtra("detail", "示例-" + title);
        intent.putExtra("depict", desc);
        intent.putExtra("otherId", otherId);
        String userId = loginBean1.getAppUser().getId();
        userId = TextUtils.isEmpty(userId) ? loginBean1.getAppUser().getId() : userId;
        String sign = SignUtils.sign(userId + kind + price + desc + type);
        intent.putExtra("sign", sign);
        activity.startActivityForResult(intent, REQUEST_PAY);

        //activity进入的动画
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Set from whichever order reply arrives, Alipay or WeChat, and carried into the PayMsg posted
     * on success.
     */
    public String indentId;

    @Override
    public void initView() {
        payType = getIntent().getStringExtra("payType");
        transactionType = getIntent().getStringExtra("transaction_type");
        type = getIntent().getStringExtra("type");
        kind = getIntent().getStringExtra("kind");
        price = getIntent().getStringExtra("price");
        detail = getIntent().getStringExtra("detail");
        depict = getIntent().getStringExtra("depict");
        otherId = getIntent().getStringExtra("otherId");
        String sign = getIntent().getStringExtra("sign");
        loginBean = PrefsStore.getLoginInfo();

        // Created and attached here so the order replies reach this activity's onLoginResult and
        // onError.
        presenter = new UserPresenter();
        presenter.attachView(this);

        BaseModel baseModel = new BaseModel();
        // type must not be null, since switching on a null String throws NullPointerException.
        // "6", "9" and "10" decide which id field receives otherId, and any other type leaves
        // otherId out of the model.
        switch (type) {
            case "6":
                baseModel.setAlbumId(otherId);
                break;
            case "9":
                baseModel.setVideoUserId(otherId);
                break;
            case "10":
                baseModel.setWechatUserId(otherId);
                break;
            default:
                break;
        }
        baseModel.setTransactionType(transactionType);
        baseModel.setType(type);
        baseModel.setKind(kind);
        // The price extra must be an integer string, for example "100" becomes 100. A decimal such
        // as "1.5" makes parseInt throw NumberFormatException.
        baseModel.setPrice(Integer.parseInt(price));
        baseModel.setDetail(detail);
        baseModel.setDepict(depict);
        baseModel.setSign(sign);

        String userId = loginBean.getAppUser().getId();
        userId = TextUtils.isEmpty(userId) ? loginBean.getAppUser().getId() : userId;


        baseModel.setUserId(userId);

        String token = loginBean.getAppUser().getToken();
        token = TextUtils.isEmpty(token) ? loginBean.getAppUser().getToken() : token;
        baseModel.setToken(token);
        baseModel.setMobile(2);
        baseModel.setSysNum("15");

        // Must run before submitPay, which may call sandPayViewModel.pay and would find the field
        // still null otherwise.
        initSandPay();

        submitPay(baseModel);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_layout;
    }

    public SandPayViewModel sandPayViewModel;

    /**
     * Tag 31 is the WeChat order reply and tag 30 the Alipay one. A non-200 WeChat reply closes
     * the screen without a message, while a failed Alipay reply first shows the server's message.
     */
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginObject) {
        if (null == loginObject) {
            return;
        }
        switch (loginObject.getTag()) {
            case 31: {
                if (loginObject.getStatus() == 200) {
                    startWxPay(loginObject.getData());
                } else {
                    finish();
                }
            }
            break;
            case 30: {
                if (loginObject.getStatus() == 200) {
                    startAliPay(loginObject.getData());
                } else {
                    showToast(loginObject.getMsg());
                    finish();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Any request error closes the screen with no message.
     */
    @Override
    public void onError(String error) {
        finish();
    }

    @Override
    public void onRequestStart() {
        // Dismisses the progress dialog as each request starts.
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bindObject) {

    }

    /**
     * 提交缴费表单
     */
    public final void submitPay(BaseModel model) {
        // A global payState of 2 overrides payType entirely. Only when global info is missing or
        // holds another state does payType choose between Alipay and WeChat. A payType other than
        // "1" or "2" sends nothing.
        if (PrefsStore.getGlobalInfo()!=null && PrefsStore.getGlobalInfo().payState==2){
            sandPayViewModel.pay(model);
        }else if ("1".equals(payType)) {
            presenter.addAlipayOrder(model);
        } else if ("2".equals(payType)) {
            presenter.addWechatOrder(model);
        }
    }

    public final void initSandPay() {
        // 初始化杉德支付
        sandPayViewModel = new SandPayViewModel();
        // The observer is tied to this activity's lifecycle. Each emitted order is serialised back
        // to JSON and handed to the PayUtil cashier. Only on success with product code "02010005"
        // does the WeChat mini program get launched, and other codes end here.
        sandPayViewModel.getPayData().observe(this, new ValueObserver<BaseObjectBean<SandPayBean>>() {
            @Override
            public void onChanged(BaseObjectBean<SandPayBean> t) {
                Gson gson = new Gson();
                String json = gson.toJson(t.getData());
                PayUtil.CashierPaySingle(PayActivity.this, json, new OnPayResultListener() {
                    @Override
                    public void onError(String s) {
                        Toast.makeText(PayActivity.this, s, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(OrderInfo orderInfo) {
                        if ("02010005".equals(t.getData().productCode)) {
                            launchWxMiniProgram(PayActivity.this, orderInfo);  // 吊起微信小程序
                        }
                    }
                });
            }
        });
    }



    /**
     * Builds the mini-program path by plain concatenation: pathUrl "pages/pay?" with token "abc"
     * gives "pages/pay?token_id=abc". The pathUrl must therefore already end with its separator.
     * The program type string must hold an integer, or parseInt throws.
     */
    public static void launchWxMiniProgram(Context context, OrderInfo payInfo) {
        String appId = payInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = payInfo.getGhOriId();
        req.path = payInfo.getPathUrl() + "token_id=" + payInfo.getTokenId();
        req.miniprogramType = Integer.parseInt(payInfo.getMiniProgramType());
        api.sendReq(req);
    }


    /**
     * 调用支付宝支付
     */
    public final void startAliPay(LoginBean body) {
        // payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread. The
        // result map travels to handler as an SDK_PAY_FLAG message.
        indentId = body.indentId;

        final String payInfo = body.orderString;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 拉起微信支付
     */
    public final void startWxPay(LoginBean loginBean) {
        // A null order shows a toast and returns without closing the screen.
        if (null == loginBean) {
            showToast("下单失败，请稍后再试");
            return;
        }

        // Each field of the order reply is copied into the PayReq that is handed to the WeChat
        // API. No reply to sendReq is handled in this class.
        indentId = loginBean.getIndentId();
        PayReq request = new PayReq();
        request.appId = loginBean.getAppid();
        request.partnerId = loginBean.getPartnerid();
        request.prepayId = loginBean.getPrepayid();
        request.packageValue = loginBean.getPackageX();
        request.nonceStr = loginBean.getNoncestr();
        request.timeStamp = loginBean.getTimestamp();
        request.sign = loginBean.getSign();

        IWXAPI api = WxPayManager.getInstance().getWxApi();
        api.sendReq(request);
    }

    /**
     * 支付成功：发送支付消息并关闭页面
     */
    public final void onPaySuccess() {
        // The event carries type, payType, otherId and the success flag, plus the order id, and is
        // posted under code 1002.
        PayMsg msg = new PayMsg(type, payType, otherId, true);
        msg.setIndentId(indentId);
        EvBusUtils.postMsg(msg, 1002);
        showToast("支付成功");
        // Closing is delayed by 500 ms when the layout is bound. Without the bound layout, the
        // screen closes at once.
        if (payLayout != null) {
            payLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        //activity退出的动画
        overridePendingTransition(0, 0);
        super.onPause();
        if ("2".equals(payType)) {  // 微信支付界面在resume之后finish
            finishOnResume = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (finishOnResume) {
            finish();
        }
    }
}
