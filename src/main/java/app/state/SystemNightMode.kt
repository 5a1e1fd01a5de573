/*
 * Singleton AccountViewState with no properties, usable as one fixed state value.
 */
package app.state

import app.mvi.AccountViewState

object SystemNightMode : AccountViewState {


}
