/*
 * Holds the loading state and event title for one registered page.
 */
package com.garmetix.ui.business.panel.post

data class RegisteredPageState(
    val postId: Int = -1,

    val loading:Boolean = false,
    val loadingErrorMsg:String? = null,

    val eventTitle:String = "",
)
