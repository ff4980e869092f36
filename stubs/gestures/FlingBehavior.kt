// Stands in for Compose foundation's FlingBehavior under a made-up package: how a scroll continues
// after the finger lifts.
package gestures

interface FlingBehavior
