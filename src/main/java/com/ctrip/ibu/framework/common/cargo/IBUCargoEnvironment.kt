/*
 * Supplies the Cargo environment through a replaceable delegate whose default always answers PRO.
 */
package com.ctrip.ibu.framework.common.cargo

import com.ctrip.ibu.cargo.CargoEnvironment

/**
 * 默认使用生产环境 (PRO)，可通过 setDelegate 切换
 */
object IBUCargoEnvironment : IBUCargoEnvironmentDelegate {
    private var delegate: IBUCargoEnvironmentDelegate = object : IBUCargoEnvironmentDelegate {
        override fun cargoEnvironment(): CargoEnvironment {
            return CargoEnvironment.PRO
        }
    }

    override fun cargoEnvironment(): CargoEnvironment {
        return delegate.cargoEnvironment()
    }

    /**
     * Replaces the delegate for all later cargoEnvironment calls; the most recent call wins.
     */
    fun setDelegate(delegate: IBUCargoEnvironmentDelegate) {
        this.delegate = delegate
    }
}
