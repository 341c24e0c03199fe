/*
 * An empty () -> Unit lambda for handlers that need no action.
 */
package com.syderia.cam.helper

val NoOpCallback: () -> Unit = {}
