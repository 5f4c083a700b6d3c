package com.garmetix.ui.navigation.graph

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garmetix.ui.intro.IntroEntry
import com.garmetix.ui.navigation.Routes
import com.garmetix.ui.user.followings.UserFollowingEntry
import com.garmetix.ui.user.inbox.InboxEntry
import com.garmetix.ui.user.login.LoginScreenEntry
import com.garmetix.ui.user.profile.ProfileEntry
import com.garmetix.ui.user.reserves.ReservesEntry

// Composable destinations of the navigation host: intro, login, profile,
// inbox, reserves and followings.
@Suppress("ktlint:standard:function-naming")
@Composable
private fun AnimatedContentScope.IntroRoute(
    innerPadding: PaddingValues,
    navController: NavHostController,
) {
    // Keying on navController keeps the same lambda across recompositions and rebuilds it only if
    // the controller changes.
    val onGetStarted = remember(navController) {
        {
            // The intro is popped inclusively so Back from login cannot reopen it. The query flag
            // tells login to continue on to Home.
            navController.navigate("login?first=true") {
                popUpTo(Routes.Intro.path) { inclusive = true }
            }
        }
    }

    IntroEntry(paddingValues = innerPadding, onGetStarted = onGetStarted)
}

@Suppress("ktlint:standard:function-naming")
@Composable
private fun AnimatedContentScope.LoginRoute(
    innerPadding: PaddingValues,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
) {
    // A missing arguments bundle counts as false, so any login other than the one opened from the
    // intro returns to whatever screen opened it.
    val first = navBackStackEntry.arguments?.getBoolean("first") ?: false

    // first is part of the key, so the callback is rebuilt when the argument changes.
    val onLoggedIn = remember(first, navController) {
        {
            if (first) {
                // On first login, the login screen is replaced by Home, leaving neither intro nor
                // login on the back stack.
                navController.navigate(Routes.Home.path) {
                    popUpTo(Routes.Login.path) { inclusive = true }
                }
            } else {
                navController.popBackStack()
            }
        }
    }

    LoginScreenEntry(paddingValues = innerPadding, onLoggedIn = onLoggedIn)
}

@Suppress("ktlint:standard:function-naming")
@Composable
private fun AnimatedContentScope.ProfileRoute(
    innerPadding: PaddingValues,
    navController: NavHostController,
) {
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }

    // The images route takes a "|"-joined list. A single portrait gives a one-item list with no
    // separator, an empty videos list and index 0.
    val onImageClick = remember(navController) {
        { portrait: String ->
            navController.navigate(
                "images?images=${
                    Uri.encode(listOf(portrait).joinToString("|"))
                }&videos=&index=0",
            )
        }
    }

    // Profile is popped inclusively, so Back from the bus panel skips the profile screen.
    // first_bus=false is passed in every case.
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
        paddingValues = innerPadding,
        onBack = onBack,
        onImageClick = onImageClick,
        onBusClick = onBusClick,
        onInboxClick = onInboxClick,
        onReservesClick = onReservesClick,
        onFollowingsClick = onFollowingsClick,
        onBookmarksClick = onBookmarksClick,
        onFavCatsClick = onFavCatsClick,
    )
}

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

    InboxEntry(paddingValues = innerPadding, onBack = onBack, onPostClick = onPostClick)
}

@Suppress("ktlint:standard:function-naming")
@Composable
private fun AnimatedContentScope.ReservesRoute(
    innerPadding: PaddingValues,
    navController: NavHostController,
) {
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }

    ReservesEntry(paddingValues = innerPadding, onBack = onBack)
}

@Suppress("ktlint:standard:function-naming")
@Composable
private fun AnimatedContentScope.FollowingRoute(
    innerPadding: PaddingValues,
    navController: NavHostController,
) {
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }

    val onBusClick = remember(navController) {
        { busId: Int -> navController.navigate("bus_detail?id=$busId") }
    }

    UserFollowingEntry(paddingValues = innerPadding, onBack = onBack, onBusClick = onBusClick)
}
