/*
 * Saves a message sent by the patient into the local Realm store with status SENT, choosing how by
 * the chat action the message carries. Consult actions and plain or file chats are upserted by
 * consult id and stanza id. Call actions are matched by consult id and call id, and their call
 * details are refreshed. Plain and file chats are also reported to the backend notification API
 * with the user's name and session key. Afterwards the MonitorTask is handed back to DataMonitor
 * so it can serve the next message.
 */
package com.galmenix.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appspot.wayumd.loginWC.LoginWC;
import com.appspot.wayumd.loginWC.model.ConsultChatListContainer;
import com.appspot.wayumd.loginWC.model.ConsultChatModel;
import com.google.api.client.http.HttpResponse;
import com.mimefen.cloud.AppConstants;
import com.mimefen.config.ConfigUtils;
import com.mimefen.model.ConsultChat;
import com.mimefen.patient.PatientApp;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Message;
import org.json.JSONObject;

public class OutChatRunnable implements Runnable {

    private final String TAG = "OutChatRunnable";
    private IRunnableMonitorTask mMonitorTask;
    private Context mContext = PatientApp.getAppContext();

    OutChatRunnable() {

    }

    OutChatRunnable(IRunnableMonitorTask runnableImp) {
        this();
        mMonitorTask = runnableImp;
    }

    @Override
    public void run() {
        Message message = mMonitorTask.getMessage();
        final ConsultChat newMessage = new ConsultChat(message);
        // The sender is fixed to patient before any copy is stored or sent, so stored rows and the
        // API payload agree.
        newMessage.setSender("patient");
        try(Realm realm = Realm.getDefaultInstance();){
            if (mContext == null) {
                mContext = PatientApp.getAppContext();
            }
            Log.i(TAG, "Mobile: " + ConfigUtils.userName(mContext));
            ConsultChat.Action action = ConsultChat.Action.getAction(newMessage.getChatAction());
            // The switch has no default, so an action outside the three groups below stores and
            // sends nothing.
            switch (action) {
                case FOLLOW_UP:
                case DIET_CONSULTS:
                case NOTE_CONSULTS:
                case IPV_CONSULT:
                case START_CONSULT:
                case RX_CONSULTS:
                case END_CONSULTS:
                case NEW_CONSULT:
                case LAB_TEST: {
                    newMessage.setChatStatus(ConsultChat.Status.SENT.toString());

                    // If a row with the same consult id and stanza id already exists, only the
                    // first match has its status set to SENT and its other fields stay as stored.
                    // Otherwise the whole new message is copied in.
                    realm.executeTransaction(r -> {
                        RealmResults<ConsultChat> consultChat = r.where(ConsultChat.class)
                                .beginGroup()
                                .equalTo("constId", newMessage.getConstId())
                                .equalTo("stanzaId", newMessage.getStanzaId())
                                .endGroup().findAll();
                        boolean isExists = consultChat != null && !consultChat.isEmpty();

                        if (isExists) {
                            consultChat.first().setChatStatus(ConsultChat.Status.SENT.toString());
                        } else {
                            r.copyToRealm(newMessage);
                        }
                    });
                    break;
                }

                case FILE_CONSULTS:
                case CHAT: {
                    // A message that carries either a blob key or a serving URL is treated as a
                    // file, and its text is replaced by the FILE_CONSULTS action's message before
                    // it is stored and sent.
                    if (!TextUtils.isEmpty(newMessage.getBlobKey()) || !TextUtils.isEmpty(newMessage.getServingUrl())) {
                        newMessage.setMessage(ConsultChat.Action.FILE_CONSULTS.getMessage());
                    }
                    // This inner catch stops any failure in storing or notifying here, so break is
                    // still reached.
                    try {
                        newMessage.setChatStatus(ConsultChat.Status.SENT.toString());

                        if (mContext == null) {
                            mContext = PatientApp.getAppContext();
                        }

                        realm.executeTransaction(r -> {
                            RealmResults<ConsultChat> consultChat = r.where(
                                    ConsultChat.class).beginGroup()
                                    .equalTo("constId", newMessage.getConstId())
                                    .equalTo("stanzaId", newMessage.getStanzaId())
                                    .endGroup()
                                    .findAll();
                            boolean isExists = consultChat != null && !consultChat.isEmpty();
                            if (isExists) {
                                consultChat.first().setChatStatus(ConsultChat.Status.SENT.toString());
                            } else {
                                r.copyToRealm(newMessage);
                            }
                        });

                        // The API takes a list wrapped in a container, though only this one chat
                        // goes into it. Numeric ids are sent as strings, so a consult id of 42
                        // goes out as "42".
                        List<ConsultChatModel> consultChatList = new ArrayList<>();
                        ConsultChatModel consultChatModel = new ConsultChatModel();
                        consultChatModel.setBlobKey(newMessage.getBlobKey())
                                .setChatId(newMessage.getStanzaId())
                                .setConstId(String.valueOf(newMessage.getConstId()))
                                .setMemId(String.valueOf(newMessage.getMemId()))
                                .setCreatedAt(String.valueOf(newMessage.getCreatedAt()))
                                .setHcpId(String.valueOf(newMessage.getHcpId()))
                                .setMessage(newMessage.getMessage())
                                .setSender(newMessage.getSender())
                                .setChatAction(newMessage.getChatAction())
                                .setUserId(String.valueOf(newMessage.getUserId()))
                                .setServingUrl(newMessage.getServingUrl())
                                .setBlobKey(newMessage.getBlobKey())
                                .setSentTime(String.valueOf(newMessage.getSentTime()));

                        consultChatList.add(consultChatModel);
                        ConsultChatListContainer container = new ConsultChatListContainer();
                        container.setChatList(consultChatList);
                        LoginWC.PatConsultChatsNotification notification = AppConstants.getApiServiceHandle()
                                .patConsultChatsNotification(container);
                        // Credentials come from ConfigUtils for the current context. The hcp id
                        // and consult id are repeated on the request as well as in the payload.
                        notification.setUsername(ConfigUtils.userName(mContext))
                                .setSessionKey(ConfigUtils.userToken(mContext))
                                .setHcpId(String.valueOf(newMessage.getHcpId()))
                                .setConstId(String.valueOf(newMessage.getConstId()));
                        // executeUnparsed returns the raw response, so the status code and body
                        // can be read directly.
                        HttpResponse httpResponse = notification.executeUnparsed();
                        if (httpResponse.getStatusCode() == 200) {
                            String resultString = httpResponse.parseAsString();
                            JSONObject resultObject = new JSONObject(resultString);
                            Log.i(TAG, resultString);
                            // A missing error_code counts as 0, so a 200 response with body {}
                            // logs success, while error_code 5 logs nothing further.
                            int errorCode = 0;
                            if (resultObject.has("error_code")) {
                                errorCode = resultObject.getInt("error_code");
                            }
                            if (errorCode == 0) {
                                Log.i(TAG, "Notify Success: ");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case CALL_TIMEOUT:
                case CALL_DECLINED:
                case CALL_END:
                case CALL_REQUESTED:
                case CALL_ACCEPTED:
                case CALL_CANCELLED: {
                    newMessage.setChatStatus(ConsultChat.Status.SENT.toString());
                    // Call events are keyed by consult id and call id rather than stanza id, so
                    // later events for the same call update the first stored row for that call.
                    ConsultChat chat = realm.where(ConsultChat.class)
                            .beginGroup()
                            .equalTo("constId", newMessage.getConstId())
                            .equalTo("callId", newMessage.getCallId())
                            .endGroup()
                            .findFirst();
                    if (chat != null) {
                        // Only the call time stamp, duration and action are copied onto the stored
                        // row. Setting SENT above affects only a newly inserted message. The row
                        // was read outside the transaction on this same thread and is changed
                        // inside it.
                        realm.executeTransaction(r ->{

                            chat.setCallTimeStamp(newMessage.getCallTimeStamp());
                            chat.setCallDurationInSecond(newMessage.getCallDurationInSecond());
                            chat.setChatAction(newMessage.getChatAction());

                        });
                    } else {
                        realm.executeTransaction(r -> {
                            r.copyToRealm(newMessage);
                        });

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the outer try whether or not storing failed, so the task returns to the pool.
        // It is skipped only when the task is not a MonitorTask.
        if(mMonitorTask instanceof MonitorTask) {
            MonitorTask monitorTask = ((MonitorTask) mMonitorTask);
            monitorTask.getDataMonitor().recycleTask(monitorTask);
        }
    }

    private void sendErrorBroadCast(int errorCode) {
        Intent intent = new Intent();
        intent.setAction("patient.intent.action.error");
        Bundle bundle = new Bundle();
        bundle.putInt("ERROR_CODE", errorCode);
        intent.putExtras(bundle);
        mContext.sendBroadcast(intent);
    }
}
