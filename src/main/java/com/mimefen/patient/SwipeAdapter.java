/*
 * Supplies the onboarding pager with one SwipeFragment per position and a title from a fixed list
 * of four labels, with a page count that can be changed at runtime.
 */
package com.mimefen.patient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SwipeAdapter extends FragmentPagerAdapter {
    
    protected static final String[] CONTENT = {"Swipe One", "Swipe Two", "Swipe Three", "Swipe Four"};
    
    /**
     * Starts at four, one page per label.
     */
    private int mCount = CONTENT.length;
    
    public SwipeAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }
    
    @Override
    public Fragment getItem(int position) {
        return SwipeFragment.newInstance(position);
    }
    
    @Override
    public int getCount() {
        return mCount;
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps titles in range when the count exceeds four; for example, position 5
        // gives "Swipe Two".
        return CONTENT[position % CONTENT.length];
    }
    
    public void setCount(int count) {
        // Counts outside 1 to 10 are ignored and leave the pager unchanged.
        if (count > 0 && count <= 10) {
            mCount = count;
            notifyDataSetChanged();
        }
    }
    
}
