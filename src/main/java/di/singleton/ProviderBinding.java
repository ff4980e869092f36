/*
 * Names the bindings that SingletonProvider wraps; adds nothing to a_2.
 */
package di.singleton;

import X7.a_2;

public interface ProviderBinding extends a_2 {}
