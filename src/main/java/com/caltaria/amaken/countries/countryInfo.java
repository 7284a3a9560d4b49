/*
 * Holds one list row's country name, region, flag drawable id and ISO code; countriesAdapter reads
 * the package-private fields directly.
 */
package com.caltaria.amaken.countries;

public final class countryInfo {
	String name, region,iso;
	int flagResource;
  
	public countryInfo(String name, String region, int flagResource,String iso) {
		this.name = name;
		this.region = region;
		this.flagResource = flagResource;
		this.iso = iso;
	}  
  public final String getName() {
    return name;
  }
  
  public final int getFlagResource() {
    return flagResource;
  }
  
  public final String getIso() {
    return iso;
  }
}
