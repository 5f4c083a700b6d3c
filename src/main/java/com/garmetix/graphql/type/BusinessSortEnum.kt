/*
 * Maps the server's business sort order strings to Kotlin constants and back. UNKNOWN__ catches
 * any value this client does not list, so a new server value never breaks parsing. knownEntries
 * and the schema descriptor both leave UNKNOWN__ out.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.EnumType

enum class BusinessSortEnum(val rawValue: String) {
  COMMENT_COUNT_DESC("COMMENT_COUNT_DESC"),
  POPULARITY_DESC("POPULARITY_DESC"),
  NEWEST("NEWEST"),
  NAME_ASC("NAME_ASC"),
  NEAREST("NEAREST"),
  FOR_YOU("FOR_YOU"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "BusinessSortEnum",
      values = listOf(
        "COMMENT_COUNT_DESC",
        "POPULARITY_DESC",
        "NEWEST",
        "NAME_ASC",
        "NEAREST",
        "FOR_YOU"
      )
    )

    val knownEntries: List<BusinessSortEnum>
      get() = listOf(
        COMMENT_COUNT_DESC,
        POPULARITY_DESC,
        NEWEST,
        NAME_ASC,
        NEAREST,
        FOR_YOU
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<BusinessSortEnum> = knownEntries.toTypedArray()

    /**
     * Scans every entry, UNKNOWN__ included. An unmatched string such as "RATING" returns
     * UNKNOWN__ instead of throwing the way valueOf would.
     */
    fun safeValueOf(rawValue: String): BusinessSortEnum = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
