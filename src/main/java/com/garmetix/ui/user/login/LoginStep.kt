/*
 * Defines the four login steps as singletons; the sealed type keeps when checks exhaustive.
 */
package com.garmetix.ui.user.login

sealed interface LoginStep {
    data object Code : LoginStep

    data object Detail : LoginStep

    data object Location : LoginStep

    data object Phone : LoginStep
}
