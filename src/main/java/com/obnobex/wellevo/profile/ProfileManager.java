/*
 * Holds the Bluetooth A2DP and headset profile proxies and disconnects a device's A2DP link.
 * requestProfileProxies asks the default adapter for an A2DP proxy. The proxy arrives
 * asynchronously through ProfileServiceListener into the a2dp field, which disconnectDevice then
 * uses.
 */
package com.obnobex.wellevo.profile;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ProfileManager {
    /**
     * debug标签
     */
    String TAG = ProfileManager.class.getSimpleName();

    /**
     * 蓝牙BluetoothA2dp实例
     */
    BluetoothA2dp a2dp;

    /**
     * 蓝牙BluetoothHeadset实例
     */
    BluetoothHeadset headset;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 蓝牙配置文件服务监听函数
     */
    BluetoothProfile.ServiceListener serviceListener = new ProfileServiceListener(this);

    /**
     * 连接A2DP应用监听
     */
    public void requestProfileProxies() {
        // setContext must be called first, because the proxy request passes the stored context.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.getProfileProxy(context, serviceListener, BluetoothProfile.A2DP);
    }

    /**
     * 断开指定设备的A2DP连接
     *
     * @param device 指定设备
     */
    public void disconnectDevice(BluetoothDevice device) {
        if (a2dp != null) {
            // Nothing happens without a proxy, or when the device's A2DP link is not connected.
            if (a2dp.getConnectionState(device) != BluetoothA2dp.STATE_CONNECTED) {
                return;
            }
            try {
                // disconnect是隐藏接口，通过反射调用
                Method disconnect = a2dp.getClass().getMethod("disconnect", BluetoothDevice.class);
                // Exceptions from the reflective lookup or call are printed and swallowed, so the
                // caller never learns whether the disconnect took place.
                disconnect.invoke(a2dp, device);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
