/*
 * Fragment base with the same binding lifecycle as BaseDialog: the subclass supplies the inflater,
 * the binding lives from onCreateView to onDestroyView, and onBindingCreated runs last in
 * onViewCreated. Just before that call, helper is filled from StorePrefs for the current context,
 * so subclasses can read it inside onBindingCreated.
 */
package com.rc.features.notificationmanager.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.notification.NotificationPrefs
import app.res.NotificationPrefs as StorePrefs

abstract class BaseFragment<T: ViewBinding> : Fragment() {

    private var _binding: T? = null
    val binding get() = _binding!!

    /**
     * Stays null until onViewCreated, and stays null if context is null at that point; only this
     * class can assign it.
     */
    var helper: NotificationPrefs? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getBindingInflater().invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            helper = StorePrefs(it)
                .store
        }

        onBindingCreated(binding)
    }

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> T
    protected abstract fun onBindingCreated(binding: T)
}
