/*
 * Gathers the picture content for a shop page: one top background plus three lists of
 * NavigationPicBean entries. All four fields share that element type, so the same
 * NavigationPicBean can sit in any section without conversion.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;
import java.util.List;

public class ShopDiyInforBean implements Serializable {
    NavigationPicBean topBackground;

    public NavigationPicBean getTopBackground() {
        return topBackground;
    }

    public void setTopBackground(NavigationPicBean topBackground) {
        this.topBackground = topBackground;
    }

    /**
     * The three lists do not depend on each other, and any of them may be null or empty. The
     * getters return the stored lists themselves.
     */
    List<NavigationPicBean> rotationCharts;

    public List<NavigationPicBean> getRotationCharts() {
        return rotationCharts;
    }

    public void setRotationCharts(List<NavigationPicBean> rotationCharts) {
        this.rotationCharts = rotationCharts;
    }

    List<NavigationPicBean> pictureAdvertisements;

    public List<NavigationPicBean> getPictureAdvertisements() {
        return pictureAdvertisements;
    }

    public void setPictureAdvertisements(List<NavigationPicBean> pictureAdvertisements) {
        this.pictureAdvertisements = pictureAdvertisements;
    }

    List<NavigationPicBean> displayWindows;

    public List<NavigationPicBean> getDisplayWindows() {
        return displayWindows;
    }

    public void setDisplayWindows(List<NavigationPicBean> displayWindows) {
        this.displayWindows = displayWindows;
    }
}
