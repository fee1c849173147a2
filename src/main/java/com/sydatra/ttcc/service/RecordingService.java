/*
 * Records microphone audio into a new MPEG-4 file under the external "SoundRecorder" folder while
 * the service runs. Each start command calls startRecording, which picks an unused path, sets up a
 * MediaRecorder and notes the start time. On destroy, stopRecording stops and releases the
 * recorder. It then saves the file path and the elapsed milliseconds in the "sp_name_audio"
 * preferences. recorder being non-null is how onDestroy tells that a recording is running.
 */
package com.sydatra.ttcc.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;

import com.sydatra.ttcc.R;

import java.io.File;
import java.io.IOException;
import java.util.TimerTask;

import unnamed.UiDialogUtils;

public class RecordingService extends Service {
    public MediaRecorder recorder = null;
    public String fileName = null;
    public String filePath = null;

    public long startTimeMillis = 0;
    public long elapsedMillis = 0;
    public TimerTask timerTask = null;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            stopRecording();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        startRecording();
        // Sticky: if the system kills the service it may recreate it. The redelivered intent is
        // not read here.
        return START_STICKY;
    }

    public void generateOutputPath() {
        File f;
        // Builds the name from the default name, an underscore, the current milliseconds and
        // ".mp4", for example name_12345.mp4. It tries again while a regular file already has that
        // path.
        do {
            fileName = getString(R.string.default_file_name)
                    + "_" + System.currentTimeMillis() + ".mp4";
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            filePath += ("/SoundRecorder/" + fileName );
            f = new File(filePath);
        } while (f.exists() && !f.isDirectory());
    }


    //Recording track
    public void startRecording() {
        generateOutputPath();
        // Creates the SoundRecorder folder before the recorder opens the output file.
        new File(filePath).getParentFile().mkdirs();

        recorder = new MediaRecorder();
        // MediaRecorder needs the source and format set before the output file and encoder. This
        // order is required. The settings are mono, 44.1 kHz and 192 kbps AAC.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(filePath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(192000);
        try {
            recorder.prepare();
            recorder.start();
            // The clock starts only after start() succeeds, so elapsedMillis measures the
            // recording itself.
            startTimeMillis = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            UiDialogUtils.logMessage("lvyin", "prepare() failed");
            // Nothing is recorded, so nothing is saved at stop or destroy.
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecording() {
        try {
            // A failure in stop() is logged and not rethrown, so the release and the save below
            // still run.
            recorder.stop();
        } catch (Exception e) {
            UiDialogUtils.logWarning("msg===>" + e.getMessage());
        }
        // For example, a start at 1000 and a stop at 6500 give 5500 ms, stored under the key
        // "elpased" as spelled.
        elapsedMillis = (System.currentTimeMillis() - startTimeMillis);
        recorder.release();
        getSharedPreferences("sp_name_audio", MODE_PRIVATE).edit().putString("audio_path", filePath).putLong("elpased", elapsedMillis).apply();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        recorder = null;
    }
}
