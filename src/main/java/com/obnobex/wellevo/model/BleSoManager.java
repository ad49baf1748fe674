/*
 * Loads the forlerble native library when the class is first used, and exposes the native lookups
 * the GATT controller relies on.
 */
package com.obnobex.wellevo.model;

public class BleSoManager {

    static {
        System.loadLibrary("forlerble");
    }

    protected static native String getCompanyId();

    protected static native String getDescriptorUUID();

    protected static native String getUUID(String uuid16);

    protected static native String onDestory();

}
