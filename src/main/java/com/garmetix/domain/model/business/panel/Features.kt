/*
 * Maps business feature items to UI items and attaches a fixed description looked up by the
 * feature's type id.
 */
package com.garmetix.domain.model.business.panel

import com.garmetix.ui.business.panel.features.FeatureItemUi

const val FEATURE_ID_RESERVE = 1

const val FEATURE_ID_PARTNERS = 4

private val featureDescriptions = mapOf(
    FEATURE_ID_RESERVE to
        "دکمه‌ی رزرو نوبت و تقویم نوبت‌دهی در صفحه‌ی کسب‌وکار نمایش داده می‌شود.",
    FEATURE_ID_PARTNERS to
        "همکاران کسب‌وکار معرفی می‌شوند و کاربر می‌تواند همکار موردنظرش را انتخاب کند."
)

/**
 * Only types 1 and 4 have text, so any other featureTypeId gets an empty description through
 * orEmpty; iconUrl is also defaulted to empty.
 */
fun BusFeatureItem.toUi(): FeatureItemUi {
    return FeatureItemUi(
        id = id,
        title = title,
        description = featureDescriptions[featureTypeId].orEmpty(),
        iconUrl = iconUrl.orEmpty(),
        isEnabled = isEnabled
    )
}
