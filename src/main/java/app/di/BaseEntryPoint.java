package app.di;

import app.comment.CommentFragmentInjector;




import app.home3.BaseFragmentInjector;
import app.home3.MainFragmentInjector;



import app.profilepreview.ProfilePreviewFragmentInjector;

import app.signin.SignInInjector;





import app.galmerio.ZenreRexInjector;
import app.galmerio.GalmeRioInjector;

import app.titlelist.TitleListFragmentInjector;

import app.ui.listeners.RalviVelFragmentInjector;

import app.ui.signinemail.SignInEmailFragmentInjector;

import app.ui.signup.SignUpEmailFragmentInjector;

import signup.SignUpCodeFragmentInjector;

import app.ui.videoviewer.VideoViewerFragmentInjector;


import dagger.hilt.android.components.FragmentComponent;

import hiltcore.ComponentMarker;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment-level component: collects the injector of every fragment.
 */
public abstract class BaseEntryPoint implements app.alarm2.FragmentInjector, base.HomeFragmentInjector, filters.CharacterFragmentInjector, CommentFragmentInjector, app.comment2.FragmentInjector, app.comment3.FragmentInjector, app.ui.filter.FragmentInjector, interviewui.InterviewFragmentInjector, passwordscreen.SignUpPasswordFragmentInjector, videolist.VideoListFragmentInjector, main.SplashFragmentInjector, BaseFragmentInjector, MainFragmentInjector, app.hilt.FragmentInjector, coin.CoinFragmentInjector, app.passwordchange2.FragmentInjector, app.passwordchange3.FragmentInjector, ProfilePreviewFragmentInjector, RalviVelFragmentInjector, screen.NewsFragmentInjector, app.news.ValvoRixFragmentInjector, SignInInjector, SignInEmailFragmentInjector, app.signout2.FragmentInjector, SignUpCodeFragmentInjector, SignUpEmailFragmentInjector, app.signup2.FragmentInjector, app.signup3.FragmentInjector, app.signup4.FragmentInjector, app.signup5.FragmentInjector, app.signup6.FragmentInjector, app.signup7.FragmentInjector, app.signup7.ChildFragmentInjector, app.taglist2.FragmentInjector, app.taglist3.FragmentInjector, ZenreRexInjector, GalmeRioInjector, app.galmerio2.FragmentInjector, app.galmerio3.FragmentInjector, TitleListFragmentInjector, app.titlelist2.FragmentInjector, app.titlelist3.FragmentInjector, app.titlelist4.FragmentInjector, VideoViewerFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, ComponentMarker {
}
