/*
 * Marks every stored chat that shares a received message's stanza id as read, then broadcasts the
 * consult id, sender id and stanza id. It reads the message from its MonitorTask and returns that
 * task to the monitor's pool when done.
 */
package com.galmenix.monitor;

import android.content.Context;
import android.content.Intent;

import com.mimefen.model.ConsultChat;
import com.mimefen.patient.PatientApp;

import io.realm.Realm;
import io.realm.RealmResults;

import org.jivesoftware.smack.packet.Message;

public class MarkReadRunnable implements Runnable {

    private final String TAG = "MarkReadRunnable";
    private IRunnableMonitorTask mMonitorTask;
    private Context mContext = PatientApp.getAppContext();

    MarkReadRunnable(){}

    MarkReadRunnable(IRunnableMonitorTask runnableImp) {
        this();
        mMonitorTask = runnableImp;
    }

    @Override
    public void run() {
        Message message = mMonitorTask.getMessage();
        final ConsultChat newMessage = new ConsultChat(message);
        // The context captured at construction can be null, so it is fetched again before
        // sendBroadCast uses it.
        if (mContext == null) {
            mContext = PatientApp.getAppContext();
        }


        // Try-with-resources closes the Realm. A failed update is only printed, and the broadcast
        // below still goes out.
        try(Realm realm = Realm.getDefaultInstance();){
            realm.executeTransaction(realm1 -> {
                RealmResults<ConsultChat> consultChats = realm1.where(ConsultChat.class)
                        .equalTo("stanzaId", newMessage.getStanzaId()).findAll();
                // All matches are updated, so duplicate rows with the same stanza id all become
                // read.
                for (ConsultChat chat : consultChats) {
                    chat.setMessageRead(ConsultChat.Status.READ.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        sendBroadCast(newMessage.getConstId(), newMessage.getMemId(), newMessage.getStanzaId());
        if(mMonitorTask instanceof MonitorTask) {
            MonitorTask monitorTask = ((MonitorTask) mMonitorTask);
            monitorTask.getDataMonitor().recycleTask(monitorTask);
        }
    }

    private void sendBroadCast(int consultId, int senderId, String stanzaId) {
        Intent intent = new Intent();
        intent.setAction("patient.intent.action.markread");
        intent.putExtra("const_id", consultId);
        intent.putExtra("mem_id", senderId);
        intent.putExtra("stanza_id", stanzaId);
        mContext.sendBroadcast(intent);
    }
}
