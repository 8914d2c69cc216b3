package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * The product part of the customer service parameters (ServerOtherParamsBean); no member is read.
 */
public class ServerProductBean implements Serializable {
}
