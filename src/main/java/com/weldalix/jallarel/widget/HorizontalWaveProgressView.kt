/*
 * Draws a pill-shaped level bar with a rounded background, a fill and a rounded border on top. The
 * fill's width is progress over maxProgress of the view's width, and its right edge follows a sine
 * curve. init reads the colours, wave size and levels once from attributes. setProgress and
 * setWaveColors change these values and invalidate. setProgressAnimated drives setProgress from a
 * ValueAnimator, which is cancelled when a new animation starts or the view detaches. The wave
 * paths are clipped to the rounded outline, so the wave stays inside the pill.
 */
package com.weldalix.jallarel.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.weldalix.jallarel.R
import kotlin.math.PI
import kotlin.math.sin

/**
 * A horizontal level bar: the level fills from the left and its right edge is drawn as a wave, with
 * an optional second wave behind it.
 */
class HorizontalWaveProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var borderColor = Color.TRANSPARENT
    private var secondColor = Color.TRANSPARENT
    private var waveBackgroundColor = Color.TRANSPARENT
    private var waveColor = Color.GREEN
    private var secondShow = false
    /**
     * waveHeight is the sideways swing of the edge in pixels and waveLength the vertical distance
     * of one period; with the default height of 0 the edge is straight.
     */
    private var waveHeight = 0f
    private var waveLength = 1f
    private var maxProgress = 100
    private var progress = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * One Path serves first as the clip outline and then for each wave; clipPath applies when it
     * is called, so drawWave may reset the path afterwards.
     */
    private val path = Path()
    private var animator: ValueAnimator? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.HorizontalWaveProgressView, defStyleAttr, 0).run {
            borderColor = getColor(R.styleable.HorizontalWaveProgressView_border_color, borderColor)
            secondColor = getColor(R.styleable.HorizontalWaveProgressView_second_color, secondColor)
            waveBackgroundColor =
                getColor(R.styleable.HorizontalWaveProgressView_wave_background_color, waveBackgroundColor)
            waveColor = getColor(R.styleable.HorizontalWaveProgressView_wave_color, waveColor)
            secondShow = getBoolean(R.styleable.HorizontalWaveProgressView_second_show, secondShow)
            waveHeight = getDimension(R.styleable.HorizontalWaveProgressView_wave_height, waveHeight)
            waveLength = getDimension(R.styleable.HorizontalWaveProgressView_wave_length, waveLength)
            maxProgress = getInt(R.styleable.HorizontalWaveProgressView_maxProgress, maxProgress)
            progress = getInt(R.styleable.HorizontalWaveProgressView_currentProgress, progress)
            // The typed array is recycled once every attribute is read and must not be touched
            // after this.
            recycle()
        }
    }

    fun setProgress(progress: Int) {
        // Values are clamped: with maxProgress 100, 150 becomes 100 and -5 becomes 0.
        this.progress = progress.coerceIn(0, maxProgress)
        invalidate()
    }

    /**
     * Animates from the current level to [progress].
     */
    fun setProgressAnimated(progress: Int, duration: Long, listener: Animator.AnimatorListener?) {
        // Cancelling the running animation first keeps two animators from writing progress at
        // once; the new one starts from the level already reached.
        animator?.cancel()
        animator = ValueAnimator.ofInt(this.progress, progress.coerceIn(0, maxProgress)).apply {
            this.duration = duration
            addUpdateListener { setProgress(it.animatedValue as Int) }
            listener?.let { addListener(it) }
            start()
        }
    }

    fun setWaveColors(waveColor: Int, secondColor: Int) {
        this.waveColor = waveColor
        this.secondColor = secondColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // A radius of half the height turns both ends into semicircles.
        val radius = h / 2
        paint.style = Paint.Style.FILL
        paint.color = waveBackgroundColor
        canvas.drawRoundRect(0f, 0f, w, h, radius, radius, paint)
        // At zero progress nothing is filled, but the background and border still draw.
        if (progress > 0) {
            path.reset()
            path.addRoundRect(0f, 0f, w, h, radius, radius, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(path)
            // Width 300 with progress 40 of 100 puts the wave's centre line at 120 px.
            val level = w * progress / maxProgress
            // The second wave is shifted by half a wavelength, so its crests fall at the first
            // wave's troughs; it is drawn first so it sits behind.
            if (secondShow) drawWave(canvas, level, h, waveLength / 2, secondColor)
            drawWave(canvas, level, h, 0f, waveColor)
            canvas.restore()
        }
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        canvas.drawRoundRect(0f, 0f, w, h, radius, radius, paint)
    }

    private fun drawWave(canvas: Canvas, level: Float, h: Float, offset: Float, color: Int) {
        path.reset()
        path.moveTo(0f, 0f)
        var y = 0f
        while (y <= h) {
            // The edge is sampled every 2 px; with offset 0 and waveLength 40, y = 10 is a quarter
            // period, so sin is 1 and the edge reaches level plus the full waveHeight.
            path.lineTo(level + waveHeight * sin(2 * PI * (y + offset) / waveLength).toFloat(), y)
            y += 2f
        }
        // The path closes through the bottom and the left side, so everything left of the wave is
        // filled.
        path.lineTo(level, h)
        path.lineTo(0f, h)
        path.close()
        paint.color = color
        canvas.drawPath(path, paint)
    }

    override fun onDetachedFromWindow() {
        // Stops the animator so it no longer updates a detached view.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
