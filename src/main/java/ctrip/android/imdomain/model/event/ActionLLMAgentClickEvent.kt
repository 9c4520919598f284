/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package ctrip.android.imdomain.model.event

class ActionLLMAgentClickEvent
