package com.wellevo.signal.sunda;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.obnobex.wellevo.ActionBleService;
import com.obnobex.wellevo.model.BleGattController;
import com.obnobex.wellevo.profile.ProfileManager;
import com.wellevo.signal.sunda.band.Band;
import com.wellevo.signal.sunda.command.DataParser;
import com.wellevo.signal.sunda.command.DeviceMessageHandler;
import com.wellevo.signal.sunda.database.DbHelper;
import com.wellevo.signal.sunda.database.PrefsStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.xutils.DbManager;
import org.xutils.x;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric keeps statics between tests while it gives each test a new Application and a new
 * database directory: point xUtils at the new Application and drop the cached database.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void reset(Application app) throws Exception {
        setStatic(x.Ext.class, "app", null);
        x.Ext.init(app);
        DbManager db = (DbManager) getStatic(DbHelper.class, "dbManager");
        if (db != null) {
            db.close();
        }
        setStatic(DbHelper.class, "dbManager", null);
    }

    public static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Drops the device layer's statics: the manager, the GATT handle, the parser's buffers. */
    public static void resetDevice() throws Exception {
        setStatic(DeviceManager.class, "instance", null);
        setStatic(DeviceMessageHandler.class, "instance", null);
        setStatic(BleGattController.class, "gatt", null);
        setStatic(DataParser.class, "sportData", null);
        ((List<?>) getStatic(DataParser.class, "packetBuffer")).clear();
    }

    /**
     * Starts the app's services with the band stand-in, as the app's start would on a phone:
     * Bluetooth on, the BLE service created and handed to bindService, MControlService created.
     * The BLE library's licence check refuses this package, so the start continues behind it and
     * sets what BleGattController.init sets after the check. With paired the band is the saved
     * device and the app reconnects to it: after idle(5000) the handshake, time, type and
     * profile are done. The test's Application must be the manifest's MyApplication.
     */
    public static Band startApp(boolean paired) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        reset(app);
        resetDevice();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Band band = new Band();
        if (paired) {
            PrefsStore.getInstance(app).putString("deviceAddress", Band.ADDRESS);
        }

        ActionBleService bleService = Robolectric.buildService(ActionBleService.class).create().get();
        Object controller = getField(getField(getField(bleService, "bleManager"), "bleScanner"), "gattController");
        setField(controller, "descriptorUuid", Band.uuid("2902"));
        setField(controller, "serviceUuid", Band.uuid("fff0"));
        setField(controller, "notifyUuid", Band.uuid("FFF7"));
        setField(controller, "writeUuid", Band.uuid("FFF6"));
        ProfileManager profileManager = new ProfileManager();
        profileManager.setContext(bleService);
        setField(controller, "profileManager", profileManager);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ActionBleService.class),
                bleService.onBind(new Intent(app, ActionBleService.class)));

        Robolectric.buildService(MControlService.class).create();
        return band;
    }

    /**
     * A tap. xUtils drops a click that comes within 300 ms of wall-clock time after the last one,
     * and a test clicks faster than a hand: forget the last.
     */
    public static void click(View view) throws Exception {
        setStatic(Class.forName("org.xutils.view.EventListenerManager$DynamicHandler"), "lastClickTime", 0L);
        view.performClick();
    }

    /** Runs the main looper for ms of clock time. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static Object getField(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    public static void setField(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
