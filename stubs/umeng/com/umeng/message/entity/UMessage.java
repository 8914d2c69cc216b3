// Stand-in for Umeng push's message entity: the fields of one pushed notification that the app
// reads, and what opening it does (afterOpen, one of the OPEN_ values).
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public static final String OPEN_APP = "app";
    public static final String OPEN_URL = "url";
    public static final String OPEN_ACTIVITY = "activity";
    public static final String OPEN_CUSTOM = "custom";

    public String title;
    public String text;
    public String url;
    public String activity;
    public String afterOpen = OPEN_APP;
    public Map<String, String> extra;
}
