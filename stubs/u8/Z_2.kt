// Stand-in for kotlinx.coroutines' Job under its obfuscated name (u8.Z_2).
package u8

interface Z_2 : kotlinx.coroutines.Job
