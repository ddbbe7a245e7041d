/*
 * Shows the alarm list: the RecyclerView gets a linear layout, the adapter and an inset divider,
 * then the view model is bound so each alarm state refills the adapter and each navigation event
 * opens the web screen.
 */
package com.vellenor.ui.alarm

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.alarm2.AlarmBaseFragment
import app.alarm2.AlarmItemLayoutDelegate
import app.databinding.AlarmBinding
import app.extensions.observeInView
import app.widget.scroll.DividerDecoration
import com.vellenor.R

class AlarmFragment : AlarmBaseFragment<AlarmBinding, AlarmViewModel>() {

  override val layoutId: Int = R.layout.fragment_alarm

  override val viewModelClass = AlarmViewModel::class
  private val alarmAdapter = AlarmItemLayoutDelegate()

  override fun initializeObservers() {
    binding.alarmList.apply {
      layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
      adapter = alarmAdapter
      addItemDecoration(
        DividerDecoration(
          divider = ContextCompat.getDrawable(context, R.drawable.divider_setting)!!,
          startOffset = 80,
          endOffset = 14
        )
      )
    }
    viewModel.apply {
      // The adapter gets the view model before any list is submitted to it.
      alarmAdapter.setViewModel(this)
      observeInView(alarmState) { alarmAdapter.submitList(it.items) }
      // The event's first component is taken as the screen passed to the global web action.
      observeInView(navigationEvents2) { (screen) -> navigateToScreen(R.id.action_global_to_webFragment, screen) }
    }
  }

  /**
   * Null arguments give null without calling the transform.
   */
  override fun transformArguments(arguments: Bundle?) = arguments?.let(dataSourceProvider::transformBundleStep3)
}
