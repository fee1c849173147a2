/*
 * Records microphone audio on a worker thread and passes PCM buffers to an MP3 encoder, which
 * writes them to the output file. run() first finds an AudioRecord setup that initializes.
 * prepareEncoder() then sizes the buffer, sets up LameUtil and starts the encoder. The loop reads
 * samples for as long as isRecording is true, and starts or stops the hardware recorder whenever
 * shouldRecord changes. Other threads control the loop through startRecording, resume, pause and
 * stopRecording, while duration and volume are posted to the main thread and failures go out as
 * RecordErrorEvent on EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import com.czt.mp3recorder.util.LameUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Mp3Recorder extends Thread {
    public RecordListener.DurationListener durationListener;
    public RecordListener recordListener;
    /**
     * Limit in milliseconds, compared against elapsedMillis; 0 or less disables the limit.
     */
    public int maxDuration;
    /**
     * Recorded time in milliseconds, summed from the samples read; it stays 0 until the first
     * successful read.
     */
    public double elapsedMillis;
    public File outputFile;
    public Mp3Encoder encoder;
    /**
     * Each array is tried in order, so the first working setup wins, with higher rates before
     * lower ones and mono before stereo.
     */
    public final int[] sampleRates = {44100, 22050, 11025, 8000};
    public final int[] channelConfigs = {AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO};
    public final int[] audioFormats = {AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_PCM_8BIT};
    public AudioRecord audioRecord = null;
    /**
     * Byte size from getMinBufferSize, padded in prepareEncoder and then used as the short count
     * for audioBuffer and read().
     */
    public int bufferSize = AudioRecord.ERROR_BAD_VALUE;
    public short[] audioBuffer;
    /**
     * Both flags are volatile because other threads write them while run() polls them.
     */
    public volatile boolean isRecording = false;
    public volatile boolean shouldRecord = false;
    public long startTime = 0L;
    public boolean hasPermission;
    public int permissionTimeout;
    public Handler handler;
    public Runnable permissionTimeoutTask;

    // Queried once at class load; the result is not used
    static {
        AudioRecord.getMinBufferSize(8000, 1, AudioFormat.ENCODING_PCM_16BIT);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so permissionTimeoutTask runs on that
     * thread.
     */
    public Mp3Recorder(File pcmFile, RecordListener recordListener) {
        this.outputFile = pcmFile;
        this.recordListener = recordListener;
        handler = new Handler();
        // The timeout is 1 s in mode 1 and 10 s otherwise, and drops to 1 s if an earlier run
        // stored that permission was missing.
        if(recordListener.getMode()==1){//模式为1时1秒检测
            permissionTimeout = 1000;

        }else{//否则10秒钟
            permissionTimeout = 10 * 1000;
        }
        hasPermission = PrefsHelper2.getBoolean("mp3permission", true);
        if (!hasPermission) { //如果以前MP3没权限
            permissionTimeout = 1000;//权限检测设置1秒
        }

        // Runs only if startRecording() has not returned before the timeout. It stores false so
        // that the next recorder also uses the 1-second check.
        permissionTimeoutTask = new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new RecordErrorEvent());//发送录音失败
                PrefsHelper2.putBoolean("mp3permission", false);
                UVLog.log(permissionTimeout / 1000 + "s等待时间已到,么有权限:");
            }
        };
    }

    public void resume() {
        this.shouldRecord = true;
    }

    /**
     * Mean power in decibels: for example, 1000 samples that are all 100 give a mean of 10000 and
     * a result of 40 dB.
     */
    public final double computeVolumeDb(short[] audioData, double bufferReadResult) {
        long v = 0L;

        for(int i = 0; i < bufferReadResult; ++i) {
            // The product is an int, and even (-32768)² = 2^30 fits before it widens to long.
            v += (long)(audioData[i] * audioData[i]);
        }

        // Squares are summed over the samples read and divided by the read count. An all-zero
        // buffer gives Math.log10(0), which is negative infinity.
        double mean = v / bufferReadResult;
        return 10.0D * Math.log10(mean);
    }

    /**
     * Tries every format, rate and channel combination until an AudioRecord reaches
     * STATE_INITIALIZED, and returns whether one did. If none does, audioRecord is null and
     * bufferSize keeps the last queried value.
     */
    public final boolean initAudioRecord() {
        boolean initResult = false;

        for(int f = 0; f < this.audioFormats.length && !initResult; ++f) {
            int format = this.audioFormats[f];

            for(int r = 0; r < this.sampleRates.length && !initResult; ++r) {
                int rate = this.sampleRates[r];

                for(int c = 0; c < this.channelConfigs.length && !initResult; ++c) {
                    int config = this.channelConfigs[c];
                    UVLog.debug("AudioRecorder", "Trying to create AudioRecord use: " + format + "/" + config + "/" + rate);

                    this.bufferSize = AudioRecord.getMinBufferSize(rate, config, format);
                    UVLog.debug("AudioRecorder", "Bufsize: " + this.bufferSize);
                    if (AudioRecord.ERROR_BAD_VALUE == this.bufferSize) {
                        UVLog.debug("AudioRecorder", "invaild params!");
                    } else if (AudioRecord.ERROR == this.bufferSize) {
                        UVLog.debug("AudioRecorder", "Unable to query hardware!");
                    } else {
                        try {
                            this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, config, format, this.bufferSize);
                            if (this.audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                                initResult = true;
                                // The break leaves the channel loop, and initResult stops the two
                                // outer loops.
                                break;
                            }
                            // An instance that failed to initialize is released so that the next
                            // attempt starts clean.
                            this.audioRecord.release();
                            this.audioRecord = null;
                        } catch (IllegalStateException e) {
                            UVLog.debug("AudioRecorder", "Failed to set up recorder!");
                            this.audioRecord = null;
                        }
                    }
                }
            }
        }

        return initResult;
    }

    /**
     * Rounds the buffer up to whole blocks of 220 samples, starts the encoder and links it to
     * position notifications. For example, 3584 bytes of 16-bit audio is 1792 samples, and 1792 %
     * 220 = 32, so the buffer becomes (1792 + 188) * 2 = 3960.
     */
    public final void prepareEncoder() {
        int format = this.audioRecord.getAudioFormat();
        int sample_size = format == AudioFormat.ENCODING_PCM_16BIT ? 2 : 1;
        int rem_flag = this.bufferSize / sample_size % 220;
        if (rem_flag != 0) {
            this.bufferSize = (this.bufferSize / sample_size + (220 - rem_flag)) * sample_size;
        }
        this.audioBuffer = new short[this.bufferSize];
        // The input and output sample rates are the same; 128 and 7 are fixed encoder settings.
        LameUtil.init(this.audioRecord.getSampleRate(), this.audioRecord.getChannelCount(), this.audioRecord.getSampleRate(), 128, 7);
        try {
            if(!outputFile.exists()){
                outputFile.createNewFile();
            }
            this.encoder = new Mp3Encoder(this.outputFile, this.bufferSize);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // encoder stays null when creating or opening the file throws; run() checks this and
        // reports an error.
        if (this.encoder == null) {
            return;
        }
        this.encoder.start();
        this.audioRecord.setRecordPositionUpdateListener(this.encoder, this.encoder.getHandler());
        // The period of 220 frames matches the block size that the buffer was padded to above.
        this.audioRecord.setPositionNotificationPeriod(220);
    }

    public void pause() {
        this.shouldRecord = false;
    }

    public void setDurationListener(RecordListener.DurationListener durationListener) {
        this.durationListener = durationListener;

    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;

    }

    public void startRecording() {
        this.shouldRecord = true;

    }

    public void stopRecording() {
        // Clearing isRecording ends the loop in run() once the current read returns, and run()
        // then stops and releases the recorder.
        this.shouldRecord = false;
        this.isRecording = false;

        // encoder is only set in prepareEncoder(), so it stays null until run() has got past
        // initAudioRecord().
        if (this.encoder != null) {
            Message.obtain(this.encoder.getHandler(), 1).sendToTarget();
        }

    }

    @Override
    public void run() {
        super.run();
        if (!this.initAudioRecord()) {
            UVLog.error("AudioRecorder", "Sample rate, channel config or format not supported!");
            EventBus.getDefault().post(new RecordErrorEvent());
        } else {
            this.prepareEncoder();
            if (this.encoder == null) {
                this.audioRecord.release();
                this.audioRecord = null;
                EventBus.getDefault().post(new RecordErrorEvent());
                return;
            }
            this.isRecording = true;
            boolean isRecord = false;
            // Bytes per second, for example 44100 × 16 / 8 × 1 = 88200 for 16-bit mono.
            int bs_tmp = this.audioRecord.getSampleRate() * this.getBitDepth(this.audioRecord.getAudioFormat()) / 8 * this.audioRecord.getChannelCount();
            this.elapsedMillis = 0.0D;


            while (isRecording) {
                int bufferReadResult;
                // A single snapshot of shouldRecord is used, so the start or stop decision works
                // on one consistent value.
                boolean shouldRecordNow = this.shouldRecord;
                if (shouldRecordNow != isRecord) {
                    if (shouldRecordNow) {
                        this.startTime = System.currentTimeMillis();
                        UVLog.log("开始调用系统录音audioRecord.startRecording()  时间:" + startTime);
                        try {
                            // The timeout task is queued before the call that may block, and
                            // removed as soon as the call returns.
                            handler.postDelayed(permissionTimeoutTask, permissionTimeout);//开启
                            this.audioRecord.startRecording();
                            if (handler != null) {
                                handler.removeCallbacks(permissionTimeoutTask);//拿到权限就ok
                            }
                            // onStart and the stored permission flag fire only on the first start,
                            // because a resume after reading has a nonzero elapsedMillis.
                            if(elapsedMillis == 0){
                                UVLog.log("拿到权限,真正开始录音");
                                PrefsHelper2.putBoolean("mp3permission", true);
                                MainThread.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        recordListener.onStart();
                                    }
                                });

                            }

                        } catch (Exception e) {
                            UVLog.log("没有拿到权限：系统录音audioRecord.startRecording() 异常  :");
                            e.printStackTrace();
                            EventBus.getDefault().post(new RecordErrorEvent());

                        }

                    } else {//么有录音
                        this.audioRecord.stop();
                    }
                    isRecord = this.shouldRecord;
                }

                if (this.shouldRecord) {
                    // Blocks until samples arrive; a zero or negative result skips this pass of
                    // the loop.
                    bufferReadResult = this.audioRecord.read(this.audioBuffer, 0, this.bufferSize);
                    if (bufferReadResult > 0) {
                        final double volume = this.computeVolumeDb(this.audioBuffer, (double) bufferReadResult);
                        // The ×2 turns the short count into bytes: 1764 shorts at 88200 bytes per
                        // second add 1000 × 1764 × 2 / 88200 = 40 ms.
                        this.elapsedMillis += 1000.0D * (double) bufferReadResult * 2.0D / (double) bs_tmp;
                        if (this.durationListener != null) {
                            // The runnable reads elapsedMillis when it runs on the main thread,
                            // which may be after later reads have added to it.
                            MainThread.post(new Runnable() {
                                @Override
                                public void run() {
                                    durationListener.onDuration(elapsedMillis, volume);
                                    //太过大，停止录音
                                    if (maxDuration > 0 && elapsedMillis >= maxDuration) {
                                        recordListener.onStatus(3);
                                        durationListener.onMaxDuration();
                                    }
                                }
                            });
                        } else {
                            UVLog.log("mDurationListener in audioRecorder is null!");
                        }

                        // Mono hands over the shared buffer directly, along with the count of
                        // valid samples.
                        if (this.audioRecord != null && this.audioRecord.getChannelCount() == 1) {
                            this.encoder.addTask(this.audioBuffer, bufferReadResult);
                        } else if (this.audioRecord != null && this.audioRecord.getChannelCount() == 2) {
                            // Stereo data is interleaved as L0 R0 L1 R1, so even indexes go to
                            // left and odd indexes to right; an odd read count drops the last
                            // sample.
                            short[] leftBuffer = new short[bufferReadResult / 2];
                            short[] rightBuffer = new short[bufferReadResult / 2];

                            for (int leftBufferCnt = 0; leftBufferCnt < bufferReadResult / 2; ++leftBufferCnt) {
                                leftBuffer[leftBufferCnt] = this.audioBuffer[2 * leftBufferCnt];
                                rightBuffer[leftBufferCnt] = this.audioBuffer[2 * leftBufferCnt + 1];
                            }

                            this.encoder.addStereoTask(leftBuffer, rightBuffer, bufferReadResult / 2);
                        }
                    }
                }
            }
            // Reached only when the loop has ended, which happens after stopRecording() has
            // cleared isRecording.
            this.audioRecord.stop();
            this.audioRecord.release();
            this.audioRecord = null;

        }
    }

    /**
     * Only the two probed formats can reach here from run(); any other format returns 0, which
     * would make bs_tmp 0.
     */
    public final int getBitDepth(int audioFormat) {
        switch(audioFormat) {
            case AudioFormat.ENCODING_PCM_16BIT:
                return 16;
            case AudioFormat.ENCODING_PCM_8BIT:
                return 8;
            default:
                return 0;
        }
    }
}
