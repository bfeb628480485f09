package com.sample.alarmio.ad

/** The library's store under the app's name: one class, one preferences file. */
typealias TinyDB = coder.apps.space.library.helper.TinyDB
