/*
 * Adapts three screen-building calls to one function of a composer and an integer, picking the
 * call by a variant fixed by whichever constructor ran. Every constructor fills the same four
 * object slots, so a slot's real type depends on the variant and is cast back inside invoke.
 * Variant 0 builds the launcher dialog from a PromptAction and three callbacks, variant 1 a
 * confirmation dialog from two strings and two callbacks, and variant 2 a text field row.
 */
package app.animation.transition;

import app.confirm.ConfirmDialogs;
import app.ui.lambda.ComposeHelper;
import app.ui.lambda.Composer;
import app.ui.support.BaseEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.launcherprompt.PromptAction;

import text.TextFieldScope;

import ui.Modifier2;

import widget.ComposeLayout;

public final class ActionLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the PromptAction form, 1 for the two-string form, 2 for
     * the Modifier2 form; invoke treats any value other than 0 and 1 as variant 2.
     */
    public final int $variant;
    public final Object $content;
    public final Object $actionText;
    /**
     * Despite its name this slot holds the third callback in variant 0, the second string in
     * variant 1 and the row text in variant 2.
     */
    public final Object $modifier;
    public final Function0 $description;
    public final int $$changed;

    public ActionLambda(Modifier2 modifier2, TextFieldScope textFieldScope, String str, Function0 function0, int i) {
        this.$variant = 2;
        this.$content = modifier2;
        this.$actionText = textFieldScope;
        this.$modifier = str;
        this.$description = function0;
        this.$$changed = i;
    }

    public ActionLambda(String str, String str2, Function0 function0, Function0 function02, int i) {
        this.$variant = 1;
        this.$content = str;
        this.$modifier = str2;
        this.$description = function0;
        this.$actionText = function02;
        this.$$changed = i;
    }

    public ActionLambda(PromptAction model, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.$variant = 0;
        this.$content = model;
        this.$description = function0;
        this.$actionText = function02;
        this.$modifier = function03;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // The stored flags get their lowest bit set before conversion, so 4 is
                    // converted as 5 and 5 stays 5; every branch repeats this step.
                    int changed = ComposeHelper.updateChangedFlags(this.$$changed | 1);
                    BaseEncoder.DefaultLauncherDialog((PromptAction) this.$content, this.$description,
                            (Function0) this.$actionText, (Function0) this.$modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposeHelper.updateChangedFlags(this.$$changed | 1);
                    ConfirmDialogs.confirm((String) this.$content, (String) this.$modifier, this.$description,
                            (Function0) this.$actionText, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changed = ComposeHelper.updateChangedFlags(this.$$changed | 1);
                    String text = (String) this.$modifier;
                    Function0 description = this.$description;
                    ComposeLayout.TextFieldRow((Modifier2) this.$content, (TextFieldScope) this.$actionText, text,
                            description, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
