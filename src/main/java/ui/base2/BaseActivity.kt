/*
 * Base activity whose onCreate runs AppInitializer, keeps the store from a new
 * StoreNotificationPrefs as delegate, and sets the subclass binding's root as content. It then
 * passes the binding to onBindingReady and optionally tints the status bar. Subclasses supply the
 * inflater, the ready callback and a color resource.
 */
package ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.notification.NotificationPrefs
import app.res.AppInitializer
import app.res.NotificationPrefs as StoreNotificationPrefs

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    var delegate: NotificationPrefs? = null
        private set

    private var _binding: ViewBinding? = null

    abstract val bindingInflater: (LayoutInflater) -> T

    protected abstract fun onBindingReady(binding: T)

    /**
     * Unchecked cast of _binding, which is set only in onCreate, so read it from onBindingReady or
     * later.
     */
    protected val binding: T
        @Suppress("UNCHECKED_CAST")
        get() = _binding as T


    protected abstract fun getStatusBarColorRes(): Int


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppInitializer.initialize(this)
        delegate = StoreNotificationPrefs(this).store

        // Inflate the subclass binding and show its root view
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(requireNotNull(_binding).root)

        onBindingReady(binding)

        // Tint the status bar when a color resource is given
        if (getStatusBarColorRes() != 0) {
            window.apply {
                // statusBarColor shows only with system bar backgrounds drawn and translucent
                // status cleared; a color resource of 0 skips this block.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = resources.getColor(getStatusBarColorRes())
            }
        }
    }
}
