package com.telrinix.jiancai.bean;

/**
 * A province found by name, with the city and district under it.
 */
public class DistrictBean extends AddrBean {
    CityBean city;

    public CityBean getCity() {
        return city;
    }

    public static class CityBean extends AddrBean {
        AddrBean area;

        public AddrBean getArea() {
            return area;
        }
    }
}
