/*
 * Performs field injection for AccountLogoutActivity through the activity's Dagger component,
 * triggered by the first context-available event. The component comes from an
 * ActivityComponentManager created on first use under double-checked locking; injectIfNeeded casts
 * it to AccountLogoutActivity_GeneratedInjector and injects this instance once. The default
 * ViewModel factory is replaced by the one DefaultViewModelFactories builds around the superclass
 * factory.
 */
package com.weldalix.jallarel.account.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.weldalix.albert.mvicore.base.BaseViewModel;
import com.weldalix.energy.common.base.LanguageBaseActivity;

import app.mvi.AccountViewAction;
import app.mvi.AccountViewEvent;
import app.mvi.AccountViewState;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountLogoutActivity<VM extends BaseViewModel<? extends AccountViewAction, ? extends AccountViewEvent, ? extends AccountViewState>, V extends ViewDataBinding> extends LanguageBaseActivity<VM, V> implements GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Dedicated lock object for creating the manager, so the lock is not shared with code that
   * synchronizes on the activity itself.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_AccountLogoutActivity() {
    registerContextListener();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void injectIfNeeded() {
    if (!injected) {
      // injected is flipped before the call, which keeps a second context callback or a call from
      // a subclass from injecting twice.
      injected = true;
      ((AccountLogoutActivity_GeneratedInjector) generatedComponent()).injectAccountLogoutActivity(
          (AccountLogoutActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final void registerContextListener() {
    // Registered from the constructor, so injection runs when ComponentActivity dispatches the
    // context at the start of onCreate, ahead of the rest of onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
