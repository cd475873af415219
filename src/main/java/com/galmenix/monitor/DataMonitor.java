/*
 * Routes chat messages to three background executors: one for back processing, one for outgoing
 * chat notification and one for marking messages read. Each static entry point takes a pooled
 * MonitorTask from a shared queue, or builds a new one, binds the message to it and submits the
 * matching runnable from that task. The runnables hand the task back through recycleTask when they
 * finish. That clears the message and returns the task to the queue for the next call. The single
 * instance is built in a static initializer, so the entry points can use it from their first call.
 */
package com.galmenix.monitor;

import android.os.Handler;
import android.util.Log;

import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.packet.Message;

public class DataMonitor {


    // Sets the core number of threads kept in each pool
    private static final int CORE_POOL_SIZE = 1;

    /**
     * Assigned once in the static block, and every static entry point reads it directly.
     */
    private static DataMonitor sInstance = null;
    // Sets the amount of time that an idle thread waits before terminating
    private static final int KEEP_ALIVE_TIME = 1;

    // Sets the Time Unit to seconds
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    private Handler mHandler;

    /*
     * Gets the number of available cores
     * (not always the same as the maximum number of cores)
     */
    private static int NUMBER_OF_CORES =
            Runtime.getRuntime().availableProcessors();

    /**
     * Free MonitorTask objects waiting for reuse. Polling an empty queue gives null, which makes
     * the callers build a fresh task.
     */
    private final Queue<MonitorTask> mMonitorTaskWorkQueue;

    private final BlockingQueue<Runnable> mBackProcessWorkQueue;
    private final BlockingQueue<Runnable> mOutChatWorkQueue;
    private final BlockingQueue<Runnable> mMarkChatReadWorkQueue;
    private final ThreadPoolExecutor mBackProcessThreadPool;
    private final ThreadPoolExecutor mOutChatThreadPool;
    private final ThreadPoolExecutor mMarkChatReadThreadPool;

    static {

        // Creates a single static instance of DataMonitor
        sInstance = new DataMonitor();
    }

    private DataMonitor() {
        mMonitorTaskWorkQueue = new LinkedBlockingQueue<>();
        mBackProcessWorkQueue = new LinkedBlockingQueue<Runnable>();
        mOutChatWorkQueue = new LinkedBlockingQueue<Runnable>();
        mMarkChatReadWorkQueue = new LinkedBlockingQueue<Runnable>();
        // Each work queue is unbounded, so offers never fail and a ThreadPoolExecutor never grows
        // past its core size of one. For example, on an eight-core device four messages submitted
        // quickly still run one after another on one thread, in submission order.
        mBackProcessThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE,
                NUMBER_OF_CORES, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mBackProcessWorkQueue);
        mOutChatThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE,
                NUMBER_OF_CORES, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mOutChatWorkQueue);
        mMarkChatReadThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE,
                NUMBER_OF_CORES, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mMarkChatReadWorkQueue);
    }

    public static DataMonitor getInstance() {
        return sInstance;
    }

    public static void startBackProcess(Message message) {
        MonitorTask monitorTask = sInstance.mMonitorTaskWorkQueue.poll();
        if (monitorTask == null) {
            monitorTask = new MonitorTask();
        }
        monitorTask.initializeBackProcess(sInstance, message);
        sInstance.mBackProcessThreadPool.execute(monitorTask.getBackProcessRunnable());
    }


    public static void sendMessageNotification(Message message) {

        MonitorTask monitorTask = sInstance.mMonitorTaskWorkQueue.poll();
        if (monitorTask == null) {
            monitorTask = new MonitorTask();
        }
        monitorTask.initializeForOutChat(sInstance, message);
        sInstance.mOutChatThreadPool.execute(monitorTask.getOutChatRunnable());
    }

    public static void markMessageRead(Message message) {
        MonitorTask monitorTask = sInstance.mMonitorTaskWorkQueue.poll();
        if (monitorTask == null) {
            monitorTask = new MonitorTask();
        }
        monitorTask.initializeForMarkChat(sInstance, message);
        sInstance.mMarkChatReadThreadPool.execute(monitorTask.getMarkReadChatRunnable());
    }

    /**
     * Call this only after a task's runnable has finished with its message, because the task is
     * cleared and may be handed to another call at once.
     */
    void recycleTask(MonitorTask task) {
        Log.e("Recycle","Performed..");

        // Frees up memory in the task
        task.recycle();

        // Puts the task object back into the queue for re-use.
        mMonitorTaskWorkQueue.offer(task);
    }
}
