/*
 * Holds a notification's title, content and time as text; with no setters, the values are filled
 * from this package or reflectively.
 */
package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * A message of the notification list.
 */
public class NoticeBean implements Serializable {
    String title;
    String content;
    String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
