/*
 * Simulates the band on Robolectric's Bluetooth shadows. The constructor registers attach as the
 * device's GATT connection interceptor and starts a once-a-second advertising loop on the main
 * looper. attach publishes service fff0 and links itself into ShadowBandGatt. receive logs each
 * written frame and replies from the public fields, which tests may set beforehand and read
 * afterwards. Every reply, like every advert, is posted to the main looper, so nothing arrives
 * until the test idles it. A reply whose delivery finds no open connection is dropped. Byte 15 of
 * each sent frame is the low byte of the sum of bytes 0 to 14.
 */
package com.wellevo.signal.sunda.band;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the fitness band (not its firmware): a device that advertises for the scan while no
 * one is connected, a GATT service fff0 with FFF7 (notify, read, descriptor 2902) and FFF6 (write),
 * and a band that answers each 16-byte frame written to FFF6 from its own state, as
 * ../shared/PROTOCOL.md describes, and sends frames of its own (the button). Its day totals and
 * 15-minute slot records are whatever the test or the start gives it.
 */
public class Band {

    public static final String ADDRESS = "C0:11:22:33:44:55";
    public static final String NAME = "Band";

    /** A standard 16-bit UUID on the Bluetooth base UUID. */
    public static UUID uuid(String uuid16) {
        return UUID.fromString("0000" + uuid16.toLowerCase() + "-0000-1000-8000-00805f9b34fb");
    }

    // the band's state
    /** Bytes 1..6 of the last 0x01 frame: YY MM DD hh mm ss in BCD. */
    public byte[] time;
    public int sex = 0, age = 26, height = 175, weight = 65;
    public int target = 10000;
    public int unit;
    public int remindMask;
    /** The kinds of the 0x04 reminders received, in order. */
    public final List<Integer> reminders = new ArrayList<>();
    /** 0x62: hand gears in the high nibble, bit 3 = 0 shows reminders, bit 2 battery row, bit 0 sport/sleep tabs. */
    public int type = 0x05;
    public int[] version = {0x24, 0x01, 0x15, 0x02};
    /** Battery level 0..10. */
    public int battery = 8;
    public int rotation;
    /** Bytes 1..2 of the last 0x66 frame: the hands' hh mm in BCD. */
    public byte[] hands;
    public int display;
    /** Today's steps, distance, calories and sport time. */
    public int steps, distance, calories, sportTime;
    /** Every frame the app wrote, in order. */
    public final List<byte[]> received = new ArrayList<>();

    /** Alarm bytes 2..14 by the alarm byte 1 of 0x23. */
    private final Map<Integer, byte[]> alarms = new HashMap<>();
    /** Per day (days ago), 96 slots of type and eight value bytes. */
    private final Map<Integer, int[][]> days = new HashMap<>();
    /** Opcodes whose next frame gets the failure reply. */
    private final List<Integer> failures = new ArrayList<>();

    public final BluetoothDevice device;
    public BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Band() {
        device = adapter.getRemoteDevice(ADDRESS);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(NAME);
        shadow.setGattConnectionInterceptor(this::attach);
        handler.post(this::advertise);
    }

    /** A 15-minute sport slot (type 0) of the day daysAgo. */
    public void setSteps(int daysAgo, int slot, int calories, int steps, int distance, int runningSteps) {
        int[] values = {calories >> 8, calories, steps >> 8, steps, distance >> 8, distance, runningSteps >> 8, runningSteps};
        slots(daysAgo)[slot] = concat(0, values);
    }

    /** A 15-minute sleep slot (type 1) of the day daysAgo: eight samples, 1..5 deep, 6..0x16 light. */
    public void setSleep(int daysAgo, int slot, int... samples) {
        slots(daysAgo)[slot] = concat(1, samples);
    }

    /** The next frame with this opcode gets the failure reply, opcode | 0x80. */
    public void fail(int opcode) {
        failures.add(opcode);
    }

    /** The band's button, which the camera screen takes as its shutter. */
    public void pressButton() {
        send(0x4C, 1);
    }

    private int[][] slots(int daysAgo) {
        if (!days.containsKey(daysAgo)) {
            int[][] slots = new int[96][];
            for (int i = 0; i < slots.length; i++) {
                slots[i] = new int[9];
            }
            days.put(daysAgo, slots);
        }
        return days.get(daysAgo);
    }

    private static int[] concat(int first, int[] rest) {
        int[] all = new int[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }

    private boolean connected() {
        return gatt != null && ((ShadowBandGatt) Shadow.extract(gatt)).isConnected();
    }

    /** Advertises flags, service fff0 and the name every second while no one is connected. */
    private void advertise() {
        if (!connected()) {
            byte[] name = NAME.getBytes();
            byte[] record = new byte[9 + name.length];
            byte[] head = {2, 0x01, 0x06, 3, 0x03, (byte) 0xF0, (byte) 0xFF, (byte) (name.length + 1), 0x09};
            System.arraycopy(head, 0, record, 0, head.length);
            System.arraycopy(name, 0, record, head.length, name.length);
            ShadowBluetoothAdapter shadow = Shadow.extract(adapter);
            for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadow.getLeScanCallbacks())) {
                callback.onLeScan(device, -60, record);
            }
        }
        handler.postDelayed(this::advertise, 1000);
    }

    /** A phone opened a GATT connection to the band: offer service fff0 and accept the link. */
    private void attach(BluetoothGatt gatt) {
        this.gatt = gatt;
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(uuid("FFF7"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(uuid("2902"),
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        notify.setValue(new byte[0]);
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(uuid("FFF6"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        ShadowBandGatt shadow = Shadow.extract(gatt);
        shadow.band = this;
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        handler.post(gatt::connect);
    }

    /** Sends a frame on FFF7: the given leading bytes, zeros, and the checksum in byte 15. */
    private void send(int... bytes) {
        final byte[] frame = new byte[16];
        int sum = 0;
        for (int i = 0; i < bytes.length; i++) {
            frame[i] = (byte) bytes[i];
            sum += frame[i];
        }
        frame[15] = (byte) sum;
        handler.post(() -> {
            if (connected()) {
                notify.setValue(frame);
                ((ShadowBandGatt) Shadow.extract(gatt)).getGattCallback().onCharacteristicChanged(gatt, notify);
            }
        });
    }

    private static int bcd(int value) {
        return (value / 10) << 4 | value % 10;
    }

    /** The date daysAgo days before today as YY MM DD in BCD. */
    private static int[] date(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new int[]{bcd(calendar.get(Calendar.YEAR) % 100), bcd(calendar.get(Calendar.MONTH) + 1),
                bcd(calendar.get(Calendar.DAY_OF_MONTH))};
    }

    /** A frame written by the app. */
    void receive(byte[] frame) {
        received.add(frame.clone());
        int op = frame[0] & 0xFF;
        if (failures.remove((Integer) op)) {
            send(op | 0x80);
            return;
        }
        int b1 = frame[1] & 0xFF;
        switch (op) {
            case 0x3C:
                if (b1 == 0x55 && (frame[2] & 0xFF) == 0xAA && frame[6] == 1) {
                    send(op, b1, frame[2], frame[3], frame[4], frame[5], frame[6]);
                } else {
                    send(op | 0x80);
                }
                break;
            case 0x01:
                time = new byte[]{frame[1], frame[2], frame[3], frame[4], frame[5], frame[6]};
                send(op);
                break;
            case 0x42:
                send(op, sex, age, height, weight);
                break;
            case 0x62:
                send(op, type);
                break;
            case 0x02:
                sex = b1;
                age = frame[2] & 0xFF;
                height = frame[3] & 0xFF;
                weight = frame[4] & 0xFF;
                send(op);
                break;
            case 0x07: {
                int[] d = date(0);
                send(op, 0, 0, d[0], d[1], d[2], steps >> 16, steps >> 8, steps, distance >> 16, distance >> 8, distance,
                        calories >> 16, calories >> 8, calories);
                send(op, 1, 0, 0, 0, 0, distance >> 16, distance >> 8, distance, sportTime >> 8, sportTime);
                break;
            }
            case 0x43: {
                int[][] slots = days.get(b1);
                if (slots == null) {
                    send(op, 0);
                    break;
                }
                int[] d = date(b1);
                for (int slot = 0; slot < slots.length; slot++) {
                    int[] s = slots[slot];
                    send(op, 0xF0, d[0], d[1], d[2], slot, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8]);
                }
                break;
            }
            case 0x13:
                send(op, battery);
                break;
            case 0x4B:
                send(op, 0, target, target >> 8, target >> 16, target >> 24);
                break;
            case 0x4F:
                send(op, unit);
                break;
            case 0x0B:
                target = (frame[2] & 0xFF) | (frame[3] & 0xFF) << 8 | (frame[4] & 0xFF) << 16 | (frame[5] & 0xFF) << 24;
                send(op);
                break;
            case 0x0F:
                unit = b1;
                send(op);
                break;
            case 0x61:
                send(op, remindMask);
                break;
            case 0x60:
                remindMask = b1;
                send(op);
                break;
            case 0x27:
                send(op, version[0], version[1], version[2], version[3]);
                break;
            case 0x65:
                rotation = frame[2] & 0xFF;
                send(op, b1, rotation);
                break;
            case 0x66:
                hands = new byte[]{frame[1], frame[2]};
                send(op);
                break;
            case 0x23: {
                byte[] alarm = new byte[13];
                System.arraycopy(frame, 2, alarm, 0, alarm.length);
                alarms.put(b1, alarm);
                send(op);
                break;
            }
            case 0x24: {
                byte[] alarm = alarms.containsKey(b1) ? alarms.get(b1) : new byte[13];
                int[] reply = new int[15];
                reply[0] = op;
                reply[1] = b1;
                for (int i = 0; i < alarm.length; i++) {
                    reply[i + 2] = alarm[i];
                }
                send(reply);
                break;
            }
            case 0x4D:
                display = b1;
                send(op);
                break;
            case 0x04:
                reminders.add(b1);
                send(op);
                break;
            default:
                // 0x63 moves the hands and gets no reply; other opcodes are not the band's
                break;
        }
    }
}
