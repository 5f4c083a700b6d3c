/*
 * Converts the screen's filter and sort enums to GraphQL type enums.
 */
package com.garmetix.ui.business.panel.post

import com.garmetix.graphql.type.PostSortEnum
import com.garmetix.graphql.type.PostTypeEnum

/**
 * ALL has no counterpart and yields null. POSTS becomes NORMAL.
 */
fun PostType.toDto(): PostTypeEnum? = when (this) {
    PostType.ALL -> null
    PostType.POSTS -> PostTypeEnum.NORMAL
    PostType.DISCOUNT -> PostTypeEnum.DISCOUNT
    PostType.EVENT -> PostTypeEnum.EVENT
}

/**
 * POPULARITY maps to the descending popularity order.
 */
fun PostSortType.toDto(): PostSortEnum = when (this) {
    PostSortType.NEWEST -> PostSortEnum.NEWEST
    PostSortType.POPULARITY -> PostSortEnum.POPULARITY_DESC
}
