/*
 * Concrete binding for activity_login_edit_phone that attaches one click listener to slLogin,
 * tvTopLink and tvLeftLink. mapBindings fills a 16-slot array, finding id-mapped views through
 * sViewsWithIds and the three listener views in slots 1 to 3 by tag. The constructor hands the
 * slots to the parent. setClickListener and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits and sets one retargeted
 * ClickListenerWrapper, or null, on all three views.
 */
package com.weldalix.jallarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldalix.jallarel.R;

public class ActivityLoginEditPhoneBindingImpl extends ActivityLoginEditPhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are absent because those views are found by tag, and slot 0 is the root.
        // The plain input group takes slots 6 to 10 and the group suffixed 1 takes 11 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLeft, 4);
        sViewsWithIds.put(R.id.tvVerCodeLogin, 5);
        sViewsWithIds.put(R.id.ccp, 6);
        sViewsWithIds.put(R.id.slPhone, 7);
        sViewsWithIds.put(R.id.etPhone, 8);
        sViewsWithIds.put(R.id.slVerCode, 9);
        sViewsWithIds.put(R.id.etVerCode, 10);
        sViewsWithIds.put(R.id.ccp1, 11);
        sViewsWithIds.put(R.id.slPhone1, 12);
        sViewsWithIds.put(R.id.etPhone1, 13);
        sViewsWithIds.put(R.id.slVerCode1, 14);
        sViewsWithIds.put(R.id.etVerCode1, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public ClickListenerWrapper mAndroidViewViewOnClickListener;

    public ActivityLoginEditPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, one above the highest slot (15, etVerCode1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityLoginEditPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. bindings[6] and bindings[11] become ccp
        // and ccp1, and slots 1, 2 and 3 become tvLeftLink, tvTopLink and slLogin.
        super(bindingComponent, root, 0
            , (com.hbb20.CountryCodePicker) bindings[6]
            , (com.hbb20.CountryCodePicker) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (com.lihang.ShadowLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[7]
            , (com.lihang.ShadowLayout) bindings[12]
            , (com.lihang.ShadowLayout) bindings[9]
            , (com.lihang.ShadowLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the root and the three tag-found views now that they are stored in
        // fields.
        this.mboundView0.setTag(null);
        this.slLogin.setTag(null);
        this.tvTopLink.setTag(null);
        this.tvLeftLink.setTag(null);
        setRootTag(root);
        // Runs last so the first pass finds every field set; with no listener yet, it applies null
        // to the three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting drops any pending 0x1 bit, which is harmless because executeBindings
                // handles both bits alike and rereads clickListener.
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

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is set before bit 0x1 under the lock, so a pass that reads the bit also reads
        // this listener. Property id 1 is the same id setVariable accepts.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the parent was given a local field count of 0, so nothing is watched.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a listener set during this pass raises a
            // new bit and is bound on the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        ClickListenerWrapper clickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // One wrapper is reused across passes. For example, setting listener A and then B
                // leaves all three views holding the same wrapper, now forwarding to B. A null
                // listener keeps the local null and clears the three views.
                if (clickListener != null) {
                    // read ClickListener::onClick
                    clickListenerAndroidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new ClickListenerWrapper()) : mAndroidViewViewOnClickListener).setListener(clickListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // tvVerCodeLogin and the input views get no listener from this binding.
            this.slLogin.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.tvTopLink.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.tvLeftLink.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener value;
        public ClickListenerWrapper setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Null for a null target, so a caller can install no listener rather than a wrapper
            // forwarding to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Needs a non-null value; executeBindings calls setListener only with a non-null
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
