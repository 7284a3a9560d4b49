/*
 * Holds static strings for the store listing link, the store app link, a contact address and two
 * AdMob ad unit ids.
 */
package com.caltaria.amaken;

public class information {

	public static String PkgUrl = "https://play.google.com/store/apps/details?id=com.caltaria.amaken";
	
	public static String Goplay = "market://details?id=com.caltaria.amaken";
	
	public static String Email = "contact@mail.example";

	public static String admob_full_screen_id = "ca-app-pub-0000000000000000/0000000000";

	public static String admob_banner_id = "ca-app-pub-0000000000000000/1111111111";
}
