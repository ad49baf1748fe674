/*
 * Ends a scan once its timeout elapses, if a scan is still running, and tells the scan listener
 * first.
 */
package com.obnobex.wellevo.model;

class ScanTimeoutTask implements Runnable {
    final BleScanner owner;

    ScanTimeoutTask(BleScanner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.scanning) {
            if (owner.scanListener != null) {
                owner.scanListener.onScanStopped();
            }
            owner.adapter.stopLeScan(owner.scanCallback);
            owner.scanning = false;
        }
    }
}
