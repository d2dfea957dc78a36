/*
 * Onboarding page that only inflates the third screen's layout and holds no logic of its own.
 */
package com.rc.features.applock.ui.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import applockres.LayoutIds

class OnBoardingScreen3Fragment : Fragment() {
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // the container itself.
        return inflater.inflate(LayoutIds.onBoardingScreen3, container, false)
    }
}
