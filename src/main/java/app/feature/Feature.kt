package app.feature

import android.content.Context

/**
 * Contract for one entry managed by FeatureManager; id is the lookup key for ordering, exclusion
 * and flow progress, so it must be unique across all registered features.
 */
interface Feature {

    /**
     * 功能显示的图标ID，可为空
     */
    val icon: Int?

    /**
     * 功能显示的标题ID
     */
    val title: Int

    /**
     *  功能的描述ID
     */
    val description: Int

    /**
     * 功能唯一标识
     */
    val id: String

    /**
     * 功能代码，可通过 FeatureManager.getFeatureByCode 查找功能
     */
    val code: Int
    /**
     * Not read by FeatureManager, which orders features by their position in its list instead.
     */
    val order: Int
    /**
     * 功能分组
     */
    val group: Int

    /**
     * 功能优先级
     */
    val priority: Int

    /**
     * 功能排名
     */
    val rank: Int

    /**
     * 功能的额外信息
     */
    val flags: Int

    /**
     * 功能的额定值
     */
    val limit: Int

    /**
     * 检查功能是否可用
     * @param context 上下文
     * @return 如果功能可用，返回true；否则返回false
     */
    fun isAvailable(context: Context): Boolean

    /**
     * 检查功能是否启用
     * @param context 上下文
     * @return 如果功能启用，返回true；否则返回false
     */
    fun isEnabled(context: Context): Boolean

    /**
     * 当用户选择该功能时将触发此方法，处理选择功能的逻辑
     * context 上下文
     * key 功能入口的key
     * value 功能入口的value
     * extra 功能的额外信息
     */
    fun onSelected(context: Context, key: String, value: String, extra: Any)

}
