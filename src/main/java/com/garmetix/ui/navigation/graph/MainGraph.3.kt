package com.garmetix.ui.navigation.graph

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.garmetix.ui.business.signup.screen.BusinessSignupEntry
import com.garmetix.ui.home.HomeScreenEntry
import com.garmetix.ui.navigation.Routes
import com.garmetix.ui.search.SearchEntry
import com.garmetix.ui.user.bookmarks.BookmarksEntry
import com.garmetix.ui.user.favcats.FavCatsEntry

// Destinations of the main graph for the bookmarks, favourite categories, search,
// home and business signup screens.

private fun NavGraphBuilder.bookmarks(values: PaddingValues, rootNavController: NavHostController) {
    composable(
        Routes.Bookmarks.path
    ) {

        // Keyed on the controller, the lambda keeps one instance across recompositions, so
        // BookmarksEntry isn't recomposed for a new callback; a different controller makes a fresh
        // one.
        val onBack: () -> Unit = remember(rootNavController) { { rootNavController.navigateUp() } }
        val onBusDetail = remember(rootNavController) {
            { id: Int -> rootNavController.navigate("bus_detail?id=$id") }
        }
        BookmarksEntry(
            values,
            onBack = onBack,
            onBusDetail = onBusDetail
        )
    }
}

private fun NavGraphBuilder.favCats(values: PaddingValues, rootNavController: NavHostController) {
    composable(
        route = Routes.FavCats.path
    ) {
        val onBack: () -> Unit = remember(rootNavController) { { rootNavController.navigateUp() } }
        FavCatsEntry(
            values,
            onBack = onBack
        )
    }
}

private fun NavGraphBuilder.search(values: PaddingValues, rootNavController: NavHostController) {
    composable(
        route = Routes.Search.path
    ) {
        val onBack: () -> Unit = remember(rootNavController) { { rootNavController.navigateUp() } }
        val onBusDetail = remember(rootNavController) {
            { id: Int -> rootNavController.navigate("bus_detail?id=$id") }
        }

        SearchEntry(
            values,
            onBack = onBack,
            onBusDetail = onBusDetail
        )
    }
}

/**
 * Home holds no back callback; every action here pushes another destination onto the root
 * controller.
 */
private fun NavGraphBuilder.home(values: PaddingValues, rootNavController: NavHostController) {
    composable(
        Routes.Home.path
    ) {
        val onSearch = remember(rootNavController) {
            { rootNavController.navigate(Routes.Search.path) }
        }
        val onBusSignup = remember(rootNavController) {
            { rootNavController.navigate(Routes.BusSignup.path) }
        }
        val onUserProfile = remember(rootNavController) {
            { rootNavController.navigate(Routes.UserProfile.path) }
        }
        // Login opened from home always carries first=false.
        val onLogin = remember(rootNavController) {
            { rootNavController.navigate("login?first=false") }
        }

        val onBusPanel = remember(rootNavController) {
            { id: Int -> rootNavController.navigate("bus_panel_main?id=$id&first_bus=false") }
        }
        // Title and icon go into the route as given, next to the category id.
        val onBusList = remember(rootNavController) {
            { id: Int, title: String, icon: String ->
                rootNavController.navigate(
                    "bus_list?id=$id&title=$title&icon=$icon&show_map=false"
                )
            }
        }
        val onBusDetail = remember(rootNavController) {
            { id: Int -> rootNavController.navigate("bus_detail?id=$id") }
        }
        // Event and discount posts use the same route, with exactly one of the two flags set to
        // true.
        val onEventPosts = remember(rootNavController) {
            { rootNavController.navigate("posts?events=true&discounts=false") }
        }
        val onDiscountPosts = remember(rootNavController) {
            { rootNavController.navigate("posts?events=false&discounts=true") }
        }
        val onBusListAll = remember(rootNavController) {
            {
                // The "all" list passes a fixed id and an empty icon instead of a category's
                // values; it differs from the map variant below only in show_map.
                rootNavController.navigate("bus_list?id=-1&title=همه&icon=&show_map=false")
            }
        }
        val onBusListAllMap = remember(rootNavController) {
            {
                rootNavController.navigate("bus_list?id=-1&title=همه&icon=&show_map=true")
            }
        }

        val onPosts = remember(rootNavController) {
            { id: Int -> rootNavController.navigate("posts?id=$id") }
        }

        HomeScreenEntry(
            values,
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
        )
    }
}

private fun NavGraphBuilder.businessSignup(values: PaddingValues, rootNavController: NavHostController) {
    composable(
        Routes.BusSignup.path
    ) {
        val onBack: () -> Unit = remember(rootNavController) { { rootNavController.navigateUp() } }
        // Opened from signup, the panel gets first_bus=true; the home screen opens it with
        // first_bus=false.
        val onBusPanel = remember(rootNavController) {
            { id: Int ->
                // The signup screen is dropped from the back stack once the panel opens
                rootNavController.navigate("bus_panel_main?id=$id&first_bus=true") {
                    // inclusive = true removes the signup entry itself as well as anything above
                    // it, so pressing back from the panel skips the finished signup form.
                    popUpTo(Routes.BusSignup.path) { inclusive = true }
                }
            }
        }
        BusinessSignupEntry(
            values,
            onBack = onBack,
            onBusPanel = onBusPanel
        )
    }
}
