package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * Element type of the (unused) pinyin lists of AddressChooseActivity; no member is read.
 */
public class SortModel implements Serializable {
}
