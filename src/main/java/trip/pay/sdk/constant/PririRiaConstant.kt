/*
 * Holds only string constants, grouped in nested classes: a log tag, version and platform strings,
 * one callback name, and key names for data passed to Activities and Fragments.
 */
package trip.pay.sdk.constant

class PririRiaConstant {
    companion object {
        /**
         * Log tag that the network callbacks pass to PririRiaLogUtil.
         */
        const val tag_network = "pririria_network"

        const val version = "2.0"
        const val platform = "android"
    }

    class PririRiaCallbackName {
        companion object {
            const val TREEDS_CALLBACK = "treedsCallback"
        }
    }

    class ActivityDataKey {
        companion object {
            const val VIEW_DATA = "View_Data"
            const val EXTRA_DATA = "Extra_Data"
            const val CALLBACK_NAME = "Callback_Name"
            const val SENDER_RESULT_MODEL = "sender_result_model"
            const val FRAGMENT_CLASS_NAME = "Fragment_Class_Name"
            const val IS_KEYBACKABLE = "is_keybackable"
            const val WITHOUT_ANIMATION = "without_animation"
        }
    }

    /**
     * Its three values match the first three in ActivityDataKey character for character.
     */
    class FragmentDataKey {
        companion object {
            const val VIEW_DATA = "View_Data"
            const val EXTRA_DATA = "Extra_Data"
            const val CALLBACK_NAME = "Callback_Name"
        }
    }
}
