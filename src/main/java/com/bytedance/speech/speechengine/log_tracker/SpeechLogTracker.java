/*
 * A process-wide singleton routes log messages either to a native tracker or to Android's Log.
 * Callers set the app, device and user ids, then call initialize, which passes the app files
 * directory and those ids to native code and stores the returned handle. writeLog then uses native
 * logging whenever that handle is not -1.
 */
package com.bytedance.speech.speechengine.log_tracker;

import android.content.Context;
import android.util.Log;

public class SpeechLogTracker {
    /**
     * Ordinals 0 to 4 are both the numeric level sent to native code and the selector for the
     * Android fallback, so reordering constants changes both.
     */
    public enum LogLevel {
        TRACKER_LOG_LEVEL_TRACE,
        TRACKER_LOG_LEVEL_DEBUG,
        TRACKER_LOG_LEVEL_INFO,
        TRACKER_LOG_LEVEL_WARN,
        TRACKER_LOG_LEVEL_ERROR,
    }
    public static SpeechLogTracker getInstance() {
        return instance;
    }

    public void logInfo(String tag, String msg){
        writeLog(LogLevel.TRACKER_LOG_LEVEL_INFO, tag, msg);
    }

    public void setAppId(String app_id){
        this.appId = app_id;
    }
    public void setDeviceId(String device_id){
        this.deviceId = device_id;
    }

    public void setUserId(String user_id){
        this.userId = user_id;
    }

    /**
     * The ids are read only here, so set them first. A null context skips the native call, and the
     * result then reflects whatever handle is already stored.
     */
    public boolean initialize(Context _context){
        this.context = _context;
        if(context != null){
            this.nativeHandle = getInstanceToNative(this.context.getFilesDir().getPath(),
                    this.appId, this.deviceId, this.userId);
        }
        return nativeHandle != -1;
    }

    public void writeLog(LogLevel level, String tag, String msg){
        if(nativeHandle != -1){
            writeLogToNative(nativeHandle, level.ordinal(), tag, msg);
        } else {
            // No native tracker: fall back to Android logging
            switch (level.ordinal()){
                case 0:
                    Log.v(tag, msg);
                    break;
                case 1:
                    Log.d(tag, msg);
                    break;
                case 2:
                    Log.i(tag, msg);
                    break;
                case 3:
                    Log.w(tag, msg);
                    break;
                case 4:
                    Log.e(tag, msg);
                    break;
                default:
                    Log.i(tag, msg);
            }
        }
    }

    private native long getInstanceToNative(String file_path,
                                            String appId, String deviceId, String userId);

    private native void writeLogToNative(long trackerHandle, long level, String tag, String msg);

    public static final SpeechLogTracker instance = new SpeechLogTracker();
    /**
     * -1 means no native tracker, and writeLog falls back to Android logging.
     */
    public long nativeHandle = -1;
    public Context context = null;
    public String appId = "";
    public String deviceId = "";
    public String userId = "";
}
