/*
 * Backs a business detail screen with a single UiState flow: getDetail loads the business, and
 * only on success does it call getAllCats, which fills the category list used to resolve titles.
 * The screen has four sections (primary data, phones, location and social links), and each follows
 * the same cycle. A startEditing call copies that section's values into a private snapshot field
 * and sets its editing flag. Field setters then change the state, and either cancelEditing
 * restores the snapshot or a save call posts the values and clears it. Setters go through
 * updateUi, so the category and subcategory titles are recomputed from the ids after each edit.
 */
package com.garmetix.ui.business.panel.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garmetix.data.remote.model.IdNameDto
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.business.panel.toUi
import com.garmetix.domain.repository.business.BusPanelDetailRepo
import com.garmetix.utils.logger
import com.garmetix.utils.ServerException
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BusPanelDetailVM @Inject constructor(private val repo: BusPanelDetailRepo) : ViewModel() {


    /**
     * Holds the whole screen's state. Each change replaces it with a copied UiState rather than
     * changing it in place.
     */
    private val _ui = MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui

    /**
     * Runs the reducer and then syncTitles inside one atomic update. MutableStateFlow.update may
     * run its lambda more than once when writers race, so reducers must stay free of side effects.
     * Calls that use _ui.update directly skip syncTitles.
     */
    private inline fun updateUi(crossinline reducer: (UiState) -> UiState) {
        _ui.update { current -> syncTitles(reducer(current)) }
    }

    // Derives the category title and selected subcategory titles from the chosen ids
    private fun syncTitles(s: UiState): UiState = s.copy(
        catTitle = if (s.catId == -1) s.catTitle
        else s.allCats.firstOrNull { it.id == s.catId }?.title.orEmpty(),
        subCatTitles = (s.allCats.firstOrNull { it.id == s.catId }?.subCats ?: emptyList())
            .filter { it.id in s.subCatIds }
            .map { it.title }
    )

    /**
     * Stores busId and the loading flag before the request, so the save methods later post to this
     * id. The try/catch is an expression that yields a Result. A reply with status false becomes a
     * ServerException carrying the server's message or a fixed fallback. Any thrown error becomes
     * a generic failure, and onSuccess or onFailure then handles both kinds.
     */
    fun getDetail(busId: Int) {
        viewModelScope.launch {
            _ui.update { it.copy(busId = busId, isDetailLoading = true, detailError = null) }
            try {
                val response = repo.getBusDetail(busId)
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }.onSuccess { obj ->
                // A successful answer may still carry no business.
                if (obj == null) {
                    // A null business ends loading with an error and leaves the rest of the state
                    // as it was.
                    _ui.update { it.copy(isDetailLoading = false, detailError = "اطلاعات شما یافت نشد") }
                    return@onSuccess
                }
                // Replaces the whole state with the mapped business and keeps only busId from
                // before. Edit flags and the category list therefore take whatever toUi gives.
                // This path does not go through updateUi, so the titles are not recomputed here.
                _ui.update {
                    obj.toUi().copy(
                        busId = _ui.value.busId,
                        isDetailLoading = false,
                        detailError = null
                    )
                }
                // Runs only after the detail arrives, and it sets isDetailLoading back to true.
                // Once the categories load, syncTitles can resolve the titles for the loaded
                // catId.
                getAllCats()
            }.onFailure {
                _ui.update { state -> state.copy(isDetailLoading = false, detailError = it.message) }
            }

        }
    }

    fun getAllCats() {
        viewModelScope.launch {
            _ui.update { it.copy(isDetailLoading = true, detailError = null) }
            try {
                val response = repo.getCats()
                // Uses the same Result pattern as getDetail. The success branch goes through
                // updateUi, so the titles are rebuilt against the new list. A null list becomes
                // empty, which makes catTitle empty for any catId other than -1.
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }.onSuccess { cats ->
                updateUi { state ->
                    state.copy(isDetailLoading = false, detailError = null, allCats = cats ?: emptyList())
                }
            }.onFailure {
                // A failure keeps whatever category list was already held.
                _ui.update { state -> state.copy(isDetailLoading = false, detailError = it.message) }
            }
        }

    }


    /**
     * Id 0 marks a phone entry the server has not assigned yet.
     */
    fun onAddNewPhoneField() {
        updateUi { it.copy(phones = it.phones + PhoneUi(id = 0/*new*/)) }
    }

    // Editor changes
    fun onTitleChange(title: String) {
        updateUi { it.copy(title = title) }
    }

    fun onDescChange(desc: String) {
        updateUi { it.copy(desc = desc) }
    }

    /**
     * Subcategories belong to one category, so they are cleared on each change. For example,
     * switching to catId 7 with no matching category in allCats gives an empty catTitle and no
     * subcategory titles.
     */
    fun onCatIdChange(catId: Int) {
        updateUi { it.copy(catId = catId, subCatIds = emptyList()) }
    }

    /**
     * Toggles membership. With [3, 5], toggling 5 gives [3] and toggling 8 gives [3, 5, 8].
     */
    fun onSubCatToggle(subCatId: Int) {
        updateUi {
            it.copy(
                subCatIds = if (subCatId in it.subCatIds) it.subCatIds - subCatId
                else it.subCatIds + subCatId
            )
        }
    }


    fun onLocChange(loc: UserLocation) {
        updateUi { it.copy(loc = loc) }
    }

    fun onAddressChange(address: String) {
        updateUi { it.copy(address = address) }
    }

    fun onPhoneChange(index: Int, phone: String) {
        // Input longer than 11 characters is ignored and the state stays unchanged. An index
        // outside the list changes nothing, because no position matches in mapIndexed.
        if (phone.length <= 11) {
            updateUi { it.copy(phones = it.phones.mapIndexed { i, ui -> if (i == index) ui.copy(number = phone) else ui }) }
        }
    }

    fun onPhoneRemove(phone: String) {
        // Removes by number value, so every entry with an equal number goes. Removing "" drops all
        // blank new fields at once.
        updateUi { it.copy(phones = it.phones.filter { ui -> ui.number != phone }.ifEmpty { emptyList() }) }
    }

    fun onWebsiteChange(website: String) {
        updateUi {
            val old = it.website
            // Keeps the existing link's id when there is one. The first keystroke on a missing
            // link creates an entry with id 0.
            it.copy(website = old?.copy(name = website) ?: IdNameDto(id = 0, name = website))
        }
    }

    fun onWhatsappChange(whatsapp: String) {
        // Same 11-character limit as the phone numbers.
        if (whatsapp.length > 11) return
        updateUi {
            val old = it.whatsapp
            it.copy(whatsapp = old?.copy(name = whatsapp) ?: IdNameDto(id = 0, name = whatsapp))
        }
    }

    fun onTelegramChange(telegram: String) {
        updateUi {
            val old = it.telegram
            it.copy(telegram = old?.copy(name = telegram) ?: IdNameDto(id = 0, name = telegram))
        }
    }

    fun onInstagramChange(instagram: String) {
        updateUi {
            val old = it.instagram
            it.copy(instagram = old?.copy(name = instagram) ?: IdNameDto(id = 0, name = instagram))
        }
    }

    /**
     * Each snapshot holds one section's values from the moment editing started, and null means
     * none was taken. Each is cleared on cancel or on a successful save. A failed save keeps it,
     * so a later cancel can still restore it.
     */
    private var primarySnapshot: PrimarySnapshot? = null
    private var phonesSnapshot: List<PhoneUi>? = null
    private var locSnapshot: LocSnapshot? = null
    private var socialSnapshot: SocialSnapshot? = null

    /**
     * Captures the values before setting the flag. It also clears any error left from a previous
     * save (the pair's second value) but leaves the sending flag as it is.
     */
    fun startEditingPrimary() {
        val s = _ui.value
        primarySnapshot = PrimarySnapshot(s.title, s.desc, s.catId, s.subCatIds)
        updateUi { it.copy(isPrimaryEditing = true, sendingPrimary = it.sendingPrimary.copy(second = null)) }
    }

    fun startEditingPhones() {
        // Stores the list reference. Phone edits always build new lists through +, mapIndexed and
        // filter, so the snapshot keeps the old contents.
        phonesSnapshot = _ui.value.phones
        updateUi { it.copy(isPhonesEditing = true, sendingPhones = it.sendingPhones.copy(second = null)) }
    }

    fun startEditingLoc() {
        val s = _ui.value
        locSnapshot = LocSnapshot(s.loc, s.address)
        updateUi {
            it.copy(
                isLocEditing = true,
                sendingLoc = it.sendingLoc.copy(second = null)
            )
        }
    }

    fun startEditingSocial() {
        val s = _ui.value
        socialSnapshot = SocialSnapshot(s.website, s.instagram, s.whatsapp, s.telegram)
        updateUi {
            it.copy(
                isSocialEditing = true,
                sendingSocial = it.sendingSocial.copy(second = null)
            )
        }
    }


    /**
     * Checks sections in the order primary, phones, location, social, and resets only the first
     * one found editing. With no snapshot, the current values stay.
     */
    fun cancelEditing() {
        val s0 = _ui.value
        when {
            s0.isPrimaryEditing -> {
                val snap = primarySnapshot
                updateUi { s ->
                    s.copy(
                        title = snap?.title ?: s.title,
                        desc = snap?.desc ?: s.desc,
                        catId = snap?.catId ?: s.catId,
                        subCatIds = snap?.subCatIds ?: s.subCatIds,
                        isPrimaryEditing = false,
                        sendingPrimary = false to null
                    )
                }
                primarySnapshot = null
            }

            s0.isPhonesEditing -> {
                val snap = phonesSnapshot
                updateUi {
                    it.copy(
                        phones = snap ?: it.phones,
                        isPhonesEditing = false,
                        sendingPhones = false to null
                    )
                }
                phonesSnapshot = null
            }

            // Location and social links use an explicit snapshot check instead of ?:, so a value
            // that was null at start is restored as null rather than replaced by the current one.
            s0.isLocEditing -> {
                val snap = locSnapshot
                updateUi { s ->
                    s.copy(
                        loc = if (snap != null) snap.loc else s.loc,
                        address = snap?.address ?: s.address,
                        isLocEditing = false,
                        sendingLoc = false to null
                    )
                }
                locSnapshot = null
            }

            s0.isSocialEditing -> {
                val snap = socialSnapshot
                updateUi { s ->
                    s.copy(
                        website = if (snap != null) snap.website else s.website,
                        instagram = if (snap != null) snap.instagram else s.instagram,
                        whatsapp = if (snap != null) snap.whatsapp else s.whatsapp,
                        telegram = if (snap != null) snap.telegram else s.telegram,
                        isSocialEditing = false,
                        sendingSocial = false to null
                    )
                }
                socialSnapshot = null
            }
        }
    }


    /**
     * The sending pair's first value marks a request in flight and the second holds the last
     * error. busId and the request body are read when the request is built, so edits made while it
     * is pending are not sent. On success the reply's object is ignored, and the edited values
     * stay as the saved state.
     */
    fun savePrimary() {
        viewModelScope.launch {
            _ui.update { it.copy(sendingPrimary = true to null) }
            try {
                val response = repo.editPrimaryData(
                    busId = _ui.value.busId,
                    request = _ui.value.toDataPrimary()
                )
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }.onSuccess {
                primarySnapshot = null
                _ui.update { ui ->
                    ui.copy(
                        isPrimaryEditing = false,
                        sendingPrimary = false to null
                    )
                }
            }.onFailure {
                // A failure leaves the section in editing mode with its snapshot, so the user can
                // retry or cancel.
                _ui.update { state -> state.copy(sendingPrimary = false to it.message) }
            }
        }

    }

    /**
     * Sends the whole phone list, new entries with id 0 included, and follows the same sending,
     * success and failure steps as savePrimary.
     */
    fun savePhones() {
        viewModelScope.launch {
            _ui.update { it.copy(sendingPhones = true to null) }
            try {
                val response = repo.editPhonesData(
                    busId = _ui.value.busId,
                    request = _ui.value.phones.toDto()
                )
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }.onSuccess {
                phonesSnapshot = null
                _ui.update { ui ->
                    ui.copy(
                        isPhonesEditing = false,
                        sendingPhones = false to null
                    )
                }
            }.onFailure {
                _ui.update { state -> state.copy(sendingPhones = false to it.message) }
            }
        }

    }

    /**
     * Same cycle as savePrimary, posting the location and address built by toDataLoc.
     */
    fun saveLoc() {
        viewModelScope.launch {
            _ui.update { it.copy(sendingLoc = true to null) }
            try {
                val response = repo.editLocData(
                    busId = _ui.value.busId,
                    request = _ui.value.toDataLoc()
                )
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }.onSuccess {
                locSnapshot = null
                _ui.update { ui ->
                    ui.copy(
                        isLocEditing = false,
                        sendingLoc = false to null
                    )
                }
            }.onFailure {
                _ui.update { state -> state.copy(sendingLoc = false to it.message) }
            }
        }

    }

    /**
     * Same cycle as savePrimary, posting all four links from toDataSocial.
     */
    fun saveSocial() {
        viewModelScope.launch {
            _ui.update { it.copy(sendingSocial = true to null) }
            try {
                val response = repo.editSocialData(
                    busId = _ui.value.busId,
                    request = _ui.value.toDataSocial()
                )
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }.onSuccess {
                socialSnapshot = null
                _ui.update { ui ->
                    ui.copy(
                        isSocialEditing = false,
                        sendingSocial = false to null
                    )
                }
            }.onFailure {
                _ui.update { state -> state.copy(sendingSocial = false to it.message) }
            }
        }

    }

    /**
     * Filled by startEditingPrimary and read only by cancelEditing.
     */
    private data class PrimarySnapshot(
        val title: String,
        val desc: String,
        val catId: Int,
        val subCatIds: List<Int>
    )

    /**
     * loc is nullable, so a business without a location can be restored to having none.
     */
    private data class LocSnapshot(val loc: UserLocation?, val address: String)
    private data class SocialSnapshot(
        val website: IdNameDto?,
        val instagram: IdNameDto?,
        val whatsapp: IdNameDto?,
        val telegram: IdNameDto?
    )


}
