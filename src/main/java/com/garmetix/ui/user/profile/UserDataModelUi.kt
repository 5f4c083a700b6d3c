/*
 * Holds a user's profile values for the UI, with empty strings, busId -1 and null avatar fields as
 * defaults.
 */
package com.garmetix.ui.user.profile

import android.net.Uri
import okhttp3.MultipartBody

data class UserDataModelUi(
    val name: String = "",
    val avatarUrl: String = "",
    val avatarUri: Uri? = null,
    val avatarPart: MultipartBody.Part? = null,
    val mobile: String = "",
    val gender: String = "",
    val busId: Int = -1,
)
