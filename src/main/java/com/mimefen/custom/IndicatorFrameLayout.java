/*
 * Shows either a loading indicator or a status label, chosen by a chat message status name. The
 * layout inflates its children once at construction, and setStatus then toggles which of the two
 * is visible.
 */
package com.mimefen.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrovan.AVLoadingIndicatorView;
import com.mimefen.model.ConsultChat;
import com.mimefen.patient.R;

public class IndicatorFrameLayout extends FrameLayout {

    AVLoadingIndicatorView indicatorView;
    TextView statusTv;

    public IndicatorFrameLayout(Context context) {
        this(context, null);
    }

    public IndicatorFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.indicator_frame_layout, null);
        statusTv = view.findViewById(R.id.statusTv);
        indicatorView = view.findViewById(R.id.indicator);
        addView(view);
    }

    public void setStatus(String status) {

        // valueOf throws for a name that matches no constant, and a null status fails as well.
        switch (ConsultChat.Status.valueOf(status)) {
            // SENT, READ and DELIVERED fall through to RECEIVED, so all four show the text and
            // hide the indicator; DRAFT does the reverse, and any other constant leaves both
            // visibilities as they were.
            case SENT:
            case READ:
            case DELIVERED:

            case RECEIVED:
                this.indicatorView.setVisibility(View.GONE);
                this.statusTv.setVisibility(View.VISIBLE);
                break;
            case DRAFT:
                this.statusTv.setVisibility(View.GONE);
                this.indicatorView.setVisibility(View.VISIBLE);
                break;
        }

    }
}
