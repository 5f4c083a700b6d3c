/*
 * Describes, as Apollo compiled selections, the fields requested under the businessDocuments root
 * field for a given businessId variable. Leaf lists come first, and each parent list nests the
 * earlier ones, ending at rootFields. __root hands that tree to the runtime, which walks it when
 * mapping response or cache data. All lists are built once, when the object is first touched.
 */
package com.garmetix.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.garmetix.graphql.type.BusinessDocumentOutputDto
import com.garmetix.graphql.type.CategoryRequirementOutputDto
import com.garmetix.graphql.type.EnumOutputDto
import com.garmetix.graphql.type.GraphQLBoolean
import com.garmetix.graphql.type.GraphQLInt
import com.garmetix.graphql.type.GraphQLString
import com.garmetix.graphql.type.Query
import com.garmetix.graphql.type.ResponseDtoOfListOfBusinessDocumentOutputDto

public object GetBusDocsQuerySelections {
  private val statusFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Same shape as statusFields but used for the category requirement's type. It must stay above
   * categoryRequirementFields, because object properties initialize in text order and an earlier
   * reference would read null.
   */
  private val typeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Long is the schema scalar in com.garmetix.graphql.type, written in full so it does not resolve to
   * kotlin.Long.
   */
  private val categoryRequirementFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isRequired",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = EnumOutputDto.type
    ).selections(typeFields).build()
  )

  /**
   * One document: fileName and status are declared non-null, while rejectReason and
   * categoryRequirement are nullable.
   */
  private val objFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = com.garmetix.graphql.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fileName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rejectReason",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = EnumOutputDto.type.notNull()
    ).selections(statusFields).build(),
    CompiledField.Builder(
      name = "categoryRequirement",
      type = CategoryRequirementOutputDto.type
    ).selections(categoryRequirementFields).build()
  )

  /**
   * list() with no notNull() on either side makes obj a nullable list of nullable documents,
   * [BusinessDocumentOutputDto] in schema notation.
   */
  private val businessDocumentsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "obj",
      type = BusinessDocumentOutputDto.type.list()
    ).selections(objFields).build()
  )

  /**
   * The argument is bound by name to the operation variable businessId, so the name here must
   * match the variable the query declares.
   */
  private val rootFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "businessDocuments",
      type = ResponseDtoOfListOfBusinessDocumentOutputDto.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__businessDocuments_businessId
      ).value(CompiledVariable("businessId")).build()
    )).selections(businessDocumentsFields).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootFields
}
