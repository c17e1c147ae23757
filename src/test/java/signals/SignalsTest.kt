/*
 * Checks DelegateHolder one kind at a time. Each test builds a holder from a kind number, or from
 * a buffer, with or without a target, calls into it, then reads what changed: the target's fields
 * or recorded calls, the returned value, Robolectric's log or the resulting path. No test relies
 * on another's state. The latch test runs its waiting call on a second thread so the main thread
 * can release it.
 */
package signals

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.util.Log
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import j.b0_2
import j.i0_2
import j.p_2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SignalsTest {

    @Test
    fun appInfoComponentGivesTheKeyWithTheValueOrEmpty() {
        val context = RuntimeEnvironment.getApplication()
        val container = ComponentRuntime.builder(Runnable::run).addComponent(Component.of(context, Context::class.java)).build()
        // Builds the component for one selector number in the container, checks its key and
        // returns the reported value.
        fun value(s: Int) = (AppInfoComponent("key", g0.a_2(s)).create(container) as a_2).also { assertEquals("key", it.name) }.version
        assertEquals(listOf("32", "23", "", ""), listOf(value(13), value(14), value(15), value(0)))
        // Declaring the watch feature and an installer fills the two empty values; the installer's
        // space and slash each become an underscore.
        shadowOf(context.packageManager).setSystemFeature("android.hardware.type.watch", true)
        context.packageManager.setInstallerPackageName(context.packageName, "my store/x")
        assertEquals(listOf("watch", "my_store_x"), listOf(value(15), value(0)))
    }

    @Test
    fun menuCallbacksAreForwardedExceptForTheRootMenu() {
        val opened = ArrayList<p_2>()
        val presenter = k.m_2(p_2(), object : b0_2 {
            override fun a(menu: p_2, closeAll: Boolean) { opened.remove(menu) }
            override fun b(menu: p_2) = opened.add(menu)
        })
        val holder = DelegateHolder(1, presenter)
        val sub = i0_2(presenter.u, "item")
        // The root menu gets false; only a submenu reaches the callback, whose add returns true.
        assertFalse(holder.b(presenter.u))
        assertTrue(holder.b(sub))
        // Closing the submenu also marks the root menu closed and takes the submenu back out of
        // opened.
        holder.a(sub, false)
        assertTrue(presenter.u.closed && opened.isEmpty())
        presenter.w = null
        assertFalse(holder.b(sub))
    }

    @Test
    fun connectionAndLatencyCallbacksReachTheirTargets() {
        val calls = ArrayList<Any>()
        val holder = DelegateHolder(2, object : y3.e_2 {
            override fun W(cause: Int) { calls.add(cause) }
            override fun Z() { calls.add("connected") }
        })
        holder.W(3)
        holder.Z()
        assertEquals(listOf(3, "connected"), calls)

        val collector = i3.f_2()
        DelegateHolder(3, collector).apply { c(7, System.currentTimeMillis() - 100, "detail"); e(8, System.currentTimeMillis() - 50) }
        val (first, second) = collector.z.events
        assertEquals(listOf(7, "detail", 8, null), listOf(first[0], first[2], second[0], second[2]))
        // Each event's second field is checked against how far back its timestamp lay: at least
        // 100 for the first, 50 to 99 for the second.
        assertTrue(first[1] as Long >= 100 && second[1] as Long in 50..99)
    }

    @Test
    fun latchIsReleasedBySuccessFailureOrCancel() {
        for (release in listOf<(DelegateHolder) -> Unit>({ it.onCanceled() }, { it.onFailure(Exception()) }, { it.onSuccess(null) })) {
            val holder = DelegateHolder()
            val waiter = Thread { holder.checkForegroundSession() }.apply { start() }
            // After 100 ms the call must still be blocked, which shows that it waits.
            waiter.join(100)
            assertTrue(waiter.isAlive)
            release(holder)
            waiter.join(1000)
            assertFalse(waiter.isAlive)
        }
    }

    @Test
    fun webViewResultIsLoggedOrReported() {
        val generator = r3.b_2().apply { x["rid"] = "1" }
        val holder = DelegateHolder(5, generator)
        holder.f(r3.h_2())
        assertEquals("Initialized webview successfully for SDKCore.", ShadowLog.getLogsForTag("Ads").last().msg)
        holder.G(IllegalStateException("no webview"))
        // The report starts from the generator's rid entry and adds action sgf, with the
        // exception's message as sgf_reason.
        assertEquals(mapOf("rid" to "1", "action" to "sgf", "sgf_reason" to "no webview"), generator.F.single())
        assertTrue(i3.l_2.z.g.reported.last().startsWith("SignalGeneratorImpl.initializeWebViewForSignalCollection"))
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Ads").last().type)
    }

    @Test
    fun fontStyleIsReadFromTheEntry() {
        assertEquals(700, DelegateHolder(16).i(z.g_2(700, true)))
        assertTrue(DelegateHolder(16).j(z.g_2(400, true)))
    }

    @Test
    fun emulatorEntryGoesOnlyWithEmulatorLiveAds() {
        val holder = DelegateHolder(7)
        val request = holder.payload as j3.v1_2
        val extras = Bundle()
        // Without _emulatorLiveAds, the extras are stored under AdMobAdapter's class name and
        // request.d gets one entry.
        holder.applyEmulatorFlags(extras)
        assertEquals(extras, request.b.getBundle(AdMobAdapter::class.java.name))
        assertEquals(1, request.d.size)
        // With _emulatorLiveAds true, request.d ends empty.
        holder.applyEmulatorFlags(Bundle().apply { putBoolean("_emulatorLiveAds", true) })
        assertTrue(request.d.isEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy graphics cannot cut a path segment
    fun trimPathsCutThePath() {
        // Trims a 100-unit horizontal line with the given entries and measures what is left.
        fun trimmed(vararg trims: s1.t_2?): RectF {
            val path = Path().apply { moveTo(0f, 0f); lineTo(100f, 0f) }
            @Suppress("UNCHECKED_CAST")
            DelegateHolder(6).apply { (payload as MutableList<Any?>).addAll(trims) }.applyPathTransforms(path)
            return RectF().also { path.computeBounds(it, true) }
        }
        // 0 and 50 keep the first half of the line; the null entry after it is passed over.
        assertEquals(RectF(0f, 0f, 50f, 0f), trimmed(s1.t_2(false, 0f, 50f, 0f), null))
        // A fourth value of 90 moves the kept half along by 25 units, to 25..75.
        assertEquals(RectF(25f, 0f, 75f, 0f), trimmed(s1.t_2(false, 0f, 50f, 90f)))
        // true as the first value leaves the whole line.
        assertEquals(RectF(0f, 0f, 100f, 0f), trimmed(s1.t_2(true, 0f, 50f, 0f)))
    }

    @Test
    fun bufferIsReadBigEndianAndUnsigned() {
        // The buffer's own order is little-endian, but the reader reads big-endian regardless.
        val reader = DelegateHolder(ByteBuffer.wrap(byteArrayOf(0, 0, 0, 1, 9, 9, -1, -1, -1, -1)).order(ByteOrder.LITTLE_ENDIAN))
        // Bytes 0 0 0 1 read big-endian give 1; read little-endian they would give 16777216.
        assertEquals(1L, reader.readUnsignedInt())
        reader.skipBytes(2)
        // Four 0xFF bytes give 4294967295 read unsigned, where a signed int would be -1.
        assertEquals(4294967295L, reader.readUnsignedInt())
    }

    @Test
    fun typedMapBoxesArraysAndStopsAtAnUnsupportedType() {
        val holder = DelegateHolder(5)
        // Int and boolean arrays are boxed into object arrays; a string and a null pass through
        // unchanged.
        holder.putTypedArrays(hashMapOf("ints" to intArrayOf(1, 2), "flags" to booleanArrayOf(true), "text" to "a", "none" to null))
        val map = holder.payload as Map<*, *>
        assertArrayEquals(arrayOf(1, 2), map["ints"] as Array<*>)
        assertArrayEquals(arrayOf(true), map["flags"] as Array<*>)
        assertEquals(listOf("a", null), listOf(map["text"], map["none"]))

        val partial = DelegateHolder(5)
        // linkedMapOf puts kept before bad, so kept is already stored when the short array throws,
        // and it stays.
        assertThrows(IllegalArgumentException::class.java) { partial.putTypedArrays(linkedMapOf<String, Any>("kept" to 1L, "bad" to shortArrayOf(1))) }
        assertEquals(setOf("kept"), (partial.payload as Map<*, *>).keys)
    }

    @Test
    fun snapshotIsAReadOnlyViewOfTheLiveSet() {
        val holder = DelegateHolder(3)
        val view = holder.unmodifiableSnapshot()
        @Suppress("UNCHECKED_CAST") (holder.payload as MutableSet<Any>).add("later")
        // The snapshot sees the later add, so it is a view over the live set, not a copy; writes
        // through it throw.
        assertTrue(view.contains("later"))
        assertThrows(UnsupportedOperationException::class.java) { view.clear() }
    }
}
