package ctrip.base.ui.mediatools.selector.model;

/**
 * The pages of the media selector: everything, pictures only, videos only.
 */
public enum CTMediaSelectorGroupType {
    ALL,
    IMAGE,
    VIDEO
}
