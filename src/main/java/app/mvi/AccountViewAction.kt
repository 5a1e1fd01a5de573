package app.mvi

/** Marker for an action a screen sends to its BaseViewModel. */
interface AccountViewAction
