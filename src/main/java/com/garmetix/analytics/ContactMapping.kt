package com.garmetix.analytics

import com.garmetix.analytics.model.ElementType

fun phoneElementType(rawPhone: String): ElementType {
    var p = rawPhone.filter { it.isDigit() }
    // Strip the international or trunk prefix before checking for a mobile number
    p = when {
        // 0098 must be tested before 0, or only one leading zero would be stripped.
        p.startsWith("0098") -> p.removePrefix("0098")
        p.startsWith("98") -> p.removePrefix("98")
        p.startsWith("0") -> p.removePrefix("0")
        else -> p
    }
    return if (p.startsWith("9")) ElementType.Mobile else ElementType.Landline
}
