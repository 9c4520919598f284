package app.info

/**
 * One piece of information that InfoDispatcher hands to its listeners: a node's or a value's.
 */
interface Info
