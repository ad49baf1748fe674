/*
 * Reports GATT state changes, and that the notification descriptor write was issued.
 */
package com.obnobex.wellevo.callback;

public interface GattStateListener {
    //1.状态变化时回调
    void onStateChanged(boolean state);

    //2.特征通知已使能
    void onNotifyEnabled();

}
