/*
 * Holds a location's name, address, area, district, contact details and brand as public fields,
 * each with a getter. getExtraInfo is the only getter not backed by a field, and it returns null.
 */
package app.goods.model;

public class LocationInfo {
    public String name;
    public String remark;
    public String area;
    public String address;
    public String district;
    /**
     * count starts at 0 and enabled at false until assigned; all fields are public, so callers
     * write them directly because there are no setters.
     */
    public int count;
    public String code;
    public String brand;
    public String phone;
    public String email;
    public boolean enabled;
    public String website;


    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getBrand() {
        return brand;
    }

    public ExtraInfo getExtraInfo() {
        return null;
    }

    public String getArea() {
        return area;
    }

    public String getRemark() {
        return remark;
    }

    public int getCount() {
        return count;
    }

    public String getWebsite() {
        return website;
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistrict() {
        return district;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
