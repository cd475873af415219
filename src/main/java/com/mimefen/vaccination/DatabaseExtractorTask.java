/*
 * Loads one member's vaccination events and their vaccines from Realm in the background and hands
 * each event to VacPlanActivity to build its view. doInBackground copies the member's events out
 * of Realm, orders them with BY_EVENT_NUMBER, and fills each copy's vacDetailsList with detached
 * copies of that event's vaccines. It then gives the activity the event count and, for each event,
 * may post a message to dumpViewHandler before starting a ViewCreatorThread for it. The static
 * flag VacPlanActivity.isInProcess is raised in onPreExecute and cleared in onPostExecute,
 * bracketing the work together with the progress bar.
 */
package com.mimefen.vaccination;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DatabaseExtractorTask extends AsyncTask<Void, String, String> {

    /** Orders events by their number, held as text: a shorter number first, so "2" comes before "10". */
    static final Comparator<EventModel> BY_EVENT_NUMBER = (a, b) -> {
        // Both vacEvent values must be non-null; for "9" and "12" the lengths 1 and 2 give a
        // negative result, so "9" sorts first.
        String x = a.realmGet$vacEvent(), y = b.realmGet$vacEvent();
        if (x.length() != y.length()) {
            return x.length() - y.length();
        }
        return x.compareTo(y);
    };

    int event_prev = 0, event = 0;
    VacPlanActivity mActivity;
    String memberID;
    private ViewCreatorThread viewCreatorThread;


    public DatabaseExtractorTask(VacPlanActivity mActivity, String memberID) {
        this.mActivity = mActivity;
        this.memberID = memberID;
        Log.i("Object", "" + this.hashCode());
    }

    @Override
    protected void onPreExecute() {
        mActivity.showProgressBar();
        super.onPreExecute();
        VacPlanActivity.isInProcess = true;
    }

    @Override
    protected String doInBackground(Void... voids) {

        // Realm instance is local to this background thread and closed on exit; only detached
        // copies are used after the transaction.
        try (Realm realm1 = Realm.getDefaultInstance()){

            List<EventModel> eventModelList = new ArrayList<>();
            realm1.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // vacEvent is a String, so Realm's order is textual; the copies are re-sorted
                    // below by number length, then text, so "2" comes before "10".
                    RealmResults<EventModel> results = realm.where(EventModel.class)
                            .equalTo("memId", memberID)
                            .findAll()
                            .sort("vacEvent", Sort.ASCENDING);

                    eventModelList.clear();
                    // copyFromRealm gives unmanaged objects, which can be sorted here and handed
                    // to other threads after the Realm closes.
                    eventModelList.addAll(realm.copyFromRealm(results));
                    Collections.sort(eventModelList, BY_EVENT_NUMBER);

                    for (EventModel eventModel: eventModelList) {

                        RealmResults<VacModel> vacResults = realm.where(VacModel.class)
                                .equalTo("memId", memberID)
                                .equalTo("vac_event",  eventModel.realmGet$vacEvent())
                                .findAll();

                        // Each event's list gets only vaccines with the same member and the same
                        // event text.
                        eventModel.realmGet$vacDetailsList().addAll(realm.copyFromRealm(vacResults));
                    }
                }
            });

            int eventDetailsListSize = eventModelList.size();

            mActivity.setEventDetailsListSize(eventDetailsListSize);
            mActivity.isInvalidate = false;


            mActivity.getSparseSize();

            for (EventModel eventDetails : eventModelList) {
                int index = eventModelList.indexOf(eventDetails);
                // Key is the index with the digit 1 appended: index 0 gives 1, index 12 gives 121.
                int mapkey = createId(index, 1);
                Message vacModelHandlerMsg = new Message();
                vacModelHandlerMsg.obj = mapkey;
                vacModelHandlerMsg.arg1 = index;

                // A message goes to dumpViewHandler when the activity has no child at this index
                // or no stored view under the key; a ViewCreatorThread starts for every event
                // either way.
                if (!mActivity.isChildAvailableAt(index) || mActivity.getViewFromSparse(mapkey) == null) {
                    mActivity.dumpViewHandler.sendMessage(vacModelHandlerMsg);
                }
                // Each thread is named by its index; the field keeps a reference only to the last
                // thread started.
                viewCreatorThread = new ViewCreatorThread(String.valueOf(index));
                viewCreatorThread.setThreadData(mActivity, eventDetails, index);
                viewCreatorThread.start();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds an id by appending the decimal digits of {@code temp} to those of {@code index}.
     */
    private Integer createId(int index, int temp) {
        // Example: createId(3, 1) joins "3" and "1" into 31.
        String tempString = String.valueOf(index);
        String temp1 = String.valueOf(temp);
        tempString = tempString + temp1;
        return Integer.valueOf(tempString);
    }

    @Override
    protected void onPostExecute(String s) {
        try {
            VacPlanActivity.isInProcess = false;
            // doInBackground returns null on every path, so this branch is the one that dismisses
            // the progress bar.
            if (s == null) {
                mActivity.dismissProgressBar();
                return;
            }
            mActivity.dismissProgressBar();

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPostExecute(s);
    }

}
