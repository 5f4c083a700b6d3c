/*
 * Groups lists of categories, events, top-rated buses and discounts; the events and discounts
 * lists both hold PostItem values.
 */
package com.garmetix.domain.model

data class HomeData(val cats: List<CatItem>, val events: List<PostItem>, val topRatedBuses: List<BusItem>, val discounts: List<PostItem>)
