/*
 * Shows one scan problem from the activity-scoped view model's problems() LiveData, switching
 * between an app layout and a system layout based on the item's type tag. App problems can be
 * uninstalled through the system delete screen or trusted through a confirmation dialog. System
 * problems can be resolved through the threat itself or ignored. Ignoring or trusting marks the
 * problem resolved, tells the host activity and pops the back stack. On every resume the fragment
 * checks again whether the shown problem still applies, and it leaves the screen if it does not.
 */
package com.talrolor.fox.securityscanner.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager

import databinding.ResolveProblemDetailsBinding

import com.talrolor.fox.securityscanner.R
import com.talrolor.fox.securityscanner.activities.ThreatScanResultsCyFoxActivity

import adapters.ProblemAdapter

import models.ProblemItem

import unnamed.AppThreat
import unnamed.ResolveProblemViewModel
import unnamed.ResolveProblemViewModelFactory
import unnamed.SystemThreat
import unnamed.ThreatUtils

class ResolveProblemDetailsFragment : Fragment() {
  companion object

  /**
   * Set in onAttach and cleared in onDetach. The non-null cast there throws unless the host is
   * ThreatScanResultsCyFoxActivity.
   */
  private var activity: ThreatScanResultsCyFoxActivity? = null
  /**
   * Non-null only between onCreateView and onDestroyView.
   */
  private var binding: ResolveProblemDetailsBinding? = null
  /**
   * The instance is shared with the host activity. The factory gets the application context, not
   * the fragment.
   */
  private val viewModel: ResolveProblemViewModel by activityViewModels {
    val c = requireContext().applicationContext
    ResolveProblemViewModelFactory(c)
  }

  private var deleteRequested = false

  /**
   * The type tag picks the layout. The show methods then cast to the concrete class, so the tag
   * must match it. A null or unknown item is only logged.
   */
  private fun renderProblem(problem: ProblemItem?) {
    Log.d("CyRemoverAv-Threat", "init")
    when {
      problem != null && problem
        .type == ProblemItem.ProblemType.AppProblem -> showAppProblem(problem)
      problem != null && problem
        .type == ProblemItem.ProblemType.SystemProblem -> showSystemProblem(problem)
      else -> Log.e("CyRemoverAv-Threat", "Unknown problem type")
    }
  }

  private fun showSystemProblem(problem: ProblemItem) {
    // INVISIBLE hides the other layout but keeps its space.
    requireBinding().appProblemLayout.visibility = View.INVISIBLE
    requireBinding().systemProblemLayout.visibility = View.VISIBLE
    val p: SystemThreat = problem as SystemThreat
    requireBinding().problemIcon.setImageDrawable(p.icon(getActivity()))
    requireBinding().problemTitle.text = p.title(getActivity())
    // Resolve does not close the screen. The onResume check closes it once isResolved reports
    // true.
    requireBinding().resolveButton.setOnClickListener { p.resolve(getActivity()) }
    requireBinding().ignoreButton.setOnClickListener {
      viewModel.ignore(p)
      finishResolution()
    }
  }

  private fun showAppProblem(problem: ProblemItem) {
    requireBinding().appProblemLayout.visibility = View.VISIBLE
    requireBinding().systemProblemLayout.visibility = View.INVISIBLE
    val p = problem as AppThreat
    requireBinding().uninstallButton.setOnClickListener {
      deleteRequested = true
      val i = Intent(
        Intent.ACTION_DELETE,
        Uri.fromParts("package", p.packageName, null)
      )
      // The result is not read here. onResume runs after the delete screen returns and checks
      // whether the app is resolved.
      startActivity(i)
    }
    requireBinding().trustButton.setOnClickListener { showTrustDialog(p) }
    val icon = ThreatUtils.appIcon(getActivity(), p.packageName)
    val appName = ThreatUtils.appLabel(getActivity(), p.packageName)
    activity?.title = appName
    requireBinding().problemIcon.setImageDrawable(icon)
    requireBinding().problemTitle.text = appName
  }

  /**
   * Reads the LiveData value again. If it is null, nothing is marked, but the fragment is still
   * popped.
   */
  private fun finishResolution() {
    val currentProblem = viewModel.problems().value
    if (currentProblem != null) {
      viewModel.markResolved(currentProblem)
      activity?.onProblemResolved(currentProblem)
    }
    parentFragmentManager.popBackStack()
  }

  private fun showTrustDialog(p: AppThreat) {
    AlertDialog.Builder(
      requireActivity(),
      R.style.Theme_Security_ThreatAlertDialog
    )
      .setTitle(getString(R.string.threat_resolution_title_trust))
      .setMessage(getString(R.string.threat_resolution_text_trust))
      .setPositiveButton(getString(R.string.threat_resolution_button_trust_confirm)) { _, _ ->
        Log.d("CyRemoverAv-Threat", "trust confirmed")
        requireBinding().trustButton.isEnabled = false
        viewModel.ignore(p)
        finishResolution()
      }
      .setNegativeButton(R.string.threat_resolution_button_trust_cancel) { _, _ ->
        Log.d("CyRemoverAv-Threat", "cancel trust")
      }
      .create()
      .show()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    activity = getActivity() as ThreatScanResultsCyFoxActivity
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned view itself.
    binding = ResolveProblemDetailsBinding.inflate(inflater, container, false)
    return requireBinding().root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view on the back stack, so the binding is dropped with the
    // view.
    binding = null
  }

  override fun onDetach() {
    super.onDetach()
    activity = null
  }

  private fun checkSystemResolved(p: SystemThreat) {
    if (p.isResolved(requireContext())) {
      finishResolution()
    }
  }

  private fun checkAppResolved(p: AppThreat) {
    if (ThreatUtils.isAppResolved(requireContext(), p.packageName)) {
      finishResolution()
    }
  }

  // Leaves the screen when the shown problem no longer applies, e.g. after returning from the uninstall dialog.
  private fun checkCurrentProblem() {
    val currentProblem = viewModel.problems().value
    if (currentProblem != null) {
      // Items of any other class stay on screen.
      if (currentProblem is AppThreat) {
        checkAppResolved(currentProblem)
      } else if (currentProblem is SystemThreat) {
        checkSystemResolved(currentProblem)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // This also runs on first display, so a problem that is already resolved closes at once.
    checkCurrentProblem()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val problems: LiveData<ProblemItem?> = viewModel.problems()
    // Tied to the view lifecycle, so emissions stop once the binding is cleared. Each emission
    // rebuilds the adapter and layout manager.
    problems.observe(viewLifecycleOwner) {
      requireBinding().problemDetailsList.adapter = ProblemAdapter(getActivity(), it)
      requireBinding().problemDetailsList.layoutManager = LinearLayoutManager(getActivity())
      renderProblem(it)
    }
  }

  private fun requireBinding(): ResolveProblemDetailsBinding {
    // Throws NullPointerException when called outside the view's lifetime.
    return binding!!
  }
}
