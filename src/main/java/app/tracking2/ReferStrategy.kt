package app.tracking2

/**
 * How refers are built for pages that the configuration picks out; a configuration that has none
 * returns null.
 */
interface ReferStrategy
