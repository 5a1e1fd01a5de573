// Stand-in for the phone's back camera, which CameraX cannot open here: a torch that switches, and a QR code held up to the lens that the scanner's own analyzer decodes from a frame and hands on as CameraX's image analysis does.
package host.camera

import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.TorchState
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import com.king.zxing.DefaultCameraScan
import com.king.zxing.analyze.ImageAnalyzer
import java.lang.reflect.Proxy

class BackCamera {
    val torch = MutableLiveData(TorchState.OFF)

    private val control = part<CameraControl> { name, args ->
        if (name == "enableTorch") torch.value = if (args[0] == true) TorchState.ON else TorchState.OFF
        null
    }
    private val info = part<CameraInfo> { name, _ ->
        when (name) {
            "getTorchState" -> torch
            "hasFlashUnit" -> true
            else -> null
        }
    }
    private val camera = part<Camera> { name, _ ->
        when (name) {
            "getCameraControl" -> control
            "getCameraInfo" -> info
            else -> null
        }
    }

    /** Gives the scanner this camera, as binding its use cases to a lifecycle does. */
    fun attachTo(scan: DefaultCameraScan) = field("mCamera").set(scan, camera)

    /** Holds a QR code of [text] up to the lens: one grey-scale frame, through the scanner's analyzer. */
    fun show(scan: DefaultCameraScan, text: String) {
        val (w, h, side) = Triple(640, 480, 360)
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        val frame = ByteArray(w * h) {
            val x = it % w - (w - side) / 2
            val y = it / w - (h - side) / 2
            if (x in 0 until side && y in 0 until side && code[x, y]) 0 else -1
        }
        val result = (field("mAnalyzer").get(scan) as ImageAnalyzer).analyze(frame, w, h) ?: return
        @Suppress("UNCHECKED_CAST")
        (field("mResultLiveData").get(scan) as MutableLiveData<Result>).postValue(result)
    }

    private fun field(name: String) =
        DefaultCameraScan::class.java.getDeclaredField(name).apply { isAccessible = true }

    private inline fun <reified T> part(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                "toString" -> "BackCamera." + T::class.java.simpleName
                else -> answer(method.name, args ?: emptyArray())
            }
        } as T
}
