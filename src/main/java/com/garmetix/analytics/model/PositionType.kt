/*
 * Gives each position a fixed integer id, from Home at 1 through Map at 10.
 */
package com.garmetix.analytics.model

enum class PositionType(val id: Int) {
    Home(1),
    Search(2),
    Category(3),
    BusinessDetails(4),
    PostDetails(5),
    Discounts(6),
    Events(7),
    Profile(8),
    Bookmarks(9),
    Map(10)
}
