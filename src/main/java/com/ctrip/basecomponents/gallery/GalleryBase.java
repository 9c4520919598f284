/*
 * Empty abstract base type for gallery classes; it declares no members.
 */
package com.ctrip.basecomponents.gallery;

public abstract class GalleryBase {
}
