// Stands in for an animation library value type under a made-up name; the one caller only names
// it as a return type and never builds one, so it carries no members.
package app.animation

interface AnimationFrame
