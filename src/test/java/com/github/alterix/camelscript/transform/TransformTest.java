/*
 * Checks that PrintToLogger, bound as a Groovy script's out variable, turns print, println and
 * printf output into info log messages, one per call. It also checks that CamelContextStopper
 * stops a running context and rethrows a stop failure unchecked.
 */
package com.github.alterix.camelscript.transform;

import static org.junit.Assert.*;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.camel.CamelContext;
import org.apache.camel.impl.DefaultCamelContext;
import org.junit.Test;
import org.slf4j.Logger;

public class TransformTest {

    @Test
    public void scriptOutputIsLoggedAtInfo() {
        List<Object> logged = new ArrayList<>();
        // The proxy records the first argument of every info call, so the list holds exactly the
        // messages sent at info level.
        Logger log = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class<?>[] {Logger.class},
                (proxy, method, args) -> method.getName().equals("info") && logged.add(args[0]));
        new GroovyShell(new Binding(Map.of("out", new PrintToLogger(log)))).evaluate(
                "print 'a'; println([1, 2]); println(); printf('%d%%', 5); printf('%s=%d', 'x', 7)");
        // An unterminated print still yields its own message, println() yields an empty one, and
        // %% renders as a literal percent sign.
        assertEquals(List.of("a", "[1, 2]", "", "5%", "x=7"), logged);
    }

    @Test
    public void stopperStopsContext() {
        CamelContext context = new DefaultCamelContext();
        context.start();
        new CamelContextStopper(context).run();
        assertTrue(context.isStopped());
    }

    @Test
    public void stopFailureIsRethrownUnchecked() {
        IllegalStateException failure = new IllegalStateException("stop failed");
        // Every method of this context throws the same exception, so whatever call the stopper
        // makes fails with it.
        CamelContext context = (CamelContext) Proxy.newProxyInstance(CamelContext.class.getClassLoader(),
                new Class<?>[] {CamelContext.class}, (proxy, method, args) -> {
                    throw failure;
                });
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> new CamelContextStopper(context).run());
        // assertSame requires the original exception itself as the cause, not an equal copy.
        assertSame(failure, thrown.getCause());
    }
}
