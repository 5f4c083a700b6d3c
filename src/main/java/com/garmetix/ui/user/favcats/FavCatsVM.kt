/*
 * Holds the favourite-categories screen state in a single StateFlow: it loads categories when
 * created and lets the user change follow flags locally, then sends only the changed ids when
 * saving. Loading stores the same list as both the reference list and the shown list. Toggles edit
 * only the shown list, so UiState can diff the two. onSave reads that diff from the current state
 * at send time.
 */
package com.garmetix.ui.user.favcats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.domain.model.FavCatItem
import com.garmetix.domain.repository.FavCatsRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FavCatsVM @Inject constructor(
    private val repo: FavCatsRepo,
) : ViewModel() {


    /**
     * Every change goes through update on this private flow; the screen only sees the read-only ui
     * view.
     */
    private val _ui = MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui.asStateFlow()


    init {
        getCats()
    }


    fun getCats() {
        // Clears any earlier load error so a retry starts clean.
        _ui.update { state -> state.copy(isLoading = true, loadingFailMessage = null) }
        viewModelScope.launch {
            val result = try {
                val response = repo.getCats()
                if (response.status) Result.success(response.obj)
                else {
                    Result.failure(ServerException(response.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }
            result.onSuccess {
                // A successful response with a null body is still shown as a load failure.
                if (it == null) {
                    _ui.update { state ->
                        state.copy(isLoading = false, loadingFailMessage = "خطا در دریافت دسته‌بندی‌ها")
                    }
                } else {
                    // Both lists get the same items, so changedIds is empty right after a load.
                    _ui.update { state ->
                        state.copy(
                            isLoading = false,
                            loadingFailMessage = null,
                            allCats = it,
                            catsToShow = it
                        )
                    }
                }
            }.onFailure { e ->
                _ui.update { state -> state.copy(isLoading = false, loadingFailMessage = e.message) }
            }
        }
    }

    fun onToggleFollow(cat: FavCatItem) {
        // The passed cat replaces the shown item with the same id. allCats stays unchanged, so the
        // difference shows up in changedIds.
        _ui.update { state -> state.copy(catsToShow = state.catsToShow.map { if (cat.id == it.id) cat else it }) }
    }

    fun onSave(onClose: () -> Unit) {
        _ui.update { state -> state.copy(isSaving = true, savingFailMessage = null) }
        viewModelScope.launch {
            val result = try {
                // Sends the ids changed so far, read from the state as it is when the request
                // runs.
                val response = repo.toggleFollows(_ui.value.changedIds)
                if (response.status) Result.success(response.obj)
                else {
                    Result.failure(ServerException(response.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }
            result.onSuccess {
                _ui.update { state -> state.copy(isSaving = false, savingFailMessage = null) }
                // A short pause after isSaving clears, before the caller closes the screen.
                delay(300)
                onClose()
            }.onFailure { e ->
                _ui.update { state -> state.copy(isSaving = false, savingFailMessage = e.message) }
            }
        }
    }


    data class UiState(
        val isLoading: Boolean = false,
        val loadingFailMessage: String? = null,

        val isSaving: Boolean = false,
        val savingFailMessage: String? = null,

        val allCats: List<FavCatItem> = emptyList(),
        val catsToShow: List<FavCatItem> = emptyList(),
    ) {
        // Ids whose follow state differs between the loaded list and the shown list
        val changedIds = checkChangedIds()


        /**
         * Compares the two lists by position. For example, loaded [A followed, B not] and shown [A
         * not, B not] give [A.id].
         */
        private fun checkChangedIds(): List<Int> {
            val result = mutableListOf<Int>()
            allCats.forEachIndexed { i, old ->
                if (old.isFollowed != catsToShow[i].isFollowed)
                    result.add(old.id)
            }
            return result
        }
    }
}
