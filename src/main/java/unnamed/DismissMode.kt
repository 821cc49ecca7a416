package unnamed

/**
 * 关闭操作的模式枚举.
 */
public enum class DismissMode {
    /**
     * 自动关闭.
     */
    AUTO_DISMISS,

    /**
     * 用户可以通过滑动关闭.
     */
    SWIPE,

    /**
     * 必须由用户手动关闭.
     */
    MANUAL,
}
