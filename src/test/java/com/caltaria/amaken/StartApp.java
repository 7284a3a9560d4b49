/*
 * Launches MainActivity against a running BackendStub and waits for registration to finish. It
 * then prints the title, each TextView's text in view-tree order, and the stored user, room and
 * coin values.
 */
package com.caltaria.amaken;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStub;
import com.caltaria.amaken.helpers.helper_functions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Robolectric, the app's host, launches MainActivity with the backend
 * stand-in running, and this prints what the screen shows. Not a test: surefire runs it only when
 * named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		BackendStub.start();
		MainActivity main = Screens.main(null);
		// Registration ends on another thread. Without this wait, the ids and balance below could
		// print before they are stored.
		Screens.await(() -> !helper_functions.get_current_uid(main).isEmpty());
		System.out.println("[" + main.getTitle() + "]");
		print(main.findViewById(android.R.id.content));
		System.out.println("registered as user " + helper_functions.get_current_uid(main)
				+ ", room " + helper_functions.get_current_room_uid(main)
				+ ", coins " + helper_functions.get_my_coins_balance(main));
	}

	private static void print(View view) {
		// Walks the tree depth first, printing a view before its children. Subclasses of TextView,
		// such as buttons, are printed too.
		if (view instanceof TextView) System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
