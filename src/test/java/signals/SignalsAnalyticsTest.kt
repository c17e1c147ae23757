/*
 * Checks session starts, crash reporting, flag rows read from a content provider and log routing.
 * Each test calls DelegateHolder and reads back what the fixtures recorded: event names and
 * parameters, user properties, writer lines and Android logs. JUnit makes a new instance per test,
 * so scion and session start fresh, on a measurement preferences file that the rollout test also
 * writes directly.
 */
package signals

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.util.Log
import com.google.android.gms.internal.measurement.j3_2
import m4.t0_2
import m4.y1_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class SignalsAnalyticsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val scion = y1_2(context.getSharedPreferences("measurement", Context.MODE_PRIVATE))
    private val session = DelegateHolder(13, m4.l3_2(scion))
    private val events get() = scion.H.events.map { it.first }

    @Test
    fun expiredSessionInTheForegroundStartsOneSession() {
        // With nothing stored yet, the first check finds the session expired and logs one _s.
        session.checkForegroundSession()
        assertEquals(listOf("_s"), events)
        val sid = scion.H.userProperties["_sid"]
        assertEquals(sid, scion.H.events[0].second.getLong("_sid"))
        assertTrue(sid as Long > 0)
        assertFalse(scion.z.D.b())
        assertEquals("Detected application was in foreground", scion.A.G.lines[0])
        session.checkForegroundSession() // not expired any more
        assertEquals(1, events.size)
    }

    @Test
    fun sessionExpiryResetsAndStartsWithTheFlagsThatAreOn() {
        // With these flags on, the session started at 5,123,000 ms carries _aib = 1. The later
        // startSession with false as its first argument does not.
        scion.y.enabledFlags.addAll(listOf(t0_2.u0, t0_2.Z))
        session.endSessionIfExpired(true, 5_123_000)
        assertEquals(1, scion.o().resets)
        assertEquals(5_123_000, scion.z.G.b())
        val params = scion.H.events.single().second
        // _sid is the start time in whole seconds: 5,123,000 ms gives 5123.
        assertEquals(listOf(5123L, 1L), listOf(params.getLong("_sid"), params.getLong("_aib")))

        session.endSessionIfExpired(true, 5_124_000) // within the timeout: no new session
        assertEquals(1, events.size)
        session.startSession(false, 9_000_000)
        assertFalse(scion.H.events.last().second.containsKey("_aib"))
    }

    @Test
    fun rolloutReasonIsSentOnlyWhenThereIsOne() {
        // With this flag on, a stored firebase_feature_rollouts value makes a start add an _ssr
        // event that carries it as _ffr. With no stored value, only _s is logged.
        scion.y.enabledFlags.add(t0_2.c0)
        session.startSession(false, 1_000)
        assertEquals(listOf("_s"), events)
        context.getSharedPreferences("measurement", Context.MODE_PRIVATE).edit()
            .putString("firebase_feature_rollouts", "rollout-1").commit()
        session.startSession(false, 2_000)
        assertEquals(listOf("_s", "_s", "_ssr"), events)
        assertEquals("rollout-1", scion.H.events.last().second.getString("_ffr"))

        scion.enabled = false
        session.startSession(false, 3_000)
        assertEquals(3, events.size)
    }

    @Test
    fun uncaughtExceptionIsWrittenOrTimesOut() {
        val controller = c5.j_2()
        val handler = DelegateHolder(11, controller)
        val settings = object : e1.k_2 {}
        // With settings available, the report ends in one fatal event whose text closes with the
        // exception's class and message.
        handler.reportUncaughtException(settings, Thread.currentThread(), RuntimeException("boom"))
        assertTrue(controller.fatalEvents.single().endsWith("java.lang.RuntimeException: boom"))

        val busy = CountDownLatch(1)
        // While this lambda waits on busy, the second report cannot finish fetching settings and
        // logs the timeout instead.
        controller.d.n { busy.await() }
        handler.reportUncaughtException(settings, Thread.currentThread(), RuntimeException("late"))
        assertEquals("Cannot send reports. Timed out while fetching settings.", ShadowLog.getLogsForTag("FirebaseCrashlytics").last().msg)
        busy.countDown()
    }

    /**
     * Answers every query from rows. A null list gives a null cursor, otherwise a MatrixCursor
     * over the requested projection; writes change nothing.
     */
    class RowsProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? =
            if (rows == null) null else MatrixCursor(projection).apply { rows!!.forEach { addRow(it) } }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        /**
         * Kept in the companion so a test can set what the next query returns on the instance
         * Robolectric creates.
         */
        companion object { var rows: List<Array<String>>? = null }
    }

    @Test
    fun providerRowsBecomeAMapWhereTheLastRowWins() {
        Robolectric.setupContentProvider(RowsProvider::class.java, "phenotype.test")
        val loader = DelegateHolder(0, j3_2(context.contentResolver, Uri.parse("content://phenotype.test/flags")))
        // Key a appears twice; the later row's 3 replaces the earlier 1.
        RowsProvider.rows = listOf(arrayOf("a", "1"), arrayOf("b", "2"), arrayOf("a", "3"))
        assertEquals(mapOf("a" to "3", "b" to "2"), loader.readRowsToMap())
        RowsProvider.rows = emptyList()
        assertEquals(emptyMap<String, String>(), loader.readRowsToMap())
        // A null cursor reads the same as an empty one.
        RowsProvider.rows = null
        assertEquals(emptyMap<String, String>(), loader.readRowsToMap())
    }

    @Test
    fun logLevelAndArgumentsFollowTheLevelNumberAndVariant() {
        val log = DelegateHolder(0, m4.t1_2(scion))
        val logger = scion.A
        // level number, primary, secondary: the writer that the level picks
        val picks = listOf(
            "1ff" to logger.F, "2tf" to logger.z, "2ff" to logger.A, "2ft" to logger.y, "3tt" to logger.E,
            "4ff" to logger.G, "5tf" to logger.C, "5ff" to logger.D, "5ft" to logger.B
        )
        for ((pick, writer) in picks) {
            // Each pick is logged as its own message with one argument, so the writer's single
            // line reads, for example, 2tf: x.
            log.logEvent(pick[0].digitToInt(), pick, listOf("x"), pick[1] == 't', pick[2] == 't')
            assertEquals("$pick: x", writer.lines.single())
        }
        // One to three arguments are joined after the message with commas; four arguments, or
        // none, leave the message alone, as the checks below show.
        log.logEvent(3, "two", listOf(1, 2), false, false)
        log.logEvent(3, "three", listOf(1, 2, 3), false, false)
        log.logEvent(3, "four", listOf(1, 2, 3, 4), false, false)
        log.logEvent(3, "none", listOf<Any>(), false, false)
        // drop(1) skips the 3tt line from the loop above.
        assertEquals(listOf("two: 1, 2", "three: 1, 2, 3", "four", "none"), logger.E.lines.drop(1))
        // The last FA entry, from the final level-3 call, is at INFO.
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("FA").last().type)
    }
}
