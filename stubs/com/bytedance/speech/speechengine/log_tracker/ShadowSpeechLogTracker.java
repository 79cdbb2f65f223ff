/* Stand-in for the native tracker library, which can't be had here: a Robolectric shadow whose
 * trackers append lines to tracker.log in the directory they are given. */
package com.bytedance.speech.speechengine.log_tracker;

import java.io.*;
import java.util.*;
import org.robolectric.annotation.*;

@Implements(SpeechLogTracker.class)
public class ShadowSpeechLogTracker {
    private static final List<String[]> trackers = new ArrayList<>();

    @Implementation
    protected long getInstanceToNative(String file_path,
                                       String appId, String deviceId, String userId) {
        trackers.add(new String[] {file_path + "/tracker.log", appId + " " + deviceId + " " + userId});
        return trackers.size() - 1;
    }

    @Implementation
    protected void writeLogToNative(long trackerHandle, long level, String tag, String msg)
            throws IOException {
        String[] tracker = trackers.get((int) trackerHandle);
        try (FileWriter out = new FileWriter(tracker[0], true)) {
            out.write(level + " " + tracker[1] + " " + tag + ": " + msg + "\n");
        }
    }
}
