/*
 * Adapts one stored composable call to Kotlin's two-argument function form. invoke casts its first
 * argument to the composer o, ignores the second, and calls one composable with tag, content and a
 * value derived from flags. The kind given at construction picks the callee, and kinds come in
 * pairs that call the same function.
 */
package app.search2;

import app.compose.search.ComposeUtilsKt;
import app.ui.layout.ComposeLayout;
import app.ui.text.RpUtils;

import Q.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2
{
    public final String tag;
    public final Function0 content;
    public final int flags;
    public final int kind;

    public ComposeContentLambda(String tag, Function0 content, int flags, int kind)
    {
        this.kind = kind;
        this.tag = tag;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        o composer = (o) obj;
        int j4;
        // 0 and 1 call SearchBar, 2 and 3 PermissionList, 4 and 5 ComposeLayout.render; every
        // other kind calls RpUtils.LinkText.
        switch (kind) {
            case 0:
                // flags | 1 turns the lowest bit on before Q.d_2.V, so flags 6 gives 7 and 7 stays
                // 7; every branch does the same.
                j4 = Q.d_2.V(flags | 1);
                ComposeUtilsKt.SearchBar(tag, content, composer, j4);
                return Unit.INSTANCE;

            case 1:
                j4 = Q.d_2.V(flags | 1);
                ComposeUtilsKt.SearchBar(tag, content, composer, j4);
                return Unit.INSTANCE;

            case 2:
                j4 = Q.d_2.V(flags | 1);
                ComposeUtilsKt.PermissionList(tag, content, composer, j4);
                return Unit.INSTANCE;

            case 3:
                j4 = Q.d_2.V(flags | 1);
                ComposeUtilsKt.PermissionList(tag, content, composer, j4);
                return Unit.INSTANCE;

            case 4:
                j4 = Q.d_2.V(flags | 1);
                ComposeLayout.render(tag, content, composer, j4);
                return Unit.INSTANCE;

            case 5:
                j4 = Q.d_2.V(flags | 1);
                ComposeLayout.render(tag, content, composer, j4);
                return Unit.INSTANCE;

            default:
                j4 = Q.d_2.V(flags | 1);
                RpUtils.LinkText(tag, content, composer, j4);
                // Unit.INSTANCE is the Kotlin result of a function that returns nothing.
                return Unit.INSTANCE;
        }
    }
}
