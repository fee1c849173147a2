/*
 * Shows one user's card. initView reads the stored login, creates and attaches a UserPresenter,
 * registers a voice-completion listener and then calls loadCardInfo. The response arrives in
 * onLoginResult with tag 23, is cached in cardInfo and is rendered by bindCardInfo; tag 24 answers
 * the publish request sent from the confirm dialog. Several click handlers check cardInfo and do
 * nothing before that first response. Voice playback toggles the player from
 * AudioPlayer.getInstance(), tracked by voicePlaying, and onDestroy pauses it and detaches the
 * listener.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.bean.RecordingItem;
import com.sydatra.ttcc.ui.activity.BigImageActivity;
import com.sunfusheng.GlideImageView;

import java.io.File;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.AudioPlayer;
import unnamed.DialogHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import unnamed.UiDialogUtils;
import unnamed.ImageSaveUtils;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.ShareConfig;
import unnamed.SignUtils;
import unnamed.UserPresenter;
import unnamed.ViewAnimations;

@Route(path = "/ui/user/CardInfoActivity")
public class CardInfoActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    /**
     * View fields stay null until ButterKnife.bind runs in onCreate; onLoginResult uses a null
     * tvEdit as the sign that views are not bound and drops the result.
     */
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_user_header)
    public GlideImageView ivUserHeader;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_user_desc)
    public TextView tvUserDesc;
    @BindView(R.id.iv_yuyin_layout1)
    public ImageView ivYuyin1;
    @BindView(R.id.tv_activity_yuyin1)
    public TextView tvActivityYuyin;
    @BindView(R.id.iv_yuyin_layout2)
    public ImageView ivYuyin2;
    @BindView(R.id.iv_icon_s)
    public ImageView ivIconS;
    @BindView(R.id.tv_user_cardid)
    public TextView tvUserCardId;
    @BindView(R.id.iv_user_card_pic)
    public GlideImageView ivUserCardPic;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.v_edit_line)
    public View vEditLine;
    @BindView(R.id.tv_fabu)
    public TextView tvFabu;
    @BindView(R.id.card_tag1)
    public CardView cvTag1;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_age_boy)
    public TextView tvAgeBoy;
    @BindView(R.id.tv_user_tag)
    public TextView tvUserTag;
    @BindView(R.id.tv_pinglun_num)
    public TextView tvPinglunNum;
    @BindView(R.id.v_line_tag)
    public View vLineTag;
    @BindView(R.id.iv_cardimg_tag)
    public GlideImageView ivCardUserIcon;
    @BindView(R.id.v_line_tag_my)
    public View vLineTagMy;
    @BindView(R.id.tv_tag_log)
    public TextView tvTagLog;
    @BindView(R.id.card_yuyin1)
    public LinearLayout llYuyinLayout;
    @BindView(R.id.iv_content_img)
    public GlideImageView ivContentImg;
    @BindView(R.id.v_tag_c)
    public View vTagC;
    @BindView(R.id.ll_card_share)
    public LinearLayout llCardShare;
    @BindView(R.id.card_header)
    public CardView cvHeader;
    @BindView(R.id.card_cardimg_tag)
    public CardView cvCardimgTag;
    /**
     * Set from PrefsStore in initView; its AppUser id and token sign every request, and the id is
     * compared with targetId to enable owner-only actions.
     */
    public LoginBean myInfo;
    /**
     * Filled by the generated injector from the "targeId" extra; it names whose card is loaded,
     * shared and published.
     */
    @Autowired(name = "targeId")
    public String targetId;
    @Autowired(name = "targeName")
    public String targetName;
    /**
     * Null until a successful tag 23 response is bound.
     */
    public LoginBean cardInfo;

    /**
     * True only between a play tap and the next pause tap, completion callback or onDestroy; it
     * decides whether a voice tap plays or pauses.
     */
    public boolean voicePlaying = false;
    public AudioPlayer voicePlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardinfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Pausing only when playing avoids pausing audio this screen did not start; clearing the
        // listener keeps a later completion from touching this destroyed screen's views.
        if (voicePlayer != null) {
            if (voicePlaying) {
                voicePlayer.pause();
                voicePlaying = false;
            }
            voicePlayer.setCompletionListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onError(String errMsg) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        if (result == null || tvEdit==null)
            return;

        // Any status other than 200 shows the server message whatever the tag; on success the tag
        // tells which request answered.
        if (result.getStatus() == 200) {
            switch (result.getTag()) {
                case 23://获取名片信息
                    // Stored before binding so click handlers can use it once the views show it.
                    cardInfo = result.getData();
                    bindCardInfo(cardInfo);
                    break;
                case 24://发布名片
                    showToast("发布成功");
                    break;
            }
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    @Override
    public void onRequestStart() {
        UiDialogUtils.dismissProgressDialog();
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void initView() {
        tvTopTitle.setText("名片详情");

        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        tvTopRight.setText("发布");
        tvTopRight.setBackgroundResource(R.mipmap.fabu_btn_bg);
        // Hidden by default; the owner check below shows it only when the viewer opens their own
        // card.
        tvTopRight.setVisibility(View.GONE);
        myInfo = PrefsStore.getLoginInfo();

        // The presenter must be attached before loadCardInfo at the end of this method, which
        // sends the first request through it.
        presenter = new UserPresenter();
        presenter.attachView(this);
        voicePlayer = AudioPlayer.getInstance();
        // On completion the label goes back to the full duration, e.g. a voiceTime of 15 shows
        // formatTime(15) again instead of what the countdown left.
        voicePlayer.setCompletionListener(new AudioPlayer.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                voicePlaying = false;
                ivYuyin1.setImageResource(R.mipmap.bofangyinyue);
                if (cardInfo != null) {
                    tvActivityYuyin.setText(AudioPlayer.formatTime(cardInfo.getVoiceTime()));
                }
            }
        });


        // If targetId is null (no extra), equals returns false and the viewer is treated as a
        // visitor.
        if (myInfo.getAppUser().getId().equals(targetId)) {
            tvTopRight.setVisibility(View.VISIBLE);
        } else {
            tvTopRight.setVisibility(View.GONE);
        }

        ivUserCardPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The save button downloads and stores the QR image; returning true consumes the
                // long press, so the normal click that opens the big image does not also fire.
                UiDialogUtils.showTwoButtonDialog(getActivity(), "温馨提示", "是否需要将二维码保存到手机相册?", "取消", "保存", null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (cardInfo != null) {
                                    saveImageToAlbum(cardInfo.getCodeImg());
                                }
                            }
                        });
                return true;
            }
        });

        loadCardInfo();

    }

    /**
     * Only the confirm button publishes; cancel passes no listener.
     */
    public final void showPublishDialog() {
        UiDialogUtils.showTwoButtonDialog(getActivity(), "温馨提示", "您将发布名片到动态，是否确认发送？", "取消", "确认", null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publishCard();
                    }
                });
    }

    /**
     * Unlike loadCardInfo, the signature covers only the viewer's id while userId carries
     * targetId; the reply arrives in onLoginResult as tag 24.
     */
    public final void publishCard() {
        UiDialogUtils.showProgressDialogWithMessage(getActivity(), "正在发布...");
        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(this));
        baseModel.setMobile(2);
        baseModel.setSign(SignUtils.sign(myInfo.getAppUser().getId()));
        baseModel.setToken(myInfo.getAppUser().getToken());
        baseModel.setUserId(targetId);
        presenter.publishCard(baseModel);
    }

    @OnClick({R.id.iv_top_back, R.id.iv_user_header, R.id.tv_share, R.id.tv_edit, R.id.tv_fabu, R.id.iv_content_img,
            R.id.iv_user_card_pic, R.id.tv_top_right,
            R.id.ll_yuyin_layout, R.id.v_tag_c})
    public void onViewClicked(View view) {
        // Several buttons share one handler; tv_top_right and tv_fabu both lead to the same
        // confirm dialog.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
            case R.id.tv_fabu:
                showPublishDialog();
                break;
            case R.id.tv_edit:
                // The share panel hides on every edit tap, but only the owner is sent to the edit
                // screen.
                hideWithAnimation(llCardShare);

                if (myInfo.getAppUser().getId().equals(targetId)) {
                    RouterHub.getInstance().build("/ui/user/EditeMyInfoActivity").navigation();
                }
                break;
            case R.id.iv_user_card_pic:
                // Nothing to show until the card has loaded: cardInfo stays null until the tag 23
                // response is bound.
                if (cardInfo != null) {
                    BigImageActivity.startWithTransition(getActivity(), cardInfo.getCodeImg(), ivUserCardPic);
                }
                break;
            case R.id.tv_share:
                // The share link is CARD_SHARE_URL followed by targetId, so it works before
                // loading; the dialog itself waits for cardInfo because it needs the card image.
                // The panel hides either way.
                if (cardInfo != null) {
                    DialogHelper.getInstance().showShareDialog(this, "找你好久啦!这是我的名片", "你可以通过我的昵称和名片ID搜索到我,我在项圈等你哦！",
                            ShareConfig.CARD_SHARE_URL + targetId, cardInfo.getImg());
                }
                hideWithAnimation(llCardShare);
                break;
            case R.id.iv_user_header:
                // Tapping the avatar opens the profile screen only for someone else's card,
                // passing targetId under the same "targeId" key this screen reads.
                if (myInfo != null && !myInfo.getAppUser().getId().equals(targetId)) {

                    RouterHub.getInstance().build("/ui/user/OtherInfoActivity2")
                            .withString("targeId", targetId)
                            .navigation();
                }
                break;
            case R.id.iv_content_img:
                if (cardInfo != null) {
                    // Same fallback as bindCardInfo: the avatar stands in when the card has no
                    // image, so the enlarged view matches what is shown.
                    String img = TextUtils.isEmpty(cardInfo.getImg()) ? cardInfo.getUserheads() : cardInfo.getImg();
                    BigImageActivity.startWithTransition(getActivity(), img, ivContentImg);
                }
                break;
            case R.id.ll_yuyin_layout:
                // A first tap builds a RecordingItem from the card's voice path and length,
                // switches to the pause icon and counts the label down; a second tap pauses and
                // restores the play icon but leaves the countdown text as it stands.
                if (!voicePlaying) {
                    RecordingItem recordingItem = new RecordingItem();
                    recordingItem.setFilePath(cardInfo.getVoice());
                    recordingItem.setLength(cardInfo.getVoiceTime());
                    voicePlayer.playItem(recordingItem);
                    voicePlaying = true;
                    ivYuyin1.setImageResource(R.mipmap.zanting);
                    AudioPlayer.startCountdown(tvActivityYuyin, cardInfo.getVoiceTime());
                } else {
                    voicePlayer.pause();
                    voicePlaying = false;
                    ivYuyin1.setImageResource(R.mipmap.bofangyinyue);
                }
                break;
            case R.id.v_tag_c:
                hideWithAnimation(llCardShare);
                break;
        }
    }

    public final void hideWithAnimation(final View view) {
        // Slides the view upward from 0 to -300 over 400 and hides both it and the vTagC overlay
        // only when the animation ends; tapping vTagC itself runs this too.
        ViewAnimations.slideY(view, 400, 0.0F, -300.0F, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                vTagC.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public final void saveImageToAlbum(final String path) {
        // local paths are handed to the loader as file URIs
        String url;
        // Anything starting with "http" (including "https") is loaded as is; any other string is
        // treated as a file path.
        if (!path.startsWith("http")) {
            url = Uri.fromFile(new File(path)).toString();
        } else {
            url = path;
        }
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap loadedImage, Transition<? super Bitmap> transition) {
                try {
                    // The file name is the signature of the source path, so saving the same image
                    // twice produces the same name.
                    String filePath = ImageSaveUtils.getSaveDir(getApplicationContext()) + SignUtils.sign(path) + ".jpg";
                    ImageSaveUtils.saveBitmap(loadedImage, filePath);
                    // 打开照片相册扫描刷新
                    ImageSaveUtils.scanFile(filePath, getApplicationContext());
                    Toast.makeText(getApplicationContext(), "成功保存到相册", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    public final void loadCardInfo() {
        // The viewer goes in userId and the card owner in otherId; the signature covers both ids
        // concatenated in that order. The reply comes back as tag 23.
        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion(AppVersionUtil.getAppVersion(this));
        baseModel.setMobile(2);
        baseModel.setOtherId(targetId);
        baseModel.setUserId(myInfo.getAppUser().getId());
        baseModel.setToken(myInfo.getAppUser().getToken());
        baseModel.setSign(SignUtils.sign(myInfo.getAppUser().getId() + targetId));
        presenter.getCardInfo(baseModel);
    }

    public final void bindCardInfo(LoginBean bean) {
        ivUserHeader.loadCircle(bean.getUserheads());

        // Sex 1 shows the boy age badge and always hides the verification tag; any other value
        // shows the other age badge plus a tag chosen by isAuth2 (2 and 1 get different labels and
        // backgrounds, anything else hides it).
        if (bean.getSex() == 1) {//男
            setViewVisibility(tvAgeBoy, View.VISIBLE);
            setViewVisibility(tvAge, View.GONE);
            setViewVisibility(tvUserTag, View.GONE);

            setTextValue(tvAgeBoy, bean.getAge() + "");
        } else {//女
            setViewVisibility(tvAgeBoy, View.GONE);
            setViewVisibility(tvAge, View.VISIBLE);
            setTextValue(tvAge, bean.getAge() + "");
            if (bean.getIsAuth2() == 2) {
                setViewVisibility(tvUserTag, View.VISIBLE);
                tvUserTag.setText("真实");
                tvUserTag.setBackgroundResource(R.drawable.shape_violet_bg);
            } else if (bean.getIsAuth2() == 1) {
                setViewVisibility(tvUserTag, View.VISIBLE);
                tvUserTag.setText("视频认证");
                tvUserTag.setBackgroundResource(R.drawable.shape_orange_bg);
            } else {
                setViewVisibility(tvUserTag, View.GONE);
            }
        }

        // The voice row is only ever made visible here, never hidden, so without a voice it keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(bean.getVoice())) {
            llYuyinLayout.setVisibility(View.VISIBLE);
            tvActivityYuyin.setText(AudioPlayer.formatTime(bean.getVoiceTime()) + "");
        }
        tvUserCardId.setText("ID:" + bean.getCardId());

        tvUserName.setText(bean.getNick());

        ivUserCardPic.load(bean.getCodeImg());

        if (TextUtils.isEmpty(bean.getImg()))
            ivContentImg.load(bean.getUserheads());
        else
            ivContentImg.load(bean.getImg());

        // With no small image, sex 1 gets a default icon; otherwise the view keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(bean.getXiaoImg()))
            ivCardUserIcon.load(bean.getXiaoImg());
        else if (bean.getSex() == 1)
            ivCardUserIcon.setImageResource(R.mipmap.dashu);

        // Each field after height adds its own leading newline, so a missing height leaves a blank
        // first line: no height and weight 50 gives "\n体重：50kg".
        String desc = "";

        if (!TextUtils.isEmpty(bean.getBodyHeight())) {
            desc = "身高：" + bean.getBodyHeight() + "cm";
        }

        if (!TextUtils.isEmpty(bean.getBodyWeight())) {
            desc += "\n体重：" + bean.getBodyWeight() + "kg";
        }

        if (!TextUtils.isEmpty(bean.getHobby())) {
            desc += "\n爱好：" + bean.getHobby();
        }

        // An age of 0 is treated as unknown and left out.
        if (bean.getAge() != 0) {
            desc += "\n年龄：" + bean.getAge() + "岁";
        }

        if (!TextUtils.isEmpty(bean.getMyType())) {
            // When the global config's getQiniuDomainName value is non-empty it replaces the fixed
            // label for the dating-type line.
            if (TextUtils.isEmpty(Global.getGlobalConfig().getQiniuDomainName()))
                desc += "\n接受约会类型：" + bean.getMyType();
            else
                desc += "\n" + Global.getGlobalConfig().getQiniuDomainName() + "：" + bean.getMyType();
        }

        if (!TextUtils.isEmpty(bean.getLikeType())) {
            desc += "\n喜欢类型：" + bean.getLikeType();
        }

        if (!TextUtils.isEmpty(bean.getMakeFiendSkill())) {
            desc += "\n交友技能：" + bean.getMakeFiendSkill();
        }
        if (!TextUtils.isEmpty(bean.getAddr())) {
            desc += "\n我的坐标：" + bean.getAddr();
        }
        if (!TextUtils.isEmpty(bean.getSignature())) {
            desc += "\n个性签名：" + bean.getSignature();
        }

        tvUserDesc.setText(desc);


    }

    /**
     * Thin wrappers used by bindCardInfo for the age badges and tag.
     */
    public final void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public final void setTextValue(TextView tv, String value) {
        tv.setText(value);
    }

    /**
     * Returns this activity typed as BaseActivity for the dialog and transition helpers that take
     * an activity.
     */
    public final BaseActivity getActivity() {
        return this;
    }
}
