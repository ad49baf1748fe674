/*
 * Keeps one ActionBleManager for the life of an Android service. onCreate builds the manager and
 * initializes it with the service. Clients that bind get the manager's binder, and onDestroy hands
 * teardown to the manager.
 */
package com.obnobex.wellevo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.obnobex.wellevo.model.ActionBleManager;

public class ActionBleService extends Service{
    private ActionBleManager bleManager;
    private String tag = ActionBleService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(tag, "onBind()");
        // Android runs onCreate before onBind, so bleManager is already set here.
        return bleManager.getBinder();
    }

    @Override
    public void onCreate(){
        super.onCreate();
        Log.i(tag, "onCreate()");
        bleManager = new ActionBleManager();
        bleManager.init(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        bleManager.destroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
