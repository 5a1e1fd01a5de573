/*
 * Concrete binding for the device feedback layout. mapBindings fills a 12-slot array from the
 * static include and id tables, and the constructor casts the slots into the parent's fields. A
 * click listener set directly or through setVariable marks bit 1 and requests a rebind.
 * executeBindings then takes the dirty bits under a lock and puts the listener, through a single
 * reused forwarder, on the add image and the send view. The included top bar shares this binding's
 * invalidation, lifecycle owner and binding pass.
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

public class DeviceActivityFeedbackBindingImpl extends DeviceActivityFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public FeedbackClickForwarder mClickListenerForwarder;

    static {
        // Twelve slots in all, with the common_include_top binding in slot 3 under the root at
        // slot 0. Slots 1 and 2, the add image and send view, are found by binding tags because
        // they are absent from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"common_include_top"},
            new int[] {3},
            new int[] {com.weldalix.energy.common.R.layout.common_include_top});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot number used by the constructor's casts; for example, the entry
        // put in slot 10 is what becomes the parent's itemContent.
        sViewsWithIds.put(R.id.tvSn, 4);
        sViewsWithIds.put(R.id.etSnCode, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.etTitle, 7);
        sViewsWithIds.put(R.id.tvDes, 8);
        sViewsWithIds.put(R.id.tvDesNum, 9);
        sViewsWithIds.put(R.id.etDes, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    public DeviceActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 12-slot array that the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DeviceActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the included top bar, matching
        // case 0 in onFieldChange. The argument order must follow the parent constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (com.weldalix.energy.common.databinding.CommonIncludeTopBinding) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.lihang.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the included binding as a child so it takes part in this binding's rebinds and
        // change notifications.
        setContainedBinding(this.includeTop);
        // The binding tags on these views served only to let mapBindings find them and are cleared
        // after the fields are set.
        this.ivAdd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slSend.setTag(null);
        // Marks the root view with this binding so a later bind on the same view finds it.
        setRootTag(root);
        // Schedules an initial full pass, which sets the two listeners even if none is set yet (to
        // null in that case).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough for a full pass because executeBindings tests the 0x6
                // mask, which contains it.
                mDirtyFlags = 0x4L;
        }
        includeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also reports pending work while the included top bar still has unexecuted bindings.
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
        // Only the clickListener variable id is handled; any other id returns false.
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
            // Bit 1 marks the listener as changed; the rebind requested below applies it later,
            // not during this call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included top bar the same lifecycle owner as this binding.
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
        // Only the topBinding property sets bit 0; any other property id returns false and does
        // not trigger a rebind.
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
        // Dirty bits are read and cleared under the setters' lock, so a setter that runs while
        // this pass is in progress is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        FeedbackClickForwarder clickListenerAndroidViewViewOnClickListener = null;

        // Example: a pass after only a top bar change has dirtyFlags 0x1, and 0x1 & 0x6 is zero,
        // so no forwarder is created and the listeners are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
                if (clickListener != null) {
                    // one forwarder instance is reused for every rebind
                    clickListenerAndroidViewViewOnClickListener = (((mClickListenerForwarder == null) ? (mClickListenerForwarder = new FeedbackClickForwarder()) : mClickListenerForwarder).wrap(clickListener));
                }
        }
        // A null listener leaves the local null here, which removes the click listener from both
        // views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivAdd.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.slSend.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
        // Executes the included top bar's pending bindings within this pass.
        executeBindingsOn(includeTop);
    }

    // Forwards clicks to the bound listener
    public static class FeedbackClickForwarder implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener value;
        /**
         * A null listener yields null, so the forwarder is never installed empty. A non-null
         * listener is stored in the one instance held by the binding.
         */
        public FeedbackClickForwarder wrap(android.view.View.OnClickListener value) {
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
