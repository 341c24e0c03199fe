package events

/** greenrobot EventBus's subscriber annotation under the name the app uses. */
typealias EventSubscribe = org.greenrobot.eventbus.Subscribe
