/*
 * Maps the schema's post sort names to Kotlin constants, with UNKNOWN__ as the result for any raw
 * value that matches no other constant.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.EnumType

enum class PostSortEnum(
  val rawValue: String,
) {
  COMMENT_COUNT_DESC("COMMENT_COUNT_DESC"),
  POPULARITY_DESC("POPULARITY_DESC"),
  NEWEST("NEWEST"),
  TERM_SEARCH("TERM_SEARCH"),
  DISTANCE_ASC("DISTANCE_ASC"),
  FOR_YOU("FOR_YOU"),
  NEWEST_NEARBY("NEWEST_NEARBY"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Names every constant except UNKNOWN__, the same set that knownEntries returns.
     */
    val type: EnumType = EnumType("PostSortEnum", listOf("COMMENT_COUNT_DESC",
        "POPULARITY_DESC",
        "NEWEST",
        "TERM_SEARCH",
        "DISTANCE_ASC",
        "FOR_YOU",
        "NEWEST_NEARBY"))

    /**
     * A new filtered list is built on each read.
     */
    val knownEntries: List<PostSortEnum>
      get() = entries.filter { it != UNKNOWN__ }

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<PostSortEnum> = knownEntries.toTypedArray()

    /**
     * Linear scan by exact rawValue; for example "TRENDING" matches no entry and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PostSortEnum = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
