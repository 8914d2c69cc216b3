package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A province found by name, with the city and district under it.
 */
public class DistrictBean implements Serializable {
    String id;
    String name;
    CityBean city;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CityBean getCity() {
        return city;
    }

    public static class CityBean implements Serializable {
        String id;
        String name;
        AddrBean area;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public AddrBean getArea() {
            return area;
        }
    }
}
