// Stand-in for kotlinx.coroutines' MutexImpl continuation-with-owner under its obfuscated name (C8.c_2): e is the
// owner the lock is taken for, which its cancellation handler unlocks with.
package C8

class c_2(@JvmField val e: Any?)
