package com.telrinix.jiancai.events;

/**
 * Posted once the saved user data is cleared, so that subscribers clear what they show.
 */
public class ClearUserDataEven {
}
