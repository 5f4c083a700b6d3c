/*
 * Holds a multi-step business signup form in one StateFlow and keeps it as a draft. Each edit goes
 * through updateAndSave, which applies a copy-based reducer and restarts a debounced save, so only
 * the last edit in a burst reaches repo.saveDraft. Moving between steps recomputes progress and
 * fetches categories when needed. Reaching Step6 rebuilds the document list from the chosen
 * category and sub-categories. On creation a stored draft replaces the initial state, and submit
 * sends the draft as a multipart body, then stores the returned id and clears the draft.
 */
package com.garmetix.ui.business.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.data.remote.mapper.busSignupDraftToMultipartBody
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.business.BusCatRequirement
import com.garmetix.domain.model.business.toUiState
import com.garmetix.domain.repository.business.BusSignupRepository
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

@HiltViewModel
class BusSignupVM @Inject constructor(
	private val repo: BusSignupRepository,
) : ViewModel() {
	
	/**
	 * Every handler writes through update, which applies its reducer atomically, so reducers must
	 * stay pure because update may run them more than once.
	 */
	private val _ui = MutableStateFlow(BusSignupUiState())
	val ui: StateFlow<BusSignupUiState> = _ui
	
	/**
	 * Cancelling the previous job before launching makes this a debounce: three edits 100 ms apart
	 * give one save 400 ms after the last. The state is read only after the delay, so the newest
	 * edit is saved.
	 */
	private var saveJob: Job? = null
	private fun scheduleSave() {
		saveJob?.cancel()
		saveJob = viewModelScope.launch {
			delay(SAVE_DEBOUNCE_MS)
			repo.saveDraft(_ui.value.toDraft())
		}
	}
	
	private fun updateAndSave(reduce: (BusSignupUiState) -> BusSignupUiState) {
		_ui.update(reduce)
		scheduleSave()
	}
	
	/* =========================
		 Navigation
	 ========================= */
	public fun onNext() {
		moveStep(+1)
	}
	
	public fun onPrev() {
		moveStep(-1)
	}
	
	/**
	 * Steps follow enum declaration order, and a target outside the range returns early without
	 * saving. With six entries, onNext from ordinal 2 gives Step4, a 1-based counter of 4 of 6,
	 * and progress 4/6 ≈ 0.67.
	 */
	private fun moveStep(delta: Int) {
		val steps = BusSignupStep.entries
		val current = _ui.value.step.ordinal
		val targetIndex = current + delta
		if (targetIndex < 0 || targetIndex >= steps.size) return
		
		val nextStep = steps[targetIndex]
		_ui.update { s ->
			s.copy(
				step = nextStep,
				progressText = "مرحله ${nextStep.ordinal + 1} از ${steps.size}",
				progress = (nextStep.ordinal + 1).toFloat() / steps.size.toFloat()
			)
		}
		scheduleSave()
		// Categories are fetched when Step3 is entered with an empty list, so a failed fetch is
		// retried on the next entry.
		if (nextStep == BusSignupStep.Step3 && _ui.value.allCats.isEmpty()) {
			getAllCats()
		}
		if (nextStep == BusSignupStep.Step6) {
			val catId = _ui.value.catId
			// If the selected category is not in allCats, Step6 keeps its current documents as
			// they are.
			val selectedCat = _ui.value.allCats.find { it.id == catId } ?: return
			val mainReqs = selectedCat.catRequirements
			val subReqs = mutableListOf<BusCatRequirement>()
			selectedCat
				.subCats
				.filter { it.id in _ui.value.subCatIds }
				.forEach {	subReqs.addAll(it.catRequirements) }
			
			// A requirement shared by the category and a sub-category appears once, and the main
			// category's entry is kept because it comes first.
			val newDocs = (mainReqs + subReqs).distinctBy { it.id }
			val docsUi = newDocs.map {
				DocumentUi(
					id = it.id,
					title = it.title,
					desc = it.description.orEmpty(),
					isRequired = it.isRequired
				)
			}
			// distinctBy keeps the first entry per id, so documents already in state, with any
			// attached file, win over freshly built ones on a repeat visit to Step6. Documents no
			// longer required by the current selection are dropped.
			_ui.update { it.copy(documents = (_ui.value.documents.filter { d -> docsUi.any { it.id == d.id } } + docsUi).distinctBy { it.id }) }
		}
	}
	
	/* =========================
		 Business Type / Title / Logo / Desc
	 ========================= */
	fun onTypeChange(type: BusinessType) {
		updateAndSave { it.copy(type = type) }
	}
	
	fun onTitleChange(title: String) {
		updateAndSave { it.copy(title = title) }
	}
	
	fun onDescChange(desc: String) {
		updateAndSave { it.copy(desc = desc) }
	}
	
	/**
	 * The path and the part change together, and removal clears both so they never disagree.
	 */
	fun onLogoAdd(path: String, part: MultipartBody.Part?) {
		updateAndSave { it.copy(logoPath = path, logoPart = part) }
	}
	
	fun onLogoRemove() {
		updateAndSave { it.copy(logoPath = "", logoPart = null) }
	}
	
	
	/* =========================
		Fetch All Category And Sub Category From Server
		========================= */
	fun getAllCats() {
		viewModelScope.launch {
			_ui.update { it.copy(isLoadingCats = true, catsFailError = null) }
			
			// A false status and a thrown error both become a failure whose message goes to
			// catsFailError. Either way isLoadingCats is cleared, and a null list on success
			// becomes empty.
			val result = try {
				val r = repo.getCats()
				if (r.status) Result.success(r.obj)
				else Result.failure(ServerException(r.message ?: "خطای سیستمی"))
			} catch (e: Throwable) {
				logger("e111")
				e.printStackTrace()
				Result.failure(Exception("عدم ارتباط با سرور"))
			}
			result
				.onSuccess { list ->
					_ui.update { it.copy(allCats = list ?: emptyList(), isLoadingCats = false, catsFailError = null) }
				}
				.onFailure { t ->
					_ui.update { it.copy(isLoadingCats = false, catsFailError = t.message) }
				}
		}
	}
	
	/* =========================
		 Category
	 ========================= */
	
	public fun onCatIdChange(catId: Int) {
		// Chosen sub-categories are cleared because they were picked under the previous category.
		updateAndSave { it.copy(catId = catId, subCatIds = emptyList()) }
	}
	
	fun onSuCatIdAdd(subCatId: Int) {
		updateAndSave { it.copy(subCatIds = it.subCatIds + subCatId) }
	}
	
	fun onSuCatIdRemove(subCatId: Int) {
		updateAndSave { it.copy(subCatIds = it.subCatIds - subCatId) }
	}
	
	/* =========================
		 Address + Location
	 ========================= */
	fun onLocChange(loc: UserLocation) {
		updateAndSave { it.copy(loc = loc) }
	}
	
	fun onAddressChange(address: String) {
		updateAndSave { it.copy(address = address) }
	}
	
	
	/* =========================
		 Contact
	 ========================= */
	fun onAddNewPhoneField() {
		updateAndSave { it.copy(phones = it.phones + "") }
	}
	fun onPhoneChange(index: Int, phone: String) {
		// Input longer than 11 characters is dropped before it reaches state, so the field stops
		// growing.
		if (phone.length > 11) return
		updateAndSave {
			val list = it.phones.toMutableList()
			when {
				// A negative index or one past size+1 leaves the list unchanged but still
				// schedules a save.
				index < 0 -> {}
				index in list.indices -> list[index] = phone
				index == list.size -> list.add(phone)
				else -> {}
			}
			it.copy(phones = list)
		}
	}
	
	fun onPhoneRemove(phone: String) {
		updateAndSave {
			// Removes the first entry equal to phone by value. If none are left, one empty field
			// is kept so at least one input stays shown.
			val list = (it.phones - phone).ifEmpty { listOf("") }
			it.copy(phones = list)
		}
	}
	
	fun onWebsiteChange(website: String) {
		updateAndSave { it.copy(website = website) }
	}
	
	fun onWhatsappChange(whatsapp: String) {
		if (whatsapp.length > 11) return
		updateAndSave { it.copy(whatsapp = whatsapp) }
	}
	
	fun onTelegramChange(telegram: String) {
		updateAndSave { it.copy(telegram = telegram) }
	}
	
	fun onInstagramChange(instagram: String) {
		updateAndSave { it.copy(instagram = instagram) }
	}
	
	/**
	 * Both restore setters write state directly without scheduling a save.
	 */
	fun onPartsRestored(docs: List<DocumentUi>) {
		_ui.update { it.copy(documents = docs) }
	}
	
	fun onLogoPartRestored(part: MultipartBody.Part?) {
		_ui.update { it.copy(logoPart = part) }
	}
	
	/* =========================
		 Step6: Upload Docs
	 ========================= */
	fun onDocumentAdd(doc: DocumentUi) {
		// Matches by id and replaces only the file fields, so title, description and isRequired
		// come from the requirement. An unknown id changes nothing.
		updateAndSave {
			val list = it.documents.map {
				if (it.id == doc.id) {
					it.copy(
						uriPath = doc.uriPath,
						mimetype = doc.mimetype,
						fieldName = doc.fieldName,
						part = doc.part
					)
				}	else it
			}
			it.copy(documents = list)
		}
	}
	
	fun onDocumentRemove(doc: DocumentUi) {
		updateAndSave {
			val list = it.documents.map {
				if (it.id == doc.id)
					// The entry is kept with its file fields emptied, so the document stays
					// listed.
					it.copy(uriPath = "", mimetype = "", fieldName = "", part = null)
				 else it
			}
			it.copy(documents = list)
		}
	}
	/* =========================
		 Submit
	 ========================= */
	
	fun submit(onDone: (businessId: Int) -> Unit) {
		viewModelScope.launch {
			// sending is cleared only on the error paths. A successful submit leaves it true.
			_ui.update { it.copy(sending = true, sendingError = null) }
			
			val result = try {
				val mbody = busSignupDraftToMultipartBody(_ui.value.toDraft())
				val r = repo.requestBusSignup(mbody)
				if (r.status) Result.success(r.obj)
				else Result.failure(ServerException(r.message ?: "خطای سیستمی"))
			} catch (e: Throwable) {
				logger("e111")
				e.printStackTrace()
				Result.failure(Exception("عدم ارتباط با سرور"))
			}
			// A success status with no body is shown as an error instead of calling onDone.
			result.onSuccess { busIdDto ->
				if (busIdDto == null) {
					_ui.update { it.copy(sending = false, sendingError = "خطای نامشخص") }
				} else {
					// The id is stored and the draft cleared before onDone runs.
					repo.saveBusId(busIdDto.id)
					repo.clearDraft()
					onDone(busIdDto.id)
				}
			}.onFailure { t ->
				_ui.update { it.copy(sending = false, sendingError = t.message) }
			}
		}
	}
	
	
	private companion object {
		const val SAVE_DEBOUNCE_MS = 400L
	}
	
	init {
		// اول UI را با Draft ست کن
		viewModelScope.launch {
			// Only the first emission is read, so later draft writes made by this screen never
			// flow back into the live state.
			val draft = repo.getDraftFlow().firstOrNull()
			if (draft != null) {
				_ui.update { draft.toUiState() }
				// A draft restored at or past Step3 never enters it, so the categories Step6 reads its
				// required documents from are fetched here.
				if (draft.step >= BusSignupStep.Step3) getAllCats()
			}
		}
	}
	
}
