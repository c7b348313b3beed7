package r5;

/**
 * A located place: its coordinates and the province, city and district names.
 */
public class a_2 {
    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String district;

    public String j() {
        return province;
    }

    public String b() {
        return city;
    }

    public String f() {
        return district;
    }
}
