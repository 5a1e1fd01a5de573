/*
 * Maps the inflated setting activity layout into an array and hands the slots to the base
 * constructor. Slot 0 is the root ConstraintLayout, slot 1 the included top bar, and slots 2 and 3
 * the views found by id. The included top binding is the only observed field. Changes to it set
 * bit 0x1 of mDirtyFlags, while invalidateAll sets 0x2. executeBindings clears the flags and
 * rebinds only the included layout, since this layout binds no expressions of its own.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

public class DeviceActivitySettingAcitityBindingImpl extends DeviceActivitySettingAcitityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all, matching the count passed to mapBindings; the include filling slot 1
        // sits under the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"common_include_top"},
            new int[] {1},
            new int[] {com.weldalix.energy.common.R.layout.common_include_top});
        // Views that have an id but no binding expression, each mapped to its fixed slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldalix.energy.devicemoudle.R.id.recyclerView, 2);
        sViewsWithIds.put(com.weldalix.energy.devicemoudle.R.id.slBottom, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceActivitySettingAcitityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DeviceActivitySettingAcitityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.weldalix.energy.common.databinding.CommonIncludeTopBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lihang.ShadowLayout) bindings[3]
            );
        // Links the included binding to this one as its container, so the two are handled
        // together.
        setContainedBinding(this.includeTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that was used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first bind, so the views are filled before first
        // use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a full invalidate replaces any partial
                // bits. The included binding is then invalidated too, so both are rebound on the
                // next pass.
                mDirtyFlags = 0x2L;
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
        // Pending work in the included layout also counts, so a caller checking for a settled view
        // sees both levels.
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // Only a change reported as BR._all marks the include dirty. Any other field id returns
        // false and causes no rebind.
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
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change arriving during the
            // bind sets fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTop);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTop
        flag 1 (0x2L): null
    flag mapping end*/
}
