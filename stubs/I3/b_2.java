// Stand-in for the image loader's merged network utilities under the obfuscated name I3.b_2:
// converts its request to an okhttp3.Request and an okhttp response to its response; also Compose's Constraints
// factory (m0) and the image loader's size helpers (f0, g0), merged into the same class.
package I3;

import O8.F_2;
import O8.H_2;
import app.ui.s_2;
import app.ui.t_2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    private b_2() {
    }

    /** Compose's Dialog(onDismissRequest, properties, content, composer, changed), merged into this class by R8: the
     *  stand-in opens no window, so the dialog's content is composed in place. */
    public static void M(kotlin.jvm.functions.Function0<?> onDismissRequest, Object properties, Object content, Q.o composer, int changed) {
        composer.W();
        Q.RuntimeKt.invokeComposable(content, composer);
        composer.p(true);
    }

    /** Compose's Constraints(minWidth, maxWidth, minHeight, maxHeight), merged into this class by R8. */
    /** Play services' Tasks.forResult, merged into this class by R8. */
    public static <T> com.google.android.gms.tasks.Task<T> s0(T result) {
        return new com.google.android.gms.tasks.Task<>(result);
    }

    /** navigation's navDeepLink(deepLinkBuilder), merged into this class by R8: the link the builder describes. */
    public static navigation.NavDeepLink u0(kotlin.jvm.functions.Function1<Object, Object> deepLinkBuilder) {
        M1.F_2 builder = new M1.F_2();
        deepLinkBuilder.invoke(builder);
        return new navigation.NavDeepLink(builder.b, null, null);
    }

    /** Modifier.border(width, color, shape) (defaults is the default-argument mask): recorded, not drawn. */
    public static c0.o A0(Object shape, Object color, Object width, int defaults) {
        return c0.ModifiersKt.modifierOf("border", new Object[]{width, color, shape});
    }

    /** EmptyGridItem(location, modifier) in its compiled form: the grid cell left where no item is. */
    public static void H(app.model.ItemLocation location, c0.o modifier, Q.o composer, int changed, int defaults) {
        app.compose.util.EmptyGridItemKt.EmptyGridItem(location, (defaults & 2) != 0 || modifier == null ? c0.l_2.d : modifier);
    }

    /** The placeholder a result slot shows while it has no result: an empty node. */
    public static void H(app.compose.preview.PlaceholderKind kind) {
        Q.o composer = androidx.compose.runtime.RuntimeKt.getCurrentComposer();
        composer.W();
        composer.p(true);
    }

    /** Runs a composable lambda on the composition that is running (a layout's content). */
    public static void N(Object content) {
        Q.RuntimeKt.invokeComposable(content, androidx.compose.runtime.RuntimeKt.getCurrentComposer());
    }

    public static long m0(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return unit.Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * The image loader's decoded size for a source of srcWidth x srcHeight asked for at dstSize,
     * packed as width in the high 32 bits and height in the low: an undefined dimension keeps the
     * source's, and a result past maxSize is scaled down to fit inside it.
     */
    public static long f0(int srcWidth, int srcHeight, size.Size2 dstSize, size.Scale scale, size.Size2 maxSize) {
        int width = size.DimensionKt.pxOrElse(dstSize.getWidth(), srcWidth);
        int height = size.DimensionKt.pxOrElse(dstSize.getHeight(), srcHeight);
        int maxWidth = size.DimensionKt.pxOrElse(maxSize.getWidth(), Integer.MAX_VALUE);
        int maxHeight = size.DimensionKt.pxOrElse(maxSize.getHeight(), Integer.MAX_VALUE);
        if (width > maxWidth || height > maxHeight) {
            double multiplier = g0(width, height, maxWidth, maxHeight, size.Scale.FIT);
            width = (int) Math.round(multiplier * width);
            height = (int) Math.round(multiplier * height);
        }
        return ((long) width << 32) | (height & 0xffffffffL);
    }

    /** The image loader's scale from srcWidth x srcHeight to dstWidth x dstHeight: the larger ratio fills, the smaller fits. */
    public static double g0(int srcWidth, int srcHeight, int dstWidth, int dstHeight, size.Scale scale) {
        double widthRatio = (double) dstWidth / srcWidth;
        double heightRatio = (double) dstHeight / srcHeight;
        return scale == size.Scale.FILL ? Math.max(widthRatio, heightRatio) : Math.min(widthRatio, heightRatio);
    }

    /**
     * The SVG library's parse of a document from source, merged into this class by R8: the result's e is the
     * document (W5.f_2), whose root <svg> element keeps its width, height and viewBox attributes; malformed XML
     * throws IOException, and a document whose root is not <svg> has no root element.
     */
    public static com.google.android.gms.internal.measurement.O1_2 x0(b9.j_2 source) throws IOException {
        W5.f_2 document = new W5.f_2();
        try {
            org.xmlpull.v1.XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setInput(source.source.inputStream(), null);
            while (parser.next() != org.xmlpull.v1.XmlPullParser.START_TAG) {
                if (parser.getEventType() == org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                    throw new IOException("No root element in the SVG document");
                }
            }
            if ("svg".equals(parser.getName())) {
                O2.V_2 root = new O2.V_2();
                String width = parser.getAttributeValue(null, "width");
                String height = parser.getAttributeValue(null, "height");
                String viewBox = parser.getAttributeValue(null, "viewBox");
                if (width != null) root.r = O2.L0_2.s(width);
                if (height != null) root.s = O2.L0_2.s(height);
                if (viewBox != null) {
                    String[] parts = viewBox.trim().split("[\\s,]+");
                    if (parts.length != 4) throw new IOException("Invalid viewBox: " + viewBox);
                    root.o = new O2.t_2(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]),
                            Float.parseFloat(parts[2]), Float.parseFloat(parts[3]));
                }
                document.d = root;
            }
        } catch (org.xmlpull.v1.XmlPullParserException | IllegalArgumentException e) {
            throw new IOException("Invalid SVG document", e);
        }
        com.google.android.gms.internal.measurement.O1_2 result = new com.google.android.gms.internal.measurement.O1_2(0, false);
        result.e = document;
        return result;
    }

    public static okhttp3.Request X(s_2 request) {
        final okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        final F_2 body = request.getBody();
        builder.method(request.getMethod(), body == null ? null : new okhttp3.RequestBody() {
            @Override public okhttp3.MediaType contentType() {
                return body.b() == null ? null : body.b().mediaType;
            }

            @Override public long contentLength() {
                return body.a();
            }

            @Override public void writeTo(okio.BufferedSink sink) throws IOException {
                body.c(new b9.i(sink));
            }
        });
        return builder.build();
    }

    public static t_2 W(H_2 response) {
        final Map<String, String> headers = new LinkedHashMap<>();
        for (kotlin.Pair<? extends String, ? extends String> header : response.response.headers()) {
            headers.put(header.getFirst(), header.getSecond());
        }
        return new t_2(response.response.code(), headers, response.body);
    }

    /** currentValueOf(node, local): a modifier node here sits in no composition, so it reads the local's default. */
    public static Object o0(Object node, Q.CompositionLocal<?> local) {
        return local.getDefault();
    }

    /** An outline of [icon]'s path in [color] (the stroke width and its offsets in dp), remembered at the call site:
     *  recorded, not drawn. */
    public static c0.o A0(Object icon, long color, float width, float x, float y, Q.o composer, int changed, int defaults) {
        return c0.ModifiersKt.modifierOf("iconOutline", new Object[]{icon, color, width, x, y});
    }

    /** A ring around [modifier]'s content in [shape] and [color], [inset] dp out and [width] dp wide: recorded, not
     *  drawn. */
    public static c0.o B0(c0.o modifier, Object shape, long color, float inset, int width, Q.o composer, int changed, int defaults) {
        return modifier.e(new c0.Element("ring", new Object[]{shape, color, inset, width}));
    }
}
