/*
 * Parses JSON into a reified type; the anonymous TypeToken keeps generic arguments, so List<Foo>
 * is parsed as List<Foo> rather than a raw List.
 */
package com.syderia.common.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Parses JSON with the shared Gson into the reified type (generic arguments kept by the TypeToken). */
inline fun <reified T> fromJson(json: String): T =
    GsonHolder.gson.fromJson(json, object : TypeToken<T>() {}.type)

/**
 * Needs its own JVM name because this extension and fromJson(String) would both compile to
 * fromJson(String).
 */
@JvmName("fromJsonOf")
inline fun <reified T> String.fromJson(): T = fromJson<T>(this)

inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)
