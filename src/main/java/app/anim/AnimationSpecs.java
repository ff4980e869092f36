/*
 * A static block builds three shared F0_2 specs once. fastSpec and mediumSpec share 120, and
 * slowSpec and mediumSpec share one s.w_2.
 */
package app.anim;

import s.F0_2;

public abstract class AnimationSpecs {
    public static final F0_2 fastSpec;
    public static final F0_2 slowSpec;
    public static final F0_2 mediumSpec;

    static {
        s.w_2 easing = new s.w_2(0.4f, 0.0f, 0.6f, 1.0f);
        fastSpec = new F0_2(120, s.C_2.a, 2);
        slowSpec = new F0_2(150, easing, 2);
        mediumSpec = new F0_2(120, easing, 2);
    }
}
