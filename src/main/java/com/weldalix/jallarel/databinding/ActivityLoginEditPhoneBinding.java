/*
 * Gives typed access to the views of the activity_login_edit_phone layout and holds one bindable
 * click listener. The views form two parallel input groups, one plain (ccp, etPhone, etVerCode,
 * slPhone, slVerCode) and one suffixed 1, each with its own fields. The static factories inflate
 * or bind R.layout.activity_login_edit_phone through ViewDataBinding and return the concrete
 * subclass, whose constructor fills the fields. Applying the listener to views is left to that
 * subclass's setClickListener.
 */
package com.weldalix.jallarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityLoginEditPhoneBinding extends ViewDataBinding {
    @NonNull
    public final CountryCodePicker ccp;
    @NonNull
    public final CountryCodePicker ccp1;
    @NonNull
    public final AppCompatEditText etPhone;
    @NonNull
    public final AppCompatEditText etPhone1;
    @NonNull
    public final AppCompatEditText etVerCode;
    @NonNull
    public final AppCompatEditText etVerCode1;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ShadowLayout slLogin;
    @NonNull
    public final ShadowLayout slPhone;
    @NonNull
    public final ShadowLayout slPhone1;
    @NonNull
    public final ShadowLayout slVerCode;
    @NonNull
    public final ShadowLayout slVerCode1;
    @NonNull
    public final TextView tvLeftLink;
    @NonNull
    public final TextView tvTopLink;
    /**
     * tvVerCodeLogin is a TextView here, whereas ActivityLoginBinding types its field of the same
     * name as RadioButton.
     */
    @NonNull
    public final TextView tvVerCodeLogin;
    /**
     * Read back by getClickListener; assign it through setClickListener so the subclass marks it
     * dirty and rebinds.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Unlike ActivityLoginBinding, the parameters follow the field order, so a subclass passes
     * views in field order.
     */
    public ActivityLoginEditPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CountryCodePicker ccp,
            CountryCodePicker ccp1,
            AppCompatEditText etPhone,
            AppCompatEditText etPhone1,
            AppCompatEditText etVerCode,
            AppCompatEditText etVerCode1,
            ImageView ivLeft,
            ShadowLayout slLogin,
            ShadowLayout slPhone,
            ShadowLayout slPhone1,
            ShadowLayout slVerCode,
            ShadowLayout slVerCode1,
            TextView tvLeftLink,
            TextView tvTopLink,
            TextView tvVerCodeLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ccp = ccp;
        this.ccp1 = ccp1;
        this.etPhone = etPhone;
        this.etPhone1 = etPhone1;
        this.etVerCode = etVerCode;
        this.etVerCode1 = etVerCode1;
        this.ivLeft = ivLeft;
        this.slLogin = slLogin;
        this.slPhone = slPhone;
        this.slPhone1 = slPhone1;
        this.slVerCode = slVerCode;
        this.slVerCode1 = slVerCode1;
        this.tvLeftLink = tvLeftLink;
        this.tvTopLink = tvTopLink;
        this.tvVerCodeLogin = tvVerCodeLogin;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static ActivityLoginEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overload below reaches the same inflateInternal call with a null parent
        // and attachToRoot false.
        return ViewDataBinding.<ActivityLoginEditPhoneBinding>inflateInternal(inflater, R.layout.activity_login_edit_phone, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityLoginEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginEditPhoneBinding>inflateInternal(inflater, R.layout.activity_login_edit_phone, null, false, component);
    }

    public static ActivityLoginEditPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginEditPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to ViewDataBinding's static bind(Object, View, int) and casts the result to
        // this type.
        return (ActivityLoginEditPhoneBinding)bind(component, view, R.layout.activity_login_edit_phone);
    }
}
