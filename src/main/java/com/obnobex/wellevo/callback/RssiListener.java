package com.obnobex.wellevo.callback;

/**
 * Called right after the same value is sent as an app-scoped broadcast.
 */
public interface RssiListener {
    //读取到信号强度时回调
    //param:
    //[01]  rssi
    //dbm值
    void onRssiRead(int rssi);
}
