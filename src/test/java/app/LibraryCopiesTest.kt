/*
 * Robolectric tests of several components on a simulated Android runtime: image cache keys and the
 * disk cache, a Parcelable creator, the loading spinner, a node item provider, density conversion,
 * device texts, the network state listener, and EventBus main-thread support. The application is a
 * plain Application, set by @Config.
 */
package app

import android.app.Application
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.widget.FrameLayout
import android.widget.TextView
import app.adapter.provider.BaseNodeItemProvider
import app.cache.FileCacheKeyFactory
import app.cache.UriCacheKeyFactory
import app.device2.BluetoothHelper
import app.device2.DeviceErrors
import app.imagecache.ImageCacheProvider
import app.locale.DensityUtil
import app.net.NetStateListener
import app.net.response.UiState
import app.parcel.getCreator
import coil.request.Options
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.jallarel.main.data.entity.IapLocalBean
import eventbus.android.AndroidComponents
import eventbus.android.AndroidMainThreadSupport
import java.io.File
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.spinner.LoadingSpinnerDrawable

/** The library-like packages of the tree, each through its public calls on the Android runtime. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryCopiesTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun cacheKeysForFilesAndUris() {
        // Writing the file creates it, which gives it a real modification time for the second key.
        val file = File(context.cacheDir, "a.png").apply { writeText("x") }
        val options = Options(context)
        // Without modification times, the key is the path alone. With them, the key is
        // path:lastModified, so an edited file gets a new key.
        assertEquals(file.path, FileCacheKeyFactory(false).buildKey(file, options))
        assertEquals("${file.path}:${file.lastModified()}", FileCacheKeyFactory(true).buildKey(file, options))
        val night = Configuration(context.resources.configuration).apply { uiMode = Configuration.UI_MODE_NIGHT_YES }
        val nightOptions = Options(context.createConfigurationContext(night))
        val res = Uri.parse("android.resource://com.weldalix.jallarel/2131231000")
        // A resource uri gets the uiMode appended, here UI_MODE_NIGHT_YES, which is 32, so day and
        // night drawables cache apart; the https uri stays its plain string.
        assertEquals("$res-${Configuration.UI_MODE_NIGHT_YES}", UriCacheKeyFactory().buildKey(res, nightOptions))
        val web = Uri.parse("https://example.com/a.png")
        assertEquals(web.toString(), UriCacheKeyFactory().buildKey(web, nightOptions))
    }

    @Test
    fun imageCacheIsOneDiskCacheUnderTheCacheDir() {
        val cache = ImageCacheProvider.getCache(context)
        assertEquals(File(context.cacheDir, "image_cache").path, cache.directory.toString())
        // A second call returns the same cache object, not a new one.
        assertSame(cache, ImageCacheProvider.getCache(context))
    }

    @Test
    fun parcelRoundTripThroughTheCreator() {
        val parcel = Parcel.obtain()
        IapLocalBean("AA:BB", true).writeToParcel(parcel, 0)
        // Reading starts where writing ended, so the position must go back to 0 before the creator
        // reads.
        parcel.setDataPosition(0)
        assertEquals(IapLocalBean("AA:BB", true), getCreator<IapLocalBean>().createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun spinnerDrawsTwelveSegmentsAndTurnsInSteps() {
        val spinner = LoadingSpinnerDrawable().apply { setBounds(0, 0, 44, 44) }
        val canvas = Canvas(Bitmap.createBitmap(44, 44, Bitmap.Config.ARGB_8888))
        spinner.draw(canvas)
        // One draw issues twelve path draws, one per segment.
        assertEquals(12, shadowOf(canvas).pathPaintHistoryCount)
        spinner.start()
        // Moving the animator to 1000 ms puts the rotation at 360.
        spinner.animator.currentPlayTime = 1000
        assertTrue(spinner.isRunning)
        assertEquals(360, spinner.rotationAngle)
        spinner.stop()
        assertFalse(spinner.isRunning)
    }

    @Test
    fun itemProviderInflatesItsLayoutAndKeepsItsNodeAdapter() {
        val provider = object : BaseNodeItemProvider() {
            override val layoutId = android.R.layout.simple_list_item_1
            override fun getItemViewType() = 1
            override fun convert(helper: BaseViewHolder, item: BaseNode) {}
        }
        // onCreateViewHolder inflates layoutId, and the root of simple_list_item_1 is a TextView.
        assertTrue(provider.onCreateViewHolder(FrameLayout(context), 1).itemView is TextView)
        provider.addChildClickViewIds(1, 2)
        // Child click ids come back in the order they were added.
        assertEquals(listOf(1, 2), provider.getChildClickViewIds())
        val adapter = object : BaseNodeAdapter() {
            override fun getItemType(data: List<BaseNode>, position: Int) = 1
        }
        provider.setAdapter(adapter)
        assertSame(adapter, provider.getAdapter())
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun dpAndPxConvertAtTheScreenDensity() {
        // xhdpi is density 2, so 10 dp is 20 px and 20 px is 10 dp, with no tolerance.
        assertEquals(20f, DensityUtil.dpToPx(context, 10f), 0f)
        assertEquals(10f, DensityUtil.pxToDp(context, 20f), 0f)
    }

    @Test
    fun deviceTextsForRemainingTimeAndErrors() {
        // Minutes are split into days, hours and minutes, and minutes are dropped once days
        // appear: 1530 is 25 h 30 min, shown as 1d1h; 125 gives 2h5min; 30 gives 30min.
        assertEquals("1d1h", BluetoothHelper.formatRemainingTime(context, 1530))
        assertEquals("2h5min", BluetoothHelper.formatRemainingTime(context, 125))
        assertEquals("30min", BluetoothHelper.formatRemainingTime(context, 30))
        assertEquals("输出短路", DeviceErrors.describeError(context, DeviceErrors.ERROR_CODE_9))
        // A null code falls back to the unknown-error text.
        assertEquals("未知错误", DeviceErrors.describeError(context, null))
    }

    @Test
    fun netStateListenerDispatchesEachState() {
        val calls = mutableListOf<String>()
        val listener = object : NetStateListener {
            override fun onSuccess(which: Int, result: Any) { calls += "ok $which $result" }
            override fun onError(which: Int, error: Pair<Int, String>) { calls += "error $which ${error.first}" }
            override fun onLoading(which: Int) { calls += "loading $which" }
            override fun onProgress(which: Int, percent: Float) { calls += "progress $percent" }
            override fun onEmpty(which: Int) { calls += "empty $which" }
        }
        // Each state drives at most one callback. Loading calls onLoading. Success calls
        // onSuccess, unless onDataReady is given, in which case only that runs: ready b, with no
        // ok 1 b. Error calls onError with its code, Progress calls onProgress, Complete calls
        // onEmpty, and Init calls nothing.
        listener.handleResult(UiState.LoadingState<String>(1))
        listener.handleResult(UiState.SuccessState(1, "a"))
        listener.handleResult(UiState.SuccessState(1, "b"), onDataReady = { calls += "ready $it" })
        listener.handleResult(UiState.ErrorState<String>(2, -1 to "x"))
        listener.handleResult(UiState.ProgressState<String>(3, 50f))
        listener.handleResult(UiState.CompleteState<String>(4))
        listener.handleResult(UiState.InitState<String>(5))
        assertEquals(listOf("loading 1", "ok 1 a", "ready b", "error 2 -1", "progress 50.0", "empty 4"), calls)
    }

    @Test
    fun eventBusComponentsPostOnTheMainLooper() {
        // Under Robolectric the test runs on the main looper's thread, so isMainThread holds.
        assertTrue(AndroidComponents.isAvailable())
        val support = AndroidComponents.getInstance().mainThreadSupport
        assertTrue(support is AndroidMainThreadSupport && support.isMainThread)
        // The poster is a Handler bound to the main looper, so posted events run there.
        assertSame(Looper.getMainLooper(), (support.createPoster(EventBus.getDefault()) as Handler).looper)
        var onMain = true
        // join waits for the worker thread, where isMainThread is false, before the assert reads
        // onMain.
        thread { onMain = support.isMainThread }.join()
        assertFalse(onMain)
    }
}
