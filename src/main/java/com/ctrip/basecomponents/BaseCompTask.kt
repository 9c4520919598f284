/*
 * Runs base-component lazy initialization as a named task, after the parent Task's own run logic.
 */
package com.ctrip.basecomponents

import com.ctrip.ibu.rocket4j.Task

import flutter.BaseCompInitializer

class BaseCompTask(taskName: String, dependsOn: Set<String>) :
    Task(taskName, dependsOn) {
  override fun run() {
    super.run()
    BaseCompInitializer.lazyInit()
  }
}
