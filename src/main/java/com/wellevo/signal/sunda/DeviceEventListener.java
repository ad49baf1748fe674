package com.wellevo.signal.sunda;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.command.DeviceMessageHandler;
import com.wellevo.signal.sunda.database.PrefsStore;
import com.wellevo.signal.sunda.database.UserDao;
import com.wellevo.signal.sunda.model.UserInfo;
import com.wellevo.signal.sunda.util.DateUtils;

class DeviceEventListener implements DeviceMessageHandler.OnDataSetListener {
    final DeviceManager owner;

    DeviceEventListener(DeviceManager target) {
        owner = target;
    }

    @Override
    public void onTimeSet() {
        Log.i(owner.tag, "设备时间设置成功");
        // Only the first acknowledgement after connecting sends the profile or asks for the device
        // type. timeSet is set afterwards, so later acknowledgements skip this block.
        if (!owner.timeSet) {
            Log.i(owner.tag, "onSetTime  deviceAddress = " + owner.deviceAddress + "，getDeviceType() = " + owner.getDeviceType());
            // A negative type means none is saved yet for this address.
            if (owner.getDeviceType() < 0) {
                Log.i(owner.tag, "获取设备类型");
                MyApplication.getInstance().handler.postDelayed(owner.deviceTypeRetry, 10);
            } else {
                Log.i(owner.tag, "已获取设备类型");
                UserInfo u = UserDao.queryUserProfile();
                // Without a saved profile, the defaults fill the same positions: sex 0, age 26,
                // height 175, weight 65.
                if(u != null){
                    owner.bleManager.writeCommand(CommandBuilder.getInstance().buildSetUserInfo(u.getSex(), u.getAge()
                            , u.getHeight(), u.getWeight()));
                }else{
                    // 无用户资料时使用默认值
                    owner.bleManager.writeCommand(CommandBuilder.getInstance().buildSetUserInfo(0, 26, 175, 65));
                }
                MyApplication.getInstance().handler.sendEmptyMessage(1005);
            }
        }
        owner.timeSet = true;
    }

    @Override
    public void onResultReceived(boolean success) {
        Log.i(owner.tag, "通信密码：" + success + ", 时间设置：" + owner.timeSet);
        // Init-command polling stops on either result.
        MyApplication.getInstance().handler.removeCallbacks(owner.initPoller);
        // Success starts the time sync unless it is already done, and the UI gets 60. Failure
        // sends -68.
        if (success) {
            if (!owner.timeSet) {
                MyApplication.getInstance().handler.postDelayed(owner.timeSyncRunner, 10);
            }
            MyApplication.getInstance().handler.sendEmptyMessage(60);
        } else {
            MyApplication.getInstance().handler.sendEmptyMessage(-68);
        }
    }


    @Override
    public void onDeviceTypeReceived() {
        Log.i(owner.tag, "获取设备类型成功");
        owner.typeLoaded = true;

        UserInfo u = UserDao.queryUserProfile();
        if(u != null){
            owner.bleManager.writeCommand(CommandBuilder.getInstance().buildSetUserInfo(u.getSex(), u.getAge()
                    , u.getHeight(), u.getWeight()));
        }else{
            // 无用户资料时使用默认值
            owner.bleManager.writeCommand(CommandBuilder.getInstance().buildSetUserInfo(0, 26, 175, 65));
        }
        MyApplication.getInstance().handler.sendEmptyMessage(1005);
    }

    @Override
    public void onSyncFinished() {
        Message msg = new Message();
        // Reports the day just finished, before the index advances.
        msg.arg1 = owner.syncDayIndex;
        msg.what = 0;
        MyApplication.getInstance().handler.sendMessage(msg);
        // "refresh_data" holds the date of the last complete sync. A match with today means all 15
        // days are done, so no further requests are made.
        String result = PrefsStore.getInstance(owner.context).getString("refresh_data", "");
        if (TextUtils.equals(DateUtils.getCurrentDate(), result)) {
            Log.i(owner.tag, "历史详细数据已获取过，不再获取下一条数据");
        } else {
            Log.i(owner.tag, "获取下一条数据");
            owner.syncDayIndex++;
            MyApplication.getInstance().handler.postDelayed(owner.nextDataRunner, 10);
        }

    }
}
