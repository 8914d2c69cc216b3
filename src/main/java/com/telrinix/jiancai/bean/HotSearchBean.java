/*
 * Holds the text of one hot search keyword.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A hot search keyword.
 */
public class HotSearchBean implements Serializable {
    String keyword;

    public String getKeyword() {
        return keyword;
    }
}
