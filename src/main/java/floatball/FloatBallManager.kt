/*
 * Manages one floating ball overlay through a single instance that is created as soon as the
 * companion object loads. show() configures the shared FloatBall against the application context
 * with fixed placement and styling, then displays it, and hide() removes it. Each method first
 * offers the call to the Robust PatchProxy and wraps its body in AppMethodBeat enter and exit
 * markers.
 */
package floatball

import android.view.Gravity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder

class FloatBallManager private constructor() {
	fun hide() {
		AppMethodBeat.i(11260)
		// When a patch claims the call (isSupported), the original body is skipped, but
		// AppMethodBeat.o still runs so that every i() has a matching o().
		if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 31184, arrayOf<Class<*>>()).isSupported) {
			AppMethodBeat.o(11260)
			return
		}
		FloatBall.hide()
		AppMethodBeat.o(11260)
	}

	fun show() {
		AppMethodBeat.i(11259)
		if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 31183, arrayOf<Class<*>>()).isSupported) {
			AppMethodBeat.o(11259)
			return
		}
		// All settings are applied before show(): anchored to the top and end edges, size 250,
		// text size 14, 80% opacity, with progress ignored through NoOpListener.
		FloatBall.with(FoundationContextHolder.getApplication())
			.setGravity(Gravity.TOP or Gravity.END)
			.setSize(250)
			.setTextSize(14.0f)
			.setAlpha(0.8f)
			.setCallback(NoOpListener)
		FloatBall.show()
		AppMethodBeat.o(11259)
	}

	object NoOpListener : ApiCallback {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null

		override fun onProgress(progress: Double) {
			AppMethodBeat.i(11258)
			if (PatchProxy.proxy(
					arrayOf<Any?>(progress), this, changeQuickRedirect, false, 31186,
					arrayOf<Class<*>>(Double::class.javaPrimitiveType!!)
				).isSupported
			) {
				AppMethodBeat.o(11258)
				return
			}
			AppMethodBeat.o(11258)
		}
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
		private val instance: FloatBallManager

		init {
			AppMethodBeat.i(11261)
			instance = FloatBallManager()
			AppMethodBeat.o(11261)
		}

		fun getInstance(): FloatBallManager {
			AppMethodBeat.i(11257)
			val result = PatchProxy.proxy(
				arrayOf<Any?>(), this, changeQuickRedirect, false, 31185,
				arrayOf<Class<*>>()
			)
			if (result.isSupported) {
				val patched = result.result as FloatBallManager
				AppMethodBeat.o(11257)
				return patched
			}
			AppMethodBeat.o(11257)
			return instance
		}
	}
}
