/*
 * Holds one decoration effect picture with its name, cover image, type text and collect count,
 * plus the set's pictures as a list of string maps.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A decoration effect picture; images holds the pictures of a whole set.
 */
public class FixPictureBean implements Serializable {
    String name;
    String image;
    /**
     * Each map's keys come from the server, since no key is fixed here; the list is null when
     * absent.
     */
    List<Map<String, String>> images;
    String type2;
    int collectNum;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<Map<String, String>> getImages() {
        return images;
    }

    public String getType2() {
        return type2;
    }

    public int getCollectNum() {
        return collectNum;
    }
}
