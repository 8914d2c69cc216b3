/*
 * Exposes one permission name as a string constant for code to reference.
 */
package com.telrinix.jiancai;

public final class Manifest {
    public static final class permission {
        public static final String HARDWARE_TEST="android.permission.HARDWARE_TEST";
    }
}
