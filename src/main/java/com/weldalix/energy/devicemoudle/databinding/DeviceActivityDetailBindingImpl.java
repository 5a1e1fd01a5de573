/*
 * Concrete binding for the device detail layout. A static table maps view ids and the included top
 * bar to slots of a bindings array, and the constructor casts each slot into the parent's fields.
 * Setting the click listener, directly or through setVariable, marks a dirty bit and requests a
 * rebind. executeBindings later takes the dirty bits under a lock and wires the listener onto the
 * left and right switch views through one reused forwarder. The included top bar is invalidated,
 * given the lifecycle owner and rebound together with this binding, and its changes set the lowest
 * dirty bit.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weldalix.energy.devicemoudle.R;
import binding.BR;

public class DeviceActivityDetailBindingImpl extends DeviceActivityDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public DetailClickForwarder mClickListenerForwarder;

    static {
        // Sixteen slots in all, with slot 3 holding the common_include_top binding included under
        // the root at slot 0. Slots 1 and 2 are not in sViewsWithIds, so mapBindings finds those
        // views by their binding tags rather than by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_include_top"},
            new int[] {3},
            new int[] {com.weldalix.energy.common.R.layout.common_include_top});
        sViewsWithIds = new SparseIntArray();
        // Views that need only a typed field get an id entry; the number is their slot, so
        // tvProgress lands in slot 4 and becomes the parent's tvProgress.
        sViewsWithIds.put(R.id.rgSwitch, 10);
        sViewsWithIds.put(R.id.tvOutContent, 11);
        sViewsWithIds.put(R.id.tvOutInfo, 12);
        sViewsWithIds.put(R.id.tvInputContent, 13);
        sViewsWithIds.put(R.id.tvInputInfo, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.tvProgress, 4);
        sViewsWithIds.put(R.id.tvFormart, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.groupConnected, 7);
        sViewsWithIds.put(R.id.flLeave, 8);
        sViewsWithIds.put(R.id.slSwitch, 9);
    }

    public DeviceActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 16-slot array that the next
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public DeviceActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the included top bar, which
        // onFieldChange handles as case 0. Each cast must match the slot numbers in the static
        // table.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.weldalix.energy.common.databinding.CommonIncludeTopBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (com.lihang.ShadowLayout) bindings[2]
            , (com.lihang.ShadowLayout) bindings[1]
            , (com.lihang.ShadowLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the included binding as a child, so it is rebound with this one and can report
        // its changes back.
        setContainedBinding(this.includeTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags on these views were needed only for mapBindings to find them, so they
        // are cleared once the fields hold the views.
        this.mboundView0.setTag(null);
        this.slLeftSwitch.setTag(null);
        this.slRightSwitch.setTag(null);
        // Marks the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first full pass; if no listener is set yet, that pass sets the switch listeners
        // to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 2 alone triggers every step in
                // executeBindings, whose 0x6 mask includes it.
                mDirtyFlags = 0x4L;
        }
        includeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if this binding has any dirty bit or the included top bar
            // still reports pending bindings.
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
        // Only the onClickListener variable id is handled; any other id returns false so the
        // caller knows it was not applied.
        if (BR.onClickListener == variableId) {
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
            // Bit 1 makes the next executeBindings re-apply the listener; requestRebind only
            // schedules that pass and does not run it now.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included top bar observes with the same lifecycle as this binding.
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBinding((com.weldalix.energy.common.databinding.CommonIncludeTopBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopBinding(com.weldalix.energy.common.databinding.CommonIncludeTopBinding TopBinding, int fieldId) {
        // Only a change to the topBinding property sets bit 0 and returns true; any other property
        // change is ignored and causes no rebind.
        if (fieldId == BR.topBinding) {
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
        // The dirty bits are copied and cleared under the same lock the setters use, so a setter
        // that runs during this pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        DetailClickForwarder clickListenerAndroidViewViewOnClickListener = null;

        // Example: after only setClickListener, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so the
        // listener is rewrapped. After only a top bar change, 0x1 & 0x6 is zero and the switch
        // listeners are left as they were.
        if ((dirtyFlags & 0x6L) != 0) {
                if (clickListener != null) {
                    // one forwarder instance is reused for every rebind
                    clickListenerAndroidViewViewOnClickListener = (((mClickListenerForwarder == null) ? (mClickListenerForwarder = new DetailClickForwarder()) : mClickListenerForwarder).wrap(clickListener));
                }
        }
        // When the listener is null the local stays null, so both switch views have their click
        // listener removed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.slLeftSwitch.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.slRightSwitch.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
        // Runs the included top bar's pending bindings as part of this same pass.
        executeBindingsOn(includeTop);
    }

    // Forwards clicks to the bound listener
    public static class DetailClickForwarder implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener value;
        /**
         * Returns null for a null listener, so the views get no listener instead of a forwarder
         * with nothing to call. Because of this, onClick runs only after value has been set.
         */
        public DetailClickForwarder wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClick(arg0); 
        }
    }

    // bit 0: included top bar, bit 1: click listener, bit 2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
