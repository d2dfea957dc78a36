/*
 * Base activity that, in onCreate, inflates a ViewBinding from the factory its subclass supplies
 * and sets the binding's root as content. It then calls setupViews before bindContent and may tint
 * the status bar.
 */
package viewbinding.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity() {
    private var _binding: T? = null

    /**
     * Valid only between onCreate and onDestroy; outside that window _binding is null.
     */
    protected val binding: T
        get() = _binding as T

    abstract fun createBindingInflater(): (LayoutInflater) -> T

    protected abstract fun setupViews()
    abstract fun bindContent(binding: T)
    protected abstract val statusBarColor: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = createBindingInflater().invoke(
            layoutInflater
        )
        setContentView(requireNotNull(_binding).root)
        setupViews()
        bindContent(binding)
        // A statusBarColor of 0 leaves the status bar untouched. Otherwise the value is read as a
        // color resource, and inside with(window) the plain name statusBarColor refers to the
        // window's property.
        if (statusBarColor != 0) {
            with(window) {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = resources.getColor(this@BaseBindingActivity.statusBarColor)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
