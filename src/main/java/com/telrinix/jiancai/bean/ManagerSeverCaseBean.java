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

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }
}
