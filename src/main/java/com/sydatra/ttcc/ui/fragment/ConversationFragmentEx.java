/*
 * Extends the IM library's conversation screen with extra bottom controls and a photo-exchange
 * flow. onCreateView binds the views, wires most buttons to the hosting ChartActivity, and sets
 * their visibility from the logged-in user's sex and the global config. It also registers for
 * EventBus and for message-expansion updates, and onDestroy clears both. An exchange starts with a
 * camera capture (request 10011 to start one, 10021 to answer an IMExchangePicEvent), goes through
 * onActivityResult and an upload, and then sends an exchange-picture message; answering also
 * writes the state and URL into the original message's expansion. Expansion changes from the
 * listener, from ImRefreshItemEvent or from a successful update are copied into matching adapter
 * rows on the UI thread.
 */
package com.sydatra.ttcc.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sydatra.ttcc.bean.Global;
import com.sydatra.ttcc.bean.LoginBean;
import com.sydatra.ttcc.eventmessage.IMExchangePicEvent;
import com.sydatra.ttcc.eventmessage.ImRefreshItemEvent;
import com.sydatra.ttcc.im.message.ImExchangePicMessage;
import com.sydatra.ttcc.ui.activity.rongyun.ChartActivity;
import com.sydatra.ttcc.ui.activity.rongyun.SendPositionActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Consumer;
import unnamed.PrefsStore;
import unnamed.RouterHub;
import unnamed.MediaPathUtils;
import unnamed.UiDialogUtils;
import unnamed.ClickThrottle;
import unnamed.WishDialog;
import unnamed.GlideEngine;
import unnamed.AwardDialog;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

public class ConversationFragmentEx extends ConversationFragment {

    /**
     * These view fields stay null until onCreateView binds them, so methods touching them must not
     * run before the view exists.
     */
    public TextView mTvShade;
    public ImageFilterView mIvFL, mIvWchat, mIvRedPack;
    public TextView mTvExchangePic, mTvWish;
    public ImageFilterView mIvLoc;

    /**
     * Only ever hides the button; passing false leaves its current visibility as it is.
     */
    public void hideWchatView(boolean state) {
        if (state) {
            mIvWchat.setVisibility(View.GONE);
        }
    }

    /**
     * 已登录且当前用户性别为 2 时显示 iv_fl 按钮，否则隐藏
     *
     * @param loginBean
     */
    public void updateFlVisibility(LoginBean loginBean) {

        // The sid is checked on the argument, but the sex is read from PrefsStore's stored login
        // bean, not from the argument.
        if (loginBean != null && !TextUtils.isEmpty(loginBean.sid) && PrefsStore.getLoginInfo().getAppUser().getSex() == 2) {
            setFlVisible(true);
        } else {
            setFlVisible(false);
        }

    }

    public void setFlVisible(boolean visible) {
        if (visible) {
            mIvFL.setVisibility(View.VISIBLE);
        } else {
            mIvFL.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy, so the fragment receives
        // ImRefreshItemEvent and IMExchangePicEvent for as long as it lives.
        EventBus.getDefault().register(this);
        // The library builds the base layout first; the findViewById calls below depend on the ids
        // it contains.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.ll_dmx).setVisibility(View.VISIBLE);
        mTvShade = view.findViewById(R.id.tv_shade);
        mTvShade.setOnClickListener(v -> RouterHub.getInstance().build("/ui/user/VipInfoActivity").navigation());

        mIvFL = (ImageFilterView) view.findViewById(R.id.iv_fl);
        mIvWchat = (ImageFilterView) view.findViewById(R.id.iv_wchat);
        mIvRedPack = (ImageFilterView) view.findViewById(R.id.iv_red_pack);
        mTvExchangePic = (TextView) view.findViewById(R.id.tv_exchange);
        mTvWish = (TextView) view.findViewById(R.id.tv_wish);
        mIvLoc = view.findViewById(R.id.iv_send_loc);

        // The casts to ChartActivity mean this fragment works only inside that activity; these
        // buttons hand their view id to the activity, which decides what each one does.
        mIvWchat.setOnClickListener(v -> ((ChartActivity) getActivity()).onBottomIconClick(v.getId()));
        mIvRedPack.setOnClickListener(v -> ((ChartActivity) getActivity()).onBottomIconClick(v.getId()));
        mIvLoc.setOnClickListener(v -> {
            // Location sending needs the other user's profile, which the activity loads
            // separately; until it arrives the tap only shows a waiting toast.
            if (((ChartActivity) requireActivity()).otherUser == null) {
                UiDialogUtils.showToast("等待用户信息获取。。。");
                return;
            }
            // Any exception while reading the profile or starting SendPositionActivity is printed
            // and the tap is dropped.
            try {
                Intent varLoc = new Intent(requireContext(), SendPositionActivity.class);
                varLoc.putExtra("lat", ((ChartActivity) requireActivity()).otherUser.getLatitude());
                varLoc.putExtra("lng", ((ChartActivity) requireActivity()).otherUser.getLongitude());
                varLoc.putExtra("cityCode", ((ChartActivity) requireActivity()).otherUser.cityCode);
                varLoc.putExtra("im_target_Id", ((ChartActivity) requireActivity()).targetId);
                varLoc.putExtra("send_im_loc", true);
                varLoc.putExtra("cityName", ((ChartActivity) requireActivity()).otherUser.getAppUser().getCity());

                startActivity(varLoc);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        view.findViewById(R.id.iv_zone).setOnClickListener(v -> ((ChartActivity) getActivity()).onBottomIconClick(v.getId()));

        // Traced through both branches, the wechat button stays visible only when newRegisterRed
        // is 1 and the user's sex is not 2. With flag 1 and sex 2 it is hidden, and with any other
        // flag it is always hidden.
        if (Global.getGlobalConfig().getNewRegisterRed() == 1) {
            if (PrefsStore.getLoginInfo().getAppUser().getSex() == 2) {
                hideWchatView(true);
            }
        } else {
            hideWchatView(true);
        }
        if (PrefsStore.getLoginInfo().getAppUser().getSex() == 2) {
            mIvRedPack.setVisibility(View.GONE);
        }


        // This replaces the client-wide expansion listener, which onDestroy sets back to null so
        // no callbacks reach this fragment after it is gone.
        RongIMClient.getInstance().setMessageExpansionListener(new RongIMClient.MessageExpansionListener() {
            @Override
            public void onMessageExpansionUpdate(Map<String, String> map, Message message) {
                // The callback may not arrive on the main thread, so the adapter update is posted
                // through a view to run on the UI thread.
                mTvExchangePic.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every row whose UId matches gets the new expansion and is redrawn, not
                        // just the first.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (TextUtils.equals(mAdapter.getData().get(i).getUId(), message.getUId())) {
                                mAdapter.getData().get(i).setExpansion((HashMap) message.getExpansion());
                                mAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
            }

            @Override
            public void onMessageExpansionRemove(List<String> list, Message message) {
            }
        });

        // The award dialog is built for the current chat's targetId.
        mIvFL.setOnClickListener(v -> new AwardDialog(requireActivity(), ((ChartActivity) getActivity()).targetId).getDialog().show());

        return view;
    }

    @Override
    public void onDestroy() {
        RongIMClient.getInstance().setMessageExpansionListener(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The shade is hidden again on every start; its click listener goes to the VIP page.
        mTvShade.setVisibility(View.GONE);

        // The location button shows only when the global flag isSendLocation equals 1; any other
        // value hides it.
        if (PrefsStore.getGlobalInfo().isSendLocation == 1) {
            mIvLoc.setVisibility(View.VISIBLE);
        } else {
            mIvLoc.setVisibility(View.GONE);
        }

        // Listeners are set again on each start, replacing the previous ones.
        mTvExchangePic.setVisibility(View.VISIBLE);
        mTvExchangePic.setOnClickListener(v -> {
            openCameraForResult(10011);
        });

        if (PrefsStore.getLoginInfo().getAppUser().getSex() == 2) {
            mTvWish.setVisibility(View.VISIBLE);
            mTvWish.setOnClickListener(v -> {
                showWishDialog();
            });
        }
    }

    /**
     * Fast repeated taps are dropped, and nothing opens until the activity has loaded otherUser.
     */
    public final void showWishDialog() {
        if (ClickThrottle.isFastClick()) return;

        if (((ChartActivity) getActivity()).otherUser == null) {
            return;
        }

        new WishDialog(getActivity(), ((ChartActivity) getActivity()).otherUser).getDialog().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImRefreshItemEvent event) {
        // Events can arrive before onCreateView has bound the views; without a view there is
        // nothing to post to, so the event is skipped.
        if (mTvExchangePic == null) return;
        mTvExchangePic.post(new Runnable() {
            @Override
            public void run() {
                // Uses the cached index only when it is in range and the row there still has the
                // same UId. Otherwise, for example after new messages have shifted rows, it falls
                // back to scanning every row for that msgId.
                if (event.index > -1 && event.index < mAdapter.getData().size() && TextUtils.equals(mAdapter.getData().get(event.index).getUId(), event.msgId)) {
                    mAdapter.getData().get(event.index).setExpansion(event.expansion);
                    mAdapter.notifyItemChanged(event.index);
                } else {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (TextUtils.equals(mAdapter.getData().get(i).getUId(), event.msgId)) {
                            mAdapter.getData().get(i).setExpansion(event.expansion);
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * Holds the most recent exchange request to answer; each new IMExchangePicEvent overwrites it,
     * and markExchangeReceived reads it.
     */
    public IMExchangePicEvent pendingExchangeEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IMExchangePicEvent event) {
        pendingExchangeEvent = event;
        openCameraForResult(10021);
    }

    /**
     * Opens the camera for images only; the result returns to onActivityResult with the same
     * requestCode.
     */
    public final void openCameraForResult(int requestCode) {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 10011：自己发起交换照片；10021：回应收到的交换请求
            if (requestCode == 10011 || requestCode == 10021) {
                // If nothing came back, or the list is empty, the result is ignored and no upload
                // starts.
                ArrayList<String> paths = MediaPathUtils.Companion.getPaths(data);
                if (paths != null && !paths.isEmpty()) {
                    uploadExchangePics(paths, requestCode);
                }
            }
        }
    }

    public final void uploadExchangePics(ArrayList<String> paths, int requestCode) {
        // Captures the request being answered when the upload starts, because another
        // IMExchangePicEvent may replace the field before the asynchronous upload finishes.
        final IMExchangePicEvent exchangeEvent = pendingExchangeEvent;
        UpLoadUtils.uploadImages(((BaseActivity) requireActivity()), QinNiusYunUtils.ICON, paths, new Consumer<List<UploadFileInfo<String>>>() {
            @Override
            public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                // Only the first uploaded file is used, even if several paths were uploaded.
                if (uploadFileInfos.size() == 0) return;
                UploadFileInfo<String> uploadFileInfo = uploadFileInfos.get(0);
                // Request 10011 sends a new exchange message with state 0. Request 10021 answers
                // with state 1 through markExchangeReceived.
                if (requestCode == 10011) {
                    sendExchangePicMessage(uploadFileInfo.getUrl(), 0);
                } else if (requestCode == 10021) {
                    // markExchangeReceived reads pendingExchangeEvent, so the field is set to the
                    // captured request for the call and then restored to whatever arrived in the
                    // meantime.
                    IMExchangePicEvent current = pendingExchangeEvent;
                    pendingExchangeEvent = exchangeEvent;
                    markExchangeReceived(uploadFileInfo.getUrl());
                    pendingExchangeEvent = current;
                }
            }
        });
    }

    /**
     * Expects pendingExchangeEvent to hold the request being answered. It sends the reply picture
     * first, then marks the original message as exchanged.
     */
    public final void markExchangeReceived(String url) {
        sendExchangePicMessage(url, 1);

        // 交换之后，更新原消息的扩展信息
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("state", "1");
        expansion.put("receivedExchangeUrl", url);

        // Copied to a local so the callbacks use this request even if the field changes before
        // they run.
        final IMExchangePicEvent exchangeEvent = pendingExchangeEvent;
        RongIMClient.getInstance().updateMessageExpansion(expansion, exchangeEvent.msgId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // The update may finish after the view is gone; then the row refresh is skipped.
                if (mTvExchangePic == null) return;
                mTvExchangePic.post(new Runnable() {
                    @Override
                    public void run() {
                        // Same lookup as for ImRefreshItemEvent: the cached index is used only if
                        // its UId still matches, otherwise every row is scanned.
                        if (exchangeEvent.index > -1 && exchangeEvent.index < mAdapter.getData().size() && TextUtils.equals(mAdapter.getData().get(exchangeEvent.index).getUId(), exchangeEvent.msgId)) {
                            mAdapter.getData().get(exchangeEvent.index).setExpansion(expansion);
                            mAdapter.notifyItemChanged(exchangeEvent.index);
                        } else {
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (TextUtils.equals(mAdapter.getData().get(i).getUId(), exchangeEvent.msgId)) {
                                    mAdapter.getData().get(i).setExpansion(expansion);
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The failure toast is posted to the UI thread and skipped if the view no longer
                // exists.
                if (mTvExchangePic == null) return;
                mTvExchangePic.post(() -> UiDialogUtils.showToast("交换照片失败，请重试"));
            }
        });
    }

    /**
     * state is 0 when starting an exchange and 1 when replying to one, per the two callers.
     */
    public final void sendExchangePicMessage(String photoUrl, int state) {

        LoginBean appUser = PrefsStore.getLoginInfo();

        // The sender's id, nick and head image come from the stored login; the empty string is
        // passed as it stands.
        ImExchangePicMessage picMessage = ImExchangePicMessage.obtain(appUser.getAppUser().getId(), appUser.getAppUser().getNick(), appUser.getAppUser().getUserheads(), photoUrl, "", state);

        // Always sent as a private message to the current chat's targetId.
        Message imMessage = Message.obtain(((ChartActivity) getActivity()).targetId, Conversation.ConversationType.PRIVATE, picMessage);
        // Without this the message could not carry the expansion that markExchangeReceived and the
        // expansion listener later update.
        imMessage.setCanIncludeExpansion(true);
        IMCenter.getInstance().sendMessage(imMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                // Only failure is handled: it is logged and shown as a toast. Attach and success
                // need no action.
                System.out.println(message.toString());
                UiDialogUtils.showToast("发送失败");
            }
        });
    }

    /**
     * Keeps the library's default adapter, which the row updates reach through mAdapter.
     */
    @Override
    public MessageListAdapter onResolveAdapter() {
        return super.onResolveAdapter();
    }


}
