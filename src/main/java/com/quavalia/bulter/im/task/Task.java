/*
 * Runnable base that records its thread in run() so cancel() can interrupt it; cancel before run
 * does nothing.
 */
package com.quavalia.bulter.im.task;

public abstract class Task implements Runnable {

    private Thread worker;

    public void run() {
        worker = Thread.currentThread();
    }

    public final void cancel() {
        if (worker != null) {
            worker.interrupt();
        }
    }
}
