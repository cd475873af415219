package com.mimefen.healthrecord;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.mimefen.base.BaseActivity;
import com.mimefen.model.Member;
import com.mimefen.patient.R;

/**
 * Entry screen for new health readings of the member in the "mem_id" extra. The form sits in
 * leftContainer; the member picker in rightContainer slides over it, and a member picked there is
 * shown in the form. The form finishes this activity with RESULT_OK once the readings are saved.
 */
public class HealthDataActivity extends BaseActivity {

    /**
     * Passes the member chosen in one fragment to the other.
     */
    public interface ICommunicator {
        void onUpdateMember(Member member);
    }

    int memId;
    private View rightContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_data);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setBannerView(findViewById(R.id.connectionInclude));
        rightContainer = findViewById(R.id.rightContainer);
        memId = getIntent().getIntExtra("mem_id", 0);

        HealthDataLeftFragment left;
        HealthDataRightFragment right;
        // After recreation the fragment manager has restored both fragments.
        if (savedInstanceState == null) {
            left = new HealthDataLeftFragment();
            right = new HealthDataRightFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.leftContainer, left)
                    .add(R.id.rightContainer, right)
                    .commit();
        } else {
            left = (HealthDataLeftFragment) getSupportFragmentManager().findFragmentById(R.id.leftContainer);
            right = (HealthDataRightFragment) getSupportFragmentManager().findFragmentById(R.id.rightContainer);
        }
        left.setICommunicator(right);
        right.setICommunicator(member -> {
            left.onUpdateMember(member);
            showHideSlide();
        });
    }

    /**
     * Shows the member picker over the form, or hides it when it is showing.
     */
    public void showHideSlide() {
        rightContainer.setVisibility(rightContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
