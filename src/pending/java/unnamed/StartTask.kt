/*
 * Wraps runner, input and context in a TaskBlock and runs it.
 */
package unnamed

internal suspend fun startTask(
    runner: TaskRunner,
    input: TaskInput,
    context: TaskContext
) {
    runTask(TaskBlock(runner, input, context, null))
}
