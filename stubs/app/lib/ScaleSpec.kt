// Stands in for an animation library's scale description under a made-up name; callers only pass it on.
package app.lib

class ScaleSpec
