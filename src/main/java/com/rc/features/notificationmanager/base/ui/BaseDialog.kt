/*
 * DialogFragment base that inflates a ViewBinding through the subclass-supplied inflater function,
 * passes it to onBindingCreated once the view exists, and clears it in onDestroyView. The dialog
 * is set cancelable each time its view is created.
 */
package com.rc.features.notificationmanager.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<T: ViewBinding> : DialogFragment() {

    private var _binding: T? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because it unwraps _binding with
     * !!.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = true
        _binding = getBindingInflater().invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // object lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingCreated(binding)
    }

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> T
    protected abstract fun onBindingCreated(binding: T)
}
