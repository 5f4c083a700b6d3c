/*
 * Holds one ObjectType descriptor named "ResponseDtoOfListOfBusinessListItemDto", built once when
 * the companion object initializes.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.ObjectType

public class ResponseDtoOfListOfBusinessListItemDto {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("ResponseDtoOfListOfBusinessListItemDto").build()
  }
}
