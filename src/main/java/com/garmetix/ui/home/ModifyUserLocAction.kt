/*
 * Saves a location being added or edited through the repository, then updates the view model's
 * state from the outcome. The call and the server status are folded into one Result: a false
 * status becomes a ServerException carrying the server message or a fixed fallback, and any thrown
 * error becomes a fixed connection-error message. On success the location is selected when it is
 * new or currently shown, merged into the list, and the list dialog reopens; on failure the error
 * message is stored. Every path clears isModifying.
 */
package com.garmetix.ui.home

import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ModifyUserLocAction(
    private val inNew: Boolean,
    private val vm: HomeVM,
    private val modifyingLoc: UserLocationUi,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        runCatching {
            val response = modifyingLoc.toDto().let { dto ->
                if (inNew) vm.repo.createUserLoc(dto) else vm.repo.editUserLoc(dto)
            }
            if (response.status) Result.success(response.obj) else {
                Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            }
        }.getOrElse {
            logger("e111")
            it.printStackTrace()
            Result.failure(Exception("عدم ارتباط با سرور"))
        }.onSuccess { obj ->

            // A newly created location must come back with its id
            if (inNew && obj !is Int) {
                vm._locsUi.update {
                    it.copy(isModifying = false, modifyingFailMsg = "خطا در اضافه کردن آدرس")

                }

                return@onSuccess
            }

            // A new location is selected with its returned id, while an edited one is reselected
            // only if it is the location currently shown.
            if (inNew)
                vm.onSelectLoc(modifyingLoc.copy(id = obj as Int))
            else if (modifyingLoc.id == vm._uiState.value.locationUi.id)
                vm.onSelectLoc(modifyingLoc)

            vm._locsUi.update {
                // An edit replaces the list item with the same id and keeps the list order, while
                // a new item is appended at the end.
                it.copy(
                    isModifying = false,
                    locs = if (inNew) it.locs + (modifyingLoc.copy(id = obj as Int)) else it.locs.map { locItem ->
                        if (locItem.id == modifyingLoc.id) {

                            modifyingLoc

                        } else locItem
                    }
                )
            }

            // The editor closes back to the list dialog after a successful save.
            vm._uiState.update {
                it.copy(
                    showLocsDialog = true, showEditLocDialog = false
                )
            }


        }.onFailure { e ->
            vm._locsUi.update {
                it.copy(isModifying = false, modifyingFailMsg = e.message)
            }


        }


    }


}
