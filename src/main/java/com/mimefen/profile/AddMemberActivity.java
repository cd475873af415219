/*
 * Reuses the EditMemberActivity form for a new member by swapping its layout, starting from an
 * empty Member and saving through AddMemberTask.
 */
package com.mimefen.profile;

import android.net.Uri;
import android.os.Bundle;

import com.mimefen.base.ResultCallback;
import com.mimefen.model.Member;
import com.mimefen.patient.R;

/**
 * The member form for a new member: starts empty and saves through AddMemberTask.
 */
public class AddMemberActivity extends EditMemberActivity {

    @Override
    protected int layoutRes() {
        return R.layout.activity_add_member;
    }

    @Override
    protected Member loadMember(Bundle savedInstanceState) {
        // Skips the stored-member lookup, even after recreation.
        return new Member();
    }

    @Override
    protected void saveMember(Member member, Uri imageUri, ResultCallback resultCallback) {
        // The photo uri goes straight to the task, not wrapped in a Bundle.
        new AddMemberTask(this, member, imageUri).withCompleteHandler(resultCallback).execute();
    }
}
