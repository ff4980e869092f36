// Stands in for Compose foundation's ScrollScope under the made-up name the decompiled Java callers import
// (gesture.GestureScope): the scope a scroll block runs in; no member of it is called.
package gesture

interface GestureScope
