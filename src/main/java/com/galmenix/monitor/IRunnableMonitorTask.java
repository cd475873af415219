/*
 * Gives a runnable the monitor and the message it should work on.
 */
package com.galmenix.monitor;

import org.jivesoftware.smack.packet.Message;

public interface IRunnableMonitorTask {
        DataMonitor getDataMonitor();
       Message getMessage();
    }
