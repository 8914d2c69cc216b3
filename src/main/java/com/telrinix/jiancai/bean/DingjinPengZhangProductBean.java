package com.telrinix.jiancai.bean;

/**
 * A product of the deposit inflation list: the same fields as an installment product.
 */
public class DingjinPengZhangProductBean extends FenQiProductBean {
}
