/*
 * Serves GraphicsLayers in one of two modes, fixed by the constructor used. The no-argument form
 * forwards obtain and release to the GraphicsContext placed in source, which is assigned from
 * outside. It also records each obtained layer in a lazily made ObjectList, so clear can release
 * them all at once. The GraphicsLayerSource form builds layers itself and guards obtain and
 * release with a private lock object.
 */
package graphics.painter;

import app.core.flow.GraphicsLayerSource;

import app.ui.ComposeSupport;

import graphics.GraphicsContext;
import graphics.GraphicsLayerFactory;

import layer.GraphicsLayer;
import layer.GraphicsLayerStore;

import collection.ObjectList;
import collection.ObjectListBase;

import kotlin.collections.u_2;

public final class GraphicsContextHolder implements GraphicsContext {
    // 0: forwards to the GraphicsContext in source and tracks obtained layers in value;
    // 1: creates layers itself, using source as the lock and value as the layer source
    public final int mode;
    public Object value;
    public Object source;

    /**
     * source starts null, so obtain throws until a context is assigned, while release simply does
     * nothing.
     */
    public GraphicsContextHolder() {
        this.mode = 0;
    }

    @Override
    public final void release(GraphicsLayer graphicsLayer) {
        switch (this.mode) {
            case 0: {
                GraphicsContext graphicsContext = (GraphicsContext) this.source;
                if (graphicsContext != null) {
                    graphicsContext.release(graphicsLayer);
                }
                return;
            }
            default:
                synchronized (this.source) {
                    // The released flag makes a second release of the same layer a no-op.
                    if (!graphicsLayer.released) {
                        graphicsLayer.released = true;
                        graphicsLayer.release();
                    }
                }
                return;
        }
    }

    @Override
    public final GraphicsLayer obtain() {
        switch (this.mode) {
            case 0: {
                GraphicsContext graphicsContext = (GraphicsContext) this.source;
                if (graphicsContext == null) {
                    ComposeSupport.throwIllegalStateException("GraphicsContext not provided");
                    throw null;
                }
                GraphicsLayer obtained = graphicsContext.obtain();
                ObjectList objectList = (ObjectList) this.value;
                // The list is created on the first obtain with room for one layer.
                if (objectList == null) {
                    ObjectList newList = new ObjectList(1);
                    newList.add(obtained);
                    this.value = newList;
                } else {
                    objectList.add(obtained);
                }
                return obtained;
            }
            default: {
                GraphicsLayer graphicsLayer;
                synchronized (this.source) {
                    GraphicsLayerFactory.bind((GraphicsLayerSource) this.value);
                    GraphicsLayerStore graphicsLayerStore = new GraphicsLayerStore();
                    graphicsLayer = new GraphicsLayer(graphicsLayerStore);
                }
                return graphicsLayer;
            }
        }
    }

    public void clear() {
        ObjectListBase objectList = (ObjectList) this.value;
        if (objectList != null) {
            Object[] elements = objectList.elements;
            int size = objectList.size;
            // Each recorded layer goes back through release, which in this mode forwards to the
            // context in source.
            for (int index = 0; index < size; index++) {
                release((GraphicsLayer) elements[index]);
            }
            // null out the released entries
            Object[] clearedElements = objectList.elements;
            int clearedSize = objectList.size;
            u_2.l(0, clearedSize, null, clearedElements);
            // Resetting size after the entries are nulled leaves the list empty but still usable
            // for later obtains.
            objectList.size = 0;
        }
    }

    public GraphicsContextHolder(GraphicsLayerSource graphicsLayerSource) {
        this.mode = 1;
        this.value = graphicsLayerSource;
        // Each holder gets its own lock, so separate holders never block each other.
        this.source = new Object();
    }
}
