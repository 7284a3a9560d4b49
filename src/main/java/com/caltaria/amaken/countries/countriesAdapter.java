/*
 * Feeds the country list rows and narrows them by name. At first, two references share the list
 * from CountriesActivity: countries, which getCount, getItem and getView read, and all_countries,
 * which the filter searches. ValueFilter matches a case-insensitive substring, and publishResults
 * points countries at the match list and then notifies the view. Rows reuse their views through
 * ViewHolder and show the name, region, flag and the calling code from libphonenumber.
 */
package com.caltaria.amaken.countries;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.caltaria.amaken.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list shown is "countries"; "all_countries" stays the full source, so each search starts
 * from every country rather than the previous match.
 */
public final class countriesAdapter extends ArrayAdapter<countryInfo> implements Filterable {
	private final Activity activity;
	List<countryInfo> countries;
	List<countryInfo> all_countries;
	private ValueFilter valueFilter;
	private List<countryInfo> countryList;
	class ViewHolder {
		TextView nameView;
		TextView regionView;
		ImageView flagView;
		TextView isoView;
		}

	public countriesAdapter(Activity context, List<countryInfo> countries) {
		// ArrayAdapter keeps this same list, so inherited methods that are not overridden here,
		// such as getPosition, never see the filtered list.
		super(context, R.layout.countries_row, countries);
		this.all_countries = countries;
		activity = context;
		this.countries = countries;
	}

	/**
	 * Reports 0 instead of failing if countries is null.
	 */
	public int getCount() {
		int size = 0;
		try { size = countries.size(); } catch(NullPointerException e) {}
		return size;
	}
	
	public countryInfo getItem(int position) { return countries.get(position); }
	
	/**
	 * Every row reports id 0, so list click ids say nothing and callers go by position.
	 */
	public long getItemId(int position) { return 0; }
	
	public Filter getFilter() {
		if (valueFilter == null) { valueFilter = new ValueFilter(); }
		return valueFilter;
	}

	/* class for filter
	 */
	private class ValueFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			
            FilterResults results = new FilterResults();
            // A null or empty constraint, as after clearing the search box, gives back the full
            // list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<countryInfo> tempList = new ArrayList<countryInfo>();
                for (int i = 0; i < all_countries.size(); i++) {
                	if(all_countries.get(i).getName()!=null) {
	                    // Both sides are lowercased, so "AN" matches "France" and "Japan".
	                    if (all_countries.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
	                        tempList.add(all_countries.get(i));
	                    }
                    }
                }
                results.count = tempList.size();
                results.values = tempList;
            } else {
                results.count = all_countries.size();
                results.values = all_countries;
            }
            return results;
        }

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results){
            // With no constraint this is all_countries itself, so both fields point at the same
            // list again.
            countries = (List<countryInfo>) results.values;
            notifyDataSetChanged();
		}
	}

	public final View getView(int pos, View inflatedView, ViewGroup perantView) {

		View view = inflatedView;
		ViewHolder holder;

			if (view == null) {	
				view = activity.getLayoutInflater().inflate(R.layout.countries_row, null);
				// configure view holder
				holder = new ViewHolder();
	
				holder.nameView = view.findViewById(R.id.countryName);
				holder.regionView = view.findViewById(R.id.countryRegion);
				holder.flagView = view.findViewById(R.id.countryFlag);
				holder.isoView = view.findViewById(R.id.countryISO);

			// set view holder in the view
			view.setTag(holder);
		}
		else
		{
			// A recycled row already carries the ViewHolder that was set when it was first
			// inflated.
			holder = (ViewHolder)view.getTag();
		}
		
		holder.nameView.setText(countries.get(pos).name);
		holder.regionView.setText(countries.get(pos).region);
		holder.flagView.setBackgroundResource(countries.get(pos).flagResource);
		// Tags are set on every bind so a recycled row never keeps the previous country's code.
		holder.nameView.setTag(countries.get(pos).iso);
		holder.regionView.setTag(countries.get(pos).iso);
		holder.flagView.setTag(countries.get(pos).iso);
		
		// get the dialling code
		if(countries.get(pos).iso.equalsIgnoreCase("All")) {
			holder.isoView.setText("+000");
		}
		else {
			// libphonenumber returns 33 for "FR", giving "+33", and 0 for a region it does not
			// know, giving "+0"; the "All" row is not a region and shows "+000" instead.
			int num = PhoneNumberUtil.getInstance().getCountryCodeForRegion(countries.get(pos).iso);
			holder.isoView.setText("+" + num);
		}
		return view;
	}

}
