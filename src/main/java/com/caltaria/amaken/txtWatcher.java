/*
 * Only onTextChanged acts. It hands the whole current text to the adapter's Filter, which filters
 * on a worker thread, so the list changes a moment later. An empty text brings back the full list,
 * and the Activity argument is ignored.
 */
package com.caltaria.amaken;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import com.caltaria.amaken.countries.CountriesActivity;

/**
 * Filters the country list by name as the search box changes. The adapter it filters is the
 * static one of the CountriesActivity that builds it.
 */
public class txtWatcher implements TextWatcher {

	public txtWatcher(Activity activity) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		CountriesActivity.adapter.getFilter().filter(s);
	}

	public void afterTextChanged(Editable s) {
	}
}
