// Stands in for Compose's LayoutNodeDrawScope (obfuscated name g0.d_2): a density over the canvas draw scope (d) that
// its draw calls go through.
package g0

class d_2(@JvmField val d: l0.b_2 = l0.b_2()) : W0.b_2 by d.d.a
