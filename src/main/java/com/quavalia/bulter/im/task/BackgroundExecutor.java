/*
 * Static single-thread executor, so submitted tasks run one after another, in submission order.
 */
package com.quavalia.bulter.im.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {

    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Task task) {
        executor.submit(task);
    }
}
