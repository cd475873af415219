package com.mimefen.video;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimefen.base.ResultCallback;
import com.mimefen.custom.ControllerRelativeLayout;
import com.mimefen.custom.InfoLinearLayout;
import com.mimefen.patient.R;
import com.mimefen.utils.ErrorCode;
import com.twilio.video.VideoView;

import java.util.Observable;
import java.util.Observer;

/**
 * Incoming call screen, opened by the "callrequested" push. It builds the call from the consult,
 * fetches the call token and then publishes RINGING, which makes CallService ring and start the
 * ring timeout. The screen follows the shared Call: the controller shows the buttons of the
 * current state and any ending state closes the screen. No video service runs here, so an
 * accepted call counts as connected at once and the video views stay empty.
 */
public class InVideoActivity extends VideoBaseActivity implements Observer,
        ControllerRelativeLayout.OnCallControllerEvent {

    @BindView(R.id.primary_video_view) VideoView primaryVideoView;
    @BindView(R.id.thumbnail_video_view) VideoView thumbnailVideoView;
    @BindView(R.id.controllerRelative) ControllerRelativeLayout controllerRelativeLayout;
    @BindView(R.id.infoLinear) InfoLinearLayout infoLinear;

    private int constId;
    private boolean isOutGoing;
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ButterKnife.bind(this);
        setBannerView(findViewById(R.id.connectionInclude));

        Bundle bundle = getIntent().getExtras();
        constId = bundle.getInt("const_id");
        isOutGoing = bundle.getBoolean("is_out_going");
        controllerRelativeLayout.setOnControllerListener(this);

        if (Call.Status.NONE == Call.getInstance().getStatus()) {
            newCall(constId, bundle.getString("call_id"));
        }
        Call.getInstance().subscribe(this);
        showCall(Call.getInstance());
        // A call still at START waits for its token before it rings.
        if (Call.Status.START == Call.getInstance().getStatus()) {
            fetchToken();
        }
    }

    int layoutId() {
        return R.layout.activity_in_video;
    }

    void newCall(int constId, String callId) {
        CallService.createCallFromConst(constId, callId);
    }

    private void fetchToken() {
        new TokenTask(this, constId).withCompleteHandler(new ResultCallback<Bundle>() {
            @Override
            public void onDataReceived(Bundle bundle) {
                accessToken = bundle.getString("token");
            }

            @Override
            public void onCompletion(int error) {
                // A call answered or ended while the token was on its way is left alone.
                if (Call.Status.START != Call.getInstance().getStatus()) {
                    return;
                }
                if (ErrorCode.hasError(error)) {
                    // The call is dropped, but this screen stays to show the error.
                    Call.getInstance().unSubscribe(InVideoActivity.this);
                    controllerRelativeLayout.removeAllViews();
                    callCancel();
                    onError(error);
                    return;
                }
                Call.CallBuilder.newBuilder()
                        .setType(isOutGoing ? Call.Type.OUT : Call.Type.IN)
                        .setAccessToken(accessToken)
                        .setStatus(Call.Status.RINGING)
                        .build();
            }
        }).execute();
    }

    /**
     * The Call that notified is read, not the singleton, so a call disposed before this runs on
     * the UI thread still shows its last state.
     */
    @Override
    public void update(Observable o, Object arg) {
        final Call call = (Call) o;
        runOnUiThread(() -> showCall(call));
    }

    private void showCall(Call call) {
        infoLinear.showCallDetails(call.getProfileImageURL(), call.getCallWith());
        controllerRelativeLayout.onCallStart(call.getType(), call.getStatus());
        switch (call.getStatus()) {
            case ACCEPT:
                // Posted, so every observer has handled ACCEPT before ENGAGE is published.
                controllerRelativeLayout.post(() -> {
                    if (Call.Status.ACCEPT == Call.getInstance().getStatus()) {
                        callEngaged();
                    }
                });
                break;
            case NONE:
            case DECLINE:
            case CANCEL:
            case IGNORE:
            case END:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        Call.getInstance().unSubscribe(this);
        super.onDestroy();
    }

    @Override
    public void onCallCancel() {
        callCancel();
    }

    @Override
    public void onCallDecline() {
        callDecline();
    }

    @Override
    public void onCallHangUp() {
        callEnd(false);
    }

    @Override
    public void onCallPick() {
        callAccept();
    }

    // Without a video service there is no chat shortcut, camera, video or microphone to control.
    @Override
    public void onWantToMessage() {
    }

    @Override
    public void onCameraSwitch() {
    }

    @Override
    public void onToggleVideo() {
    }

    @Override
    public void onToggleMic() {
    }
}
