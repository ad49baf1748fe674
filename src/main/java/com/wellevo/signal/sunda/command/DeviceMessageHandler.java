/*
 * Receives raw packets and RSSI readings from the device link and routes them. Packets that pass
 * the 16-byte length and checksum tests are dispatched on byte 0 and parsed with DataParser where
 * needed. They are then posted to the application's Handler as a Message whose what is that byte.
 * Setting results, sync completion and device type go to the single OnDataSetListener, in place of
 * or alongside the Handler. MyApplication.onCreate must have run first, since every post goes
 * through its handler field.
 */
package com.wellevo.signal.sunda.command;

import android.os.Message;
import android.util.Log;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.app.MyApplication;
import com.obnobex.wellevo.callback.DataListener;
import com.wellevo.signal.sunda.util.ByteUtils;
import com.obnobex.wellevo.callback.RssiListener;

/**
 * 消息解析器，解析由设备返回的数据
 * @with 与{@link DataParser}一起使用解析数据
 */
public class DeviceMessageHandler implements DataListener, RssiListener {

    private static DeviceMessageHandler instance;

    /**
     * Only one listener is held: setListener replaces any earlier one. When it is null, some
     * events fall back to the Handler and others are dropped.
     */
    private OnDataSetListener listener;

    private String tag = DeviceMessageHandler.class.getSimpleName();

    /**
     * The lock is taken only while the instance is still null. The second check stops a thread
     * that waited on the lock from creating a second instance.
     */
    public static DeviceMessageHandler getInstance() {

        if (instance == null) {
            synchronized (DeviceMessageHandler.class) {
                if (instance == null) {
                    instance = new DeviceMessageHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void onRssiRead(int rssi) {
        Log.i(tag, "rssi=" + rssi);
        // RSSI messages carry what 0x58, arg1 -1 and the text as obj. Packet messages leave arg1
        // at its default 0.
        Message message = new Message();
        message.what = 0x58;
        message.arg1 = -1;
        message.obj = "rssi=" + rssi;
        MyApplication.getInstance().handler.sendMessage(message);
    }

    public interface OnDataSetListener {

        void onTimeSet();

        /**
         * 下位机反馈设置的结果
         *
         * @param success 结果
         */
        void onResultReceived(boolean success);

        void onDeviceTypeReceived();

        void onSyncFinished();

    }

    public void setListener(OnDataSetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataReceived(byte[] buffer, String deviceName, String address) {
        Log.i(tag, "接收数据：" + ByteUtils.bytesToHexString(buffer));

        // Every parser reads fixed indexes up to 15, so a buffer of any other length is dropped
        // here without a message.
        if (buffer.length != 16) {
            Log.e(tag, "the value is error!!!");
            return;
        } else {
            Message message = new Message();
            byte command = buffer[0];
            // what holds the signed command byte, so 0x81 becomes -127. Receivers must compare
            // against (byte) casts.
            message.what = command;

            // A packet with a bad checksum is still posted, with no obj and without being parsed.
            if (!DataParser.isValidChecksum(buffer)) {
                MyApplication.getInstance().handler.sendMessage(message);
                return;
            }

            switch (command) {

                // These commands carry nothing that is parsed here. The Handler gets only the
                // command code.
                case (byte) 0x81:
                case (byte) 0x82:
                case (byte) 0x84:
                case (byte) 0x87:
                case (byte) 0x89:
                case (byte) 0x8a:
                case (byte) 0x8b:
                case (byte) 0x8f:
                case (byte) 0x93:
                case (byte) 0xa3:
                case (byte) 0xa4:
                case (byte) 0xa5:
                case (byte) 0xa6:
                case (byte) 0xa7:
                case (byte) 0xb7:
                case (byte) 0xb8:
                case (byte) 0xc1:
                case (byte) 0xc2:
                case (byte) 0xcb:
                case (byte) 0xcd:
                case (byte) 0xcf:
                case (byte) 0xe0:
                case (byte) 0xe1:
                case (byte) 0xe2:
                case (byte) 0xe4:
                case (byte) 0xe5:
                case (byte) 0xe6:
                    MyApplication.getInstance().handler.sendMessage(message);
                    break;
                // This reply only reports a failed setting to the listener. Nothing is posted.
                case (byte) 0xbc:
                    if (listener != null) {
                        listener.onResultReceived(false);
                    }
                    break;
                // Sync completion goes to the listener when one is set. Otherwise it goes to the
                // Handler so it is still seen.
                case (byte) 0xc3:
                    if (listener != null) {
                        listener.onSyncFinished();
                    } else {
                        Log.i(tag, "mOnDataSetListener is null");
                        MyApplication.getInstance().handler.sendMessage(message);
                    }
                    break;
                // The message is posted first, then the listener is told the time was set.
                case 0x01:
                    MyApplication.getInstance().handler.sendMessage(message);
                    if (listener != null) {
                        listener.onTimeSet();
                    }
                    break;
                case 0x02:
                case 0x04:
                case 0x0a:
                case 0x0b:
                case 0x0f:
                case 0x23:
                case 0x25:
                case 0x37:
                case 0x4d:
                case 0x60:
                case 0x64:
                case 0x66:
                    MyApplication.getInstance().handler.sendMessage(message);
                    break;
                // Sport packets come in pairs. The Handler hears only after the second packet
                // (byte 1 == 1) has been saved, and the message carries no obj.
                case 0x07:
                    DataParser.handleSportData(buffer);
                    if (buffer[1] == 1) {
                        MyApplication.getInstance().handler.sendMessage(message);
                    }
                    break;
                case 0x09:
                    message.obj = DataParser.parseSportData(buffer);
                    MyApplication.getInstance().handler.sendMessage(message);
                    break;
                case 0x13:
                    byte value = buffer[1];
                    // setBattery gets ten times the signed byte (7 gives 70), while the handler
                    // gets the raw byte.
                    DeviceManager.getInstance().setBattery(value * 10);
                    message.obj = (int) value;
                    MyApplication.getInstance().handler.sendMessage(message);
                    break;
                case 0x24:
                    message.obj = DataParser.parseAlarm(buffer);
                    MyApplication.getInstance().handler.sendMessage(message);
                    break;
                case 0x27:
                    message.obj = DataParser.parseVersion(buffer);
                    MyApplication.getInstance().handler.sendMessage(message);
                    break;
                // Byte 1 is widened as a signed value, so a byte above 0x7f arrives negative.
                case 0x38:
                    message.obj = (int) buffer[1];
                    MyApplication.getInstance().handler.sendMessage(message);
                    break;
                case 0x3c:
                    //把返回的数据解析出来，然后通过listener去通知调用sdk的人
                    boolean isAck = DataParser.isAckPacket(buffer);

                    // Only the listener hears this result. No message is posted, so with no
                    // listener it is lost.
                    if (listener != null) {
                        listener.onResultReceived(isAck);
                    }
                    break;
                case 0x41:
                    message.obj = DataParser.parseDateTime(buffer);
                    MyApplication.getInstance().handler.sendMessage(message);
                    break;
                case 0x42:
                    message.obj = DataParser.parseUserInfo(buffer);
                    MyApplication.getInstance().handler.sendMessage(message);
                    break;
                // Most detail packets only add to the buffer and return false. The listener or
                // Handler hears once a full day has been stored or an empty day has been recorded.
                case 0x43:
                    boolean isSync = DataParser.handleSyncData(buffer);
                    if (isSync) {
                        Log.i(tag, "isSync = " + isSync);

                        if (listener != null) {
                            listener.onSyncFinished();
                        } else {
                            Log.i(tag, "mOnDataSetListener is null");
                            MyApplication.getInstance().handler.sendMessage(message);
                        }
                    }
                    break;
                case 0x4b:
                    message.obj = DataParser.parseInt(buffer);
                    MyApplication.getInstance().handler.sendMessage(message);
                    break;
                // Posted only when byte 1 is 1. Any other value is dropped.
                case 0x4c:
                    if (buffer[1] == 1) {
                        MyApplication.getInstance().handler.sendMessage(message);
                    }
                    break;
                case 0x4f:
                    message.obj = (int) buffer[1];
                    MyApplication.getInstance().handler.sendMessage(message);
                    break;
                case 0x61:
                    message.obj = (int) buffer[1];
                    MyApplication.getInstance().handler.sendMessage(message);
                    break;
                case 0x62:
                    // The type is posted, then stored against the current device address before
                    // the listener is called, so a listener reading it back sees the new value.
                    byte type = buffer[1];
                    message.obj = (int) type;
                    MyApplication.getInstance().handler.sendMessage(message);

                    Log.e(tag, "MAC = " + DeviceManager.getInstance().getDeviceAddress() + ",  TYPE = " + type);
                    DeviceManager.getInstance().saveDeviceType( DeviceManager.getInstance().getDeviceAddress(),type);
                    if (listener != null) {
                        listener.onDeviceTypeReceived();
                    }
                    break;
                case 0x65:
                    // Unlike the 0x4f and 0x61 replies, this reply's value is in byte 2.
                    message.obj = (int) buffer[2];
                    MyApplication.getInstance().handler.sendMessage(message);
                    break;
                // Unknown commands are ignored and post nothing.
                default:
                    break;
            }
        }
    }
}
