/*
 * Holds one queue's pending tasks, sorted by next run time, for a TaskRunner2 to run. Every change
 * happens under the runner's lock, not the queue's own lock. Scheduling inserts tasks in time
 * order and wakes the coordinator only when the head of the queue changes. Cancellation removes
 * cancelable tasks, and once the queue is shut down new schedules are dropped or rejected.
 */
package unnamed

import java.util.concurrent.RejectedExecutionException
import java.util.logging.Level

/**
 * Tasks ordered by their scheduled execution time, coordinated by a [TaskRunner2].
 */
class TaskQueue2(
    @get:JvmName("taskRunner") val taskRunner: TaskRunner2,
    @get:JvmName("name")val name: String
) {

    @get:JvmName("shutdown")
    var shutdown = false

    /**
     * The task now running; removeCanceledTasks only flags it through activeTaskCanceled.
     */
    var activeTask: Task2? = null

    var activeTaskCanceled = false

    /**
     * Sorted by nextExecuteNanoTime in ascending order; index 0 runs first.
     */
    val tasks = mutableListOf<Task2>()

    /**
     * Schedules [task] to execute after [delayNanos]. If the task is already in this queue and
     * scheduled no later than that, it is left as it is; otherwise it is rescheduled.
     */
    fun schedule(task: Task2, delayNanos: Long = 0L) {
        synchronized(taskRunner) {
            // After shutdown, a cancelable task is dropped silently and a non-cancelable one gets
            // RejectedExecutionException.
            if (shutdown) {
                if (task.cancelable) {
                    if (TaskRunner2.logger.isLoggable(Level.FINE)) {
                        TaskLogger.log(task, this, "schedule canceled (queue is shutdown)")
                    }
                    return
                }
                if (TaskRunner2.logger.isLoggable(Level.FINE)) {
                    TaskLogger.log(task, this, "schedule failed (queue is shutdown)")
                }
                throw RejectedExecutionException()
            }

            // The coordinator is woken only when the task becomes the new head, because only then
            // does the earliest run time move.
            if (enqueueTask(task, delayNanos, recurrence = false)) {
                taskRunner.kickCoordinator(this)
            }
        }
    }

    /** Removes cancelable scheduled tasks and marks the active task canceled if it is cancelable. */
    fun cancelAll() {
        if (IpAddressUtils.assertionsEnabled && Thread.holdsLock(this)) throw AssertionError("Thread ${Thread.currentThread()
            .getName()} MUST NOT hold lock on $this")

        synchronized(taskRunner) {
            if (removeCanceledTasks()) {
                taskRunner.kickCoordinator(this)
            }
        }
    }

    /**
     * Walks indices from the end so removeAt never shifts an unvisited entry; [A cancelable, B
     * not, C cancelable] removes C, then A, keeps B and returns true.
     */
    fun removeCanceledTasks(): Boolean {
        activeTask?.let {
            if (it.cancelable) {
                activeTaskCanceled = true
            }
        }
        return tasks.indices.reversed().fold(false) { had, index ->
            if (tasks[index].cancelable) {
                val task = tasks[index]
                if (TaskRunner2.logger.isLoggable(Level.FINE)) {
                    TaskLogger.log(task, this, "canceled")
                }
                tasks.removeAt(index)
                true
            } else {
                had
            }
        }
    }

    fun enqueueTask(task: Task2, delayNanos: Long, recurrence: Boolean): Boolean {
        task.initQueue(this)
        val now = taskRunner.backend.nanoTime()
        val executeNanoTime = now + delayNanos
        val existingIndex = tasks.indexOf(task)
        if (existingIndex != -1) {
            // If the task is already scheduled at an earlier or equal time, it keeps its slot and
            // the call returns false.
            if (task.nextExecuteNanoTime <= executeNanoTime) {
                if (TaskRunner2.logger.isLoggable(Level.FINE)) {
                    TaskLogger.log(task, this, "already scheduled")
                }
                return false
            }
            tasks.removeAt(existingIndex) // Already scheduled later: reschedule below.
        }
        task.nextExecuteNanoTime = executeNanoTime
        if (TaskRunner2.logger.isLoggable(Level.FINE)) {
            val verb = if (recurrence) "run again after" else "scheduled after"
            TaskLogger.log(task, this,
                "%s %s".format(verb, TaskLogger.formatDuration(executeNanoTime - now)))
        }

        // Insert the task in order of execution time.
        val index = tasks.indexOfFirst { it.nextExecuteNanoTime - now > delayNanos }
            .takeIf { it != -1 } ?: tasks.size
        tasks.add(index, task)
        return index == 0
    }

    fun shutdownAndCancel() {
        if (IpAddressUtils.assertionsEnabled && Thread.holdsLock(this)) throw AssertionError("Thread ${Thread.currentThread()
            .getName()} MUST NOT hold lock on $this")

        synchronized(taskRunner) {
            // Set before cancelling so that later schedule calls see the shutdown; non-cancelable
            // tasks stay queued.
            shutdown = true
            if (removeCanceledTasks()) {
                taskRunner.kickCoordinator(this)
            }
        }
    }

    override fun toString() = name

}
