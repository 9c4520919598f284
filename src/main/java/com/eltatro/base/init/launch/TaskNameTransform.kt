package com.eltatro.base.init.launch

import ctrip.base.launcher.rocket4j.RocketTask

/**
 * A singleton function that maps a task to its taskName, so it can be passed wherever this
 * function type is expected.
 */
internal object TaskNameTransform : (RocketTask) -> CharSequence {
    override fun invoke(task: RocketTask): CharSequence = task.taskName
}
