/*
 * Holds everything the business overview screen shows as one immutable value. It covers status and
 * alert, inner routes, category and rating, and logo upload progress. The picked image is held
 * both as a Uri and as an OkHttp multipart part. It also carries statistics, dates, activities and
 * a reservation flag.
 */
package com.garmetix.ui.business.panel.main

import android.net.Uri
import okhttp3.MultipartBody

data class BusOverviewUi(
    val title: String = "",
    val desc: String = "",

    val isActive: Boolean = false,
    val alert: String? = null,

    val innerBusRoutes: List<BusPanelMainVM.InnerBusRoute> = emptyList(),

    val catTitle: String = "",
    val subCatIds: List<Int> = emptyList(),
    val rate: Double = 0.0,
    val commentCount: Int = 0,

    val logoUrl: String? = "",
    val isUploadingLogo: Boolean = false,
    val avatarUri: Uri? = null,
    val avatarPart: MultipartBody.Part? = null,

    val statics: List<BusStaticsItemUi> = emptyList(),
    val dates: List<String> = emptyList(),
    val activities: List<BusActivityItemUi> = emptyList(),
    val canReserve : Boolean = false
)
