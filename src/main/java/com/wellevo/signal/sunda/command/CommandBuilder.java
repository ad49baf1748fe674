/*
 * Builds the 16-byte command frames for the band and offers a check of the BLE link. Every builder
 * starts from a zeroed array, writes the command code into byte 0 and its parameters into the
 * following bytes, and stores the checksum of the frame in byte 15. It then logs the frame in hex
 * and returns it; nothing is sent from here. Callers use the one shared instance from getInstance.
 * isConnected reads the state from DeviceManager and, when the band is not connected, opens a
 * dialog whose listener can open DeviceActivity.
 */
package com.wellevo.signal.sunda.command;

import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.model.AlarmInfo;
import com.wellevo.signal.sunda.util.ByteUtils;
import com.wellevo.signal.sunda.views.dialog.DialogHelper;

/**
 * 命令编码器
 */

public class CommandBuilder {

    /**
     * Package-visible so DisconnectDialogListener logs under the same tag.
     */
    static String TAG = CommandBuilder.class.getSimpleName();
    private static CommandBuilder instance;

    /**
     * Creates the shared builder lazily; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static CommandBuilder getInstance() {
        if (instance == null) {
            synchronized (CommandBuilder.class) {
                if (instance == null) {
                    instance = new CommandBuilder();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when the BLE connect state is STATE_CONNECTED. Otherwise, if a context is
     * given, it shows a dialog, so the context must be an Activity or the cast throws
     * ClassCastException.
     */
    public boolean isConnected(final Context context) {
        // Any state other than STATE_CONNECTED, including a connection still being set up, counts
        // as disconnected.
        if (DeviceManager.getInstance().getBleManager().getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
            Log.d(TAG, "device is not connected");
            if (null != context) {
                // The listener keeps the context and can start DeviceActivity from it.
                DialogHelper.showDialog((Activity) context,
                        context.getResources().getString(R.string.dialog_pointMessage),
                        context.getResources().getString(R.string.device_disconnect_dialog_connect),
                        new String[]{context.getResources().getString(R.string.dialog_confirm)},
                        new DisconnectDialogListener(this, context));
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 计算校验和
     */
    private byte checksum(byte[] command) {
        // Adds every byte with byte overflow, so the result is the sum modulo 256. Byte 15 is
        // still zero when this runs, so only bytes 0 to 14 count.
        byte sum = 0;
        for (byte item : command) {
            sum += item;
        }
        // The mask keeps the low eight bits, which a byte already holds, so the value returned is
        // the wrapped sum.
        return (byte) (sum & 0xFF);
    }

    /**
     * 设置目标步数
     */
    public byte[] buildSetStepTarget(int target) {
        byte[] command = new byte[16];
        command[0] = (byte) 0x0B;
        // Bytes 2 to 5 take the converted target in reverse index order: targetBytes[3] goes first
        // and targetBytes[0] goes last.
        byte[] targetBytes = ByteUtils.intToBytes(target);
        command[2] = targetBytes[3];
        command[3] = targetBytes[2];
        command[4] = targetBytes[1];
        command[5] = targetBytes[0];
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 设置指针转角
     */
    public byte[] buildSetHandRotation(int hand, int rotation) {
        byte[] command = new byte[16];
        command[0] = (byte) 0x65;
        command[1] = (byte) hand;
        // Only the low eight bits of the rotation are sent, so values above 255 wrap.
        command[2] = (byte) rotation;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 命令 0x63（ 99 ）：向左（1）或向右（0）转动指针
     */
    public byte[] buildTurnHand(int hand, int direction, int type) {
        byte[] command = new byte[16];
        command[0] = (byte) 0x63;
        command[1] = (byte) hand;
        command[2] = (byte) direction;
        command[3] = (byte) type;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 命令 0x02（ 02 ）：设置用户资料
     */
    public byte[] buildSetUserInfo(int sex, int age, int height, int weight) {
        byte[] command = new byte[16];
        command[0] = (byte) 0x02;
        // Each field keeps only its low eight bits; a height of 300 goes out as 44, because 300 -
        // 256 = 44.
        command[1] = (byte) sex;
        command[2] = (byte) age;
        command[3] = (byte) height;
        command[4] = (byte) weight;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 闹钟
     */
    public byte[] buildAlarm(AlarmInfo alarmInfo) {
        byte[] command = new byte[16];
        command[0] = (byte) 0x23;// 头标识
        // Byte 1 is the alarm id minus one, so an alarm with id 1 goes out as 0.
        command[1] = (byte) (alarmInfo.getId() - 1);// 闹钟id - 1
        String weekBinary = ByteUtils.toBinary8(alarmInfo.getWeek());
        // Each binary digit of the week value becomes its own 0 or 1 byte. Digit 0 goes to byte 2,
        // digit 1 goes to byte 5, and digits 2 to 7 go to bytes 11 down to 6, because each lands
        // at 13 - i. The time bytes written next then fill bytes 3 and 4.
        for (int i = 0; i < weekBinary.length(); i++) {
            int weekCode = Integer.valueOf(weekBinary.charAt(i) + "");
            if (i == 0) {
                command[2] = (byte) weekCode;
            } else if (i == 1) {
                command[5] = (byte) weekCode;
            } else {
                command[13 - i] = (byte) weekCode;
            }
        }

        // Hour and minute digits are joined and handed to hexStringToBytes. If that reads two
        // characters per byte, 9:30 becomes 0x09 and 0x30, so each byte shows its decimal digits.
        String timeBinary = ByteUtils.formatTwoDigits(alarmInfo.getHour()) + ByteUtils.formatTwoDigits(alarmInfo.getMinute());
        byte[] timeHex = ByteUtils.hexStringToBytes(timeBinary);
        command[3] = timeHex[0];
        command[4] = timeHex[1];
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;

    }

    /**
     * 设置日期时间
     */
    public byte[] buildDateTime(String currentDateTime) {
        byte[] dateCode = new byte[6];
        String[] dataResult = new String[6];
        String resultString = dataResult[0] + " " + dataResult[1] + " " + dataResult[2] + " " + dataResult[3] + " " + dataResult[4] + " " + dataResult[5];

        if (!TextUtils.isEmpty(currentDateTime)) {
            // Expects "yyyy-MM-dd HH:mm:ss": one space between date and time, dashes inside the
            // date and colons inside the time.
            String[] dateTimeCharacter = currentDateTime.split(" ", -1);
            String[] dateCharacter = dateTimeCharacter[0].split("-", -1);
            // The year is reduced to its last two digits by subtracting 2000, so 2031 becomes
            // "31". The other fields are used as written, so they must each have two digits for
            // the twelve characters to become six bytes.
            dataResult[0] = Integer.valueOf(dateCharacter[0]) - 2000 + "";
            dataResult[1] = dateCharacter[1];
            dataResult[2] = dateCharacter[2];
            String[] timeCharacter = dateTimeCharacter[1].split(":", -1);
            dataResult[3] = timeCharacter[0];
            dataResult[4] = timeCharacter[1];
            dataResult[5] = timeCharacter[2];
            resultString = dataResult[0] + dataResult[1] + dataResult[2] + dataResult[3] + dataResult[4] + dataResult[5];
            dateCode = ByteUtils.hexStringToBytes(resultString);
        }
        // When the input is empty, dateCode keeps its six zero bytes and the frame carries only
        // the code and its checksum.
        byte[] command = new byte[16];
        command[0] = (byte) 0x01;// 头标识
        command[1] = dateCode[0];
        command[2] = dateCode[1];
        command[3] = dateCode[2];
        command[4] = dateCode[3];
        command[5] = dateCode[4];
        command[6] = dateCode[5];
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;

    }

    /**
     * 查询用户资料
     */
    public byte[] buildQueryUserInfo() {
        byte[] command = new byte[16];
        command[0] = (byte) 0x42;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 设置距离单位
     */
    public byte[] buildSetDistanceUnit(int unit) {
        byte[] command = new byte[16];
        command[0] = (byte) 0x0F;
        command[1] = (byte) unit;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 设置指针时间（"hhmm"）
     */
    public byte[] buildSetHandsTime(String time) {
        byte[] command = new byte[16];
        command[0] = (byte) 0x66;
        // The "hhmm" digits are converted like the alarm time, so they fill bytes 1 and 2.
        byte[] timeBytes = ByteUtils.hexStringToBytes(time);
        command[1] = timeBytes[0];
        command[2] = timeBytes[1];
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 命令 0x4B（ 75 ）：查询目标步数
     */
    public byte[] buildQueryStepTarget() {
        byte[] command = new byte[16];
        command[0] = (byte) 0x4B;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 查询当天运动数据
     */
    public byte[] buildQuerySportData(int mode) {
        byte[] command = new byte[16];
        command[0] = (byte) 0x07;
        // Byte 1 carries the mode value unchanged apart from truncation to eight bits.
        command[1] = (byte) mode;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 查询手环版本
     */
    public byte[] buildQueryVersion() {
        byte[] command = new byte[16];
        command[0] = (byte) 0x27;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 设置提醒开关，每个应用一位
     */
    public byte[] buildSetRemindMask(int mask) {
        byte[] command = new byte[16];
        command[0] = (byte) 0x60;
        command[1] = (byte) mask;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 来电、短信与应用消息提醒，type 为该应用在提醒开关中的位（0 来电 … 7 skype）
     */
    public byte[] buildRemind(int type) {
        byte[] command = new byte[16];
        command[0] = (byte) 0x04;
        command[1] = (byte) type;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 查询距离单位
     */
    public byte[] buildQueryDistanceUnit() {
        byte[] command = new byte[16];
        command[0] = (byte) 0x4F;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 显示当前已计算步数
     */
    public byte[] buildSetDisplay(int mode) {
        byte[] command = new byte[16];
        command[0] = (byte) 0x4D;
        command[1] = (byte) mode;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * Battery query frame; it carries no parameters.
     */
    public byte[] buildQueryBatteryLevel() {
        byte[] command = new byte[16];
        // With only byte 0 set, the checksum equals the code: byte 15 is also 0x13.
        command[0] = (byte) 0x13;// 头标识
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 读取闹钟
     */
    public byte[] buildQueryAlarm(int slot) {
        byte[] command = new byte[16];
        command[0] = (byte) 0x24;
        command[1] = (byte) slot;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 查询提醒开关
     */
    public byte[] buildQueryRemindMask() {
        byte[] command = new byte[16];
        command[0] = (byte) 0x61;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 请求前 daysAgo 天的详细运动数据
     */
    public byte[] buildQueryDetailSportData(int daysAgo) {
        byte[] command = new byte[16];
        command[0] = (byte) 0x43;
        // The day offset goes into one byte, so offsets above 255 wrap.
        command[1] = (byte) daysAgo;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 查询设备类型
     */
    public byte[] buildQueryDeviceType() {
        byte[] command = new byte[16];
        command[0] = (byte) 0x62;// 头标识
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

    /**
     * 初始化命令
     */
    public byte[] buildInitCommand() {
        // Fixed handshake bytes. Their sum is 0x3C + 0x55 + 0xAA + 0x01 = 316, and 316 modulo 256
        // = 60, so the checksum in byte 15 is 0x3C.
        byte[] command = new byte[16];
        command[0] = (byte) 0x3C;
        command[1] = (byte) 0x55;
        command[2] = (byte) 0xAA;
        command[3] = (byte) 0x00;
        command[4] = (byte) 0x00;
        command[5] = (byte) 0x00;
        command[6] = (byte) 0x01;
        command[15] = checksum(command);
        Log.i(TAG, ByteUtils.bytesToHexString(command));
        return command;
    }

}
