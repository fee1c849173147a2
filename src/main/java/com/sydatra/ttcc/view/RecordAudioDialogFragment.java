package com.sydatra.ttcc.view;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sydatra.ttcc.R;

import java.io.File;
import java.util.Locale;

import unnamed.UiDialogUtils;

/**
 * Voice recording dialog: the first tap on the button starts recording into the app's cache
 * folder, the second stops it and hands the length in seconds and the file path to the complete
 * listener. Cancel drops a recording in progress and tells the cancel listener.
 */
public class RecordAudioDialogFragment extends DialogFragment {

    public OnAudioCancelListener cancelListener;
    public onCompleListener completeListener;
    public MediaRecorder recorder;
    public File recordFile;
    public long startTime;
    public TextView tvTime;
    public TextView tvRecord;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tvTime.setText(formatSeconds(elapsedSeconds()));
            handler.postDelayed(this, 1000);
        }
    };

    public static RecordAudioDialogFragment newInstance() {
        return new RecordAudioDialogFragment();
    }

    public void setOnCancelListener(OnAudioCancelListener listener) {
        cancelListener = listener;
    }

    public void setCompleteListener(onCompleListener listener) {
        completeListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_audio, container, false);
        tvTime = view.findViewById(R.id.tv_record_time);
        tvRecord = view.findViewById(R.id.tv_record_btn);
        tvRecord.setOnClickListener(v -> {
            if (recorder == null) {
                startRecording();
            } else {
                finishRecording();
            }
        });
        view.findViewById(R.id.tv_record_cancel).setOnClickListener(v -> {
            stopRecorder();
            if (recordFile != null) {
                recordFile.delete();
            }
            if (cancelListener != null) {
                cancelListener.onCancel();
            } else {
                dismiss();
            }
        });
        return view;
    }

    public void startRecording() {
        recordFile = new File(requireContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            UiDialogUtils.logWarning("record error==>" + e.getMessage());
            stopRecorder();
            UiDialogUtils.showToast("录音失败，请检查录音权限");
            return;
        }
        startTime = System.currentTimeMillis();
        tvRecord.setText("完成");
        handler.post(ticker);
    }

    public void finishRecording() {
        int seconds = elapsedSeconds();
        stopRecorder();
        tvRecord.setText("开始录音");
        if (completeListener != null) {
            completeListener.onComplete(seconds, recordFile.getAbsolutePath());
        }
        dismiss();
    }

    public void stopRecorder() {
        handler.removeCallbacks(ticker);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                UiDialogUtils.logWarning("record stop error==>" + e.getMessage());
            }
            recorder.release();
            recorder = null;
        }
    }

    public int elapsedSeconds() {
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    public static String formatSeconds(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onDestroyView() {
        stopRecorder();
        super.onDestroyView();
    }

    public interface OnAudioCancelListener {
        void onCancel();
    }

    public interface onCompleListener {
        void onComplete(int time, String path);
    }
}
