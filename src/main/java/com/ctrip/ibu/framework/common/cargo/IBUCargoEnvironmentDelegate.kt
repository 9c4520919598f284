/*
 * Strategy that IBUCargoEnvironment calls to choose the Cargo environment.
 */
package com.ctrip.ibu.framework.common.cargo

import com.ctrip.ibu.cargo.CargoEnvironment

interface IBUCargoEnvironmentDelegate {
    fun cargoEnvironment(): CargoEnvironment
}
