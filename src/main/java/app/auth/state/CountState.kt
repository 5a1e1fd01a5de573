/*
 * Sealed account view events: a count carrying an optional id that defaults to 0, plus two
 * singleton markers.
 */
package app.auth.state

import app.mvi.AccountViewEvent

sealed class CountState : AccountViewEvent  {
    data class OnCountEach(val count: Int, var id: Int? = 0) : CountState() {
        fun peekCount() = count
        fun peekId() = id
    }

    object PasswordNeeded : CountState()
    object Done : CountState()
}
