/*
 * Labelled marker objects for lock results and lock states, plus a factory for coroutine Mutex
 * instances that can start already locked.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

internal object LockStates {
    val lockFail = BracketedText("LOCK_FAIL")
    val unlockFail = BracketedText("UNLOCK_FAIL")
    val locked = BracketedText("LOCKED")
    val unlocked = BracketedText("UNLOCKED")
    val lockedState = EmptyValue(locked)
    val unlockedState = EmptyValue(unlocked)


    fun createLockState(locked: Boolean = false): Mutex {
        return Mutex(locked)
    }
}
