package com.telrinix.jiancai.nets;

/**
 * The answer of the test endpoint (GetRequest_Interface.getCall), read from its JSON like BaseBean.
 */
public class TestBean<T> {
}
