package com.mimefen.video;

import com.mimefen.patient.R;

/**
 * Call screen opened from the call notification and by CallService's CALL action. It shows the
 * current call like InVideoActivity but never builds a new one, so with no call it just closes.
 */
public class OutVideoCallActivity extends InVideoActivity {

    @Override
    int layoutId() {
        return R.layout.activity_out_video_call;
    }

    @Override
    void newCall(int constId, String callId) {
    }
}
