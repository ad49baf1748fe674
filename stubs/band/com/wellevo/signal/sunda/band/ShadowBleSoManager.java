/*
 * Each method returns a fixed or locally built string without any native call, so its answers
 * never depend on the device.
 */
package com.wellevo.signal.sunda.band;

import com.obnobex.wellevo.model.BleSoManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library forlerble behind BleSoManager (part of the band stand-in): the
 * band's UUIDs are the standard 16-bit ones on the Bluetooth base UUID, and it knows no company id,
 * so the package check in BleGattController.init keeps refusing.
 */
@Implements(BleSoManager.class)
public class ShadowBleSoManager {

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getCompanyId() {
        return null;
    }

    @Implementation
    protected static String getDescriptorUUID() {
        return Band.uuid("2902").toString();
    }

    @Implementation
    protected static String getUUID(String uuid16) {
        return Band.uuid(uuid16).toString();
    }

    @Implementation
    protected static String onDestory() {
        return null;
    }
}
