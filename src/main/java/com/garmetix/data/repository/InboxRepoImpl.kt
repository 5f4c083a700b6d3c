/*
 * Reads the user's inbox through a GraphQL query that the executor runs and maps to domain items,
 * and sends an action on one inbox entry through the REST API.
 */
package com.garmetix.data.repository

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.remote.api.InboxApi
import com.garmetix.data.remote.mapper.InboxActionDto
import com.garmetix.data.remote.mapper.toDomain
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.InboxItem
import com.garmetix.domain.repository.InboxRepo
import com.garmetix.graphql.GetUserInboxQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject

class InboxRepoImpl @Inject constructor(
    private val api: InboxApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor
) : InboxRepo {

    override suspend fun getInbox(): BaseResponse<List<InboxItem>> =
        executor.runApollo(
            call = { graphql.query(GetUserInboxQuery()).execute() },
            map = { it.userInboxes.toDomain() }
        )

    /**
     * Unlike getInbox, this returns the API's BaseResponse as it is, without passing through the
     * executor.
     */
    override suspend fun inboxAction(inboxId: Int, actionId: Int): BaseResponse<Int?> =
        api.inboxAction(InboxActionDto(inboxId, actionId))
}
