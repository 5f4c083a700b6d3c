/*
 * Groups the home screen's lists, with events and discounts sharing one item type; each list
 * defaults to empty.
 */
package com.garmetix.ui.home

data class HomeDataUi(
    val cats: List<CatItemUi> = emptyList(),

    val events: List<PostItemUi> = emptyList(),

    val topRatedBuses: List<BusItemUi> = emptyList(),

    val discounts: List<PostItemUi> = emptyList(),
)
