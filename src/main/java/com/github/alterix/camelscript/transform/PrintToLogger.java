package com.github.alterix.camelscript.transform;

import org.codehaus.groovy.runtime.DefaultGroovyMethods;
import org.codehaus.groovy.runtime.InvokerHelper;
import org.slf4j.Logger;

/**
 * Offers a set of {@code print} methods that are shorthands for logging whatever you want to log at
 * {@link Logger#info(java.lang.String)}.
 */
public class PrintToLogger {

    private Logger log;

    public PrintToLogger(Logger log) {
        this.log = log;
    }

    public void print(Object obj) {
        // Each call becomes its own log entry; print does not join lines.
        println(obj);
    }

    public void printf(String format, Object[] values) {
        // The cast picks the Object overload instead of recursing; the array becomes the format
        // arguments.
        printf(format, (Object) values);
    }

    public void printf(String format, Object values) {
        println(DefaultGroovyMethods.sprintf(null, format, values));
    }

    public void println() {
        println("");
    }

    public void println(Object obj) {
        log.info(InvokerHelper.toString(obj));
    }
}
