/*
 * Decodes 16-byte band packets into model objects and stores the parsed records through the DAO
 * classes. Most field reads split the space-separated hex text of the packet, so index i of the
 * array matches byte i. Sport totals arrive in two packets joined through the static sportData.
 * Quarter-hour detail records collect in the static packetBuffer until a day's last slot arrives,
 * so both paths depend on packet order. Indexes up to 15 are read without checks, so callers must
 * pass full 16-byte packets.
 */
package com.wellevo.signal.sunda.command;

import android.text.TextUtils;
import android.util.Log;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.database.StepDao;
import com.wellevo.signal.sunda.database.DetailDataDao;
import com.wellevo.signal.sunda.database.UserDao;
import com.wellevo.signal.sunda.model.AlarmInfo;
import com.wellevo.signal.sunda.model.DataInfo;
import com.wellevo.signal.sunda.model.DetailDataInfo;
import com.wellevo.signal.sunda.model.UserInfo;
import com.wellevo.signal.sunda.util.ByteUtils;
import com.wellevo.signal.sunda.util.DateUtils;

import java.util.ArrayList;

public class DataParser {
    /**
     * 日志标签
     */
    private static String logTag = DataParser.class.getSimpleName();

    /**
     * Sums bytes 0 to 14 as signed values and compares the low eight bits with byte 15. Signed and
     * unsigned sums share those bits: 0x90 + 0x80 gives -240, whose low byte 0x10 matches the
     * unsigned sum 0x110. Reading bytes[15] assumes a 16-byte packet, which DeviceMessageHandler
     * checks first.
     */
    public static boolean isValidChecksum(byte[] bytes) {
        int checksum = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            checksum += bytes[i];
        }
        if ((checksum & 0xff) == (bytes[15] & 0xff)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bytes 1 to 6 become year, month, day, hour, minute and second, with 20 put before the year.
     * Each byte's hex text is copied as it stands, so 0x09 gives 09.
     */
    public static String parseDateTime(byte[] bytes) {
        String str = ByteUtils.bytesToHexString(bytes);
        String[] array = str.split(" ", -1);
        return "20" + array[1] + "-" + array[2] + "-" + array[3] + " " + array[4] + ":"
                + array[5] + ":" + array[6];
    }

    /**
     * Merges the received profile into the stored one, or into a new one when none is stored, and
     * saves it. Sex is byte 1 as sent and age is byte 2 signed. Height and weight are masked to
     * 0..255, so 0xb4 gives 180 rather than -76.
     */
    public static UserInfo parseUserInfo(byte[] bytes) {
        UserInfo userInfo = UserDao.queryUserProfile();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        userInfo.setSex(bytes[1]);
        // Birthday is recomputed from age only when it is empty or the age changed, so a stored
        // birthday survives repeat reads of the same age.
        if (TextUtils.isEmpty(userInfo.getBirthday()) || userInfo.getAge() != bytes[2]) {
            userInfo.setBirthday(DateUtils.getYearAgo(bytes[2]));
        }
        userInfo.setAge(bytes[2]);
        int height = bytes[3] & 0xff;
        userInfo.setHeight(height);
        int weight = bytes[4] & 0xff;
        userInfo.setWeight(weight);
        UserDao.saveUserProfile(userInfo);
        return userInfo;
    }

    /**
     * Hands bytes 5, 4, 3 and 2 to bytesToInt in that order, so the packet's byte 5 is placed
     * first and byte 2 last.
     */
    public static int parseInt(byte[] bytes) {
        return ByteUtils.bytesToInt(new byte[]{bytes[5], bytes[4], bytes[3], bytes[2]});
    }

    /**
     * Joins the hex text of bytes 1 to 4 after V20 with no separators, so bytes 0x01 0x02 0x03
     * 0x04 give V2001020304.
     */
    public static String parseVersion(byte[] bytes) {
        String str = ByteUtils.bytesToHexString(bytes);
        String[] array = str.split(" ", -1);
        return "V20" + array[1] + "" + array[2] + "" + array[3] + "" + array[4];
    }

    /**
     * Step comes from bytes 1 to 3, calorie from bytes 7 to 9 and distance from bytes 10 to 12.
     * Sport time is two bytes, with byte 14 passed before byte 13.
     */
    public static DataInfo parseSportData(byte[] bytes) {
        DataInfo sportData = new DataInfo();
        sportData.setStep(ByteUtils.bytesToThreeByteInt(new byte[]{bytes[1], bytes[2], bytes[3]}));
        ByteUtils.bytesToThreeByteInt(new byte[]{bytes[4], bytes[5], bytes[6]});

        sportData.setCalorie(ByteUtils.bytesToThreeByteInt(new byte[]{bytes[7], bytes[8], bytes[9]}));
        sportData.setDistance(ByteUtils.bytesToThreeByteInt(new byte[]{bytes[10], bytes[11], bytes[12]}));
        sportData.setSportTime(ByteUtils.bytesToShort(new byte[]{bytes[14], bytes[13]}));

        return sportData;
    }

    /**
     * Holds the record begun by a status-0 sport packet until the status-1 packet completes it. It
     * is null between pairs.
     */
    static DataInfo sportData;

    /**
     * Collects one day's quarter-hour packets for handleSyncData. It is cleared when the day's
     * last slot arrives.
     */
    static ArrayList<byte[]> packetBuffer = new ArrayList<>();

    /**
     * Status (byte 1) 0 loads the first stored record, or creates one, and fills date, step and
     * calorie. Status 1 adds distance and time, saves the record, hands it to DeviceManager and
     * resets sportData. A status-1 packet with no pending record is ignored, and any other status
     * does nothing.
     */
    public static void handleSportData(byte[] bytes) {
        String str = ByteUtils.bytesToHexString(bytes);
        String[] array = str.split(" ", -1);

        int status = bytes[1];
        switch (status) {
            case 0:
                sportData = StepDao.loadFirst();
                if (sportData == null) {
                    sportData = new DataInfo();
                }
                sportData.setGet(true);
                // Zero bytes 3 to 5 mean no date was sent. The date is then byte 2 days before
                // today, and the counters stay as loaded.
                if (bytes[3] == 0x00 && bytes[4] == 0x00 && bytes[5] == 0x00) {
                    String date = DateUtils.getDateDaysAgo(bytes[2]);
                    sportData.setDate(date);
                } else {
                    // Year, month and day are the hex text of bytes 3 to 5 parsed as decimal, so
                    // 0x12 gives 12. A byte containing a hex letter makes Integer.valueOf throw.
                    int year = Integer.valueOf("20" + array[3]);
                    int month = Integer.valueOf(array[4]);
                    int day = Integer.valueOf(array[5]);

                    sportData.setDate("20" + array[3] + "-" + array[4] + "-" + array[5]);
                    sportData.setYear(year);
                    sportData.setMonth(month);
                    sportData.setDay(day);

                    int step = ByteUtils.bytesToThreeByteInt(new byte[]{bytes[6], bytes[7], bytes[8]});
                    sportData.setStep(step);

                    int distance = ByteUtils.bytesToThreeByteInt(new byte[]{bytes[9], bytes[10], bytes[11]});

                    int calorie = ByteUtils.bytesToThreeByteInt(new byte[]{bytes[12], bytes[13], bytes[14]});
                    sportData.setCalorie(calorie);
                }
                break;
            case 1:
                if (sportData != null) {

                    int distance = ByteUtils.bytesToThreeByteInt(new byte[]{bytes[6], bytes[7], bytes[8]});
                    sportData.setDistance(distance);
                    // A leading zero byte lets the three-byte decoder read the two-byte time held
                    // in bytes 9 and 10.
                    int sportTime = ByteUtils.bytesToThreeByteInt(new byte[]{0x00, bytes[9], bytes[10]});
                    sportData.setSportTime(sportTime);

                    StepDao.save(sportData);
                    Log.i(logTag, "SPP_GET_SPORT_DATA --> data=" + sportData.toString());
                    DeviceManager.getInstance().setSportData(sportData);
                    // Clearing the record stops a repeated status-1 packet from saving it a second
                    // time.
                    sportData = null;
                }
                break;
            default:
                break;
        }
    }

    public static AlarmInfo parseAlarm(byte[] bytes) {
        AlarmInfo data = new AlarmInfo();
        // The band counts its slots from 0 and alarm ids count from 1, as buildAlarm sends id - 1.
        data.setId(bytes[1] + 1);


        String value = ByteUtils.bytesToHexString(bytes);
        String[] array = value.split(" ", -1);
        // Hour and minute are the hex text of bytes 3 and 4 read as decimal.
        data.setHour(Integer.valueOf(array[3]));
        data.setMinute(Integer.valueOf(array[4]));

        // Joins the numeric values of bytes 2, 5, 11, 10, 9, 8, 7 and 6 into a binary string,
        // first byte highest. Each byte must be 0 or 1, or the base-2 parse throws. Byte 2 set
        // alone gives 10000000, which is 128.
        String weekBits = String.valueOf(bytes[2]) + bytes[5] + bytes[11] + bytes[10] + bytes[9] + bytes[8] + bytes[7] + bytes[6];
        data.setWeek(Integer.valueOf(weekBits, 2));
        return data;
    }

    /**
     * Byte 1 == 0xf0 marks a quarter-hour slot packet. Byte 5 == 0x5f (95) is the last of 96
     * slots. The packets are saved only when exactly 96 are buffered; the buffer is cleared at
     * that last slot either way, so a day with a lost or repeated packet doesn't block later ones.
     */
    public static boolean handleSyncData(byte[] bytes) {
        boolean isSync = false;
        // Any other packet takes the else branch, which records a day without data.
        if (bytes[1] == (byte) 0xf0) {
            packetBuffer.add(bytes);

            if (bytes[5] == (byte) 0x5f) {
                if (packetBuffer.size() == 96) {
                    Log.i(logTag, "开始存储数据");

                    DetailDataInfo info;
                    for (byte[] buffer : packetBuffer) {

                        info = new DetailDataInfo();

                        String value = ByteUtils.bytesToHexString(buffer);
                        String[] array = value.split(" ", -1);
                        // Every slot record is tagged with the address of the currently connected
                        // device.
                        info.setAddress(DeviceManager.getInstance().getDeviceAddress());

                        // The date comes from bytes 2 to 4. Comparing it with today sets the
                        // history flag.
                        String date = "20" + array[2] + "-" + array[3] + "-" + array[4];
                        info.setYear(Integer.valueOf("20" + array[2]));
                        info.setMonth(Integer.valueOf(array[3]));
                        info.setDay(Integer.valueOf(array[4]));
                        info.setWeek(DateUtils.getWeekOfYear(date));
                        info.setWeekday(DateUtils.getWeekdayIndex(date));
                        if (date.equals(DateUtils.getCurrentDate())) {
                            info.setHistory(false);
                        } else {
                            info.setHistory(true);
                        }

                        // Byte 5 is the slot index, 15 minutes per slot. Slot 37 gives 555
                        // minutes, which is hour 9, minute 15, stored as 09:15:00.
                        int minutes = buffer[5] * 15;
                        info.setHour(minutes / 60);
                        info.setMinute(minutes % 60);
                        info.setDate(date + " " + ByteUtils.formatTwoDigits(minutes / 60) + ":" + ByteUtils.formatTwoDigits(minutes % 60) + ":00");

                        info.setType(buffer[6]);
                        // Type 0 slots carry four two-byte activity counters. Every other type
                        // carries eight sleep samples.
                        if (buffer[6] == 0) {

                            byte[] calorieBytes = new byte[]{buffer[7], buffer[8]};
                            info.setCalorie(ByteUtils.bytesToShort(calorieBytes));

                            byte[] stepBytes = new byte[]{buffer[9], buffer[10]};
                            info.setStep(ByteUtils.bytesToShort(stepBytes));

                            byte[] distanceBytes = new byte[]{buffer[11], buffer[12]};
                            info.setDistance(ByteUtils.bytesToShort(distanceBytes));

                            byte[] runningStepBytes = new byte[]{buffer[13], buffer[14]};
                            info.setRunning_steps(ByteUtils.bytesToShort(runningStepBytes));

                        } else {
                            byte[] samples = new byte[]{buffer[7], buffer[8], buffer[9], buffer[10], buffer[11], buffer[12], buffer[13], buffer[14]};

                            // 1~5 计为深睡，6~22 计为浅睡；最后一个字节计 1，其余计 2
                            int deep_sleep = 0;
                            int light_sleep = 0;
                            // For samples 03 03 0a 00 00 00 00 07, deep is 2+2=4 and light is 2
                            // for 0x0a plus 1 for the last byte, so total is 7. Zero, negative and
                            // above-0x16 values count nothing.
                            for (int j = 0; j < samples.length; j++) {
                                if (j == samples.length - 1) {
                                    if (samples[j] != 0x00) {
                                        if (samples[j] >= 0x01 && samples[j] <= 0x05) {
                                            deep_sleep++;
                                        } else if (samples[j] >= 0x06 && samples[j] <= 0x16) {
                                            light_sleep++;
                                        }
                                    }
                                } else {
                                    if (samples[j] != 0x00) {
                                        if (samples[j] >= 0x01 && samples[j] <= 0x05) {
                                            deep_sleep += 2;
                                        } else if (samples[j] >= 0x06 && samples[j] <= 0x16) {
                                            light_sleep += 2;
                                        }
                                    }
                                }
                            }
                            info.setDeep_sleep(deep_sleep);
                            info.setLight_sleep(light_sleep);
                            info.setTotal_sleep(deep_sleep + light_sleep);
                        }

                        // Each slot is saved on its own, so a full day writes 96 records.
                        DetailDataDao.saveStep(info);
                    }

                    Log.i(logTag, "前" + DeviceManager.getInstance().getSyncDay() + "天，数据同步完成");
                    // Clearing here lets the next day's packets start a fresh count.
                    packetBuffer.clear();
                    isSync = true;

                } else {
                    Log.i(logTag, "数据添加个数不正确！");
                    packetBuffer.clear();
                }
            }
        } else {
            // The empty-day record is dated syncDay days before today at midnight and has no
            // counters set. It still ends this sync step by returning true.
            DetailDataInfo info = new DetailDataInfo();
            info.setAddress(DeviceManager.getInstance().getDeviceAddress());
            String date = DateUtils.getDateDaysAgo(DeviceManager.getInstance().getSyncDay());
            String[] array = date.split("-", -1);
            info.setDate(date + " " + "00:00:00");
            info.setYear(Integer.valueOf(array[0]));
            info.setMonth(Integer.valueOf(array[1]));
            info.setDay(Integer.valueOf(array[2]));
            if (date.equals(DateUtils.getCurrentDate())) {
                info.setHistory(false);
            } else {
                info.setHistory(true);
            }
            DetailDataDao.saveStep(info);

            isSync = true;
            Log.i(logTag, "前" + DeviceManager.getInstance().getSyncDay() + "天，无数据");
        }
        return isSync;
    }


    /**
     * Only bytes 1 to 6 equal to 55 aa 00 00 00 01 count as an acknowledgement. Any other content
     * is reported as a failed result.
     */
    public static boolean isAckPacket(byte[] bytes) {
        return bytes[1] == 0x55 && bytes[2] == (byte) 0xaa && bytes[3] == 0x00 && bytes[4] == 0x00 && bytes[5] == 0x00 && bytes[6] == 0x01;
    }
}
