/*
 * Holds the channel and group identifiers the messaging service uses and maps a push notifType to
 * an in-app deep link. @JvmName fixes the generated class name for Java callers.
 */
@file:JvmName("MyFirebaseMessagingServiceKt")

package com.garmetix

import com.garmetix.ui.navigation.Routes

internal const val CHANNEL_NOT_SILENT = "CHANNEL_NOT_SILENT"
internal const val CHANNEL_SILENT = "CHANNEL_SILENT"
/**
 * Every message notification and the group summary share this key, so the system bundles them.
 */
internal const val GROUP_KEY = "groupKey"
/**
 * Because the id is fixed, only one summary shows at a time and each new one replaces it.
 */
internal const val GROUP_SUMMARY_ID = 0

internal fun detectRouteByNotifType(type: String, id: String?): String? {
    when (type) {
        "Post" -> return "garmetix://posts?id=$id"
        "PopularDiscounts" -> return "garmetix://posts?events=false&discounts=true"
        "PopularEvents" -> return "garmetix://posts?events=true&discounts=false"

        "PostComment" -> return "garmetix://posts?id=$id&show_comments=true"
        "Business" -> return "garmetix://bus_detail?id=$id&show_comments=false"
        "BusinessComment" -> return "garmetix://bus_detail?id=$id&show_comments=true"
        "BusinessList" -> return "garmetix://bus_list?id=$id&title=همه&icon=&show_map=false"
        "BusinessPanelGallery" -> return "garmetix://bus_panel_gallery?id=$id"
        "BusinessPanelComments" -> return "garmetix://bus_panel_comments?id=$id&rate=0&comment_count=0"
        "BusinessPanelData" -> return "garmetix://bus_panel_detail?id=$id"
        "BusinessPanelDocs" -> return "garmetix://bus_panel_docs?id=$id"
        "BusinessPanelHours" -> return "garmetix://bus_panel_times?id=$id"
        "BusinessPanelMain" -> return "garmetix://bus_panel_main?id=$id&first_bus=false"
        "BusinessPanelPartners" -> return "garmetix://bus_panel_partners?id=$id"
        "BusinessPanelPosts" -> return "garmetix://bus_panel_post?id=$id&active=true"
        "BusinessPanelPush" -> return "garmetix://bus_panel_push?id=$id"
        "BusinessPanelServices" -> return "garmetix://bus_panel_services?id=$id"

        "Message" -> return "garmetix://${Routes.Home.path}"
        "Inbox" -> return "garmetix://${Routes.Inbox.path}"
    }
    return null
}
