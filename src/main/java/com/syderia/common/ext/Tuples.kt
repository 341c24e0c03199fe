/*
 * Gives the StateTuple classes shorter Tuple names, and adds pair-style first and second accessors
 * on StateTuple2. The star projections let each accessor bind only the type it returns.
 */
package com.syderia.common.ext

// The combine flows' tuples are the StateTuple classes.
typealias Tuple1<A> = StateTuple1<A>
typealias Tuple2<A, B> = StateTuple2<A, B>
typealias Tuple3<A, B, C> = StateTuple3<A, B, C>
typealias Tuple4<A, B, C, D> = StateTuple4<A, B, C, D>
typealias Tuple5<A, B, C, D, E> = StateTuple5<A, B, C, D, E>
typealias Tuple6<A, B, C, D, E, F> = StateTuple6<A, B, C, D, E, F>
typealias Tuple7<A, B, C, D, E, F, G> = StateTuple7<A, B, C, D, E, F, G>

val <A> StateTuple2<A, *>.first: A get() = a
val <B> StateTuple2<*, B>.second: B get() = b
