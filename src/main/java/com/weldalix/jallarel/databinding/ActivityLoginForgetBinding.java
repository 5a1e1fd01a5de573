/*
 * Gives typed access to the views of the activity_login_forget layout and holds one bindable click
 * listener in mClickListener. The static factories inflate or bind R.layout.activity_login_forget
 * through ViewDataBinding and cast the result to this type. The twelve view fields are final and
 * set only by the constructor, from arguments a subclass passes. Storing the listener and applying
 * it to views is left to the abstract setClickListener.
 */
package com.weldalix.jallarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.weldalix.jallarel.R;
import com.lihang.ShadowLayout;

public abstract class ActivityLoginForgetBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbShowPwd;
    @NonNull
    public final CountryCodePicker ccp;
    @NonNull
    public final AppCompatEditText etPhone;
    @NonNull
    public final AppCompatEditText etPwd;
    @NonNull
    public final AppCompatEditText etVerCode;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ShadowLayout slPhone;
    @NonNull
    public final ShadowLayout slVerCode;
    @NonNull
    public final ShadowLayout slPwd;
    @NonNull
    public final ShadowLayout slConfirmPwd;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvVerCodeLogin;
    /**
     * Protected and named mClickListener, unlike the public clickListener of the other login
     * bindings, so outside code reads it only through getClickListener.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The parameters follow the field order, so a subclass passes views in that order. There is a
     * single country picker, ccp, and four ShadowLayout fields, including slConfirmPwd.
     */
    public ActivityLoginForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbShowPwd,
            CountryCodePicker ccp,
            AppCompatEditText etPhone,
            AppCompatEditText etPwd,
            AppCompatEditText etVerCode,
            ImageView ivLeft,
            ShadowLayout slPhone,
            ShadowLayout slVerCode,
            ShadowLayout slPwd,
            ShadowLayout slConfirmPwd,
            TextView tvSubmit,
            TextView tvVerCodeLogin) {
        // _localFieldCount sizes the base class's table of watched local fields and is chosen by
        // the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbShowPwd = cbShowPwd;
        this.ccp = ccp;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etVerCode = etVerCode;
        this.ivLeft = ivLeft;
        this.slPhone = slPhone;
        this.slVerCode = slVerCode;
        this.slPwd = slPwd;
        this.slConfirmPwd = slConfirmPwd;
        this.tvSubmit = tvSubmit;
        this.tvVerCodeLogin = tvVerCodeLogin;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityLoginForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginForgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overload below reaches the same inflateInternal call, fixing the parent
        // to null and attach to false.
        return ViewDataBinding.<ActivityLoginForgetBinding>inflateInternal(inflater, R.layout.activity_login_forget, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityLoginForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginForgetBinding>inflateInternal(inflater, R.layout.activity_login_forget, null, false, component);
    }

    public static ActivityLoginForgetBinding bind(@NonNull View view) {
        // Binds an already inflated activity_login_forget view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginForgetBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to ViewDataBinding's static bind(Object, View, int) and casts the result to
        // this type.
        return (ActivityLoginForgetBinding)bind(component, view, R.layout.activity_login_forget);
    }
}
