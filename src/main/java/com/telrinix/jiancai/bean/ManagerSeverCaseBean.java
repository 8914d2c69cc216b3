/*
 * Holds one case's id, title, image and parameters as text; there are no setters, so the fields
 * are filled from inside this package, by reflection or by deserialization.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A decoration case of the butler service.
 */
public class ManagerSeverCaseBean implements Serializable {
    String id;
    String title;
    String image;
    String parameters;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getParameters() {
        return parameters;
    }
}
