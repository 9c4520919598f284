package com.ctrip.ibu.crnplugin.modules

/**
 * A const val, so this name can also appear in annotation arguments.
 */
const val NAME = "ImagePicker"
