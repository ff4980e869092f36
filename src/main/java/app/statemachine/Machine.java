/*
 * Assembles a command registry and a CrashMarkerStore dispatch context that share one
 * CrossProcessLock. The constructor wires the store's map, a two-thread pool, a single-thread
 * executor, an AppHelpers guard, the lock and a read-only view of the commands. register then adds
 * commands keyed by their runtime class name.
 */
package app.statemachine;

import app.core.ParamsHolder;
import app.db.CrossProcessLock;
import app.util.AppHelpers;

import control.CommandMap;

import dispatch.CrashMarkerStore;

import java.util.Collections;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;

public final class Machine {
    public static final WeakHashMap instances = new WeakHashMap();
    public final CommandMap commands;
    public final CrashMarkerStore context;
    public final CrossProcessLock state;

    static {
        Machine.class.getName().concat(".continue");
    }

    public Machine() {
        CommandMap m = new CommandMap();
        m.fallback = null;
        this.commands = m;
        // The unmodifiable view is backed by the live CommandMap, so commands registered later
        // stay visible through params.
        ParamsHolder params = new ParamsHolder(Collections.unmodifiableMap(m));
        this.state = new CrossProcessLock(6);
        CrashMarkerStore lock = new CrashMarkerStore();
        lock.map = new HashMap();
        CountingThreadFactory factory = new CountingThreadFactory();
        factory.count = 0;
        // CountingThreadFactory names the pool threads from Stateside-Background-1 upward.
        // SwitchThreadFactory kind 0 names the single executor's thread Stateside-Background-0.
        lock.pool = Executors.newFixedThreadPool(2, factory);
        lock.singleExecutor = Executors.newSingleThreadExecutor(new SwitchThreadFactory(0));
        lock.guard = new AppHelpers(16);
        lock.lock = this.state;
        lock.params = params;
        lock.current = null;
        this.context = lock;
    }

    public final void register(Object command) {
        // The key is the command's fully qualified runtime class name.
        String name = command.getClass().getName();
        this.commands.put(name, command);
    }
}
