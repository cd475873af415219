/*
 * Base activity for call screens that subscribes itself to CallBridge as a listener while alive
 * and reacts to its callbacks on the UI thread. Connection state is mirrored into an optional
 * banner view, call error codes become dialogs, and incoming messages become toasts. Subclasses
 * drive the call through the protected helpers, which forward to CallBridge or build Call objects
 * with a given status. The subscription is made in onCreate and dropped in onDestroy, so callbacks
 * are only expected between those two.
 */
package com.mimefen.video;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mimefen.model.ConsultChat;
import com.mimefen.patient.R;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.Utils;
import com.welvelix.connection.Connection;

import org.jivesoftware.smack.packet.Message;

public class VideoBaseActivity extends AppCompatActivity implements ICommunicateListener{

    /**
     * The suffix is the class's hash code, so every instance logs under the same tag.
     */
    private final String TAG = "VideoBaseActivity" + VideoBaseActivity.class.hashCode();
    private View bannerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallBridge.getInstance().plugWith(this).subscribe(this);
    }

    @Override
    protected void onDestroy() {
        // Unplugged before super.onDestroy so no callback targets a destroyed activity.
        CallBridge.getInstance().unPlug();
        super.onDestroy();
    }

    /**
     * Must be called by the subclass for connection-state updates to show; the view needs a child
     * with id connectionTv.
     */
    protected void setBannerView(View view){
        bannerView = view;
    }

    @Override
    public void onNewMessage(Message message) {
        ConsultChat chat = new ConsultChat(message);
        Utils.showToast(chat, this);
    }

    @Override
    public void onConnectionStateChanged(Connection.State state) {
        runOnUiThread(()->{
            // Without a banner, state changes are ignored.
            if(null == bannerView){
                return;
            }
            TextView connectionTv = bannerView.findViewById(R.id.connectionTv);
            // The text is updated for every state, even those that leave visibility unchanged.
            connectionTv.setText(state.toString());
            // E.g. CONNECTING shows the banner and a later CONNECTED hides it; any other state
            // keeps the current visibility.
            switch (state) {
                case CONNECTING:
                case AUTHENTICATED:
                case DISCONNECTED:
                case DISCONNECTING:
                    bannerView.setVisibility(View.VISIBLE);
                    break;
                case CONNECTED:
                    bannerView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    public void onError(int callErrorCode) {
        runOnUiThread(() -> {
            // Codes 4 and 5 get a two-button dialog, 7 a session-expiry dialog, the other listed
            // codes a single-button dialog; unlisted codes show nothing.
            switch (callErrorCode) {
                case 6:
                    DialogUtils.singleBtnDialog(this, getString(R.string.alert_title_error),
                            getResources().getString(R.string.error_code_6_AA) );
                    break;
                case 10:
                    DialogUtils.singleBtnDialog(this, getResources().getString(R.string.not_enough_balance_msg));
                    break;
                case 1:
                    DialogUtils.singleBtnDialog(this, getResources().getString(R.string.error_code_1));
                    break;
                case 9:
                    DialogUtils.singleBtnDialog(this, getResources().getString(R.string.error_code_9));
                    break;
                case 8:
                    DialogUtils.singleBtnDialog(this, getString(R.string.alert_title_error),
                            getResources().getString(R.string.error_code_8));
                    break;
                case 20:
                case 21:
                    DialogUtils.singleBtnDialog(this, getResources().getString(R.string.error_code_20_21));
                    break;
                case 7:
                    DialogUtils.sessionExDialog(this, getResources().getString(R.string.error_code_7));
                    break;
                case 3:
                    DialogUtils.singleBtnDialog(this, getResources().getString(R.string.error_code_3));
                    break;
                case 13:
                    DialogUtils.singleBtnDialog(this, getResources().getString(R.string.error_code_13));
                    break;
                case 4:
                    DialogUtils.doubleBtnDialog(this, getResources().getString(R.string.error_code_4));
                    break;
                case 5:
                    DialogUtils.doubleBtnDialog(this, getResources().getString(R.string.error_code_5));
                    break;
                default:
                    break;
            }
        });
    }

    protected final void logOff(){
        CallBridge.getInstance().logOut();
    }

    protected final void sendMessage(Message message){
        CallBridge.getInstance().sendMessage(message);
    }

    protected final void callAccept(){
        // Acceptance is skipped unless the current call is ringing, started or not yet set.
        if(canAcceptCall()) {
            // The built Call is not kept here; the builder call is the whole effect.
            Call.CallBuilder.newBuilder().setStatus(Call.Status.ACCEPT).build();
        }
    }
    protected final void callEnd(boolean doctorEnd){
        // The flag records whether the doctor's side ended the call.
        Call.CallBuilder.newBuilder().setStatus(Call.Status.END).setDoctorEnd(doctorEnd).build();
    }
    protected final void callCancel(){
        Call.CallBuilder.newBuilder().setStatus(Call.Status.CANCEL).build();
    }

    protected final void callDecline(){
        Call.CallBuilder.newBuilder().setStatus(Call.Status.DECLINE).build();
    }

    protected final void callEngaged() {
        Call.CallBuilder.newBuilder().setStatus(Call.Status.ENGAGE).build();
    }

    /**
     * Reads the shared Call instance's status, so the result depends on its state at the time of
     * the call.
     */
    private boolean canAcceptCall(){
        return (Call.Status.RINGING == Call.getInstance().getStatus()
                || Call.Status.START == Call.getInstance().getStatus()
                || Call.Status.NONE == Call.getInstance().getStatus());
    }
}
