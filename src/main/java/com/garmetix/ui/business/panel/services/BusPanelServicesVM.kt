/*
 * Holds one business's service list as a StateFlow of UiState: it loads the list from the
 * repository, lets the screen edit a working copy, and sends that copy back on save.
 * serBusAndCatId stores the business id and loads the list into totalList. onAddClick or
 * onEditClick copy totalList into modifyingList, and the change handlers rewrite entries of that
 * copy by serviceId. onSave sends the active entries and, on success, makes the copy the new
 * totalList, while onDiscardChanges drops the copy.
 */
package com.garmetix.ui.business.panel.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.data.remote.model.BusServiceItemRequestDto
import com.garmetix.domain.model.business.panel.MineServiceItem
import com.garmetix.domain.model.business.panel.toUi
import com.garmetix.domain.repository.business.BusPanelServicesRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BusPanelServicesVM @Inject constructor (

    private val repo:BusPanelServicesRepo,

    ):ViewModel() {

    /**
     * All changes go through update, so each one is applied atomically to the latest state.
     */
    private val _ui = MutableStateFlow(UiState())

    val ui =_ui.asStateFlow()

    /**
     * Stays -1 until serBusAndCatId runs, so calling getList or onSave earlier passes -1 to the
     * repository.
     */
    private val _busId = MutableStateFlow(-1)

    fun serBusAndCatId( busId: Int) {
        _busId.value = busId

       getList()
    }

    fun getList(){

        viewModelScope.launch {

            // Clears any earlier failure message so a retry does not show a stale error while
            // loading.
            _ui.update {it.copy(isLoading = true, isLoadingFailedMsg = null) }

            // Server-side failures keep the server message, any thrown error is reported as a connection failure
            val r: Result<List<MineServiceItem>?> = try {
                val response = repo.getServices(_busId.value)
                if (response.status) {
                    Result.success(response.obj)
                } else {
                    Result.failure(ServerException(response.message ?: "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"))
            }

            // A successful response with a null obj becomes an empty list, and each item is mapped
            // through toUi before it replaces totalList.
            r.onSuccess { serviceList ->

                _ui.update { it.copy(isLoading = false, isLoadingFailedMsg = null, totalList = (serviceList ?: emptyList()).map {v-> v.toUi() }) }

            }.onFailure { e ->

                _ui.update { it.copy(isLoading = false, isLoadingFailedMsg = e.message) }

            }

        }

    }

    /**
     * Changes only modifyingList, which is empty outside add or edit mode, so the call then does
     * nothing; every entry with a matching serviceId is updated.
     */
    fun onServiceActiveChange(serviceId: Int, isActive: Boolean) {
        _ui.update { currentState ->
            val updatedList = currentState.modifyingList.map {
                if (it.serviceId == serviceId) {
                    it.copy(isActive = isActive)
                } else {
                    it
                }
            }
            currentState.copy(modifyingList = updatedList)
        }
    }

    /**
     * Works like onServiceActiveChange, and null is stored as is: with [A(3), B(5)],
     * onServicePriceChange(5, 200) gives [A(3), B(5, price 200)].
     */
    fun onServicePriceChange(serviceId: Int, price: Int?) {
        _ui.update { currentState ->
            val updatedList = currentState.modifyingList.map {
                if (it.serviceId == serviceId) {
                    it.copy(price = price)
                } else {
                    it
                }
            }
            currentState.copy(modifyingList = updatedList)
        }
    }

    /**
     * Stored as timeInMinute, which requestDto later sends as duration.
     */
    fun onServiceTimeChange(serviceId: Int, time: Int?) {
        _ui.update { currentState ->
            val updatedList = currentState.modifyingList.map {
                if (it.serviceId == serviceId) {
                    it.copy(timeInMinute = time)
                } else {
                    it
                }
            }
            currentState.copy(modifyingList = updatedList)
        }
    }

    /**
     * Both modes seed the working copy from totalList, and neither clears the other mode's flag.
     */
    fun onAddClick(){
        _ui.update {it.copy(inAdd = true, modifyingList = it.totalList) }
    }

    fun onEditClick(){
        _ui.update {it.copy(inEdit = true, modifyingList = it.totalList) }
    }

    /**
     * Leaves totalList and searchTerm untouched, so after a discard the last loaded or saved list
     * is shown.
     */
    fun onDiscardChanges() {
        _ui.update {
            it.copy(
                inEdit = false,
                inAdd = false,
                modifyingList = emptyList()
            )
        }
    }

    /**
     * Only stores the term; nothing in this class filters by it.
     */
    fun onSearchTermChange(term: String) {
        _ui.update { it.copy(searchTerm = term) }
    }

    fun onSave(){

        // Set before launching so the UI sees the saving flag at once.
        _ui.update { it.copy(isSaving = true, isSavingFailMessage = null) }

        viewModelScope.launch {

            val r: Result<Unit?> = try {
                // requestDto reads modifyingList when the coroutine runs.
                val response = repo.updateServices(_busId.value, requestDto())
                if (response.status) {
                    Result.success(response.obj)
                } else {
                    Result.failure(ServerException(response.message ?: "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"))
            }

            r.onSuccess {
                // به‌روزرسانی لیست اصلی با تغییرات جدید
                _ui.update {
                    // totalList takes the whole working copy, inactive entries included, although
                    // only active ones were sent.
                    it.copy(
                        totalList = it.modifyingList, // لیست فعلی، حالا لیست اصلی شده است
                        isSaving = false,
                        isSavingFailMessage = null,
                        inEdit = false,
                        inAdd = false,
                        modifyingList = emptyList() // لیست موقت پاک شود
                    )
                }


            }.onFailure { e ->

                _ui.update { it.copy(isSaving = false, isSavingFailMessage = e.message) }

            }

        }


    }

    /**
     * Inactive entries are left out of the request: if 3 is active and 5 is inactive, one item is
     * sent, with mineId as id and timeInMinute as duration.
     */
    fun requestDto() = _ui.value.modifyingList.filter { it.isActive }.map {
        BusServiceItemRequestDto(
            id = it.mineId,
            serviceId = it.serviceId,
            duration = it.timeInMinute,
            price = it.price
        )
    }

}
