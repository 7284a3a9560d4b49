/*
 * Checks how the settings screen stores its flags and language. On first open it writes "1" for
 * five flags and ticks four boxes. Save writes each box as "0" or "1" and the chosen language code
 * under "lang"; Cancel writes nothing. Everything lives in the SharedPreferences file named after
 * the package, and a saved language changes which agreement page later opens.
 */
package com.caltaria.amaken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SettingsuiTest {

	/**
	 * FLAGS has five keys but BOXES only four ids. chkautoupdatemyversion is therefore checked
	 * only in storage.
	 */
	static final String[] FLAGS = {"chksharemylocation", "chkopencallerpopupaftercall",
			"chkreceivenotificationaftercall", "chkreceivewhatsnewnotifications", "chkautoupdatemyversion"};
	static final int[] BOXES = {R.id.chksharemylocation, R.id.chkopencallerpopupaftercall,
			R.id.chkreceivenotificationaftercall, R.id.chkreceivewhatsnewnotifications};

	static SharedPreferences prefs() {
		Context app = RuntimeEnvironment.getApplication();
		return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
	}

	static settingsui open() {
		return Robolectric.buildActivity(settingsui.class, Screens.startedBy(R.id.btnsettings)).setup().get();
	}

	static CheckBox box(settingsui screen, int id) {
		return screen.findViewById(id);
	}

	static void chooseLanguage(settingsui screen, String name) {
		Spinner langs = screen.findViewById(R.id.langs);
		for (int i = 0; i < langs.getCount(); i++) {
			// Selects by displayed name, not by code. The idle call runs any main-thread work the
			// selection posted before the test clicks anything.
			if (langs.getItemAtPosition(i).toString().equals(name)) langs.setSelection(i);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void firstRunWritesEveryFlagOnAndTicksTheBoxes() {
		settingsui screen = open();
		for (String flag : FLAGS) assertEquals("1", prefs().getString(flag, null));
		for (int id : BOXES) assertTrue(box(screen, id).isChecked());
	}

	@Test
	public void savedOffFlagLeavesItsBoxUnticked() {
		// A stored "0" must untick its box, while "1" keeps its box ticked.
		prefs().edit().putString("chksharemylocation", "0").putString("chkopencallerpopupaftercall", "1").commit();
		settingsui screen = open();
		assertFalse(box(screen, R.id.chksharemylocation).isChecked());
		assertTrue(box(screen, R.id.chkopencallerpopupaftercall).isChecked());
	}

	@Test
	public void saveWritesTheBoxesAndLanguageWhichThenPicksTheAgreement() throws IOException {
		settingsui screen = open();
		box(screen, R.id.chkreceivenotificationaftercall).setChecked(false);
		chooseLanguage(screen, "Hindi");
		screen.findViewById(R.id.settings_savebutton).performClick();

		assertTrue(screen.isFinishing());
		assertEquals("0", prefs().getString("chkreceivenotificationaftercall", null));
		assertEquals("1", prefs().getString("chksharemylocation", null));
		// Choosing "Hindi" must store "as", and the agreement screen then loads
		// user_agreement_as.html. The spinner's name-to-code pairs and the page file names must
		// stay aligned.
		assertEquals("as", prefs().getString("lang", null));
		assertEquals("www/user_agreement_as.html",
				AgreementConfirmationActivityTest.page(AgreementConfirmationActivityTest.open(R.id.btnagreement)));
	}

	@Test
	public void saveKeepsTheStoredLanguageWhenOnlyABoxChanges() {
		prefs().edit().putString("lang", "fr").commit();
		settingsui screen = open();
		box(screen, R.id.chksharemylocation).setChecked(false);
		screen.findViewById(R.id.settings_savebutton).performClick();
		// Saving without touching the spinner must leave the stored "fr" in place.
		assertEquals("fr", prefs().getString("lang", null));
	}

	@Test
	public void cancelClosesAndWritesNothing() {
		settingsui screen = open();
		box(screen, R.id.chksharemylocation).setChecked(false);
		chooseLanguage(screen, "Arabic");
		screen.findViewById(R.id.settings_cancelbutton).performClick();

		assertTrue(screen.isFinishing());
		assertEquals("1", prefs().getString("chksharemylocation", null));
		// Cancel also drops the language choice, so no "lang" key appears. The flags read "1" only
		// because opening the screen had already written them.
		assertFalse(prefs().contains("lang"));
	}
}
