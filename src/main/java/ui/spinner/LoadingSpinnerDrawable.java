/*
 * Draws a twelve-segment loading spinner that turns in 30-degree jumps. The animator feeds values
 * to onAnimationUpdate, which snaps them to a stored angle and requests a redraw. draw then
 * rotates the canvas by that angle and paints the same cached capsule path twelve times with
 * rising alpha. start must run for the spinner to move, since only start registers the update
 * listener.
 */
package ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingSpinnerDrawable extends ColoredDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
	public ValueAnimator animator;
	public int lastWidth = 0, lastHeight = 0;
	public int rotationAngle = 0;
	public Path spinnerPath = new Path();

	public LoadingSpinnerDrawable() {
		// Linear (null interpolator) sweep over 30 to 3600, ten full turns in 10 seconds, so one
		// turn per second, restarting forever.
		animator = ValueAnimator.ofInt(30, 3600);
		animator.setDuration(10000);
		animator.setInterpolator(null);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.RESTART);
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		Rect bounds = getBounds();
		int width = bounds.width();
		int height = bounds.height();
		// Example: width 220 gives radius 10; the capsule spans x 160 to 220, with end-circle
		// centres at 210 and 170, on the vertical middle.
		float dotRadius = Math.max(1, width / 22f);
		// The path depends only on size, so it is rebuilt only when the bounds change.
		if (lastWidth != width || lastHeight != height) {
			spinnerPath.reset();
			spinnerPath.addCircle(width - dotRadius, height / 2f, dotRadius, Path.Direction.CW);
			spinnerPath.addRect(width - dotRadius * 5, height / 2f - dotRadius, width - dotRadius, height / 2f + dotRadius, Path.Direction.CW);
			spinnerPath.addCircle(width - dotRadius * 5, height / 2f, dotRadius, Path.Direction.CW);
			lastWidth = width;
			lastHeight = height;
		}
		int segmentCount = 12;
		canvas.save();
		canvas.rotate((float) rotationAngle, width / 2f, height / 2f);
		for (int i = 0; i < segmentCount; i++) {
			// Alpha rises by 17 per segment, from 68 to 255 for the last one.
			paint.setAlpha((i + 4) * 17);
			// Rotating before each draw means the first segment sits 30 degrees past
			// rotationAngle.
			canvas.rotate(360f / segmentCount, width / 2f, height / 2f);
			canvas.drawPath(spinnerPath, paint);
		}
		canvas.restore();
	}

	/**
	 * Example: an animated value of 95 gives 95 / 30 = 3.16, truncated to 3, so the angle becomes
	 * 90 and invalidateSelf asks for a redraw.
	 */
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Snap to whole 30-degree steps so the spinner advances one segment at a time
		rotationAngle = ((int) ((float) ((Integer) animation.getAnimatedValue()) / 30)) * 30;
		invalidateSelf();
	}

	@Override
	public void start() {
		if (!animator.isRunning()) {
			// The running check keeps the listener from being added twice.
			animator.addUpdateListener(this);
			animator.start();
		}
	}

	@Override
	public void stop() {
		if (animator.isRunning()) {
			// With the update listener removed, the angle stays at its last snapped value after
			// cancelling.
			animator.removeAllListeners();
			animator.removeAllUpdateListeners();
			animator.cancel();
		}
	}

	@Override
	public boolean isRunning() {
		return animator.isRunning();
	}
}
