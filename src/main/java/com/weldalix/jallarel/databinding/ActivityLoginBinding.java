/*
 * Gives typed access to the views of the activity_login layout and holds one bindable click
 * listener. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, keyed on R.layout.activity_login, and returns the concrete subclass for
 * that layout. That subclass's constructor fills each view field once. The listener lives in
 * clickListener and is written through the abstract setClickListener, so the subclass decides
 * which views receive it and when. getClickListener only reads the field back.
 */
package com.weldalix.jallarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final CheckBox cbShowPwd;
    @NonNull
    public final CountryCodePicker countryCodePicker;
    @NonNull
    public final AppCompatEditText etPhone;
    @NonNull
    public final AppCompatEditText etPwd;
    @NonNull
    public final AppCompatEditText etVerCode;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivWechat;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ShadowLayout slLogin;
    @NonNull
    public final ShadowLayout slPhone;
    @NonNull
    public final ShadowLayout slPwd;
    @NonNull
    public final ShadowLayout slVerCode;
    @NonNull
    public final TextView tvForget;
    @NonNull
    public final TextView tvGetVerCode;
    @NonNull
    public final TextView tvNoAccount;
    @NonNull
    public final TextView tvPrivacyPolicyAgreement;
    /**
     * tvPwdLogin and tvVerCodeLogin are typed RadioButton, not TextView, though they share the tv
     * prefix with the plain text fields.
     */
    @NonNull
    public final RadioButton tvPwdLogin;
    @NonNull
    public final RadioButton tvVerCodeLogin;
    @NonNull
    public final TextView tvTopLink;
    @NonNull
    public final TextView tvUsePolicyAgreement;
    @NonNull
    public final TextView tvUserAgreement;
    /**
     * Writes should go through setClickListener: in ActivityLoginBindingImpl, assigning this
     * public field alone sets no dirty bit, so no rebind picks it up.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * The parameters run in a different order from the fields. cbShowPwd comes first, cbAgree
     * thirteenth after slVerCode, and tvVerCodeLogin last. A subclass must pass views in this
     * parameter order; the assignments below match by name.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbShowPwd,
            CountryCodePicker countryCodePicker,
            AppCompatEditText etPhone,
            AppCompatEditText etPwd,
            AppCompatEditText etVerCode,
            ImageView ivLeft,
            ImageView ivWechat,
            RadioGroup radioGroup,
            ShadowLayout slLogin,
            ShadowLayout slPhone,
            ShadowLayout slPwd,
            ShadowLayout slVerCode,
            CheckBox cbAgree,
            TextView tvForget,
            TextView tvGetVerCode,
            TextView tvNoAccount,
            TextView tvPrivacyPolicyAgreement,
            RadioButton tvPwdLogin,
            TextView tvTopLink,
            TextView tvUsePolicyAgreement,
            TextView tvUserAgreement,
            RadioButton tvVerCodeLogin) {
        // The base class sizes its table of watched local fields from _localFieldCount;
        // ActivityLoginBindingImpl passes 0 because it watches none.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgree = cbAgree;
        this.cbShowPwd = cbShowPwd;
        this.countryCodePicker = countryCodePicker;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etVerCode = etVerCode;
        this.ivLeft = ivLeft;
        this.ivWechat = ivWechat;
        this.radioGroup = radioGroup;
        this.slLogin = slLogin;
        this.slPhone = slPhone;
        this.slPwd = slPwd;
        this.slVerCode = slVerCode;
        this.tvForget = tvForget;
        this.tvGetVerCode = tvGetVerCode;
        this.tvNoAccount = tvNoAccount;
        this.tvPrivacyPolicyAgreement = tvPrivacyPolicyAgreement;
        this.tvPwdLogin = tvPwdLogin;
        this.tvTopLink = tvTopLink;
        this.tvUsePolicyAgreement = tvUsePolicyAgreement;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVerCodeLogin = tvVerCodeLogin;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reaches inflateInternal through the two-argument overload with a null parent and
     * attachToRoot false, so the root view is not added to any parent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads differ only in parent and attach flag; both pass the layout id
        // to inflateInternal.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to the base class's static bind(Object, View, int), not to the overloads here,
        // and casts the result to this type.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
