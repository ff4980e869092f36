// Stand-in for Compose UI's unit types under the made-up package app.unit: the boxes of W0.
package app.unit

/** LayoutDirection */
typealias TextDirection = W0.k_2
/** Density */
typealias ScreenDensity = W0.b_2
/** Density(density, fontScale) */
typealias DensityValues = W0.d_2
