package com.telrinix.jiancai.bean;

/**
 * A presale product: the same fields as an instalment product.
 */
public class YushouProductBean extends FenQiProductBean {
}
