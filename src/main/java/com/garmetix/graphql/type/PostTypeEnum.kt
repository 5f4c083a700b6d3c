/*
 * Maps the schema's four post types to constants, with UNKNOWN__ as the fallback for any
 * unrecognised raw value.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.EnumType

enum class PostTypeEnum(
  val rawValue: String,
) {
  NORMAL("NORMAL"),
  DISCOUNT("DISCOUNT"),
  EVENT("EVENT"),
  CONFERENCE("CONFERENCE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PostTypeEnum", listOf("NORMAL", "DISCOUNT", "EVENT", "CONFERENCE"))

    /**
     * Builds a new filtered list on every read, yielding NORMAL, DISCOUNT, EVENT and CONFERENCE.
     */
    val knownEntries: List<PostTypeEnum>
      get() = entries.filter { it != UNKNOWN__ }

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<PostTypeEnum> = knownEntries.toTypedArray()

    /**
     * Matching is exact and case-sensitive, so "event" yields UNKNOWN__ rather than EVENT.
     */
    fun safeValueOf(rawValue: String): PostTypeEnum = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
