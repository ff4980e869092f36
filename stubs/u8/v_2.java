// Stand-in for kotlinx.coroutines' CoroutineScope under its obfuscated name (u8.v_2).
package u8;

public interface v_2 extends kotlinx.coroutines.CoroutineScope {
}
