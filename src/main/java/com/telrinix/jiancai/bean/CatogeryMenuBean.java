/*
 * Holds one node of a category menu tree. Each node has an id, a name, an image string and an int
 * image id, and can nest more nodes of the same type under classify2, classify3 and brands. The
 * tree exists only through these lists: nothing here links a child back to its parent or limits
 * the depth.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

public class CatogeryMenuBean implements Serializable {
    String id;
    String name;
    String img;
    List<CatogeryMenuBean> classify2;
    List<CatogeryMenuBean> classify3;
    int imagId;
    List<CatogeryMenuBean> brands;
    /**
     * Starts false, so only a node that has gone through setBrand(true) reports true from
     * isBrand().
     */
    boolean isBrand = false;

    public CatogeryMenuBean() {

    }

    public CatogeryMenuBean(String name) {
        this.name = name;
    }

    /**
     * Sets only the name and the int image id. The id, img and all three child lists stay null, so
     * callers must null-check those lists before iterating.
     */
    public CatogeryMenuBean(String name, int imagId) {
        this.name = name;
        this.imagId = imagId;
    }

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<CatogeryMenuBean> getClassify2() {
        return classify2;
    }

    public void setClassify2(List<CatogeryMenuBean> classify2) {
        this.classify2 = classify2;
    }

    public List<CatogeryMenuBean> getClassify3() {
        return classify3;
    }

    public void setClassify3(List<CatogeryMenuBean> classify3) {
        this.classify3 = classify3;
    }

    public int getImagId() {
        return imagId;
    }

    public void setImagId(int imagId) {
        this.imagId = imagId;
    }

    public List<CatogeryMenuBean> getBrands() {
        return brands;
    }

    public void setBrands(List<CatogeryMenuBean> brands) {
        this.brands = brands;
    }

    public boolean isBrand() {
        return isBrand;
    }

    public void setBrand(boolean brand) {
        this.isBrand = brand;
    }
}
