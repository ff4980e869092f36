/*
 * Implements i0_2 by passing each of its four int queries, with the same density and direction
 * arguments, to the i0_2 that the state holds at that moment.
 */
package app.anim;

import Q.h0_2;

import app.measure.i0_2;

public final class LazyDelegatingPolicy implements i0_2 {
    // Every query is forwarded to the current value held by this state.
    public final h0_2 value;

    public LazyDelegatingPolicy(i0_2 source) {
        // The state comes from Q.d_2.I(source). Because a through d read it on every call, a new
        // value stored there applies from the next query.
        this.value = Q.d_2.I(source);
    }

    @Override
    public final int a(W0.b_2 density, W0.k_2 direction) {
        return ((i0_2) this.value.getValue()).a(density, direction);
    }

    @Override
    public final int b(W0.b_2 density) {
        return ((i0_2) this.value.getValue()).b(density);
    }

    @Override
    public final int c(W0.b_2 density, W0.k_2 direction) {
        return ((i0_2) this.value.getValue()).c(density, direction);
    }

    @Override
    public final int d(W0.b_2 density) {
        return ((i0_2) this.value.getValue()).d(density);
    }
}
