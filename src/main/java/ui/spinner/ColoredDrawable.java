/*
 * Base drawable that keeps one shared anti-aliased fill paint, so subclasses only draw shapes with
 * it. Color, alpha and color filter calls all forward to that paint.
 */
package ui.spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class ColoredDrawable extends Drawable {
	public Paint paint;

	public ColoredDrawable() {
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		// Defaults to fully opaque 0xffaaaaaa until setColor replaces it.
		paint.setColor(0xffaaaaaa);
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	@Override
	public int getOpacity() {
		// Always reports translucent, whatever the paint's alpha is.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}
}
