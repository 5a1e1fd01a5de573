/*
 * Builds the concrete binding for activity_account_about_us_new. mapBindings fills eighteen slots:
 * the root LinearLayout at 0, the top bar's binding at 1, the logo at 2, the texts at 3 to 13 and
 * the divider views at 14 to 17. The private constructor passes them to the parent in that same
 * slot order. Only the included top bar takes part in rebinding. invalidateAll and the bar's
 * change reports set bits in mDirtyFlags, and executeBindings clears them and forwards the work to
 * the bar. The flags are touched only under the instance lock.
 */
package com.weldalix.jallarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weldalix.jallarel.R;

/**
 * Binds activity_account_about_us_new. tvItem1..11 are the views with ids tvContactNumber ..
 * tvUserAgreement in id order, divider1..4 the lines vLineContactNumber .. vLineWeChatService.
 */
public class ActivityAccountAboutUsNewBindingImpl extends ActivityAccountAboutUsNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 18 is the total slot count. Entry 0 says the root view, slot 0, includes
        // common_include_top, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"common_include_top"},
            new int[] {1},
            new int[] {com.weldalix.energy.common.R.layout.common_include_top});
        // Each id below maps a view to its slot. Adding a view to the layout means adding an entry
        // here and raising the slot count in both places where 18 appears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.tvContactNumber, 3);
        sViewsWithIds.put(R.id.tvContactNumberValue, 4);
        sViewsWithIds.put(R.id.tvCurrentVersion, 5);
        sViewsWithIds.put(R.id.tvCurrentVersionNum, 6);
        sViewsWithIds.put(R.id.tvEmailAddress, 7);
        sViewsWithIds.put(R.id.tvEmailAddressValue, 8);
        sViewsWithIds.put(R.id.tvOfficialWebsite, 9);
        sViewsWithIds.put(R.id.tvOfficialWebsiteValue, 10);
        sViewsWithIds.put(R.id.tvPrivacyPolicyAgreement, 11);
        sViewsWithIds.put(R.id.tvUsePolicyAgreement, 12);
        sViewsWithIds.put(R.id.tvUserAgreement, 13);
        sViewsWithIds.put(R.id.vLineContactNumber, 14);
        sViewsWithIds.put(R.id.vLineEmailAddress, 15);
        sViewsWithIds.put(R.id.vLineOfficialWebsite, 16);
        sViewsWithIds.put(R.id.vLineWeChatService, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAccountAboutUsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAccountAboutUsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, includeTop. Slots 1 to 17 are passed in
        // ascending order to match the parent constructor's parameters.
        super(bindingComponent, root, 1
            , (com.weldalix.energy.common.databinding.CommonIncludeTopBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Registers the top bar as local field 0, so its change reports reach onFieldChange.
        setContainedBinding(this.includeTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root so a later bind()
        // call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit 0x2 instead of ORing into them,
                // since a full rebind covers the include bit too.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so the rebind that requestRebind schedules also reapplies
        // the top bar.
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
        // The child is checked only after this binding's own flags come up zero, so a change
        // pending in the bar alone still counts as pending.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTop((com.weldalix.energy.common.databinding.CommonIncludeTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTop(com.weldalix.energy.common.databinding.CommonIncludeTopBinding IncludeTop, int fieldId) {
        // Reacts only when the reported field id is BR._all, meaning the whole child changed. Any
        // other id returns false and leaves the flags alone.
        if (fieldId == binding.BR._all) {
            synchronized(this) {
                    // ORing keeps any pending full rebind: 0x2 | 0x1 gives 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags in one locked step means a change that arrives
            // mid-rebind sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout itself has no expressions, so this only runs whatever bindings the top bar
        // has pending.
        executeBindingsOn(includeTop);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTop
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
