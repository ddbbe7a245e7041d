/*
 * Shows one user's followers or following accounts in a recycler list fed by FollowListViewModel.
 * The observers pass the view model's list state into FollowListAdapter and turn its profile and
 * follow events into navigation. FollowListScrollListener asks the repository for further pages as
 * the user scrolls. The caller must set mode, email and name before onCreate, because onCreate
 * reads them once to build the screen route.
 */
package app.followlist

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment2
import app.databinding.RecyclerBinding
import app.extensions.observeInView
import app.nav.Route
import com.vellenor.R
import com.vellenor.ui.followlist.FollowListViewModel
import app.di.FragmentInjector
import app.base.HiltFragment2

/**
 * 팔로잉 / 팔로워 리스트 화면
 */
class FollowListFragment : HiltFragment2<RecyclerBinding, FollowListViewModel>() {

    // Injected on attach by the Hilt base, as the kept DI's method for this screen does.
    override fun injectFrom(component: Any) = (component as FragmentInjector).injectFollowListFragment(this)

    override val layoutRes = R.layout.fragment_follow_list
    override val viewModelClass = FollowListViewModel::class
    /**
     * Created with the fragment, so the same adapter instance is reattached each time
     * initializeObservers runs.
     */
    val adapter = FollowListAdapter()

    /**
     * 팔로잉, 팔로워 탭 지정한다.
     *
     * 0 -> 팔로워
     * 1 -> 팔로잉
     */
    var mode = DEFAULT_MODE

    /**
     * 팔로잉, 팔로워 수를 가져올 유저의 email
     */
    var email: String = ""

    /**
     * 유저 닉네임
     */
    var name: String = ""

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun initializeObservers() {
        // Setup the recycler view.
        binding.list.apply {
            val layoutManager = LinearLayoutManager(context)

            adapter = this@FollowListFragment.adapter
            itemAnimator = null
            this.layoutManager = layoutManager

            addOnScrollListener(FollowListScrollListener(layoutManager, this@FollowListFragment))
        }

        adapter.setViewModel(viewModel)

        with(viewModel) {
            // Each new state replaces the whole list through submitList.
            observeInView(this@FollowListFragment, followListState) { state ->
                adapter.submitList(state.items.items)
            }
            // Profile events open the home destination with the screen argument carried by the
            // event.
            observeInView(this@FollowListFragment, openProfileEvent) { (screen) ->
                navigateToScreen(R.id.action_followManageFragment_to_homeFragment, screen)
            }
            observeInView(this@FollowListFragment, openFollowEvent) { (screen) ->
                navigateToScreen(
                    R.id.action_global_to_navigationSignIn, screen
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setScreenArgument(
            when (mode) {
                // Only 0 yields the follower route; any other mode value, not just 1, yields the
                // following route.
                0 -> Route.UserRelation.Follower(nickname = name, username = email)
                else -> Route.UserRelation.Following(nickname = name, username = email)
            }
        )
    }
}
