/*
 * Bundles unrelated callbacks and helpers in one class, where the kind set at construction decides
 * what payload holds and so which methods can run. Each method casts payload to the type it
 * expects, so calling a method meant for another kind fails with ClassCastException. The no-arg
 * constructor gives kind 14 with a latch that the task listeners release and
 * checkForegroundSession awaits. The ByteBuffer constructor gives kind 4 for the byte readers. The
 * session methods share storage state: expiry sets flag D, endSessionIfExpired starts a session
 * while D is set, and startSession clears D after logging.
 */
package signals;

import a0.p_2;

import android.app.ActivityManager;
import android.database.Cursor;
import android.graphics.Path;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.collection.ArrayMap;

import c5.j_2;
import c5.v_2;

import com.airbnb.lottie.utils.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.iw0;
import com.google.android.gms.internal.ads.z11;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k7;
import com.google.android.gms.internal.measurement.l7;
import com.google.android.gms.internal.measurement.s8;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import e1.k_2;

import i3.l_2;

import j.b0_2;
import j.i0_2;

import j3.v1_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import k.m_2;

import l3.d0_2;

import m4.a1;
import m4.c1_2;
import m4.l3_2;
import m4.n1_2;
import m4.q2_2;
import m4.t0_2;
import m4.t1_2;
import m4.y1_2;

import r3.h_2;

import s1.t_2;

import z.g_2;

public final class DelegateHolder implements b0_2, p_2, iw0, z11, z3.b_2, OnSuccessListener, OnFailureListener, OnCanceledListener {

    public static volatile DelegateHolder instance;

    /**
     * Fixed at construction; only checkForegroundSession branches on it, since every other method
     * trusts payload to already hold its own type.
     */
    public final int kind;
    /**
     * Not final and cast afresh in each method, so whatever type a constructor or caller puts here
     * decides which methods work.
     */
    public Object payload;

    /**
     * Kind 14 waits on a latch of count 1. The first call to onCanceled, onFailure or onSuccess releases
     * checkForegroundSession; later calls have no further effect.
     */
    public DelegateHolder() {
        this.kind = 14;
        this.payload = new CountDownLatch(1);
    }

    public DelegateHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Sets the caller's own buffer to big-endian, so readUnsignedInt reads the bytes 00 00 01 00
     * as 256.
     */
    public DelegateHolder(ByteBuffer buffer) {
        this.kind = 4;
        this.payload = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Kind 5 gets a HashMap, 6 an ArrayList and 7 a v1_2. Kind 16 leaves payload null, and any
     * other kind, 13 and 14 included, gets a HashSet.
     */
    public DelegateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.payload = new HashMap<>();
                break;
            case 6:
                this.payload = new ArrayList<>();
                break;
            case 7:
                this.payload = new v1_2();
                ((v1_2) this.payload).d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
            case 16:
                break;
            default:
                this.payload = new HashSet<>();
                break;
        }
    }

    @Override
    public void W(int i) {
        ((y3.e_2) payload).W(i);
    }

    @Override
    public void Z() {
        ((y3.e_2) payload).Z();
    }

    @Override
    public void a(j.p_2 menu, boolean closeAll) {
        // Only an i0_2 menu has k().c(false) called on it, and that call happens before the
        // callback hears of the close.
        if (menu instanceof i0_2) {
            menu.k().c(false);
        }
        b0_2 callback = ((m_2) payload).w;
        if (callback != null) {
            callback.a(menu, closeAll);
        }
    }

    @Override
    public boolean b(j.p_2 menu) {
        // Returns false for payload's own u menu without asking the callback.
        if (menu == ((m_2) payload).u) {
            return false;
        }
        ((i0_2) menu).A.getClass();
        b0_2 callback = ((m_2) payload).w;
        if (callback != null) {
            return callback.b(menu);
        }
        return false;
    }

    /**
     * Passes the elapsed time rather than the start: a start of 1000 ms with the clock at 1250 ms
     * reports 250.
     */
    @Override
    public void c(int i, long startMillis, String str) {
        ((i3.f_2) payload).z.e(i, System.currentTimeMillis() - startMillis, null, null, str);
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) payload).countDown();
    }

    @Override
    public void e(int i, long startMillis) {
        ((i3.f_2) payload).z.d(i, System.currentTimeMillis() - startMillis);
    }

    @Override
    public void f(Object obj) {
        h_2 result = (h_2) obj;
        d0_2.e("Initialized webview successfully for SDKCore.");
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) payload).countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) payload).countDown();
    }

    @Override
    public int i(Object obj) {
        return ((g_2) obj).b;
    }

    @Override
    public boolean j(Object obj) {
        return ((g_2) obj).c;
    }

    /**
     * Logs the failure, then reports an "sgf" event built from the generator's F and x. The
     * throwable's message goes in as sgf_reason and may be null.
     */
    @Override
    public final void G(Throwable th) {
        l_2.z.g.h("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        r3.b_2 generator = (r3.b_2) payload;
        c5.e_2.P(generator.F, generator.x, "sgf", new Pair<>("sgf_reason", th.getMessage()));
        d0_2.h("Failed to initialize webview for loading SDKCore. ", th);
    }

    /**
     * Kind 13 starts a session only when storage reports expiry at now and the process importance
     * is IMPORTANCE_FOREGROUND. Every other kind blocks on the latch. An InterruptedException
     * leaves through sneakyThrow unchecked.
     */
    public final void checkForegroundSession() {
        try {
            switch (kind) {
                case 13:
                    ((l3_2) payload).j();
                    n1_2 storage = ((y1_2) ((l3_2) payload).t).z;
                    y1_2.h(storage);
                    ((y1_2) ((l3_2) payload).t).F.getClass();
                    if (storage.v(System.currentTimeMillis())) {
                        n1_2 storage2 = ((y1_2) ((l3_2) payload).t).z;
                        y1_2.h(storage2);
                        // D is set as soon as expiry is seen, even when the process turns out not
                        // to be in the foreground and no session starts here.
                        storage2.D.a(true);
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(runningAppProcessInfo);
                        if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            c1_2 log = ((y1_2) ((l3_2) payload).t).A;
                            y1_2.j(log);
                            log.G.a("Detected application was in foreground");
                            ((y1_2) ((l3_2) payload).t).F.getClass();
                            // Passing false means startSession never adds the _aib parameter on
                            // this path.
                            startSession(false, System.currentTimeMillis());
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    ((CountDownLatch) payload).await();
                    return;
            }
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw only satisfies the compiler.
            throw sneakyThrow(th);
        }
    }

    /**
     * Unlike checkForegroundSession, this also calls o() and tests expiry at the given time rather
     * than at now.
     */
    public final void endSessionIfExpired(boolean flag, long timeMillis) {
        ((l3_2) payload).j();
        ((l3_2) payload).o();
        n1_2 storage = ((y1_2) ((l3_2) payload).t).z;
        y1_2.h(storage);
        if (storage.v(timeMillis)) {
            n1_2 storage2 = ((y1_2) ((l3_2) payload).t).z;
            y1_2.h(storage2);
            storage2.D.a(true);
            s8.a();
            // Only when expiry was seen and flag u0 is enabled is r() called on o().
            if (((y1_2) ((l3_2) payload).t).y.t(null, t0_2.u0)) {
                ((y1_2) ((l3_2) payload).t).o().r();
            }
        }
        n1_2 storage3 = ((y1_2) ((l3_2) payload).t).z;
        y1_2.h(storage3);
        // G records timeMillis whether or not the session expired.
        storage3.G.c(timeMillis);
        n1_2 storage4 = ((y1_2) ((l3_2) payload).t).z;
        y1_2.h(storage4);
        // D can still be true from an earlier expiry, so this may start a session even when the
        // check above found no expiry.
        if (storage4.D.b()) {
            startSession(flag, timeMillis);
        }
    }

    public final void startSession(boolean flag, long timeMillis) {
        ((l3_2) payload).j();
        // When e() is false nothing happens: D stays set and no events are logged.
        if (((y1_2) ((l3_2) payload).t).e()) {
            n1_2 storage = ((y1_2) ((l3_2) payload).t).z;
            y1_2.h(storage);
            storage.G.c(timeMillis);
            ((y1_2) ((l3_2) payload).t).F.getClass();
            Long elapsed = Long.valueOf(SystemClock.elapsedRealtime());
            c1_2 log = ((y1_2) ((l3_2) payload).t).A;
            y1_2.j(log);
            log.G.b(elapsed, "Session started, time");
            // Truncating division to seconds: 5,432,100 ms gives session id 5432.
            Long sessionId = timeMillis / 1000;
            q2_2 eventLogger = ((y1_2) ((l3_2) payload).t).H;
            y1_2.i(eventLogger);
            eventLogger.B(timeMillis, sessionId, "auto", "_sid");
            n1_2 storage2 = ((y1_2) ((l3_2) payload).t).z;
            y1_2.h(storage2);
            // Clearing D stops a later endSessionIfExpired from starting a second session until
            // storage reports expiry again.
            storage2.D.a(false);
            Bundle params = new Bundle();
            params.putLong("_sid", sessionId.longValue());
            // _aib=1 is added only when both flag Z is enabled and the caller passed true.
            if (((y1_2) ((l3_2) payload).t).y.t(null, t0_2.Z) && flag) {
                params.putLong("_aib", 1L);
            }
            q2_2 eventLogger2 = ((y1_2) ((l3_2) payload).t).H;
            y1_2.i(eventLogger2);
            eventLogger2.t(timeMillis, params, "auto", "_s");
            ((l7) k7.t.s.zza()).getClass();
            if (((y1_2) ((l3_2) payload).t).y.t(null, t0_2.c0)) {
                n1_2 storage3 = ((y1_2) ((l3_2) payload).t).z;
                y1_2.h(storage3);
                String reason = storage3.L.b();
                // TextUtils.isEmpty treats null and "" alike, so _ssr is logged only with a
                // non-empty reason.
                if (TextUtils.isEmpty(reason)) {
                    return;
                }
                Bundle reasonParams = new Bundle();
                reasonParams.putString("_ffr", reason);
                q2_2 eventLogger3 = ((y1_2) ((l3_2) payload).t).H;
                y1_2.i(eventLogger3);
                eventLogger3.t(timeMillis, reasonParams, "auto", "_ssr");
            }
        }
    }

    public final void applyEmulatorFlags(Bundle bundle) {
        v1_2 request = (v1_2) payload;
        String name = AdMobAdapter.class.getName();
        // Stores the bundle under the AdMobAdapter class name, replacing any bundle already held
        // there.
        request.b.putBundle(name, bundle);
        // getBoolean returns false when the key is missing, so the string added by the kind 7
        // constructor is removed only on an explicit true.
        if (bundle.getBoolean("_emulatorLiveAds")) {
            ((v1_2) payload).d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    public final void applyPathTransforms(Path path) {
        // Walks the list from last to first. Null entries and entries with a set to true are
        // skipped.
        for (int size = ((List) payload).size() - 1; size >= 0; size--) {
            t_2 trimPath = (t_2) ((List) payload).get(size);
            if (trimPath != null && !trimPath.a) {
                // Start and end are divided by 100 and offset by 360: values 50, 100 and 90 become
                // 0.5, 1.0 and 0.25.
                Utils.applyTrimPathIfNeeded(path, trimPath.d.l() / 100.0f, trimPath.e.l() / 100.0f, trimPath.f.l() / 360.0f);
            }
        }
    }

    public final void skipBytes(int i) {
        ByteBuffer byteBuffer = (ByteBuffer) payload;
        ((Buffer) byteBuffer).position(byteBuffer.position() + i);
    }

    public final long readUnsignedInt() {
        // getInt reads four bytes as a signed int; the mask keeps the low 32 bits, so FF FF FF FF
        // gives 4294967295, not -1. Fewer than four remaining bytes throw
        // BufferUnderflowException.
        return ((ByteBuffer) payload).getInt() & 4294967295L;
    }

    public final void reportUncaughtException(k_2 settings, Thread thread, Throwable th) {
        j_2 controller = (j_2) payload;
        // Locking the controller means only one uncaught exception is handled at a time.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            // The message is built either way but logged only when that tag allows DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The g_2 job carries the capture time, throwable, thread and settings and is handed
            // to controller.d.n. v_2.a then receives the resulting task.
            Task task = controller.d.n(new c5.g_2(controller, currentTimeMillis, th, thread, settings));
            try {
                v_2.a(task);
            } catch (TimeoutException e) {
                // Both failures are only logged; nothing is rethrown to the crashing thread.
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public final void putTypedArrays(HashMap hashMap) {
        Iterator iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // A null value is stored as null rather than rejected.
            if (value == null) {
                ((Map) payload).put(key, null);
            } else {
                Class<?> type = value.getClass();
                // Exact class checks: boxed scalars, String and their boxed arrays are stored as
                // the same reference.
                if (type == Boolean.class || type == Byte.class || type == Integer.class || type == Long.class || type == Float.class || type == Double.class || type == String.class || type == Boolean[].class || type == Byte[].class || type == Integer[].class || type == Long[].class || type == Float[].class || type == Double[].class || type == String[].class) {
                    ((Map) payload).put(key, value);
                } else if (type == boolean[].class) {
                    Map map = (Map) payload;
                    boolean[] values = (boolean[]) value;
                    Boolean[] boxed = new Boolean[values.length];
                    for (int i = 0; i < values.length; i++) {
                        boxed[i] = Boolean.valueOf(values[i]);
                    }
                    map.put(key, boxed);
                } else if (type == byte[].class) {
                    Map map2 = (Map) payload;
                    byte[] values = (byte[]) value;
                    Byte[] boxed = new Byte[values.length];
                    for (int i2 = 0; i2 < values.length; i2++) {
                        boxed[i2] = Byte.valueOf(values[i2]);
                    }
                    map2.put(key, boxed);
                } else if (type == int[].class) {
                    Map map3 = (Map) payload;
                    int[] values = (int[]) value;
                    Integer[] boxed = new Integer[values.length];
                    for (int i3 = 0; i3 < values.length; i3++) {
                        boxed[i3] = Integer.valueOf(values[i3]);
                    }
                    map3.put(key, boxed);
                } else if (type == long[].class) {
                    Map map4 = (Map) payload;
                    long[] values = (long[]) value;
                    Long[] boxed = new Long[values.length];
                    for (int i4 = 0; i4 < values.length; i4++) {
                        boxed[i4] = Long.valueOf(values[i4]);
                    }
                    map4.put(key, boxed);
                } else if (type == float[].class) {
                    Map map5 = (Map) payload;
                    float[] values = (float[]) value;
                    Float[] boxed = new Float[values.length];
                    for (int i5 = 0; i5 < values.length; i5++) {
                        boxed[i5] = Float.valueOf(values[i5]);
                    }
                    map5.put(key, boxed);
                } else if (type == double[].class) {
                    Map map6 = (Map) payload;
                    double[] values = (double[]) value;
                    Double[] boxed = new Double[values.length];
                    for (int i6 = 0; i6 < values.length; i6++) {
                        boxed[i6] = Double.valueOf(values[i6]);
                    }
                    map6.put(key, boxed);
                } else {
                    // Any other type, such as Short or char[], throws. Entries already copied stay
                    // in payload, and which ones they are follows HashMap iteration order.
                    throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, type));
                }
            }
        }
    }

    public final Object readRowsToMap() {
        j3_2 source = (j3_2) payload;
        Cursor cursor = source.a.query(source.b, j3_2.i, null, null, null);
        if (cursor == null) {
            // Both a null cursor and zero rows return an immutable empty map, so callers can't add
            // to the result in those cases.
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use an ArrayMap sized to the count. More rows use a HashMap with load
            // factor 1.0, which holds count entries without resizing.
            Map rows = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
            while (cursor.moveToNext()) {
                // Column 0 is the key and column 1 the value; a repeated key keeps the later row's
                // value.
                rows.put(cursor.getString(0), cursor.getString(1));
            }
            return rows;
        } finally {
            // Runs on every path, including the early return for zero rows.
            cursor.close();
        }
    }

    public final void logEvent(int i, String str, List list, boolean primaryVariant, boolean secondaryVariant) {
        a1 level;
        // i counts from 1: 1 selects F, 2 selects z, A or y, 4 selects G and 5 selects C, D or B.
        // Any other value, 3 included, selects E.
        int i2 = i - 1;
        if (i2 == 0) {
            c1_2 log = ((y1_2) ((t1_2) payload).t).A;
            y1_2.j(log);
            level = log.F;
        } else if (i2 == 1) {
            y1_2 runtime = (y1_2) ((t1_2) payload).t;
            // primaryVariant is checked first, so when both flags are true the primary level is
            // chosen.
            if (primaryVariant) {
                c1_2 log2 = runtime.A;
                y1_2.j(log2);
                level = log2.z;
            } else if (!secondaryVariant) {
                c1_2 log3 = runtime.A;
                y1_2.j(log3);
                level = log3.A;
            } else {
                c1_2 log4 = runtime.A;
                y1_2.j(log4);
                level = log4.y;
            }
        } else if (i2 == 3) {
            c1_2 log5 = ((y1_2) ((t1_2) payload).t).A;
            y1_2.j(log5);
            level = log5.G;
        } else if (i2 != 4) {
            c1_2 log6 = ((y1_2) ((t1_2) payload).t).A;
            y1_2.j(log6);
            level = log6.E;
        } else {
            y1_2 runtime2 = (y1_2) ((t1_2) payload).t;
            if (primaryVariant) {
                c1_2 log7 = runtime2.A;
                y1_2.j(log7);
                level = log7.C;
            } else if (!secondaryVariant) {
                c1_2 log8 = runtime2.A;
                y1_2.j(log8);
                level = log8.D;
            } else {
                c1_2 log9 = runtime2.A;
                y1_2.j(log9);
                level = log9.B;
            }
        }
        // One to three list items are passed as arguments. An empty list or one with more than
        // three items logs str alone and drops the items.
        int size = list.size();
        if (size == 1) {
            level.b(list.get(0), str);
            return;
        }
        if (size == 2) {
            level.c(list.get(0), list.get(1), str);
        } else if (size != 3) {
            level.a(str);
        } else {
            level.d(str, list.get(0), list.get(1), list.get(2));
        }
    }

    public final Set unmodifiableSnapshot() {
        Set unmodifiableSet;
        synchronized (((Set) payload)) {
            // unmodifiableSet wraps the live set instead of copying it, so later changes to
            // payload show through the result. The lock covers only the wrapping.
            unmodifiableSet = Collections.unmodifiableSet((Set) payload);
        }
        return unmodifiableSet;
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged and
        // the method never returns normally.
        throw (T) thrown;
    }
}
