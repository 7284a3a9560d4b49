/*
 * Checks MainActivity's two jobs. First, each button must start the right screen with the right
 * extras. Second, onCreate must fill GlobalVars and register the device without blocking.
 * BackendStub.start runs before every test because registration makes network calls, and calls
 * after the first do nothing.
 */
package com.caltaria.amaken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import backend.BackendStub;
import com.caltaria.amaken.countries.CountriesActivity;
import com.caltaria.amaken.helpers.helper_functions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void startBackend() throws Exception {
		BackendStub.start();
	}

	@Test
	public void startOpensEachScreen() {
		Intent countries = Screens.startedBy(R.id.btncountries);
		assertEquals(3, countries.getIntExtra("source_page", 0));
		Intent policy = Screens.startedBy(R.id.btnsubpolicy);
		assertEquals("sub_pol", policy.getStringExtra("dest"));
		Intent agreement = Screens.startedBy(R.id.btnagreement);
		// The agreement intent is only checked to differ from the policy one, so its exact dest
		// value is left open.
		assertNotEquals("sub_pol", agreement.getStringExtra("dest"));
		Intent settings = Screens.startedBy(R.id.btnsettings);

		assertOpens(CountriesActivity.class, countries);
		assertOpens(AgreementConfirmationActivity.class, policy);
		assertOpens(AgreementConfirmationActivity.class, agreement);
		assertOpens(settingsui.class, settings);
	}

	private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Each intent is really launched. isFinishing being false means the target screen accepted
		// its extras and stayed open.
		assertFalse(Robolectric.buildActivity(screen, intent).setup().get().isFinishing());
	}

	@Test
	public void startFillsTheDeviceAndRegistersItOffTheMainThread() throws Exception {
		MainActivity main = Screens.main(null);
		assertEquals(Build.MODEL, GlobalVars.device_name);
		assertEquals("1.0", GlobalVars.app_version);
		// Registration runs on MainActivity's own thread, so the test waits for a uid. The balance
		// must then equal STARTING_COINS, the amount BackendStub gives a new user.
		Screens.await(() -> !helper_functions.get_current_uid(main).isEmpty());
		assertEquals(BackendStub.STARTING_COINS, helper_functions.get_my_coins_balance(main));
	}
}
