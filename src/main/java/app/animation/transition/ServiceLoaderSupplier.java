/*
 * Produces either Unit or a one-element list holding a fresh kotlinx coroutines Android component,
 * chosen by a variant fixed at construction; the two list-building branches share one shape.
 */
package app.animation.transition;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import kotlin.sequences.SequencesKt;

/**
 * Variants 0 to 2 return Unit. Variant 3 returns a read-only list holding one new AndroidDispatcherFactory.
 * Any other value returns a list with one new AndroidExceptionPreHandler. Each call builds a fresh instance.
 */
public final class ServiceLoaderSupplier implements Function0 {
    public final int $variant;

    public ServiceLoaderSupplier(int variant) {
        this.$variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                {
                    Iterator iterator;
                    // The instance is constructed inside the try, so any Throwable it throws,
                    // including an Error, is rethrown as ServiceConfigurationError with the
                    // original message and cause.
                    try {
                        iterator = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
                    } catch (Throwable th) {
                        throw new ServiceConfigurationError(th.getMessage(), th);
                    }
                    // The iterator is drained through a sequence into a list and then passed to
                    // optimizeReadOnlyList; nothing reads from the iterator before this, so the
                    // list holds just the one instance.
                    return CollectionsKt.optimizeReadOnlyList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
                }
            default:
                {
                    Iterator iterator;
                    try {
                        iterator = Arrays.asList(new AndroidExceptionPreHandler[]{new AndroidExceptionPreHandler()}).iterator();
                    } catch (Throwable th) {
                        throw new ServiceConfigurationError(th.getMessage(), th);
                    }
                    return CollectionsKt.optimizeReadOnlyList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
                }
        }
    }
}
