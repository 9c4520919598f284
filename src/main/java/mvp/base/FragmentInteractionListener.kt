/*
 * Receives a result tagged with a callback name; the payload is untyped and nullable.
 */
package mvp.base

interface FragmentInteractionListener  {
    fun onFragmentInteraction(callbackName: String, result: Any?)
}
