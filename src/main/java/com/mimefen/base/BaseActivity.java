/*
 * Bridges this activity to a shared connection service, from visible to stopped. From onStart to
 * onStop one remote callback is subscribed to the Bridge singleton. It turns connection, message,
 * consult and error events into protected hooks that subclasses override. The hooks that touch
 * views post to the UI thread. The activity also builds outgoing ConsultChat objects with fixed
 * patient fields, sends messages and logs off through the Bridge, and starts a connection from
 * stored preferences.
 */
package com.mimefen.base;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenix.monitor.DataMonitor;
import com.mimefen.config.Config;
import com.mimefen.config.ConfigBuilder;
import com.mimefen.model.ConsultChat;
import com.mimefen.patient.R;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.Preference;
import com.mimefen.utils.Utils;
import com.welvelix.Bridge;
import com.welvelix.connection.Connection;
import com.welvelix.connection.IRemoteCallback;
import com.welvelix.connection.SettingManager;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;

public class BaseActivity extends AppCompatActivity implements OnTaskListener {

    /**
     * Optional connection banner that must contain R.id.connectionTv; it stays null until
     * setBannerView is called, and while null every status change is ignored.
     */
    private View bannerView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void setBannerView(View view){
        bannerView = view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscription lasts from onStart to onStop; both calls pass the same final
        // iRemoteCallback instance, so the unsubscribe matches the earlier subscribe.
        Bridge.getInstance().subscribe(iRemoteCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Bridge.getInstance().unSubscribe(iRemoteCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Created once per activity. Its methods are not assumed to run on the UI thread, so handlers
     * that touch views post through runOnUiThread.
     */
    private final IRemoteCallback.Stub iRemoteCallback = new IRemoteCallback.Stub() {

        @Override
        public void onConnectionStateChanged(String state) throws RemoteException {
            // valueOf throws IllegalArgumentException for a name that is not a Connection.State
            // constant, and nothing here catches it.
            Connection.State s = Connection.State.valueOf(state);
            BaseActivity.this.onConnectionStatusChanged(s);
        }

        @Override
        public void onNewMessage(String stanza) throws RemoteException {
            Message message;
            try {
                // A stanza that fails to parse, or an exception while building the ConsultChat, is
                // printed and dropped, and no hook is called.
                message = PacketParserUtils.parseStanza(stanza);
                BaseActivity.this.onNewMessageReceived(message);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

        }

        @Override
        public void onReloadConsult(int consultId) throws RemoteException {
            BaseActivity.this.onConsultReload(consultId);
        }

        @Override
        public void onEndConsult(int consultId) throws RemoteException {
            BaseActivity.this.onConsultEnd(consultId);
        }

        @Override
        public void onErrorReport(int errorType) throws RemoteException {
            BaseActivity.this.onError(errorType);
        }

        @Override
        public void onMessageStatus(String messageId, String status) throws RemoteException {
            BaseActivity.this.onMessageStatusChanged(messageId,status);
        }

        @Override
        public void onNetworkStateChange(String state) throws RemoteException {

        }


    };

    protected void onConsultEnd(int consultId) {
        // Default reaction to a consult ending; subclasses can override it to replace the dialog.
        Utils.showEndConstDialog(this, consultId);
    }

    protected void onConsultReload(int consultId) {

    }

    protected void onMessageStatusChanged(String messageId, String status){

    }

    /**
     * Logs the full stanza at info level, then hands it to the Bridge.
     */
    public final void sendMessage(Message message) {
        Log.i("Message", message.toString());
        Bridge.getInstance().sendMessage(message);
    }

    public final void logOff() {
        Bridge.getInstance().logOut();
    }

    /**
     * The read marking, onNewMessage and the toast are posted to the UI thread, outside the
     * parse error handling.
     */
    private void onNewMessageReceived(final Message message) {

        final ConsultChat chat = new ConsultChat(message);

        // The consult check and the hooks run on the UI thread, so subclasses may touch views in
        // onNewMessage.
        runOnUiThread(() -> {
            if (this.isSameConsult(chat.getConstId())) {
                //markMessage as Read
                DataMonitor.markMessageRead(message);
                onNewMessage(chat);
            } else
                Utils.showToast(chat, this);
        });

    }

    protected void onNewMessage(ConsultChat chat) {

    }

    /**
     * Default false sends every incoming message to the toast branch; a subclass returns true for
     * the consult it shows, to get read marking and onNewMessage instead.
     */
    protected boolean isSameConsult(int consultId) {
        return false;
    }

    /**
     * All four builders set sender "patient", user, member, doctor and consult ids, call id "0"
     * and the current time in milliseconds; this one takes both the chat action and the text from
     * the Action.
     */
    public ConsultChat createChatMessage(ConsultChat.Action action, int constId, int hcpId, int userId, int memId) {
        return new ConsultChat()
                .setSender("patient")
                .setHcpId(hcpId)
                .setConstId(constId)
                .setMemId(memId)
                .setUserId(userId)
                .setChatAction(action.getAction())
                .setBlobKey("")
                .setCallId("0")
                .setMessage(action.getMessage())
                .setSentTime(System.currentTimeMillis());
    }

    /**
     * Plain text message whose chat action comes from ConsultChat.Action.CHAT.toString().
     */
    public ConsultChat createChatMessage(String message, int constId, int hcpId, int userId, int memId) {
        return new ConsultChat()
                .setSender("patient")
                .setHcpId(hcpId)
                .setConstId(constId)
                .setMemId(memId)
                .setUserId(userId)
                .setChatAction(ConsultChat.Action.CHAT.toString())
                .setBlobKey("")
                .setCallId("0")
                .setMessage(message)
                .setSentTime(System.currentTimeMillis());
    }

    /**
     * Caller supplies the chat action string directly, with an empty blob key like the other text
     * builders.
     */
    public ConsultChat createChatMessage(String chatAction, String message, int constId, int hcpId, int userId, int memId) {
        return new ConsultChat()
                .setSender("patient")
                .setHcpId(hcpId)
                .setConstId(constId)
                .setMemId(memId)
                .setUserId(userId)
                .setChatAction(chatAction)
                .setBlobKey("")
                .setCallId("0")
                .setMessage(message)
                .setSentTime(System.currentTimeMillis());
    }

    /**
     * Only builder with a real blob key and serving URL; action and text both come from
     * Action.FILE_CONSULTS.
     */
    public ConsultChat createFileMessage(String servingUrl, String blobKey, int constId, int hcpId, int userId, int memId) {
        return new ConsultChat()
                .setSender("patient")
                .setHcpId(hcpId)
                .setConstId(constId)
                .setMemId(memId)
                .setUserId(userId)
                .setChatAction(ConsultChat.Action.FILE_CONSULTS.getAction())
                .setBlobKey(blobKey)
                .setCallId("0")
                .setServingUrl(servingUrl)
                .setMessage(ConsultChat.Action.FILE_CONSULTS.getMessage())
                .setSentTime(System.currentTimeMillis());
    }


    /**
     * compose the stanza to an XML string
     *
     * @param message the stanza send to server
     * @return msg XML string
     */
    public String composeMessageToString(Message message) {
        // The namespace string is passed to toXML and the returned CharSequence is turned into a
        // String.
        String encode = message.toXML("xmlns='jabber:client'").toString();
        return encode;
    }

    @Override
    public final void tryConnect() {
        // User id is the stored user id put through the SettingManager.XMPP_PAT_USER_ID pattern;
        // the pass key is the same user id as a string; the user name is the stored mobile number.
        Config config = new ConfigBuilder()
                .setDomain(Config.DOMAIN_NAME)
                .setPort(Config.DEFAULT_PORT)
                .setUserId(String.format(SettingManager.XMPP_PAT_USER_ID,Preference.userId(this)))
                .setPassKey(String.valueOf(Preference.userId(this)))
                .setUserName(Preference.userMobile(this))
                .setUserToken(Preference.userToken(this))
                .build();
        // The outcome arrives later through onConnectionStateChanged, not as a return value.
        Bridge.getInstance().connectWithConfig(config);
    }

    private void onConnectionStatusChanged(Connection.State state) {
        runOnUiThread(() -> {
            // Checked inside the posted runnable, so the banner field is read on the UI thread
            // when the update runs.
            if(bannerView == null) return;
            TextView t = bannerView.findViewById(R.id.connectionTv);
            t.setText(state.toString());

            // CONNECTED hides the banner and the four listed states show it; any other state only
            // updates the text. For example AUTHENTICATED shows the banner with the text
            // "AUTHENTICATED".
            switch (state) {
                case CONNECTED:
                    bannerView.setVisibility(View.GONE);
                    break;
                case CONNECTING:
                case AUTHENTICATED:
                case DISCONNECTED:
                case DISCONNECTING:
                    bannerView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Show error according to error type
     *
     * @param errorType error code from server side(API)
     */
    @Override
    public void onError(int errorType) {

        runOnUiThread(() -> {
            // Codes 1, 3, 9, 10, 13, 20 and 21 show a one-button message, 6 and 8 add the error
            // title, 4 and 5 use a two-button dialog, and 7 uses the session dialog; any other
            // code, such as 2 or 11, shows nothing.
            switch (errorType) {
                case 1:
                    DialogUtils.singleBtnDialog(BaseActivity.this, getResources().getString(R.string.error_code_1));
                    break;
                case 3:
                    DialogUtils.singleBtnDialog(BaseActivity.this, getResources().getString(R.string.error_code_3));
                    break;
                case 4:
                    DialogUtils.doubleBtnDialog(BaseActivity.this, getResources().getString(R.string.error_code_4));
                    break;
                case 5:
                    DialogUtils.doubleBtnDialog(BaseActivity.this, getResources().getString(R.string.error_code_5));
                    break;
                case 6:
                    DialogUtils.singleBtnDialog(BaseActivity.this, getString(R.string.alert_title_error), getResources().getString(R.string.error_code_6_AA));
                    break;
                case 7:
                    DialogUtils.sessionExDialog(BaseActivity.this, getResources().getString(R.string.error_code_7));
                    break;
                case 8:
                    DialogUtils.singleBtnDialog(BaseActivity.this, getString(R.string.alert_title_error), getResources().getString(R.string.error_code_8));
                    break;
                case 9:
                    DialogUtils.singleBtnDialog(BaseActivity.this, getResources().getString(R.string.error_code_9));
                    break;
                case 10:
                    DialogUtils.singleBtnDialog(BaseActivity.this, getResources().getString(R.string.not_enough_balance_msg));
                    break;
                case 13:
                    DialogUtils.singleBtnDialog(BaseActivity.this, getResources().getString(R.string.error_code_13));
                    break;
                case 20:
                case 21:
                    DialogUtils.singleBtnDialog(BaseActivity.this, getResources().getString(R.string.error_code_20_21));
                    break;
                default:
                    break;
            }

        });
    }

}
