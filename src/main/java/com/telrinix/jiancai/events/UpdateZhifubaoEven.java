package com.telrinix.jiancai.events;

import java.util.HashMap;

/**
 * Posted when the bound Alipay account changed; map holds the account when the poster has it.
 */
public class UpdateZhifubaoEven {
    HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }
}
