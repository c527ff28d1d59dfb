// Stand-in of Bukkit's PluginManager: keeps the listeners and calls their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<>();
    private final Consumer<Throwable> report;

    /**
     * @param report Gets what a handler throws; the other handlers still run.
     */
    public PluginManager(Consumer<Throwable> report) {
        this.report = report;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void unregisterAll() {
        listeners.clear();
    }

    /**
     * Calls every registered method marked @EventHandler whose one parameter takes this event.
     */
    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1
                        || !method.getParameterTypes()[0].isInstance(event))
                    continue;
                try {
                    method.invoke(listener, event);
                } catch (InvocationTargetException e) {
                    report.accept(e.getCause());
                } catch (IllegalAccessException e) {
                    report.accept(e);
                }
            }
        }
    }
}
