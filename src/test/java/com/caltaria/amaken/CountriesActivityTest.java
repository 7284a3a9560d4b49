/*
 * Drives the country picker as MainActivity opens it. It checks that every GlobalVars entry
 * becomes a row with name, region, dialling code and flag, and that typing filters rows by name.
 * It also checks that tapping a row sends its code back to a new MainActivity, which stores it.
 */
package com.caltaria.amaken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caltaria.amaken.countries.CountriesActivity;
import com.caltaria.amaken.countries.countryInfo;
import com.caltaria.amaken.helpers.helper_functions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountriesActivityTest {

	static CountriesActivity open() {
		return Robolectric.buildActivity(CountriesActivity.class, Screens.startedBy(R.id.btncountries)).setup().get();
	}

	static ListView list(CountriesActivity screen) {
		return screen.findViewById(R.id.countryList);
	}

	static View row(CountriesActivity screen, String iso) {
		ListView list = list(screen);
		for (int i = 0; i < list.getCount(); i++) {
			// Finds a row by ISO code through the adapter's countryInfo items, so no positions are
			// hard-coded. getView with a null convert view builds a fresh row to read from.
			if (((countryInfo) list.getItemAtPosition(i)).getIso().equals(iso)) return list.getAdapter().getView(i, null, list);
		}
		throw new AssertionError(iso + " is not listed");
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static void search(CountriesActivity screen, String text, int rows) throws InterruptedException {
		((EditText) screen.findViewById(R.id.txtcountrysearchbox)).setText(text);
		// Filtering ends on another thread, so the helper waits for the expected row count. A
		// wrong count fails after Screens.await gives up.
		Screens.await(() -> list(screen).getCount() == rows);
	}

	@Test
	public void listShowsEachCountryWithRegionFlagAndDiallingCode() {
		CountriesActivity screen = open();
		assertEquals(GlobalVars.country_names.length, list(screen).getCount());

		View us = row(screen, "US");
		assertEquals("United States", text(us, R.id.countryName));
		assertEquals("Americas", text(us, R.id.countryRegion));
		assertEquals("+1", text(us, R.id.countryISO));
		assertNotNull(us.findViewById(R.id.countryFlag).getBackground());

		// The "All" row shows "+000" as its code, and the DO row has no flag drawable.
		assertEquals("+000", text(row(screen, "All"), R.id.countryISO));
		assertNull(row(screen, "DO").findViewById(R.id.countryFlag).getBackground());
	}

	@Test
	public void typingFiltersByNameFromTheWholeList() throws InterruptedException {
		CountriesActivity screen = open();
		search(screen, "JORD", 1);
		assertEquals("Jordan", text(list(screen).getAdapter().getView(0, null, list(screen)), R.id.countryName));
		// Four names contain "guinea" in any case: Equatorial Guinea, Guinea, Guinea-Bissau and
		// Papua New Guinea.
		search(screen, "guinea", 4);
		search(screen, "zzz", 0);
		// An empty query must restore every entry, not just the last filtered rows.
		search(screen, "", GlobalVars.country_names.length);
	}

	@Test
	public void tappingAFilteredRowBringsItsCodeBackToMainActivity() throws InterruptedException {
		CountriesActivity screen = open();
		search(screen, "jordan", 1);
		ListView list = list(screen);
		// Position 0 of the filtered list is Jordan, not "All". The returned code therefore proves
		// the click used the filtered item.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		assertTrue(screen.isFinishing());
		// Building MainActivity from the returned intent runs its change_selected_country branch,
		// which stores JO.
		MainActivity main = Screens.main(back);
		assertEquals("JO", helper_functions.get_currentCountryISO_ccode(main));
	}
}
