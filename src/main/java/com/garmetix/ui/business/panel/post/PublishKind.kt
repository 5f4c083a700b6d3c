/*
 * Three kinds of content to publish, with no labels attached.
 */
package com.garmetix.ui.business.panel.post

enum class PublishKind { POST, DISCOUNT, EVENT }
