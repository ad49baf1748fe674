package com.wellevo.signal.sunda;

class RestartRunnable implements Runnable {
    final ServiceCallback owner;

    RestartRunnable(ServiceCallback target) {
        owner = target;
    }

    @Override
    public void run() {
        // Restarts with the same context that was given to DeviceManager.init.
        owner.owner.bleManager.start(owner.owner.context);
    }
}
