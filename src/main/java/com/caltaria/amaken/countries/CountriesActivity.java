/*
 * Shows a searchable country list with flags and dialling codes and passes the tapped country's
 * ISO code on. onCreate resolves a flag drawable for each ISO code in GlobalVars and builds
 * countryInfo entries in that order. It wraps them in a countriesAdapter kept in a static field,
 * and the search box reports typing to a txtWatcher made with this activity. A tap starts
 * MainActivity with a "change_selected_country" command and the ISO code when the "source_page"
 * extra is 3, then closes this screen.
 */
package com.caltaria.amaken.countries;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.caltaria.amaken.GlobalVars;
import com.caltaria.amaken.MainActivity;
import com.caltaria.amaken.R;
import com.caltaria.amaken.txtWatcher;

import java.util.ArrayList;
import java.util.List;

public class CountriesActivity extends Activity {
	
	/**
	 * Indexed like GlobalVars.country_isos: flagIds[i] is the drawable for the i-th ISO code.
	 */
	static int[] flagIds;
	static List<countryInfo> countries;
	ListView countryList;
	EditText searchBox; TextWatcher searchWatcher;
	/**
	 * Public and static so code outside this instance can reach the current adapter; onDestroy
	 * clears it.
	 */
	public static countriesAdapter adapter;
	int source_act = 0;
	
	/**
	 * Must run after flagIds is filled, since entry i takes flagIds[i]. GlobalVars.country_isos
	 * and GlobalVars.country_regions need at least as many entries as GlobalVars.country_names.
	 */
	private static void loadCountries() {
		for (int i = 0; i < GlobalVars.country_names.length; i++) {
			String name = GlobalVars.country_names[i];
			String region = GlobalVars.country_regions[i];
			String iso = GlobalVars.country_isos[i];
			countryInfo newCountry = new countryInfo(name, region, flagIds[i], iso); 
			if (!countries.contains(newCountry)) countries.add(newCountry);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.countrylist);
		countryList = findViewById(R.id.countryList);
		
		// Fixed at 233 slots, so GlobalVars.country_isos may hold no more than 233 entries.
		flagIds = new int[233];
		for(int i=0;i<GlobalVars.country_isos.length;i++)
		{
			String flag_name = GlobalVars.country_isos[i].toLowerCase();
			if(flag_name.contains(" ")) flag_name = flag_name.replace(" ", "_");
			// An ISO value "US" looks up drawable "us", and a value with a space such as "a b"
			// looks up "a_b"; getIdentifier gives 0 when no drawable has that name.
			flagIds[i] = getResources().getIdentifier(flag_name, "drawable",this.getPackageName());
		}

		// Replaced on each onCreate, so the static list never keeps entries from an earlier
		// screen.
		countries = new ArrayList<countryInfo>();
		loadCountries();
		
		adapter = new countriesAdapter(this, countries);

		countryList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		countryList.setTextFilterEnabled(true);
		
		/* add filter to the search text
		 */
		searchWatcher = new txtWatcher(this);
		searchBox = findViewById(R.id.txtcountrysearchbox);
		searchBox.addTextChangedListener(searchWatcher);
		
		// for the listview
		countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				// getItemAtPosition goes through the adapter's getItem, so after a search the
				// position refers to the filtered list.
				countryInfo country = (countryInfo) CountriesActivity.this.countryList.getItemAtPosition(position);
				close_and_send_the_result(country.iso);
			}
		});

		Intent i = getIntent();
		// This is read after the click listener is set, which is still in time because taps are
		// only delivered once onCreate has returned.
		source_act = i.getIntExtra("source_page", 0);

	}

	public void close_and_send_the_result(String country_selected_iso) {
		
		Intent i = null;
		if(source_act == 3) {
			i = new Intent(this, MainActivity.class);
		}
        i.putExtra("command_1", "change_selected_country");
        i.putExtra("country_iso", country_selected_iso);
        // finish follows so the country list is not left behind MainActivity on the back stack.
        startActivity(i);
        finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		searchBox.removeTextChangedListener(searchWatcher);
		// Lets go of the shared adapter, which holds this activity, unless a newer screen owns it.
		if (adapter == countryList.getAdapter()) adapter = null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
