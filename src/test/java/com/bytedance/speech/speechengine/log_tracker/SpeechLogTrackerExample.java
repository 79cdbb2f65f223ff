/*
 * Runs the shared tracker once as a demo. It logs before initialization, sets app and user IDs
 * from system properties, and initializes against the Robolectric application. It then logs the
 * msg property and prints tracker.log from the app's files directory.
 */
package com.bytedance.speech.speechengine.log_tracker;

import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SpeechLogTrackerExample {
    @Test
    public void run() throws Exception {
        SpeechLogTracker tracker = SpeechLogTracker.getInstance();
        tracker.logInfo("example", "not initialized: to android.util.Log");
        // An unset property passes null here, and no device ID is set.
        tracker.setAppId(System.getProperty("appId"));
        tracker.setUserId(System.getProperty("userId"));
        var app = RuntimeEnvironment.getApplication();
        System.out.println("initialize: " + tracker.initialize(app));
        tracker.logInfo("example", System.getProperty("msg"));
        System.out.print(Files.readString(app.getFilesDir().toPath().resolve("tracker.log")));
    }
}
