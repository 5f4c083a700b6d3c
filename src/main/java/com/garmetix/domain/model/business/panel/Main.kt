/*
 * Converts the business overview model into the panel's main screen state. It builds the inner
 * navigation routes, each carrying the business id as a query argument, and maps activities and
 * statics to their UI forms. Each statics item is given a chart line color from a fixed palette.
 */
package com.garmetix.domain.model.business.panel

import androidx.compose.ui.graphics.Color
import com.garmetix.R
import com.garmetix.ui.business.panel.main.BusActivityItemUi
import com.garmetix.ui.business.panel.main.BusOverviewUi
import com.garmetix.ui.business.panel.main.BusPanelMainVM
import com.garmetix.ui.business.panel.main.BusStaticsItemUi

fun BusOverviewModel.toUi(): BusOverviewUi {
    // Four colors, so the statics item at index 4 gets Red again and index 5 gets Blue.
    val colorItems = listOf(Color.Red, Color.Blue, Color.Magenta, Color.Black)

    // Inside buildList the receiver is the list builder, so the model's fields are reached through
    // this@toUi; seven routes are always added in this order.
    val buttonItems = buildList {
        add(
            BusPanelMainVM.InnerBusRoute(
                route = "bus_panel_detail?id=${this@toUi.id}",
                title = "اطلاعات",
                iconRes = R.drawable.store
            )
        )
        // The comments route also passes rate and comment count, e.g. id 7, rate 4.5 and 12
        // comments give bus_panel_comments?id=7&rate=4.5&comment_count=12.
        add(
            BusPanelMainVM.InnerBusRoute(
                route = "bus_panel_comments?id=${this@toUi.id}&rate=${this@toUi.rate}&comment_count=${this@toUi.commentCount}",
                title = "نظرات",
                iconRes = R.drawable.comment
            )
        )
        add(
            BusPanelMainVM.InnerBusRoute(
                route = "bus_panel_gallery?id=${this@toUi.id}",
                title = "گالری",
                iconRes = R.drawable.image
            )
        )
        add(
            BusPanelMainVM.InnerBusRoute(
                route = "bus_panel_docs?id=${this@toUi.id}",
                title = "مدارک",
                iconRes = R.drawable.document
            )
        )
        add(
            BusPanelMainVM.InnerBusRoute(
                route = "bus_panel_times?id=${this@toUi.id}",
                title = "ساعات",
                iconRes = R.drawable.time
            )
        )
        add(
            BusPanelMainVM.InnerBusRoute(
                route = "bus_panel_services?id=${this@toUi.id}",
                title = "خدمات",
                iconRes = R.drawable.services
            )
        )
        add(
            BusPanelMainVM.InnerBusRoute(
                route = "bus_panel_features?id=${this@toUi.id}",
                title = "امکانات",
                iconRes = R.drawable.list
            )
        )
        // The partners route is appended last, as an eighth entry, only when the business can have
        // partners.
        if (this@toUi.canHasPartner) {
            add(
                BusPanelMainVM.InnerBusRoute(
                    route = "bus_panel_partners?id=${this@toUi.id}",
                    title = "همکاران",
                    iconRes = R.drawable.person_add
                )
            )
        }
    }

    // The statics list and its dates both come from the same statics container, so the chart items
    // and their dates stay together.
    return BusOverviewUi(
        title = title,
        desc = desc,
        isActive = isActive,
        alert = alert,
        innerBusRoutes = buttonItems,
        catTitle = catTitle,
        subCatIds = subCatIds,
        rate = rate,
        commentCount = commentCount,
        logoUrl = logoUrl,
        // Colors are assigned to the statics in rotation
        statics = statics.statics.mapIndexed { idx, item -> item.toUi(colorItems[idx % colorItems.size]) },
        dates = statics.dates,
        activities = activities.map { it.toUi() },
        canReserve = canReserve
    )
}

/**
 * Copies the icon, title and description across unchanged.
 */
fun BusActivityItem.toUi(): BusActivityItemUi {
    return BusActivityItemUi(
        iconUrl = iconUrl,
        title = title,
        desc = desc
    )
}

/**
 * The caller chooses the color; it is stored as lineColor next to the week's statics values.
 */
fun BusStaticsItem.toUi(color: Color): BusStaticsItemUi {
    return BusStaticsItemUi(
        title = title,
        iconUrl = iconUrl,
        weekStatics = weekStatics,
        lineColor = color
    )
}
