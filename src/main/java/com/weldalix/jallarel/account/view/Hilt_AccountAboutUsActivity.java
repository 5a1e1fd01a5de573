/*
 * Injects AccountAboutUsActivity from its activity component the first time the activity is given
 * a context. The constructor registers a context listener; when it fires, injectIfNeeded takes the
 * component from a lazily created ActivityComponentManager, casts it to
 * AccountAboutUsActivity_GeneratedInjector and injects the activity. The ViewModel factory
 * override hands the superclass factory to DefaultViewModelFactories so view models resolve
 * through the same component tree.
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

public abstract class Hilt_AccountAboutUsActivity<VM extends BaseViewModel<? extends AccountViewAction, ? extends AccountViewEvent, ? extends AccountViewState>, V extends ViewDataBinding> extends LanguageBaseActivity<VM, V> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager published inside the lock is fully visible to threads that read the
   * field without locking.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_AccountAboutUsActivity() {
    registerContextListener();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock: two threads that both saw null at the outer check still
        // create only one manager.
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
      // Set before injecting, so a repeated context callback does nothing; if the injection
      // throws, the flag stays true and no retry happens.
      injected = true;
      ((AccountAboutUsActivity_GeneratedInjector) generatedComponent()).injectAccountAboutUsActivity(
          (AccountAboutUsActivity) UnsafeCasts.unsafeCast(this));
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
