// Stand-in for the Baidu search SDK (not served): a geocode request (address within a city).
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    String city;
    String address;

    public GeoCodeOption city(String city) { this.city = city; return this; }

    public GeoCodeOption address(String address) { this.address = address; return this; }
}
