package com.solrorel.shq.launch;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The launched phone's microphone: a MediaRecorder writes, when stopped, an AMR-NB file (the format the lecture hall
 * records in) holding one silent 20 ms frame for each 20 ms it recorded, so a voice message lasts as long as it was held.
 */
@Implements(MediaRecorder.class)
public class MicrophoneShadow extends ShadowMediaRecorder {
    private long started;

    @Override
    @Implementation
    protected void start() {
        super.start();
        started = SystemClock.elapsedRealtime();
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
            byte[] frame = new byte[13];
            frame[0] = 0x04; // mode 0 (4.75 kbit/s), quality bit set; the 12 data bytes stay 0
            for (long t = started; t + 20 <= SystemClock.elapsedRealtime(); t += 20) {
                out.write(frame);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
