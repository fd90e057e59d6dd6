/*
 * Waits a fixed delay for a callback and reports the outcome to a Handler. a() registers listener
 * f and starts a one-shot Timer. If f fires, it marks the result as arrived and sends 9010 or 9011
 * depending on whether two values from com.chinaums.pppay.app.d are present. If the timer fires
 * with no result yet, it sends 9012. Either way the timer task then calls b() on the same object
 * and discards the Timer. The flag e and the timer field c are read and written only while holding
 * this object's lock.
 */
package com.chinaums.pppay.b;

import android.content.Context;
import android.os.Handler;

import com.chinaums.pppay.util.Common;

import java.util.Timer;
import java.util.TimerTask;

public final class d {
    /**
     * Non-null only while a timeout is pending; the timer task resets it to null so a later a()
     * can schedule again.
     */
    Timer c;
    /**
     * Set by f's callback; the timer checks it to tell whether the result came before the
     * deadline.
     */
    boolean e = false;
    private com.chinaums.pppay.app.f f = new com.chinaums.pppay.app.f(new com.chinaums.pppay.app.d.a() {
        @Override
        public final synchronized void a() {
            synchronized (d.this) {
                d.this.e = true;
                if (d.this.b != null) {
                    if (Common.isNullOrEmpty(com.chinaums.pppay.app.d.d()) || Common.isNullOrEmpty(com.chinaums.pppay.app.d.e())) {
                        // 9011 is sent when either value is null or empty, and 9010 only when both
                        // are present.
                        d.this.b.sendEmptyMessage(9011);
                    } else {
                        d.this.b.sendEmptyMessage(9010);
                    }
                }
            }
        }
    });
    private Context a;
    /**
     * Delay in milliseconds, passed straight to Timer.schedule.
     */
    private long d_3;
    Handler b;

    private d(Context context2) {
        this.a = context2;
    }

    private d(Context context2, long delay2) {
        this(context2);
        this.d_3 = delay2;
    }

    public d(Context context2, Handler handler2, long delay2) {
        this(context2, delay2);
        this.b = handler2;
    }

    /**
     * The listener is registered and e is cleared on every call, but while a timer is still
     * pending no second one is scheduled.
     */
    public final synchronized void a() {
        com.chinaums.pppay.app.d.a().a(this.f);
        long delay2 = this.d_3;
        this.e = false;
        if (this.c == null) {
            this.c = new Timer();
            this.c.schedule(new TimerTask() {
                @Override
                public final void run() {
                    synchronized (d.this) {
                        // Sends 9012 only when the callback has not set e by the time the delay
                        // expires.
                        if (!d.this.e) {
                            Handler handler = d.this.b;
                            if (handler != null) {
                                handler.sendEmptyMessage(9012);
                            }
                            d.this.e = false;
                        }
                        // Cleanup runs whether or not the callback fired; afterwards c is null, so
                        // the next a() starts a fresh Timer.
                        if (d.this.c != null) {
                            com.chinaums.pppay.app.d.a().b();
                            d.this.c.cancel();
                            d.this.c = null;
                        }
                    }
                }
            }, delay2);
        }
    }
}
