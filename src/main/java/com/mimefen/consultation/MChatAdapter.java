/*
 * Feeds a RecyclerView that shows one consultation's conversation. It has an optional header card
 * built from a single Consult, its attached files and its health readings, then one row per
 * ConsultChat message, and no footer. Each message is routed by sender and action to one of seven
 * view types: patient messages use right-hand layouts, other senders use left-hand ones, and event
 * messages share one layout. Text and file rows take their status from stanzaMap first.
 * updateMessageWithStanzaId fills that map and addMessageItem(List) empties it. Callers push data
 * through the add and update methods, and each one issues the matching notify call so the base
 * adapter re-reads its header and content sections.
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
import com.mimefen.pdf.ConsultActionActivity;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.ParseUtils;
import com.mimefen.utils.StringFormatter;
import com.mimefen.zoom.ImageZoomActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Relies on the base adapter to split positions into header, content and footer sections. Here the
 * header section has as many rows as consultList (zero or one), and the footer section is always
 * empty.
 */
public class MChatAdapter extends HeaderFooterRecyclerViewAdapter {

    private final String TAG = MChatAdapter.class.getSimpleName();

    /**
     * View type codes. getContentItemViewType returns them, and both onCreateContentItemViewHolder
     * and onBindContentItemViewHolder switch on them. R and L pick the patient (right) or
     * other-party (left) layout, and OTHER is one shared layout for event messages from either
     * side.
     */
    private final int VIEW_TYPE_OTHER = 1;
    private final int VIEW_TYPE_CHAT_R = 2;
    private final int VIEW_TYPE_CHAT_L = 3;
    private final int VIEW_TYPE_FILE_R = 4;
    private final int VIEW_TYPE_FILE_L = 5;
    private final int VIEW_TYPE_RX_FILE_R = 6;
    private final int VIEW_TYPE_RX_FILE_L = 7;

    /**
     * Content rows in display order; a content position indexes this list directly.
     */
    private final List<ConsultChat> messageMList = new ArrayList<>();
    private final List<HealthTrendData> healthTrendData = new ArrayList<>();
    /**
     * Maps a stanza id to a status that overrides ConsultChat.getChatStatus() when the inner
     * holders bind. Entries stay until the message list is replaced as a whole.
     */
    private final Map<String, String> stanzaMap = new HashMap<>();
    private final Context context;
    /**
     * Holds at most one Consult because updateConsult clears it before adding, so
     * getHeaderItemCount() - 1 is 0 whenever a header exists.
     */
    private final List<Consult> consultList = new ArrayList<>();
    /**
     * Files of the current consult, handed to the header's FileLinearLayout on each header bind.
     */
    private final List<ConsultFile> fileList = new ArrayList<>();
    /**
     * Set by updateConsult together with the consult.
     */
    String patientName = "";

    MChatAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole conversation and drops every stanza status override, so the new messages
     * show their own stored statuses. A full data-set change is signalled because any position may
     * have changed.
     */
    public void addMessageItem(List<ConsultChat> messageList) {
        if (!messageMList.isEmpty()) {
            messageMList.clear();
        }
        messageMList.addAll(messageList);
        stanzaMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Records a status for one stanza id; a repeated id overwrites the earlier status. The whole
     * list is redrawn because the row holding that id is not looked up.
     */
    public void updateMessageWithStanzaId(String stanzaId, String messageStatus) {
        stanzaMap.put(stanzaId, messageStatus);
        notifyDataSetChanged();
    }

    /**
     * Appends one message and signals an insert at the new last content position. With 4 messages
     * already present, it notifies content position 4.
     */
    public void addMessageItem(ConsultChat message) {
        messageMList.add(message);
        notifyContentItemInserted(getContentItemCount() - 1);
    }

    /**
     * Swaps in a new consult and file list. The replaced flag is taken before clearing, so the
     * base adapter gets a change notice when a header row already existed and an insert notice
     * when it is the first. Both use header position 0, since the list ends with exactly one
     * entry.
     */
    public void updateConsult(String name, Consult consult, List<ConsultFile> consultFileList) {
        this.patientName = name;
        boolean replaced = !consultList.isEmpty();
        if (replaced) {
            consultList.clear();
        }
        consultList.add(consult);
        if (!fileList.isEmpty()) {
            fileList.clear();
        }
        fileList.addAll(consultFileList);
        if (replaced) notifyHeaderItemChanged(getHeaderItemCount() - 1);
        else notifyHeaderItemInserted(getHeaderItemCount() - 1);
    }

    /**
     * Replaces the readings shown as chips in the header, then notifies the whole data set rather
     * than just the header row.
     */
    public void updateHealthData(List<HealthTrendData> healthData) {
        if (!healthTrendData.isEmpty()) {
            healthTrendData.clear();
        }
        healthTrendData.addAll(healthData);
        notifyDataSetChanged();
    }

    /**
     * Returns null before updateConsult has run; otherwise returns the single stored consult at
     * index getHeaderItemCount() - 1, which is 0.
     */
    public Consult getConsult() {
        if (consultList.isEmpty()) {
            return null;
        }
        return consultList.get(getHeaderItemCount() - 1);
    }

    /**
     * Changes the status on the stored Consult object in place and rebinds the header so its
     * Status line shows the new value. Does nothing when no consult is stored yet.
     */
    public void updateConsultStatus(String status) {

        if (consultList.isEmpty()) {
            return;
        }

        consultList.get(getHeaderItemCount() - 1).setStatus(status);
        notifyHeaderItemChanged(getHeaderItemCount() - 1);
    }

    /**
     * Appends a batch and notifies one insert per new row, measuring the start index after addAll.
     * With 5 rows present and 3 added, the size is 8, so insertedStart is 5 and positions 5, 6 and
     * 7 are notified. An empty batch returns before the list is touched.
     */
    public void addLatestMessage(List<ConsultChat> messageList) {
        if (messageList.isEmpty()) {
            return;
        }
        messageMList.addAll(messageList);
        int insertedCount = messageList.size();
        int insertedStart = getContentItemCount() - insertedCount;

        if (insertedStart > -1 && insertedCount > 0)
            for (int i = 0; i < insertedCount; i++) notifyContentItemInserted(insertedStart + i);
    }

    /**
     * Returns the newest message, or null when no messages are loaded.
     */
    public ConsultChat getLastMessage() {

        if (messageMList.isEmpty()) {
            return null;
        }

        return messageMList.get(messageMList.size() - 1);
    }

    /**
     * Every header row inflates chat_header_item whatever the view type.
     */
    @Override
    protected HeaderViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.chat_header_item, parent, false);
        return new HeaderViewHolder(view);
    }

    /**
     * Picks the side by a case-insensitive match of the sender against "patient": patient messages
     * go to getViewForRight, and every other sender goes to getViewForLeft.
     */
    @Override
    protected int getContentItemViewType(int position) {

        ConsultChat message = messageMList.get(position);
        if ("patient".equalsIgnoreCase(message.getSender())) {
            return getViewForRight(message);
        } else {
            return getViewForLeft(message);
        }
    }

    /**
     * Maps an other-party message to a left-hand view type. A CHAT message counts as a file when
     * either its blob key or its serving URL is non-empty after ParseUtils.parseString; only when
     * both are empty does it stay a text bubble. The listed consult, appointment and call events
     * share VIEW_TYPE_OTHER, and any unlisted action falls back to the left text bubble.
     */
    private int getViewForLeft(ConsultChat rMessage) {

        ConsultChat.Action action = rMessage.getAction();

        switch (action) {
            case CHAT:
                String url = ParseUtils.parseString(rMessage.getBlobKey());
                String serveUrl = ParseUtils.parseString(rMessage.getServingUrl());

                if (TextUtils.isEmpty(url) && TextUtils.isEmpty(serveUrl)) {
                    return VIEW_TYPE_CHAT_L;
                } else {
                    return VIEW_TYPE_FILE_L;
                }
            case FILE_CONSULTS:
                return VIEW_TYPE_FILE_L;
            case RX_FILE:
                return VIEW_TYPE_RX_FILE_L;
            case IPV_CONSULT:
            case NEW_CONSULT:
            case RX_CONSULTS:
            case NOTE_CONSULTS:
            case DIET_CONSULTS:
            case END_CONSULTS:
            case CANCEL_CONSULT:
            case START_CONSULT:
            case LAB_TEST:
            case CHECK_IN_APPOINTMENT:
            case CHECK_OUT_APPOINTMENT:
            case PENDING_APPOINTMENT:
            case BOOKED_APPOINTMENT:
            case CONFIRMED_APPOINTMENT:
            case CANCEL_APPOINTMENT:
            case FOLLOW_UP:
            case CALL_ACCEPTED:
            case CALL_CANCELLED:
            case CALL_REQUESTED:
            case CALL_DECLINED:
            case CALL_END:
            case CALL_TIMEOUT:
                return VIEW_TYPE_OTHER;
            default:
                return VIEW_TYPE_CHAT_L;
        }
    }

    /**
     * Mirrors getViewForLeft for patient messages: same rules, right-hand types, and
     * VIEW_TYPE_OTHER for the same event actions.
     */
    private int getViewForRight(ConsultChat rMessage) {

        ConsultChat.Action action = rMessage.getAction();

        switch (action) {

            case CHAT:
                String url = ParseUtils.parseString(rMessage.getBlobKey());
                String shareUrl = ParseUtils.parseString(rMessage.getServingUrl());

                if (TextUtils.isEmpty(url) && TextUtils.isEmpty(shareUrl)) {
                    return VIEW_TYPE_CHAT_R;
                } else {
                    return VIEW_TYPE_FILE_R;
                }
            case FILE_CONSULTS:
                return VIEW_TYPE_FILE_R;
            case RX_FILE:
                return VIEW_TYPE_RX_FILE_R;
            case IPV_CONSULT:
            case NEW_CONSULT:
            case RX_CONSULTS:
            case NOTE_CONSULTS:
            case DIET_CONSULTS:
            case END_CONSULTS:
            case CANCEL_CONSULT:
            case START_CONSULT:
            case LAB_TEST:
            case CHECK_IN_APPOINTMENT:
            case CHECK_OUT_APPOINTMENT:
            case PENDING_APPOINTMENT:
            case BOOKED_APPOINTMENT:
            case CONFIRMED_APPOINTMENT:
            case CANCEL_APPOINTMENT:
            case FOLLOW_UP:
            case CALL_ACCEPTED:
            case CALL_CANCELLED:
            case CALL_REQUESTED:
            case CALL_DECLINED:
            case CALL_END:
            case CALL_TIMEOUT:
                return VIEW_TYPE_OTHER;
            default:
                return VIEW_TYPE_CHAT_R;
        }
    }

    /**
     * Inflates the layout for the view type. Left and right variants share one holder class and
     * differ only in layout, so both layouts must carry the ids that holder looks up.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case VIEW_TYPE_CHAT_R:

                View rView = LayoutInflater.from(context)
                        .inflate(R.layout.r_chat_list_item, parent, false);
                viewHolder = new ChatHolder(rView);
                break;

            case VIEW_TYPE_CHAT_L:

                View lView = LayoutInflater.from(context)
                        .inflate(R.layout.l_chat_list_item, parent, false);
                viewHolder = new ChatHolder(lView);
                break;

            case VIEW_TYPE_FILE_R:

                View rViewFile = LayoutInflater.from(context)
                        .inflate(R.layout.r_file_list_item, parent, false);
                viewHolder = new FileHolder(rViewFile);
                break;

            case VIEW_TYPE_FILE_L:

                View lViewFile = LayoutInflater.from(context)
                        .inflate(R.layout.l_file_list_item, parent, false);
                viewHolder = new FileHolder(lViewFile);
                break;

            case VIEW_TYPE_RX_FILE_R:

                View rViewRxFile = LayoutInflater.from(context)
                        .inflate(R.layout.r_rx_file_list_item, parent, false);
                viewHolder = new RxFileHolder(rViewRxFile);
                break;

            case VIEW_TYPE_RX_FILE_L:

                View lViewRxFile = LayoutInflater.from(context)
                        .inflate(R.layout.l_rx_file_list_item, parent, false);
                viewHolder = new RxFileHolder(lViewRxFile);
                break;

            case VIEW_TYPE_OTHER:

                View tView = LayoutInflater.from(context)
                        .inflate(R.layout.item_other_view, parent, false);
                viewHolder = new TViewHolder(tView);
                break;
        }
        return viewHolder;
    }

    /**
     * Recomputes the view type from the same position so the cast matches the holder class created
     * for that type. Each holder gets its message through setMessage before binding, because every
     * bind method throws on a null message.
     */
    @Override
    protected void onBindContentItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        int vType = getContentItemViewType(position);
        ConsultChat ChatMessage = messageMList.get(position);
        switch (vType) {
            case VIEW_TYPE_CHAT_R:
            case VIEW_TYPE_CHAT_L:
                ((ChatHolder) holder)
                        .setMessage(ChatMessage)
                        .bindWithData();
                break;
            case VIEW_TYPE_FILE_R:
            case VIEW_TYPE_FILE_L:
                ((FileHolder) holder)
                        .setMessage(ChatMessage)
                        .bindWithData();
                break;
            case VIEW_TYPE_RX_FILE_R:
            case VIEW_TYPE_RX_FILE_L:
                ((RxFileHolder) holder)
                        .setMessage(ChatMessage)
                        .bindWithData();
                break;
            case VIEW_TYPE_OTHER:
                ((TViewHolder) holder)
                        .setMessage(ChatMessage)
                        .bind();
                break;
        }
    }

    /**
     * The footer section is always empty, and onCreateFooterItemViewHolder builds no holder to
     * match.
     */
    @Override
    protected int getFooterItemCount() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Builds the header card for the consult at this header position, which is 0 because the list
     * holds at most one consult.
     */
    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Consult consult = consultList.get(position);
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

        SpanBuilder builder = new SpanBuilder();
        if (consult != null) {

            // StringEscapeUtils.unescapeJava turns Java escape sequences in the description and
            // previous-treatment text, such as backslash-n, into the real characters before
            // display.
            String description = StringEscapeUtils.unescapeJava(StringFormatter.trimStringWithNA(consult.getDescription()));
            String date = StringFormatter.trimStringWithNA(DateFormater.localConsultDate(consult.getDate()));
            String previousTreatment = StringEscapeUtils.unescapeJava(StringFormatter.trimStringWithNA(consult.getPreviousTreatment()));

            // Only the labels are bold, each through its own StyleSpan, and the values are
            // appended unstyled. Sections are separated by blank lines.
            builder.append("Description: ", new StyleSpan(Typeface.BOLD)).append(description).append("\n\n");
            builder.append("Symptoms Since: ", new StyleSpan(Typeface.BOLD)).append(date).append("\n\n");
            builder.append("Medications taken ", new StyleSpan(Typeface.BOLD)).append("\n").append(previousTreatment).append("\n\n");
            builder.append("Consult # ", new StyleSpan(Typeface.BOLD)).append(String.valueOf(consult.getConstId())).append("\n\n");
            builder.append("Status: ", new StyleSpan(Typeface.BOLD)).append(consult.getStatus()).append("\n");

            SpannableStringBuilder spannableStringBuilder = builder.build();

            headerViewHolder.descTv.setText(spannableStringBuilder);
            headerViewHolder.headerLinear.setConsultFile(fileList);

            // Removes old chips before adding new ones, so a rebind after updateHealthData or
            // updateConsultStatus does not duplicate them.
            headerViewHolder.flowLayout.removeAllViews();
            if (!healthTrendData.isEmpty()) {

                // Adds one single-line STextView per reading, with text from getHealthData. The
                // flow layout is made visible as soon as a chip is added.
                for (int i = 0; i < healthTrendData.size(); i++) {
                    HealthTrendData data = healthTrendData.get(i);
                    STextView textView = new STextView(context);
                    textView.setMaxLines(1);
                    textView.setLines(1);
                    String str = getHealthData(data);
                    textView.setText(str);
                    if (headerViewHolder.flowLayout.getVisibility() == View.GONE ||
                            headerViewHolder.flowLayout.getVisibility() == View.INVISIBLE)
                        headerViewHolder.flowLayout.setVisibility(View.VISIBLE);

                    // Each chip wraps its content and gets a margin of 5 on every side.
                    FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                            FlowLayout.LayoutParams.WRAP_CONTENT,
                            FlowLayout.LayoutParams.WRAP_CONTENT);

                    params.setMargins(5, 5, 5, 5);
                    headerViewHolder.flowLayout.addView(textView, params);
                }
            }

            // Shows or hides the quick-consult notice on every bind, since a recycled header could
            // still carry the other state.
            if (consult.isQuickConsult()) {
                headerViewHolder.quickInfoTv.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.quickInfoTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The header count is the consult list size: 0 before updateConsult and 1 after.
     */
    @Override
    protected int getHeaderItemCount() {
        return consultList.size();
    }

    @Override
    protected int getContentItemCount() {
        return messageMList.size();
    }

    /**
     * Item ids are just adapter positions, so an id follows the position rather than the message.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Static holder for event rows. Unlike the inner holders it has no access to stanzaMap, so
     * event rows show no delivery status.
     */
    public static class TViewHolder extends RecyclerView.ViewHolder {

        final TextView actionMsgTv;
        final TextView actionTv;
        final View mView;
        final Context context;
        ConsultChat consultChat;

        TViewHolder(View view) {
            super(view);
            mView = view;
            context = view.getContext();

            actionTv = (TextView) view.findViewById(R.id.actionTv);
            actionMsgTv = (TextView) view.findViewById(R.id.actionMsgTv);

        }

        TViewHolder setMessage(ConsultChat consultMessage) {
            consultChat = consultMessage;
            return this;
        }

        /**
         * Resolves the action from the raw chat-action string through ConsultChat.Action.getAction
         * and shows that action's fixed message as the title.
         */
        void bind() {
            if (consultChat == null) {
                throw new IllegalArgumentException("Message can't be null.");
            }

            ConsultChat.Action action = ConsultChat.Action.getAction(consultChat.getChatAction());

            actionTv.setText(action.getMessage());

            // Only for FOLLOW_UP, shows the message body under the title when it differs (ignoring
            // case) from the action's own message. Otherwise the line is hidden, so a recycled row
            // keeps no old text.
            if (ConsultChat.Action.FOLLOW_UP == action
                    && !action.getMessage().equalsIgnoreCase(consultChat.getMessage())) {
                actionMsgTv.setVisibility(View.VISIBLE);
                actionMsgTv.setText(consultChat.getMessage());
            } else {
                actionMsgTv.setVisibility(View.GONE);
            }

            // The listener reads consultChat at click time, which is the message from the latest
            // bind. Only RX_CONSULTS, NOTE_CONSULTS and DIET_CONSULTS events open
            // ConsultActionActivity, passing const_id, hcp_id, mem_id, user_id and from=current.
            // Clicks on other events do nothing.
            mView.setOnClickListener((view) -> {
                // Compares each constant's toString() with the raw chat-action string, ignoring
                // case.
                if (ConsultChat.Action.RX_CONSULTS.toString().equalsIgnoreCase(consultChat.getChatAction()) ||

                        ConsultChat.Action.NOTE_CONSULTS.toString().equalsIgnoreCase(consultChat.getChatAction()) ||

                        ConsultChat.Action.DIET_CONSULTS.toString().equalsIgnoreCase(consultChat.getChatAction())) {

                    Bundle args = new Bundle();
                    args.putInt("const_id", consultChat.getConstId());
                    args.putInt("hcp_id", consultChat.getHcpId());
                    args.putInt("mem_id", consultChat.getMemId());
                    args.putInt("user_id", consultChat.getUserId());
                    args.putString("from", "current");
                    Intent intent = new Intent(context, ConsultActionActivity.class);
                    intent.putExtras(args);
                    context.startActivity(intent);

                }
            });
        }
    }

    /**
     * Treats null, the empty string and the literal text "null" in any case as empty. The file
     * holders use it to choose between the blob key and the serving URL.
     */
    private boolean isEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        } else if ("null".equalsIgnoreCase(str)) {
            return true;
        }
        return false;
    }

    /**
     * Inner holder for RX_FILE messages, kept non-static so it can read the adapter's stanzaMap
     * and isEmpty. It binds exactly as FileHolder does.
     */
    public class RxFileHolder extends RecyclerView.ViewHolder {

        final LinearLayout linearLayout;
        final Context context;
        final RoundedImageView fileImageView;
        final IndicatorFrameLayout indicatorFrameLayout;
        int pos;
        int viewType;
        ConsultChat consultChat;

        RxFileHolder(View view) {
            super(view);
            context = view.getContext();
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
            fileImageView = (RoundedImageView) view.findViewById(R.id.fileImageView);
            indicatorFrameLayout = (IndicatorFrameLayout) view.findViewById(R.id.indicatorFrameLayout);

        }

        RxFileHolder setMessage(ConsultChat consultChat) {
            this.consultChat = consultChat;
            return this;
        }

        /**
         * With no usable blob key, the serving URL is loaded as is. Otherwise a link is built from
         * AppConstants.BASE_URL, so blob key abc becomes BASE_URL followed by
         * servefiles?blob_key=abc. Glide resizes the image to 220 by 220 and shows the file icon
         * until it loads.
         */
        void bindWithData() {
            if (consultChat == null) {
                throw new IllegalArgumentException("Message must not be null.");
            }

            if (isEmpty(consultChat.getBlobKey())) {
                Glide.with(context).load(consultChat.getServingUrl()).apply(new RequestOptions()
                        .override(220, 220)
                        .placeholder(R.drawable.ic_file_svg))
                        .into(fileImageView);
            } else {
                String blobLink = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s",
                        consultChat.getBlobKey());
                Glide.with(context).load(blobLink).apply(new RequestOptions()
                        .override(220, 220)
                        .placeholder(R.drawable.ic_file_svg))
                        .into(fileImageView);
            }

            // A status recorded through updateMessageWithStanzaId takes precedence over the status
            // stored on the message.
            String status = consultChat.getChatStatus();
            if (stanzaMap.containsKey(consultChat.getStanzaId())) {
                status = stanzaMap.get(consultChat.getStanzaId());
            }

            indicatorFrameLayout.setStatus(status);

            // Opens ImageZoomActivity with the same URL choice as the thumbnail, passed under the
            // key url and built at click time from the latest bound message.
            fileImageView.setOnClickListener(view -> {
                Log.i("FileHolder", "FileClicked");
                String serveLink = consultChat.getServingUrl();
                String blobLink = consultChat.getBlobKey();
                String shareUrl = serveLink;
                if (!isEmpty(blobLink)) {
                    shareUrl = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", consultChat.getBlobKey());
                }
                Intent intent = new Intent(context, ImageZoomActivity.class);
                Bundle args = new Bundle();
                args.putString("url", shareUrl);
                intent.putExtras(args);
                context.startActivity(intent);

            });

        }
    }

    /**
     * Holder for FILE_CONSULTS rows and for CHAT rows that carry a blob key or serving URL.
     */
    public class FileHolder extends RecyclerView.ViewHolder {

        final LinearLayout linearLayout;
        final Context context;
        final RoundedImageView fileImageView;
        int pos;
        int viewType;
        ConsultChat consultChat;
        final IndicatorFrameLayout indicatorFrameLayout;

        FileHolder(View view) {
            super(view);
            context = view.getContext();
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
            fileImageView = (RoundedImageView) view.findViewById(R.id.fileImageView);
            indicatorFrameLayout = (IndicatorFrameLayout) view.findViewById(R.id.indicatorFrameLayout);

        }

        FileHolder setMessage(ConsultChat consultChat) {
            this.consultChat = consultChat;
            return this;
        }

        /**
         * Loads the thumbnail, applies the status and sets the zoom click, in the same order and
         * with the same rules as RxFileHolder.bindWithData.
         */
        void bindWithData() {
            if (consultChat == null) {
                throw new IllegalArgumentException("Message must not be null.");
            }

            if (isEmpty(consultChat.getBlobKey())) {
                Glide.with(context).load(consultChat.getServingUrl()).apply(new RequestOptions()
                        .override(220, 220)
                        .placeholder(R.drawable.ic_file_svg))
                        .into(fileImageView);
            } else {
                String blobLink = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s",
                        consultChat.getBlobKey());
                Glide.with(context).load(blobLink).apply(new RequestOptions()
                        .override(220, 220)
                        .placeholder(R.drawable.ic_file_svg))
                        .into(fileImageView);
            }

            String status = consultChat.getChatStatus();
            if (stanzaMap.containsKey(consultChat.getStanzaId())) {
                status = stanzaMap.get(consultChat.getStanzaId());
            }

            indicatorFrameLayout.setStatus(status);

            fileImageView.setOnClickListener(view -> {
                Log.i("FileHolder", "FileClicked");
                String serveLink = consultChat.getServingUrl();
                String blobLink = consultChat.getBlobKey();
                String shareUrl = serveLink;
                if (!isEmpty(blobLink)) {
                    shareUrl = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", consultChat.getBlobKey());
                }
                Intent intent = new Intent(context, ImageZoomActivity.class);
                Bundle args = new Bundle();
                args.putString("url", shareUrl);
                intent.putExtras(args);
                context.startActivity(intent);

            });
        }
    }

    /**
     * Holder for plain text bubbles on either side; it is an inner class so it can read stanzaMap.
     */
    public class ChatHolder extends RecyclerView.ViewHolder {

        final LinearLayout linearLayout;
        final Context context;
        final CTextView msgTv;
        final IndicatorFrameLayout indicatorFrameLayout;
        int pos;
        int viewType;
        ConsultChat consultChat;

        ChatHolder(View view) {
            super(view);
            context = view.getContext();
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
            msgTv = (CTextView) view.findViewById(R.id.msgTv);
            indicatorFrameLayout = (IndicatorFrameLayout) view.findViewById(R.id.indicatorFrameLayout);

        }

        ChatHolder setMessage(ConsultChat consultChat) {
            this.consultChat = consultChat;
            return this;
        }

        /**
         * Shows the message body and the stanzaMap status when the stanza id has an entry,
         * otherwise the message's own chat status.
         */
        void bindWithData() {
            if (consultChat == null) {
                throw new IllegalArgumentException("Message must not be null.");
            }

            msgTv.setText(consultChat.getMessage());
            String status = consultChat.getChatStatus();
            if (stanzaMap.containsKey(consultChat.getStanzaId())) {
                status = stanzaMap.get(consultChat.getStanzaId());
            }

            indicatorFrameLayout.setStatus(status);
        }
    }

    /**
     * Static holder for the consult header: description text, attached-file strip, flow layout of
     * reading chips and the quick-consult notice.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        final TextView descTv;
        final FileLinearLayout headerLinear;
        final FlowLayout flowLayout;
        final TextView quickInfoTv;

        HeaderViewHolder(View view) {
            super(view);

            descTv = (TextView) view.findViewById(R.id.descTv);
            headerLinear = (FileLinearLayout) view.findViewById(R.id.fileLinear);
            flowLayout = (FlowLayout) view.findViewById(R.id.vitalFl);
            quickInfoTv = (TextView) view.findViewById(R.id.quick_info_tv);
        }

    }

    /**
     * Formats one reading as a chip label that starts with a space. The SKU comes from
     * ProductSKU.valueOf on the reading's code, which throws IllegalArgumentException for a code
     * that names no constant. Blood pressure values 120 and 80 give " Blood Pressure: 120/80
     * mmHg", and an unlisted SKU yields just the single space.
     */
    private String getHealthData(HealthTrendData data) {

        StringBuilder builder = new StringBuilder(" ");
        ProductSKU sku = ProductSKU.valueOf(data.getHtCode());

        switch (sku) {

            case WMD_HT_BP_1612:
                builder.append("Blood Pressure: ");
                builder.append(data.getValue1());
                builder.append("/");
                builder.append(data.getValue2());
                builder.append(" ");
                builder.append("mmHg");
                break;
            case WMD_HT_BG_1613:
                builder.append("Blood Glucose: ");
                builder.append(data.getValue1());
                builder.append(" ");
                builder.append("mg/dL");
                break;
            case WMD_HT_WT_1614:
                builder.append("Weight: ");
                builder.append(data.getValue1());
                builder.append(" ");
                builder.append("Kg");
                break;
            case WMD_HT_HT_1615:
                builder.append("Height: ");
                builder.append(data.getValue1());
                builder.append(" ");
                builder.append("Cm");
                break;
            case WMD_HT_HC_1616:
                builder.append("Head Size: ");
                builder.append(data.getValue1());
                builder.append(" ");
                builder.append("Cm");
                break;
            case WMD_HT_HR_1617:
                builder.append("Heart Rate: ");
                builder.append(data.getValue1());
                builder.append(" ");
                builder.append("bpm");
                break;
            case WMD_HT_TE_1618:
                builder.append("Temperature: ");
                builder.append(data.getValue1());
                builder.append(" ");
                // Temperature takes its unit from a string resource instead of a literal.
                builder.append(context.getString(R.string.fahrenheit));
                break;
            default:
                break;
        }
        return builder.toString();
    }
}
