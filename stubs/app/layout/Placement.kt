// Stand-in for Compose UI's Placeable and Placeable.PlacementScope under the made-up package app.layout: the layout
// stand-in's own classes (y0.Q_2, y0.P_2).
package app.layout

typealias Placeable = y0.Q_2
typealias PlacementScope = y0.P_2
