package com.renralin.lancet.api;

/**
 * Which classes a hook applies to, relative to the class or interface it names: the class itself,
 * its direct subclasses, all subclasses, or only the leaves of the hierarchy.
 */
public enum Scope {
    SELF,
    DIRECT,
    ALL,
    ALL_CHILDREN,
    LEAF
}
