/*
 * Holds one message and the three runnables that process it, so a task can be reused instead of
 * reallocated for each message. Each runnable keeps a reference back to this task and reads the
 * message through getMessage. DataMonitor sets the message through an initialize method before
 * submitting a runnable and clears it through recycle afterwards.
 */
package com.galmenix.monitor;

import org.jivesoftware.smack.packet.Message;

public class MonitorTask implements IRunnableMonitorTask {

        Thread mThreadThis;

        /*
         * Fields containing references to the three runnable objects that process,
         * send and mark messages as read.
         */
        private Runnable mBackProcessRunnable;
        private Runnable mOutChatRunnable;
        private Runnable mMarkReadChatRunnable;

        /*
         * An object that contains the ThreadPool singleton.
         */
        private static DataMonitor mDataMonitor;

        private Thread mCurrentThread;

        private Message message;

        public DataMonitor getDataMonitor() {
            return mDataMonitor;
        }

    public Message getMessage() {
        return message;
    }

    Runnable getBackProcessRunnable() {
            return mBackProcessRunnable;
        }

        Runnable getOutChatRunnable() {
            return mOutChatRunnable;
        }

        Runnable getMarkReadChatRunnable() {
            return mMarkReadChatRunnable;
        }


        /**
         * The runnables are built once per task and reused across every recycle.
         */
        MonitorTask() {
            mBackProcessRunnable = new BackProcessRunnable(MonitorTask.this);
            mOutChatRunnable = new OutChatRunnable(MonitorTask.this);
            mMarkReadChatRunnable = new MarkReadRunnable(MonitorTask.this);
            mDataMonitor = DataMonitor.getInstance();
        }


        public void initializeBackProcess(DataMonitor dataMonitor, Message message) {
            mDataMonitor = dataMonitor;
            this.message = message;
        }

        public void initializeForOutChat(DataMonitor dataMonitor, Message message) {
            mDataMonitor = dataMonitor;
            this.message = message;
        }

    public void initializeForMarkChat(DataMonitor dataMonitor, Message message) {
        mDataMonitor = dataMonitor;
        this.message = message;
    }

    void recycle() {
            message = null;
        }
    }
