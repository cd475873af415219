/*
 * Builds or refreshes one event header on a worker thread and hands the result to
 * VacPlanActivity's handlers. setThreadData must run before start(), because run reads the
 * activity, model and position it stores. run counts itself with increaseCount. If no view exists
 * for createId(position, 1), it builds one, stores it with putSparseArray and posts to handler.
 * Otherwise it posts to updateHandler.
 */
package com.mimefen.vaccination;

import android.os.Message;
import android.util.Log;

public class ViewCreatorThread extends Thread {

    int position;
    EventModel eventModel;
    VacPlanActivity mActivity;

    public ViewCreatorThread(String threadName) {
        super(threadName);
    }

    public void setThreadData(VacPlanActivity activity, EventModel eModel, int ePos) {
        this.eventModel = eModel;
        this.position = ePos;
        this.mActivity = activity;
    }

    @Override
    public void run() {
        super.run();

        mActivity.increaseCount();

        // Same key rule as the activity, so position 5 gives 51.
        int headId = createId(position, 1);

        if ( mActivity.getViewFromSparse(headId) == null ) {

            setData(eventModel, position);
            Message msg = new Message();
            msg.obj = eventModel;
            msg.arg1 = position;
            mActivity.handler.sendMessage(msg);

        }else {

            Message msg = new Message();
            msg.obj = eventModel;
            msg.arg1 = position;
            mActivity.updateHandler.sendMessage(msg);

        }

        // Logged only for a non-null model with at least one VacModel.
        if (eventModel != null && !eventModel.realmGet$vacDetailsList().isEmpty()) {
            Log.v("Details", eventModel.realmGet$vacEvent() + " " + eventModel.realmGet$vacDetailsList().get(0).realmGet$vac_name_sort());
        }

    }

    @Override
    public void interrupt() {
        super.interrupt();
        // Undoes run's increaseCount, even if run never started.
        mActivity.decreaseCount();
    }

    private void setData(EventModel eMod, int pos) {

        int headID = createId(pos, 1);

        // A null model stores nothing, so handler later finds no view for this key.
        if(eMod != null) {
            HeaderCustomView cView = new HeaderCustomView(mActivity);
            cView.setTag(eMod);
            cView.setId(headID);
            cView.setEventModel(eMod, pos, mActivity);
            mActivity.putSparseArray(headID, cView);
        }
    }

    private Integer createId(int headerId, int childId) {
        return  Integer.valueOf(String.valueOf(headerId) + String.valueOf(childId));
    }
}
