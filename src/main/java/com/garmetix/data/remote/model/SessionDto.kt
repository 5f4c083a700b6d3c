package com.garmetix.data.remote.model

/**
 * Upload session handed out by upload/createSession; id is sent back with every file.
 */
data class SessionDto(val id: String)
