package app.mvi

/** Marker for a screen's state held by a BaseViewModel. */
interface AccountViewState
