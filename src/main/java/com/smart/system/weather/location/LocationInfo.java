package com.smart.system.weather.location;

/**
 * A located place: its coordinates and the province, city and district names.
 */
public class LocationInfo {
    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String district;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
