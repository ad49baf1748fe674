/*
 * Signals that the BLE service is bound and its controller usable.
 */
package com.obnobex.wellevo.callback;

public interface ReadyListener {
    //服务绑定成功回调
    void onReady();
}
