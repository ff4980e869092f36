// Stand-in for the Compose runtime's Composer (obfuscated as Q.o; also reached as app.ui.lambda.Composer and
// androidx.compose.runtime.Composer): runs each composable body once per composition, keeps remember slots in
// keyed groups, dispatches remember observers (effects), never skips and draws nothing.
package Q;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Keeps remember slots in a tree of keyed groups: each started group is matched by key against the
 * parent's children not yet reached, so a moved or reused group keeps its slots, and closing a
 * group forgets whatever it did not reach. endPass then fires forgotten observers in reverse
 * order, then newly remembered ones, then side effects. Unlike the Compose runtime it never skips,
 * so every body runs in full on each pass, and it builds and applies no nodes.
 */
public class o {
    /** One group of the slot table: its key, its remembered slots and its child groups, in call order. */
    static final class Group {
        final Object key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        int slotCursor;
        int childCursor;
        boolean fresh = true;
        Group(Object key) { this.key = key; }
    }

    private final Group root = new Group(0);
    private final ArrayList<Group> stack = new ArrayList<>();
    private final ArrayList<RememberObserver> remembered = new ArrayList<>();
    private final ArrayList<RememberObserver> forgotten = new ArrayList<>();
    private final ArrayList<Function0<?>> sideEffects = new ArrayList<>();
    /** inserting: true while the current group was created in this composition. */
    public boolean O;
    /** compoundKeyHash of the current group. */
    public int P;
    /** The composition locals in scope (obfuscated currentCompositionLocalMap). */
    LocalMap locals = LocalMap.EMPTY;
    final Composition composition;

    public o(Composition composition) { this.composition = composition; }

    // ---- composition pass ----
    void beginPass() {
        stack.clear();
        root.slotCursor = 0;
        root.childCursor = 0;
        stack.add(root);
        locals = composition.parentLocals;
        O = root.fresh;
        P = 0;
    }

    void endPass() {
        trim(root);
        root.fresh = false;
        ArrayList<RememberObserver> gone = new ArrayList<>(forgotten);
        forgotten.clear();
        for (int i = gone.size() - 1; i >= 0; i--) gone.get(i).onForgotten();
        ArrayList<RememberObserver> added = new ArrayList<>(remembered);
        remembered.clear();
        for (RememberObserver observer : added) observer.onRemembered();
        ArrayList<Function0<?>> effects = new ArrayList<>(sideEffects);
        sideEffects.clear();
        for (Function0<?> effect : effects) effect.invoke();
    }

    void disposeAll() { forgetGroup(root); root.children.clear(); root.slots.clear(); endPass(); }

    void addSideEffect(Function0<?> effect) { sideEffects.add(effect); }

    private Group top() { return stack.get(stack.size() - 1); }

    private void startGroup(Object key) {
        lastWasRead = false;
        Group parent = top();
        Group found = null;
        for (int i = parent.childCursor; i < parent.children.size(); i++) {
            Group child = parent.children.get(i);
            if (Objects.equals(child.key, key)) {
                found = child;
                parent.children.remove(i);
                break;
            }
        }
        if (found == null) found = new Group(key);
        parent.children.add(parent.childCursor++, found);
        found.slotCursor = 0;
        found.childCursor = 0;
        stack.add(found);
        O = found.fresh;
        P = 31 * P + Objects.hashCode(key);
    }

    private void endGroup() {
        lastWasRead = false;
        Group group = stack.remove(stack.size() - 1);
        trim(group);
        group.fresh = false;
        Group parent = top();
        O = parent.fresh;
        P = 0;
        for (Group g : stack) P = 31 * P + Objects.hashCode(g.key);
    }

    /** Drops the slots and child groups this pass did not reach, forgetting their remembered values. */
    private void trim(Group group) {
        while (group.children.size() > group.childCursor) forgetGroup(group.children.remove(group.children.size() - 1));
        while (group.slots.size() > group.slotCursor) forgetValue(group.slots.remove(group.slots.size() - 1));
    }

    private void forgetGroup(Group group) {
        for (Group child : group.children) forgetGroup(child);
        for (Object value : group.slots) forgetValue(value);
    }

    private void forgetValue(Object value) {
        if (value instanceof RememberObserver) {
            RememberObserver observer = (RememberObserver) value;
            if (!remembered.remove(observer)) forgotten.add(observer);
        }
    }

    // ---- remember slots ----
    /** Whether the last slot operation was a read, so that an update writes the slot just read. */
    private boolean lastWasRead;

    public Object H() {
        Group group = top();
        lastWasRead = true;
        if (group.slotCursor < group.slots.size()) return group.slots.get(group.slotCursor++);
        group.slots.add(k_2.a);
        group.slotCursor++;
        return k_2.a;
    }

    public void c0(Object value) {
        Group group = top();
        int index = group.slotCursor - 1;
        if (!lastWasRead || index < 0) {
            // Written while inserting without a read first: the value takes a new slot here.
            group.slots.add(group.slotCursor++, value);
        } else {
            Object old = group.slots.set(index, value);
            if (old != value) forgetValue(old);
        }
        lastWasRead = false;
        if (value instanceof RememberObserver) remembered.add((RememberObserver) value);
    }

    public boolean f(Object value) {
        Object previous = H();
        if (previous == k_2.a || !Objects.equals(previous, value)) { c0(value); return true; }
        return false;
    }

    public boolean h(Object value) {
        Object previous = H();
        if (previous != value) { c0(value); return true; }
        return false;
    }

    public boolean g(boolean value) { return f(value); }
    public boolean d(int value) { return f(value); }
    public boolean c(float value) { return f(value); }
    public boolean e(long value) { return f(value); }

    // ---- groups ----
    public void S(int key) { startGroup(key); }
    public void T(int key) { startGroup(key); }
    public void Q(int key, Object dataKey) { startGroup(java.util.Arrays.asList(key, dataKey)); }
    public void V(Object dataKey) { startGroup(dataKey); }
    public o U(int key) { startGroup(key); return this; }
    public void p(boolean isNode) { endGroup(); }
    public void s() { endGroup(); }
    public q0_2 r() { endGroup(); return new q0_2(); }
    public void O() { startGroup("defaults"); }
    public void q() { endGroup(); }
    public boolean x() { return false; }
    public boolean y() { return false; }
    public void M() { }

    // ---- nodes: the stand-in keeps node groups but builds no tree ----
    public void W() { startGroup("node"); }
    public void l(Function0<?> factory) { }
    public void f0() { }

    // ---- composition locals ----
    public LocalMap m() { return locals; }
    public Object k(CompositionLocal<?> local) { return locals.read(local); }

    // ---- the same members under their Compose names ----
    public boolean changed(Object value) { return f(value); }
    public boolean changed(boolean value) { return f(value); }
    public boolean changed(int value) { return f(value); }
    public boolean changed(float value) { return f(value); }
    public boolean changed(long value) { return f(value); }
    public boolean changedBoolean(boolean value) { return f(value); }
    public boolean changedInt(int value) { return f(value); }
    public boolean changedFloat(float value) { return f(value); }
    public boolean changedLong(long value) { return f(value); }
    public boolean changedInstance(Object value) { return h(value); }
    public Object rememberedValue() { return H(); }
    public void updateRememberedValue(Object value) { c0(value); }
    public void startReplaceGroup(int key) { S(key); }
    public void startReplaceableGroup(int key) { S(key); }
    public void startMovableGroup(int key, Object dataKey) { Q(key, dataKey); }
    public void endReplaceGroup() { endGroup(); }
    public void endReplaceableGroup() { endGroup(); }
    public void endMovableGroup() { endGroup(); }
    public void end(boolean isNode) { endGroup(); }
    public o startRestartGroup(int key) { return U(key); }
    public q0_2 endRestartGroup() { return r(); }
    public void startDefaults() { O(); }
    public void endDefaults() { q(); }
    /**
     * Fixed at false here, whereas Compose reports whether default parameter values must be
     * computed again.
     */
    public boolean getDefaultsInvalid() { return false; }
    public boolean defaultsInvalid() { return false; }
    /**
     * Always false in this stub, unlike Compose, which returns true when a restartable group may
     * skip; skipToGroupEnd accordingly does nothing here.
     */
    public boolean getSkipping() { return false; }
    public boolean isSkipping() { return false; }
    public void skipToGroupEnd() { }
    public boolean getInserting() { return O; }
    public int getCompoundKeyHash() { return P; }
    public void startReusableNode() { W(); }
    public void startNode() { W(); }
    /**
     * Creates nothing here, and useNode and apply are empty too, whereas the Compose runtime
     * builds and updates the emitted node tree through these calls.
     */
    public void createNode(Function0<?> factory) { }
    public void useNode() { }
    public void endNode() { endGroup(); }
    public LocalMap currentCompositionLocalMap() { return locals; }
    public LocalMap getCurrentCompositionLocalMap() { return locals; }
    public Object consume(CompositionLocal<?> local) { return k(local); }
    public void recordSideEffect(Function0<?> effect) { addSideEffect(effect); }
    public <T> void apply(Object value, Function2<?, ?, ?> block) { }
}
