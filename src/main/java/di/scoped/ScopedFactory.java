/*
 * Names the factories that ScopedProvider.of wraps; adds nothing to a_2.
 */
package di.scoped;

import X7.a_2;

public interface ScopedFactory extends a_2 {}
