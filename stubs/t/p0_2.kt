// Stands in for a toolkit controller type under its obfuscated name (t.p0_2); app.anim.ControllerPair only keeps
// one beside its job.
package t

interface p0_2
