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
    List<Map<String, String>> images;
    String type2;
    int collectNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Map<String, String>> getImages() {
        return images;
    }

    public void setImages(List<Map<String, String>> images) {
        this.images = images;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }
}
