/*
 * Marks failures reported by the server, so safeApiCall can keep them apart from connection
 * errors.
 */
package com.garmetix.utils

class ServerException(message: String) : Exception(message)
