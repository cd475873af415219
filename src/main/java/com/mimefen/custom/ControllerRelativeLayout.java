/*
 * Shows call controls that match the direction and status of a call, and forwards button taps to
 * an OnCallControllerEvent listener. onCallStart routes the status to the incoming or outgoing
 * handler. That handler swaps in one layout: the incoming one (answer, message, decline), the
 * outgoing one (cancel, with media buttons disabled) or the in-call one (hang up, camera, video,
 * mic). A declined, cancelled or ended call removes all views instead. Every active button uses
 * this view as its click listener, and onClick maps the tapped id to one listener method.
 */
package com.mimefen.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mimefen.patient.R;
import com.mimefen.video.Call;

public class ControllerRelativeLayout extends RelativeLayout  implements View.OnClickListener {

    OnCallControllerEvent onCallControllerEvent;
    final String TAG = "Controller";
    /**
     * Updated on every onCallStart call, before the view is switched.
     */
    Call.Status lastKnownStatus;
    Call.Type lastKnownType;
    public ControllerRelativeLayout(Context context) {
        this(context, null);
    }

    public ControllerRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControllerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnCallControllerEvent getOnCallControllerEvent() {
        return onCallControllerEvent;
    }

    public void setOnControllerListener(OnCallControllerEvent onCallControllerEvent) {
        this.onCallControllerEvent = onCallControllerEvent;
    }

    /**
     * A null type makes the switch throw NullPointerException; statuses not named in the handlers
     * leave the current controls unchanged.
     */
    public void onCallStart(Call.Type type, Call.Status status){
        this.lastKnownStatus = status;
        this.lastKnownType = type;
        switch (type){
            case IN:
                onInComingCall(status);
                break;
            case OUT:
                onOutgoingCall(status);
                break;
        }
    }

    /**
     * Start and ringing show the answer/decline controls, while accept and engage switch to the
     * in-call controls.
     */
    private void onInComingCall(Call.Status status){
        switch (status){
            case START:
            case RINGING:
                addInCallView();
                break;
            case ACCEPT:
            case ENGAGE:
                addEngageCallView();
               break;
            case DECLINE:
            case CANCEL:
            case END:
                removeAllViews();
                break;
        }
    }

    /**
     * The same mapping as for incoming calls, except that start and ringing show the outgoing
     * cancel controls.
     */
    private void onOutgoingCall(Call.Status status){
        switch (status){
            case START:
            case RINGING:
                addOutCallView();
                break;
            case ACCEPT:
            case ENGAGE:
                addEngageCallView();
                break;
            case DECLINE:
            case CANCEL:
            case END:
                removeAllViews();
                break;
        }
    }

    /**
     * Each branch logs the tap and calls the listener only if one is set, so taps before
     * setOnControllerListener are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancelCallBtn:
                Log.i(TAG, " Cancel Call Btn");
                if (onCallControllerEvent != null)
                    onCallControllerEvent.onCallCancel();
                break;
            case R.id.endCallBtn:
                Log.i(TAG, " End Call Btn");
                if (onCallControllerEvent != null)
                    onCallControllerEvent.onCallHangUp();
                break;
            case R.id.declineCallBtn:
                Log.i(TAG, " End Call Btn");
                if (onCallControllerEvent != null){
                    onCallControllerEvent.onCallDecline();
                }
                break;
            case R.id.startCallBtn:
                Log.i(TAG, "Start Call Btn");
                if (onCallControllerEvent != null)
                    onCallControllerEvent.onCallPick();
                break;
            case R.id.startMsgBtn:
                Log.i(TAG, "Start MsgBtn Request");
                if (onCallControllerEvent != null){
                    onCallControllerEvent.onWantToMessage();
                }
                break;
            case R.id.cameraSwitchBtn:
                Log.i(TAG, "Switch Camera Request");
                if (onCallControllerEvent != null){

                    onCallControllerEvent.onCameraSwitch();
                }
                break;
            case R.id.videoBtn:
                Log.i(TAG, "video Btn toggle");
                if (onCallControllerEvent != null){
                    onCallControllerEvent.onToggleVideo();
                }
                break;
            case R.id.micBtn:
                Log.i(TAG, "mic Btn toggle");
                if (onCallControllerEvent != null){
                    onCallControllerEvent.onToggleMic();
                }
                break;

        }

    }

    /**
     * Each add*View first removes the current children, so only one control layout is shown at a
     * time. The view is inflated without a parent, so its size is set explicitly to MATCH_PARENT
     * (-1) in both dimensions.
     */
    private void addOutCallView(){
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.out_going_linear, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        addView(view);
        // Despite its name, this variable holds the cancel button, and its tap reaches
        // onCallCancel.
        ExtendedFloatingActionButton startCallBtn = view.findViewById(R.id.cancelCallBtn);
        startCallBtn.setOnClickListener(this);

        FloatingActionMenu floatingActionMenu = view.findViewById(R.id.menu);
        // Media controls stay disabled and detached from onClick until the call is engaged.
        floatingActionMenu.setEnabled(false);

        FloatingActionButton cameraSwitchBtn = view.findViewById(R.id.cameraSwitchBtn);
        cameraSwitchBtn.setEnabled(false);
        cameraSwitchBtn.setOnClickListener(null);

        FloatingActionButton videoPauseBtn = view.findViewById(R.id.videoBtn);
        videoPauseBtn.setEnabled(false);
        videoPauseBtn.setOnClickListener(null);

        FloatingActionButton micPauseBtn = view.findViewById(R.id.micBtn);
        micPauseBtn.setEnabled(false);
        micPauseBtn.setOnClickListener(null);
    }

    /**
     * Re-enables the menu and media buttons and routes their taps to onCameraSwitch, onToggleVideo
     * and onToggleMic.
     */
    private void addEngageCallView(){
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.engage_linear, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        addView(view);
        ExtendedFloatingActionButton endCallBtn = view.findViewById(R.id.endCallBtn);
        endCallBtn.setOnClickListener(this);

        FloatingActionMenu floatingActionMenu = view.findViewById(R.id.menu);
        floatingActionMenu.setEnabled(true);

        FloatingActionButton cameraSwitchBtn = view.findViewById(R.id.cameraSwitchBtn);
        cameraSwitchBtn.setEnabled(true);
        cameraSwitchBtn.setOnClickListener(this);

        FloatingActionButton videoPauseBtn = view.findViewById(R.id.videoBtn);
        videoPauseBtn.setEnabled(true);
        videoPauseBtn.setOnClickListener(this);

        FloatingActionButton micPauseBtn = view.findViewById(R.id.micBtn);
        micPauseBtn.setEnabled(true);
        micPauseBtn.setOnClickListener(this);

    }

    /**
     * Wires the answer, message and decline buttons to onCallPick, onWantToMessage and
     * onCallDecline.
     */
    private void addInCallView(){
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.in_coming_linear, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        addView(view);
        ExtendedFloatingActionButton startCallBtn = view.findViewById(R.id.startCallBtn);
        startCallBtn.setOnClickListener(this);

        ExtendedFloatingActionButton startMsgBtn = view.findViewById(R.id.startMsgBtn);
        startMsgBtn.setOnClickListener(this);

        ExtendedFloatingActionButton declineCallBtn = view.findViewById(R.id.declineCallBtn);
        declineCallBtn.setOnClickListener(this);
    }

    public interface OnCallControllerEvent{
        void onCallCancel();
        void onCallDecline();
        void onCallHangUp();
        void onCallPick();
        void onWantToMessage();
        void onCameraSwitch();
        void onToggleVideo();
        void onToggleMic();
    }
}
