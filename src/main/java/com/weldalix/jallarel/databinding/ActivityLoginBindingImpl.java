/*
 * Concrete binding for activity_login that wires one click listener through a dirty-flag cycle.
 * The two-argument constructor lets mapBindings fill a 23-slot array, finding some views by id
 * through sViewsWithIds and the rest by tag. It then hands the slots to the parent constructor.
 * setClickListener and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and applies the listener. One ClickListenerWrapper is kept in
 * mAndroidViewViewOnClickListener and retargeted on each pass.
 */
package com.weldalix.jallarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldalix.jallarel.R;

/**
 * Sends the click listener to the four views that use it: slLogin, tvGetVerCode, tvTopLink and
 * tvForget.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Null because the layout includes no other layouts that mapBindings would bind separately.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to slot in the bindings array. Slots 0 to 4 are not listed, because those
        // views carry binding expressions and are found by tag. cbAgree and countryCodePicker
        // are filled from the slots of tvCheck and ccp.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLeft, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
        sViewsWithIds.put(R.id.tvVerCodeLogin, 7);
        sViewsWithIds.put(R.id.tvPwdLogin, 8);
        sViewsWithIds.put(R.id.ccp, 9);
        sViewsWithIds.put(R.id.slPhone, 10);
        sViewsWithIds.put(R.id.etPhone, 11);
        sViewsWithIds.put(R.id.slVerCode, 12);
        sViewsWithIds.put(R.id.etVerCode, 13);
        sViewsWithIds.put(R.id.slPwd, 14);
        sViewsWithIds.put(R.id.etPwd, 15);
        sViewsWithIds.put(R.id.cbShowPwd, 16);
        sViewsWithIds.put(R.id.tvNoAccount, 17);
        sViewsWithIds.put(R.id.tvCheck, 18);
        sViewsWithIds.put(R.id.tvUserAgreement, 19);
        sViewsWithIds.put(R.id.tvPrivacyPolicyAgreement, 20);
        sViewsWithIds.put(R.id.tvUsePolicyAgreement, 21);
        sViewsWithIds.put(R.id.ivWechat, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first pass with a non-null listener, then reused; nothing here sets it back
     * to null.
     */
    @Nullable
    public ClickListenerWrapper mAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length, one more than the highest slot (22, ivWechat); any new slot must
        // fit below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent's parameter order, not slot number. For example, bindings[16]
     * goes first as cbShowPwd, and bindings[18], the tvCheck slot, becomes cbAgree.
     */
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[16]
            , (com.hbb20.CountryCodePicker) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RadioGroup) bindings[6]
            , (com.lihang.ShadowLayout) bindings[2]
            , (com.lihang.ShadowLayout) bindings[10]
            , (com.lihang.ShadowLayout) bindings[14]
            , (com.lihang.ShadowLayout) bindings[12]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RadioButton) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the root and of the views in slots 1 to 4 now that these views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.slLogin.setTag(null);
        this.tvGetVerCode.setTag(null);
        this.tvTopLink.setTag(null);
        this.tvForget.setTag(null);
        // Records this binding on the root view so a later bind on that view can return it.
        setRootTag(root);
        // Runs after every field is set, so the first pass sees all views. It overwrites the
        // all-ones initial mDirtyFlags with 0x2, and with no listener yet it sets null on the four
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
                // because executeBindings treats both bits alike under mask 0x3 and rereads
                // clickListener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of clickListener
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is set under the lock, so a pass that sees the bit also
     * sees this listener. notifyPropertyChanged(1) informs observers of this binding, and
     * requestRebind schedules executeBindings.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The parent was given a local field count of 0, so no watched field exists whose change could
     * need a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setClickListener call during
        // this pass raises a fresh bit and is bound next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        ClickListenerWrapper clickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null listener leaves the local null, which removes the listener from the four
                // views. For example, setting listener A and then B creates one wrapper forwarding
                // to A, then points that same wrapper at B.
                if (clickListener != null) {
                    // read ClickListener::onClick
                    clickListenerAndroidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new ClickListenerWrapper()) : mAndroidViewViewOnClickListener).setListener(clickListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four calls receive the same object; the clicked View arrives as the onClick
            // argument.
            this.slLogin.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.tvGetVerCode.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.tvTopLink.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.tvForget.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener value;
        public ClickListenerWrapper setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets a caller install no listener instead of a
            // wrapper that forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here; executeBindings calls setListener only with a non-null
            // listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
