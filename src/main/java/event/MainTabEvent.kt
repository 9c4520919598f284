package event

/**
 * Posted after a jump to a main tab has been requested (CRNJumpPlugin.jumpToHome).
 */
class MainTabEvent(val isSelected: Boolean)
