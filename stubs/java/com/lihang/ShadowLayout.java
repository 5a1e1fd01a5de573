// Stand-in for ShadowLayout (com.lihang, JitPack only): a FrameLayout with a rounded solid background and a tinted elevation shadow.
package com.lihang;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final GradientDrawable layoutBackground = new GradientDrawable();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutBackground.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        if (getBackground() == null) {
            layoutBackground.setColor(0xFFFFFFFF);
            setBackground(layoutBackground);
        }
    }

    /** Fills the layout with this colour; the background is then a GradientDrawable of it. */
    public void setLayoutBackground(int color) {
        layoutBackground.setColor(color);
        setBackground(layoutBackground);
    }

    public void setShadowColor(int color) {
        if (getElevation() == 0) {
            setElevation(4 * getResources().getDisplayMetrics().density);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            setOutlineAmbientShadowColor(color);
            setOutlineSpotShadowColor(color);
        }
    }
}
