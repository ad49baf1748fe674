package com.wellevo.signal.sunda;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import com.obnobex.wellevo.ActionBleService;
import com.wellevo.signal.sunda.activitys.DeviceActivity;
import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.band.Band;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.command.DataParser;
import com.wellevo.signal.sunda.database.PrefsStore;
import com.wellevo.signal.sunda.database.StepDao;
import com.wellevo.signal.sunda.database.DetailDataDao;
import com.wellevo.signal.sunda.model.DataInfo;
import com.wellevo.signal.sunda.model.DetailDataInfo;
import com.wellevo.signal.sunda.notify.NotificationService;
import com.wellevo.signal.sunda.util.DateUtils;
import com.wellevo.signal.sunda.views.dialog.DialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {

    private final List<Integer> messages = new ArrayList<>();
    private final List<Object> objects = new ArrayList<>();

    /** Takes the screens' place on MyApplication.handler. */
    private void record() {
        MyApplication.getInstance().handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
                objects.add(msg.obj);
            }
        };
    }

    private static int count(Band band, int opcode) {
        int n = 0;
        for (byte[] frame : band.received) {
            n += (frame[0] & 0xFF) == opcode ? 1 : 0;
        }
        return n;
    }

    private static boolean write(byte[] frame) {
        return DeviceManager.getInstance().getBleManager().writeCommand(frame);
    }

    @Test
    public void startsTheServicesAndConnectsToAFoundBand() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Band band = TestSupport.startApp(false);
        assertEquals(MControlService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(ActionBleService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        record();
        TestSupport.idle(2500);
        DeviceManager manager = DeviceManager.getInstance();
        manager.getBleManager().scan(true);
        TestSupport.idle(1500);
        assertEquals(Arrays.asList(1000, 1002), messages.subList(0, 2));
        assertEquals(band.device, objects.get(1));

        manager.getBleManager().scan(false);
        manager.getBleManager().connect(Band.ADDRESS);
        TestSupport.idle(1000);
        assertTrue(messages.contains(1003));
        assertEquals(Band.ADDRESS, PrefsStore.getInstance(app).getString("deviceAddress"));
        assertEquals(Band.NAME, PrefsStore.getInstance(app).getString("deviceName"));
    }

    @Test
    public void reconnectsToTheSavedBandAndSetsItUp() throws Exception {
        Band band = TestSupport.startApp(true);
        record();
        TestSupport.idle(6000);
        assertEquals(Arrays.asList(2004, 1003, 60, 1, 98, 1005, 2), messages);
        DeviceManager manager = DeviceManager.getInstance();
        assertTrue(manager.isTimeSet());
        // the type is asked with 0x62 on a first connect and stored under the band's address
        assertEquals(band.type, manager.getDeviceType());
        String[] now = DateUtils.getCurrentDate().split("-");
        assertEquals(now[0].substring(2) + now[1] + now[2], String.format("%02x%02x%02x", band.time[0], band.time[1], band.time[2]));
        // no saved profile: the defaults
        assertEquals(Arrays.asList(0, 26, 175, 65), Arrays.asList(band.sex, band.age, band.height, band.weight));
    }

    @Test
    public void waitsForBluetoothBeforeReconnecting() throws Exception {
        Band band = TestSupport.startApp(true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        TestSupport.idle(6000);
        assertEquals(0, band.received.size());
        shadowOf(adapter).setEnabled(true);
        TestSupport.idle(12000);
        assertTrue(DeviceManager.getInstance().isTimeSet());
    }

    @Test
    public void failedTimeReplyIsReportedAndTheTimeSentAgain() throws Exception {
        Band band = TestSupport.startApp(true);
        band.fail(0x01);
        record();
        TestSupport.idle(9000);
        int failed = messages.indexOf(-127);
        assertTrue(failed >= 0 && failed < messages.indexOf(1));
        assertEquals(2, count(band, 0x01));
        assertTrue(DeviceManager.getInstance().isTimeSet());
    }

    @Test
    public void batteryLevelFromTheBand() throws Exception {
        Band band = TestSupport.startApp(true);
        TestSupport.idle(6000);
        band.battery = 7;
        record();
        write(CommandBuilder.getInstance().buildQueryBatteryLevel());
        TestSupport.idle(100);
        assertEquals(Arrays.asList(19), messages);
        assertEquals(70, DeviceManager.getInstance().getBattery());
    }

    @Test
    public void dayTotalsAndDetailSyncSavedOnce() throws Exception {
        Band band = TestSupport.startApp(true);
        TestSupport.idle(6000);
        band.steps = 5432;
        band.distance = 3100;
        band.calories = 210;
        band.sportTime = 75;
        band.setSteps(0, 32, 10, 100, 70, 0);
        band.setSteps(0, 95, 12, 120, 80, 20);
        band.setSleep(1, 4, 3, 3, 10, 0, 0, 0, 0, 4);
        band.setSteps(3, 40, 30, 300, 200, 100);
        record();

        write(CommandBuilder.getInstance().buildQuerySportData(0));
        TestSupport.idle(100);
        assertEquals(Arrays.asList(7), messages);
        DataInfo totals = StepDao.loadFirst();
        assertEquals(DateUtils.getCurrentDate(), totals.getDate());
        assertEquals(Arrays.asList(5432, 3100, 210, 75),
                Arrays.asList(totals.getStep(), totals.getDistance(), totals.getCalorie(), totals.getSportTime()));

        messages.clear();
        DeviceManager.getInstance().syncDetailSportData();
        TestSupport.idle(1000);
        assertEquals(15, count(band, 0x43));
        assertEquals(Integer.valueOf(1), messages.get(messages.size() - 1));
        assertDay(0, 220, 150, 22, 20, 0, 0);
        assertDay(1, 0, 0, 0, 0, 5, 2);
        assertDay(2, 0, 0, 0, 0, 0, 0);
        assertDay(3, 300, 200, 30, 100, 0, 0);

        // a second sync asks for today only and replaces its slots
        DeviceManager.getInstance().syncDetailSportData();
        TestSupport.idle(1000);
        assertEquals(16, count(band, 0x43));
        assertDay(0, 220, 150, 22, 20, 0, 0);
        assertDay(3, 300, 200, 30, 100, 0, 0);
    }

    @Test
    public void aDayThatLostASlotPacketDoesNotBlockTheNext() throws Exception {
        TestSupport.startApp(true);
        TestSupport.idle(6000);
        for (int first : new int[]{1, 0}) {
            boolean saved = false;
            for (int slot = first; slot < 96; slot++) {
                saved = DataParser.handleSyncData(new byte[]{0x43, (byte) 0xF0, 0x26, 0x12, 0x10, (byte) slot, 0, 0, 1,
                        0, 10, 0, 0, 0, 0, 0});
            }
            assertEquals(first == 0, saved);
        }
    }

    private static void assertDay(int daysAgo, int steps, int distance, int calories, int running, int deep, int light) {
        int[] date = DateUtils.parseDate(DateUtils.getDateDaysAgo(daysAgo));
        DetailDataInfo day = DetailDataDao.sumDaySummary(Band.ADDRESS, date[0], date[1], date[2]);
        assertEquals(Arrays.asList(steps, distance, calories, running, deep, light),
                Arrays.asList(day.getSumSteps(), day.getSumDistances(), day.getSumCalories(), day.getSumRunningSteps(),
                        day.getSumDeepSleepTimes(), day.getSumLightSleepTimes()));
    }

    @Test
    public void callsAndEnabledAppsPushOneReminderEach() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Band band = TestSupport.startApp(true);
        TestSupport.idle(6000);
        // weixin (bit 3) and call (bit 0) on, as RemindActivity stores the switches
        PrefsStore.getInstance(app).putString("remind", "00001001");

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        service.onNotificationPosted(posted("com.tencent.mm"));
        service.onNotificationPosted(posted("com.whatsapp"));
        TestSupport.idle(100);
        assertEquals(Arrays.asList(0, 3), band.reminders);
    }

    private static StatusBarNotification posted(String pkg) {
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, new Notification(), Process.myUserHandle(), null,
                System.currentTimeMillis());
    }

    @Test
    public void failedDiscoveryBindsTheServiceAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Band band = TestSupport.startApp(true);
        TestSupport.idle(6000);
        shadowOf(band.gatt).getGattCallback().onServicesDiscovered(band.gatt, BluetoothGatt.GATT_FAILURE);
        assertEquals(0, shadowOf(app).getBoundServiceConnections().size());
        TestSupport.idle(3500);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
    }

    @Test
    public void aPhoneWithoutBleStopsTheBleService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        Robolectric.buildService(ActionBleService.class).create().destroy();
        assertEquals("com.obnobex.wellevo.ACTION_BLE_NOT_AVAILABLE", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void notConnectedDialogOpensTheDeviceScreen() throws Exception {
        TestSupport.startApp(false);
        TestSupport.setStatic(DialogHelper.class, "currentDialog", null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(CommandBuilder.getInstance().isConnected(activity));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        TestSupport.idle(250);
        assertEquals(DeviceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deviceTypeBeforeTheServiceStarts() throws Exception {
        TestSupport.reset(RuntimeEnvironment.getApplication());
        TestSupport.resetDevice();
        assertEquals(-1, DeviceManager.getInstance().getDeviceType());
    }
}
