// Stand-in for XPopup (com.lxj.xpopup, JitPack only): a popup is a dimmed full-window layer added to the activity's decor view, holding the content inflated from getImplLayoutId(); a tap outside the content dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public int offsetY;
    private View popupImplView;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setClickable(true);
        setOnClickListener(v -> dismiss());
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called on each show, once the content view is in place. */
    protected void onCreate() {
    }

    /** Called on each dismiss, after the popup has left the window. */
    protected void onDestroy() {
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public BasePopupView show() {
        if (isShow()) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) throw new IllegalStateException("XPopup needs an Activity context");
        popupImplView = createImplView();
        popupImplView.setClickable(true);
        popupImplView.setTranslationY(offsetY);
        addView(popupImplView, implLayoutParams());
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onCreate();
        return this;
    }

    public void dismiss() {
        if (!isShow()) return;
        ((ViewGroup) getParent()).removeView(this);
        removeAllViews();
        onDestroy();
    }

    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** The content keeps the size its layout gives it, centred; content built in code wraps itself. */
    LayoutParams implLayoutParams() {
        LayoutParams params = popupImplView.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) popupImplView.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
