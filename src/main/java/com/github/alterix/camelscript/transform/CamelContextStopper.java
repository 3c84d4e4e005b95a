package com.github.alterix.camelscript.transform;

import org.apache.camel.CamelContext;

/**
 * Stops CamelContext when JVM is being shutdown.
 */
class CamelContextStopper implements Runnable {

    private CamelContext context;

    CamelContextStopper(CamelContext context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            context.stop();
        } catch (Exception ex) {
            // run cannot throw checked exceptions, so stop failures are rethrown unchecked.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Register the specified CamelContext to shutdown hook, so that it will
     * automatically be stopped when you press Ctrl + C, for example.
     *
     * @param context CamelContext to stop
     */
    public static void registerToShutdownHook(CamelContext context) {
        // Each call adds a separate hook thread; registering a context twice stops it twice.
        Runtime.getRuntime().addShutdownHook(new Thread(new CamelContextStopper(context)));
    }
}
