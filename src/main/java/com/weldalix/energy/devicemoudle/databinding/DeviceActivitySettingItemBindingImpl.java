/*
 * Attaches one click listener to the three ShadowLayout panels of the setting item layout.
 * mapBindings fills ten slots: the root at 0, the panels at 1 to 3, the include at 4, and views
 * with ids at 5 to 9. mDirtyFlags tracks the include (0x1), the listener (0x2) and a full
 * invalidate (0x4). setClickListener sets 0x2 and schedules executeBindings. That method wraps the
 * listener in one reused ClickListenerImpl and sets it on all three panels before rebinding the
 * include.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

public class DeviceActivitySettingItemBindingImpl extends DeviceActivitySettingItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"common_include_top"},
            new int[] {4},
            new int[] {com.weldalix.energy.common.R.layout.common_include_top});
        // Only views with ids appear here. The panels at slots 1 to 3 are not listed, so
        // mapBindings finds them through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldalix.energy.devicemoudle.R.id.recyclerView, 5);
        sViewsWithIds.put(com.weldalix.energy.devicemoudle.R.id.tvInfo, 6);
        sViewsWithIds.put(com.weldalix.energy.devicemoudle.R.id.tvLeft, 7);
        sViewsWithIds.put(com.weldalix.energy.devicemoudle.R.id.tvRight, 8);
        sViewsWithIds.put(com.weldalix.energy.devicemoudle.R.id.tvCenter, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public ClickListenerImpl mClickListenerImpl;

    public DeviceActivitySettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DeviceActivitySettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slFirst comes from slot 3, slSecond from slot 1 and
        // slThird from slot 2.
        super(bindingComponent, root, 1
            , (com.weldalix.energy.common.databinding.CommonIncludeTopBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.lihang.ShadowLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[1]
            , (com.lihang.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        setContainedBinding(this.includeTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The panels' binding tags are cleared once mapped, because they served only to locate the
        // views.
        this.slFirst.setTag(null);
        this.slSecond.setTag(null);
        this.slThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It also satisfies the 0x6 mask in
                // executeBindings, so the listener is reapplied after a full invalidate.
                mDirtyFlags = 0x4L;
        }
        includeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
                }
            }
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
        }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the property; requestRebind then schedules executeBindings rather
        // than binding immediately.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTop((com.weldalix.energy.common.databinding.CommonIncludeTopBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeTop(com.weldalix.energy.common.databinding.CommonIncludeTopBinding IncludeTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setter racing with the bind
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        ClickListenerImpl wrappedListener = null;

        // 0x6 covers the listener bit 0x2 and the full-invalidate bit 0x4. After setClickListener
        // alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the panels are updated. When only the
        // include changed the flags are 0x1, 0x1 & 0x6 = 0, and the panels keep their current
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {
            if (clickListener != null) {
                // One ClickListenerImpl is created lazily and reused. setValue swaps its target in
                // place and returns the wrapper, which all three panels share. A null listener
                // skips this step and leaves wrappedListener null, which clears the panels' click
                // handling.
                wrappedListener = (((mClickListenerImpl == null) ? (mClickListenerImpl = new ClickListenerImpl()) : mClickListenerImpl).setValue(clickListener));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.slFirst.setOnClickListener(wrappedListener);
            this.slSecond.setOnClickListener(wrappedListener);
            this.slThird.setOnClickListener(wrappedListener);
        }
        // The include is bound last, on every pass, whatever bits were set.
        executeBindingsOn(includeTop);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTop
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/

    // Forwards clicks to the bound listener
    public static class ClickListenerImpl implements View.OnClickListener {
        /**
         * The listener that clicks are forwarded to; setValue replaces it on each bind.
         */
        public View.OnClickListener value;

        public ClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller set no listener at all, instead of a
            // wrapper with nothing to forward to.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }
}
