/*
 * Pushes each session location into the home view model: a non-null one updates the shown location
 * and the selected id and, when its coordinates are nonzero, is sent with the FCM token.
 */
package com.garmetix.ui.home

import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.toUi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class HomeLocationFlowCollector(
    private val vm: HomeVM
) : FlowCollector<UserLocation?> {

    override suspend fun emit(value: UserLocation?) {
        if (value != null) {
            vm._uiState.update {

                it.copy(locationUi = value.toUi())
            }


            vm._locsUi.update {

                it.copy(selectedId = value.id ?: -1)
            }


            // Only report real coordinates to the server
            if (value.lat != null &&
                value.lng != null &&
                value.lng != 0.0 &&
                value.lat != 0.0
            ) {
                vm.repo.sendFcmToken(
                    value.lat, value.lng
                )

            }


        }

        // Runs after every emission, null included, so home data reloads even when no location is
        // set.
        vm.getHomeData()

    }

}
