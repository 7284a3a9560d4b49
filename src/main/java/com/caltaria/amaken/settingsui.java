/*
 * Settings screen for the app language and four on/off options, stored in the private
 * SharedPreferences file named after the package. AgreementConfirmationActivity reads "lang" from
 * this same file. onCreate fills the language spinner and selects the stored language. onStart
 * runs after it and on each return to the screen; it writes default values on first use and ticks
 * the boxes. Save writes every box as "1" or "0" plus the chosen language code in one commit and
 * closes the screen; Cancel closes it without writing.
 */
package com.caltaria.amaken;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

public class settingsui extends Activity {

	private Spinner spinner;
	/**
	 * Short language code such as "fr", set only by the spinner listener; Save stores whatever it
	 * last received.
	 */
	private String selected_lang;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.settingsui);
		
		//set the spinner
		spinner = findViewById(R.id.langs);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.languages_array, android.R.layout.simple_spinner_item);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner.setAdapter(adapter);

		// Starts on the stored language, so Save keeps it unless another one is chosen.
		String lang = getApplicationContext().getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("lang", "");
		// If no entry maps to the stored code, for example when "lang" was never saved and reads
		// as "", the spinner stays on its first entry.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (min_lang_name(adapter.getItem(i).toString()).equals(lang)) spinner.setSelection(i);
		}

		spinner.setOnItemSelectedListener(new CustomOnItemSelectedListener());
		setButtomBarLayout();
		setButtomBarButtonsListeners();
	}

	public class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			String spinner_value = parent.getItemAtPosition(pos).toString();
			
			spinner_value = min_lang_name(spinner_value);
			selected_lang = spinner_value;
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}

	/**
	 * Maps a spinner label to the code used for preferences and agreement pages. "Hindi" becomes
	 * "as", and "Spanish" becomes "es", which has no agreement page, so English is shown for it.
	 * Any other label comes back unchanged.
	 */
	private String min_lang_name(String spinner_value) {
		if(spinner_value.equalsIgnoreCase("English")) {spinner_value = "en";}
		if(spinner_value.equalsIgnoreCase("Arabic")) {spinner_value = "ar";}
		if(spinner_value.equalsIgnoreCase("French")) {spinner_value = "fr";}
		if(spinner_value.equalsIgnoreCase("Hindi")) {spinner_value = "as";}
		if(spinner_value.equalsIgnoreCase("Spanish")) {spinner_value = "es";}
		if(spinner_value.equalsIgnoreCase("Persian")) {spinner_value = "fa";}
		return spinner_value;
	}

	private void setButtomBarLayout() {
		//set buttons programmatically
		
		int standard_space = this.getWindow().getWindowManager().getDefaultDisplay().getWidth()/2;
		
		// Each button gets half the display width, for example 540 px each on a 1080 px wide
		// display, so the two fill the bar side by side.
		Button btnsave = findViewById(R.id.settings_savebutton);
		btnsave.setWidth(standard_space);

		Button btncancel = findViewById(R.id.settings_cancelbutton);
		btncancel.setWidth(standard_space);
		
	}

	@Override
    public void onStart()
    {
    	super.onStart();
		Context ctx = getApplicationContext();
		SharedPreferences shared_preferences = ctx.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
		
		// A missing "chksharemylocation" key marks first use; defaults are written and committed
		// before the values below are read.
		if(!shared_preferences.contains("chksharemylocation")) {
			createthedefaultsettings();
			ctx = getApplicationContext();
			shared_preferences = ctx.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
		}
		
		// A missing key reads as "0". Only "1" ticks a box and nothing here unticks one, so any
		// other value leaves the box as the layout set it.
		String chksharemylocation = shared_preferences.getString("chksharemylocation", "0");
		if(chksharemylocation.equals("1")) {
			CheckBox myCheckbox = findViewById(R.id.chksharemylocation);
			myCheckbox.setChecked(true);
		}
		
		String chkopencallerpopupaftercall = shared_preferences.getString("chkopencallerpopupaftercall", "0");
		if(chkopencallerpopupaftercall.equals("1")) {
			CheckBox myCheckbox = findViewById(R.id.chkopencallerpopupaftercall);
			myCheckbox.setChecked(true);
		}

		String chkreceivenotificationaftercall = shared_preferences.getString("chkreceivenotificationaftercall", "0");
		if(chkreceivenotificationaftercall.equals("1")) {
			CheckBox myCheckbox = findViewById(R.id.chkreceivenotificationaftercall);
			myCheckbox.setChecked(true);
		}

		String chkreceivewhatsnewnotifications = shared_preferences.getString("chkreceivewhatsnewnotifications", "0");
		if(chkreceivewhatsnewnotifications.equals("1")) {
			CheckBox myCheckbox = findViewById(R.id.chkreceivewhatsnewnotifications);
			myCheckbox.setChecked(true);
		}
    }

	/**
	 * This also writes "chkautoupdatemyversion", which has no checkbox on this screen, so Save
	 * never changes it.
	 */
	private void createthedefaultsettings() {
		Context ctx = getApplicationContext();
		SharedPreferences shared_preferences = ctx.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = shared_preferences.edit();	    
	    editor.putString("chksharemylocation", "1");
	    editor.putString("chkopencallerpopupaftercall", "1");
	    editor.putString("chkreceivenotificationaftercall", "1");
	    editor.putString("chkreceivewhatsnewnotifications", "1");
	    editor.putString("chkautoupdatemyversion", "1");
	    // commit writes synchronously, so onStart sees these values as soon as this returns.
	    editor.commit();
	}
	
	private void setButtomBarButtonsListeners()
	{
		Button savebutton = findViewById(R.id.settings_savebutton);
		savebutton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Context ctx = getApplicationContext();
				SharedPreferences shared_preferences = ctx.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
			    SharedPreferences.Editor editor = shared_preferences.edit();	    
			    
			    // save the settings to the memory after getting them from the UI
			    // and then close this activity
			    
                CheckBox chksharemylocation = findViewById(R.id.chksharemylocation);
                // Stored as the strings "1" and "0", the form that onStart reads back.
                if (chksharemylocation.isChecked()) {
        		    editor.putString("chksharemylocation", "1");
        		} else {
        		    editor.putString("chksharemylocation", "0");
        		}

                CheckBox chkopencallerpopupaftercall = findViewById(R.id.chkopencallerpopupaftercall);
                if (chkopencallerpopupaftercall.isChecked()) {
        		    editor.putString("chkopencallerpopupaftercall", "1");
        		} else {
        		    editor.putString("chkopencallerpopupaftercall", "0");
        		}

                CheckBox chkreceivenotificationaftercall = findViewById(R.id.chkreceivenotificationaftercall);
                if (chkreceivenotificationaftercall.isChecked()) {
        		    editor.putString("chkreceivenotificationaftercall", "1");
        		} else {
        		    editor.putString("chkreceivenotificationaftercall", "0");
        		}

                CheckBox chkreceivewhatsnewnotifications = findViewById(R.id.chkreceivewhatsnewnotifications);
                if (chkreceivewhatsnewnotifications.isChecked()) {
        		    editor.putString("chkreceivewhatsnewnotifications", "1");
        		} else {
        		    editor.putString("chkreceivewhatsnewnotifications", "0");
        		}
                
                // The language goes into the same commit as the boxes, so all of them are saved
                // together.
                editor.putString("lang", selected_lang);
                
			    editor.commit();
				
				settingsui.this.finish();
			}
		});

		Button cancelbutton = findViewById(R.id.settings_cancelbutton);
		cancelbutton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Leaves preferences as they were; any changes made on screen are dropped.
				settingsui.this.finish();
			}
		});
		
	}
}
