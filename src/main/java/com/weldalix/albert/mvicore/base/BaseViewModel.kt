/*
 * Holds screen state in a state flow seeded by the constructor and publishes one-off events in
 * batches, each emission a list. Subclasses react to actions in handleViewAction.
 */
package com.weldalix.albert.mvicore.base

import androidx.lifecycle.ViewModel
import app.mvi.AccountViewAction
import app.mvi.AccountViewEvent
import app.mvi.AccountViewState
import livedata.LiveDataExt
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseViewModel<A : AccountViewAction, E : AccountViewEvent, S : AccountViewState>(initialState: S) :
    ViewModel() {

    val mutableState: MutableStateFlow<S> = MutableStateFlow(initialState)
    /**
     * Collectors get read-only views of both flows, while writes go through the mutable ones.
     */
    val state: StateFlow<S> = mutableState.asStateFlow()

    val mutableEvents: MutableSharedFlow<List<E>> = LiveDataExt.createEvents<E>()
    val events: SharedFlow<List<E>> = mutableEvents.asSharedFlow()

    abstract fun handleViewAction(viewAction: A)

}
