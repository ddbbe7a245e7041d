/*
 * An activity-level injection component that keeps the app and singleton components it was built
 * with and hands them on to the objects it creates. It gives the Hilt view-model factory machinery
 * a fixed set of view-model class names plus a bundle of both parent components. It fills a main
 * activity's fields, and it opens the fragment level by passing itself and both parents to an
 * ActivityHolder. No state is kept beyond the three final references set at construction.
 */
package app.di;

import collections.CapacityLimits;

import com.google.common.collect.ImmutableSet;
import com.vellenor.ui.activity.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityComponentImpl extends BaseActivity {
    /**
     * Both parent references are set once in the constructor and passed along unchanged, so all
     * objects built from this component see the same app and singleton components.
     */
    public final AppComponent appComponent;

    public final SingletonComponentImpl singletonComponent;

    /**
     * Holds the same object as this; it is what fragment builders receive as their activity
     * component.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(AppComponent appComponent, SingletonComponentImpl singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    /**
     * Each call builds a new factory object from two things: an immutable set of fully qualified
     * view-model class names, and a new ComponentBundle of both parent components.
     * ImmutableSet.copyOf keeps the array's order and drops any repeated name.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Static field reads; the values are unused.
        int maxSize = CapacityLimits.maxSize;
        // The names are plain strings, so the compiler does not check them. A view model that is
        // renamed or moved must be changed here by hand and spelled exactly, package included.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet
            .<String>copyOf(new String[] {
                "com.vellenor.ui.alarm.AlarmViewModel", 
                "com.vellenor.ui.valvorix.ValvoRixViewModel", 
                "com.vellenor.ui.signupcharacter.CharacterViewModel", 
                "com.vellenor.ui.coin.CoinViewModel", 
                "com.vellenor.ui.commentlist.CommentListViewModel", 
                "com.vellenor.ui.commentreplylist.CommentReplyListViewModel", 
                "com.vellenor.ui.comment.CommentViewModel", 
                "com.vellenor.ui.episode.EpisodeViewModel", 
                "com.vellenor.ui.filter.FilterViewModel", 
                "com.vellenor.ui.followlist.FollowListViewModel", 
                "com.vellenor.ui.followmanage.FollowManageViewModel", 
                "com.vellenor.ui.gallery.GalleryViewModel", 
                "com.vellenor.ui.home.HomeViewModel", 
                "com.vellenor.ui.interview.InterviewViewModel", 
                "com.vellenor.ui.main.LotteryThemeDialogViewModel", 
                "com.vellenor.ui.activity.MainActivityViewModel", 
                "com.vellenor.ui.main.MainViewModel", 
                "com.vellenor.ui.moreaction.MoreActionViewModel", 
                "com.vellenor.ui.mypage.MyPageViewModel", 
                "com.vellenor.ui.news.NewsViewModel", 
                "com.vellenor.ui.passwordchange.PasswordChangeViewModel", 
                "com.vellenor.ui.passwordfind.PasswordFindViewModel", 
                "com.vellenor.ui.profilepreview.ProfilePreviewViewModel", 
                "com.vellenor.ui.profile.ProfileViewModel", 
                "com.vellenor.ui.ralvivel.RalviVelViewModel", 
                "com.vellenor.ui.search.SearchViewModel", 
                "com.vellenor.ui.setting.SettingViewModel", 
                "com.vellenor.ui.signinemail.SignInEmailViewModel", 
                "com.vellenor.ui.signin.SignInViewModel", 
                "com.vellenor.ui.signout.SignOutViewModel", 
                "com.vellenor.ui.signupcode.SignUpCodeViewModel", 
                "com.vellenor.ui.signupemail.SignUpEmailViewModel", 
                "com.vellenor.ui.signuppassword.SignUpPasswordViewModel", 
                "com.vellenor.ui.signupprivacy.SignUpPrivacyViewModel", 
                "com.vellenor.ui.signupterm.SignUpTermViewModel", 
                "com.vellenor.ui.splash.SplashViewModel", 
                "com.vellenor.ui.tag.TagSearchResultViewModel", 
                "com.vellenor.ui.tagtalkcommentlist.ZenreRexCommentListViewModel", 
                "com.vellenor.ui.tagtalkcomment.ZenreRexCommentViewModel", 
                "com.vellenor.ui.zenrerex.ZenreRexContainerViewModel", 
                "com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel", 
                "com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel", 
                "com.vellenor.ui.tagtalklist.ZenreRexListRecommendViewModel", 
                "com.vellenor.ui.tagtalkpost.ZenreRexPostViewModel", 
                "com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel", 
                "com.vellenor.ui.galmerio.GalmeRioViewModel", 
                "com.vellenor.ui.tagtalktaglist.ZenreRexTagListViewModel", 
                "com.vellenor.ui.zenrerex.ZenreRexViewModel", 
                "com.vellenor.ui.titlelisttitle.TitleListTitleViewModel", 
                "com.vellenor.ui.titlelist.TitleListViewModel", 
                "com.vellenor.ui.title.TitleViewModel", 
                "com.vellenor.ui.videoautoplaysetting.VideoIxmeRexViewModel", 
                "com.vellenor.ui.videolist.VideoListViewModel", 
                "com.vellenor.ui.videoviewer.VideoViewerViewModel", 
                "com.vellenor.ui.web.WebViewModel"}),
            new ComponentBundle(appComponent, singletonComponent));
    }

    /**
     * Each call asks both app-component providers for a value and overwrites whatever the
     * activity's fields held before. A null activity fails with NullPointerException on the first
     * assignment, before any field is set.
     */
    @Override
    public final void inject(MainActivity activity) {
        // The activity's fields, taken from the app component's cacheDao and global channel
        // providers.
        activity.amplitudeStore = appComponent.cacheDao.get();
        activity.globalChannel = appComponent.globalChannel.get();
    }

    /**
     * Each call returns a new builder. Because it carries this instance, every fragment component
     * built from it shares this activity component and its parents.
     */
    @Override
    public final ActivityHolder fragmentComponentBuilder() {
        return new ActivityHolder(appComponent, singletonComponent, self);
    }
}
