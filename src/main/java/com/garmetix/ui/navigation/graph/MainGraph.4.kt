package com.garmetix.ui.navigation.graph

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.garmetix.ui.business.panel.comments.BusPanelCommentsEntry
import com.garmetix.ui.business.panel.features.BusPanelFeaturesEntry
import com.garmetix.ui.business.panel.gallery.BusPanelGalleryEntry
import com.garmetix.ui.business.panel.hours.BusPanelWorkingHoursEntry
import com.garmetix.ui.business.panel.main.BusPanelMainEntry
import com.garmetix.ui.business.panel.partners.BusPanelPartnersEntry
import com.garmetix.ui.business.panel.push.BusPanelPushEntry
import com.garmetix.ui.business.panel.services.BusPanelServicesEntry
import com.garmetix.ui.business.panel.stats.StatsEntry
import com.garmetix.ui.navigation.Routes

// Composable destinations for the business panel screens,
// which read their arguments from the back stack entry and wire up their callbacks.
fun NavGraphBuilder.mainGraph(
    padding: PaddingValues,
    controller: NavHostController
) {
    // These argument names are the keys busPanelMainDestination reads. The declared types decide
    // how each path segment is parsed, so "first_bus" must be "true" or "false".
    composable(
        route = Routes.BusPanelMain.path,
        arguments = listOf(
            navArgument("id") { type = NavType.IntType },
            navArgument("first_bus") { type = NavType.BoolType },
        )
    ) {
        busPanelMainDestination(
            backStackEntry = it,
            padding = padding,
            controller = controller
        )
    }
    // Partners, working hours, push, services, gallery, stats and features each declare only an
    // integer "id".
    composable(
        route = Routes.Partners.path,
        arguments = listOf(
            navArgument("id") { type = NavType.IntType },
        )
    ) {
        busPartnersDestination(
            it = it,
            padding = padding,
            controller = controller
        )
    }
    composable(
        route = Routes.BusPanelWorkingHours.path,
        arguments = listOf(
            navArgument("id") { type = NavType.IntType },
        )
    ) {
        busPanelWorkingHoursDestination(
            it = it,
            padding = padding,
            controller = controller
        )
    }
    composable(
        route = Routes.BusPanelPush.path,
        arguments = listOf(
            navArgument("id") { type = NavType.IntType },
        )
    ) {
        busPanelPushDestination(
            it = it,
            padding = padding,
            controller = controller
        )
    }

    composable(
        route = Routes.Services.path,
        arguments = listOf(
            navArgument("id") { type = NavType.IntType }
        )
    ) {
        busPanelServicesDestination(
            it = it,
            padding = padding,
            controller = controller,
        )
    }

    // The names and types here must match the keys and getters used in
    // busPanelCommentsDestination. With no arguments bundle, the destination falls back to 0 and
    // 0.0.
    composable(
        route = Routes.Comments.path,
        arguments = listOf(
            navArgument("id") { type = NavType.IntType },
            navArgument("comment_count") { type = NavType.IntType },
            navArgument("rate") { type = NavType.FloatType }
        )
    ) {
        busPanelCommentsDestination(
            it = it,
            padding = padding,
            controller = controller
        )
    }

    composable(
        route = Routes.Gallery.path,
        arguments = listOf(
            navArgument("id") { type = NavType.IntType },
        )
    ) {
        busPanelGalleryDestination(
            it = it,
            padding = padding,
            controller = controller
        )
    }

    composable(
        route = Routes.Stats.path,
        arguments = listOf(
            navArgument("id") { type = NavType.IntType }
        )
    ) {
        statsDestination(
            it = it,
            padding = padding,
            controller = controller,
        )
    }

    composable(
        route = Routes.BusPanelFeatures.path,
        arguments = listOf(
            navArgument("id") { type = NavType.IntType }
        )
    ) {
        busPanelFeaturesDestination(
            it = it,
            padding = padding,
            controller = controller
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class, org.koin.core.annotation.KoinExperimentalAPI::class)
@Composable
private fun AnimatedContentScope.busPanelMainDestination(
    padding: PaddingValues,
    controller: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    val args = backStackEntry.arguments
    // A null arguments bundle falls back to 0 and false. Bundle.getInt and getBoolean also return
    // 0 or false for a missing key, so an absent argument is indistinguishable from an explicit 0
    // or false.
    val id = args?.getInt("id") ?: 0
    val isFirstEntry = args?.getBoolean("first_bus") ?: false
    // remember keyed on controller keeps one lambda instance across recompositions and rebuilds it
    // only if the controller changes, so the entry screen receives a stable callback.
    val onBack: () -> Unit = remember(controller) {
        { controller.popBackStack() }
    }
    // The panel screen passes a full route string, which is navigated to unchanged. It must match
    // a route registered in the nav graph.
    val onSelect = remember(controller) {
        { route: String -> controller.navigate(route) }
    }
    // Called after a new business is created. Unlike onSelect, it also clears this screen from the
    // stack.
    val onCreated = remember(controller) {
        {
            controller.navigate(Routes.UserProfile.path) {
                // Removes the panel main screen, and anything above it, from the back stack before
                // the profile opens, so Back from the profile does not return to this screen.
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

@OptIn(ExperimentalMaterial3Api::class, org.koin.core.annotation.KoinExperimentalAPI::class)
@Composable
private fun AnimatedContentScope.busPartnersDestination(
    padding: PaddingValues,
    controller: NavHostController,
    it: NavBackStackEntry
) {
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

@OptIn(ExperimentalMaterial3Api::class, org.koin.core.annotation.KoinExperimentalAPI::class)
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
    BusPanelWorkingHoursEntry(
        id = id,
        padding = padding,
        onBack = onBack
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedContentScope.busPanelPushDestination(
    padding: PaddingValues,
    controller: NavHostController,
    it: NavBackStackEntry
) {
    // The id is read here and is not passed on to the screen.
    val id = it.arguments?.getInt("id")
    val onBack: () -> Unit = remember(controller) {
        { controller.popBackStack() }
    }
    BusPanelPushEntry(padding = padding, onBack = onBack)
}

@OptIn(ExperimentalMaterial3Api::class, org.koin.core.annotation.KoinExperimentalAPI::class)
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
        id = id,
        padding = padding,
        onBack = onBack
    )
}

@OptIn(ExperimentalMaterial3Api::class, org.koin.core.annotation.KoinExperimentalAPI::class)
@Composable
private fun AnimatedContentScope.busPanelCommentsDestination(
    padding: PaddingValues,
    controller: NavHostController,
    it: NavBackStackEntry
) {
    val id = it.arguments?.getInt("id") ?: 0
    val commentCount = it.arguments?.getInt("comment_count") ?: 0
    // The route declares "rate" as FloatType, so it is read as a Float and widened to Double.
    // Widening keeps the float's binary value, so 4.3f becomes 4.300000190734863, not 4.3.
    val rate = it.arguments?.getFloat("rate")?.toDouble() ?: 0.0
    val onBack: () -> Unit = remember(controller) {
        { controller.popBackStack() }
    }
    BusPanelCommentsEntry(
        id = id,
        padding = padding,
        onBack = onBack,
        commentCount = commentCount,
        currentRate = rate
    )
}

@OptIn(ExperimentalMaterial3Api::class, org.koin.core.annotation.KoinExperimentalAPI::class)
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
            // Encoding keeps "&", "=" and "?" inside the joined values from being read as
            // separators of the route's query string.
            val encodedVideos = Uri.encode(videos.joinToString("|"))
            // Images and videos travel as separate query parameters and the index selects the
            // starting item. Empty arrays join to an empty string, so the parameter is still
            // present.
            controller.navigate("images?images=$images&videos=$encodedVideos&index=$index")
        }
    }
    BusPanelGalleryEntry(
        id = id,
        padding = padding,
        onBack = onBack,
        onClick = onClick
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedContentScope.statsDestination(
    padding: PaddingValues,
    controller: NavHostController,
    it: NavBackStackEntry

) {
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

@OptIn(ExperimentalMaterial3Api::class, org.koin.core.annotation.KoinExperimentalAPI::class)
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

    BusPanelFeaturesEntry(
        id = id,
        padding = padding,
        onBack = onBack
    )
}
