/*
 * Every screen test goes through these helpers. Activities are therefore built from the same
 * intents the real buttons make, and MainActivity always starts with a fixed ANDROID_ID already
 * written into the settings.
 */
package com.caltaria.amaken;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Opens screens the way the app does: from MainActivity's buttons. */
public final class Screens {

	/** MainActivity as the launcher starts it, on a device that has an ANDROID_ID as phones do. */
	static MainActivity main(Intent intent) {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** The intent that MainActivity starts when its button is clicked. */
	static Intent startedBy(int button_id) {
		MainActivity main = main(null);
		main.findViewById(button_id).performClick();
		// Returns the intent without launching it, or null if the click started nothing.
		return shadowOf(main).getNextStartedActivity();
	}

	/** Waits for work on other threads, letting the main looper run, for five seconds at most. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// Runs up to 500 rounds of 10 ms. Each sleep lets other threads move on, and each idle
		// runs main-thread work they posted, such as filter results. The final assert fails the
		// test if the condition never held.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
