/*
 * Logs a string under a tag by first setting the tag on LoggerHolder and then logging the text.
 */
package com.syderia.common.ext

import logging.LoggerHolder

/** Logs this text under [tag]. */
fun String.log(tag: String) {
    LoggerHolder.tag(tag)
    LoggerHolder.log(this)
}
