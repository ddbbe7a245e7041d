/*
 * Pairs each Korean particle with its alternate form for the same role.
 */
package app.extensions

enum class Particle(val particle: String, val alternateParticle: String) {
    NEUN("는", "은"), LEUL("를", "을"), LO("로", "으로"), GA("가", "이"), WA("와", "과")
}
