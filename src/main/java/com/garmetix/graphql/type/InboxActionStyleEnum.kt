/*
 * Maps the inbox action style strings to Kotlin constants. Unlisted server values fall back to
 * UNKNOWN__.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.EnumType

enum class InboxActionStyleEnum(val rawValue: String) {
  PRIMARY("PRIMARY"),
  DANGER("DANGER"),
  SECONDARY("SECONDARY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "InboxActionStyleEnum",
      values = listOf(
        "PRIMARY",
        "DANGER",
        "SECONDARY"
      )
    )

    val knownEntries: List<InboxActionStyleEnum>
      get() = listOf(
        PRIMARY,
        DANGER,
        SECONDARY
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<InboxActionStyleEnum> = knownEntries.toTypedArray()

    /**
     * A linear search over entries, so "DANGER" yields DANGER. Any unmatched string, such as
     * "WARNING", yields UNKNOWN__ rather than an exception.
     */
    fun safeValueOf(rawValue: String): InboxActionStyleEnum = entries.find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
