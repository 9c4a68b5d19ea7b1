/*
 * Checks the app's EventBusIndex against the subscriber classes it lists. It reads the index's
 * private SUBSCRIBER_INDEX map and SubscriberMethod's private fields through reflection. The first
 * test compares each index row with the method's @Subscribe annotation and looks for annotated
 * methods that have no row. The second builds a bus from the index, registers an instance of a
 * subscriber, posts a created message and watches the bus logger for the "No subscribers
 * registered" line. Both tests gather every fault into a list and compare it with the empty
 * string, so one failing run names all mismatches.
 */
package com.ixrotro.sport.application;

import com.ralnozo.core.application.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import static org.junit.Assert.assertEquals;

/**
 * The messages' round trip through the EventBus index the app installs: the index and the subscriber
 * classes agree, and a bus built like the app's delivers each com.ixrotro.sport.message type to an
 * app subscriber that declares it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EventBusIndexTest {
    private final EventBusIndex index = new EventBusIndex();

    /**
     * Returns the key view of the index's static map; the tests only iterate over it.
     */
    @SuppressWarnings("unchecked")
    private static Set<Class<?>> indexedClasses() throws Exception {
        Field f = EventBusIndex.class.getDeclaredField("SUBSCRIBER_INDEX");
        f.setAccessible(true);
        return ((Map<Class<?>, SubscriberInfo>) f.get(null)).keySet();
    }

    /**
     * Reads a SubscriberMethod field by name (method, eventType, threadMode, sticky or priority).
     * A renamed field throws NoSuchFieldException, which fails the test outright.
     */
    private static Object field(SubscriberMethod m, String name) throws Exception {
        Field f = SubscriberMethod.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(m);
    }

    /** Every row of the index names a public @Subscribe method of its class with that event type, mode and
     *  flags, and every @Subscribe method of an indexed class has its row (the index replaces reflection). */
    @Test
    public void indexAndSubscriberClassesAgree() throws Exception {
        List<String> faults = new ArrayList<>();
        for (Class<?> cls : indexedClasses()) {
            SubscriberInfo info = index.getSubscriberInfo(cls);
            SubscriberMethod[] rows;
            try {
                // A row whose method the index cannot resolve shows up here as an
                // EventBusException; the class is recorded as a fault and its other checks are
                // skipped.
                rows = info.getSubscriberMethods();
            } catch (EventBusException e) {
                faults.add(cls.getName() + ": " + e.getMessage());
                continue;
            }
            Set<String> indexed = new HashSet<>();
            for (SubscriberMethod row : rows) {
                Method m = (Method) field(row, "method");
                Subscribe s = m.getAnnotation(Subscribe.class);
                String at = cls.getSimpleName() + "." + m.getName() + "(" + ((Class<?>) field(row, "eventType")).getSimpleName() + ")";
                // The key is the method name plus the parameter type name, so two overloads with
                // the same name but different event types are told apart.
                indexed.add(m.getName() + "/" + m.getParameterTypes()[0].getName());
                // The checks run in order and only the first that fails is reported for a row: the
                // declaring class and visibility first, then whether the annotation is present,
                // then mode, sticky and priority.
                if (m.getDeclaringClass() != cls || !Modifier.isPublic(m.getModifiers())) {
                    faults.add(at + ": not a public method of the class");
                } else if (s == null) {
                    faults.add(at + ": no @Subscribe");
                } else if (s.threadMode() != field(row, "threadMode") || s.sticky() != (Boolean) field(row, "sticky")
                        || s.priority() != (Integer) field(row, "priority")) {
                    faults.add(at + ": index " + field(row, "threadMode") + "/sticky " + field(row, "sticky")
                            + ", class " + s.threadMode() + "/sticky " + s.sticky());
                }
            }
            // getDeclaredMethods covers this class only, and methods with other than one parameter
            // are skipped. A @Subscribe method inherited from a superclass is checked only if that
            // superclass is itself indexed.
            for (Method m : cls.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length == 1
                        && !indexed.contains(m.getName() + "/" + m.getParameterTypes()[0].getName())) {
                    faults.add(cls.getSimpleName() + "." + m.getName() + "(" + m.getParameterTypes()[0].getSimpleName() + "): @Subscribe but not in the index");
                }
            }
        }
        // Comparing with the empty string makes a failed assertion print every fault, one per
        // line.
        assertEquals("", String.join("\n", faults));
    }

    /** A bus built like LavaApplication's delivers a message of each message type to a registered app subscriber. */
    @Test
    public void busWithIndexDeliversEachMessageType() throws Exception {
        // event type -> indexed subscriber classes declaring it (MAIN/POSTING rows, so delivery happens in post())
        Map<Class<?>, List<Class<?>>> subscribers = new LinkedHashMap<>();
        for (Class<?> cls : indexedClasses()) {
            for (SubscriberMethod row : index.getSubscriberInfo(cls).getSubscriberMethods()) {
                Class<?> type = (Class<?>) field(row, "eventType");
                // A type becomes a key only once one of its rows passes this filter, so a message
                // type that appears only in filtered-out rows is never posted.
                if (type.getName().startsWith("com.ixrotro.sport.message.") && field(row, "threadMode") != ThreadMode.BACKGROUND) {
                    subscribers.computeIfAbsent(type, k -> new ArrayList<>()).add(cls);
                }
            }
        }
        List<String> noSubscriber = new ArrayList<>();
        // throwSubscriberException makes an exception thrown by a handler come back out of post as
        // an EventBusException. The custom logger captures the line EventBus logs when a posted
        // event finds no subscriber.
        EventBus bus = EventBus.builder().throwSubscriberException(true).addIndex(new EventBusIndex())
                .ignoreGeneratedIndex(false).logger(new Logger() {
                    @Override public void log(Level level, String msg) {
                        if (msg.startsWith("No subscribers registered")) noSubscriber.add(msg);
                    }
                    @Override public void log(Level level, String msg, Throwable th) { log(level, msg); }
                }).build();
        List<String> faults = new ArrayList<>();
        for (Map.Entry<Class<?>, List<Class<?>>> e : subscribers.entrySet()) {
            Class<?> type = e.getKey();
            Object subscriber = null;
            for (Class<?> cls : e.getValue()) {
                // an abstract subscriber is reached through an indexed subclass, as EventBus walks up the hierarchy
                for (Class<?> sub : indexedClasses()) {
                    // The subscriber is the first indexed class, in key-set order, that is cls or
                    // one of its subclasses and can be created. The subscriber == null check stops
                    // later matches from replacing it.
                    if (subscriber == null && cls.isAssignableFrom(sub)) subscriber = create(sub);
                }
            }
            if (subscriber == null) {
                faults.add(type.getSimpleName() + ": no subscriber of " + e.getValue() + " could be created");
                continue;
            }
            String name = type.getSimpleName() + " -> " + subscriber.getClass().getSimpleName();
            Object message = create(type);
            if (message == null) {
                faults.add(name + ": message could not be created");
                continue;
            }
            // The subscriber is registered for this one message and unregistered in finally, so
            // each post can reach only this subscriber and a failure cannot leave it on the bus
            // for the next type.
            bus.register(subscriber);
            // Cleared after register and before post, so only a no-subscriber line logged by this
            // post counts.
            noSubscriber.clear();
            try {
                bus.post(message);
                if (!noSubscriber.isEmpty()) faults.add(name + ": not delivered");
            } catch (EventBusException thrown) {
                // the handler ran on a bare instance and failed inside: it was reached
                if (!ranIn(thrown.getCause(), subscriber.getClass())) faults.add(name + ": " + thrown);
            } finally {
                bus.unregister(subscriber);
            }
        }
        assertEquals("", String.join("\n", faults));
    }

    /**
     * A handler counts as reached when any frame of the cause's stack trace names the subscriber
     * class or one of its superclasses; a null cause counts as not reached.
     */
    private static boolean ranIn(Throwable cause, Class<?> cls) {
        if (cause == null) return false;
        for (StackTraceElement el : cause.getStackTrace()) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                if (el.getClassName().equals(c.getName())) return true;
            }
        }
        return false;
    }

    /** An instance through the constructor with the fewest parameters (a Context gets the application). */
    private static Object create(Class<?> cls) {
        // Abstract classes give null, and so do interfaces, whose modifiers include abstract.
        if (Modifier.isAbstract(cls.getModifiers())) return null;
        // On a tie in parameter count, the constructor met first in getDeclaredConstructors order
        // is kept.
        Constructor<?> best = null;
        for (Constructor<?> c : cls.getDeclaredConstructors()) {
            if (best == null || c.getParameterCount() < best.getParameterCount()) best = c;
        }
        try {
            Object[] args = new Object[best.getParameterCount()];
            Class<?>[] types = best.getParameterTypes();
            for (int i = 0; i < args.length; i++) {
                // A parameter that can hold BaseApplication, such as Context or Object, gets the
                // Robolectric application, and boolean and numeric primitives get false or zero.
                // Any other reference stays null; a char, byte or short parameter also stays null,
                // which makes newInstance fail and the method return null.
                if (types[i].isAssignableFrom(BaseApplication.class)) args[i] = RuntimeEnvironment.getApplication();
                else if (types[i] == boolean.class) args[i] = false;
                else if (types[i] == int.class) args[i] = 0;
                else if (types[i] == long.class) args[i] = 0L;
                else if (types[i] == float.class) args[i] = 0f;
                else if (types[i] == double.class) args[i] = 0d;
            }
            best.setAccessible(true);
            return best.newInstance(args);
        } catch (Throwable t) {
            return null;
        }
    }
}
