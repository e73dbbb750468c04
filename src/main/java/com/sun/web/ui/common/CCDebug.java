package com.sun.web.ui.common;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>The <code>CCDebug</code> class writes the library's trace messages.
 */
public class CCDebug {
    private static final Logger logger = Logger.getLogger("com.sun.web.ui");
    
    /**
     * Writes a trace message at level FINE.
     */
    public static void trace1(String message) {
        // java.util.logging drops FINE records unless this logger or a parent is set to FINE or
        // lower, and the default level is INFO.
        logger.log(Level.FINE, message);
    }
}
