/*
 * Shows one member's head-circumference screen: it reads the member id from saved state or the
 * launching intent, fills the toolbar with that member's name and age/gender, and puts a
 * HeadCircumferenceFragment in the container. After creation it pulls head-size data from the
 * server with HTDataPullerTask. On success it asks the fragment now in the container to reload; on
 * failure it passes the error code to the activity's onError. memId is the only state, and it is
 * saved and restored across recreation.
 */
package com.mimefen.healthrecord;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.model.Member;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.ErrorCode;

import io.realm.Realm;

public class HeadSizeActivity extends BaseActivity {

   final String TAG = "HeadSizeActivity";
   private int memId;


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_head_size);
      Toolbar toolbar = findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

      // A saved bundle takes priority, so a recreated activity keeps the member it was showing
      // even if the intent extras have gone; a fresh start needs the "mem_id" extra in the intent.
      if(savedInstanceState != null) {
         memId = savedInstanceState.getInt("mem_id");
      }
      else {
         memId = getIntent().getExtras().getInt("mem_id");
      }

      setBannerView(findViewById(R.id.connectionInclude));
      // The member lookup runs on its own thread, while the fragment below is placed at once, so
      // the toolbar title may appear after the fragment.
      loadMemberDetail(memId);
      showFragment(ProductSKU.WMD_HT_HC_1616.toString());
   }

   @Override
   protected void onPostCreate(Bundle savedInstanceState) {
      super.onPostCreate(savedInstanceState);
      // The pull starts here, after onCreate has already committed the fragment, so the success
      // callback can find it in R.id.container.
      loadHtDataFromServer();
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {

      boolean result = super.onCreateOptionsMenu(menu);
      return result;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {

      switch( item.getItemId() ) {
         case android.R.id.home:
            supportFinishAfterTransition();
            return true;
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      // Uses the same "mem_id" key that onCreate reads back.
      outState.putInt("mem_id", memId);
      super.onSaveInstanceState(outState);
   }

   private void loadMemberDetail(int memId) {
      // Realm is queried off the main thread and closed by try-with-resources; only plain strings
      // leave the block, and the toolbar is updated through runOnUiThread. Any exception,
      // including a missing member, is only printed, and the title stays unchanged.
      new Thread(() -> {
         try(Realm realm = Realm.getDefaultInstance()) {

            Member member = realm.where(Member.class)
                    .equalTo("memId", memId)
                    .findFirst();

            final String name = member.getFirstName() + " " + member.getLastName();
            Log.i(TAG, "Gender: " + member.getGender());
            // Example: 34 years since the date of birth and gender "Male" give "34 yrs, M"; a null
            // or empty gender gives just "34 yrs".
            final String subtitle = String.format("%d yrs%s", DateFormater.getDiffYears(member.getDob()),
                    member.getGender() != null && member.getGender().length() > 0? ", " + member.getGender().substring(0, 1):"");

            runOnUiThread(() -> {
               getSupportActionBar().setTitle(name);
               getSupportActionBar().setSubtitle(subtitle);
            });
         } catch (Exception e) {
            e.printStackTrace();
         }
      }).start();
   }

   protected void showFragment(String fragmentTag) {
      Bundle args = new Bundle();
      args.putInt("mem_id", memId);
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      // The tag argument only names the fragment; the fragment class is always
      // HeadCircumferenceFragment, and it gets memId as its "mem_id" argument. replace() keeps
      // repeated calls from stacking fragments.
      HeadCircumferenceFragment hsFragment = new HeadCircumferenceFragment();
      hsFragment.setArguments(args);
      ft.replace(R.id.container, hsFragment, fragmentTag).commit();
   }

   private void loadHtDataFromServer() {
      // With no network, a dialog is shown and nothing is pulled, so the fragment keeps whatever
      // data it already has.
      if(!Network.isNetworkAvailable(this)) {
         Network.noInternetDialog(this);
         return;
      }

      Bundle params = new Bundle();
      params.putInt("mem_id", memId);


      new HTDataPullerTask(this, params)
              .withCompleteHandler(new ResultCallback() {
                 @Override
                 public void onCompletion(int errorCode) {
                    if(ErrorCode.hasError(errorCode)) {
                       HeadSizeActivity.this.onError(errorCode);
                    }
                    else {
                       // Only a BaseFragment can be told to reload; any other fragment in the
                       // container is left alone after a successful pull.
                       Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                       if(fragment instanceof BaseFragment) {
                          ((BaseFragment) fragment).onReloadData();
                       }
                    }
                 }
              })
              .execute();
   }
}
