/*
 * Declares the password-entry layout's views as final fields and the click listener as its one
 * bindable variable, with factories that inflate the layout or bind an existing root. The
 * framework's concrete subclass passes the views into the constructor and implements
 * setClickListener, which writes mClickListener; getClickListener reads it back. Overloads that
 * take no component supply the default one and defer to the deprecated overloads, which carry the
 * layout id.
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

import com.weldalix.jallarel.R;
import com.lihang.ShadowLayout;

/**
 * Holds one final reference for each view with an id in R.layout.activity_login_input_pwd, plus the
 * click listener variable. slPwdLayout is the submit button (id slLogin).
 */
public abstract class ActivityLoginInputPwdBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbShowPwd;
    @NonNull
    public final AppCompatEditText etPwd;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ShadowLayout slPwd;
    /**
     * The only one of these views that the concrete subclass sets a click listener on.
     */
    @NonNull
    public final ShadowLayout slPwdLayout;
    @NonNull
    public final TextView tvVerCodeLogin;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Arguments follow the field order; the subclass picks each view out of its mapped slot array
     * to match it.
     */
    public ActivityLoginInputPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbShowPwd,
            AppCompatEditText etPwd,
            ImageView ivLeft,
            ShadowLayout slPwd,
            ShadowLayout slPwdLayout,
            TextView tvVerCodeLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbShowPwd = cbShowPwd;
        this.etPwd = etPwd;
        this.ivLeft = ivLeft;
        this.slPwd = slPwd;
        this.slPwdLayout = slPwdLayout;
        this.tvVerCodeLogin = tvVerCodeLogin;
    }

    /**
     * Implementations store the listener, mark it dirty and schedule a rebind that applies it to
     * slPwdLayout.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns null until setClickListener has been called with a listener.
        return mClickListener;
    }

    @NonNull
    public static ActivityLoginInputPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginInputPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginInputPwdBinding>inflateInternal(inflater, R.layout.activity_login_input_pwd, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityLoginInputPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new root is not attached and the caller must add
        // it.
        return ViewDataBinding.<ActivityLoginInputPwdBinding>inflateInternal(inflater, R.layout.activity_login_input_pwd, null, false, component);
    }

    public static ActivityLoginInputPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginInputPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_login_input_pwd layout.
        return (ActivityLoginInputPwdBinding)bind(component, view, R.layout.activity_login_input_pwd);
    }
}
