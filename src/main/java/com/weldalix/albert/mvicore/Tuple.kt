package com.weldalix.albert.mvicore

/** Value holders compared by equals, so distinctUntilChanged skips repeats of the picked values. */
data class Tuple1<A>(val t1: A)

data class Tuple2<A, B>(val t1: A, val t2: B)

data class Tuple3<A, B, C>(val t1: A, val t2: B, val t3: C)
