package geo;

/**
 * The place a weather answer is for; located when it was found from the device's coordinates
 * rather than the server's default place.
 */
public class LocationBean {
    public String province;
    public String city;
    public String district;
    public double latitude;
    public double longitude;
    public boolean located;

    public boolean isLocated() {
        return located;
    }

    @Override
    public String toString() {
        return province + " " + city + " " + district + " located=" + located;
    }
}
