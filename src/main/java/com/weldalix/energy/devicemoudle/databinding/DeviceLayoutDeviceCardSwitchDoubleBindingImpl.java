/*
 * Concrete binding for device_layout_device_card_switch_double. It maps the layout's views into an
 * array by id, then hands them to the abstract parent's constructor in a fixed order. The root
 * LinearLayout is kept separately. The layout has no variables or observed fields, so the
 * dirty-flag methods only track whether a rebind is pending, and executeBindings just clears that
 * state.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldalix.energy.devicemoudle.R;

public class DeviceLayoutDeviceCardSwitchDoubleBindingImpl extends DeviceLayoutDeviceCardSwitchDoubleBinding  {

    /**
     * No included layouts are declared, so mapBindings gets null here and resolves only views
     * listed in sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // 17 ids take slots 1 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slSplash, 1);
        sViewsWithIds.put(R.id.tvDoubleName, 2);
        sViewsWithIds.put(R.id.ivDoubleSwitch, 3);
        sViewsWithIds.put(R.id.flDoubleContent, 4);
        sViewsWithIds.put(R.id.tvDoubleName1, 5);
        sViewsWithIds.put(R.id.ivDoubleSwitch1, 6);
        sViewsWithIds.put(R.id.flDoubleContent1, 7);
        sViewsWithIds.put(R.id.slNormol, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.ivSwitch, 10);
        sViewsWithIds.put(R.id.flContent, 11);
        sViewsWithIds.put(R.id.clAc, 12);
        sViewsWithIds.put(R.id.cbAcIcon, 13);
        sViewsWithIds.put(R.id.tvAcName, 14);
        sViewsWithIds.put(R.id.tvAcWatt, 15);
        sViewsWithIds.put(R.id.tvAcHz1, 16);
        sViewsWithIds.put(R.id.tvAcHz2, 17);
    }
    /**
     * The root LinearLayout, taken from slot 0, which none of the ids in the table uses.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DeviceLayoutDeviceCardSwitchDoubleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots are the root plus the 17 mapped views; mapBindings walks the tree under
        // root and fills the array using sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DeviceLayoutDeviceCardSwitchDoubleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Each argument's slot comes from the table, for
        // example bindings[13] is cbAcIcon into acIconCheckBox and bindings[1] is slSplash into
        // splashShadowLayout.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (com.weldalix.energy.common.utils.CommonUnclickSwitch) bindings[3]
            , (com.weldalix.energy.common.utils.CommonUnclickSwitch) bindings[6]
            , (com.weldalix.energy.common.utils.CommonUnclickSwitch) bindings[10]
            , (com.lihang.ShadowLayout) bindings[8]
            , (com.lihang.ShadowLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view before setRootTag below attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initialisers have set mDirtyFlags to all ones, and replaces that value
        // with 0x1 before scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marking one bit is enough because executeBindings ignores which bits are set.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind, which leads to executeBindings clearing the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value counts as pending, which stays true from construction until
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change can require a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the same lock that invalidateAll uses keeps hasPendingBindings
        // consistent. The layout has no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
