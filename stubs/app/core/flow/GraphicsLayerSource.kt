// Stands in for the owner a graphics context makes its layers for, under a made-up name (the toolkit's owner
// view); only passed on to GraphicsLayerFactory.bind.
package app.core.flow

interface GraphicsLayerSource
