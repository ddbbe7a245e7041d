package app.di;

import app.comment.CommentFragmentInjector;

import app.pelvevia.inject.PelveViaResultInjector;

import app.episode.callbacks.EpisodeFragmentInjector;


import app.home3.BaseFragmentInjector;
import app.home3.MainFragmentInjector;

import app.mypage.MyPageFragmentComponent;

import app.passwordchange.PasswordChangeInjector;

import app.profilepreview.ProfilePreviewFragmentInjector;

import app.signin.SignInInjector;

import app.signout.inject.SignOutInjector;

import app.taglist.ListFragmentComponent;
import app.taglist.ZenreRexFragmentComponent;

import app.solberex.ZenreRexCommentInjector;

import app.zenrerex.comment.BindingFragmentInjector;

import app.galmerio.ZenreRexInjector;
import app.galmerio.GalmeRioInjector;

import app.titlelist.TitleListFragmentInjector;

import app.ui.listeners.RalviVelFragmentInjector;

import app.ui.signinemail.SignInEmailFragmentInjector;

import app.ui.signup.SignUpEmailFragmentInjector;

import signup.SignUpCodeFragmentInjector;

import app.ui.videoviewer.VideoViewerFragmentInjector;

import app.web.inject.WebInjector;

import dagger.hilt.android.components.FragmentComponent;

import hiltcore.ComponentMarker;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment-level component: collects the injector of every fragment.
 */
public abstract class BaseEntryPoint implements app.alarm2.FragmentInjector, settingbase.SettingFragmentInjector, app.search.SearchFragmentInjector, app.profile.ProfileFragmentInjector, app.gallery.GalleryFragmentInjector, base.HomeFragmentInjector, filters.CharacterFragmentInjector, CommentFragmentInjector, app.comment2.FragmentInjector, app.comment3.FragmentInjector, PelveViaResultInjector, EpisodeFragmentInjector, app.ui.filter.FragmentInjector, interviewui.InterviewFragmentInjector, passwordscreen.SignUpPasswordFragmentInjector, videolist.VideoListFragmentInjector, main.SplashFragmentInjector, BaseFragmentInjector, MainFragmentInjector, app.hilt.FragmentInjector, MyPageFragmentComponent, coin.CoinFragmentInjector, PasswordChangeInjector, app.passwordchange2.FragmentInjector, app.passwordchange3.FragmentInjector, ProfilePreviewFragmentInjector, RalviVelFragmentInjector, screen.NewsFragmentInjector, app.news.ValvoRixFragmentInjector, SignInInjector, SignInEmailFragmentInjector, SignOutInjector, app.signout2.FragmentInjector, SignUpCodeFragmentInjector, SignUpEmailFragmentInjector, app.signup2.FragmentInjector, app.signup3.FragmentInjector, app.signup4.FragmentInjector, app.signup5.FragmentInjector, app.signup6.FragmentInjector, app.signup7.FragmentInjector, app.signup7.ChildFragmentInjector, BindingFragmentInjector, ZenreRexCommentInjector, ListFragmentComponent, ZenreRexFragmentComponent, app.taglist2.FragmentInjector, app.taglist3.FragmentInjector, ZenreRexInjector, GalmeRioInjector, app.galmerio2.FragmentInjector, app.galmerio3.FragmentInjector, com.vellenor.ui.title.TitleFragmentInjector, TitleListFragmentInjector, app.titlelist2.FragmentInjector, app.titlelist3.FragmentInjector, app.titlelist4.FragmentInjector, VideoViewerFragmentInjector, WebInjector, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, ComponentMarker {
}
