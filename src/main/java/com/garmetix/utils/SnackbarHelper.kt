/*
 * Runs the action when logged in; otherwise emits a snackbar event with no text.
 */
package com.garmetix.utils

fun doIfLogin(
    isLogin:Boolean,
    onClick: () -> Unit
) {
    if (isLogin)
        onClick.invoke()
    else
        SnackbarManager.showMessage()
}
