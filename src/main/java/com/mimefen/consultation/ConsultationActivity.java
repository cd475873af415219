/*
 * Runs a patient's chat screen for one consultation with a doctor. It reads the consult, chat
 * history and latest health readings from Realm in async transactions, posts unmanaged copies to
 * the main thread and hands them to the chat adapter, which holds the shared state. Outgoing text,
 * image and follow-up messages are composed as Smack stanzas, sent through the base activity and
 * added to the adapter; incoming messages and delivery status come back through overridden
 * base-class callbacks. Images go from camera or gallery through an optional edit screen and an
 * upload task before being sent by blob key. doNeedToShowFollowUp recomputes the input bar, cancel
 * item and paid follow-up banner from the consult, and a follow-up payment runs order creation,
 * optional Razorpay checkout and a final transaction update, with transactionBundle carrying the
 * order between those steps.
 */
package com.mimefen.consultation;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.cloud.FileUploaderTask;
import com.mimefen.drprofile.DocProfileActivity;
import com.mimefen.healthrecord.ProductSKU;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.image.WHMainActivity;
import com.mimefen.model.Clinic;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.ConsultFile;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.model.Member;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.payment.utility.PaymentOrderGeneratorTask;
import com.mimefen.payment.utility.PaymentOrderUpdateTask;
import com.mimefen.pdf.ConsultActionActivity;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.FileUtils;
import com.mimefen.utils.KeyboardManger;
import com.mimefen.utils.MathUtils;
import com.mimefen.utils.ParseUtils;
import com.mimefen.utils.PhoneUtils;
import com.mimefen.utils.PickerDialog;
import com.mimefen.utils.Scheme;
import com.mimefen.utils.Utils;
import com.welvelix.connection.SettingManager;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.jivesoftware.smack.packet.Message;

/**
 * One screen for a single consultation. It is its own click listener for the toolbar header and
 * every button, the PickerDialog callback for choosing camera or gallery, and the Razorpay payment
 * result listener, so all of those flows come back into methods of this class.
 */
public class ConsultationActivity extends BaseActivity implements View.OnClickListener, PickerDialog.OnMediaSelected, PaymentResultListener {
    private final String TAG = "ConsultationActivity";
    /**
     * ButterKnife fills these fields in onCreate. They can be used only after that bind call and
     * until the unbind in onDestroy.
     */
    @BindView(R.id.chatListView)
    MRecyclerView chatRecyclerView;
    @BindView(R.id.msg_et)
    EditText messageEt;
    @BindView(R.id.sendBtn)
    TextView sendNowTv;
    @BindView(R.id.optionBtn)
    TextView optionTv;
    @BindView(R.id.rxFabBtn)
    FloatingActionButton rxFabBtn;
    @BindView(R.id.paymentLinear)
    LinearLayout paymentLinear;
    @BindView(R.id.paymentMsgTv)
    TextView paymentMsgTv;
    @BindView(R.id.followUptBtn)
    MaterialButton followUptBtn;
    @BindView(R.id.cancelBtn)
    MaterialButton cancelBtn;
    @BindView(R.id.newStatusLinear)
    LinearLayout newStatusLinear;
    @BindView(R.id.newStatusBtn)
    MaterialButton newStatusBtn;
    /**
     * These views belong to the custom toolbar layout, not the bound activity layout, so onCreate
     * looks them up by hand. loadConsultation later fills them with the doctor's display name and
     * speciality.
     */
    private TextView docNameTv, docStatusTv;
    private RelativeLayout actionBarView;
    /*
    Request codes
    */
    private final int REQUEST_CODE_FILES = 2001;
    /**
     * onActivityResult uses these codes, together with REQUEST_CODE_FILES above, to tell gallery
     * picks, camera captures and edit-screen results apart. Each value must stay distinct.
     */
    private final int REQUEST_CODE_CAMERA = 3001;
    private final int REQUEST_CODE_EDIT = 4001;
    /**
     * getOutputMediaFile builds a file only for this type value. Any other value makes it return
     * null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    /*
     permission codes
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 22;
    /*
     Data members
     */
    int constId;
    /**
     * These ids, together with constId above, come from the launching intent or from saved state.
     * They are copied into every task bundle and outgoing chat message. Bundle.getInt returns 0
     * for any id absent from the extras.
     */
    int hcpId, hcoId, memId, userId;
    /**
     * Jabber id of the doctor. onCreate builds it once from hcpId, and it is the recipient of
     * every composed message.
     */
    String chatUser;
    /**
     * Default Realm instance, opened in onCreate and closed in onDestroy. Each loader runs
     * executeTransactionAsync on it, and the transaction bodies hand their results to the main
     * thread through a main-looper Handler.
     */
    private Realm mRealm;
    /*
    Recycler view
     */
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds the consult, chat items and health data. onNewMessage, loadLatestChat,
     * makeBottomToolbarActive and doNeedToShowFollowUp all read the consult or the last message
     * from it.
     */
    private MChatAdapter mChatAdapter;
    /*
    Camera
     */
    private Uri imageURI;
    /**
     * The menu is stored when inflated, and makeBottomToolbarActive returns before touching the
     * cancel item while it is still null. imageURI above holds the camera output location between
     * launching the camera and onActivityResult, or the last gallery pick; the upload callback
     * clears it once a blob key arrives.
     */
    private Menu menu;
    /*
    Payment
     */
    Bundle transactionBundle;
    /**
     * transactionBundle above keeps the order data from PaymentOrderGeneratorTask so
     * onPaymentSuccess can rebuild the update request; updateTransaction clears it after a
     * successful update. This handler runs on the main looper and is the only one whose pending
     * callbacks onDestroy removes, so delayed follow-up checks are posted through it.
     */
    private final Handler timerHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation);
        // Binding must come before any use of the bound fields, including the RecyclerView set up
        // in initAdapter below.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        /*
        Add custom layout to toolbar
         */
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // The custom view replaces the plain title. The findViewById calls below expect
        // actionbar_overlay to contain the header, name and status ids.
        getSupportActionBar().setCustomView(R.layout.actionbar_overlay);
        super.setBannerView(findViewById(R.id.connectionInclude));
        mRealm = Realm.getDefaultInstance();
        /*
        Toolbar
         */
        actionBarView = getSupportActionBar().getCustomView().findViewById(R.id.actionbar_relative);
        // Tapping the doctor header is routed to onClick, which opens the doctor profile screen.
        actionBarView.setOnClickListener(this);
        docNameTv = getSupportActionBar().getCustomView().findViewById(R.id.patient_name_tv);
        docStatusTv = getSupportActionBar().getCustomView().findViewById(R.id.typing_status_tv);
        // On first launch the ids come from the intent extras. After recreation they come from the
        // keys written in onSaveInstanceState, so the key names in both places must match. If the
        // intent carries no extras at all, every id stays 0.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                constId = extras.getInt("const_id");
                userId = extras.getInt("user_id");
                hcpId = extras.getInt("hcp_id");
                hcoId = extras.getInt("hco_id");
                memId = extras.getInt("mem_id");
            }
        } else {
            constId = savedInstanceState.getInt("const_id");
            userId = savedInstanceState.getInt("user_id");
            hcpId = savedInstanceState.getInt("hcp_id");
            hcoId = savedInstanceState.getInt("hco_id");
            memId = savedInstanceState.getInt("mem_id");
        }
        /*
        Jabber id
         */
        chatUser = String.format(SettingManager.XMPP_DOC_JABER_ID, hcpId);
        // initAdapter has to run before the loaders, because their main-thread posts call into
        // mChatAdapter.
        initAdapter();
        loadConsultation(constId);
        loadHealthData(constId);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Listeners are attached here, after onCreate has bound the views. The chat history load
        // also starts here, separately from the consult and health loads started in onCreate.
        super.onPostCreate(savedInstanceState);
        followUptBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        newStatusBtn.setOnClickListener(this);
        rxFabBtn.setOnClickListener(this);
        optionTv.setOnClickListener(this);
        sendNowTv.setOnClickListener(this);
        loadConsultChat(constId);
        // Preloads the checkout before any payment starts, so it is ready when
        // executeTransactionTask opens it.
        Checkout.preload(this);
    }

    private void initAdapter() {
        // A vertical linear layout manager gives one list. scrollToLast depends on
        // canScrollVertically being true for it.
        mLayoutManager = new LinearLayoutManager(this);
        mChatAdapter = new MChatAdapter(this);
        chatRecyclerView.setAdapter(mChatAdapter);
        chatRecyclerView.setLayoutManager(mLayoutManager);
        chatRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.consultation_menu, menu);
        // The menu is kept for makeBottomToolbarActive. If the consult already loaded before the
        // menu was inflated, the follow-up check runs again so the cancel item gets its state.
        this.menu = menu;
        if (mChatAdapter.getConsult() != null) doNeedToShowFollowUp();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        switch (id) {
            // Hides the soft keyboard first, then finishes the activity and plays any
            // shared-element return transition.
            case android.R.id.home:
                KeyboardManger.hideKeyBoard(this, getCurrentFocus());
                supportFinishAfterTransition();
                return true;
            // The cancel item is shown or hidden only in makeBottomToolbarActive. When tapped, it
            // asks for confirmation before anything is sent.
            case R.id.action_cancel:
                Log.i(TAG, "Cancel Action Called");
                cancelConsultDialog(getString(R.string.cancel_alert_title), getString(R.string.cancel_const_msg));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*
    Handle Consultation cancel
     */
    public void cancelConsultDialog(String title, String msg) {
        // Confirmation dialog. YES starts CancelConsultTask and closes the dialog at once, while
        // NO only dismisses it.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("YES", (dialog, which) -> {
                    // The task reports the doctor's name through onDataReceived and its outcome
                    // through onCompletion. The name is kept in the callback's own field so the
                    // success message can use it.
                    new CancelConsultTask(this, constId, hcpId).withCompleteHandler(new ResultCallback<String>() {
                        String docName = "";

                        @Override
                        public void onDataReceived(String result) {
                            docName = result;
                        }

                        @Override
                        public void onCompletion(int errorCode) {
                            // An error code goes to the base onError. On success, a CANCEL_CONSULT
                            // chat message is sent to the doctor's jabber id first, then
                            // cancel_cons_success_msg is formatted with the doctor's name and
                            // shown through DialogUtils.singleDialogWithTitleFinish.
                            if (ErrorCode.hasError(errorCode)) {
                                ConsultationActivity.this.onError(errorCode);
                            } else {
                                Message message = createChatMessage(ConsultChat.Action.CANCEL_CONSULT, constId, hcpId, userId, memId).composeMessage(chatUser);
                                sendMessage(message);
                                DialogUtils.singleDialogWithTitleFinish(ConsultationActivity.this, getString(R.string.cancel_cons_success_title), String.format(getString(R.string.cancel_cons_success_msg), docName));
                            }
                        }
                    }).execute();
                    // The dialog closes right after the task starts, and the task's result arrives
                    // later through the callback.
                    dialog.dismiss();
                })
                .setNegativeButton("NO", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up messages stored while the screen was in the background. It does nothing until
        // the adapter holds at least one message.
        loadLatestChat();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.bind(this).unbind();
        // Pending engageTimer callbacks are removed before the Realm is closed on the next line,
        // so no delayed follow-up check starts a transaction on a closed instance.
        timerHandler.removeCallbacksAndMessages(null);
        mRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones onCreate reads when savedInstanceState is not null.
        outState.putInt("const_id", constId);
        outState.putInt("hcp_id", hcpId);
        outState.putInt("hco_id", hcoId);
        outState.putInt("user_id", userId);
        outState.putInt("mem_id", memId);
        super.onSaveInstanceState(outState);
    }

    private void scrollToLast() {
        // The target position is the adapter's content item count at call time. Callers therefore
        // add the new item before calling this.
        if (mLayoutManager.canScrollVertically()) {
            mLayoutManager.scrollToPosition(mChatAdapter.getContentItemCount());
        }
    }

    /*
   DO NOT DELETE THIS METHOD
    */
    @Override
    protected boolean isSameConsult(int consultId) {
        // Returns true only when the given id equals this screen's constId.
        return constId == consultId;
    }

    /*
   DO NOT DELETE THIS METHOD
    */
    @Override
    protected void onNewMessage(ConsultChat chat) {
        Log.i(TAG, "onNewMessage: Chat ConstId " + constId + " Message for ConstId: " + chat.getConstId());
        // Each branch does its view work inside runOnUiThread, so it behaves the same whichever
        // thread delivers the message.
        switch (chat.getAction()) {
            // END_CONSULTS marks the adapter's consult COMPLETED, closes the keyboard and disables
            // the input bar. DialogUtils then shows the end-of-consult dialog for this chat.
            case END_CONSULTS:
                runOnUiThread(() -> {
                    if (mChatAdapter != null) {
                        mChatAdapter.updateConsultStatus(Consult.Status.COMPLETED.toString());
                    }
                    KeyboardManger.hideKeyBoard(this, messageEt);
                    makeBottomToolbarActive(false);
                    /*
                    Provide User Feedback
                     */
                    DialogUtils.showEndConstDialog(this, chat);
                });
                break;
            // START_CONSULT changes status and start time on the adapter's consult object before
            // posting. That way the doNeedToShowFollowUp call below reads IN_PROGRESS and the new
            // start time. With no adapter or no consult, the message is dropped and not shown.
            case START_CONSULT:
                if (mChatAdapter == null) {
                    return;
                }
                Consult consult = mChatAdapter.getConsult();
                if (consult == null) return;
                consult.setStatus(Consult.Status.IN_PROGRESS.toString());
                // The start time comes from the current clock through utcStartDateTime. The
                // quick-consult follow-up timing in doNeedToShowFollowUp is measured from this
                // value.
                consult.setStartTime(DateFormater.utcStartDateTime(System.currentTimeMillis()));
                runOnUiThread(() -> {
                    doNeedToShowFollowUp();
                    mChatAdapter.addMessageItem(chat);
                });
                break;
            // Any other action is added as a chat item, shows the Rx button and scrolls the list
            // to the end.
            default:
                runOnUiThread(() -> {
                    mChatAdapter.addMessageItem(chat);
                    setRxButtonVisibility(true);
                    scrollToLast();
                });
                break;
        }
    }

    /*
   DO NOT DELETE THIS METHOD
    */
    @Override
    protected void onMessageStatusChanged(String stanzaId, String status) {
        // Delivery updates find their item by stanza id. Every outgoing ConsultChat stores the id
        // of its composed Message when it is sent.
        Log.i(TAG, "onMessageProgressStatus: " + stanzaId + " Status: " + status);
        runOnUiThread(() -> {
            if (null != mChatAdapter) {
                mChatAdapter.updateMessageWithStanzaId(stanzaId, status);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the doctor profile with the doctor id and a flag saying it was opened from a
            // consultation.
            case R.id.actionbar_relative: {
                Intent intent = new Intent(this, DocProfileActivity.class);
                intent.putExtra("hcp_id", hcpId);
                intent.putExtra("from_consultation", true);
                startActivity(intent);
            }
            break;
            case R.id.sendBtn:
                // The text is trimmed first, so input made only of whitespace sends nothing.
                String message = messageEt.getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                try {
//                  Forming ConstChat object
                    ConsultChat chat = createChatMessage(ConsultChat.Action.CHAT.toString(), message, constId, hcpId, userId, memId);
                    chat.setSentTime(System.currentTimeMillis());
                    Message m = chat.composeMessage(chatUser);
                    chat.setStanzaId(m.getStanzaId());
                    sendMessage(m);
                    if (mChatAdapter != null) {
                        mChatAdapter.addMessageItem(chat);
                    }
                    // The input is cleared only after the send path finishes. If any step throws,
                    // the typed text stays and the stack trace is printed.
                    messageEt.setText("");
                    scrollToLast();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.optionBtn: {
                // Only permissions not yet granted are requested, and the answer comes back in
                // onRequestPermissionsResult with REQUEST_CODE_ASK_PERMISSIONS. When all three are
                // already granted, the picker opens directly.
                List<String> permissions = new ArrayList<>();
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA);
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (permissions.size() > 0) {
                    int permissionSize = permissions.size();
                    ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissionSize]), REQUEST_CODE_ASK_PERMISSIONS);
                } else {
                    PickerDialog.getInstance().setCallback(ConsultationActivity.this).showDialog(getSupportFragmentManager());
                }
            }
            break;
            case R.id.followUptBtn:
                // Opens the note dialog, and confirming that dialog starts the follow-up payment
                // flow.
                showFollowUpNoteDialog();
                break;
            case R.id.cancelBtn:
                // Passing false hides the payment banner if it is visible. The amount string is
                // not used on that path.
                showFollowUpDialog(false, "");
                break;
            case R.id.newStatusBtn:
                // Passing false to showChatNotInitDialog hides the status bar. The button sits in
                // a bar that is VISIBLE, so the first condition fails and the else branch animates
                // it out.
                showChatNotInitDialog(false);
                break;
            case R.id.rxFabBtn: {
//                Start ConsultActionActivity
                Bundle args = new Bundle();
                // ConsultActionActivity receives "from" set to "current" along with the consult,
                // doctor, member and user ids.
                args.putString("from", "current");
                args.putInt("const_id", constId);
                args.putInt("hcp_id", hcpId);
                args.putInt("mem_id", memId);
                args.putInt("user_id", userId);
                Intent intent = new Intent(this, ConsultActionActivity.class);
                intent.putExtras(args);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    private void sendImageMessage(String filePath, String blobKey) {
        // filePath is empty for uploaded images, which are referenced by blob key, and holds the
        // path or remote address otherwise. The adapter update is posted to the UI thread because
        // upload callbacks also call this method.
        ConsultChat chat = createFileMessage(filePath, blobKey, constId, hcpId, userId, memId);
        Message m = chat.composeMessage(chatUser);
        chat.setStanzaId(m.getStanzaId());
        sendMessage(m);
        runOnUiThread(() -> {
            if (mChatAdapter != null) {
                mChatAdapter.addMessageItem(chat);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // The map starts with all three permissions marked granted, so permissions left
                // out of this request because they were already granted still pass. Only returned
                // results overwrite entries. Example: only CAMERA requested and denied gives
                // CAMERA=DENIED with the other two GRANTED, so the toast is shown.
                Map<String, Integer> perms = new HashMap<>();
//                Initialize the map with all permissions
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
//                Fill with actual results from user
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
//                Check for CAMERA,READ_EXTERNAL and WRITE_EXTERNAL permission
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
//                    process the normal flow
                    PickerDialog.getInstance().setCallback(ConsultationActivity.this).showDialog(getSupportFragmentManager());
                } else {
//                    Tell user to give permission or later something.
                    Toast.makeText(this, "Access Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onMediaSelected(PickerDialog.MediaType mediaType) {
        switch (mediaType) {
            case CAMERA:
                // A MediaStore entry is inserted for the target file, and its URI is passed as
                // EXTRA_OUTPUT. The URI is also kept in imageURI, because onActivityResult reads
                // the captured image from there. If getOutputMediaFile returns null, getPath
                // throws, and the catch shows problem_saving_photo without starting the camera.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    String imagePath = getOutputMediaFile(MEDIA_TYPE_IMAGE).getPath();
                    Log.i("ImagePath", imagePath);
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, imagePath);
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Log.i("URI", uri.toString());
                    this.imageURI = uri;
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.problem_saving_photo), Toast.LENGTH_SHORT).show();
                }
                break;
            case GALLERY:
                // ACTION_PICK over external images returns under REQUEST_CODE_FILES, with the
                // chosen image's URI in the result intent's data.
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_CODE_FILES);
                break;
            default:
                break;
        }
    }

    /**
     * Create a File for saving an image
     */
    private static File getOutputMediaFile(int type) {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "CareApp");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // If the directory is missing and cannot be created, null is returned and no file is
            // named.
            if (!mediaStorageDir.mkdirs()) {
                Log.d("CAREAPP_DIR", "failed to create directory");
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The file is named P_ followed by the time in yyyyMMdd_HHmmss form, so the name has
        // one-second resolution.
        File mediaFile = null;
        // Any type other than MEDIA_TYPE_IMAGE leaves mediaFile null.
        if (type == MEDIA_TYPE_IMAGE) {
            String fileName = String.format("P_%s.jpg", timeStamp);
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + fileName);
        }
        return mediaFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are handled only when RESULT_OK. The one exception is the edit screen: a non-OK
        // edit result still uploads the image found in the result intent's data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FILES:
                    // The picked URI is stored in imageURI and offered for editing. If showing the
                    // dialog throws, the try_again toast is shown.
                    Uri requestedURI = intent.getData();
                    if (null != requestedURI) {
                        this.imageURI = requestedURI;
                        try {
                            showEditDialog(requestedURI);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this, getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                        }
                    }
                    Log.i("URI", imageURI.toString());
                    break;
                case REQUEST_CODE_CAMERA:
                    // The camera branch relies on the URI stored by onMediaSelected. When it is
                    // null, the user sees unable_to_get_image and nothing is uploaded.
                    if (null == this.imageURI) {
                        Toast.makeText(this, getResources().getString(R.string.unable_to_get_image), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        showEditDialog(this.imageURI);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_CODE_EDIT:
                    // The edit screen returns image_uri, serving_url and blob_key in its extras.
                    // Missing values default to empty strings.
                    Bundle extras = intent.getExtras();
                    if (null != extras) {
                        String filePath = extras.getString("image_uri", "");
                        String servingUrl = extras.getString("serving_url", "");
                        String blobKey = extras.getString("blob_key", "");
//                        If servingUrl or blobKey exists then it has been directly uploaded
                        if (!TextUtils.isEmpty(servingUrl) || !TextUtils.isEmpty(blobKey)) {
                            sendImageMessage(filePath, blobKey);
                        } else {
                            // Example: a path with a file or content scheme, or an unrecognised
                            // one, is uploaded and ends in sendImageMessage("", blobKey). An http
                            // or https path is sent as its own address with whatever blobKey came
                            // back.
                            switch (Scheme.ofUri(filePath)) {
                                case HTTP:
                                case HTTPS:
//                                    Remote image, send it as it is
                                    sendImageMessage(filePath, blobKey);
                                    break;
                                case FILE:
                                case CONTENT:
                                case UNKNOWN:
//                                    Upload file in background and wait for result
                                    uploadRequest(Uri.parse(filePath));
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == REQUEST_CODE_EDIT) {
            uploadRequest(intent.getData());
        }
    }

    /**
     * EDIT sends the image to WHMainActivity for REQUEST_CODE_EDIT, and NO uploads the image
     * unedited.
     */
    private void showEditDialog(Uri imageURI) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.edit_dialog_title))
                .setMessage(getString(R.string.edit_dialog_msg))
                .setPositiveButton("EDIT", (dialog, which) -> {
                    dialog.dismiss();
                    Bundle args = new Bundle();
                    // The edit screen gets the same arguments uploadRequest builds, so it can
                    // upload on its own. In that case it reports serving_url or blob_key back.
                    args.putParcelable("image_uri", imageURI);
                    args.putString("source", FileUtils.FileSource.CHAT.toString());
                    args.putInt("mem_id", memId);
                    args.putInt("user_id", userId);
                    args.putInt("hcp_id", hcpId);
                    args.putInt("const_id", constId);
                    Intent intent = new Intent(ConsultationActivity.this, WHMainActivity.class);
                    intent.putExtras(args);
                    startActivityForResult(intent, REQUEST_CODE_EDIT);
                })
                .setNegativeButton("NO", (dialog, which) -> {
                    dialog.dismiss();
                    uploadRequest(imageURI);
                })
                .show();
    }

    private void uploadRequest(Uri imageURI) {
        // Uploads only when the network is available. Otherwise only the no-internet dialog is
        // shown.
        if (Network.isNetworkAvailable(this)) {
            Bundle args = new Bundle();
            args.putParcelable("image_uri", imageURI);
            args.putString("source", FileUtils.FileSource.CHAT.toString());
            args.putInt("mem_id", memId);
            args.putInt("user_id", userId);
            args.putInt("hcp_id", hcpId);
            args.putInt("const_id", constId);
            // FileUploaderTask delivers the blob key through onDataReceived, which stores it in
            // the callback field and clears imageURI. onCompletion then sends that stored key as
            // an image message, or passes the error code to onError.
            new FileUploaderTask(ConsultationActivity.this, args).withCompleteHandler(new ResultCallback<String>() {
                String blobKey = "";

                @Override
                public void onDataReceived(String result) {
                    this.blobKey = result;
                    ConsultationActivity.this.imageURI = null;
                }

                @Override
                public void onCompletion(int errorCode) {
                    if (ErrorCode.hasError(errorCode)) {
                        ConsultationActivity.this.onError(errorCode);
                    } else {
                        // The file path is empty because the message refers to the image only by
                        // blob key.
                        sendImageMessage("", blobKey);
                    }
                }
            }).execute();
        } else {
            Network.noInternetDialog(ConsultationActivity.this);
        }
    }

    private void loadConsultation(int constId) {
        // Runs in an async transaction. The consult is copied with copyFromRealm so the unmanaged
        // copy stays usable on the main thread after the transaction ends. If no consult has this
        // id, nothing is posted and the screen stays empty.
        mRealm.executeTransactionAsync(realm -> {
            Consult consult = realm.where(Consult.class).equalTo("constId", constId).findFirst();
            if (consult != null) {
                Consult tempConsult = realm.copyFromRealm(consult);
                Member member = realm.where(Member.class).equalTo("memId", tempConsult.getMemId()).findFirst();
                // The member and the doctor profile are looked up by the ids stored on the
                // consult.
                String memberName = member.getFirstName() + " " + member.getLastName();
                HcpProfile docProfile = realm.where(HcpProfile.class).equalTo("hcpId", tempConsult.getHcpId()).findFirst();
                StringBuilder docNameBuilder = new StringBuilder();
                // The doctor's first and last names are joined and passed through
                // Utils.removeDrFormName, and Utils.drProperTitle of the stored title is put in
                // front.
                String name = docProfile.realmGet$firstName() + " " + docProfile.realmGet$lastName();
                name = Utils.drProperTitle(docProfile.realmGet$title()) + " " + Utils.removeDrFormName(name);
                docNameBuilder.append(name);
                String speciality = docProfile.realmGet$speciality();
                // The consult's files are copied out as well. The list stays empty when there are
                // none.
                List<ConsultFile> consultFiles = new ArrayList<>();
                RealmResults<ConsultFile> results = realm.where(ConsultFile.class).equalTo("constId", constId).findAll();
                if (!results.isEmpty()) {
                    consultFiles.addAll(realm.copyFromRealm(results));
                }
                // The UI update runs on the main looper. doNeedToShowFollowUp is called after
                // updateConsult so it sees the consult just loaded.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    docNameTv.setText(docNameBuilder.toString());
                    docStatusTv.setText(speciality);
                    mChatAdapter.updateConsult(memberName, tempConsult, consultFiles);
                    doNeedToShowFollowUp();
                });
            }
        });
    }

    private void loadHealthData(int constId) {
        // For each of the seven trend codes, this consult's readings are sorted by captureDate,
        // newest first, and only the first one is copied. Codes with no readings add nothing, so
        // the list holds zero to seven items in query order. Example: with only weight and
        // temperature readings, it holds the newest weight then the newest temperature.
        mRealm.executeTransactionAsync(realm -> {
            List<HealthTrendData> healthDataList = new ArrayList<>();
//            Load BP  Reading
            RealmResults<HealthTrendData> data = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_BP_1612.toString())
                    .equalTo("constId", constId)
                    .findAll()
                    .sort("captureDate", Sort.DESCENDING);
            if (!data.isEmpty()) {
                HealthTrendData item = data.first();
                healthDataList.add(realm.copyFromRealm(item));
            }
//            Blood Sugar
            data = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_BG_1613.toString())
                    .equalTo("constId", constId)
                    .findAll()
                    .sort("captureDate", Sort.DESCENDING);
            if (!data.isEmpty()) {
                HealthTrendData item = data.first();
                healthDataList.add(realm.copyFromRealm(item));
            }
//            Weight
            data = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_WT_1614.toString())
                    .equalTo("constId", constId)
                    .findAll()
                    .sort("captureDate", Sort.DESCENDING);
            if (!data.isEmpty()) {
                HealthTrendData item = data.first();
                healthDataList.add(realm.copyFromRealm(item));
            }
//            Height
            data = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_HT_1615.toString())
                    .equalTo("constId", constId)
                    .findAll()
                    .sort("captureDate", Sort.DESCENDING);
            if (!data.isEmpty()) {
                HealthTrendData item = data.first();
                healthDataList.add(realm.copyFromRealm(item));
            }
            // Same newest-reading query for another trend code.
            data = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_HC_1616.toString())
                    .equalTo("constId", constId)
                    .findAll()
                    .sort("captureDate", Sort.DESCENDING);
            if (!data.isEmpty()) {
                HealthTrendData item = data.first();
                healthDataList.add(realm.copyFromRealm(item));
            }
            // Same newest-reading query for another trend code.
            data = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_HR_1617.toString())
                    .equalTo("constId", constId)
                    .findAll()
                    .sort("captureDate", Sort.DESCENDING);
            if (!data.isEmpty()) {
                HealthTrendData item = data.first();
                healthDataList.add(realm.copyFromRealm(item));
            }
//            Temperature
            data = realm.where(HealthTrendData.class)
                    .equalTo("htCode", ProductSKU.WMD_HT_TE_1618.toString())
                    .equalTo("constId", constId)
                    .findAll()
                    .sort("captureDate", Sort.DESCENDING);
            if (!data.isEmpty()) {
                HealthTrendData item = data.first();
                healthDataList.add(realm.copyFromRealm(item));
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // The adapter is checked for null before the list is handed over on the main
                // thread.
                if (null != mChatAdapter)
                    mChatAdapter.updateHealthData(healthDataList);
            });
        });
    }

    private void loadConsultChat(int consultId) {
        // Loads the whole history of the consult, sorted by sentTime ascending, and copies it out
        // of Realm. On the main thread the Rx button appears when at least one message exists.
        mRealm.executeTransactionAsync(realm -> {
            RealmResults<ConsultChat> chats = realm.where(ConsultChat.class)
                    .equalTo("constId", consultId)
                    .findAll()
                    .sort("sentTime", Sort.ASCENDING);
            List<ConsultChat> chatList = new ArrayList<>();
            if (!chats.isEmpty()) {
                chatList.addAll(realm.copyFromRealm(chats));
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (!chatList.isEmpty()) {
                    setRxButtonVisibility(true);
                }
                if (null != mChatAdapter) {
                    mChatAdapter.addMessageItem(chatList);
                }
            });
        });
    }

    private void setRxButtonVisibility(boolean shouldShow) {
        // true gives VISIBLE and false gives GONE.
        rxFabBtn.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    private void loadLatestChat() {
        // Returns early when the adapter is empty. The query keeps messages of the same consult
        // whose stanza id differs from the last message's and whose sentTime is strictly greater.
        // Example: last sentTime 1000 gives a message at 1000 with another stanza id excluded and
        // one at 1050 included. The results are not sorted before addLatestMessage.
        if (mChatAdapter == null) return;
        ConsultChat lastmessage = mChatAdapter.getLastMessage();
        if (lastmessage == null) return;
//        Load all messages sent after lastMessage
        mRealm.executeTransactionAsync(realm -> {
            RealmResults<ConsultChat> chats = realm.where(ConsultChat.class)
                    .equalTo("constId", lastmessage.getConstId())
                    .notEqualTo("stanzaId", lastmessage.getStanzaId())
                    .findAll()
                    .where()
                    .greaterThan("sentTime", lastmessage.getSentTime())
                    .findAll();
            List<ConsultChat> chatList = new ArrayList<>();
            if (!chats.isEmpty()) {
                chatList.addAll(realm.copyFromRealm(chats));
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> mChatAdapter.addLatestMessage(chatList));
        });
    }

    private String getCurrencyFromMobile() {
        // Returns "USD" unless PhoneUtils.isNumberFromIndia says otherwise. The value picks the
        // fee columns in doNeedToShowFollowUp and is the fallback currency in onPaymentSuccess.
        if (!PhoneUtils.isNumberFromIndia(this)) {
            return "USD";
        }
        return "INR";
    }

    private void doNeedToShowFollowUp() {
        // The decision is carried out of the branches in StringBuilders and turned into booleans
        // at the end. Each path appends at most once to each builder, so a builder reads "true",
        // "false" or empty. Boolean.parseBoolean returns false for empty, so any path that appends
        // nothing disables the input bar and hides the banner.
        mRealm.executeTransactionAsync(realm -> {
            final Consult consult = mChatAdapter.getConsult();
            if (null == consult) return;
            StringBuilder builder = new StringBuilder();
            StringBuilder activeToolbarBuilder = new StringBuilder();
            StringBuilder paymentBuilder = new StringBuilder();
            // isToolBarActive is true for every status except IN_PROGRESS. Those consults get a
            // disabled input bar and no payment banner.
            boolean isToolBarActive = !Consult.Status.IN_PROGRESS.toString().equalsIgnoreCase(consult.getStatus());
            if (!isToolBarActive) {
                // The banner amount is the currency, a space and then the fee from the doctor's
                // HcpFee row: the quick or regular fee, in the INR or USD column. Example: INR
                // with quick fee 300 gives "INR 300". With no fee row, only the currency and space
                // remain.
                String currency = getCurrencyFromMobile();
                paymentBuilder.append(currency).append(" ");
                HcpFee hcpFee = realm.where(HcpFee.class).equalTo("hcpId", consult.getHcpId()).findFirst();
                if (null != hcpFee) {
                    if ("INR".equalsIgnoreCase(currency)) {
                        paymentBuilder.append((consult.isQuickConsult() ? hcpFee.getQcFee() : hcpFee.getConsultFee()));
                    } else {
                        paymentBuilder.append((consult.isQuickConsult() ? hcpFee.getQcFeeUSD() : hcpFee.getConsultFeeUSD()));
                    }
                }

                if (consult.isQuickConsult()) {
                    // Quick consult: once hasPassed30Min is true, the banner shows and input is
                    // disabled. Before that, input stays enabled, the banner is hidden, and
                    // engageTimer schedules this check again after endInMillis of the start time.
                    boolean canDisplay = DateFormater.hasPassed30Min(consult.getStartTime());
                    if (!canDisplay) {
//                    Run timer to show payment after 30 min
                        long time = DateFormater.endInMillis(consult.getStartTime());
                        engageTimer(time);
                    }
                    builder.append(canDisplay);
                    activeToolbarBuilder.append(!canDisplay);
                } else {
                    // Non-quick consult with a clinic row: only the ONLINE visit type is decided,
                    // by canDisplayFollowUp with the clinic's online consult validity. Other visit
                    // types leave both builders empty, so input is disabled and the banner is
                    // hidden.
                    Clinic clinic = realm.where(Clinic.class).equalTo("hcoId", consult.getHcoId()).findFirst();
                    if (null != clinic) {
//                        Non Quick online consult
                        if (Consult.VisitType.ONLINE.toString().equalsIgnoreCase(consult.getVisitType())) {
                            boolean canDisplay = DateFormater.canDisplayFollowUp(consult.getStartTime(), ParseUtils.parseInt(clinic.getOnlineConsultValidity()));
                            builder.append(canDisplay);
                            activeToolbarBuilder.append(!canDisplay);
                        }
                    } else {
                        // With no clinic row, canDisplayFollowUp is called with 7, and the result
                        // drives the banner and input bar the same way canDisplay does.
                        boolean hideButton = DateFormater.canDisplayFollowUp(consult.getStartTime(), 7);
                        builder.append(hideButton);
                        activeToolbarBuilder.append(!hideButton);
                    }

                }
            } else {
                // A consult that is not IN_PROGRESS appends false, so the input bar is disabled.
                // Its follow-up builder stays empty, so the banner is hidden.
                activeToolbarBuilder.append(false);
            }
            final boolean isActive = Boolean.parseBoolean(activeToolbarBuilder.toString());
            final boolean visible = Boolean.parseBoolean(builder.toString());
            final String finalPaymentAmount = paymentBuilder.toString();
            Handler handler = new Handler(Looper.getMainLooper());
            // The results are applied on the main thread, because the views cannot be touched from
            // the transaction thread.
            handler.post(() -> {
                makeBottomToolbarActive(isActive);
                showFollowUpDialog(visible, finalPaymentAmount);
            });
        });
    }

    private void engageTimer(long time) {
        Handler handler = timerHandler;
        // After the delay, the whole check runs again on the main thread. onDestroy removes this
        // callback if it is still pending.
        handler.postDelayed(() -> runOnUiThread(() -> doNeedToShowFollowUp()), time);
    }

    private void makeBottomToolbarActive(boolean isActive) {
        // The text field, send button and attachment button follow isActive together.
        messageEt.setEnabled(isActive);
        sendNowTv.setEnabled(isActive);
        optionTv.setEnabled(isActive);
        // The menu may not be inflated yet on the first call. The input controls are still
        // updated, and onCreateOptionsMenu runs the check again for the cancel item.
        if (this.menu == null) return;
        MenuItem item = menu.findItem(R.id.action_cancel);
        Consult consult = mChatAdapter.getConsult();
        if (null == consult) return;
        // Cancel item rules: IN_PROGRESS or COMPLETED hides and disables it. NEW shows it and lets
        // isActive drive the status bar. Any other status shows it only while the input bar is
        // inactive.
        if (consult.getStatus().equalsIgnoreCase(Consult.Status.IN_PROGRESS.toString()) || consult.getStatus().equalsIgnoreCase(Consult.Status.COMPLETED.toString())) {
            if (null != item) {
                item.setEnabled(false);
                item.setVisible(false);
            }
        } else if (consult.getStatus().equalsIgnoreCase(Consult.Status.NEW.toString())) {
            /*
            Enable cancel and show the not-initiated status bar
             */
            if (null != item) {
                item.setEnabled(true);
                item.setVisible(true);
            }
            // Example: a NEW consult with isActive false shows the cancel item and animates the
            // status bar in if it is GONE.
            showChatNotInitDialog(isActive);
        } else {
            if (isActive) {
                item.setEnabled(false);
                item.setVisible(false);
            } else {
                item.setEnabled(true);
                item.setVisible(true);
            }
        }
    }

    private void showFollowUpDialog(boolean visible, String paymentAmount) {
        if (visible) {
            // The banner text is follow_up_payment_msg formatted with the amount. The animation
            // starts only when the banner is GONE or INVISIBLE, and the view is set VISIBLE when
            // it ends.
            paymentMsgTv.setText(String.format(getResources().getString(R.string.follow_up_payment_msg), paymentAmount));
            if (paymentLinear.getVisibility() == View.GONE || paymentLinear.getVisibility() == View.INVISIBLE) {
                // The show animation moves the view by its own height and fades it to full opacity
                // over 300 ms.
                ViewCompat.animate(paymentLinear)
                        .translationY(paymentLinear.getHeight())
                        .alpha(1.0f)
                        .setDuration(300)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {

                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                view.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(View view) {

                            }
                        });
            }
        } else {
            // Hiding runs only when VISIBLE, so repeated hide calls do nothing. The view moves
            // back to zero translation, fades to transparent, and is set GONE at the end.
            if (paymentLinear.getVisibility() == View.VISIBLE) {
                ViewCompat.animate(paymentLinear)
                        .translationY(0)
                        .alpha(0.0f)
                        .setDuration(300)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {

                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                view.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(View view) {

                            }
                        });
            }
        }
    }

    private void showChatNotInitDialog(boolean isActive) {
        // The status bar is shown only when isActive is false and the bar is GONE. Every other
        // call hides it if it is visible.
        if (!isActive && newStatusLinear.getVisibility() == View.GONE) {
            ViewCompat.animate(newStatusLinear)
                    .translationY(newStatusLinear.getHeight())
                    .alpha(1.0f)
                    .setDuration(300)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {

                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    });
        } else {
            if (newStatusLinear.getVisibility() == View.VISIBLE) {
                ViewCompat.animate(newStatusLinear)
                        .translationY(0)
                        .alpha(0.0f)
                        .setDuration(300)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {

                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                view.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(View view) {

                            }
                        });
            }
        }

    }

    /*
    Handle Follow Up
     */
    private void showFollowUpNoteDialog() {
        // Inflates dialog_follow and reads the note from noteTIE. Both buttons close the keyboard,
        // and only OK starts the payment order with the typed note, which may be empty.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_follow, null, false);
        final TextInputEditText textInputEditText = dialogView.findViewById(R.id.noteTIE);
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.follow_up))
                .setView(dialogView)
                .setPositiveButton("OK", (dialog, which) -> {
//                    get text from edit text and call executeTransactionTask()
                    KeyboardManger.hideKeyBoard(this, textInputEditText);
                    executeTransactionTask(textInputEditText.getText().toString());
                })
                .setNegativeButton("CANCEL", ((dialog, which) -> {
                    KeyboardManger.hideKeyBoard(this, textInputEditText);
                    dialog.dismiss();
                }))
                .show();
    }


    private void executeTransactionTask(String note) {
        // The order request carries the note, the ids and whether the adapter's consult is a quick
        // consult.
        Bundle args = new Bundle();
        args.putString("note", note);
        args.putInt("const_id", constId);
        args.putInt("hcp_id", hcpId);
        args.putInt("user_id", userId);
        args.putInt("mem_id", memId);
        args.putBoolean("is_quick", mChatAdapter.getConsult().isQuickConsult());
        // Without network only the no-internet dialog is shown, and no order is created.
        if (Network.isNetworkAvailable(this)) {
            new PaymentOrderGeneratorTask(ConsultationActivity.this, args)
                    .withCompleteHandler(new ResultCallback<Bundle>() {
                        // The result bundle from onDataReceived is kept in this field for
                        // onCompletion.
                        Bundle bundle;

                        @Override
                        public void onDataReceived(Bundle result) {
                            bundle = result;
                        }

                        @Override
                        public void onCompletion(int errorCode) {
                            if (ErrorCode.hasError(errorCode)) {
                                ConsultationActivity.this.onError(errorCode);
                            } else {
                                // Runs on the UI thread inside one try block, so a JSON or bundle
                                // error becomes a toast with the exception message.
                                runOnUiThread(() -> {
                                    try {
                                        // A copy of the order data is kept in transactionBundle
                                        // for onPaymentSuccess, which runs after checkout returns.
                                        transactionBundle = new Bundle();
                                        transactionBundle.putAll(bundle);
                                        final String otpKey = bundle.getString("OTP");
                                        final String couponKey = bundle.getString("COUPON");
                                        final String membershipKey = bundle.getString("ACCDEBIT");
                                        int consultId = bundle.getInt("const_id");
                                        String orderId = bundle.getString("order_id");
                                        String type = bundle.getString("type");
                                        String email = bundle.getString("email");
                                        String mobile = bundle.getString("phone");
                                        String country = bundle.getString("country");
                                        String fullName = bundle.getString("fullName");
                                        double finalAmount = bundle.getDouble("final_amount", 0.0d);
                                        double couponAmount = bundle.getDouble("coupon_amount", 0.0);
                                        double creditAmount = bundle.getDouble("credit_amount", 0.0);
                                        Log.i(TAG, "Payable Amount: " + finalAmount);
                                        // Checkout opens only when the payable amount is above
                                        // zero and the OTP key is non-empty. Otherwise the else
                                        // branch records the transaction as approved with an empty
                                        // payment id. Example: final_amount 0.0 skips checkout and
                                        // calls updateTransaction directly.
                                        if (finalAmount > 0 && !TextUtils.isEmpty(otpKey)) {
//                                         Create chat and call razorpay api
                                            final Checkout co = new Checkout();
                                            JSONObject options = new JSONObject();
                                            options.put("name", "CareApp");
                                            options.put("description", "Consult # " + consultId);
                                            options.put("image", "http://www.careapp.example/assets/images/logo_pg.png");
                                            options.put("currency", "INR");
                                            // The amount goes through MathUtils.toPaisa, and the
                                            // currency in the options is fixed to INR.
                                            options.put("amount", MathUtils.toPaisa(finalAmount));
                                            options.put("order_id", orderId);
                                            JSONObject prefill = new JSONObject();
                                            prefill.put("name", fullName);
                                            prefill.put("email", email);
                                            prefill.put("contact", PhoneUtils.parseMobileNumber(mobile));
                                            JSONObject notes = new JSONObject();
                                            // The OTP key travels in the checkout notes under
                                            // shopping_order_id.
                                            notes.put("shopping_order_id", otpKey);
                                            JSONObject theme = new JSONObject();
                                            theme.put("color", "#08B6B9");
                                            options.put("prefill", prefill);
                                            options.put("notes", notes);
                                            options.put("theme", theme);
                                            // co.open hands control to the checkout. Its result
                                            // comes back through onPaymentSuccess or
                                            // onPaymentError.
                                            co.open(ConsultationActivity.this, options);
                                        } else {
                                            // This builds the same keys onPaymentSuccess builds,
                                            // so PaymentOrderUpdateTask always gets the same
                                            // shape. Here coupon_code defaults to empty, currency
                                            // is INR and conversion_rate is 1.0.
                                            String couponCode = transactionBundle.getString("coupon_code", "");
                                            Bundle finalBundle = new Bundle();
                                            finalBundle.putDouble("credit_amount", creditAmount);
                                            finalBundle.putDouble("coupon_amount", couponAmount);
                                            finalBundle.putString("coupon_code", couponCode);
                                            finalBundle.putDouble("final_amount", finalAmount);
                                            finalBundle.putString("payment_id", "");
                                            finalBundle.putString("payment_status", "approved");
                                            finalBundle.putString("COUPON", couponKey);
                                            finalBundle.putString("ACCDEBIT", membershipKey);
                                            finalBundle.putString("OTP", otpKey);
                                            finalBundle.putString("currency", "INR");
                                            finalBundle.putDouble("conversion_rate", 1.0);
                                            finalBundle.putString("note", note);
                                            finalBundle.putInt("const_id", consultId);
                                            finalBundle.putInt("hcp_id", hcpId);
                                            finalBundle.putInt("user_id", userId);
                                            finalBundle.putInt("mem_id", memId);
                                            finalBundle.putBoolean("is_quick", mChatAdapter.getConsult().isQuickConsult());
                                            updateTransaction(finalBundle);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Utils.showToast(ConsultationActivity.this, "Error in payment: " + e.getMessage());
                                    }
                                });
                            }
                        }
                    })
                    .execute();

        } else {
            Network.noInternetDialog(ConsultationActivity.this);
        }
    }

    private void sendFollowUpMessage(String note) {
        // An empty note is replaced by the FOLLOW_UP default message. The message is sent to the
        // doctor and added to the adapter.
        String defaultMsg = ConsultChat.Action.FOLLOW_UP.getMessage();
        String finalMsg = TextUtils.isEmpty(note) ? defaultMsg : note;
        ConsultChat chat = createChatMessage(ConsultChat.Action.FOLLOW_UP.getAction(), finalMsg, constId, hcpId, this.userId, memId);
        Message m = chat.composeMessage(chatUser);
        chat.setStanzaId(m.getStanzaId());
        sendMessage(m);
        if (null != mChatAdapter) {
            mChatAdapter.addMessageItem(chat);
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        try {
            Log.i(TAG, "Payment Successful: " + s);
            double creditAmount = transactionBundle.getDouble("credit_amount", 0.0);
            double couponAmount = transactionBundle.getDouble("coupon_amount", 0.0);
            String couponCode = transactionBundle.getString("coupon_code", "0");
            double finalAmount = transactionBundle.getDouble("final_amount", 0.0);
            String otpKey = transactionBundle.getString("OTP");
            String couponKey = transactionBundle.getString("COUPON");
            String accDebitKey = transactionBundle.getString("ACCDEBIT");
            String currency = transactionBundle.getString("currency", getCurrencyFromMobile());
            String note = transactionBundle.getString("note");
            int consultId = transactionBundle.getInt("const_id");
            int hcpId = transactionBundle.getInt("hcp_id");
            int userId = transactionBundle.getInt("user_id");
            int memId = transactionBundle.getInt("mem_id");
            boolean isQuick = transactionBundle.getBoolean("is_quick");
            Bundle bundle = new Bundle();
            bundle.putDouble("credit_amount", creditAmount);
            bundle.putDouble("coupon_amount", couponAmount);
            bundle.putString("coupon_code", couponCode);
            bundle.putDouble("final_amount", finalAmount);
            // The checkout's payment id replaces the empty id used in the no-payment path.
            bundle.putString("payment_id", s);
            bundle.putString("payment_status", "approved");
            bundle.putString("COUPON", couponKey);
            bundle.putString("ACCDEBIT", accDebitKey);
            bundle.putString("OTP", otpKey);
            bundle.putString("currency", currency);
            bundle.putDouble("conversion_rate", 1.0);
            bundle.putString("note", note);
            bundle.putInt("const_id", consultId);
            bundle.putInt("hcp_id", hcpId);
            bundle.putInt("user_id", userId);
            bundle.putInt("mem_id", memId);
            bundle.putBoolean("is_quick", isQuick);
            updateTransaction(bundle);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            Log.i(TAG, "Payment failed: " + i + " " + s);
            // Codes 1 and 2 show payment_failed and code 0 shows payment_cancel. Any other code is
            // only logged.
            switch (i) {
                case 1:
                case 2:
                    DialogUtils.singleBtnDialog(this, "Status", getString(R.string.payment_failed));
                    break;
                case 0:
                    DialogUtils.singleBtnDialog(this, "Status", getString(R.string.payment_cancel));
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    private void updateTransaction(Bundle bundle) {
        // On success, transactionBundle is cleared and the follow-up message is sent with the
        // note. Then, on the UI thread, the success dialog opens and the consult is reloaded. On
        // error the code goes to onError and transactionBundle is kept.
        new PaymentOrderUpdateTask(this, bundle)
                .withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(int errorCode) {
                        if (ErrorCode.hasError(errorCode)) {
                            ConsultationActivity.this.onError(errorCode);
                        } else {
                            if (transactionBundle != null) {
                                transactionBundle.clear();
                                transactionBundle = null;
                            }
                            sendFollowUpMessage(bundle.getString("note"));
                            runOnUiThread(() -> {
                                singleDialogWithFinish();
                                // Reloading the consult runs doNeedToShowFollowUp again through
                                // loadConsultation's main-thread post, so the banner and input bar
                                // follow the updated data.
                                loadConsultation(constId);
                            });
                        }
                    }
                })
                .execute();
    }

    public void singleDialogWithFinish() {
        // The dialog cannot be cancelled by tapping outside it. Its Ok button only dismisses it,
        // and the activity stays open.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.consult_submit_success_title))
                .setMessage(getString(R.string.consult_submit_success_msg))
                .setPositiveButton("Ok", (dialog1, which) -> dialog1.dismiss())
                .setCancelable(false)
                .show();
    }

}
