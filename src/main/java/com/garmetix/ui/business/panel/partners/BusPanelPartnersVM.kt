/*
 * Holds the state for a business panel screen that lists partners and lets the user add, edit or
 * delete them. Each public action sets a loading flag in one `UiState`, starts a coroutine that
 * calls `BusPanelPartnersRepo`, and writes the outcome or an error message back to that state.
 * `setBusId` must come first, because every request reads `_busId`. A new partner starts with
 * `onFindUser`; an existing one starts with `onPartnerEditClick`. Both end with `onModifyUser`,
 * which decides between adding and updating by checking whether `modifyingUser`'s id is already in
 * the list.
 */
package com.garmetix.ui.business.panel.partners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.data.remote.mapper.buspanel.PartnerStatus
import com.garmetix.data.remote.model.IdNameDto
import com.garmetix.domain.model.business.panel.PartnerAsBus
import com.garmetix.domain.model.business.panel.PartnerItem
import com.garmetix.domain.model.business.panel.PartnerService
import com.garmetix.domain.model.business.panel.PartnerServiceItemDto
import com.garmetix.domain.repository.business.BusPanelPartnersRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BusPanelPartnersVM @Inject constructor(
    private val repo: BusPanelPartnersRepo
) : ViewModel() {

    /**
     * This is the only mutable screen state. The UI observes it through `ui`, and each change goes
     * through `update` on a copied value.
     */
    private val _ui = MutableStateFlow(UiState())
    val ui = _ui.asStateFlow()

    /**
     * Until `setBusId` runs, requests are sent with the bus id -1.
     */
    private val _busId = MutableStateFlow(-1)
    /**
     * Set only when a phone lookup finds an active user, and cleared by `onDismissDialog`.
     * `onModifyUser` sends it when adding a partner.
     */
    private val _userId = MutableStateFlow<String?>(null)

    /**
     * The id is stored before the reload, so the request inside `getPartnerList` already uses the
     * new bus.
     */
    fun setBusId(busId: Int) {
        this._busId.value = busId
        getPartnerList()
    }


    fun getPartnerList() {
        viewModelScope.launch {
            // The loading flag is set inside the coroutine, while the other loaders set theirs
            // before launching.
            _ui.update { it.copy(isLoading = true, isLoadingFailedMsg = null) }
            val result: Result<List<PartnerItem>?> = try {
                val response = repo.getPartners(busId = _busId.value)
                // A response with a false status becomes a `ServerException` carrying the server's
                // message, or a fixed fallback text when the message is null.
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                // Any thrown error is only logged. The UI gets one fixed connection-error message,
                // and the original exception text is not shown.
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            // A successful response with a null body is shown as an empty list rather than an
            // error.
            result.onSuccess { list ->
                _ui.update { it.copy(isLoading = false, isLoadingFailedMsg = null, list = list ?: emptyList()) }
            }

            result.onFailure { error ->
                _ui.update { it.copy(isLoading = false, isLoadingFailedMsg = error.message) }
            }
        }
    }

    /**
     * Fills `services` with every service the bus offers, each built with false as its third
     * argument. This is the starting point when a new partner is added.
     */
    fun getBusProvidedServices() {
        _ui.update { it.copy(isLoadingServices = true, isLoadingServicesFailedMsg = null) }
        viewModelScope.launch {
            val result: Result<List<IdNameDto>?> = try {
                val response = repo.getBusServices(busId = _busId.value)
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            // When the body is null, only the loading flag is cleared, so whatever `services`
            // already held stays on screen.
            result.onSuccess { list ->
                if (list != null) {
                    _ui.update {
                        it.copy(
                            isLoadingServices = false,
                            isLoadingServicesFailedMsg = null,
                            services = list.map { dto ->
                                PartnerService(dto.id, dto.name, false)
                            }
                        )
                    }
                } else _ui.update { it.copy(isLoadingServices = false) }
            }

            result.onFailure { error ->
                _ui.update { it.copy(isLoadingServices = false, isLoadingServicesFailedMsg = error.message) }
            }
        }
    }

    /**
     * Loads the services already stored for one partner and replaces `services` with them as
     * returned, with no mapping.
     */
    fun getPartnerServices(partnerId: Int) {
        _ui.update { it.copy(isLoadingServices = true, isLoadingServicesFailedMsg = null) }
        viewModelScope.launch {
            val result: Result<List<PartnerService>?> = try {
                val response = repo.getPartnerServices(busId = _busId.value, businessEmployeeId = partnerId)
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            result.onSuccess { list ->
                if (list != null) {
                    _ui.update {
                        it.copy(
                            isLoadingServices = false,
                            isLoadingServicesFailedMsg = null,
                            services = list
                        )
                    }
                } else _ui.update { it.copy(isLoadingServices = false) }
            }

            result.onFailure { error ->
                _ui.update { it.copy(isLoadingServices = false, isLoadingServicesFailedMsg = error.message) }
            }
        }
    }

    /**
     * Replaces every entry whose id matches `service.id` with the given value. An id that matches
     * nothing leaves the list unchanged.
     */
    fun onPartnerServiceChange(service: PartnerService) {
        _ui.update { value ->
            value.copy(services = value.services.map { if (it.id == service.id) service else it })
        }
    }


    /**
     * The phone number is read once, when the search starts. The check below compares against that
     * value.
     */
    fun onFindUser() {
        _ui.update { it.copy(isLoadingUser = true, isLoadingUserFailedMsg = null) }
        viewModelScope.launch {
            val phone = _ui.value.newUserPhone
            val result: Result<PartnerAsBus?> = try {
                val response = repo.getUserInfoByPhoneNumber(busId = _busId.value, phone = phone)
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            // An answer for a number that was edited while the search ran is dropped.
            if (_ui.value.newUserPhone != phone) {
                _ui.update { it.copy(isLoadingUser = false) }
                return@launch
            }

            result.onSuccess { bus ->
                if (bus != null && bus.isActive) {
                    _userId.value = bus.userId
                    // The temporary id is the last listed id plus 100, or 100 when the list is
                    // empty. For example, if the last id is 7 the new id is 107. `onModifyUser`
                    // treats an id that is not in the list as a new partner.
                    val newPartner =
                        PartnerItem(
                            id = (_ui.value.list.lastOrNull()?.id ?: 0) + 100,
                            status = PartnerStatus.WAITING,
                            name = bus.busTitle,
                            mobile = _ui.value.newUserPhone,
                            avatar = bus.busLogo
                        )
                    _ui.update {
                        it.copy(
                            isLoadingUser = false,
                            isLoadingUserFailedMsg = null,
                            modifyingUser = newPartner
                        )
                    }
                    // Loads the bus's service list so the user can pick services for the found
                    // user.
                    getBusProvidedServices()
                } else {
                    // A missing user and an inactive user get the same message.
                    _ui.update {
                        it.copy(
                            isLoadingUser = false,
                            isLoadingUserFailedMsg = "کاربر فعالی با این شماره یافت نشد."
                        )
                    }
                }
            }

            result.onFailure { error ->
                _ui.update {
                    it.copy(
                        isLoadingUser = false,
                        isLoadingUserFailedMsg = error.message
                    )
                }
            }
        }
    }

    fun onNewUserNumberChange(s: String) {
        _ui.update { it.copy(newUserPhone = s) }
    }

    fun onAddNewPartnerClick() {
        _ui.update { it.copy(isDialogShowing = true, isOnAddNewPartner = true) }
    }

    /**
     * Clears the dialog's working data and `_userId`. `isDialogShowing` and the loaded partner
     * list are left unchanged.
     */
    fun onDismissDialog() {
        _userId.value = null
        _ui.update {
            it.copy(
                isLoading = false,
                isLoadingFailedMsg = null,
                isOnAddNewPartner = false,
                isLoadingUserFailedMsg = null,
                isSending = false,
                isSendingFailedMsg = null,
                newUserPhone = "",
                modifyingUser = null,
                services = emptyList()
            )
        }
    }

    /**
     * Does nothing when no user is being modified.
     */
    fun onModifyUser() {
        val modifyingUser = _ui.value.modifyingUser ?: return
        // A user already in the list is edited, otherwise added as a new partner
        val isEdit = _ui.value.list.any { it.id == modifyingUser.id }
        // `isEdit` is fixed before the request starts. The selected services, however, are read
        // inside the coroutine, so they reflect the state at send time.
        _ui.update { it.copy(isSending = true, isSendingFailedMsg = null) }
        viewModelScope.launch {
            val result: Result<Unit?> = try {
                val vmServices = _ui.value.services
                // Only selected services are sent, each with its id, price and duration.
                val services = vmServices
                    .filter { it.isSelected }
                    .map { PartnerServiceItemDto(it.id, it.price, it.duration) }
                val response = if (!isEdit) {
                    repo.addNewPartner(
                        busId = _busId.value,
                        userId = _userId.value ?: "",
                        services = services
                    )
                } else repo.updatePartner(
                    busId = _busId.value,
                    businessEmployeeId = modifyingUser.id,
                    services = services
                )
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            result.onSuccess {
                // An edit is applied to the list locally without reloading. An add reloads the
                // whole list from the server, because the temporary id from `onFindUser` is not
                // the server's id.
                if (isEdit) {
                    _ui.update { value ->
                        value.copy(
                            list = value.list.map {
                                if (it.id == modifyingUser.id) modifyingUser else it
                            }
                        )
                    }
                } else getPartnerList()
                // Runs after both branches and resets the dialog fields, including `isSending`.
                onDismissDialog()
            }

            result.onFailure { error ->
                _ui.update { it.copy(isSending = false, isSendingFailedMsg = error.message) }
            }
        }
    }

    /**
     * The id is marked as being deleted so the UI can show progress per partner while several
     * deletions run.
     */
    fun onPartnerDelete(partner: PartnerItem) {
        _ui.update { it.copy(isDeletingPartnerIds = it.isDeletingPartnerIds + partner.id) }
        viewModelScope.launch {
            val result: Result<Unit?> = try {
                val response = repo.deletePartner(busId = _busId.value, businessEmployeeId = partner.id)
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            // The partner leaves the list only after the server confirms the deletion.
            result.onSuccess {
                _ui.update {
                    it.copy(
                        isDeletingPartnerIds = it.isDeletingPartnerIds - partner.id,
                        list = it.list.filterNot { p -> p.id == partner.id }
                    )
                }
            }

            // On failure the error is discarded. Only the in-progress mark is removed, and the
            // partner stays in the list.
            result.onFailure {
                _ui.update { it.copy(isDeletingPartnerIds = it.isDeletingPartnerIds - partner.id) }
            }
        }
    }

    /**
     * Sets `modifyingUser` to a partner that is already listed, so `onModifyUser` will send an
     * update instead of an add.
     */
    fun onPartnerEditClick(partner: PartnerItem) {
        _ui.update {
            it.copy(
                isOnAddNewPartner = true,
                isDialogShowing = false,
                modifyingUser = partner
            )
        }
        // Loads the partner's stored services into `services`, replacing anything left from an
        // earlier dialog.
        getPartnerServices(partner.id)
    }
}
