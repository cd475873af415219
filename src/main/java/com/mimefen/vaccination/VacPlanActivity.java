/*
 * Shows one member's vaccination plan in a vertical LinearLayout with one header view per event
 * position. After creation it starts a DatabaseExtractorTask for the member. Header views live in
 * a synchronized SparseArray keyed by createId(position, 1), and three Handlers insert a new
 * header, insert an empty placeholder that holds a list index, or rebind an existing header
 * through setDataNew. Placeholders sit in a second SparseArray under the same keys and are removed
 * when their header takes the index. When the mark-complete screen returns OK, the member's events
 * are reloaded from Realm and the affected headers are rebound.
 */
package com.mimefen.vaccination;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.mimefen.base.BaseActivity;
import com.mimefen.patient.R;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VacPlanActivity extends BaseActivity {

    final String TAG = "VacPlanActivity";

    /**
     * Request code matched in onActivityResult. Only a result with this code and RESULT_OK
     * triggers a reload.
     */
    static final int MARK_COMPLETE_LAUNCH_CODE = 1011;

    public static boolean isInProcess = false;

    /**
     * Opened in onCreate and closed in onDestroy. loadEventModel uses it on the calling thread, so
     * it must only be used between those two calls.
     */
    private Realm mRealm;

    private final String DUMP_VIEW = "Dump View";
    private final String UPDATE_VIEW = "View Update";

    Toolbar toolbar;
    LinearLayout vacLinear;
    /**
     * MATCH_PARENT params for real headers, set in onCreate. Placeholders use their own
     * WRAP_CONTENT params.
     */
    LinearLayout.LayoutParams lp;
    protected Handler handler;
    protected Handler dumpViewHandler;
    protected Handler updateHandler;
    ProgressBar mProgressBar;
    DatabaseExtractorTask databaseExtractor;

    /**
     * Header views keyed by createId(position, 1). ViewCreatorThread writes and reads it from its
     * own thread through the synchronized accessors.
     */
    private SparseArray<View> sparseArray = new SparseArray<>();
    /**
     * Empty placeholder layouts under the same keys as sparseArray. Each is tagged with its
     * Integer key so a later insert at its index can recognise and remove it.
     */
    private SparseArray<View> dumpSparceArray = new SparseArray<>();

    /**
     * Index into sparseArray's key order from which setExtraDataNULL nulls headers. It stays 0
     * until setEventDetailsListSize is called.
     */
    private int eventDetailsListSize = 0;
    /**
     * Started ViewCreatorThread runs minus interrupted ones. It is set to 0 only in the
     * constructor.
     */
    private int count;
    private String memberID;
    /**
     * Latches true on the first setDataNew call, even when that call gets a null model.
     */
    public boolean isInvalidate = false;
    boolean isFromHealthTrends;

    public VacPlanActivity() {

        count = 0;

        // Handler() binds to the looper of the thread constructing the activity, so these handlers
        // change views on that thread even when ViewCreatorThread posts to them.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // obj is the event model and arg1 the list position. The view itself comes from
                // sparseArray, where ViewCreatorThread stored it before posting.
                EventModel eModel = (EventModel) msg.obj;
                Integer pos = msg.arg1;
                Log.i("handler Object Pos", pos + "");
                // Position 3 gives key 31.
                Integer headID = createId(pos, 1);

                // A placeholder tagged with this header id is taken out before the real header
                // goes in at the same index. Tags are compared by value.
                if( vacLinear.getChildAt(pos) != null ) {
                    if( headID.equals(vacLinear.getChildAt(pos).getTag()) ) {
                        LinearLayout mylayout = (LinearLayout) dumpSparceArray.get(headID);
                        ((ViewGroup) mylayout.getParent()).removeView(mylayout);
                        dumpSparceArray.remove(headID);
                    }
                }

                View headerView = getViewFromSparse(headID);
                HeaderCustomView cView = (HeaderCustomView) headerView;
                // addView with an index above the current child count throws
                // IndexOutOfBoundsException. A placeholder inserted earlier by dumpViewHandler may
                // be what occupies the lower indexes.
                vacLinear.addView(headerView, pos, lp);

            }
        };

        dumpViewHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // obj carries the Integer key and arg1 the index. The empty layout is tagged with
                // that key, so a later header insert at the same index can find and remove it.
                LinearLayout.LayoutParams headerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout dummyView = new LinearLayout(VacPlanActivity.this);
                Integer headId = (Integer) msg.obj;
                Integer position = msg.arg1;
                Log.i(DUMP_VIEW, "POS: " + position);

                dummyView.setTag(headId);

                // A placeholder already at this index under the same key is replaced rather than
                // stacked, keeping one placeholder per key in dumpSparceArray.
                if( vacLinear.getChildAt(position) != null ) {
                    if( headId.equals(vacLinear.getChildAt(position).getTag()) ) {
                        LinearLayout mylayout = (LinearLayout) dumpSparceArray.get(headId);
                        ((ViewGroup) mylayout.getParent()).removeView(mylayout);
                        dumpSparceArray.remove(headId);
                    }
                }

                dumpSparceArray.put(headId, dummyView);
                vacLinear.addView(dumpSparceArray.get(headId), position, headerLp);

            }
        };

        updateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // Rebinds a header already present in sparseArray. ViewCreatorThread picks this
                // handler when the key exists.
                EventModel eModel = (EventModel) msg.obj;
                Integer ePos = msg.arg1;
                Log.i(UPDATE_VIEW, "POS: " + ePos);
                setDataNew(eModel, ePos);

            }
        };

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vac_plan);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(30);

        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        mRealm = Realm.getDefaultInstance();

        // On first launch the member comes from the intent extras, so a launch without extras
        // fails here with NullPointerException. After recreation, the values saved in
        // onSaveInstanceState are used instead.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            memberID = extras.getString("member_id");
            isFromHealthTrends = extras.getBoolean("isFromHealthTrends", false);
        } else {
            memberID = savedInstanceState.getString("member_id");
            isFromHealthTrends = savedInstanceState.getBoolean("isFromHealthTrends", false);
        }

        vacLinear = (LinearLayout) findViewById(R.id.vacLinear);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Children are removed only when the layout is marked dirty. executeTask then runs on
        // every creation, including recreation.
        if( vacLinear.isDirty() ) {
            vacLinear.removeAllViews();
        }

        executeTask(memberID);
    }

    @Override
    protected void onDestroy() {
        mRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("member_id", memberID);
        outState.putBoolean("isFromHealthTrends", isFromHealthTrends);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {

            supportFinishAfterTransition();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    public synchronized void putSparseArray(int arrayPos, View dataView) {
        sparseArray.put(arrayPos, dataView);
    }

    public synchronized int getSparseSize() {
        return  sparseArray.size();
    }

    public synchronized View getViewFromSparse(int viewPos) {
        return sparseArray.get(viewPos);
    }

    public void clearSparse() {
        sparseArray.clear();
    }

    public int getEventDetailsListSize() {
        return eventDetailsListSize;
    }

    public void setEventDetailsListSize(int eventDetailsListSize) {
        this.eventDetailsListSize = eventDetailsListSize;
    }

    public boolean isChildAvailableAt(int position) {

        return vacLinear.getChildAt(position) != null;
    }

    /**
     * Each call creates a new task and replaces the reference held in databaseExtractor.
     */
    private void executeTask(String memberId) {

        databaseExtractor = new DatabaseExtractorTask(VacPlanActivity.this, memberId);
        databaseExtractor.execute();
    }

    /**
     * Each of these two methods acts only from the opposite state, GONE or VISIBLE, so repeated
     * calls change nothing and an INVISIBLE bar is left as is.
     */
    public void dismissProgressBar() {

        if( mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE )
            mProgressBar.setVisibility(View.GONE);
    }

    public void showProgressBar() {

        if( mProgressBar != null && mProgressBar.getVisibility() == View.GONE )
            mProgressBar.setVisibility(View.VISIBLE);
    }

    // Refresh the header view for the position, replace its placeholder and add it back to the linear layout

    private void setDataNew( EventModel eMod, int pos ) {

        // Pos 2 gives key 21. The header must already be in sparseArray, since a missing one
        // leaves cView null.
        int headID = createId(pos, 1);

        if(eMod != null) {

            final HeaderCustomView cView = (HeaderCustomView) sparseArray.get(headID);

            // The tag becomes the model, so a header's tag never equals an Integer key, and only
            // placeholders match the equals checks below.
            cView.setTag(eMod);
            cView.setId(headID);

            cView.setEventModel(eMod, pos, VacPlanActivity.this);

            // Detaching first lets the header go back in at pos. With children [A,B,C] and pos 1,
            // B is removed, C now sits at index 1 with a model tag, nothing is removed, and B
            // returns to index 1.
            if( cView.getParent() != null )
                ((ViewGroup) cView.getParent()).removeView(cView);

            // fID equals the tag of a placeholder for this position, whether made below or by
            // dumpViewHandler.
            Integer fID = headID;
            View myChild = vacLinear.getChildAt(pos);

            // If the header was last, for example [A,B] with pos 1, index 1 is empty after the
            // detach. A placeholder is appended, matched by the tag check and removed, and the
            // header is then added at index 1.
            if( myChild == null ) {

                LinearLayout.LayoutParams headerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout dummyView = new LinearLayout(VacPlanActivity.this);
                dummyView.setTag(fID);
                dumpSparceArray.put(fID, dummyView);
                Log.i("Child ID before add", headID + "");
                Log.i("Child Count before add", vacLinear.getChildCount() + "");
                vacLinear.addView(dumpSparceArray.get(fID), headerLp);
                Log.i("View added", pos + "");
                myChild = dumpSparceArray.get(fID);
            }

            if( fID.equals(myChild.getTag()) ) {
                LinearLayout mylayout = (LinearLayout) dumpSparceArray.get(fID);
                ((ViewGroup) mylayout.getParent()).removeView(mylayout);
                dumpSparceArray.remove(fID);
            }

            Log.i("Child ID", headID + "");
            Log.i("Child Count", vacLinear.getChildCount() + "");
            // pos must not exceed the child count after the removals, or addView throws
            // IndexOutOfBoundsException.
            vacLinear.addView(cView, pos, lp);

        }

        // Runs once per activity. On the first rebind, headers from index
        // getEventDetailsListSize() onward get a null model.
        if ( !isInvalidate ) {
            isInvalidate = true;
            setExtraDataNULL(getEventDetailsListSize());
        }

    }

    /**
     * count is an index in sparseArray's ascending key order, not a key. With 5 events it starts
     * at index 5. Any error is logged and ends the loop.
     */
    private void setExtraDataNULL(int count) {

        try {

            for (int index = count; index < sparseArray.size(); index++) {

                HeaderCustomView cView = (HeaderCustomView) sparseArray.valueAt(index);
                cView.setEventModel(null, index, VacPlanActivity.this);

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends childId's digits to headerId's: (4, 1) gives 41 and (12, 1) gives 121. With childId
     * 1 a non-negative header maps to headerId * 10 + 1, so keys stay distinct. A headerId of
     * 214748365 or more overflows int and throws NumberFormatException.
     */
    private Integer createId(int headerId, int childId) {
        return  Integer.valueOf(String.valueOf(headerId) + String.valueOf(childId));
    }

    /**
     * Called at the start of each ViewCreatorThread run. decreaseCount is called from that
     * thread's interrupt().
     */
    public synchronized void increaseCount() {
        ++count;
    }

    public synchronized void decreaseCount() {
        --count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if( resultCode == RESULT_OK ) {
            if( requestCode == MARK_COMPLETE_LAUNCH_CODE ) {

                try {

                    // position arrives as a String extra and is parsed. A missing or non-numeric
                    // value throws and is caught below, leaving the views unchanged.
                    int headPosOutcome = Integer.parseInt(data.getExtras().getString("position"));
                    String memID = data.getExtras().getString("mem_id");
                    String actualDate = data.getExtras().getString("actualVacDate");
                    String skipOutcome = data.getExtras().getString("skip");

                    // Reloading gives positions in loadEventModel's order, the same order the
                    // headers were built in.
                    List<EventModel> eventModels = loadEventModel(memID);

                    // With 5 events, position 4 gives next 5, which fails the size check below, so
                    // only header 4 is rebound. Position 2 rebinds headers 2 and 3.
                    int nextHeadPos = headPosOutcome + 1;

                    if( nextHeadPos > eventModels.size() ) {
                        nextHeadPos = headPosOutcome;
                    }

                    // An out-of-range position, including any position when the member has no
                    // events, throws here before any header changes. A failure in the second call
                    // keeps the first rebind.
                    setDataNew(eventModels.get(headPosOutcome), headPosOutcome);

                    if( nextHeadPos < eventModels.size() )
                        setDataNew(eventModels.get(nextHeadPos), nextHeadPos);

                }catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }

    private List<EventModel> loadEventModel(String memID) {
        List<EventModel> arrayList = new ArrayList<>();

        // Loads the member's events in event-number order, as DatabaseExtractorTask lists them, so
        // positions match the headers; each is filled with its VacModel rows. copyFromRealm
        // detaches the results, so the list stays usable after the transaction, and adding to
        // vacDetailsList writes nothing back.
        mRealm.executeTransaction((realm -> {
            // executeTransaction runs the block synchronously on this thread, so arrayList is
            // complete when the method returns.
            RealmResults<EventModel> dbResults = realm.where(EventModel.class)
                    .equalTo("memId", memID)
                    .findAll().sort("vacEvent", Sort.ASCENDING);

            arrayList.clear();
            arrayList.addAll(realm.copyFromRealm(dbResults));
            Collections.sort(arrayList, DatabaseExtractorTask.BY_EVENT_NUMBER);

            for (EventModel eventModel : arrayList) {

                // Each event gets the VacModel records whose memId and vac_event equal the
                // event's.
                RealmResults<VacModel> vacModels = realm.where(VacModel.class)
                        .equalTo("memId", eventModel.realmGet$memId())
                        .equalTo("vac_event", eventModel.realmGet$vacEvent())
                        .findAll();

                eventModel.realmGet$vacDetailsList().addAll(realm.copyFromRealm(vacModels));
            }
        }));

        return arrayList;
    }


}
