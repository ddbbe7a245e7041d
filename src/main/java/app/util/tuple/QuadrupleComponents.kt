package app.util.tuple

// Lets a Quadruple be destructured as (first, second, third, fourth).
operator fun <A> Quadruple<A, *, *, *>.component1(): A = first
operator fun <B> Quadruple<*, B, *, *>.component2(): B = second
operator fun <C> Quadruple<*, *, C, *>.component3(): C = third
operator fun <D> Quadruple<*, *, *, D>.component4(): D = fourth
