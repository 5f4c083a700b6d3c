/*
 * Drives a phone login held in one LoginUiState: a mobile number is sent, a six-digit code is
 * verified, and then either the profile detail and category steps run or the stored location is
 * fetched before onDone. Guest mode skips the network and jumps to the Location step. Every
 * request turns its response into a Result the same way: a false status becomes a ServerException
 * and any thrown error becomes a fixed message. A resend countdown runs in one tracked job and
 * saves each tick through the repository so that init can resume it.
 */
package com.garmetix.ui.user.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.domain.model.UserDataModel
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.repository.LoginRepository
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoginVM @Inject constructor(
    private val repo: LoginRepository
) : ViewModel() {
    /**
     * Single source of truth for the screen; every method writes it through copy, so readers of
     * state always see whole snapshots.
     */
    private val _state = MutableStateFlow(LoginUiState())
    val state: StateFlow<LoginUiState> = _state.asStateFlow()
    /**
     * Handle on the running countdown, kept so startResendTimer can cancel the previous one; null
     * until the first timer starts.
     */
    private var timerJob: Job? = null

    init {
        viewModelScope.launch {
            // Resume a resend countdown that was still running when the screen was left
            val saved = repo.getRemainingSec()
            val sec = saved.first
            val startAt = saved.second

            // The saved pair holds the seconds left at the last tick and the wall-clock millis of
            // that tick. Example: a saved (30, t) with the app reopened 12 s after t gives elapsed
            // 12 and left 18, so an 18 s countdown starts. A zero count or zero time skips
            // resuming.
            if (sec > 0 && startAt > 0L) {
                val nowSec = System.currentTimeMillis() / 1000L
                val startSec = startAt / 1000L
                val elapsed = (nowSec - startSec).toInt()
                val left = sec - elapsed
                if (left > 0) {
                    startResendTimer(left)
                }
            }
        }
    }


    fun onMobileChange(v: String) {
        // Input longer than 11 characters is dropped without changing state. The regex accepts
        // only exactly 11 digits starting with 09, so a 10-character value like 0912345678 is
        // stored but phoneValid stays false.
        if (v.length > 11) return
        val valid = v.matches(Regex("^09\\d{9}$"))
        _state.value = _state.value.copy(mobile = v, phoneValid = valid, error = null)
    }

    /**
     * Guest entry goes straight to Location with no request; submitProfile later checks isQuest to
     * skip registration.
     */
    fun onQuestClick() { _state.update { it.copy(step = LoginStep.Location, isQuest = true, error = null) } }
    fun setStep(step: LoginStep) { _state.update { it.copy(step = step, error = null) } }
    /**
     * Clears the code, guest flag and token so that a new number starts verification from scratch.
     */
    fun goToChangeNumber() { _state.update { it.copy(step = LoginStep.Phone, code = "", isQuest = false, token = null) } }


    fun sendMobile() {
        // The snapshot is taken before the loading update, and its mobile is what gets sent. The
        // guard blocks invalid numbers and a second send while one is in flight.
        val s = _state.value
        if (!s.phoneValid || s.isLoading) return
        _state.update { it.copy(isLoading = true, error = null, isQuest = false) }

        viewModelScope.launch {
            // Server rejection and transport errors both become a Result failure whose message
            // goes to the error field; a false status with no message gets a fixed fallback text.
            val result = try {
                val response = repo.requestLogin(s.mobile)
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"))
            }

            result
                .onSuccess {
                    _state.update {
                        it.copy(
                            step = LoginStep.Code,
                            isLoading = false,
                            code = ""
                        )
                    }
                    // The default 120-second resend wait starts only after the code step is shown.
                    startResendTimer()
                }
                .onFailure { e ->
                    _state.update { it.copy(isLoading = false, error = e.message) }
                }
        }
    }

    fun onCodeChange(v: String) {
        // Longer input is ignored; codeValid is true only at exactly six characters, which is also
        // what verifyCode requires.
        if (v.length > 6) return
        val ok = v.length == 6
        _state.value = _state.value.copy(code = v.take(6), codeValid = ok, error = null)
    }


    fun getAllCats(){

        // Categories use their own loading flag and catsFailError, so this request leaves
        // isLoading untouched.
        _state.update { it.copy(isLoadingCats = true, error = null,catsFailError = null) }
        viewModelScope.launch {
            val result = try {
                val response = repo.requestCatList()
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"))
            }

            result
                .onSuccess { cats ->
                    _state.update {
                        // A null list from the server is treated as no categories.
                        it.copy(
                            allCats = cats ?: emptyList(),
                            isLoadingCats = false,
                            catsFailError = null
                        )
                    }
                }
                .onFailure { e ->
                    _state.update { it.copy(isLoadingCats = false, catsFailError = e.message) }
                }
        }

    }



    private fun startResendTimer(secs: Int = 120) {
        // Only one countdown may run. Otherwise two loops would both write canResendInSec and the
        // saved pair.
        timerJob?.cancel()
        // Decrements before publishing, so a 120 s timer shows 119 first and reaches 0 after 119
        // s. Each tick saves the count with the current time, and the final save of 0 makes init
        // skip resuming.
        timerJob = viewModelScope.launch {
            var left = secs
            while (left > 0) {
                left--
                _state.update { it.copy(canResendInSec = left) }
                repo.saveRemainingSec(left, System.currentTimeMillis())
                delay(1000)
            }
        }
    }

    fun verifyCode(
        onDone: () -> Unit,
    ) {
        val s = _state.value
        // Same re-entry guard as sendMobile; the mobile and code sent come from this snapshot.
        if (s.code.length != 6 || s.isLoading) return
        _state.update { it.copy(isLoading = true, error = null) }

        viewModelScope.launch {
            val result = try {
                val response = repo.requestVerify(s.mobile, s.code)
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"))
            }

            result
                .onSuccess { data ->
                    if (data?.token.isNullOrBlank()) {
                        _state.update { it.copy(isLoading = false, error = "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc") }
                        return@onSuccess
                    }

                    // وضعیت توکن
                    _state.update {
                        it.copy(
                            token = data?.token,
                            error = null,
                            name = data?.name ?: "",
                            gender =  data?.gender ?: "",

                            busId = data?.busId,
                            busAvatar = data?.busAvatar,
                            avatar = data?.avatar
                        )
                    }

                    // پروفایل کامل؟ => ذخیره و خروج
                    if (data?.name.isNullOrBlank()|| data?.gender.isNullOrBlank()) {
                        // A missing name or gender means the profile is incomplete: the Detail
                        // step is shown, and categories are fetched once if they are not already
                        // loaded.
                        _state.update { it.copy(step = LoginStep.Detail, isLoading = false) }

                        if (_state.value.allCats.isEmpty()){
                            getAllCats()
                        }
                    } else {

                        // A complete profile skips registration; isLoading stays true here, and
                        // onDone is reached through getUserLoc.
                        getUserLoc(onDone)
                    }

                }
                .onFailure { e ->
                    _state.update { it.copy(isLoading = false, error = e.message) }
                }
        }
    }

    fun setName(v: String) = _state.update { it.copy(name = v) }
    fun setGender(gender: String) = _state.update { it.copy(gender = gender) }
    fun setLoc(loc: UserLocation) = _state.update { it.copy(loc = loc) }

    fun onCatClick(catId: Int) {
        // Flips isFollowed on every category whose id matches; an unknown id leaves the list
        // unchanged. The followed ids are what submitProfile sends.
        _state.update { s ->
            s.copy(
                allCats = s.allCats.map {
                    if (catId == it.id) {
                        it.copy(isFollowed = !it.isFollowed)
                    } else it
                }
            )
        }
    }

    /**
     * Moves to Location without validating or sending the profile; submission happens in
     * submitProfile.
     */
    fun onDetailSend() = _state.update { it.copy(step = LoginStep.Location) }


    fun getUserLoc(onDone: () -> Unit){
        viewModelScope.launch {
            val result = try {
                val response = repo.getUserLoc()
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"))
            }

            // Profile fields captured by verifyCode are persisted whether or not the location
            // request succeeded.
            val s = _state.value
            s.busId?.let { repo.writeBusId(it) }
            s.busAvatar?.let { repo.writeBusAvatar(it) }
            s.avatar?.let { repo.writeAvatar(it) }
            // Only a non-null location is written; a failure puts its message in error.
            result
                .onSuccess { loc ->
                    loc?.let { repo.writeUserLocation(it) }
                }
                .onFailure { e ->
                    _state.update { it.copy(error = e.message) }
                }
            // Runs whether or not the location request succeeded. On failure no location is written.
            onDone()
        }

    }
    fun submitProfile(onDone: () -> Unit) {
        val s = _state.value
        viewModelScope.launch {
            // Guests are never registered: only the chosen location, if any, is saved before
            // finishing.
            if (s.isQuest){
                s.loc?.let { repo.writeUserLocation(it) }
                onDone()
                return@launch
            }else{
                _state.value = s.copy(isLoading = true, error = null)
            }

            // The non-guest path relies on verifyCode having stored a token, since the token is
            // forced non-null here.
            val ud = UserDataModel(
                token = s.token!!,
                busId = s.busId,
                busAvatar = s.busAvatar,
                mobile = s.mobile,
                name = s.name,
                gender = s.gender,
                avatar = s.avatar,
            )
            val result = try {
                // Only the ids of followed categories are sent, along with the profile and the
                // optional location.
                val response = repo.register(
                    request = ud,
                    loc = s.loc,
                    catFollowList = s.allCats.filter { it.isFollowed }.map { it.id }
                )
                if (response.status) Result.success(response.obj)
                else Result.failure(ServerException(response.message ?: "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc"))
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"))
            }

            // On success the state is rebuilt from the snapshot taken before the request, then the
            // profile fields and location are written locally before onDone.
            result.onSuccess { _ ->
                _state.value = s.copy(
                    isLoading = false,
                    error = null
                )

                    ud.busId?.let { repo.writeBusId(it) }
                    ud.busAvatar?.let { repo.writeBusAvatar(it) }
                    ud.avatar?.let { repo.writeAvatar(it) }
                    s.loc?.let { repo.writeUserLocation(it) }
                onDone()
            }.onFailure { e ->
                _state.value = _state.value.copy(isLoading = false, error = e.message)
            }
        }
    }



}
