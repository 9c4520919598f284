package ctrip.business.notification.innernotify

/**
 * What an in-app notification is about; it picks the icon the notification dialog shows.
 */
enum class InnerNotifyType {
    ORDER_MESSAGE,
    OTHER_MESSAGE
}
