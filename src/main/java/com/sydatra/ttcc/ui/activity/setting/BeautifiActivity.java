/*
 * Shows a live preview from the camera in a TextureView through the Camera2 API. onResume starts a
 * background HandlerThread. It then opens the camera at once if the texture is ready, or later
 * through surfaceTextureListener. The open result reaches stateCallback, which calls
 * createPreviewSession to start a repeating preview request. onPause and onDestroy close the
 * session and the device, then stop the thread. The LoginResultView callbacks do nothing.
 */
package com.sydatra.ttcc.ui.activity.setting;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.TextureView;

import androidx.core.content.ContextCompat;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.Arrays;
import java.util.List;

import unnamed.LoginResultView;
import unnamed.UserPresenter;

/**
 * 美颜page
 */
public class BeautifiActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    /**
     * Preview target; its SurfaceTexture must exist before createPreviewSession runs, which the
     * availability check in onResume and the listener ensure.
     */
    public TextureView textureView;

    /**
     * Filled by setUpCameraOutputs on each openCamera call and null until the first one.
     */
    public String cameraId;

    /**
     * Installed only when onResume finds the texture not yet available, so the camera opens as
     * soon as the surface exists.
     */
    public TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false tells the TextureView not to release the SurfaceTexture itself on
            // destruction.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    /**
     * Non-null only from onOpened until closeCamera, a disconnect or an error; onConfigured checks
     * it before using the session.
     */
    public CameraDevice cameraDevice;

    /**
     * Runs on backgroundHandler because openCamera passes that handler to the CameraManager.
     */
    public CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(CameraDevice device) {
            cameraDevice = device;
            createPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            // The device is closed and the field cleared, so closeCamera and onConfigured then
            // find no device.
            device.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice device, int error) {
            device.close();
            cameraDevice = null;
        }
    };

    public CaptureRequest.Builder previewRequestBuilder;

    public CaptureRequest previewRequest;

    public CameraCaptureSession captureSession;

    /**
     * Wraps the texture in a Surface, builds a preview-template request aimed at it, and asks for
     * a session with that single surface; configuration finishes later in onConfigured. Requires
     * cameraDevice to be set, which holds when onOpened calls it.
     */
    public final void createPreviewSession() {
        try {
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            Surface surface = new Surface(surfaceTexture);
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);

            // With a null handler, the session callbacks run on the calling thread's looper, here
            // the background thread that delivered onOpened.
            cameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSession.StateCallback() {

                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        // The device can be closed between the session request and its
                        // configuration, for example by onPause, so nothing is started then.
                        if (cameraDevice == null) {
                            return;
                        }

                        captureSession = session;
                        previewRequest = previewRequestBuilder.build();
                        // The repeating request keeps frames flowing to the texture until the
                        // session closes; the null callback means no per-frame results are
                        // received.
                        captureSession.setRepeatingRequest(previewRequest, null, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the session before the device and clears each field, so a second call, as onPause
     * then onDestroy makes, does nothing.
     */
    public final void closeCamera() {
        if (null != captureSession) {
            captureSession.close();
            captureSession = null;
        }
        if (null != cameraDevice) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    /**
     * Exists only between startBackgroundThread and stopBackgroundThread; camera and session
     * callbacks are delivered on it.
     */
    public HandlerThread backgroundThread;

    public Handler backgroundHandler;

    public final void readScreenSize() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
    }

    /**
     * Walks every camera id and skips front-facing ones; the loop does not stop at a match, so the
     * last non-front id wins. With ids "0" (back) and "1" (front), cameraId ends as "0". A camera
     * with no LENS_FACING value is kept. If every camera faces front, cameraId keeps its earlier
     * value.
     */
    public final void setUpCameraOutputs() {
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);

                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing.intValue() == CameraMetadata.LENS_FACING_FRONT) {
                    continue;
                }

                this.cameraId = cameraId;

                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the camera again, then opens it asynchronously. The result arrives in stateCallback on
     * backgroundHandler, so startBackgroundThread must run first, as onResume does.
     */
    public final void openCamera() {
        setUpCameraOutputs();
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // The camera opens only when the permission is granted; otherwise the method returns
            // without any message.
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            manager.openCamera(cameraId, stateCallback, backgroundHandler);

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public final void startBackgroundThread() {
        backgroundThread = new HandlerThread("Camera2Activity");
        backgroundThread.start();
        // The handler is bound to the new thread's looper, so posts and camera callbacks run
        // there.
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * Does nothing if the thread was never started or is already stopped.
     */
    public final void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }
        // quitSafely lets queued messages run first; join then waits for the thread to end. If
        // join is interrupted, the fields stay set.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beautifi_layout;
    }

    @Override
    public void initView() {
        textureView = findViewById(R.id.textureView);
        readScreenSize();
    }

    @Override
    public void onDestroy() {
        // The camera is closed before the thread that delivers its callbacks is stopped.
        closeCamera();
        stopBackgroundThread();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The thread must exist before openCamera hands its handler to the camera.
        startBackgroundThread();
        // When returning from onPause the texture usually still exists, so the camera reopens at
        // once; on first start the listener waits for the surface.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> data) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> datas) {

    }
}
