package com.tt.travel_and.base.manager;

import android.media.MediaRecorder;

import com.tt.travel_and.base.MyApplication;

import java.io.File;

/**
 * 行程录音：用 MediaRecorder 把麦克风录成 AMR 文件，放在应用外部文件目录的 tianjin 文件夹下。
 */
public class MediaRecorderManager {
    private MediaRecorder recorder;
    private String filePath;

    /**
     * Starts a new recording into a new file.
     *
     * @return false when the recorder could not start (no microphone or no permission)
     */
    public boolean startRecord() {
        if (recorder != null) {
            return true;
        }
        File base = MyApplication.getInstance().getExternalFilesDir(null);
        File dir = new File(base != null ? base : MyApplication.getInstance().getFilesDir(), "tianjin");
        dir.mkdirs();
        filePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        MediaRecorder mr = new MediaRecorder();
        try {
            mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            mr.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mr.setOutputFile(filePath);
            mr.prepare();
            mr.start();
            recorder = mr;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            mr.release();
            return false;
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop right after start throws; the file is then empty
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }

    public boolean isStart() {
        return recorder != null;
    }

    /** 最近一次录音的文件路径 */
    public String getFilePath() {
        return filePath;
    }
}
