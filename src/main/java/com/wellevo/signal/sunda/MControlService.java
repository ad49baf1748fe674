package com.wellevo.signal.sunda;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.wellevo.signal.sunda.notify.CallStateListener;
import com.wellevo.signal.sunda.notify.NotificationService;
import com.wellevo.signal.sunda.notify.NotifyAccessibilityService;

/**
 * Starts the device manager, the call-state listener and the notification capture service. onBind
 * returns null, so the service cannot be bound.
 */
public class MControlService extends Service {
    private CallStateListener callStateListener;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DeviceManager.getInstance().init(this);
        callStateListener = new CallStateListener(this);
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(callStateListener,PhoneStateListener.LISTEN_CALL_STATE);


        // API 18 and above capture notifications with NotificationService. Older versions use the
        // accessibility service instead.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The toggle runs before startService, so the component is enabled when the service
            // starts.
            toggleNotificationComponent(getApplicationContext());
            startService(new Intent(this, NotificationService.class));
        }
        else {
            startService(new Intent(this, NotifyAccessibilityService.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
    }

    // Disable and re-enable the listener component so the system rebinds it
    private void toggleNotificationComponent(Context context)
    {
        PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP keeps this process alive while the component state flips.
        pm.setComponentEnabledSetting(new ComponentName(context, NotificationService.class)
                , PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                , PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(context, NotificationService.class)
                , PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                , PackageManager.DONT_KILL_APP);
    }


}
