/*
 * Runs on every creation. It copies the device identity into GlobalVars, starts registration on a
 * new thread, stores a country if the starting intent carries one, and then binds four buttons to
 * intents built up front.
 */
package com.caltaria.amaken;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.caltaria.amaken.countries.CountriesActivity;
import com.caltaria.amaken.helpers.helper_functions;

/**
 * The start: fills the device identity, registers the device in the background and opens the
 * other screens. CountriesActivity comes back here with the chosen country.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);

		GlobalVars.dev_uid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		GlobalVars.device_name = Build.MODEL;
		try {
			GlobalVars.app_version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// manage_my_uuid does network I/O, which the main thread may not do
		final Context ctx = getApplicationContext();
		// The lambda captures only the application context, not this activity. Registration
		// finishes after onCreate returns, which is why MainActivityTest polls for the uid.
		new Thread(() -> helper_functions.manage_my_uuid(ctx)).start();

		Intent i = getIntent();
		// Only the exact command "change_selected_country" updates the stored country. Putting the
		// constant first means a missing extra, which reads as null, simply skips the branch.
		if ("change_selected_country".equals(i.getStringExtra("command_1"))) {
			helper_functions.set_currentCountryISO_ccode(ctx, i.getStringExtra("country_iso"));
		}

		// CountriesActivity returns only to source page 3, this screen
		open(R.id.btncountries, new Intent(this, CountriesActivity.class).putExtra("source_page", 3));
		open(R.id.btnsettings, new Intent(this, settingsui.class));
		open(R.id.btnagreement, new Intent(this, AgreementConfirmationActivity.class).putExtra("dest", "user_agreement"));
		open(R.id.btnsubpolicy, new Intent(this, AgreementConfirmationActivity.class).putExtra("dest", "sub_pol"));
	}

	/**
	 * Each intent is built once and reused for every click, so every tap starts the same screen
	 * with the same extras.
	 */
	private void open(int button_id, final Intent intent) {
		this.findViewById(button_id).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(intent);
			}
		});
	}
}
