/*
 * Holds mutable static values that the whole app shares, with no persistence. The identity strings
 * start empty and are set again each time MainActivity.onCreate runs, so code that reads them
 * earlier sees empty strings. The three country arrays form one table that is read by index and
 * kept in step only by position. CountriesActivity shows one row per index, and its tests expect
 * the row count to equal country_names.length.
 */
package com.caltaria.amaken;

/**
 * App-wide values: the device identity that MainActivity fills, the backend settings, and the
 * country list that CountriesActivity shows. The three country arrays are parallel: English name,
 * ISO 3166 code (upper case, as libphonenumber takes it) and region; "All" stands for every
 * country.
 */
public class GlobalVars {

	/**
	 * MainActivity sets this from Settings.Secure.ANDROID_ID. helper_functionsTest overwrites it
	 * with a random UUID before each test, so every test registers as a device the backend has not
	 * seen.
	 */
	public static String dev_uid = "";

	/**
	 * Set from Build.MODEL on every MainActivity start. MainActivityTest compares it with
	 * Build.MODEL.
	 */
	public static String device_name = "";

	/**
	 * Holds the package versionName. If the lookup throws NameNotFoundException, MainActivity only
	 * prints the trace and this keeps its previous value, which is empty on a first start.
	 */
	public static String app_version = "";

	public static String device_ime = "";

	public static String device_imsi = "";

	public static String sync_server_url = "https://sync.example";

	public static String db_id = "1";

	/**
	 * Names appear in list order: "All" first, then alphabetical by English name. The code array
	 * therefore does not run in code order; for example, "British Virgin Islands" puts VG right
	 * after BR. The name search matches these strings regardless of case: "JORD" finds only Jordan
	 * and "guinea" finds four entries. Renaming or adding an entry changes the row counts that
	 * CountriesActivityTest expects.
	 */
	public static String[] country_names = {
		"All", "Afghanistan", "Åland Islands", "Albania", "Algeria", "American Samoa",
		"Andorra", "Angola", "Anguilla", "Antigua & Barbuda", "Argentina", "Armenia",
		"Aruba", "Australia", "Austria", "Azerbaijan", "Bahamas", "Bahrain",
		"Bangladesh", "Barbados", "Belarus", "Belgium", "Belize", "Benin",
		"Bermuda", "Bhutan", "Bolivia", "Bosnia & Herzegovina", "Botswana", "Brazil",
		"British Virgin Islands", "Brunei", "Bulgaria", "Burkina Faso", "Burundi", "Cambodia",
		"Cameroon", "Canada", "Cape Verde", "Cayman Islands", "Central African Republic", "Chad",
		"Chile", "China", "Colombia", "Comoros", "Congo - Brazzaville", "Congo - Kinshasa",
		"Cook Islands", "Costa Rica", "Côte d’Ivoire", "Croatia", "Cuba", "Curaçao",
		"Cyprus", "Czechia", "Denmark", "Djibouti", "Dominica", "Dominican Republic",
		"Ecuador", "Egypt", "El Salvador", "Equatorial Guinea", "Eritrea", "Estonia",
		"Eswatini", "Ethiopia", "Falkland Islands", "Faroe Islands", "Fiji", "Finland",
		"France", "French Guiana", "French Polynesia", "Gabon", "Gambia", "Georgia",
		"Germany", "Ghana", "Gibraltar", "Greece", "Greenland", "Grenada",
		"Guadeloupe", "Guam", "Guatemala", "Guernsey", "Guinea", "Guinea-Bissau",
		"Guyana", "Haiti", "Honduras", "Hong Kong SAR China", "Hungary", "Iceland",
		"India", "Indonesia", "Iran", "Iraq", "Ireland", "Isle of Man",
		"Israel", "Italy", "Jamaica", "Japan", "Jersey", "Jordan",
		"Kazakhstan", "Kenya", "Kiribati", "Kuwait", "Kyrgyzstan", "Laos",
		"Latvia", "Lebanon", "Lesotho", "Liberia", "Libya", "Liechtenstein",
		"Lithuania", "Luxembourg", "Macao SAR China", "Madagascar", "Malawi", "Malaysia",
		"Maldives", "Mali", "Malta", "Marshall Islands", "Martinique", "Mauritania",
		"Mauritius", "Mayotte", "Mexico", "Micronesia", "Moldova", "Monaco",
		"Mongolia", "Montenegro", "Montserrat", "Morocco", "Mozambique", "Myanmar (Burma)",
		"Namibia", "Nauru", "Nepal", "Netherlands", "New Caledonia", "New Zealand",
		"Nicaragua", "Niger", "Nigeria", "Niue", "North Korea", "North Macedonia",
		"Northern Mariana Islands", "Norway", "Oman", "Pakistan", "Palau", "Palestinian Territories",
		"Panama", "Papua New Guinea", "Paraguay", "Peru", "Philippines", "Poland",
		"Portugal", "Puerto Rico", "Qatar", "Réunion", "Romania", "Russia",
		"Rwanda", "Samoa", "San Marino", "São Tomé & Príncipe", "Saudi Arabia", "Senegal",
		"Serbia", "Seychelles", "Sierra Leone", "Singapore", "Sint Maarten", "Slovakia",
		"Slovenia", "Solomon Islands", "Somalia", "South Africa", "South Korea", "South Sudan",
		"Spain", "Sri Lanka", "St. Helena", "St. Kitts & Nevis", "St. Lucia", "St. Vincent & Grenadines",
		"Sudan", "Suriname", "Sweden", "Switzerland", "Syria", "Taiwan",
		"Tajikistan", "Tanzania", "Thailand", "Timor-Leste", "Togo", "Tokelau",
		"Tonga", "Trinidad & Tobago", "Tunisia", "Turkey", "Turkmenistan", "Turks & Caicos Islands",
		"Tuvalu", "U.S. Virgin Islands", "Uganda", "Ukraine", "United Arab Emirates", "United Kingdom",
		"United States", "Uruguay", "Uzbekistan", "Vanuatu", "Vatican City", "Venezuela",
		"Vietnam", "Western Sahara", "Yemen", "Zambia", "Zimbabwe"
	};

	/**
	 * Holds the code for the name at the same index, so row i pairs country_names[i] with
	 * country_isos[i]. For example, "United States" pairs with "US", and its row shows the
	 * dialling code +1. "All" has no real code, and its row shows "+000". Adding or removing a
	 * code without its name and region shifts every later row onto the wrong country.
	 */
	public static String[] country_isos = {
		"All", "AF", "AX", "AL", "DZ", "AS", "AD", "AO", "AI", "AG", "AR", "AM", "AW", "AU", "AT", "AZ",
		"BS", "BH", "BD", "BB", "BY", "BE", "BZ", "BJ", "BM", "BT", "BO", "BA", "BW", "BR", "VG", "BN",
		"BG", "BF", "BI", "KH", "CM", "CA", "CV", "KY", "CF", "TD", "CL", "CN", "CO", "KM", "CG", "CD",
		"CK", "CR", "CI", "HR", "CU", "CW", "CY", "CZ", "DK", "DJ", "DM", "DO", "EC", "EG", "SV", "GQ",
		"ER", "EE", "SZ", "ET", "FK", "FO", "FJ", "FI", "FR", "GF", "PF", "GA", "GM", "GE", "DE", "GH",
		"GI", "GR", "GL", "GD", "GP", "GU", "GT", "GG", "GN", "GW", "GY", "HT", "HN", "HK", "HU", "IS",
		"IN", "ID", "IR", "IQ", "IE", "IM", "IL", "IT", "JM", "JP", "JE", "JO", "KZ", "KE", "KI", "KW",
		"KG", "LA", "LV", "LB", "LS", "LR", "LY", "LI", "LT", "LU", "MO", "MG", "MW", "MY", "MV", "ML",
		"MT", "MH", "MQ", "MR", "MU", "YT", "MX", "FM", "MD", "MC", "MN", "ME", "MS", "MA", "MZ", "MM",
		"NA", "NR", "NP", "NL", "NC", "NZ", "NI", "NE", "NG", "NU", "KP", "MK", "MP", "NO", "OM", "PK",
		"PW", "PS", "PA", "PG", "PY", "PE", "PH", "PL", "PT", "PR", "QA", "RE", "RO", "RU", "RW", "WS",
		"SM", "ST", "SA", "SN", "RS", "SC", "SL", "SG", "SX", "SK", "SI", "SB", "SO", "ZA", "KR", "SS",
		"ES", "LK", "SH", "KN", "LC", "VC", "SD", "SR", "SE", "CH", "SY", "TW", "TJ", "TZ", "TH", "TL",
		"TG", "TK", "TO", "TT", "TN", "TR", "TM", "TC", "TV", "VI", "UG", "UA", "AE", "GB", "US", "UY",
		"UZ", "VU", "VA", "VE", "VN", "EH", "YE", "ZM", "ZW"
	};

	/**
	 * Holds the region label for the same index, one of World, Asia, Europe, Africa, Americas or
	 * Oceania; "World" belongs only to "All" at index 0. The arrays carry no keys, so all three
	 * must keep the same length and order. CountriesActivityTest, for instance, expects "Americas"
	 * on the United States row.
	 */
	public static String[] country_regions = {
		"World", "Asia", "Europe", "Europe", "Africa", "Oceania", "Europe", "Africa", "Americas", "Americas",
		"Americas", "Asia", "Americas", "Oceania", "Europe", "Asia", "Americas", "Asia", "Asia", "Americas",
		"Europe", "Europe", "Americas", "Africa", "Americas", "Asia", "Americas", "Europe", "Africa", "Americas",
		"Americas", "Asia", "Europe", "Africa", "Africa", "Asia", "Africa", "Americas", "Africa", "Americas",
		"Africa", "Africa", "Americas", "Asia", "Americas", "Africa", "Africa", "Africa", "Oceania", "Americas",
		"Africa", "Europe", "Americas", "Americas", "Asia", "Europe", "Europe", "Africa", "Americas", "Americas",
		"Americas", "Africa", "Americas", "Africa", "Africa", "Europe", "Africa", "Africa", "Americas", "Europe",
		"Oceania", "Europe", "Europe", "Americas", "Oceania", "Africa", "Africa", "Asia", "Europe", "Africa",
		"Europe", "Europe", "Americas", "Americas", "Americas", "Oceania", "Americas", "Europe", "Africa", "Africa",
		"Americas", "Americas", "Americas", "Asia", "Europe", "Europe", "Asia", "Asia", "Asia", "Asia",
		"Europe", "Europe", "Asia", "Europe", "Americas", "Asia", "Europe", "Asia", "Asia", "Africa",
		"Oceania", "Asia", "Asia", "Asia", "Europe", "Asia", "Africa", "Africa", "Africa", "Europe",
		"Europe", "Europe", "Asia", "Africa", "Africa", "Asia", "Asia", "Africa", "Europe", "Oceania",
		"Americas", "Africa", "Africa", "Africa", "Americas", "Oceania", "Europe", "Europe", "Asia", "Europe",
		"Americas", "Africa", "Africa", "Asia", "Africa", "Oceania", "Asia", "Europe", "Oceania", "Oceania",
		"Americas", "Africa", "Africa", "Oceania", "Asia", "Europe", "Oceania", "Europe", "Asia", "Asia",
		"Oceania", "Asia", "Americas", "Oceania", "Americas", "Americas", "Asia", "Europe", "Europe", "Americas",
		"Asia", "Africa", "Europe", "Europe", "Africa", "Oceania", "Europe", "Africa", "Asia", "Africa",
		"Europe", "Africa", "Africa", "Asia", "Americas", "Europe", "Europe", "Oceania", "Africa", "Africa",
		"Asia", "Africa", "Europe", "Asia", "Africa", "Americas", "Americas", "Americas", "Africa", "Americas",
		"Europe", "Europe", "Asia", "Asia", "Asia", "Africa", "Asia", "Asia", "Africa", "Oceania",
		"Oceania", "Americas", "Africa", "Europe", "Asia", "Americas", "Oceania", "Americas", "Africa", "Europe",
		"Asia", "Europe", "Americas", "Americas", "Asia", "Oceania", "Europe", "Americas", "Asia", "Africa",
		"Asia", "Africa", "Africa"
	};
}
