/*
 * Defines the string route patterns and argument keys for a Navigation Compose graph. Each screen
 * gets a base name and a pattern that appends query placeholders in braces. The ARG_* constants
 * name those placeholders and are the keys used to read navigated values back out of a back stack
 * entry's arguments. Routes wraps each pattern as one sealed object per destination. A placeholder
 * in a pattern and its ARG_* key must match character for character, because lookups use the key
 * string.
 */
package com.garmetix.ui.navigation

/*List Screen*/
const val BUS_LIST_BASE = "bus_list"
/**
 * A concrete route fills each brace, so "bus_list?id=7&title=Shops&icon=a&show_map=true" delivers
 * "7" under id and "true" under show_map.
 */
const val BUS_LIST_PATTERN =
    "$BUS_LIST_BASE?id={id}&title={title}&icon={icon}&show_map={show_map}"

/**
 * The patterns spell {id} literally instead of interpolating this constant, so changing this value
 * without editing every pattern breaks each id lookup.
 */
const val ARG_ID = "id"
/**
 * This key is shared by the bus list, reservation and splash patterns; each of them spells the
 * placeholder {title}.
 */
const val ARG_TITLE = "title"
const val ARG_ICON = "icon"
const val ARG_SHOW_MAP = "show_map"

/*Detail Screen*/
const val BUS_DETAIL_BASE = "bus_detail"
const val BUS_DETAIL_PATTERN = "$BUS_DETAIL_BASE?id={id}"

/*Reservation Screen*/
const val RESERVE_BASE = "reserve"
/**
 * This pattern takes five query arguments; it reuses the id and title keys and adds the three keys
 * declared below.
 */
const val RESERVE_PATTERN =
    "$RESERVE_BASE?id={id}&title={title}&single_partner={single_partner}&employee_id={employee_id}&partner_name={partner_name}"

const val ARG_SINGLE_PARTNER = "single_partner"
const val ARG_EMPLOYEE_ID = "employee_id"
const val ARG_PARTNER_NAME = "partner_name"

/*Image Viewer Screen*/
const val IMAGES_BASE = "images"
const val IMAGES_PATTERN = "$IMAGES_BASE?images={images}&videos={videos}&index={index}"

/**
 * The value "images" must match the {images} placeholder in IMAGES_PATTERN; it only happens to
 * equal IMAGES_BASE.
 */
const val ARG_URLS = "images"
const val ARG_VIDEO_URLS = "videos"
const val ARG_INIT_INDEX = "index"

/*Splash Screen*/
const val SPLASH_BASE = "splash"
/**
 * This pattern reads title through ARG_TITLE and url through ARG_URL, which is declared further
 * down with the post keys.
 */
const val SPLASH_PATTERN = "$SPLASH_BASE?maintenance={maintenance}&force={force}&title={title}&message={message}&url={url}"

// Argument
const val ARG_IS_MAINTENANCE = "maintenance"
const val ARG_IS_FORCE_UPDATE = "force"
const val ARG_MESSAGE = "message"

/*Posts Screen*/
const val SINGLE_POST_BASE = "posts"
const val SINGLE_POST_PATTERN = "$SINGLE_POST_BASE?id={id}"

const val POST_LIST_BASE = "posts"
const val POST_LIST_PATTERN = "$POST_LIST_BASE?events={events}&discounts={discounts}"

/**
 * This key belongs to LOGIN_PATTERN's {first} placeholder, even though it is declared among the
 * post keys.
 */
const val ARG_FIRST = "first"
const val ARG_URL = "url"
const val ARG_EVENTS = "events"
const val ARG_DISCOUNTS = "discounts"

/*Login Screen*/
const val LOGIN_BASE = "login"
const val LOGIN_PATTERN = "$LOGIN_BASE?first={first}"

/*Bus Panel Main Screen*/
const val BUS_PANEL_BASE = "bus_panel_main"
/**
 * This pattern carries two arguments, read with ARG_ID and ARG_BUS_FIRST.
 */
const val BUS_PANEL_PATTERN = "$BUS_PANEL_BASE?id={id}&first_bus={first_bus}" 

const val ARG_BUS_FIRST = "first_bus"

/*Bus Panel Detail Screen*/
const val BUS_PANEL_DETAIL_BASE = "bus_panel_detail"
const val BUS_PANEL_DETAIL_PATTERN = "$BUS_PANEL_DETAIL_BASE?id={id}"

/*Bus Panel Gallery Screen*/
const val BUS_PANEL_GALLERY_BASE = "bus_panel_gallery"
const val BUS_PANEL_GALLERY_PATTERN = "$BUS_PANEL_GALLERY_BASE?id={id}"

/*Bus Panel Docs & Features Screen*/
const val BUS_PANEL_DOCS_BASE = "bus_panel_docs"
const val BUS_PANEL_DOCS_PATTERN = "$BUS_PANEL_DOCS_BASE?id={id}"

const val BUS_PANEL_FEATURES_BASE = "bus_panel_features"
const val BUS_PANEL_FEATURES_PATTERN = "$BUS_PANEL_FEATURES_BASE?id={id}"

/*Bus Panel Partners Screen*/
const val BUS_PANEL_PARTNERS_BASE = "bus_panel_partners"
const val BUS_PANEL_PARTNERS_PATTERN = "$BUS_PANEL_PARTNERS_BASE?id={id}"

/*Bus Panel Push Screen*/
const val BUS_PANEL_PUSH_BASE = "bus_panel_push"
const val BUS_PANEL_PUSH_PATTERN = "$BUS_PANEL_PUSH_BASE?id={id}"

/*Bus Panel Services Screen*/
const val BUS_PANEL_SERVICES_BASE = "bus_panel_services"
const val BUS_PANEL_SERVICES_PATTERN = "$BUS_PANEL_SERVICES_BASE?id={id}"

/*Bus Panel Times Screen (Jam Operasional)*/
const val BUS_PANEL_TIMES_BASE = "bus_panel_times"
const val BUS_PANEL_TIMES_PATTERN = "$BUS_PANEL_TIMES_BASE?id={id}"

/*Bus Panel Booking Screen*/
const val BUS_PANEL_BOOKING_BASE = "bus_panel_booking"
/**
 * Argumen opsional untuk mode pengeditan memakai nama edit_*.
 */
const val BUS_PANEL_BOOKING_PATTERN = "$BUS_PANEL_BOOKING_BASE?id={id}&customer_id={customer_id}&customer_name={customer_name}&edit_appointment_id={edit_appointment_id}&edit_service_id={edit_service_id}&edit_service_title={edit_service_title}&edit_employee_id={edit_employee_id}&edit_from_utc={edit_from_utc}&edit_to_utc={edit_to_utc}&edit_customer_name={edit_customer_name}"
/**
 * These two keys fill the booking pattern's customer placeholders; the edit_* keys below fill the
 * rest of its placeholders.
 */
const val ARG_CUSTOMER_ID = "customer_id"
const val ARG_CUSTOMER_NAME = "customer_name"

// Argumen untuk pengeditan
const val ARG_EDIT_APPOINTMENT_ID = "edit_appointment_id"
const val ARG_EDIT_SERVICE_ID = "edit_service_id"
const val ARG_EDIT_SERVICE_TITLE = "edit_service_title"
const val ARG_EDIT_EMPLOYEE_ID = "edit_employee_id"
/**
 * These keys only name the {edit_from_utc} and {edit_to_utc} placeholders; nothing here fixes the
 * format of their values.
 */
const val ARG_EDIT_FROM_UTC = "edit_from_utc"
const val ARG_EDIT_TO_UTC = "edit_to_utc"
const val ARG_EDIT_CUSTOMER_NAME = "edit_customer_name"

/*Bus Panel Stats Screen*/
const val BUS_PANEL_STATS_BASE = "bus_panel_stats"
const val BUS_PANEL_STATS_PATTERN = "$BUS_PANEL_STATS_BASE?id={id}"

/*Bus Panel Weekly Bus Screen*/
const val BUS_PANEL_TABLE_BASE = "bus_panel_table"
const val BUS_PANEL_TABLE_PATTERN = "$BUS_PANEL_TABLE_BASE?id={id}"

const val BUS_PANEL_WEEKLY_VIEW_BASE = "bus_panel_weekly_view"
const val BUS_PANEL_WEEKLY_VIEW_PATTERN = "$BUS_PANEL_WEEKLY_VIEW_BASE?id={id}"

/*Bus Panel Comments Screen*/
const val BUS_PANEL_COMMENTS_BASE = "bus_panel_comments"
/**
 * This pattern carries three arguments, keyed by ARG_ID, ARG_RATE and ARG_COMMENT_COUNT.
 */
const val BUS_PANEL_COMMENTS_PATTERN = "$BUS_PANEL_COMMENTS_BASE?id={id}&rate={rate}&comment_count={comment_count}"

const val ARG_RATE = "rate"
const val ARG_COMMENT_COUNT = "comment_count"

/*Bus Panel Posts Screen*/
const val BUS_PANEL_POST_BASE = "bus_panel_post"
const val BUS_PANEL_POST_PATTERN = "$BUS_PANEL_POST_BASE?id={id}&active={active}"
const val ARG_ACTIVE = "active"
/**
 * The "://" separator is already part of the value, so it is prepended to a route string as it
 * stands.
 */
const val APP_SCHEME = "garmetix://"

/**
 * Every destination of the nav graph, by the route pattern it is registered under. Screens without
 * arguments use their base name as the whole path.
 */
sealed class Routes(val path: String) {
    data object Splash : Routes(SPLASH_PATTERN)
    data object Intro : Routes("intro")
    data object Login : Routes(LOGIN_PATTERN)
    data object UserProfile : Routes("user_profile")
    data object Inbox : Routes("inbox")
    data object UserReserves : Routes("user_reserves")
    data object Followings : Routes("followings")
    data object Bookmarks : Routes("bookmarks")
    data object FavCats : Routes("fav_cats")
    data object Search : Routes("search")
    data object Home : Routes("home")
    data object BusSignup : Routes("bus_signup")
    data object BusPanelMain : Routes(BUS_PANEL_PATTERN)
    data object BusPanelDetail : Routes(BUS_PANEL_DETAIL_PATTERN)
    data object BusPanelPartners : Routes(BUS_PANEL_PARTNERS_PATTERN)
    data object BusPanelPost : Routes(BUS_PANEL_POST_PATTERN)
    /**
     * This destination is registered under the bus_panel_times pattern, so its route string begins
     * "bus_panel_times".
     */
    data object BusPanelWorkingHours : Routes(BUS_PANEL_TIMES_PATTERN)
    data object BusPanelPush : Routes(BUS_PANEL_PUSH_PATTERN)
    data object BusPanelServices : Routes(BUS_PANEL_SERVICES_PATTERN)
    data object BusPanelComments : Routes(BUS_PANEL_COMMENTS_PATTERN)
    data object BusPanelGallery : Routes(BUS_PANEL_GALLERY_PATTERN)
    data object BusPanelDocs : Routes(BUS_PANEL_DOCS_PATTERN)
    data object BusPanelStats : Routes(BUS_PANEL_STATS_PATTERN)
    data object BusPanelFeatures : Routes(BUS_PANEL_FEATURES_PATTERN)
    /**
     * This pattern is written inline with no BASE constant, so code that builds its concrete route
     * has to spell "bus_panel_reserve" itself.
     */
    data object BusPanelReserve : Routes("bus_panel_reserve?id={id}")
    data object BusPanelWeeklyView : Routes(BUS_PANEL_WEEKLY_VIEW_PATTERN)
    /**
     * This destination carries ten query arguments, one id, two customer and seven edit_*
     * placeholders, all written in a single pattern string.
     */
    data object BusPanelBooking : Routes(BUS_PANEL_BOOKING_PATTERN)
    data object Images : Routes(IMAGES_PATTERN)
    data object BusList : Routes(BUS_LIST_PATTERN)
    data object BusDetail : Routes(BUS_DETAIL_PATTERN)
    data object Reserve : Routes(RESERVE_PATTERN)
    data object PostList : Routes(POST_LIST_PATTERN)
    data object SinglePost : Routes(SINGLE_POST_PATTERN)
}
