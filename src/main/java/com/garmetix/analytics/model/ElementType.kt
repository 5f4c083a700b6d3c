/*
 * Gives each element kind a fixed integer id; Unknown takes 0 and the other entries run from 1 to
 * 14.
 */
package com.garmetix.analytics.model

enum class ElementType(val id: Int) {
    Unknown(0),
    Business(1),
    Post(2),
    Mobile(3),
    Landline(4),
    WhatsApp(5),
    Telegram(6),
    Support(7),
    Share(8),
    Instagram(9),
    Website(10),
    Twitter(11),
    LinkedIn(12),
    YouTube(13),
    TikTok(14),
}
