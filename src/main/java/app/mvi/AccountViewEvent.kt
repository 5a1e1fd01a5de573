package app.mvi

/** Marker for a one-off event a BaseViewModel sends to its screen. */
interface AccountViewEvent
