/*
 * Checks both output paths of the tracker: without a successful initialize, logs go to
 * android.util.Log as captured by ShadowLog; after initializing with the application, lines go to
 * tracker.log in its files directory.
 */
package com.bytedance.speech.speechengine.log_tracker;

import static org.junit.Assert.*;

import com.bytedance.speech.speechengine.log_tracker.SpeechLogTracker.LogLevel;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SpeechLogTrackerTest {
    @Test
    public void fallsBackToAndroidLogAtMatchingLevel() {
        SpeechLogTracker tracker = new SpeechLogTracker();
        assertFalse(tracker.initialize(null));
        // The five levels, in declaration order, must map to Log priorities 2 through 6.
        for (LogLevel level : LogLevel.values()) tracker.writeLog(level, "t", "m");
        tracker.logInfo("t", "info");
        String seen = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("t")) seen += item.type + item.msg + " ";
        assertEquals("2m 3m 4m 5m 6m 4info ", seen); // Log.VERBOSE is 2, ..., Log.ERROR 6
    }

    @Test
    public void trackerWritesLinesToItsFile() throws Exception {
        SpeechLogTracker tracker = SpeechLogTracker.getInstance();
        tracker.setAppId("a");
        tracker.setDeviceId("d");
        tracker.setUserId("u");
        assertTrue(tracker.initialize(RuntimeEnvironment.getApplication()));
        // A repeat initialize, even with null, still returns true.
        assertTrue(tracker.initialize(null));
        tracker.writeLog(LogLevel.TRACKER_LOG_LEVEL_WARN, "t", "warn");
        tracker.logInfo("t", "info");
        // Each line holds level code, app, device and user IDs, tag and message; warn is written
        // as 3 and info as 2.
        assertEquals(List.of("3 a d u t: warn", "2 a d u t: info"), Files.readAllLines(
                RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("tracker.log")));
        // Once initialized, nothing reaches android.util.Log.
        assertTrue(ShadowLog.getLogsForTag("t").isEmpty());
    }
}
