/*
 * Default page size that FakePagingRepository uses when none is given.
 */
package com.garmetix.utils

const val PAGE_SIZE_NETWORK = 10
