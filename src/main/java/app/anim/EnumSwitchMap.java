/*
 * Builds SWITCH_MAP once at class load. It is an int array sized to the constant count of O.y_2,
 * with indexes 0, 1 and 2 holding 1, 2 and 3, so an ordinal maps to a case number.
 */
package app.anim;

public abstract class EnumSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] unusedMap = new int[O.S_2.values().length];
        try {
            unusedMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            unusedMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] map = new int[O.y_2.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Entries past index 2 stay zero.
        SWITCH_MAP = map;
    }
}
