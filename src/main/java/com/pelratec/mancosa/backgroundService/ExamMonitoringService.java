/*
 * Camera and microphone are devices. This service records through the phone's own APIs: sound
 * with AudioRecord (written as a WAV clip), video with the front camera and MediaRecorder into a
 * one-pixel overlay preview (the overlay permission MainActivity asks for before monitoring starts).
 * Where a device can't run on the host (no camera, a recorder that writes nothing, as under
 * Robolectric), that clip is not made, the failure is logged and nothing is uploaded for it; on a
 * host whose microphone is a stand-in (Robolectric's AudioRecord), the clip holds the samples that
 * stand-in gives.
 */
package com.pelratec.mancosa.backgroundService;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.database.ExamModuleInfoDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.ExamMonitoring.MainEntity;
import com.pelratec.mancosa.models.ExamMonitoring.MediaDetail;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentsInfoModel;
import com.pelratec.mancosa.models.OSAModels.ExamModuleInfoModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.adapters.PrefManager;
import com.pelratec.mancosa.ui.osa.LocationTrack;
import com.pelratec.mancosa.ui.utility.DateUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Records the student while one of today's exams is on (its start to end time, South Africa time,
 * holds now), as the login reply asks; MyBackgroundService starts it on its timer while it is not
 * running. Each start records one round: a microphone clip of AudioDurationSeconds when
 * IsRecordAudio is "y", then a camera clip of VideoDurationSeconds when IsRecordVideo is "y". While
 * sound is recorded, the next round is set as an alarm RecordAudioIntervelSeconds later (the
 * PendingIntent of this service with request code 0); after a round the service stops. Every clip
 * is uploaded with the exam's details and the device's location (uploadSupportingDocument, mode
 * "savedocs", which goes to ExamAuthSaveProctoringMediaFile/Post). Outside an exam nothing is
 * recorded.
 */
public class ExamMonitoringService extends Service {
    private static final String TAG = "ExamMonitoringService";
    private static final int SAMPLE_RATE = 16000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean roundRunning = false;
    private volatile boolean stopped = false;

    private WindowManager windowManager;
    private SurfaceView previewView;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private String videoFilePath;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (roundRunning) {
            return START_NOT_STICKY;
        }
        final ExamModuleInfoModel module = getCurrentExamModule();
        if (module == null) {
            Log.e(TAG, "No exam in progress");
            stopSelf();
            return START_NOT_STICKY;
        }
        PrefManager prefManager = new PrefManager(getApplicationContext());
        final boolean video = isYes(prefManager.getIsRecordVideo());
        final int videoSeconds = getSeconds(prefManager.getVideoDurationSeconds());
        long audioInterval = NumberUtil.convertTolong(prefManager.getRecordAudioIntervelSeconds(), 0L) * 1000L;
        roundRunning = true;
        if (isYes(prefManager.getIsRecordAudio())) {
            if (audioInterval > 0) {
                scheduleNextRound(audioInterval);
            }
            recordAudioClip(module, getSeconds(prefManager.getAudioDurationSeconds()), new Runnable() {
                @Override
                public void run() {
                    recordVideoOrStop(module, video, videoSeconds);
                }
            });
        } else {
            recordVideoOrStop(module, video, videoSeconds);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
        stopVideoClip(null, null);
        super.onDestroy();
    }

    private static boolean isYes(String value) {
        return value != null && (value.trim().equalsIgnoreCase("y") || value.trim().equalsIgnoreCase("yes"));
    }

    private static int getSeconds(String value) {
        return Math.max(0, NumberUtil.convertToint(value, 0));
    }

    /**
     * Today's module whose exam window (start to end time of its date, South Africa time, both
     * ends included) holds now; null when none.
     */
    private ExamModuleInfoModel getCurrentExamModule() {
        try {
            ArrayList<ExamModuleInfoModel> models = new ExamModuleInfoDataStore()
                    .getTodaysModules(getApplicationContext(), DateUtils.getServerDate(new Date(), true));
            if (models == null) {
                return null;
            }
            long now = DateUtils.getSouthAfricaTime();
            for (ExamModuleInfoModel model : models) {
                String day = model.getExaminationDate().split(" ")[0];
                long from = DateUtils.getTimeStamp(day + " " + model.getExaminationStartTime(), "yyyy-MM-dd HH:mm");
                long to = DateUtils.getTimeStamp(day + " " + model.getExaminationEndTime(), "yyyy-MM-dd HH:mm");
                if (now >= from && now <= to) {
                    return model;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void scheduleNextRound(long interval) {
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, new Intent(this, ExamMonitoringService.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
    }

    private void recordVideoOrStop(ExamModuleInfoModel module, boolean video, int seconds) {
        if (video && !stopped) {
            startVideoClip(module, seconds, new Runnable() {
                @Override
                public void run() {
                    stopSelf();
                }
            });
        } else {
            stopSelf();
        }
    }

    private File createClipFile(String extension) {
        File dir = new File(getFilesDir(), "ExamMonitoring");
        dir.mkdirs();
        String registrationNumber = new MancosaUserDetails(this).getRegistrationNumber();
        return new File(dir, registrationNumber + "_" + System.currentTimeMillis() + extension);
    }

    // ---- sound ----

    /**
     * Records the microphone on a worker thread as 16 kHz mono 16-bit WAV, uploads the clip, then
     * runs next on the main thread (also when no clip could be made).
     */
    private void recordAudioClip(final ExamModuleInfoModel module, final int seconds, final Runnable next) {
        if (seconds <= 0 || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "No sound clip: no duration or no microphone permission");
            next.run();
            return;
        }
        final File clip = createClipFile(".wav");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean recorded = writeWavClip(clip, seconds);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (recorded && !stopped) {
                            uploadClip(clip, module, "Exam monitoring audio");
                        }
                        next.run();
                    }
                });
            }
        }).start();
    }

    private boolean writeWavClip(File clip, int seconds) {
        AudioRecord audioRecord = null;
        try {
            int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            int bufferSize = Math.max(minBuffer, SAMPLE_RATE / 5);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "Microphone not available");
                return false;
            }
            long total = (long) SAMPLE_RATE * 2 * seconds;
            long written = 0;
            byte[] buffer = new byte[bufferSize];
            try (RandomAccessFile out = new RandomAccessFile(clip, "rw")) {
                out.setLength(0);
                out.write(new byte[44]);
                audioRecord.startRecording();
                while (written < total && !stopped) {
                    int read = audioRecord.read(buffer, 0, (int) Math.min(buffer.length, total - written));
                    if (read <= 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    written += read;
                }
                audioRecord.stop();
                out.seek(0);
                out.write(wavHeader(written));
            }
            return written > 0;
        } catch (Exception e) {
            Log.e(TAG, "Sound recording failed", e);
            return false;
        } finally {
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
    }

    private static byte[] wavHeader(long dataLength) {
        int byteRate = SAMPLE_RATE * 2;
        long riffLength = dataLength + 36;
        return new byte[]{
                'R', 'I', 'F', 'F',
                (byte) riffLength, (byte) (riffLength >> 8), (byte) (riffLength >> 16), (byte) (riffLength >> 24),
                'W', 'A', 'V', 'E', 'f', 'm', 't', ' ',
                16, 0, 0, 0, // fmt chunk size
                1, 0, // PCM
                1, 0, // mono
                (byte) SAMPLE_RATE, (byte) (SAMPLE_RATE >> 8), (byte) (SAMPLE_RATE >> 16), (byte) (SAMPLE_RATE >> 24),
                (byte) byteRate, (byte) (byteRate >> 8), (byte) (byteRate >> 16), (byte) (byteRate >> 24),
                2, 0, // block align
                16, 0, // bits per sample
                'd', 'a', 't', 'a',
                (byte) dataLength, (byte) (dataLength >> 8), (byte) (dataLength >> 16), (byte) (dataLength >> 24)};
    }

    // ---- video ----

    /**
     * Records with the front camera (else the first camera) for the given time, uploads the clip,
     * then runs next (also when no clip could be made). The camera needs a preview surface, so a
     * one-pixel overlay window holds it while recording.
     */
    private void startVideoClip(final ExamModuleInfoModel module, final int seconds, final Runnable next) {
        if (seconds <= 0 || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this))) {
            Log.e(TAG, "No video clip: no duration, or no camera or overlay permission");
            next.run();
            return;
        }
        final int cameraId = getCameraId();
        if (cameraId < 0) {
            Log.e(TAG, "No camera");
            next.run();
            return;
        }
        try {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            previewView = new SurfaceView(this);
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(1, 1, type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            previewView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    beginVideoRecording(holder, cameraId, seconds, module, next);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            });
            windowManager.addView(previewView, params);
        } catch (Exception e) {
            Log.e(TAG, "Video recording failed", e);
            stopVideoClip(null, next);
        }
    }

    private int getCameraId() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    private void beginVideoRecording(SurfaceHolder holder, int cameraId, int seconds, final ExamModuleInfoModel module, final Runnable next) {
        try {
            camera = Camera.open(cameraId);
            camera.unlock();
            CamcorderProfile profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW);
            videoFilePath = createClipFile(".mp4").getPath();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
            mediaRecorder.setVideoFrameRate(profile.videoFrameRate);
            mediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
            mediaRecorder.setOutputFile(videoFilePath);
            mediaRecorder.setPreviewDisplay(holder.getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopVideoClip(module, next);
                }
            }, seconds * 1000L);
        } catch (Exception e) {
            Log.e(TAG, "Video recording failed", e);
            stopVideoClip(null, next);
        }
    }

    /**
     * Ends the clip and frees the camera and the overlay. With a module, a clip the recorder wrote
     * is uploaded for it; next, when given, runs afterwards.
     */
    private void stopVideoClip(ExamModuleInfoModel module, Runnable next) {
        boolean recorded = false;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
                recorded = true;
            } catch (RuntimeException e) {
                // stop() throws when nothing was recorded.
                Log.e(TAG, "The camera recorded no video", e);
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
                camera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera = null;
        }
        if (previewView != null && windowManager != null) {
            try {
                windowManager.removeView(previewView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        previewView = null;
        if (module != null && recorded && videoFilePath != null) {
            File clip = new File(videoFilePath);
            if (clip.exists() && clip.length() > 0) {
                uploadClip(clip, module, "Exam monitoring video");
            }
        }
        videoFilePath = null;
        if (next != null) {
            next.run();
        }
    }

    // ---- upload ----

    private void uploadClip(File clip, ExamModuleInfoModel module, String description) {
        try {
            MancosaUserDetails userDetails = new MancosaUserDetails(this);
            UserProfileModel profileModel = userDetails.getProfileData();
            if (profileModel == null || profileModel.getUserName() == null || profileModel.getUserName().trim().length() == 0) {
                return;
            }
            String fileName = clip.getName();
            String contentType = ContentType.getContentType(clip.getPath());
            String registrationNumber = userDetails.getRegistrationNumber();

            MediaDetail mediaDetail = new MediaDetail();
            mediaDetail.setRegistrationNumber(registrationNumber);
            mediaDetail.setContentType(contentType);
            mediaDetail.setToken(registrationNumber + "|" + System.currentTimeMillis());
            mediaDetail.setDocumentName(fileName);
            mediaDetail.setDocumentOriginalName(fileName);
            mediaDetail.setMode("savedocs");
            mediaDetail.setDocumentDescription(description);
            mediaDetail.setAssessmentIntake(module.getAssessmentIntake());
            mediaDetail.setProgrammeId(module.getProgrammeId());
            mediaDetail.setModuleId(module.getModuleId());
            mediaDetail.setExamScheduleId(module.getExamScheduleId());
            mediaDetail.setExaminationTypeId(module.getExaminationTypeId());
            mediaDetail.setExaminationDate(module.getExaminationDate());
            ExamAuthStudentsInfoModel studentInfo = UiUtility.getStudentInfo(this);
            if (studentInfo != null) {
                mediaDetail.setCurrentIntake(studentInfo.getIntake());
                mediaDetail.setYear(NumberUtil.convertToint(studentInfo.getYearOfProgramme(), 0));
            }
            LocationTrack location = new LocationTrack(this);
            mediaDetail.setLattittude(location.getLatitude() + "");
            mediaDetail.setLongittude(location.getLongitude() + "");

            MainEntity mainEntity = new MainEntity();
            mainEntity.setMediaDetails(Collections.singletonList(mediaDetail));

            WebserviceHandler.getInstance(this).uploadSupportingDocument(profileModel.getUserName(), profileModel.getPassword(),
                    fileName, contentType, clip.getPath(), JsonObjectBuilder.getExamMonitoringData(mainEntity), "savedocs");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
