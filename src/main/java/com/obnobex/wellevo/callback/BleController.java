/*
 * Declares what the bound BLE service offers its clients: listener registration, UUID setup,
 * scanning, connecting, writing and state queries. ActionBleManager.BleBinder implements it by
 * passing each call on to BleScanner.
 */
package com.obnobex.wellevo.callback;

public interface BleController {
    /**
     * 初始化控制器
     */
    void initialize();

    void setDataListener(DataListener data);

    void setConnectionListener(ConnectionListener connection);

    void setStateListener(GattStateListener listener);

    void setRssiListener(RssiListener rssi);

    void setScanListener(ScanListener scan, String deviceNameFilter);

    void connect(String device);

    void setUuids(String service, String read, String write);

    void setScanning(boolean enable);

    boolean write(byte[] data);

    void disconnectProfile();

    boolean isAvailable();

    boolean isEnabled();

    boolean isScanning();

    void disconnect();

    int getConnectionState();
}
