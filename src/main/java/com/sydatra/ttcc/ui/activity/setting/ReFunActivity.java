/*
 * Refund request screen: the user picks which purchase the money is for, enters an amount, reason,
 * name and an Alipay or bank card account, and attaches one to three screenshots through
 * PictureSelector. The picks are kept in selectedMedia, which the grid adapter shows and the
 * preview reads. Submitting checks the form, asks for confirmation in a dialog, and uploads the
 * screenshots. Only once the upload returns does it build a signed BaseModel and pass it to
 * presenter.refund. The reply arrives in onLoginResult, which closes the screen on status 200 and
 * shows the server message otherwise.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.adapter.ImageAdapter;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.ui.activity.AssistantActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.LoginResultView;
import unnamed.GlideEngine;
import unnamed.PrefsStore;
import unnamed.SignUtils;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Acts as the LoginResultView of its UserPresenter; of the callbacks, only onLoginResult and
 * onRequestFinish do anything.
 */
public class ReFunActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_cash_num)
    public EditText tvCashNum;
    @BindView(R.id.iv_register_money)
    public ImageView ivRegisterMoney;
    @BindView(R.id.ll_register_money)
    public LinearLayout llRegisterMoney;
    @BindView(R.id.iv_diamand_money)
    public ImageView ivDiamandMoney;
    @BindView(R.id.ll_diamand_money)
    public LinearLayout llDiamandMoney;
    @BindView(R.id.iv_vip_money)
    public ImageView ivVipMoney;
    @BindView(R.id.ll_vip_money)
    public LinearLayout llVipMoney;
    @BindView(R.id.tv_content)
    public EditText tvContent;
    @BindView(R.id.gv_image)
    public GridView gvImage;
    @BindView(R.id.tv_name)
    public EditText tvName;
    @BindView(R.id.tv_aliNum)
    public EditText tvAliNum;
    @BindView(R.id.cb_ali_tag)
    public CheckBox cbAliTag;
    @BindView(R.id.tv_cardNum)
    public EditText tvCardNum;
    @BindView(R.id.cb_card_tag)
    public CheckBox cbCardTag;
    @BindView(R.id.btn_lianxi)
    public Button btnLianxi;
    @BindView(R.id.btn_sure)
    public Button btnSure;

    /**
     * Read once in initView; its app user supplies the id and token sent with each refund, and the
     * id is also part of the signature.
     */
    public LoginBean loginBean;
    /**
     * Screenshots picked so far, at most three; onActivityResult replaces the whole list and the
     * grid's delete button shrinks it.
     */
    public List<LocalMedia> selectedMedia;
    public ImageAdapter imageAdapter;
    /**
     * 1 for Alipay, 2 for bank card; recomputed on each submit, then sent as kind and signed.
     */
    public int refundKind = 1;//打款方式

    /**
     * Set only by the three selector rows in onViewClicked; sent as type and appended last to the
     * signature string.
     */
    public int moneyType = 1;//1 注册话等 2钻石  3VIP

    /**
     * Null until the first upload callback that has results; buildRefundModel reads it, so it must
     * be set before that call.
     */
    public List<UploadFileInfo<String>> uploadedFiles;  //上传成功的结果；
    /**
     * Raw text of whichever account field matches refundKind, captured on submit; sent as
     * contentNum and signed.
     */
    public String refundAccount;//退款账号
    /**
     * The same account prefixed by its kind, used only as the text of the confirmation dialog.
     */
    public String accountLabel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refun_layout;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("退款");
        tvTopRight.setTextColor(Color.parseColor("#333333"));
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);

        // buildRefundModel dereferences this bean's app user, so a logged-in user must be stored
        // before the screen opens.
        loginBean = PrefsStore.getLoginInfo();
        // Created and attached here, before any submit can reach presenter.refund.
        presenter = new UserPresenter();
        presenter.attachView(this);

        selectedMedia = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, selectedMedia, 0);
        // Three matches maxSelectNum in openGallery4 and the three image slots filled in
        // buildRefundModel.
        imageAdapter.setMaxCount(3);
        imageAdapter.replaceMedias(selectedMedia);
        imageAdapter.setAddClickListener(new ImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                openGallery4();
            }
        });
        imageAdapter.setItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openPreview(position);
            }
        });
        imageAdapter.setDeleteListener(new ImageAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Removes from the field's current list, which onActivityResult may have swapped,
                // then hands that list back so the grid redraws.
                selectedMedia.remove(position);
                imageAdapter.replaceMedias(selectedMedia);
            }
        });
        gvImage.setAdapter(imageAdapter);
    }

    /**
     * position indexes selectedMedia, the same list the grid shows, so tapping the nth thumbnail
     * opens the nth image.
     */
    public void openPreview(int position) {
        PictureSelector.create(this).
                themeStyle(R.style.picture_default_style).isNotPreviewDownload(true)
                .imageEngine(GlideEngine.getInstance())
                .openExternalPreview(position, selectedMedia);
    }

    /**
     * Request code CHOOSE_REQUEST must match the check in onActivityResult. selectionData passes the current
     * list so that earlier picks come back preselected.
     */
    public void openGallery4() {

        //3张图片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(3)
                .selectionData(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    public final BaseModel buildRefundModel() {
        BaseModel baseModel = new BaseModel();
        baseModel.setContent(tvContent.getText().toString());
        // The amount is typed in whole units and sent multiplied by 100 as a string; for example
        // "12" becomes "1200".
        baseModel.setMoney("" + Integer.parseInt(tvCashNum.getText().toString()) * 100);
        baseModel.setKind(refundKind + "");
        // This fixed 2 also appears as a literal in the signature string below.
        baseModel.setMobile(2);
        baseModel.setContentNum(refundAccount);
        baseModel.setName(tvName.getText().toString());
        // Fills image slots in upload order: with two uploads, image1 and image2 are set and
        // image3 stays unset; a size of 0 or above 3 sets none.
        switch (uploadedFiles.size()) {
            case 1:
                baseModel.setImage1(uploadedFiles.get(0).getUrl());
                break;
            case 2:
                baseModel.setImage1(uploadedFiles.get(0).getUrl());
                baseModel.setImage2(uploadedFiles.get(1).getUrl());
                break;
            case 3:
                baseModel.setImage1(uploadedFiles.get(0).getUrl());
                baseModel.setImage2(uploadedFiles.get(1).getUrl());
                baseModel.setImage3(uploadedFiles.get(2).getUrl());
                break;
        }

        // Joins name, user id, kind, account, the amount as typed (not multiplied by 100), a
        // literal 2 and moneyType with no separators. For example, name A, id 7, kind 1, account
        // abc, amount 12 and type 1 give A71abc1221. Changing any of these fields or their order
        // changes the sign.
        String signStr = tvName.getText().toString() +
                loginBean.getAppUser().getId() + refundKind +
                refundAccount + tvCashNum.getText().toString() + 2 + moneyType;
        UiDialogUtils.logWarning("signStr===>" + signStr);
        baseModel.setSign(SignUtils.sign(signStr));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setType(moneyType + "");
        baseModel.setUserId(loginBean.getAppUser().getId());
        return baseModel;
    }

    /**
     * Runs after the confirmation dialog: turns each pick into a local file path, uploads them
     * all, and submits only from the upload callback.
     */
    public final void uploadImagesAndSubmit() {
        List<String> imagePaths = new ArrayList<>();
        if (selectedMedia != null) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                // Prefers the Android Q copy path when the picker set one, otherwise the real
                // path.
                if (!TextUtils.isEmpty(selectedMedia.get(i).getAndroidQToPath())) {
                    imagePaths.add(selectedMedia.get(i).getAndroidQToPath());
                } else {
                    imagePaths.add(selectedMedia.get(i).getRealPath());
                }
            }
        }
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, imagePaths, uploadModels -> {
            // An empty upload result ends the flow here, with no request and no message.
            if (uploadModels.size() == 0) {
                return;
            }
            // Stored first because buildRefundModel reads uploadedFiles to fill the image slots.
            uploadedFiles = uploadModels;
            presenter.refund(buildRefundModel());
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to the layout after the base onCreate
        // has run.
        ButterKnife.bind(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick is handled; a cancelled pick keeps the previous list.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data == null) {
                    return;
                }
                // The returned list replaces the old one instead of being added to it, since it
                // already holds the whole selection.
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                imageAdapter.replaceMedias(selectedMedia);
            }
        }
    }


    /**
     * Back closes the screen. The three money rows act like radio buttons, each setting moneyType
     * and showing only its own check image. The contact button opens AssistantActivity, and submit
     * validates and then asks for confirmation.
     */
    @OnClick({R.id.iv_top_back, R.id.ll_register_money, R.id.ll_diamand_money, R.id.ll_vip_money, R.id.btn_lianxi, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_register_money:
                moneyType = 1;
                ivRegisterMoney.setVisibility(View.VISIBLE);
                ivDiamandMoney.setVisibility(View.GONE);
                ivVipMoney.setVisibility(View.GONE);
                break;
            case R.id.ll_diamand_money:
                moneyType = 2;
                ivRegisterMoney.setVisibility(View.GONE);
                ivDiamandMoney.setVisibility(View.VISIBLE);
                ivVipMoney.setVisibility(View.GONE);
                break;
            case R.id.ll_vip_money:
                moneyType = 3;
                ivRegisterMoney.setVisibility(View.GONE);
                ivDiamandMoney.setVisibility(View.GONE);
                ivVipMoney.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_lianxi:
                startActivity(new Intent(ReFunActivity.this, AssistantActivity.class));
                break;
            case R.id.btn_sure:
                // The account and its label are captured on every submit before validation. A
                // blank account is then caught by the isEmpty check below. A ticked bank card
                // option makes it the card (kind 2), else Alipay (kind 1).
                refundKind = cbCardTag.isChecked() ? 2 : 1;
                if (refundKind == 1) {
                    accountLabel = "支付宝：" + tvAliNum.getText().toString();
                    refundAccount = tvAliNum.getText().toString();
                } else {
                    accountLabel = "银行卡：" + tvCardNum.getText().toString();
                    refundAccount = tvCardNum.getText().toString();
                }
                // Checks run in this order, and the first failure shows its hint and stops:
                // amount, at least one screenshot, reason, name, account.
                if (TextUtils.isEmpty(tvCashNum.getText())) {
                    DialogHelper.getInstance().showHintDialogWithLink(this, "退款金额不能为空", "知道了");
                    return;
                }
                if (selectedMedia == null || selectedMedia.size() < 1) {
                    DialogHelper.getInstance().showHintDialogWithLink(this, "至少上传一张支付截图", "知道了");
                    return;
                }
                if (TextUtils.isEmpty(tvContent.getText())) {
                    DialogHelper.getInstance().showHintDialogWithLink(this, "退款原因不能为空", "知道了");
                    return;
                }
                if (TextUtils.isEmpty(tvName.getText())) {
                    DialogHelper.getInstance().showHintDialogWithLink(this, "姓名不能为空", "知道了");
                    return;
                }
                if (TextUtils.isEmpty(refundAccount)) {
                    DialogHelper.getInstance().showHintDialogWithLink(this, "退款账号不能为空", "知道了");
                    return;
                } else {
                    // Confirming starts the upload and dismisses the dialog at once, without
                    // waiting for the result; the close icon only dismisses.
                    DialogHelper.getInstance().showRefundDialog(this, "姓名：" + tvName.getText().toString(), accountLabel, new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
                            switch (view.getId()) {
                                case R.id.btn_dialog_sure:
                                    uploadImagesAndSubmit();
                                    dialog.dismiss();
                                    break;
                                case R.id.iv_dialog_close:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {
        // unbind in the binding class nulls the view fields, so a reply that arrives after that is
        // dropped.
        if (tvAliNum == null) {
            return;
        }
        // Anything other than status 200 shows the server message in a hint; success shows a toast
        // and finishes the screen.
        if (loginBean == null || loginBean.getStatus() != 200) {
            DialogHelper.getInstance().showHintDialogWithLink(ReFunActivity.this, loginBean.getMsg() + "", "知道了");
            return;
        }
        showToast("提交成功");
        finish();
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> data) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {
        // Closes the progress dialog when the request ends, whatever its outcome.
        UiDialogUtils.dismissProgressDialog();

    }
}
