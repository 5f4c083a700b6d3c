/*
 * Orders BookingPartnerTime values by timeUtc ascending, and compareValues puts nulls first.
 */
package com.garmetix.ui.business.panel.reserve

class PartnerTimeComparator : Comparator<BookingPartnerTime> {
    override fun compare(o1: BookingPartnerTime, o2: BookingPartnerTime) =
        compareValues(o1.timeUtc, o2.timeUtc)
}
