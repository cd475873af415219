/*
 * Shows a finished consultation as a scrolling list: one header row that summarizes the consult
 * and its attached files and health readings, followed by one row per chat message, with no
 * footer. Callers fill the adapter through addMessageItem, updateConsult, updateFiles and
 * updateHealthData, and only some of these refresh the list. Each message's view type comes from
 * its sender and its action, and that type picks both the layout and the holder class. On every
 * bind, manageSquareBubble records in bubbleMap whether the row starts a new run, and the holder
 * reads that entry to choose a rounded or a square bubble.
 */
package com.mimefen.consultation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimefen.cloud.AppConstants;
import com.mimefen.custom.CTextView;
import com.mimefen.custom.FlowLayout;
import com.mimefen.custom.IndicatorFrameLayout;
import com.mimefen.custom.STextView;
import com.mimefen.custom.SpanBuilder;
import com.mimefen.healthrecord.ProductSKU;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.ConsultFile;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.StringFormatter;
import com.mimefen.utils.Utils;
import com.mimefen.zoom.ImageZoomActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Chat adapter for a past consultation, with a header describing the consult.
 */
public class PastChatAdapter extends HeaderFooterRecyclerViewAdapter {
    private final String TAG = "MChatAdapter";
    /**
     * The seven view-type codes are distinct, and they are the only values getContentItemViewType
     * returns; onCreateContentItemViewHolder maps each code to a layout and a holder.
     */
    private final int VIEW_TYPE_OTHER = 1;
    private final int VIEW_TYPE_CHAT_R = 2;
    private final int VIEW_TYPE_CHAT_L = 3;
    private final int VIEW_TYPE_FILE_R = 4;
    private final int VIEW_TYPE_FILE_L = 5;
    private final int VIEW_TYPE_RX_FILE_R = 6;
    private final int VIEW_TYPE_RX_FILE_L = 7;

    /**
     * Backs the content rows; content position i is index i of this list, and the header is
     * counted separately through getHeaderItemCount.
     */
    private List<ConsultChat> messageMList = new ArrayList<>();
    /**
     * Readings shown as one-line chips in the header's flow layout; each is formatted by
     * getHealthData.
     */
    private List<HealthTrendData> healthTrendData = new ArrayList<>();
    /**
     * Passed to the header's file strip on every header bind, so changes here appear only after
     * the header is rebound.
     */
    private List<ConsultFile> fileList = new ArrayList<>();
    /**
     * Maps a content position to true when the row's type differs from the row above (or it is row
     * 0) and false when it repeats that type; the holders read it to pick the bubble drawable.
     */
    private Map<Integer, Boolean> bubbleMap = new HashMap<>();

    private PastConsultationActivity activity;
    /**
     * Indexes 0 and 1 are the left rounded and left square bubbles, 2 and 3 the right rounded and
     * right square; true in bubbleMap selects 0 or 2, and false selects 1 or 3.
     */
    int[] drawables = new int[]{R.drawable.left_bubble,
            R.drawable.square_left_chat_bubble, R.drawable.right_bubble,
            R.drawable.square_right_chat_bubble};

    String patientName = "";
    /**
     * Source of the header text; while it is null the header bind sets nothing and the header
     * keeps its inflated content.
     */
    private Consult mConsult;

    PastChatAdapter(PastConsultationActivity context) {
        super();
        activity = context;
    }

    /**
     * Treats null, "" and the literal text "null" in any letter case as missing; the file holders
     * use this to decide whether a blob key is usable.
     */
    private boolean isEmpty(String message) {
        if (TextUtils.isEmpty(message))
            return true;

        if ("null".equalsIgnoreCase(message))
            return true;

        return false;
    }

    public void addMessageItem(List<ConsultChat> msgList) {
        // Replaces the whole message list and redraws everything; passing a null list makes
        // ArrayList.addAll throw.
        if (!messageMList.isEmpty()) {
            messageMList.clear();
        }
        messageMList.addAll(msgList);
        notifyDataSetChanged();
    }

    public void addMessageItem(ConsultChat consultChat) {
        // Appends one message and notifies a single insertion; indexOf returns the first equal
        // element, so if an equal message is already in the list, the reported index is that
        // earlier position.
        messageMList.add(consultChat);
        notifyContentItemInserted(messageMList.indexOf(consultChat));
    }

    public void updateConsult(String patientName, Consult consult) {
        this.patientName = patientName;
        this.mConsult = consult;
        // Copies the current files, clears the list and adds the copy back, so the file list keeps
        // its entries; only the name and consult change before the full redraw.
        List<ConsultFile> files = new ArrayList<>(fileList);
        if (!fileList.isEmpty())
            fileList.clear();
        this.fileList.addAll(files);
        notifyDataSetChanged();
    }

    public void updateConsult(String patientName, Consult consult, List<ConsultFile> fileList) {
        this.patientName = patientName;
        this.mConsult = consult;
        // Unlike the two-argument form, this replaces the attached files with the given list
        // before redrawing.
        if (!this.fileList.isEmpty())
            this.fileList.clear();
        this.fileList.addAll(fileList);
        notifyDataSetChanged();
    }

    public void updateConsultStatus(String status) {
        // Needs an earlier updateConsult call; with mConsult still null this throws a
        // NullPointerException.
        mConsult.setStatus(status);
        notifyDataSetChanged();
    }

    public void updateFiles(List<ConsultFile> fileList) {
        // Replaces the files without notifying, so the header shows them only after some later
        // refresh rebinds it.
        if (!this.fileList.isEmpty())
            this.fileList.clear();
        this.fileList.addAll(fileList);
    }

    public void updateHealthData(List<HealthTrendData> trendData) {
        // Replaces the readings and redraws, which rebuilds the header chips.
        if (!healthTrendData.isEmpty()) {
            healthTrendData.clear();
        }
        healthTrendData.addAll(trendData);
        notifyDataSetChanged();
    }

    @Override
    protected int getContentItemViewType(int position) {
        ConsultChat consultChat = messageMList.get(position);
        // A sender equal to "patient" in any letter case goes to the right-hand layouts; any other
        // sender, including null, goes to the left.
        if ("patient".equalsIgnoreCase(consultChat.getSender())) {
            return getViewForRight(consultChat);
        } else {
            return getViewForLeft(consultChat);
        }
    }

    private int getViewForLeft(ConsultChat mChat) {
        // A CHAT message with a blob key or a serving URL is shown as a file; the listed event
        // actions share the centered event row; any action not listed falls through to the plain
        // left chat bubble.
        switch (mChat.getAction()) {
            case CHAT:
                String brlURL = Utils.properString(mChat.getBlobKey());
                String srlURL = Utils.properString(mChat.getServingUrl());
                if (!TextUtils.isEmpty(brlURL) || !TextUtils.isEmpty(srlURL)) {
                    return VIEW_TYPE_FILE_L;
                } else {
                    return VIEW_TYPE_CHAT_L;
                }
            case FILE_CONSULTS:
                return VIEW_TYPE_FILE_L;
            case RX_FILE:
                return VIEW_TYPE_RX_FILE_L;
            case RX_CONSULTS:
            case LAB_TEST:
            case NOTE_CONSULTS:
            case DIET_CONSULTS:
            case FOLLOW_UP:
            case CALL_ACCEPTED:
            case CALL_CANCELLED:
            case CALL_REQUESTED:
            case CALL_TIMEOUT:
            case CALL_DECLINED:
            case CALL_END:
            case START_CONSULT:
            case END_CONSULTS:
            case NEW_CONSULT:
            case CANCEL_CONSULT:
            case BOOKED_APPOINTMENT:
            case CHECK_IN_APPOINTMENT:
            case PENDING_APPOINTMENT:
            case CHECK_OUT_APPOINTMENT:
            case CONFIRMED_APPOINTMENT:
            case CANCEL_APPOINTMENT:
            case IPV_CONSULT:
                return VIEW_TYPE_OTHER;
        }

        return VIEW_TYPE_CHAT_L;

    }

    private int getViewForRight(ConsultChat mChat) {
        // Mirror of getViewForLeft for patient messages; unlisted actions fall back to the right
        // chat bubble.
        switch (mChat.getAction()) {
            case CHAT:
                String brlURL = Utils.properString(mChat.getBlobKey());
                String srlURL = Utils.properString(mChat.getServingUrl());
                if (!TextUtils.isEmpty(brlURL) || !TextUtils.isEmpty(srlURL)) {
                    return VIEW_TYPE_FILE_R;
                } else {
                    return VIEW_TYPE_CHAT_R;
                }
            case FILE_CONSULTS:
                return VIEW_TYPE_FILE_R;
            case RX_FILE:
                return VIEW_TYPE_RX_FILE_R;
            case RX_CONSULTS:
            case LAB_TEST:
            case NOTE_CONSULTS:
            case DIET_CONSULTS:
            case FOLLOW_UP:
            case CALL_ACCEPTED:
            case CALL_CANCELLED:
            case CALL_REQUESTED:
            case CALL_TIMEOUT:
            case CALL_DECLINED:
            case CALL_END:
            case START_CONSULT:
            case END_CONSULTS:
            case NEW_CONSULT:
            case CANCEL_CONSULT:
            case BOOKED_APPOINTMENT:
            case CHECK_IN_APPOINTMENT:
            case PENDING_APPOINTMENT:
            case CHECK_OUT_APPOINTMENT:
            case CONFIRMED_APPOINTMENT:
            case CANCEL_APPOINTMENT:
            case IPV_CONSULT:
                return VIEW_TYPE_OTHER;

        }

        return VIEW_TYPE_CHAT_R;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        // The header is always the chat_header_item layout, because getHeaderItemCount reports
        // exactly one header row.
        View view = LayoutInflater.from(activity).inflate(R.layout.chat_header_item, parent, false);
        return new HeaderViewHolder(view);
    }


    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        // The header text is built as one spannable, with a bold label for each field and blank
        // lines between the fields.
        SpanBuilder spanBuilder = new SpanBuilder();
        if (mConsult != null) {
            // unescapeJava turns escape sequences stored in the text into real characters; for
            // example the two characters backslash and n become a line break, so "Fever\nCough"
            // shows on two lines.
            String description = StringEscapeUtils.unescapeJava(StringFormatter.trimStringWithNA(mConsult.getDescription()));
            spanBuilder.append("Description: ", new StyleSpan(Typeface.BOLD))
                    .append(description)
                    .append("\n\n");
            spanBuilder.append("Symptoms Since: ", new StyleSpan(Typeface.BOLD))
                    .append(StringFormatter.trimStringWithNA(DateFormater.localConsultDate(mConsult.getDate())))
                    .append("\n\n");

            spanBuilder.append("Medications taken ", new StyleSpan(Typeface.BOLD))
                    .append("\n")
                    .append(StringEscapeUtils.unescapeJava
                            (StringFormatter.trimStringWithNA
                                    (mConsult.getPreviousTreatment())))
                    .append("\n\n");

            // The consult number is converted with String.valueOf, so a missing value shows as the
            // text null instead of throwing.
            spanBuilder.append("Consult # ", new StyleSpan(Typeface.BOLD))
                    .append(String.valueOf(mConsult.getConstId()))
                    .append("\n\n");

            spanBuilder.append("Status: ", new StyleSpan(Typeface.BOLD))
                    .append(mConsult.getStatus())
                    .append("\n");

            SpannableStringBuilder spannableStringBuilder = spanBuilder.build();
            viewHolder.descTv.setText(spannableStringBuilder);
            viewHolder.headerLinear.setConsultFile(fileList);

            // Clearing first matters because the same header holder is rebound on every
            // notifyDataSetChanged; without it, the chips would pile up with each refresh.
            viewHolder.flowLayout.removeAllViews();
            if (!healthTrendData.isEmpty()) {
                for (int i = 0; i < healthTrendData.size(); i++) {
                    HealthTrendData data = healthTrendData.get(i);
                    STextView textView = new STextView(activity);
                    textView.setMaxLines(1);
                    textView.setLines(1);
                    String healthData = getHealthData(data);
                    textView.setText(healthData);
                    // The flow layout is made visible only when there is at least one reading;
                    // with an empty list its visibility is left as it was.
                    if (viewHolder.flowLayout.getVisibility() == View.GONE ||
                            viewHolder.flowLayout.getVisibility() == View.INVISIBLE)
                        viewHolder.flowLayout.setVisibility(View.VISIBLE);
                    FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    // These margins are in pixels, not density-independent units.
                    params.setMargins(5, 5, 5, 5);
                    viewHolder.flowLayout.addView(textView, params);
                }
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        // No footer holder is built, since getFooterItemCount reports zero footer rows.
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Every code produced by getViewForLeft and getViewForRight has a case here; any other
        // code leaves the holder null.
        switch (viewType) {
            case VIEW_TYPE_OTHER: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_other_view, parent, false);
                viewHolder = new TViewHolder(view);
                break;
            }
            case VIEW_TYPE_CHAT_R: {
                View view = LayoutInflater.from(activity).inflate(R.layout.r_chat_list_item, parent, false);
                viewHolder = new ChatHolder(view);
                break;
            }
            case VIEW_TYPE_CHAT_L: {
                View view = LayoutInflater.from(activity).inflate(R.layout.l_chat_list_item, parent, false);
                viewHolder = new ChatHolder(view);
                break;
            }
            case VIEW_TYPE_FILE_R: {
                View view = LayoutInflater.from(activity).inflate(R.layout.r_file_list_item, parent, false);
                viewHolder = new FileHolder(view);
                break;
            }
            case VIEW_TYPE_FILE_L: {
                View view = LayoutInflater.from(activity).inflate(R.layout.l_file_list_item, parent, false);
                viewHolder = new FileHolder(view);
                break;
            }
            case VIEW_TYPE_RX_FILE_R: {
                View view = LayoutInflater.from(activity).inflate(R.layout.r_rx_file_list_item, parent, false);
                viewHolder = new RxFileHolder(view);
                break;
            }
            case VIEW_TYPE_RX_FILE_L: {
                View view = LayoutInflater.from(activity).inflate(R.layout.l_rx_file_list_item, parent, false);
                viewHolder = new RxFileHolder(view);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    protected void onBindContentItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the message instead of read from the holder, and
        // manageSquareBubble must run before setTypeNPos because setTypeNPos reads the bubbleMap
        // entry written here.
        int viewType = getContentItemViewType(position);
        ConsultChat consultChat = messageMList.get(position);
        manageSquareBubble(viewType, position);
        switch (viewType) {

            case VIEW_TYPE_OTHER:
                TViewHolder viewHolder = (TViewHolder) holder;
                // Event rows use no bubble background, so they skip setTypeNPos.
                viewHolder.setMessage(consultChat).bind();
                break;

            case VIEW_TYPE_CHAT_R:
            case VIEW_TYPE_CHAT_L:
                ChatHolder chatHolder = (ChatHolder) holder;
                chatHolder.setMessage(consultChat)
                        .setTypeNPos(viewType, position)
                        .bindWithData();
                break;

            case VIEW_TYPE_FILE_R:
            case VIEW_TYPE_FILE_L:
                FileHolder fileHolder = (FileHolder) holder;
                fileHolder.setMessage(consultChat)
                        .setTypeNPos(viewType, position)
                        .bindWithData();
                break;
            case VIEW_TYPE_RX_FILE_R:
            case VIEW_TYPE_RX_FILE_L:
                RxFileHolder holder1 = (RxFileHolder) holder;
                holder1.setMessage(consultChat)
                        .setTypeNPos(viewType, position)
                        .bindWithData();
                break;
        }
    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected int getContentItemCount() {
        return messageMList.size();
    }

    @Override
    protected int getFooterItemCount() {
        return 0;
    }

    @Override
    protected int getHeaderItemCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<ConsultChat> getMessageMList() {
        // Returns the live backing list, not a copy; changes made through it bypass the adapter's
        // notifications.
        return messageMList;
    }

    /**
     * Caches the header's text view, its file strip and the flow layout that holds the health
     * chips.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        final TextView descTv;
        final FileLinearLayout headerLinear;
        final FlowLayout flowLayout;

        HeaderViewHolder(View itemView) {
            super(itemView);
            descTv = itemView.findViewById(R.id.descTv);
            headerLinear = itemView.findViewById(R.id.fileLinear);
            flowLayout = itemView.findViewById(R.id.vitalFl);
        }
    }

    /**
     * Static holder for the centered event rows; it needs no adapter state because event rows have
     * no bubble.
     */
    public static class TViewHolder extends RecyclerView.ViewHolder {
        ConsultChat consultChat;
        final Context context;
        final View mView;
        final TextView actionTv;
        final TextView actionMsgTv;

        TViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            context = mView.getContext();
            actionTv = mView.findViewById(R.id.actionTv);
            actionMsgTv = mView.findViewById(R.id.actionMsgTv);
        }

        TViewHolder setMessage(ConsultChat consultChat) {
            this.consultChat = consultChat;
            return this;
        }

        void bind() {
            if (consultChat == null) {
                throw new IllegalArgumentException("Message can't be null.");
            }

            // The label comes from the action resolved through getChatAction, which is a different
            // accessor from the getAction that chose the view type.
            ConsultChat.Action action = ConsultChat.Action.getAction(consultChat.getChatAction());
            actionTv.setText(action.getMessage());
            // Only a follow-up shows a second line, and only when its message text differs from
            // the action label ignoring case; for example, a follow-up message saying "Come back
            // in a week" is shown under the label.
            if (ConsultChat.Action.FOLLOW_UP == action && !action.getMessage().equalsIgnoreCase(consultChat.getMessage())) {
                actionMsgTv.setVisibility(View.VISIBLE);
                actionMsgTv.setText(consultChat.getMessage());
            } else {
                actionMsgTv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Inner, not static, because it reads the adapter's bubbleMap, drawables and view-type codes.
     */
    public class ChatHolder extends RecyclerView.ViewHolder {
        int viewType;
        int pos;
        ConsultChat consultChat;
        final Context context;
        final CTextView msgTv;
        final IndicatorFrameLayout indicatorFrameLayout;
        final LinearLayout linearLayout;

        ChatHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            linearLayout = itemView.findViewById(R.id.linearLayout);
            msgTv = itemView.findViewById(R.id.msgTv);
            indicatorFrameLayout = itemView.findViewById(R.id.indicatorFrameLayout);
        }

        ChatHolder setMessage(ConsultChat consultChat) {
            this.consultChat = consultChat;
            return this;
        }

        ChatHolder setTypeNPos(int viewType, int pos) {
            this.viewType = viewType;
            this.pos = pos;
            // A position that bubbleMap has no entry for gets the rounded bubble for its side.
            switch (viewType) {
                case VIEW_TYPE_CHAT_L:
                    if (bubbleMap.containsKey(pos)) {
                        linearLayout.setBackground(bubbleMap.get(pos) ?
                                context.getResources().getDrawable(drawables[0]) :
                                context.getResources().getDrawable(drawables[1]));
                    } else {
                        linearLayout.setBackground(context.getResources().getDrawable(drawables[0]));
                    }
                    break;
                case VIEW_TYPE_CHAT_R:
                    if (bubbleMap.containsKey(pos)) {
                        linearLayout.setBackground(bubbleMap.get(pos) ?
                                context.getResources().getDrawable(drawables[2]) :
                                context.getResources().getDrawable(drawables[3]));
                    } else {
                        linearLayout.setBackground(context.getResources().getDrawable(drawables[2]));
                    }
                    break;
            }
            return this;
        }

        void bindWithData() {
            if (consultChat == null) {
                throw new IllegalArgumentException("Message must not be null.");
            }
            msgTv.setText(consultChat.getMessage());
            // The indicator frame is hidden on every bind, so past messages never show it.
            indicatorFrameLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Inner holder for image messages; it reads the adapter's bubbleMap and isEmpty.
     */
    public class FileHolder extends RecyclerView.ViewHolder {
        int viewType;
        int pos;
        ConsultChat consultChat;
        final Context context;
        final RoundedImageView fileImageView;
        final IndicatorFrameLayout indicatorFrameLayout;
        final LinearLayout linearLayout;

        FileHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            linearLayout = itemView.findViewById(R.id.linearLayout);
            fileImageView = itemView.findViewById(R.id.fileImageView);
            indicatorFrameLayout = itemView.findViewById(R.id.indicatorFrameLayout);
        }

        FileHolder setMessage(ConsultChat consultChat) {
            this.consultChat = consultChat;
            return this;
        }

        FileHolder setTypeNPos(int viewType, int pos) {
            // Stores the view type and position; the switch changes the background only for the
            // two chat codes it lists.
            this.viewType = viewType;
            this.pos = pos;
            switch (viewType) {
                case VIEW_TYPE_CHAT_L:
                    if (bubbleMap.containsKey(pos)) {
                        linearLayout.setBackground(bubbleMap.get(pos) ?
                                context.getResources().getDrawable(drawables[0]) :
                                context.getResources().getDrawable(drawables[1]));
                    } else {
                        linearLayout.setBackground(context.getResources().getDrawable(drawables[0]));
                    }
                    break;
                case VIEW_TYPE_CHAT_R:
                    if (bubbleMap.containsKey(pos)) {
                        linearLayout.setBackground(bubbleMap.get(pos) ?
                                context.getResources().getDrawable(drawables[2]) :
                                context.getResources().getDrawable(drawables[3]));
                    } else {
                        linearLayout.setBackground(context.getResources().getDrawable(drawables[2]));
                    }
                    break;
            }
            return this;
        }

        void bindWithData() {
            if (consultChat == null) {
                throw new IllegalArgumentException("Message must not be null.");
            }

            // With no usable blob key the serving URL is loaded directly; otherwise the URL is
            // built from the key, so a key "abc" gives BASE_URL followed by
            // "servefiles?blob_key=abc". Glide scales the image to 220 by 220 pixels and shows the
            // file icon while it loads.
            if (isEmpty(consultChat.getBlobKey())) {
                String url = consultChat.getServingUrl();
                Glide.with(context).load(url)
                        .apply(new RequestOptions().override(220, 220).placeholder(R.drawable.ic_file_svg)).into(fileImageView);
            } else {
                String url = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", consultChat.getBlobKey());
                Glide.with(context).load(url)
                        .apply(new RequestOptions().override(220, 220).placeholder(R.drawable.ic_file_svg)).into(fileImageView);
            }

            indicatorFrameLayout.setVisibility(View.GONE);
            // The listener reads the consultChat field when it is clicked, not when it is set, so
            // a recycled holder opens the message it is currently bound to; the zoom screen
            // receives the same URL choice under the "url" extra.
            fileImageView.setOnClickListener(v -> {
                Log.i("FileHolder", "FileClicked");
                String servingURL = consultChat.getServingUrl();
                String imageUrl = !isEmpty(consultChat.getBlobKey()) ? String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", consultChat.getBlobKey()) : servingURL;
                Intent zoomIntent = new Intent(context, ImageZoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", imageUrl);
                zoomIntent.putExtras(bundle);
                context.startActivity(zoomIntent);
            });
        }

    }

    /**
     * Same loading and click behavior as FileHolder, but for prescription files; its switch also
     * covers the two prescription codes, so these rows get rounded or square bubbles.
     */
    public class RxFileHolder extends RecyclerView.ViewHolder {
        int viewType;
        int pos;
        ConsultChat consultChat;
        final Context context;
        final RoundedImageView fileImageView;
        final IndicatorFrameLayout indicatorFrameLayout;
        final LinearLayout linearLayout;

        RxFileHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            linearLayout = itemView.findViewById(R.id.linearLayout);
            fileImageView = itemView.findViewById(R.id.fileImageView);
            indicatorFrameLayout = itemView.findViewById(R.id.indicatorFrameLayout);
        }

        RxFileHolder setMessage(ConsultChat consultChat) {
            this.consultChat = consultChat;
            return this;
        }

        /**
         * Left prescription rows use drawables 0 and 1 and right ones use 2 and 3, selected by the
         * bubbleMap entry for this position.
         */
        RxFileHolder setTypeNPos(int viewType, int pos) {
            this.viewType = viewType;
            this.pos = pos;
            switch (viewType) {
                case VIEW_TYPE_RX_FILE_L:
                case VIEW_TYPE_CHAT_L:
                    if (bubbleMap.containsKey(pos)) {
                        linearLayout.setBackground(bubbleMap.get(pos) ?
                                context.getResources().getDrawable(drawables[0]) :
                                context.getResources().getDrawable(drawables[1]));
                    } else {
                        linearLayout.setBackground(context.getResources().getDrawable(drawables[0]));
                    }
                    break;
                case VIEW_TYPE_RX_FILE_R:
                case VIEW_TYPE_CHAT_R:
                    if (bubbleMap.containsKey(pos)) {
                        linearLayout.setBackground(bubbleMap.get(pos) ?
                                context.getResources().getDrawable(drawables[2]) :
                                context.getResources().getDrawable(drawables[3]));
                    } else {
                        linearLayout.setBackground(context.getResources().getDrawable(drawables[2]));
                    }
                    break;
            }
            return this;
        }

        void bindWithData() {
            if (consultChat == null) {
                throw new IllegalArgumentException("Message must not be null.");
            }

            // Picks the image source the same way as FileHolder: the serving URL when the blob key
            // is null, empty or "null", and otherwise the servefiles URL built from the key.
            if (isEmpty(consultChat.getBlobKey())) {
                String url = consultChat.getServingUrl();
                Glide.with(context).load(url)
                        .apply(new RequestOptions().override(220, 220).placeholder(R.drawable.ic_file_svg)).into(fileImageView);
            } else {
                String url = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", consultChat.getBlobKey());
                Glide.with(context).load(url)
                        .apply(new RequestOptions().override(220, 220).placeholder(R.drawable.ic_file_svg)).into(fileImageView);
            }

            indicatorFrameLayout.setVisibility(View.GONE);
            fileImageView.setOnClickListener(v -> {
                Log.i("FileHolder", "FileClicked");
                String servingURL = consultChat.getServingUrl();
                String imageUrl = !isEmpty(consultChat.getBlobKey()) ? String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", consultChat.getBlobKey()) : servingURL;
                Intent zoomIntent = new Intent(context, ImageZoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", imageUrl);
                zoomIntent.putExtras(bundle);
                context.startActivity(zoomIntent);
            });
        }

    }

    // The first item of a run of same-type items gets the rounded bubble, the rest the square one.
    private void manageSquareBubble(int viewType, int pos) {

        // Example: if content rows 0, 1 and 2 are left chat, left chat and right chat, they store
        // true, false and true, giving a left rounded, a left square and a right rounded bubble.
        // Each bind writes its entry before the holder reads it, so entries left over from an
        // earlier, longer list are never used.
        if (pos < 1) {
            bubbleMap.put(pos, true);
        } else {
            boolean isSquare = true;
            // The row above is compared by recomputing its type from the current message list, not
            // from what was last drawn.
            if (viewType == getContentItemViewType(pos - 1))
                isSquare = false;
            bubbleMap.put(pos, isSquare);
        }
    }

    private String getHealthData(HealthTrendData data) {
        StringBuilder sb = new StringBuilder(" ");
        // Enum.valueOf throws for a null code or a name that is not a ProductSKU constant; a known
        // constant missing from the switch yields a single space.
        ProductSKU code = ProductSKU.valueOf(data.getHtCode());
        switch (code) {
            case WMD_HT_BG_1613:
                sb.append("Blood Glucose: ");
                sb.append(data.getValue1());
                sb.append(" ");
                sb.append("mg/dL");
                break;
            // Two-value reading: value1 of 120 and value2 of 80 give " Blood Pressure: 120/80
            // mmHg", where the leading space comes from the builder's initial text.
            case WMD_HT_BP_1612:
                sb.append("Blood Pressure: ");
                sb.append(data.getValue1());
                sb.append("/");
                sb.append(data.getValue2());
                sb.append(" ");
                sb.append("mmHg");
                break;
            case WMD_HT_WT_1614:
                sb.append("Weight: ");
                sb.append(data.getValue1());
                sb.append(" ");
                sb.append("Kg");
                break;
            case WMD_HT_HT_1615:
                sb.append("Height: ");
                sb.append(data.getValue1());
                sb.append(" ");
                sb.append("Cm");
                break;
            case WMD_HT_HC_1616:
                sb.append("Head Size: ");
                sb.append(data.getValue1());
                sb.append(" ");
                sb.append("Cm");
                break;
            case WMD_HT_HR_1617:
                sb.append("Heart Rate: ");
                sb.append(data.getValue1());
                sb.append(" ");
                sb.append("bpm");
                break;
            case WMD_HT_TE_1618:
                sb.append("Temperature: ");
                sb.append(data.getValue1());
                sb.append(" ");
                // Temperature is the only unit taken from string resources; the other units are
                // fixed English text.
                sb.append(activity.getString(R.string.fahrenheit));
                break;
        }

        return sb.toString();
    }
}
