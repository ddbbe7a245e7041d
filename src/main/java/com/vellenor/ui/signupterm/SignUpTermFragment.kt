package com.vellenor.ui.signupterm

import androidx.recyclerview.widget.LinearLayoutManager
import com.vellenor.R
import app.databinding.SignUpTermBinding
import app.extensions.observeInView
import kotlin.reflect.KClass
import signup.SignUpBaseFragment
import app.signup4.SignUpTermViewType

/**
 * 회원가입 약관동의 : 약관더보기, 약관동의, 약관동의목록 관리
 */
class SignUpTermFragment : SignUpBaseFragment<SignUpTermBinding, SignUpTermViewModel>() {

    override val layoutId: Int = R.layout.fragment_sign_up_term

    override val viewModelClass: KClass<SignUpTermViewModel> = SignUpTermViewModel::class

    //약관목록 어댑터
    private val adapter: SignUpTermViewType =
        SignUpTermViewType()

    override fun setupUi() {

        //키보드 숨기기
        hideKeyboard()
        //리사이클러뷰에 연결
        binding.termList.apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, a bare "adapter" means the RecyclerView's own property, so the
            // fragment's field needs the qualified receiver.
            adapter = this@SignUpTermFragment.adapter
        }

        //어댑터에 뷰모델 체크 이벤트 전달
        adapter.apply {
            // List clicks reach the view model through SignUpTermListener, which it implements.
            setViewModel(this@SignUpTermFragment.viewModel)
        }

        //약관목록 갱신 처리
        observeInView(viewModel.termsData) {
            //약관목록 전달
            adapter.submitList(it.items)
            //리스트 리사이클러뷰에 갱신
            adapter.notifyDataSetChanged()
        }

        //약관상세보기 이동 처리
        observeInView(viewModel.privacyNavigation) {
            navigateToScreen(R.id.action_signUpTermFragment_to_signUpPrivacyFragment, it.screen)
        }

        //웹으로 이동 처리
        observeInView(viewModel.webNavigation) {

            // Both the privacy and web routes take the screen carried by the event as their
            // argument.
            navigateToScreen(R.id.action_global_to_webFragment, it.screen)

        }

    }

}
