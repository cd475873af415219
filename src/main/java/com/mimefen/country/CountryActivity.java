/*
 * Lets the user pick a country from a searchable list and hands the choice back to the caller as
 * an activity result. On creation it reads a country name and code from the launch intent, or from
 * saved state after recreation. It builds the full list from three parallel string-array resources
 * on a background thread and posts it to the adapter with the matching row checked. Text typed in
 * the search view filters the adapter. Tapping a row finishes with RESULT_OK and extras holding
 * the code, name and short form.
 */
package com.mimefen.country;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimefen.patient.R;

import java.util.ArrayList;
import java.util.List;

public class CountryActivity extends AppCompatActivity implements CountryAdapter.OnCountrySelection{

   @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
   /**
    * Assigned only when the options menu is created; onBackPressed reads it to decide whether back
    * should collapse the search first.
    */
   SearchView searchView;
   private CountryAdapter countryAdapter;
   /**
    * Kept as fields so onSaveInstanceState can store them and the same row can be pre-checked
    * after recreation.
    */
   private String countryName;
   private String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // On first launch the values come from the intent extras; after recreation they come from
        // the keys written in onSaveInstanceState.
        if (savedInstanceState == null){
            Bundle bundle = getIntent().getExtras();
            countryName = bundle.getString("country_name");
            countryCode = bundle.getString("country_code");

        }else {
            countryName = savedInstanceState.getString("country_name");
            countryCode = savedInstanceState.getString("country_code");
        }
        countryAdapter = new CountryAdapter(this);
        recyclerView.setAdapter(countryAdapter);

        // The code takes priority over the name, because TextUtils.isEmpty treats both null and ""
        // as empty; the name lookup runs only when no code was given.
        if (!TextUtils.isEmpty(countryCode)){
            loadCountryForCode(countryCode);
        }else {
            loadCountryForName(countryName);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchViewItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchViewItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clearing focus makes the search field give up input focus on submit; returning
                // true marks the submit as handled.
                searchView.clearFocus();
                countryAdapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every keystroke; returning false leaves the SearchView's
                // default handling in place.
                countryAdapter.getFilter().filter(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Finishing here never calls setResult, so the caller receives the default
                // RESULT_CANCELED.
                supportFinishAfterTransition();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Creates a fresh binding and unbinds it at once, which sets recyclerView to null before
        // the activity is destroyed.
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // With the search view expanded, the first back press only collapses it, and a second
        // press leaves the screen.
        if (!searchView.isIconified()){
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("country_code", countryCode);
        outState.putString("country_name", countryName);
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onCountrySelected(int pos, CountryM countryM) {
        // First marks the tapped row as checked, then returns the three values under the same keys
        // the caller used for its input, plus "country_short".
        runOnUiThread(() ->{
            countryAdapter.updateSelectedPos(pos);
            Bundle bundle = new Bundle();
            bundle.putString("country_code", countryM.countryCode);
            bundle.putString("country_name",countryM.countryName);
            bundle.putString("country_short", countryM.countryShort);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

    }

    /**
     * The three arrays are read as parallel arrays, so entry i of each describes the same country.
     * The name comparison ignores case, and if several entries match, the last one wins. A null or
     * unmatched name leaves the checked row at the default 15. The finished list is posted to the
     * main looper because adapter changes must happen on the UI thread.
     */
    private void loadCountryForName(String name){
        new Thread(() ->{
            String[] countryNames = getResources().getStringArray(R.array.country);
            String[] countryCode = getResources().getStringArray(R.array.country_code);
            String[] countryShort = getResources().getStringArray(R.array.country_short);

            List<CountryM> list = new ArrayList<>();
            // Fallback row when nothing matches; it equals the adapter's own initial
            // selectedPosition.
            int selectedPos = 15;
            for (int i =0; i< countryNames.length ; i++){
                String countryName = countryNames[i];
                String code = countryCode[i];
                String shortName = countryShort[i];
                CountryM countryM = new CountryM();
                countryM.countryName = countryName;
                countryM.countryCode = code;
                countryM.countryShort = shortName;
                if (countryName.equalsIgnoreCase(name)){
                    selectedPos = i;
                }
                list.add(countryM);
            }

            int finalSelectedPos = selectedPos;
            new Handler(Looper.getMainLooper()).post(() -> countryAdapter.updateList(list, finalSelectedPos));
        }).start();
    }

    /**
     * Same as loadCountryForName, but it matches the given code against the code array, ignoring
     * case. The loop bound here is the length of the code array.
     */
    private void loadCountryForCode(String  countryCode){
        new Thread(() ->{
            String[] countryCodes = getResources().getStringArray(R.array.country_code);
            String[] countryNames = getResources().getStringArray(R.array.country);
            String[] countryShort = getResources().getStringArray(R.array.country_short);

            List<CountryM> list = new ArrayList<>();
            int selectedPos = 15;
            for (int i =0; i< countryCodes.length ; i++){
                String countryName = countryNames[i];
                String code = countryCodes[i];
                String shortName = countryShort[i];
                CountryM countryM = new CountryM();
                countryM.countryName = countryName;
                countryM.countryCode = code;
                countryM.countryShort = shortName;
                if (code.equalsIgnoreCase(countryCode)){
                    selectedPos = i;
                }
                list.add(countryM);
            }

            int finalSelectedPos = selectedPos;
            new Handler(Looper.getMainLooper()).post(() -> countryAdapter.updateList(list, finalSelectedPos));
        }).start();
    }
}
