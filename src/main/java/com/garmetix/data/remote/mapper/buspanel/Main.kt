package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.domain.model.business.panel.BusActivityItem
import com.garmetix.domain.model.business.panel.BusOverviewModel
import com.garmetix.domain.model.business.panel.BusStaticsItem
import com.garmetix.domain.model.business.panel.BusStaticsModel
import com.garmetix.graphql.GetBusPanelSummaryQuery

/**
 * Only the first category supplies the category name, active service ids and both feature flags. A
 * null or empty category list gives an empty name, no services and both flags false. Verified
 * means status id 6; feature type 4 sets the partner flag and type 1 the reserve flag. A
 * non-numeric id makes toInt throw NumberFormatException.
 */
internal fun GetBusPanelSummaryQuery.Obj.toDomain(): BusOverviewModel = BusOverviewModel(
    id = id.toInt(),
    isActive = businessStatus.id == 6,
    alert = getAlertByStatusId(businessStatus.id),
    title = name ?: "",
    desc = description ?: "",
    catTitle = categories.orEmpty().firstOrNull()?.title ?: "",
    subCatIds = categories.orEmpty().firstOrNull()?.children?.map { it.id.toInt() } ?: emptyList(),
    rate = rating.average,
    commentCount = commentSummary.totalCount.toInt(),
    logoUrl = logo?.url,
    statics = fakeStatic,
    activities = fakeActivities,
    canHasPartner = categories.orEmpty().firstOrNull()?.features
        ?.any { it.type?.id == 4 } == true,
        canReserve = categories.orEmpty().firstOrNull()?.features
            ?.any { it.type?.id == 1 } == true
)


/**
 * The seven date labels pair by position with the seven counts in each of the four items'
 * weekStatics, and iconUrl is empty in every item.
 */
val fakeStatic = BusStaticsModel(
    dates = listOf("۰۳/۱۷", "۰۳/۱۸", "۰۳/۱۹", "۰۳/۲۰", "۰۳/۲۱", "دیروز", "امروز"),
    statics = listOf(
        BusStaticsItem(
            title = "بازدید صفحه",
            iconUrl = "",
            weekStatics = listOf(2700, 2900, 2600, 3100, 2800, 3300, 3000)
            ),
            BusStaticsItem(
                title = "دکمه تماس",
                iconUrl = "",
                weekStatics = listOf(900, 1000, 850, 1100, 950, 1200, 1050)
            ),
            BusStaticsItem(
                title = "لایک‌ها",
                iconUrl = "",
                weekStatics = listOf(300, 340, 280, 380, 320, 410, 360)
            ),
            BusStaticsItem(
                title = "نظر جدید",
                iconUrl = "",
                weekStatics = listOf(120, 140, 110, 160, 130, 175, 150)
            )
        )
    )

    val fakeActivities = listOf(
        BusActivityItem(
            iconUrl = "",
            title = "۲۱ پست فعال",
            desc = "آخرین پست: ۳ ساعت قبل",
        ),
        BusActivityItem(
            iconUrl = "",
            title = "۱ تخفیف فعال",
            desc = "مجموع استفاده: ۲۵",
        ),
        BusActivityItem(
            iconUrl = "",
            title = "۱ رویداد فعال",
            desc = "مجموع ثبت‌نام: ۱۲",
        )
)

private fun getAlertByStatusId(id: Int): String? = when (id) {
    1 -> "حساب شما غیرفعال است."
    3 -> "حساب شما تعلیق شده است."
    4 -> "حساب شما پاک شده است."
    5 -> "حساب شما در حال بررسی است."
    7 -> "حساب شما بررسی و رد شده است."
    23 -> "حساب شما در حال بازبینی است."
    else -> null
}
