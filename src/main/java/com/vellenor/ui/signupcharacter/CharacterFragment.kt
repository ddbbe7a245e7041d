/*
 * Shows character groups in a RecyclerView. The adapter gets the view model as its click target,
 * and every emitted character list is handed to submitList. Back navigation events go to
 * handleNavigationState.
 */
package com.vellenor.ui.signupcharacter

import ui.character.CharacterGroupAdapter
import com.vellenor.R
import com.vellenor.widget.recycler.PreCachingLinearLayoutManager
import app.databinding.CharacterSignupBinding
import app.extensions.observeInView
import filters.BaseBindingFragment
import kotlin.reflect.KClass

class CharacterFragment : BaseBindingFragment<CharacterSignupBinding, CharacterViewModel>() {
  override val layoutRes: Int = R.layout.fragment_character
  override val viewModelClass: KClass<CharacterViewModel> = CharacterViewModel::class

  private val adapter = CharacterGroupAdapter()

  override fun initializeObservers() {
    with(binding.recyclerView) {
      layoutManager = PreCachingLinearLayoutManager(context)
      adapter = this@CharacterFragment.adapter
      // With item animations off, list updates redraw without animating.
      itemAnimator = null
    }
    adapter.setViewModel(viewModel)
    observeInView(viewModel.characterItems) {
      adapter.submitList(it.items)
    }
    observeInView(viewModel.navigationEvent, ::handleNavigationState)
  }

  override fun onDestroyView() {
    // The adapter field outlives the view, so it is unhooked from the RecyclerView before the view
    // goes away. The next initializeObservers attaches it again.
    binding.recyclerView.adapter = null
    super.onDestroyView()
  }
}
