package com.garmetix.ui.reserve

import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun ReserveVM.submitFinal() {
    val result = try {
        val res =
            repo.submitReserves(
                busId = _ui.value.busId,
                reserves = _ui.value.reserves
            )

        // A rejected submit keeps the server message, or a generic one when it is null.
        if (res.status) Result.success(res.obj)
        else Result.failure(ServerException(res.message ?: "خطای سیستمی"))

    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        logger("e111")
        e.printStackTrace()
        Result.failure(Exception("عدم ارتباط با سرور"))
    }

    // On success the pending reserves are cleared, submitted is set and isSubmitting is cleared.
    if(result.isSuccess){
        _ui.update {
            // submittedReserves reads the old state's reserves, so it holds exactly what was just
            // submitted.
            it.copy(
                reserves = emptyList(),
                isSubmitting = false,
                submitted = true,
                submittedReserves = it.reserves
            )
        }
    }

    result.onFailure { error ->
        _ui.update {
            it.copy(
                isSubmitting = false,
                submitError = error.message
            )
        }
    }

}
