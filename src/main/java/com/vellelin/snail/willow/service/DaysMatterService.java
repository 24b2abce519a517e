/*
 * A service that cannot be bound, because onBind returns null.
 */
package com.vellelin.snail.willow.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DaysMatterService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
