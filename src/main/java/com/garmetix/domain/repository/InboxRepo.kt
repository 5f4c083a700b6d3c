/*
 * Loads inbox items and runs an action on one item, returning a nullable Int.
 */
package com.garmetix.domain.repository

import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.InboxItem

interface InboxRepo {

    suspend fun getInbox(): BaseResponse<List<InboxItem>>

    suspend fun inboxAction(inboxId: Int, actionId: Int): BaseResponse<Int?>

}
