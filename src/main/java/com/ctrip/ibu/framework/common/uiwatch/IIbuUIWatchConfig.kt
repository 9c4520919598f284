/*
 * Joins the fragment-watch and custom-watch contracts into one config type.
 */
package com.ctrip.ibu.framework.common.uiwatch

import com.ctrip.apm.uiwatch.CTUIWatchCustomInterface
import com.ctrip.apm.uiwatch.CTUIWatchFragmentConfig

interface IIbuUIWatchConfig : CTUIWatchFragmentConfig, CTUIWatchCustomInterface
