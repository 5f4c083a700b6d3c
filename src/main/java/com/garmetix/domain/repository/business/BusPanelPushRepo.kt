/*
 * Declares paging through push history with Int keys and sending a push; postPush carries
 * @Throws(IOException) so Java callers must handle that checked exception.
 */
package com.garmetix.domain.repository.business

import androidx.paging.Pager
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.PushHistoryItem
import com.garmetix.domain.model.business.panel.PushReg
import java.io.IOException

interface BusPanelPushRepo {
    fun pagerFor(): Pager<Int, PushHistoryItem>
    @Throws(IOException::class)
    suspend fun postPush(push : PushReg) : BaseResponse<Unit>

}
