package com.obnobex.wellevo.callback;

/**
 * broadcastCharacteristic calls this even when the value is null or empty.
 */
public interface DataListener {
    //收到数据时回调
    //param:
    //[01]  data
    //字节数组
    //[02]  uuid
    //字符串
    //[03] mac
    //String 发送设备的mac
    void onDataReceived(byte[] data, String uuid, String mac);
}
