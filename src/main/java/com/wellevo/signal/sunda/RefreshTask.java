/*
 * Runnable that keeps a DeviceManager and, when run, calls its syncDetailSportData on whatever
 * thread runs it.
 */
package com.wellevo.signal.sunda;

// posted to run DeviceManager#syncDetailSportData
class RefreshTask implements Runnable {
    final DeviceManager owner;

    RefreshTask(DeviceManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.syncDetailSportData();
    }

}
