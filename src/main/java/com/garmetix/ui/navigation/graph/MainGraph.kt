/*
 * Builds the app's single navigation graph: one NavHost maps each route pattern to a screen entry
 * composable and turns that screen's callbacks into navigate or pop calls on the shared
 * NavHostController. Arguments travel as query strings that callbacks build by hand and
 * destinations read back from the back stack entry's Bundle, so each built string must use the
 * same keys and types as its target's navArgument list. popUpTo trims the stack at one-way steps,
 * such as intro to login to home and signup to the business panel. The booking destination reaches
 * the view models of the appointment screens beneath it so they update after a booking is saved or
 * edited.
 */
package com.garmetix.ui.navigation.graph

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntOffset
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.garmetix.ui.busdetail.BusDetailEntry
import com.garmetix.ui.business.panel.comments.BusPanelCommentsEntry
import com.garmetix.ui.business.panel.detail.BusPanelDetailEntry
import com.garmetix.ui.business.panel.documents.BusPanelDocumentsEntry
import com.garmetix.ui.business.panel.features.BusPanelFeaturesEntry
import com.garmetix.ui.business.panel.gallery.BusPanelGalleryEntry
import com.garmetix.ui.business.panel.hours.BusPanelWorkingHoursEntry
import com.garmetix.ui.business.panel.main.BusPanelMainEntry
import com.garmetix.ui.business.panel.partners.BusPanelPartnersEntry
import com.garmetix.ui.business.panel.post.BusPanelPostEntry
import com.garmetix.ui.business.panel.push.BusPanelPushEntry
import com.garmetix.ui.business.panel.reserve.AppointmentEditPatch
import com.garmetix.ui.business.panel.reserve.BusPanelAppointmentsEntry
import com.garmetix.ui.business.panel.reserve.BusPanelAppointmentsVM
import com.garmetix.ui.business.panel.reserve.BusPanelBookingEntry
import com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewEntry
import com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewVM
import com.garmetix.ui.business.panel.reserve.EditAppointmentArgs
import com.garmetix.ui.business.panel.services.BusPanelServicesEntry
import com.garmetix.ui.business.panel.stats.StatsEntry
import com.garmetix.ui.business.signup.screen.BusinessSignupEntry
import com.garmetix.ui.buslist.BusListEntry
import com.garmetix.ui.components.image.ImagesEntry
import com.garmetix.ui.home.HomeScreenEntry
import com.garmetix.ui.intro.IntroEntry
import com.garmetix.ui.navigation.Routes
import com.garmetix.ui.postlist.PostListEntry
import com.garmetix.ui.reserve.ReserveEntry
import com.garmetix.ui.search.SearchEntry
import com.garmetix.ui.singlepost.SinglePostEntry
import com.garmetix.ui.user.bookmarks.BookmarksEntry
import com.garmetix.ui.user.favcats.FavCatsEntry
import com.garmetix.ui.user.followings.UserFollowingEntry
import com.garmetix.ui.user.inbox.InboxEntry
import com.garmetix.ui.user.login.LoginScreenEntry
import com.garmetix.ui.user.profile.ProfileEntry
import com.garmetix.ui.user.reserves.ReservesEntry
import java.time.LocalDate

/**
 * Shared length in milliseconds for every slide, so an entering screen and the screen it replaces
 * finish moving at the same moment.
 */
private const val DURATION = 260
/**
 * Incoming screens decelerate into place over the shared duration; both the forward enter and the
 * pop enter transitions use this spec.
 */
private val enterSpec: TweenSpec<IntOffset> =
    tween(DURATION, easing = FastOutSlowInEasing)
/**
 * Outgoing screens use their own easing curve over the same duration; both exit transitions use
 * this spec.
 */
private val exitSpec: TweenSpec<IntOffset> =
    tween(DURATION, easing = LinearOutSlowInEasing)

/**
 * Hosts every destination. innerPadding goes to each screen entry, and every callback captures
 * navController, so all navigation in the app passes through that one controller. startDestination
 * must equal one of the route patterns registered below, or the host has nothing to show.
 */
@Composable
fun GarmetixNavHost(
    navController: NavHostController,
    innerPadding: PaddingValues,
    startDestination: String,
) {
    // Forward navigation slides the new screen in toward the right while the old one moves only a
    // quarter of the slide distance the same way; popping mirrors this toward the left. In a
    // 1080-pixel-wide container the leaving screen travels 270 pixels, and on pop the returning
    // screen starts 270 pixels off and slides in.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = enterSpec,
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = exitSpec,
                targetOffset = { it / 4 },
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = enterSpec,
                initialOffset = { it / 4 },
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = exitSpec,
            )
        }
    ) {
        // The splash destination declares five typed arguments, none of them with a default, and
        // its content is a composable lambda passed by reference instead of a block written here.
        composable(
            route = Routes.Splash.path,
            arguments = listOf(
                navArgument("maintenance") { type = NavType.BoolType },
                navArgument("force") { type = NavType.BoolType },
                navArgument("title") { type = NavType.StringType },
                navArgument("message") { type = NavType.StringType },
                navArgument("url") { type = NavType.StringType }
            ),
            content = ComposableSingletons.lambda1419912947
        )
        // Intro, login and the user screens delegate to the private route functions at the end of
        // the file, which build and remember their callbacks.
        composable(
            route = Routes.Intro.path,
        ) { IntroRoute(innerPadding, navController) }
        // first tells the login screen whether it is part of the first-run chain. It has no
        // default, so every string that navigates to login sets it, as the intro (true) and home
        // (false) callbacks do.
        composable(
            route = Routes.Login.path,
            arguments = listOf(navArgument("first") { type = NavType.BoolType })
        ) { LoginRoute(innerPadding, navController, it) }

        composable(
            route = Routes.UserProfile.path,
        ) { ProfileRoute(innerPadding, navController) }

        // The inbox can also be opened from outside the app through the garmetix scheme, using its
        // own route path as the URI host.
        composable(
            route = Routes.Inbox.path,
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://${Routes.Inbox.path}" })
        ) { InboxRoute(innerPadding, navController) }
        composable(
            route = Routes.UserReserves.path,
        ) { ReservesRoute(innerPadding, navController) }
        composable(
            route = Routes.Followings.path,
        ) { FollowingRoute(innerPadding, navController) }
        // Bookmarks and search close with navigateUp, while most other screens close by popping
        // the back stack directly.
        composable(
            route = Routes.Bookmarks.path,
        ) {

            // remember keyed on the controller keeps the same lambda instance across
            // recompositions, so the entry composable is not handed a new callback each time; a
            // new lambda is made only if the controller changes.
            val onBack: () -> Unit = remember(navController) { { navController.navigateUp() } }
            // The string must keep matching the bus detail pattern. show_comments is left out, so
            // it takes its declared default of false.
            val onBusDetail = remember(navController) {
                { id: Int -> navController.navigate("bus_detail?id=$id") }
            }
            BookmarksEntry(
                innerPadding,
                onClose = onBack,
                onBusClick = onBusDetail
            )
        }
        composable(
            route = Routes.FavCats.path,
        ) {
            val onBack: () -> Unit = remember(navController) { { navController.navigateUp() } }
            // The favorite categories screen only needs a way back; it opens no other destination.
            FavCatsEntry(
                innerPadding,
                onClose = onBack
            )
        }

        composable(
            route = Routes.Search.path,
        ) {
            val onBack: () -> Unit = remember(navController) { { navController.navigateUp() } }
            // The same hand-built detail route as the bookmarks screen, so a change to the detail
            // arguments has to be made in both places.
            val onBusDetail = remember(navController) {
                { id: Int -> navController.navigate("bus_detail?id=$id") }
            }

            SearchEntry(
                innerPadding,
                onClose = onBack,
                onBusClick = onBusDetail
            )
        }
        // Home is the hub that reaches most other screens through the callbacks built here. Like
        // the inbox, it can also be opened through the app's own URI scheme using its route path.
        composable(
            route = Routes.Home.path,
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://${Routes.Home.path}" })
        ) {
            // Search, signup and profile take no arguments, so their route path itself serves as
            // the navigation string.
            val onSearch = remember(navController) {
                { navController.navigate(Routes.Search.path) }
            }
            val onBusSignup = remember(navController) {
                { navController.navigate(Routes.BusSignup.path) }
            }
            val onUserProfile = remember(navController) {
                { navController.navigate(Routes.UserProfile.path) }
            }
            // Login opened from home passes first=false, so after signing in the login screen pops
            // back here and does not clear the stack.
            val onLogin = remember(navController) {
                { navController.navigate("login?first=false") }
            }

            // first_bus=false marks the panel as opened for an existing business; the signup flow
            // is the only caller here that passes true.
            val onBusPanel = remember(navController) {
                { id: Int -> navController.navigate("bus_panel_main?id=$id&first_bus=false") }
            }
            // Title and icon are encoded next to the category id, so an icon URL's own "?" or "&"
            // does not split the route's query.
            val onBusList = remember(navController) {
                { id: Int, title: String, icon: String ->
                    navController.navigate(
                        "bus_list?id=$id&title=${Uri.encode(title)}&icon=${Uri.encode(icon)}&show_map=false"
                    )
                }
            }
            val onBusDetail = remember(navController) {
                { id: Int -> navController.navigate("bus_detail?id=$id") }
            }
            // These two routes differ only in which post filter flag is true. Both flags are
            // always sent, because neither has a default on the post list route.
            val onEventPosts = remember(navController) {
                { navController.navigate("posts?events=true&discounts=false") }
            }
            val onDiscountPosts = remember(navController) {
                { navController.navigate("posts?events=false&discounts=true") }
            }
            // Opens the business list with category id -1, a fixed title and an empty icon, all of
            // which pass through unchanged to the list screen.
            val onBusListAll = remember(navController) {
                {
                    navController.navigate("bus_list?id=-1&title=همه&icon=&show_map=false")
                }
            }
            // Identical to the previous route except that show_map=true is passed to the list
            // screen.
            val onBusListAllMap = remember(navController) {
                {
                    navController.navigate("bus_list?id=-1&title=همه&icon=&show_map=true")
                }
            }

            // The bare id query sends the user to the single-post destination, whose show_comments
            // then falls back to false.
            val onPosts = remember(navController) {
                { id: Int -> navController.navigate("posts?id=$id") }
            }
            val onInbox = remember(navController) {
                { navController.navigate(Routes.Inbox.path) }
            }

            // Every callback passed here is one of the remembered lambdas above, so recomposing
            // home keeps their identities stable.
            HomeScreenEntry(
                innerPadding,
                onSearch = onSearch,
                onBusSignup = onBusSignup,
                onUserProfile = onUserProfile,
                onLogin = onLogin,
                onBusPanel = onBusPanel,
                onBusClick = onBusList,
                onBusDetail = onBusDetail,
                onEventPostsClick = onEventPosts,
                onDiscountPostsClick = onDiscountPosts,
                onBusListAllClick = onBusListAll,
                onBusListAllMapClick = onBusListAllMap,
                onPostsClick = onPosts,
                onInboxClick = onInbox,
            )
        }
        composable(
            route = Routes.BusSignup.path,
        ) {
            val onBack: () -> Unit = remember(navController) { { navController.navigateUp() } }
            // first_bus=true tells the panel it was reached straight from signup.
            val onBusPanel = remember(navController) {
                { id: Int ->
                    // The signup screen is dropped from the back stack once the panel opens
                    navController.navigate("bus_panel_main?id=$id&first_bus=true") {
                        // inclusive removes the signup entry itself, so back from the new panel
                        // skips the finished form.
                        popUpTo(Routes.BusSignup.path) { inclusive = true }
                    }
                }
            }
            // onDone receives a business id and opens its panel; onClose goes up without opening
            // it.
            BusinessSignupEntry(
                innerPadding,
                onClose = onBack,
                onDone = onBusPanel
            )
        }

        // Both arguments are required, so the deep link must carry id and first_bus as well as the
        // route strings built in code.
        composable(
            route = Routes.BusPanelMain.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("first_bus") { type = NavType.BoolType }
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_main?id={id}&first_bus={first_bus}" })

        ) {
            // Argument reading and callback wiring for the main panel live in
            // busPanelMainDestination.
            busPanelMainDestination(
                backStackEntry = it,
                padding = innerPadding,
                controller = navController
            )
        }
        // Like the other panel routes, this one is reachable by a garmetix deep link whose only
        // argument is the business id.
        composable(
            route = Routes.BusPanelDetail.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_detail?id={id}" })
        ) {
            // Bundle.getInt returns 0 for a missing key, so the elvis fallback matters only when
            // the entry has no argument bundle at all; either way a missing id becomes 0.
            val busId = it.arguments?.getInt("id") ?: 0
            BusPanelDetailEntry(
                innerPadding = innerPadding,
                onClose = { navController.popBackStack() },
                busId = busId
            )
        }
        composable(
            route = Routes.BusPanelPartners.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_partners?id={id}" })
        ) {
            busPartnersDestination(
                it = it,
                padding = innerPadding,
                controller = navController
            )
        }
        // active has no default, so the deep link and any route string must supply it along with
        // the id.
        composable(
            route = Routes.BusPanelPost.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("active") { type = NavType.BoolType }
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_post?id={id}&active={active}" })
        ) {
            val busId = it.arguments?.getInt("id") ?: 0
            // getBoolean returns false for a missing key, matching the fallback used when the
            // bundle is absent.
            val active = it.arguments?.getBoolean("active") ?: false
            // Viewing a post from the panel pushes the single-post route on top, so closing that
            // post returns here.
            BusPanelPostEntry(
                innerPadding = innerPadding,
                busId = busId,
                isActive = active,
                onClose = { navController.popBackStack() },
                onViewPost = { id ->
                    navController.navigate("posts?id=$id")
                }
            )
        }
        // The deep link uses the host bus_panel_times, so links built outside the app must use
        // that exact spelling.
        composable(
            route = Routes.BusPanelWorkingHours.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_times?id={id}" })
        ) {
            busPanelWorkingHoursDestination(
                it = it,
                padding = innerPadding,
                controller = navController
            )
        }
        composable(
            route = Routes.BusPanelPush.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_push?id={id}" })
        ) {
            busPanelPushDestination(
                it = it,
                padding = innerPadding,
                controller = navController
            )
        }
        composable(
            route = Routes.BusPanelServices.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_services?id={id}" })
        ) {
            busPanelServicesDestination(
                it = it,
                padding = innerPadding,
                controller = navController
            )
        }
        // The comments screen takes the comment count and the rating as route arguments next to
        // the id; all three are required, including in the deep link.
        composable(
            route = Routes.BusPanelComments.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("comment_count") { type = NavType.IntType },
                navArgument("rate") { type = NavType.FloatType }
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_comments?id={id}&comment_count={comment_count}&rate={rate}" })
        ) {
            busPanelCommentsDestination(
                it = it,
                padding = innerPadding,
                controller = navController
            )
        }
        composable(
            route = Routes.BusPanelGallery.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_gallery?id={id}" })
        ) {
            busPanelGalleryDestination(
                it = it,
                padding = innerPadding,
                controller = navController
            )
        }
        // Documents is wired inline here rather than through a helper, but reads its id the same
        // way.
        composable(
            route = Routes.BusPanelDocs.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_docs?id={id}" })
        ) {
            val busId = it.arguments?.getInt("id") ?: 0
            BusPanelDocumentsEntry(
                busId = busId,
                innerPadding = innerPadding,
                onClose = { navController.popBackStack() }
            )
        }
        composable(
            route = Routes.BusPanelStats.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_stats?id={id}" })
        ) {
            statsDestination(
                it = it,
                padding = innerPadding,
                controller = navController
            )
        }
        composable(
            route = Routes.BusPanelFeatures.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_features?id={id}" })
        ) {
            busPanelFeaturesDestination(
                it = it,
                padding = innerPadding,
                controller = navController
            )
        }
        // The appointments screen opens the booking screen in two modes, new and edit, by sending
        // different query keys to the same booking route, and can also open the weekly view.
        composable(
            route = Routes.BusPanelReserve.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_reserve?id={id}" })
        ) { backStackEntry ->
            val businessId = backStackEntry.arguments?.getInt("id") ?: 0
            // Customer id and name are URL-encoded because they may hold characters that would
            // split the query. The business id comes from the screen's callback, not from this
            // route's own id.
            val onNavigateBookingNew: (Int, String, String) -> Unit = { bid, cid, cname ->
                val encId = Uri.encode(cid)
                val encName = Uri.encode(cname)
                navController.navigate("bus_panel_booking?id=$bid&customer_id=$encId&customer_name=$encName")
            }
            // Edit mode carries the appointment's full state in the query: numeric ids as they
            // are, and the service title, UTC bounds and customer name encoded. Each key must
            // match a navArgument on the booking route, and appointmentId must be above 0 for the
            // booking screen to treat the visit as an edit.
            val onNavigateBookingEdit: (Int, EditAppointmentArgs) -> Unit = { bid, args ->
                navController.navigate(
                    "bus_panel_booking?id=$bid&edit_appointment_id=${args.appointmentId}" +
                        "&edit_service_id=${args.serviceId}&edit_service_title=${Uri.encode(args.serviceTitle)}" +
                        "&edit_employee_id=${args.employeeId}&edit_from_utc=${Uri.encode(args.fromUtc)}" +
                        "&edit_to_utc=${Uri.encode(args.toUtc)}&edit_customer_name=${Uri.encode(args.customerName)}",
                )
            }
            val onNavigateWeeklyView: (Int) -> Unit = { bid ->
                navController.navigate("bus_panel_weekly_view?id=$bid")
            }
            // popBackStack is passed by reference, so closing returns to whichever screen opened
            // the appointments list.
            BusPanelAppointmentsEntry(
                innerPadding,
                busId = businessId,
                onNavigateBack = navController::popBackStack,
                onNavigateToBooking = onNavigateBookingNew,
                onNavigateToBookingEdit = onNavigateBookingEdit,
                onNavigateToWeeklyView = onNavigateWeeklyView,
            )
        }
        // The weekly view only starts edits, never new bookings, so it builds just the edit route.
        composable(
            route = Routes.BusPanelWeeklyView.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_weekly_view?id={id}" })
        ) { backStackEntry ->
            val businessId = backStackEntry.arguments?.getInt("id") ?: 0
            // The same query as the appointments screen's edit route; both copies must change
            // together to stay in step with the booking route's argument keys.
            val onNavigateBookingEdit: (Int, EditAppointmentArgs) -> Unit = { bid, args ->
                navController.navigate(
                    "bus_panel_booking?id=$bid&edit_appointment_id=${args.appointmentId}" +
                        "&edit_service_id=${args.serviceId}&edit_service_title=${Uri.encode(args.serviceTitle)}" +
                        "&edit_employee_id=${args.employeeId}&edit_from_utc=${Uri.encode(args.fromUtc)}" +
                        "&edit_to_utc=${Uri.encode(args.toUtc)}&edit_customer_name=${Uri.encode(args.customerName)}",
                )
            }
            BusPanelWeeklyViewEntry(
                innerPadding,
                busId = businessId,
                onNavigateBack = navController::popBackStack,
                onNavigateToBookingEdit = onNavigateBookingEdit,
            )
        }

        // The deep link carries only id. Every other argument comes from the defaults below, so
        // each of them needs one. Omitted string arguments arrive as null and omitted ids as 0,
        // which is what separates a new booking from an edit.
        composable(
            route = Routes.BusPanelBooking.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("customer_id") { type = NavType.StringType; nullable = true; defaultValue = null },
                navArgument("customer_name") { type = NavType.StringType; nullable = true; defaultValue = null },
                navArgument("edit_appointment_id") { type = NavType.LongType; defaultValue = 0L },
                navArgument("edit_service_id") { type = NavType.IntType; defaultValue = 0 },
                navArgument("edit_service_title") { type = NavType.StringType; nullable = true; defaultValue = null },
                navArgument("edit_employee_id") { type = NavType.IntType; defaultValue = 0 },
                navArgument("edit_from_utc") { type = NavType.StringType; nullable = true; defaultValue = null },
                navArgument("edit_to_utc") { type = NavType.StringType; nullable = true; defaultValue = null },
                navArgument("edit_customer_name") { type = NavType.StringType; nullable = true; defaultValue = null },
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_booking?id={id}" })
        ) { backStackEntry ->
            val businessId = backStackEntry.arguments?.getInt("id") ?: 0
            // An omitted edit id arrives as the declared default 0L, so this reads 0 for every new
            // booking.
            val editAppointmentId = backStackEntry.arguments?.getLong("edit_appointment_id") ?: 0L
            // Example: edit_appointment_id=57 builds EditAppointmentArgs for appointment 57, with
            // any missing string turned into an empty one by orEmpty; without that key the id is
            // 0, editArgs is null and the screen starts a new booking.
            val editArgs = if (editAppointmentId > 0L) {
                EditAppointmentArgs(
                    appointmentId = editAppointmentId,
                    customerName = backStackEntry.arguments?.getString("edit_customer_name").orEmpty(),
                    serviceId = backStackEntry.arguments?.getInt("edit_service_id") ?: 0,
                    serviceTitle = backStackEntry.arguments?.getString("edit_service_title").orEmpty(),
                    employeeId = backStackEntry.arguments?.getInt("edit_employee_id") ?: 0,
                    fromUtc = backStackEntry.arguments?.getString("edit_from_utc").orEmpty(),
                    toUtc = backStackEntry.arguments?.getString("edit_to_utc").orEmpty(),
                )
            } else null
            // The panel screens are not always on the back stack; their view models are only refreshed when present.
            val parentEntry = runCatching { navController.getBackStackEntry(Routes.BusPanelReserve.path) }.getOrNull()
            // getBackStackEntry throws when the route is not on the stack, and runCatching turns
            // that into null. With an entry, hiltViewModel scoped to it returns that screen's own
            // view model instance, so calls on it reach the screen underneath.
            val businessPanelViewModel = if (parentEntry != null) {
                hiltViewModel<BusPanelAppointmentsVM>(parentEntry)
            } else null
            // The weekly view is looked up the same way; either, both or neither list screen may
            // lie beneath the booking screen, depending on how it was reached.
            val weeklyViewEntry = runCatching { navController.getBackStackEntry(Routes.BusPanelWeeklyView.path) }.getOrNull()
            val weeklyViewViewModel = if (weeklyViewEntry != null) {
                hiltViewModel<BusPanelWeeklyViewVM>(weeklyViewEntry)
            } else null
            // Both stay null unless the appointments screen sent them, which gives a new booking
            // with no customer picked in advance.
            val customerId = backStackEntry.arguments?.getString("customer_id")
            val customerName = backStackEntry.arguments?.getString("customer_name")
            // A new booking is reported only to the appointments view model, together with the
            // booked date; the weekly view is not called.
            val onBookingSuccess: (LocalDate) -> Unit = { date ->
                businessPanelViewModel?.onReturnedAfterNewAppointmentCreated(date)
            }
            // An edit is reported to each list screen present on the stack, so both apply the same
            // patch; a null view model turns its call into a no-op.
            val onAppointmentEdited: (AppointmentEditPatch) -> Unit = { patch ->
                businessPanelViewModel?.onReturnedAfterAppointmentEdited(patch)
                weeklyViewViewModel?.onReturnedAfterAppointmentEdited(patch)
            }
            // onNavigateBack pops only the booking screen, returning to whichever list opened it.
            BusPanelBookingEntry(
                innerPadding,
                busId = businessId,
                initialCustomerId = customerId,
                initialCustomerName = customerName,
                editArgs = editArgs,
                onNavigateBack = navController::popBackStack,
                onBookingSuccess = onBookingSuccess,
                onAppointmentEdited = onAppointmentEdited,
            )
        }
        // Images has no deep link; it is reached only through the route strings built by the
        // detail, reserve, gallery and profile callbacks.
        composable(
            route = Routes.Images.path,
            arguments = listOf(
                navArgument("images") { type = NavType.StringType },
                navArgument("videos") { type = NavType.StringType },
                navArgument("index") { type = NavType.IntType }
            )
        ) {
            // index picks the item shown first; a missing value starts at 0.
            val index = it.arguments?.getInt("index") ?: 0
            val images = it.arguments?.getString("images") ?: ""
            val videos = it.arguments?.getString("videos") ?: ""
            // The strings are split on "|", the separator the callers join with before encoding.
            // An empty argument splits into a list holding one empty string, not an empty list.
            val imagesList = images.split("|")
            val videosList = videos.split("|")

            ImagesEntry(
                innerPadding = innerPadding,
                imageUrls = imagesList,
                videoUrls = videosList,
                currentIndex = index,
                navigateBack = navController::popBackStack,
            )
        }
        // The deep link requires all four arguments, the same ones the home callbacks always send.
        composable(
            route = Routes.BusList.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("title") { type = NavType.StringType },
                navArgument("icon") { type = NavType.StringType },
                navArgument("show_map") { type = NavType.BoolType }
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_list?id={id}&title={title}&icon={icon}&show_map={show_map}" })
        ) {
            // Missing strings become empty and a missing flag becomes false before they reach the
            // list screen.
            val rubro = it.arguments?.getInt("id") ?: 0
            val title = it.arguments?.getString("title") ?: ""
            val icon = it.arguments?.getString("icon") ?: ""
            val showMap = it.arguments?.getBoolean("show_map") ?: false

            // Each business tapped in the list opens the detail route with its id only.
            BusListEntry(
                innerPadding = innerPadding,
                navigateBack = navController::popBackStack,
                navigateToDetail = { busId ->
                    navController.navigate("bus_detail?id=$busId")
                },
                rubroId = rubro,
                rubroTitle = title,
                rubroIcon = icon,
                showMap = showMap
            )
        }

        // show_comments is optional with a default of false, yet the deep link pattern includes it
        // as a placeholder.
        composable(
            route = Routes.BusDetail.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("show_comments") { type = NavType.BoolType; defaultValue = false }
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_detail?id={id}&show_comments={show_comments}" })
        ) {
            val businessId = it.arguments?.getInt("id") ?: 0
            val showComments = it.arguments?.getBoolean("show_comments") ?: false

            // The images route splits on "|", so no image or video URL passed to navigateToImages
            // may itself contain "|". navigateToReserve reuses this route's businessId, while the
            // direct variant uses the id it is given.
            BusDetailEntry(
                innerPadding = innerPadding,
                showComments = showComments,
                navigateBack = navController::popBackStack,
                navigateToImages = { images, videos, index ->
                    val imagesStr = android.net.Uri.encode(images.joinToString("|"))
                    val videosStr = android.net.Uri.encode(videos.joinToString("|"))
                    navController.navigate("images?images=$imagesStr&videos=$videosStr&index=$index")
                },
                businessId = businessId,
                navigateToReserve = { businessTitle ->
                    navController.navigate("reserve?id=$businessId&title=${android.net.Uri.encode(businessTitle)}")
                },
                // Callback para reserva directa
                navigateToReserveDirect = { id, partnerId, partnerName, businessName ->
                    navController.navigate("reserve?id=$id&title=${android.net.Uri.encode(businessName)}&single_partner=true&employee_id=$partnerId&partner_name=${android.net.Uri.encode(partnerName)}")
                }
            )
        }

        // Only id is required; the direct-booking keys fall back to false, -1 and an empty string.
        // The deep link carries just id and title, so a link opens with those default values.
        composable(
            route = Routes.Reserve.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("title") { type = NavType.StringType; defaultValue = "" },
                navArgument("single_partner") { type = NavType.BoolType; defaultValue = false },
                navArgument("employee_id") { type = NavType.IntType; defaultValue = -1 },
                navArgument("partner_name") { type = NavType.StringType; defaultValue = "" },
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://reserve?id={id}&title={title}" })
        ) {
            val businessId = it.arguments?.getInt("id") ?: 0
            val title = it.arguments?.getString("title") ?: ""

            // Parámetros de reserva directa
            val singlePartner = it.arguments?.getBoolean("single_partner") ?: false
            // -1 matches the declared default of employee_id, so it is what the reserve screen
            // gets when no partner was chosen.
            val employeeId = it.arguments?.getInt("employee_id") ?: -1
            val partnerName = it.arguments?.getString("partner_name") ?: ""

            // The reserve screen can open the media viewer with the same "|"-joined, encoded
            // format that the detail screen uses.
            ReserveEntry(
                innerPadding = innerPadding,
                businessId = businessId,
                businessTitle = title,
                singlePartnerMode = singlePartner,
                directPartnerId = employeeId,
                directPartnerName = partnerName,
                navigateBack = navController::popBackStack,
                navigateToImages = { images, videos, index ->
                    val imagesStr = android.net.Uri.encode(images.joinToString("|"))
                    val videosStr = android.net.Uri.encode(videos.joinToString("|"))
                    navController.navigate("images?images=$imagesStr&videos=$videosStr&index=$index")
                }
            )
        }
        // Both flags are required here as well as in the deep link.
        composable(
            route = Routes.PostList.path,
            arguments = listOf(
                navArgument("events") { type = NavType.BoolType },
                navArgument("discounts") { type = NavType.BoolType },
            ),
            deepLinks = listOf(
                navDeepLink {
                    // This deep link shares the posts host with the single-post one; only their
                    // query keys tell the two apart.
                    uriPattern = "garmetix://posts?events={events}&discounts={discounts}"
                }
            )
        ) {
            val events = it.arguments?.getBoolean("events") ?: false
            val discounts = it.arguments?.getBoolean("discounts") ?: false

            // The "bus_detail?id=" string is built by hand here and in the bus list. It must keep
            // matching the pattern registered for Routes.BusDetail. A post without a business
            // opens nothing.
            PostListEntry(
                innerPadding = innerPadding,
                isPopularEvents = events,
                isPopularDiscounts = discounts,
                onClose = navController::popBackStack,
                onBusClick = { id ->
                    id?.let { navController.navigate("bus_detail?id=$it") }
                },
            )
        }
        composable(
            route = Routes.SinglePost.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("show_comments") { type = NavType.BoolType; defaultValue = false },
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://posts?id={id}&show_comments={show_comments}" })
        ) {
            // The -1 fallback applies only when the bundle is absent; a missing key still reads as
            // 0 through getInt.
            val postId = it.arguments?.getInt("id") ?: -1
            val showComments = it.arguments?.getBoolean("show_comments") ?: false
            // Tapping the post's business opens the detail route on top of the post.
            SinglePostEntry(
                innerPadding = innerPadding,
                onClose = { navController.popBackStack() },
                onBusClick = { id -> navController.navigate("bus_detail?id=$id") },
                postId = postId,
                showComments = showComments
            )
        }
    }
}

// Composable destinations of the navigation host: intro, login, profile,
// inbox, reserves and followings.
@Suppress("ktlint:standard:function-naming")
@Composable
private fun AnimatedContentScope.IntroRoute(
    innerPadding: PaddingValues,
    navController: NavHostController,
) {
    // Leaving intro opens login in first-run mode and removes intro, so back from login does not
    // return to it.
    val onGetStarted = remember(navController) {
        {
            navController.navigate("login?first=true") {
                popUpTo(Routes.Intro.path) { inclusive = true }
            }
        }
    }

    IntroEntry(innerPadding = innerPadding, onDone = onGetStarted)
}

/**
 * Reads the first flag from the back stack entry to decide where a successful login leads.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
private fun AnimatedContentScope.LoginRoute(
    innerPadding: PaddingValues,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
) {
    val first = navBackStackEntry.arguments?.getBoolean("first") ?: false

    // Keyed on first as well as the controller, so the callback is rebuilt if the entry's flag
    // changes.
    val onLoggedIn: () -> Unit = remember(first, navController) {
        {
            // In the first-run chain, login is replaced by home and removed from the stack;
            // otherwise login was pushed from another screen and simply pops back to it.
            if (first) {
                navController.navigate(Routes.Home.path) {
                    popUpTo(Routes.Login.path) { inclusive = true }
                }
            } else {
                navController.popBackStack()
            }
        }
    }

    LoginScreenEntry(innerPadding = innerPadding, onDone = onLoggedIn)
}

/**
 * Wires the profile screen's links to the avatar viewer, inbox, reserves, followings, bookmarks,
 * favorite categories and the business panel.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
private fun AnimatedContentScope.ProfileRoute(
    innerPadding: PaddingValues,
    navController: NavHostController,
) {
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }

    // One avatar URL becomes a one-item images list starting at index 0, with an empty videos
    // value.
    val onImageClick = remember(navController) {
        { portrait: String ->
            navController.navigate(
                "images?images=${
                    Uri.encode(listOf(portrait).joinToString("|"))
                }&videos=&index=0",
            )
        }
    }

    // The profile is removed when the panel opens, and the panel's onCreateNewBus does the
    // reverse, so profile and panel main replace each other and do not pile up on the stack.
    val onBusClick = remember(navController) {
        { busId: Int ->
            navController.navigate("bus_panel_main?id=$busId&first_bus=false") {
                popUpTo(Routes.UserProfile.path) { inclusive = true }
            }
        }
    }

    val onInboxClick = remember(navController) {
        { navController.navigate(Routes.Inbox.path) }
    }

    val onReservesClick = remember(navController) {
        { navController.navigate(Routes.UserReserves.path) }
    }

    val onFollowingsClick = remember(navController) {
        { navController.navigate(Routes.Followings.path) }
    }

    val onBookmarksClick = remember(navController) {
        { navController.navigate(Routes.Bookmarks.path) }
    }

    val onFavCatsClick = remember(navController) {
        { navController.navigate(Routes.FavCats.path) }
    }

    ProfileEntry(
        innerPadding = innerPadding,
        onClose = onBack,
        onAvatarClick = onImageClick,
        onBusProfileClick = onBusClick,
        onInboxClick = onInboxClick,
        onReservesClick = onReservesClick,
        onFollowingsClick = onFollowingsClick,
        onBookmarksClick = onBookmarksClick,
        onFavsClick = onFavCatsClick,
    )
}

/**
 * Inbox items open the single-post route with only the post id, so comments start hidden.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
private fun AnimatedContentScope.InboxRoute(
    innerPadding: PaddingValues,
    navController: NavHostController,
) {
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }

    val onPostClick = remember(navController) {
        { postId: Int ->
            navController.navigate("posts?id=$postId")
        }
    }

    InboxEntry(innerPadding = innerPadding, onClose = onBack, onShowPost = onPostClick)
}

/**
 * The reserves list needs only a way back.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
private fun AnimatedContentScope.ReservesRoute(
    innerPadding: PaddingValues,
    navController: NavHostController,
) {
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }

    ReservesEntry(innerPadding = innerPadding, onClose = onBack)
}

@Suppress("ktlint:standard:function-naming")
@Composable
private fun AnimatedContentScope.FollowingRoute(
    innerPadding: PaddingValues,
    navController: NavHostController,
) {
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }

    // A followed business opens its detail route with the id alone.
    val onBusClick = remember(navController) {
        { busId: Int -> navController.navigate("bus_detail?id=$busId") }
    }

    UserFollowingEntry(innerPadding = innerPadding, onClose = onBack, onBusClick = onBusClick)
}

// Composable destinations for the business panel screens,
// which read their arguments from the back stack entry and wire up their callbacks.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedContentScope.busPanelMainDestination(
    padding: PaddingValues,
    controller: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    // Reads the business id and the first_bus flag; their fallbacks apply only when the bundle is
    // absent.
    val args = backStackEntry.arguments
    val id = args?.getInt("id") ?: 0
    val isFirstEntry = args?.getBoolean("first_bus") ?: false
    val onBack: () -> Unit = remember(controller) {
        { controller.popBackStack() }
    }
    // onSelect navigates to whatever route string the panel hands it, so that string must match
    // one of the panel patterns registered above.
    val onSelect = remember(controller) {
        { route: String -> controller.navigate(route) }
    }
    // Opens the profile and removes panel main from the stack, mirroring the profile's own panel
    // callback.
    val onCreated = remember(controller) {
        {
            controller.navigate(Routes.UserProfile.path) {
                popUpTo(Routes.BusPanelMain.path) { inclusive = true }
            }
        }
    }
    BusPanelMainEntry(
        onBack = onBack,
        padding = padding,
        onSelect = onSelect,
        id = id,
        onCreateNewBus = onCreated,
        isFirstBus = isFirstEntry
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedContentScope.busPartnersDestination(
    padding: PaddingValues,
    controller: NavHostController,
    it: NavBackStackEntry
) {
    // A missing id becomes 0 before reaching the partners screen.
    val id = it.arguments?.getInt("id") ?: 0
    val onBack: () -> Unit = remember(controller) {
        { controller.popBackStack() }
    }
    BusPanelPartnersEntry(
        id = id,
        padding = padding,
        onBack = onBack
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedContentScope.busPanelWorkingHoursDestination(
    padding: PaddingValues,
    controller: NavHostController,
    it: NavBackStackEntry
) {
    val id = it.arguments?.getInt("id") ?: 0
    val onBack: () -> Unit = remember(controller) {
        { controller.popBackStack() }
    }
    // The working hours screen receives the id from the entry and pops back to the panel on close.
    BusPanelWorkingHoursEntry(
        id = id,
        padding = padding,
        onBack = onBack
    )
}

/**
 * onClose pops back to the panel screen that opened push.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedContentScope.busPanelPushDestination(
    padding: PaddingValues,
    controller: NavHostController,
    it: NavBackStackEntry
) {
    val id = it.arguments?.getInt("id")
    val onBack: () -> Unit = remember(controller) {
        { controller.popBackStack() }
    }
    BusPanelPushEntry(innerPadding = padding, onClose = onBack)
}

/**
 * The services screen receives the business id and pops back on close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedContentScope.busPanelServicesDestination(
    padding: PaddingValues,
    controller: NavHostController,
    it: NavBackStackEntry
) {
    val id = it.arguments?.getInt("id") ?: 0
    val onBack: () -> Unit = remember(controller) {
        { controller.popBackStack() }
    }
    BusPanelServicesEntry(
        busId = id,
        innerPadding = padding,
        onClose = onBack
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedContentScope.busPanelCommentsDestination(
    padding: PaddingValues,
    controller: NavHostController,
    it: NavBackStackEntry
) {
    val id = it.arguments?.getInt("id") ?: 0
    val commentCount = it.arguments?.getInt("comment_count") ?: 0
    // rate arrives as a Float and is widened to Double, which keeps the float's binary value: 4.5f
    // becomes exactly 4.5, while 4.7f becomes about 4.6999998.
    val rate = it.arguments?.getFloat("rate")?.toDouble() ?: 0.0
    val onBack: () -> Unit = remember(controller) {
        { controller.popBackStack() }
    }
    BusPanelCommentsEntry(
        busId = id,
        innerPadding = padding,
        onClose = onBack,
        commentCount = commentCount,
        rate = rate
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedContentScope.busPanelGalleryDestination(
    padding: PaddingValues,
    controller: NavHostController,
    it: NavBackStackEntry
) {
    val id = it.arguments?.getInt("id") ?: 0
    val onBack: () -> Unit = remember(controller) {
        { controller.popBackStack() }
    }
    // Opens the media viewer with the images and videos joined by "|" and URL-encoded.
    val onClick = remember(controller) {
        { list: Array<String>, videos: Array<String>, index: Int ->
            val images = Uri.encode(list.joinToString("|"))
            // Videos get the same join and encoding as images, so the images route can split both
            // lists the same way.
            val encodedVideos = Uri.encode(videos.joinToString("|"))
            controller.navigate("images?images=$images&videos=$encodedVideos&index=$index")
        }
    }
    BusPanelGalleryEntry(
        busId = id,
        innerPadding = padding,
        onClose = onBack,
        onImageClick = onClick
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedContentScope.statsDestination(
    padding: PaddingValues,
    controller: NavHostController,
    it: NavBackStackEntry

) {
    // A missing id becomes 0 before reaching the stats screen.
    val id = it.arguments?.getInt("id") ?: 0

    val onBack: () -> Unit = remember(controller) {
        { controller.popBackStack() }
    }
    StatsEntry(
        id = id,
        padding = padding,
        onBack = onBack
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedContentScope.busPanelFeaturesDestination(
    padding: PaddingValues,
    controller: NavHostController,
    it: NavBackStackEntry
) {
    val id = it.arguments?.getInt("id") ?: 0
    val onBack: () -> Unit = remember(controller) {
        { controller.popBackStack() }
    }

    // The features screen gets the business id and a close callback that pops back to the panel.
    BusPanelFeaturesEntry(
        busId = id,
        innerPadding = padding,
        onClose = onBack
    )
}
