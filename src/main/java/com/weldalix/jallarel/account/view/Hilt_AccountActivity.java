/*
 * Injects AccountActivity once, when the activity first receives a context, using the activity
 * component held by a lazily built ActivityComponentManager. registerContextListener, called from
 * the constructor, ties that event to injectIfNeeded, which casts the component to
 * AccountActivity_GeneratedInjector and calls injectAccountActivity on this instance.
 * getDefaultViewModelProviderFactory wraps the superclass factory through
 * DefaultViewModelFactories.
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

public abstract class Hilt_AccountActivity<VM extends BaseViewModel<? extends AccountViewAction, ? extends AccountViewEvent, ? extends AccountViewState>, V extends ViewDataBinding> extends LanguageBaseActivity<VM, V> implements GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_AccountActivity() {
    registerContextListener();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Fast path without the lock once the manager exists; the check is repeated inside the
    // synchronized block before creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called only from componentManager, under the lock and while the field is null, so at most once
   * per activity instance.
   */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void injectIfNeeded() {
    // The checked cast to AccountActivity throws ClassCastException unless this instance is an
    // AccountActivity, and the cast to the injector interface needs
    // HiltComponents.ActivityComponent to implement it.
    if (!injected) {
      injected = true;
      ((AccountActivity_GeneratedInjector) generatedComponent()).injectAccountActivity(
          (AccountActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final void registerContextListener() {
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
