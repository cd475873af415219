package com.mimefen.utils;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Lets the user choose where a picture comes from: the camera or the gallery. The choice goes to
 * the callback; a cancelled dialog reports nothing.
 */
public class PickerDialog extends DialogFragment {

    private static final String TAG = "PickerDialog";

    public enum MediaType {
        CAMERA, GALLERY
    }

    public interface OnMediaSelected {
        void onMediaSelected(@NonNull MediaType mediaType);
    }

    private OnMediaSelected callback;

    public static PickerDialog getInstance() {
        return new PickerDialog();
    }

    public PickerDialog setCallback(OnMediaSelected callback) {
        this.callback = callback;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] items = {"Camera", "Gallery"};
        return new AlertDialog.Builder(requireContext())
                .setItems(items, (dialog, which) -> {
                    // After a re-creation the callback field is empty, so the host activity is
                    // used when it implements the interface.
                    OnMediaSelected listener = callback;
                    if (listener == null && getActivity() instanceof OnMediaSelected) {
                        listener = (OnMediaSelected) getActivity();
                    }
                    if (listener != null) {
                        listener.onMediaSelected(which == 0 ? MediaType.CAMERA : MediaType.GALLERY);
                    }
                })
                .create();
    }
}
