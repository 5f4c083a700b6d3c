package com.garmetix.ui.busdetail

import com.garmetix.ui.home.BusSummaryUi
import com.garmetix.ui.home.DiscountItemUi
import com.garmetix.ui.home.EventItemUi
import com.garmetix.ui.home.PostItemUi

/**
 * Preview data: a few posts of one business, every other one an event and the rest discounts.
 */
fun getFakeList(): List<PostItemUi> = List(6) { i ->
    PostItemUi(
        bus = BusSummaryUi(busId = 1, title = "کافه محله", catName = "کافه"),
        id = i + 1,
        title = "پست ${i + 1}",
        desc = "توضیحات پست",
        date = "۲ روز پیش",
        event = if (i % 2 == 0) EventItemUi(title = "رویداد ${i + 1}", isFree = true) else null,
        discount = if (i % 2 == 1) DiscountItemUi(title = "تخفیف ${i + 1}", percent = 10 * i) else null,
    )
}
