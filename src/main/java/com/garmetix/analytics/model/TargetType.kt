/*
 * Maps the target kinds Business and Post to ids 1 and 2, the same ids ElementType uses for them.
 */
package com.garmetix.analytics.model

enum class TargetType(val id: Int) {
    Business(1),
    Post(2),
}
