package com.pelratec.mancosa.backgroundService;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.ui.adapters.PrefManager;

import java.io.File;

/**
 * Records the student during an online exam as the login reply asks (MyBackgroundService starts it
 * on its timer while it is not running). Each start records one round: a microphone clip of
 * AudioDurationSeconds when IsRecordAudio is "y", then a camera clip of VideoDurationSeconds when
 * IsRecordVideo is "y", into files/ExamMonitoring. While audio is recorded, the next round is set
 * as an alarm RecordAudioIntervelSeconds later (the PendingIntent that
 * MainApplication.checkIsLocationServiceRunning looks for); otherwise the service stops. The
 * recorders are the platform's MediaRecorder: where the device has no microphone or camera, the
 * clip fails, is logged and skipped.
 */
public class ExamMonitoringService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (recorder == null) {
            PrefManager prefManager = new PrefManager(getApplicationContext());
            final boolean video = "y".equalsIgnoreCase(prefManager.getIsRecordVideo());
            final long videoMillis = NumberUtil.convertTolong(prefManager.getVideoDurationSeconds(), 0L) * 1000L;
            long audioInterval = NumberUtil.convertTolong(prefManager.getRecordAudioIntervelSeconds(), 0L) * 1000L;
            if ("y".equalsIgnoreCase(prefManager.getIsRecordAudio())) {
                if (audioInterval > 0)
                    scheduleNextRound(audioInterval);
                record(false, NumberUtil.convertTolong(prefManager.getAudioDurationSeconds(), 0L) * 1000L, new Runnable() {
                    @Override
                    public void run() {
                        recordVideoOrStop(video, videoMillis);
                    }
                });
            } else {
                recordVideoOrStop(video, videoMillis);
            }
        }
        return START_NOT_STICKY;
    }

    private void recordVideoOrStop(boolean video, long millis) {
        if (video) {
            record(true, millis, new Runnable() {
                @Override
                public void run() {
                    stopSelf();
                }
            });
        } else {
            stopSelf();
        }
    }

    /**
     * Records one clip for the given time, then runs next (also when the clip fails).
     */
    private void record(boolean video, long millis, final Runnable next) {
        try {
            File dir = new File(getFilesDir(), "ExamMonitoring");
            dir.mkdirs();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (video)
                recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(video ? MediaRecorder.OutputFormat.MPEG_4 : MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            if (video)
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setOutputFile(new File(dir, System.currentTimeMillis() + (video ? ".mp4" : ".3gp")).getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e("ExamMonitoringService", "recording failed", e);
            releaseRecorder();
            next.run();
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                releaseRecorder();
                next.run();
            }
        }, Math.max(millis, 1000L));
    }

    private void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                Log.e("ExamMonitoringService", "stop failed", e);
            }
            recorder.release();
            recorder = null;
        }
    }

    private void scheduleNextRound(long interval) {
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, new Intent(this, ExamMonitoringService.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        releaseRecorder();
        super.onDestroy();
    }
}
