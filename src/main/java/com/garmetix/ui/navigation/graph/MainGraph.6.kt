package com.garmetix.ui.navigation.graph

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.garmetix.ui.busdetail.BusDetailEntry
import com.garmetix.ui.buslist.BusListEntry
import com.garmetix.ui.components.image.ImagesEntry
import com.garmetix.ui.postlist.PostListEntry
import com.garmetix.ui.reserve.ReserveEntry

@Composable
fun GarmetixNavHost(
    navController: NavHostController,
    innerPadding: PaddingValues,
    startDestination: String
) {
    NavHost(navController = navController, startDestination = startDestination) {
        composable(HomeGraph.POST_LIST) {
            val events = it.arguments?.getBoolean("events") ?: false
            val discounts = it.arguments?.getBoolean("discounts") ?: false

            // The "bus_detail?id=" string is built by hand here and in the bus list. It must keep
            // matching the pattern registered for Routes.BUS_DETAIL.
            PostListEntry(
                innerPadding = innerPadding,
                events = events,
                discounts = discounts,
                navigateBack = navController::popBackStack,
                navigateToDetail = { id ->
                    navController.navigate("bus_detail?id=$id")
                },
            )
        }

        composable(HomeGraph.IMAGES) {
            // The index is passed on without checking it against the list sizes.
            val index = it.arguments?.getInt("index") ?: 0
            val images = it.arguments?.getString("images") ?: ""
            val videos = it.arguments?.getString("videos") ?: ""
            // An empty string splits to a one-element list holding "", not an empty list. Callers
            // join URLs with "|" before encoding, so a URL that itself contains "|" comes back as
            // two entries.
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

        composable(Routes.BUS_LIST) {
            val rubro = it.arguments?.getInt("id") ?: 0
            val title = it.arguments?.getString("title") ?: ""
            val icon = it.arguments?.getString("icon") ?: ""
            val showMap = it.arguments?.getBoolean("show_map") ?: false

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

        composable(Routes.BUS_DETAIL) {
            // This id is captured by navigateToReserve. The direct-reserve callback uses the id it
            // is given instead.
            val businessId = it.arguments?.getInt("id") ?: 0
            val showComments = it.arguments?.getBoolean("show_comments") ?: false

            // Titles, names and joined URL lists are Uri-encoded so that "&", "?" or "=" inside
            // them cannot end or split a query parameter.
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

        // This route is reached two ways. The plain reserve call leaves single_partner,
        // employee_id and partner_name out, so they take their defaults.
        composable(Routes.RESERVE) {
            val businessId = it.arguments?.getInt("id") ?: 0
            val title = it.arguments?.getString("title") ?: ""

            // Parámetros de reserva directa
            val singlePartner = it.arguments?.getBoolean("single_partner") ?: false
            // getInt reads 0 for a key missing from a present bundle, so -1 applies only when
            // there is no arguments bundle at all.
            val employeeId = it.arguments?.getInt("employee_id") ?: -1
            val partnerName = it.arguments?.getString("partner_name") ?: ""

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
    }
}
