/*
 * Two-outcome result, sealed so that a when over it needs no else.
 */
package com.garmetix.utils

sealed interface SequencerAction {
    data object Fail : SequencerAction
    data object Success : SequencerAction
}
