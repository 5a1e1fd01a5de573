/*
 * Wires Hilt into MainActivity above LanguageBaseActivity. A listener registered by the
 * constructor injects MainActivity's fields when the context becomes available during creation. It
 * does so through the activity component cast to MainActivity_GeneratedInjector. The component is
 * reached through an ActivityComponentManager built once under a lock.
 * getDefaultViewModelProviderFactory wraps the default factory, so view models listed in Hilt's
 * key set, such as MainViewModel, are created by Hilt.
 */
package com.weldalix.jallarel.main.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.weldalix.albert.mvicore.base.BaseViewModel;
import com.weldalix.energy.common.base.LanguageBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.mvi.AccountViewAction;
import app.mvi.AccountViewEvent;
import app.mvi.AccountViewState;

public abstract class Hilt_MainActivity<VM extends BaseViewModel<? extends AccountViewAction, ? extends AccountViewEvent, ? extends AccountViewState>, V extends ViewDataBinding> extends LanguageBaseActivity<VM, V> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity() {
    registerContextListener();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so later callbacks skip the work. The cast requires MainActivity to
      // be the runtime class.
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(
          (MainActivity) UnsafeCasts.unsafeCast(this));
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
    // Names in Hilt's key set are built by Hilt, and any other view model falls back to the
    // default factory passed here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
