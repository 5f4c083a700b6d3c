package com.garmetix.ui.navigation.graph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.garmetix.ui.business.panel.detail.BusPanelDetailEntry
import com.garmetix.ui.business.panel.documents.BusPanelDocumentsEntry
import com.garmetix.ui.business.panel.post.BusPanelPostEntry
import com.garmetix.ui.navigation.Routes
import com.garmetix.ui.singlepost.SinglePostEntry

/**
 * One duration for both specs keeps the entering and leaving screens in step; every transition
 * below takes 260 ms.
 */
private const val DURATION = 260
/**
 * Enter and exit use different easings, so the incoming screen settles with a different curve than
 * the outgoing one moves.
 */
private val enterSpec: TweenSpec<IntOffset> =
    tween(DURATION, easing = FastOutSlowInEasing)
private val exitSpec: TweenSpec<IntOffset> =
    tween(DURATION, easing = LinearOutSlowInEasing)

@Composable
fun GarmetixNavHost(
    navController: NavHostController,
    innerPadding: PaddingValues,
    startDestination: String,
) {
    // No destination sets its own transitions, so these four apply to every route. Forward
    // navigation slides screens to the right and a pop slides them back to the left.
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
        // None of these five arguments has a default, so every navigation to Splash has to carry
        // all of them.
        composable(
            route = Routes.Splash.path,
            arguments = listOf(
                navArgument("maintenance") { type = NavType.BoolType },
                navArgument("force") { type = NavType.BoolType },
                navArgument("title") { type = NavType.StringType },
                navArgument("message") { type = NavType.StringType },
                navArgument("url") { type = NavType.StringType }
            )
        ) {
            SplashEntry(onOpenDeepLinks = {})
        }
        composable(
            route = Routes.Intro.path,
        ) { IntroEntry(innerPadding, navController) }
        composable(
            route = Routes.Login.path,
            arguments = listOf(navArgument("first") { type = NavType.BoolType })
        ) { LoginEntry(innerPadding, navController) }

        composable(
            route = Routes.UserProfile.path,
        ) { UserProfileEntry(innerPadding, navController) }

        // The deep link is built from the route path, so renaming Routes.Inbox.path also changes
        // the external URI.
        composable(
            route = Routes.Inbox.path,
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://${Routes.Inbox.path}" })
        ) { InboxEntry(innerPadding, navController) }
        composable(
            route = Routes.UserReserves.path,
        ) { UserReservesEntry(innerPadding, navController) }
        composable(
            route = Routes.Followings.path,
        ) { FollowingsEntry(innerPadding, navController) }
        composable(
            route = Routes.Bookmarks.path,
        ) { BookmarksEntry(innerPadding, navController) }
        composable(
            route = Routes.FavCats.path,
        ) { FavCatsEntry(innerPadding, navController) }

        composable(
            route = Routes.Search.path,
        ) { SearchEntry(innerPadding, navController) }
        // As with Inbox, the external URI follows Routes.Home.path.
        composable(
            route = Routes.Home.path,
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://${Routes.Home.path}" })
        ) { HomeEntry(innerPadding, navController) }
        composable(
            route = Routes.BusSignup.path,
        ) { BusSignupEntry(innerPadding, navController) }

        // The placeholders in this hard-coded URI must keep the same names as the declared
        // arguments ("id", "first_bus"), or the link's values will not reach them.
        composable(
            route = Routes.BusPanelMain.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("first_bus") { type = NavType.BoolType }
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_main?id={id}&first_bus={first_bus}" })

        ) { BusPanelMainEntry(innerPadding, navController) }
        composable(
            route = Routes.BusPanelDetail.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_detail?id={id}" })
        ) {
            // The 0 fallback applies only when the entry has no arguments bundle.
            val busId = it.arguments?.getInt("id") ?: 0
            BusPanelDetailEntry(
                paddingValues = innerPadding,
                onBack = { navController.popBackStack() },
                busId = busId
            )
        }
        composable(
            route = Routes.BusPanelPartners.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_partners?id={id}" })
        ) { BusPanelPartnersEntry(innerPadding, navController) }
        composable(
            route = Routes.BusPanelPost.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("active") { type = NavType.BoolType }
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_post?id={id}&active={active}" })
        ) {
            // The same 0 fallback applies here, and active falls back to false.
            val busId = it.arguments?.getInt("id") ?: 0
            val active = it.arguments?.getBoolean("active") ?: false
            BusPanelPostEntry(
                paddingValues = innerPadding,
                busId = busId,
                active = active,
                onBack = { navController.popBackStack() },
                onOpenPosts = { id ->
                    id?.let { navController.navigate("posts?id=$it") }
                }
            )
        }
        composable(
            route = Routes.BusPanelWorkingHours.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_times?id={id}" })
        ) { BusPanelWorkingHoursEntry(innerPadding, navController) }
        composable(
            route = Routes.BusPanelPush.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_push?id={id}" })
        ) { BusPanelPushEntry(innerPadding, navController) }
        composable(
            route = Routes.BusPanelServices.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_services?id={id}" })
        ) { BusPanelServicesEntry(innerPadding, navController) }
        // rate is parsed as a Float, so a deep link with a non-numeric rate will not match this
        // destination.
        composable(
            route = Routes.BusPanelComments.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("comment_count") { type = NavType.IntType },
                navArgument("rate") { type = NavType.FloatType }
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_comments?id={id}&comment_count={comment_count}&rate={rate}" })
        ) { BusPanelCommentsEntry(innerPadding, navController) }
        composable(
            route = Routes.BusPanelGallery.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_gallery?id={id}" })
        ) { BusPanelGalleryEntry(innerPadding, navController) }
        composable(
            route = Routes.BusPanelDocs.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_docs?id={id}" })
        ) {
            val busId = it.arguments?.getInt("id") ?: 0
            BusPanelDocumentsEntry(
                busId = busId,
                paddingValues = innerPadding,
                onBack = { navController.popBackStack() }
            )
        }
        composable(
            route = Routes.BusPanelStats.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_stats?id={id}" })
        ) { BusPanelStatsEntry(innerPadding, navController) }
        composable(
            route = Routes.BusPanelFeatures.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_features?id={id}" })
        ) { BusPanelFeaturesEntry(innerPadding, navController) }
        composable(
            route = Routes.BusPanelReserve.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_reserve?id={id}" })
        ) { BusPanelReservesEntry(innerPadding, navController) }
        composable(
            route = Routes.BusPanelWeeklyView.path,
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_weekly_view?id={id}" })
        ) { BusPanelWeeklyViewEntry(innerPadding, navController) }

        // The deep link carries only id. Every other argument comes from the defaults below, so
        // each of them needs one.
        composable(
            route = Routes.BusPanelBooking.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("customer_id") { type = NavType.StringType; defaultValue = "" },
                navArgument("customer_name") { type = NavType.StringType; defaultValue = "" },
                navArgument("edit_appointment_id") { type = NavType.LongType; defaultValue = 0L },
                navArgument("edit_service_id") { type = NavType.IntType; defaultValue = 0 },
                navArgument("edit_service_title") { type = NavType.StringType; defaultValue = "" },
                navArgument("edit_employee_id") { type = NavType.IntType; defaultValue = 0 },
                navArgument("edit_from_utc") { type = NavType.StringType; defaultValue = "" },
                navArgument("edit_to_utc") { type = NavType.StringType; defaultValue = "" },
                navArgument("edit_customer_name") { type = NavType.StringType; defaultValue = "" },
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_panel_booking?id={id}" })
        ) { BusPanelBookingEntry(innerPadding, navController) }
        // None of these arguments has a default, so callers must always pass images, videos and
        // index.
        composable(
            route = Routes.Images.path,
            arguments = listOf(
                navArgument("images") { type = NavType.StringType },
                navArgument("videos") { type = NavType.StringType },
                navArgument("index") { type = NavType.IntType }
            )
        ) { ImagesEntry(innerPadding, navController) }
        composable(
            route = Routes.BusList.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("title") { type = NavType.StringType },
                navArgument("icon") { type = NavType.StringType },
                navArgument("show_map") { type = NavType.BoolType }
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "dunro://bus_list?id={id}&title={title}&icon={icon}&show_map={show_map}" })
        ) { BusListEntry(innerPadding, navController) }

        // show_comments defaults to false, so callers such as SinglePost's onOpenBus can leave it
        // out.
        composable(
            route = Routes.BusDetail.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("show_comments") { type = NavType.BoolType; defaultValue = false }
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://bus_detail?id={id}&show_comments={show_comments}" })
        ) { BusDetailEntry(innerPadding, navController) }

        // The deep link fills only id and title. single_partner, employee_id and partner_name
        // always take their defaults when the screen is opened this way. employee_id defaults to
        // -1, not 0.
        composable(
            route = Routes.Reserve.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("title") { type = NavType.StringType; defaultValue = "" },
                navArgument("single_partner") { type = NavType.BoolType; defaultValue = false },
                navArgument("employee_id") { type = NavType.IntType; defaultValue = -1 },
                navArgument("partner_name") { type = NavType.StringType; defaultValue = "" },
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "dunro://reserve?id={id}&title={title}" })
        ) { ReserveEntry(innerPadding, navController) }
        composable(
            route = Routes.PostList.path,
            arguments = listOf(
                navArgument("events") { type = NavType.BoolType },
                navArgument("discounts") { type = NavType.BoolType },
            ),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = "garmetix://posts?events={events}&discounts={discounts}"
                }
            )
        ) { PostsEntry(innerPadding, navController) }
        composable(
            route = Routes.SinglePost.path,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("show_comments") { type = NavType.BoolType; defaultValue = false },
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "garmetix://posts?id={id}&show_comments={show_comments}" })
        ) {
            // The fallback is -1 here, while the bus panel screens fall back to 0. It applies only
            // when the arguments bundle is null.
            val postId = it.arguments?.getInt("id") ?: -1
            val showComments = it.arguments?.getBoolean("show_comments") ?: false
            SinglePostEntry(
                paddingValues = innerPadding,
                onBack = { navController.popBackStack() },
                onOpenBus = { id -> navController.navigate("bus_detail?id=$id") },
                postId = postId,
                showComments = showComments
            )
        }
    }
}
