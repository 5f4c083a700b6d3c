/*
 * Converts the JSON response of GetReserveBusinessPhoneQuery into its Kotlin model and back: Data
 * requires businessDetails, BusinessDetails holds an optional obj, Obj holds an optional list of
 * BusinessPhone entries, and each BusinessPhone has an optional number and a required isPrimary
 * flag. Each fromJson gathers fields as selectName finds them, in any key order, and builds the
 * model when the object ends, throwing through missingField only for required fields. Each toJson
 * writes every field in a fixed order, and nulls are written explicitly.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "RedundantVisibilityModifier",
  "RedundantExplicitType",
  "LocalVariableName",
  "UNUSED_VARIABLE")

package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetReserveBusinessPhoneQuery

object GetReserveBusinessPhoneQuery_ResponseAdapter {
  /**
   * Adapt composite types from/to [com.apollographql.apollo.api.json.JsonReader]
   */
  object Data : Adapter<GetReserveBusinessPhoneQuery.Data> {
    /**
     * selectName returns a name's position in this list, and that index picks the when branch
     * below, so entries and branches must stay aligned.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "businessDetails"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReserveBusinessPhoneQuery.Data {
      var _businessDetails: GetReserveBusinessPhoneQuery.BusinessDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _businessDetails = BusinessDetails.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // businessDetails is required, so missingField throws if the key never appeared.
      return GetReserveBusinessPhoneQuery.Data(
        businessDetails = _businessDetails ?: missingField(reader, "businessDetails")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReserveBusinessPhoneQuery.Data) {
      writer.name("businessDetails")
      BusinessDetails.obj().toJson(writer, customScalarAdapters, value.businessDetails)
    }
  }

  /**
   * Adapt composite types from/to [com.apollographql.apollo.api.json.JsonReader]
   */
  object BusinessDetails : Adapter<GetReserveBusinessPhoneQuery.BusinessDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
      "obj"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReserveBusinessPhoneQuery.BusinessDetails {
      var _obj: GetReserveBusinessPhoneQuery.Obj? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets "obj": null through as null instead of trying to read an object; an
          // absent key leaves the same null.
          0 -> _obj = Obj.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No required check is made here, so obj may be null in the result.
      return GetReserveBusinessPhoneQuery.BusinessDetails(
        obj = _obj
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReserveBusinessPhoneQuery.BusinessDetails) {
      writer.name("obj")
      Obj.obj().nullable().toJson(writer, customScalarAdapters, value.obj)
    }
  }

  /**
   * Adapt composite types from/to [com.apollographql.apollo.api.json.JsonReader]
   */
  object Obj : Adapter<GetReserveBusinessPhoneQuery.Obj> {
    val RESPONSE_NAMES: List<String> = listOf(
      "businessPhones"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReserveBusinessPhoneQuery.Obj {
      var _businessPhones: List<GetReserveBusinessPhoneQuery.BusinessPhone>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The order of wrappers matters: list().nullable() allows the whole array to be null but
          // not its elements, so null gives a null list while [ {...}, null ] is not accepted.
          0 -> _businessPhones = BusinessPhone.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetReserveBusinessPhoneQuery.Obj(
        businessPhones = _businessPhones
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReserveBusinessPhoneQuery.Obj) {
      writer.name("businessPhones")
      // When the list is null this writes "businessPhones": null, so the key is still present in
      // the output.
      BusinessPhone.obj().list().nullable().toJson(writer, customScalarAdapters, value.businessPhones)
    }
  }

  /**
   * Adapt composite types from/to [com.apollographql.apollo.api.json.JsonReader]
   */
  object BusinessPhone : Adapter<GetReserveBusinessPhoneQuery.BusinessPhone> {
    val RESPONSE_NAMES: List<String> = listOf(
      "number",
      "isPrimary"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReserveBusinessPhoneQuery.BusinessPhone {
      var _number: String? = null
      var _isPrimary: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, so an absent number and an explicit null
          // both leave _number null.
          0 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isPrimary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only isPrimary is checked, so an entry such as { "number": null } with no isPrimary key
      // throws through missingField, while a missing number is allowed.
      return GetReserveBusinessPhoneQuery.BusinessPhone(
        number = _number,
        isPrimary = _isPrimary ?: missingField(reader, "isPrimary")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReserveBusinessPhoneQuery.BusinessPhone) {
      writer.name("number")
      // A null number is written as an explicit JSON null rather than being skipped.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
  
      writer.name("isPrimary")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrimary)
    }
  }
}
