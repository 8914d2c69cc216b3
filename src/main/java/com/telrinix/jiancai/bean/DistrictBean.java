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

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public static class CityBean implements Serializable {
        String id;
        String name;
        AddrBean area;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public AddrBean getArea() {
            return area;
        }

        public void setArea(AddrBean area) {
            this.area = area;
        }
    }
}
