/*
 * Shows one onboarding page. newInstance stores a page position in the arguments, and onCreateView
 * inflates the page layout, binds its image and two text views, and fills them with the drawable
 * and strings for that position. onDestroyView clears the bindings again.
 */
package com.mimefen.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SwipeFragment extends Fragment{
    
    /**
     * The page to show, 0 to 3; it is read again each time the view is created.
     */
    private int position = 0;
    
    @BindView(R.id.swipe_image_view)
    AppCompatImageView swipeImageView;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.descTv)
    TextView descTv;
    
    /**
     * An empty public constructor lets the system recreate the fragment, which then finds its
     * position in the restored arguments.
     */
    public SwipeFragment() {
        
    }
    
    /**
     * Use this instead of the constructor, so the position is kept in the arguments bundle and
     * survives recreation.
     */
    public static SwipeFragment newInstance(int position) {
        SwipeFragment fragment = new SwipeFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout attributes from the XML are not applied and the
        // view is not attached here; the pager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_swipe, null);
        ButterKnife.bind(this, view);
        
        if (savedInstanceState != null) {
            // Falls back to the position in the arguments when the key is absent.
            position = savedInstanceState.getInt("position", getArguments().getInt("position", 0));
        } else {
            // getArguments() is non-null only when the fragment was created through newInstance.
            position = getArguments().getInt("position", 0);
        }
        
        // Positions other than 0 to 3, such as 4 from a larger adapter count, match no case and
        // leave the views as inflated.
        switch (position) {
            case 0:
                swipeImageView.setImageResource(R.drawable.swipe_one);
                titleTv.setText(getString(R.string.swipe_1_title));
                descTv.setText(getString(R.string.swipe_1_desc));
                break;
            case 1:
                swipeImageView.setImageResource(R.drawable.swipe_two);
                titleTv.setText(getString(R.string.swipe_2_title));
                descTv.setText(getString(R.string.swipe_2_desc));
                break;
            case 2:
                swipeImageView.setImageResource(R.drawable.swipe_three);
                titleTv.setText(getString(R.string.swipe_3_title));
                descTv.setText(getString(R.string.swipe_3_desc));
                break;
            case 3:
                swipeImageView.setImageResource(R.drawable.swipe_four);
                titleTv.setText(getString(R.string.swipe_4_title));
                descTv.setText(getString(R.string.swipe_4_desc));
                break;
        }
        
        return view;
    }
    
    @Override
    public void onDestroyView() {
        // Creates a fresh binding over the current view and unbinds it, nulling the three view
        // fields before the view goes away.
        ButterKnife.bind(this, getView()).unbind();
        super.onDestroyView();
    }
}
