package com.mimefen.healthrecord;

import androidx.fragment.app.Fragment;

/**
 * Base of the health chart fragments. The host activity calls onReloadData after it has pulled
 * fresh data from the server, so the fragment can load its chart again.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Does nothing here; subclasses reload their data.
     */
    protected void onReloadData() {
    }
}
