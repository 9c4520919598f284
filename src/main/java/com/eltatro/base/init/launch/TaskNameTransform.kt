package com.eltatro.base.init.launch

/**
 * A singleton function that maps a callback to its taskName, so it can be passed wherever this
 * function type is expected.
 */
internal object TaskNameTransform : (InstallCallback) -> CharSequence {
    override fun invoke(task: InstallCallback): CharSequence = task.taskName
}
