package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.domain.model.business.panel.BusActivityItem
import com.garmetix.domain.model.business.panel.BusOverviewModel
import com.garmetix.domain.model.business.panel.BusStaticsItem
import com.garmetix.domain.model.business.panel.BusStaticsModel
import com.garmetix.graphql.GetBusPanelSummaryQuery

/**
 * Only the first category supplies the category name, active service ids and both feature flags. A
 * null or empty category list gives an empty name, no services and both flags false. Verified
 * means status id 6; feature type 4 sets the organizer flag and type 1 the discount flag. A
 * non-numeric id makes toInt throw NumberFormatException.
 */
internal fun GetBusPanelSummaryQuery.Obj.toDomain(): BusOverviewModel = BusOverviewModel(
    id = id.toInt(),
    isVerified = businessStatus.id == 6,
    alertMessage = getAlertByStatusId(businessStatus.id),
    businessName = name ?: "",
    description = description ?: "",
    categoryName = categories.orEmpty().firstOrNull()?.title ?: "",
    activeServices = categories.orEmpty().firstOrNull()?.children?.map { it.id.toInt() } ?: emptyList(),
    rateAverage = rating.average,
    rateCount = commentSummary.totalCount.toInt(),
    logoUrl = logo?.url,
    staticsValues = fakeStatic,
    activities = fakeActivities,
    hasActiveOrganizerFeature = categories.orEmpty().firstOrNull()?.features
        ?.any { it.type?.id == 4 } == true,
        hasActiveDiscountFeature = categories.orEmpty().firstOrNull()?.features
            ?.any { it.type?.id == 1 } == true
)


val fakeStatic = BusStaticsModel(
    days = listOf("۰۳/۱۷", "۰۳/۱۸", "۰۳/۱۹", "۰۳/۲۰", "۰۳/۲۱", "دیروز", "امروز"),
    items = listOf(
        BusStaticsItem(
            title = "بازدید صفحه",
            value = "",
            trace = listOf(2700, 2900, 2600, 3100, 2800, 3300, 3000)
            ),
            BusStaticsItem(
                title = "دکمه تماس",
                value = "",
                trace = listOf(900, 1000, 850, 1100, 950, 1200, 1050)
            ),
            BusStaticsItem(
                title = "لایک‌ها",
                value = "",
                trace = listOf(300, 340, 280, 380, 320, 410, 360)
            ),
            BusStaticsItem(
                title = "نظر جدید",
                value = "",
                trace = listOf(120, 140, 110, 160, 130, 175, 150)
            )
        )
    )

    val fakeActivities = listOf(
        BusActivityItem(
            iconName = "",
            title = "۲۱ پست فعال",
            desc = "آخرین پست: ۳ ساعت قبل",
        ),
        BusActivityItem(
            iconName = "",
            title = "۱ تخفیف فعال",
            desc = "مجموع استفاده: ۲۵",
        ),
        BusActivityItem(
            iconName = "",
            title = "۱ رویداد فعال",
            desc = "مجموع ثبت‌نام: ۱۲",
        )
)

/**
 * Maps a business status id to its alert text. Any id not listed here returns null, including 6,
 * which the mapper above treats as verified.
 */
private fun getAlertByStatusId(id: Int): String? = when (id) {
    1 -> "حساب شما غیرفعال است."
    3 -> "حساب شما تعلیق شده است."
    4 -> "حساب شما پاک شده است."
    5 -> "حساب شما در حال بررسی است."
    7 -> "حساب شما بررسی و رد شده است."
    23 -> "حساب شما در حال بازبینی است."
    else -> null
}
