/*
 * Full-screen video player that reads a URL from the launching Intent, shows a still image for it,
 * and plays it with an AliPlayer rendered into a SurfaceView. initView runs setupPlayer through an
 * Observable. setupPlayer creates the player, ties it to the SurfaceView's holder callbacks and
 * starts playback. Its listeners hide the loading views once prepared and reveal a replay layer on
 * completion; tapping that layer seeks back to zero and restarts. The replay click and onDestroy
 * use player, which only setupPlayer assigns.
 */
package com.sydatra.ttcc.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseActivity;
import com.sunfusheng.GlideImageView;

import unnamed.Observable;
import unnamed.SubscribeAction;
import unnamed.TypedListener;
import unnamed.UiDialogUtils;

public class PlayVideoActivity extends BaseActivity {
    @BindView(R.id.m_texture_iew)
    public SurfaceView mTextureIew;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_loading)
    public TextView tvLoading;
    @BindView(R.id.iv_video_first)
    public GlideImageView ivVideoFirst;
    @BindView(R.id.rl_replay_view)
    public RelativeLayout rlReplayView;

    public SurfaceTexture mSurfaceTexture = null;
    public Surface mSurface = null;
    /**
     * Read from the "videoUrl" extra in initView; both launcher methods put the URL under that
     * key.
     */
    public String videoUrl;
    /**
     * Created in setupPlayer. The surface callbacks, the replay click and onDestroy all act on
     * this instance.
     */
    public AliPlayer player;

    @Override
    public int getLayoutId() {
        return R.layout.activity_playvideo_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // Fills the @BindView fields and registers the @OnClick handler for this activity.
        ButterKnife.bind (this);


    }

    @SuppressLint({"AutoDispose", "HandlerLeak"})
    @Override
    public void initView() {
        videoUrl = getIntent ().getStringExtra ("videoUrl");
        UiDialogUtils.logWarning ("url==>" + videoUrl);
        mTextureIew.setKeepScreenOn (true);
        // The image loaded here is the video URL with a frame-request suffix appended. It stays
        // visible until onPrepared hides it.
        ivVideoFirst.load (videoUrl + "?vframe/jpg/offset/1");
        // hide the loading text after 800 ms
        Handler handler = new Handler () {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage (msg);
                tvLoading.setVisibility (View.GONE);
            }
        };
        // handleMessage does not check the message id 10, so any message sent to this handler
        // hides the loading text. The 800 ms delay hides it whether or not the player is prepared
        // by then.
        handler.sendEmptyMessageDelayed (10, 800);

        // The emitter is never used; the subscription exists only to call setupPlayer.
        Observable.create (new SubscribeAction<Object> () {
            @Override
            public void subscribe(TypedListener<Object> emitter) throws Throwable {
                setupPlayer ();
            }
        }).subscribeIgnoring ();
    }


    /**
     * Accepts any Context. The URL is passed under "videoUrl", the only extra this activity reads.
     */
    public static void startVideo(Context activity, String videoUrl) {
        Intent videoIntent = new Intent (activity, PlayVideoActivity.class);
        videoIntent.putExtra("videoUrl", videoUrl);
        activity.startActivity(videoIntent);
    }

    /**
     * Also stores userId, and userName under the key "content"; initView reads neither.
     */
    public static void startVideoDetailed(BaseActivity activity, String videoUrl,String userId,String userName) {
        Intent videoIntent = new Intent (activity, PlayVideoActivity.class);
        videoIntent.putExtra ("videoUrl", videoUrl);
        videoIntent.putExtra ("userId", userId);
        videoIntent.putExtra ("content", userName);
        activity.startActivity (videoIntent);

    }




    public final void setupPlayer() {
        player = AliPlayerFactory.createAliPlayer(this);
        // Errors are only logged with the player's message; playback is not retried and the UI
        // does not change.
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                UiDialogUtils.logWarning ("player_eorr" + errorInfo.getMsg ());
            }
        });
        // SurfaceHolder方式直接设置显示
        mTextureIew.getHolder().addCallback(new SurfaceHolder.Callback() {

            // The player draws only while a surface exists: the display is attached on creation,
            // redrawn on size changes and detached when the surface is destroyed.
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                player.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                player.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                player.setDisplay (null);
            }

        });


        final UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);
        player.setDataSource(urlSource);
        player.enableHardwareDecoder(true);
//关闭清除画面
        PlayerConfig config = player.getConfig();
        // The config is read, changed and written back, so the player's other settings keep their
        // values.
        config.mClearFrameWhenStop = true;
        player.setConfig(config);
        player.setLoop(false);
        // With loop off, completion fires once per play and shows the replay layer.
        player.setAutoPlay(true);

        player.prepare ();
        player.start ();
        // onPrepared hides both the loading text and the placeholder frame.
        player.setOnPreparedListener (new IPlayer.OnPreparedListener () {
            @Override
            public void onPrepared() {
                tvLoading.setVisibility (View.GONE);
                ivVideoFirst.setVisibility (View.GONE);
            }
        });
        player.setOnCompletionListener (new IPlayer.OnCompletionListener () {
            @Override
            public void onCompletion() {
                rlReplayView.setVisibility (View.VISIBLE);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the surface before releasing the player, then frees any surface objects that
        // are held.
        player.setSurface(null);
        if (null != mSurface) {
            mSurface.release();
        }
        if (null != mSurfaceTexture) {
            mSurfaceTexture.release();
        }
        player.release();
    }

    @Override
    public void onResume() {
        super.onResume ();
        // Reattaches the stored surface only when both it and the player exist, then redraws the
        // current frame.
        if (null != player && mSurface != null) {
            player.setSurface(mSurface);
            player.redraw();
        }
    }


    @OnClick({R.id.iv_close, R.id.rl_replay_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // finish follows onBackPressed, so the activity closes even if the back handling
                // does not finish it.
                onBackPressed();
                finish ();
                break;
            case R.id.rl_replay_view:
                rlReplayView.setVisibility (View.GONE);
                // Replay restarts from position 0. The replay layer stays hidden until the next
                // completion shows it again.
                player.seekTo (0);
                player.start ();

                break;
            default:
                break;
        }
    }
}
