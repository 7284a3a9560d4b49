/*
 * Shows a bundled HTML agreement page from the app's assets in a WebView and closes when its agree
 * button is pressed. The "dest" extra picks the page: "sub_pol" gives the subscription policy, and
 * anything else gives the user agreement in the language from get_lang, which prefers the stored
 * "lang" preference over the device locale. Links tapped in the page leave the WebView for an
 * external app.
 */
package com.caltaria.amaken;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.util.Locale;

public class AgreementConfirmationActivity extends Activity {

	@Override
	@SuppressLint("NewApi") protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.agreement_confirmation);

		WebView wv = this.findViewById(R.id.webView1);
		wv.clearCache(true);
		wv.clearHistory();
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
	    // The starting intent must carry a "dest" extra; without extras or without that key this
	    // line throws NullPointerException.
	    String dest = getIntent().getExtras().getString("dest");
	    String agreement_url = "user_agreement_en.html";
	    
	    
	    if(dest.equalsIgnoreCase("sub_pol")) {
	    	agreement_url = "subscription_policy_en.html";
	    }
	    else {
			// Only ar, fr, as and fa have their own pages; any other code, such as a stored "es",
			// keeps the English file.
			String user_preferred_lang = get_lang();
		    if(user_preferred_lang.equalsIgnoreCase("ar")) {
		    	agreement_url = "user_agreement_ar.html";
		    }
		    if(user_preferred_lang.equalsIgnoreCase("fr")) {
		    	agreement_url = "user_agreement_fr.html";
		    }
		    if(user_preferred_lang.equalsIgnoreCase("as")) {
		    	agreement_url = "user_agreement_as.html";
		    }
		    if(user_preferred_lang.equalsIgnoreCase("fa")) {
		    	agreement_url = "user_agreement_fa.html";
		    }
	    }
	    
	    // Links clicked inside the page are opened by an external app
		wv.getSettings().setSupportMultipleWindows(true);
	    wv.setWebViewClient(new WebViewClient() { 
	    	// Every URL, web or not, is sent to startActivity as ACTION_VIEW and true is returned,
	    	// so the WebView never leaves the asset page.
	    	@Override
	        public boolean shouldOverrideUrlLoading( WebView view, String url) 
	        { 
	    		if (url.startsWith("http:") || url.startsWith("https:")) { 

	                Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse(url)); 
					startActivity(intent);
					return true;
				}
	    		Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse(url)); 
	    		startActivity(intent);
				return true;

	        } 
	    });
	    
	    wv.loadUrl("file:///android_asset/www/" + agreement_url);
	    
	    Button i_agree_and_proceed = this.findViewById(R.id.btniagree);
	    i_agree_and_proceed.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				iagree();
			}
		});
	}

	/**
	 * A stored "lang" always wins; with no key the device language is used, so a French device
	 * gives "fr".
	 */
	public String get_lang() {
		Context ctx = getApplicationContext();
		
		String sysDefaultLang = getlocallanguage();
		SharedPreferences shared_preferences = ctx.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
		if(!shared_preferences.contains("lang")) {
			// return the default language met from the system
			return sysDefaultLang;
		}
		else {
			return shared_preferences.getString("lang", sysDefaultLang);
		}
	}
	
	public String getlocallanguage()
	{
		return Locale.getDefault().getLanguage();
	}

	/**
	 * Accepting only closes the screen; nothing is written to preferences here.
	 */
	public void iagree() {
		this.finish();
	}

}
