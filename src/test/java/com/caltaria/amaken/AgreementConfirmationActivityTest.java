/*
 * Checks which bundled HTML page the agreement screen loads and how it handles links and its
 * button. Each test opens the screen with the exact intent MainActivity builds. The language comes
 * from the "lang" key in the SharedPreferences file named after the package. When that key is
 * absent, the device locale set by @Config qualifiers decides instead.
 */
package com.caltaria.amaken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AgreementConfirmationActivityTest {

	static void saveLang(String lang) {
		Context app = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the value is in place before the activity is built on
		// the same thread.
		app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("lang", lang).commit();
	}

	static AgreementConfirmationActivity open(int button_id) {
		return Robolectric.buildActivity(AgreementConfirmationActivity.class, Screens.startedBy(button_id)).setup().get();
	}

	/** The asset that the screen loaded, checked to ship with the app. */
	static String page(AgreementConfirmationActivity screen) throws IOException {
		String url = shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl();
		// Assumes the last URL starts with the asset prefix and keeps what follows it. Opening
		// that asset throws IOException when no such file is bundled.
		String asset = url.substring("file:///android_asset/".length());
		screen.getAssets().open(asset).close();
		return asset;
	}

	@Test
	public void savedLanguagePicksItsAgreement() throws IOException {
		saveLang("fa");
		assertEquals("www/user_agreement_fa.html", page(open(R.id.btnagreement)));
	}

	@Test
	@Config(qualifiers = "fr")
	public void deviceLanguagePicksTheAgreementWhenNoneIsSaved() throws IOException {
		assertEquals("www/user_agreement_fr.html", page(open(R.id.btnagreement)));
	}

	/**
	 * No Spanish page exists, so the screen falls back to English.
	 */
	@Test
	public void languageWithoutItsOwnPageGetsTheEnglishAgreement() throws IOException {
		saveLang("es");
		assertEquals("www/user_agreement_en.html", page(open(R.id.btnagreement)));
	}

	/**
	 * Even with a saved language, the subscription policy always loads the English page.
	 */
	@Test
	public void subscriptionPolicyIsEnglishWhateverTheLanguage() throws IOException {
		saveLang("ar");
		assertEquals("www/subscription_policy_en.html", page(open(R.id.btnsubpolicy)));
	}

	@Test
	public void linkOpensInAnOutsideAppAndTheButtonClosesTheScreen() throws IOException {
		AgreementConfirmationActivity screen = open(R.id.btnagreement);
		WebView web = screen.findViewById(R.id.webView1);
		String shown = page(screen);

		// A true result means the WebView does not load the link itself. The test then expects an
		// ACTION_VIEW intent for that URL and the same page still shown.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/terms"));
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/terms", view.getDataString());
		assertEquals(shown, page(screen));

		screen.findViewById(R.id.btniagree).performClick();
		assertTrue(screen.isFinishing());
	}
}
