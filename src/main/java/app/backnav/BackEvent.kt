package app.backnav

/**
 * 返回手势事件
 */
internal class BackEvent(val progress: Float)
