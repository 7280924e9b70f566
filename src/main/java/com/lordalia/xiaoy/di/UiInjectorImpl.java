/*
 * Builds the UI-side object graph from a parent AppComponent and sets the results into activities,
 * fragments and dialogs. Builder collects the modules, and initialize wires a chain of providers
 * once. After that, each inject call either reads the shared ViewModelFactory or builds presenters
 * and their use cases on the spot. Every use case starts from the same three parent values (the
 * repository, the thread executor and the post-execution thread), fetched from AppComponent again
 * for each case. Only three things are built once per component and reused: the common case, the
 * ViewModelFactory and the activity from UiModule.
 */
package com.lordalia.xiaoy.di;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;

import com.kt720.edu.fragment.AlreadyBuyFragment;
import com.kt720.edu.fragment.AlreadyBuyFragmentInjector;
import com.kt720.edu.fragment.SearchClassFragment;
import com.kt720.edu.fragment.SearchClassFragmentInjector;
import com.lordalia.xiaoy.Main2Activity;
import com.lordalia.xiaoy.MainActivityInjector;
import com.lordalia.xiaoy.data.remote.ApiService;
import com.lordalia.xiaoy.di.module.CaseModule;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideAccountCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideCheckVersionCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideClearCacheCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideCommonCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideDefaultGameResultCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideDeviceIdCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideFeedBackCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideFeedBackHistoryCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideGameDetailCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideGameEvaluateCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideGameResultCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideKKRoomListCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideLocalCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideNewGameCountCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideSplashBackgroundCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideTopicGameListCaseFactory;
import com.lordalia.xiaoy.di.module.CaseModule_ProvideTopicGamesCountCaseFactory;
import com.lordalia.xiaoy.di.module.UiModule;
import com.lordalia.xiaoy.di.module.UiModule_ProvideActivityFactory;
import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.CheckNewVersionCase;
import com.lordalia.xiaoy.domain.interactor.CheckNewVersionCase_Factory;
import com.lordalia.xiaoy.domain.interactor.ClearSpecifyCacheCase;
import com.lordalia.xiaoy.domain.interactor.ClearSpecifyCacheCase_Factory;
import com.lordalia.xiaoy.domain.interactor.FeedBackHistoryCase;
import com.lordalia.xiaoy.domain.interactor.FeedBackHistoryCase_Factory;
import com.lordalia.xiaoy.domain.interactor.GameEvaluateCase;
import com.lordalia.xiaoy.domain.interactor.GameEvaluateCase_Factory;
import com.lordalia.xiaoy.domain.interactor.GetDefaultGameResultByOnlineCase;
import com.lordalia.xiaoy.domain.interactor.GetDefaultGameResultByOnlineCase_Factory;
import com.lordalia.xiaoy.domain.interactor.GetDeviceIdCase;
import com.lordalia.xiaoy.domain.interactor.GetDeviceIdCase_Factory;
import com.lordalia.xiaoy.domain.interactor.GetGameDetail;
import com.lordalia.xiaoy.domain.interactor.GetGameDetail_Factory;
import com.lordalia.xiaoy.domain.interactor.GetGameResultByOnlineCase;
import com.lordalia.xiaoy.domain.interactor.GetGameResultByOnlineCase_Factory;
import com.lordalia.xiaoy.domain.interactor.GetKKRoomListCase;
import com.lordalia.xiaoy.domain.interactor.GetKKRoomListCase_Factory;
import com.lordalia.xiaoy.domain.interactor.GetNewGameCountCase;
import com.lordalia.xiaoy.domain.interactor.GetNewGameCountCase_Factory;
import com.lordalia.xiaoy.domain.interactor.GetSplashBackgroundCase;
import com.lordalia.xiaoy.domain.interactor.GetSplashBackgroundCase_Factory;
import com.lordalia.xiaoy.domain.interactor.GetTopicGamesCountCase;
import com.lordalia.xiaoy.domain.interactor.GetTopicGamesCountCase_Factory;
import com.lordalia.xiaoy.domain.interactor.PostFeedBackCase;
import com.lordalia.xiaoy.domain.interactor.PostFeedBackCase_Factory;
import com.lordalia.xiaoy.domain.interactor.PostUpdateLocalPackage;
import com.lordalia.xiaoy.domain.interactor.PostUpdateLocalPackage_Factory;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.domain.interactor.SimpleCase_Factory;
import com.lordalia.xiaoy.domain.interactor.TopicGetGameListCase;
import com.lordalia.xiaoy.domain.interactor.TopicGetGameListCase_Factory;
import com.lordalia.xiaoy.moduler.dialog.EditNickNameDialog;
import com.lordalia.xiaoy.moduler.dialog.EditNickNameDialogInjector;
import com.lordalia.xiaoy.moduler.dialog.FindPswByPhoneDialog;
import com.lordalia.xiaoy.moduler.dialog.FindPswByPhoneDialogInjector;
import com.lordalia.xiaoy.moduler.dialog.HeadPicDialog;
import com.lordalia.xiaoy.moduler.dialog.HeadPicDialogInjector;
import com.lordalia.xiaoy.moduler.dialog.IDCardDialog;
import com.lordalia.xiaoy.moduler.dialog.IDCardDialogInjector;
import com.lordalia.xiaoy.moduler.dialog.InputAccountDialog;
import com.lordalia.xiaoy.moduler.dialog.InputAccountDialogInjector;
import com.lordalia.xiaoy.moduler.dialog.NewPassWordDialog;
import com.lordalia.xiaoy.moduler.dialog.NewPassWordDialogInjector;
import com.lordalia.xiaoy.moduler.dialog.RegisterXyDialog;
import com.lordalia.xiaoy.moduler.dialog.RegisterXyDialogInjector;
import com.lordalia.xiaoy.moduler.dialog.ResetPasswordDialogFragment;
import com.lordalia.xiaoy.moduler.dialog.ResetPasswordDialogFragmentInjector;
import com.lordalia.xiaoy.pay.TclPayDialogFragment;
import com.lordalia.xiaoy.pay.TclPayDialogFragmentInjector;
import com.lordalia.xiaoy.ui.activity.ChangePasswordActivity;
import com.lordalia.xiaoy.ui.activity.ChangePasswordActivityInjector;
import com.lordalia.xiaoy.ui.activity.DetailActivity;
import com.lordalia.xiaoy.ui.activity.DetailActivityInjector;
import com.lordalia.xiaoy.ui.activity.FeedBackActivity;
import com.lordalia.xiaoy.ui.activity.FeedBackActivityInjector;
import com.lordalia.xiaoy.ui.activity.LoginAccountActivity;
import com.lordalia.xiaoy.ui.activity.LoginAccountActivityInjector;
import com.lordalia.xiaoy.ui.activity.LoginPhoneActivity;
import com.lordalia.xiaoy.ui.activity.LoginPhoneActivityInjector;
import com.lordalia.xiaoy.ui.activity.LoginWeChatActivity;
import com.lordalia.xiaoy.ui.activity.LoginWeChatActivityInjector;
import com.lordalia.xiaoy.ui.activity.MineCouponActivity;
import com.lordalia.xiaoy.ui.activity.MineCouponActivityInjector;
import com.lordalia.xiaoy.ui.activity.PayQrActivity;
import com.lordalia.xiaoy.ui.activity.PayQrActivityInjector;
import com.lordalia.xiaoy.ui.activity.PlayerActivity;
import com.lordalia.xiaoy.ui.activity.PlayerActivityInjector;
import com.lordalia.xiaoy.ui.activity.SearchActivity;
import com.lordalia.xiaoy.ui.activity.SearchActivityInjector;
import com.lordalia.xiaoy.ui.activity.SettingActivity;
import com.lordalia.xiaoy.ui.activity.SettingActivityInjector;
import com.lordalia.xiaoy.ui.activity.TopicInnerActivity;
import com.lordalia.xiaoy.ui.activity.TopicInnerActivityInjector;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivity;
import com.lordalia.xiaoy.ui.activity.VideoDetailsActivityInjector;
import com.lordalia.xiaoy.ui.activity.VideoListActivity;
import com.lordalia.xiaoy.ui.activity.VideoListActivityInjector;
import com.lordalia.xiaoy.ui.activity.VideoVipListActivity;
import com.lordalia.xiaoy.ui.activity.VideoVipListActivityInjector;
import com.lordalia.xiaoy.ui.activity.VipCenterActivity;
import com.lordalia.xiaoy.ui.activity.VipCenterActivityInjector;
import com.lordalia.xiaoy.ui.activity.YCoinDetailActivity;
import com.lordalia.xiaoy.ui.activity.YCoinDetailActivityInjector;
import com.lordalia.xiaoy.ui.activity.YCoinListActivity;
import com.lordalia.xiaoy.ui.activity.YCoinListActivityInjector;
import com.lordalia.xiaoy.ui.fragment.BindPhoneFragment;
import com.lordalia.xiaoy.ui.fragment.BindPhoneFragmentInjector;
import com.lordalia.xiaoy.ui.fragment.HomeMineFragment;
import com.lordalia.xiaoy.ui.fragment.HomeMineFragmentInjector;
import com.lordalia.xiaoy.ui.fragment.HomePersonalFragment;
import com.lordalia.xiaoy.ui.fragment.HomePersonalFragmentInjector;
import com.lordalia.xiaoy.ui.fragment.MainVideoFragment;
import com.lordalia.xiaoy.ui.fragment.MainVideoFragmentInjector;
import com.lordalia.xiaoy.ui.fragment.ModifyBindPhoneFragment;
import com.lordalia.xiaoy.ui.fragment.ModifyBindPhoneFragmentInjector;
import com.lordalia.xiaoy.ui.fragment.MultipleItemFragment;
import com.lordalia.xiaoy.ui.fragment.MultipleItemFragmentInjector;
import com.lordalia.xiaoy.ui.fragment.PlayRecordFragment;
import com.lordalia.xiaoy.ui.fragment.PlayRecordFragmentInjector;
import com.lordalia.xiaoy.ui.presenter.DetailPresenter;
import com.lordalia.xiaoy.ui.presenter.FeedBackPresenter;
import com.lordalia.xiaoy.ui.presenter.LoginPhonePresenter;
import com.lordalia.xiaoy.ui.presenter.LoginPhonePresenterFactory;
import com.lordalia.xiaoy.ui.presenter.LoginPhonePresenterInjector;
import com.lordalia.xiaoy.ui.presenter.LoginPresenter;
import com.lordalia.xiaoy.ui.presenter.LoginPresenterFactory;
import com.lordalia.xiaoy.ui.presenter.LoginPresenterInjector;
import com.lordalia.xiaoy.ui.presenter.MainPresenter;
import com.lordalia.xiaoy.ui.presenter.MainPresenterFactory;
import com.lordalia.xiaoy.ui.presenter.MainPresenterInjector;
import com.lordalia.xiaoy.ui.presenter.RegisterPresenter;
import com.lordalia.xiaoy.ui.presenter.RegisterPresenterFactory;
import com.lordalia.xiaoy.ui.presenter.RegisterPresenterInjector;
import com.lordalia.xiaoy.ui.presenter.SearchPresenter;
import com.lordalia.xiaoy.ui.presenter.SettingPresenter;
import com.lordalia.xiaoy.ui.presenter.TopicGamesPresenter;
import com.lordalia.xiaoy.ui.viewmodules.BindPhoneViewModule;
import com.lordalia.xiaoy.ui.viewmodules.CouponViewModule;
import com.lordalia.xiaoy.ui.viewmodules.EditInfoViewModel;
import com.lordalia.xiaoy.ui.viewmodules.HomeMineViewModel;
import com.lordalia.xiaoy.ui.viewmodules.LoginPhoneViewModule;
import com.lordalia.xiaoy.ui.viewmodules.PayViewModule;
import com.lordalia.xiaoy.ui.viewmodules.PlayRecordViewModel;
import com.lordalia.xiaoy.ui.viewmodules.PublishViewModule;
import com.lordalia.xiaoy.ui.viewmodules.ResetPassWordViewModule;
import com.lordalia.xiaoy.ui.viewmodules.VideoDetailViewModel;
import com.lordalia.xiaoy.ui.viewmodules.VideoHomeViewModule;
import com.lordalia.xiaoy.ui.viewmodules.VideoListViewModule;
import com.lordalia.xiaoy.ui.viewmodules.VideoPriceViewModule;
import com.lordalia.xiaoy.ui.viewmodules.VideoUserViewModel;
import com.lordalia.xiaoy.ui.viewmodules.YCoinViewModule;
import com.lordalia.xiaoy.ui.viewmodules.VideoUserViewModelFactory;
import com.lordalia.xiaoy.ui.viewmodules.YCoinViewModuleFactory;
import com.lordalia.xiaoy.ui.viewmodules.EditInfoViewModelFactory;
import com.lordalia.xiaoy.ui.viewmodules.HomeMineViewModelFactory;
import com.lordalia.xiaoy.ui.viewmodules.LoginPhoneViewModuleFactory;
import com.lordalia.xiaoy.ui.viewmodules.PlayRecordViewModelFactory;
import com.lordalia.xiaoy.ui.viewmodules.PublishViewModuleFactory;
import com.lordalia.xiaoy.ui.viewmodules.ResetPassWordViewModuleFactory;
import com.lordalia.xiaoy.ui.viewmodules.VideoDetailViewModelFactory;
import com.lordalia.xiaoy.ui.viewmodules.VideoHomeViewModuleFactory;
import com.lordalia.xiaoy.ui.viewmodules.VideoListViewModuleFactory;
import com.lordalia.xiaoy.ui.viewmodules.VideoPriceViewModuleFactory;
import com.xy51.libcommon.executor.IPostExecutionThread;
import com.xy51.libcommon.executor.IThreadExecutor;
import com.xy51.libcommon.viewmodel.factory.ViewModelFactory;
import com.xy51.libcommon.viewmodel.factory.ViewModelFactory_Factory;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

/** Dagger component wiring use cases, presenters and view models into the UI classes. */
public final class UiInjectorImpl implements UiInjector {
  /**
   * This is the module instance chosen by the Builder, either the caller's or the default one. It
   * is used by every provideXCase call.
   */
  private CaseModule caseModule;

  /**
   * Read by every newX method and by newSimpleCase on each injection, never cached. Whatever
   * AppComponent returns at injection time is what the new cases receive.
   */
  private AppComponent appComponent;

  /**
   * Feeds only SimpleCase_Factory. The presenter paths skip these three wrappers and call
   * appComponent themselves.
   */
  private RepositoryProvider repositoryProvider;

  /**
   * Thread-executor wrapper, with the same role and the same single reader as repositoryProvider.
   */
  private ThreadExecutorProvider threadExecutorProvider;

  /**
   * Post-execution-thread wrapper. Together the three wrappers are the whole input of
   * simpleCaseFactoryFactory.
   */
  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Reached only during initialize, where it is passed into the account, common and view model
   * factories; no inject method calls it.
   */
  private SimpleCase_Factory simpleCaseFactoryFactory;

  /**
   * Held as a field but only handed to the three view model factories built from it in initialize.
   */
  private CaseModule_ProvideAccountCaseFactory accountCaseFactory;

  /**
   * Each view model factory field is used exactly once, as a value in the map built at the end of
   * initialize.
   */
  private com.lordalia.xiaoy.ui.viewmodules.ResetPassWordViewModuleFactory resetPassWordViewModuleFactory;

  private LoginPhoneViewModuleFactory loginPhoneViewModuleFactory;

  private PublishViewModuleFactory publishViewModuleFactory;

  private YCoinViewModuleFactory yCoinViewModuleFactory;

  private com.lordalia.xiaoy.ui.viewmodules.PayViewModuleFactory payViewModuleFactory;

  private com.lordalia.xiaoy.ui.viewmodules.CouponViewModuleFactory couponViewModuleFactory;

  /**
   * This holds the single memoized common case and is read by three presenter injectors and by the
   * EditInfo view model factory.
   */
  private Provider<Case> commonCaseProvider;

  /**
   * The only view model factory held over a memoized provider; every other one is built over
   * unscoped providers.
   */
  private EditInfoViewModelFactory editInfoViewModelFactory;

  private VideoDetailViewModelFactory videoDetailViewModelFactory;

  private com.lordalia.xiaoy.ui.viewmodules.BindPhoneViewModuleFactory bindPhoneViewModuleFactory;

  private VideoHomeViewModuleFactory videoHomeViewModuleFactory;

  private VideoListViewModuleFactory videoListViewModuleFactory;

  private VideoUserViewModelFactory videoUserViewModelFactory;

  private VideoPriceViewModuleFactory videoPriceViewModuleFactory;

  private PlayRecordViewModelFactory playRecordViewModelFactory;

  /**
   * Last of the fifteen view model factories. The map lists them in this same field order.
   */
  private HomeMineViewModelFactory homeMineViewModelFactory;

  /**
   * This map is read once, when the memoized ViewModelFactory is first created.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMapProvider;

  /**
   * Every view-model-based inject method reads this. The first call, from whichever class is
   * injected first, builds the ViewModelFactory.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Wrapped in DoubleCheck, so UiModule is asked for its Activity at most once for this component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * checked the required inputs.
   */
  private UiInjectorImpl(Builder builder) {
    // All wiring is done before the constructor returns, so a component handed out by build() is
    // already fully wired.
    initialize(builder);
  }

  public static Builder builder() {
    // Each Builder starts empty; UiModule and AppComponent must be set on it before build().
    return new Builder();
  }

  /**
   * The order of assignments is fixed by use. Each factory must be assigned before any factory
   * that takes it as an argument. Examples: simpleCaseFactoryFactory before the account case and
   * the view model factories, commonCaseProvider before editInfoViewModelFactory, the map before
   * viewModelFactoryProvider. Moving one earlier would hand a still-null field to create(). The
   * suppressed warnings cover the raw Provider casts in the map.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // caseModule and appComponent are kept in fields because the per-injection methods below keep
    // building cases from them after initialize returns.
    this.caseModule = builder.caseModule;

    this.appComponent = builder.appComponent;

    // These three wrappers call AppComponent on every get() and cache nothing, so any scoping is
    // whatever AppComponent itself applies. A null return surfaces as a NullPointerException when
    // a case is built, not here.
    this.repositoryProvider =
        new com.lordalia.xiaoy.di.UiInjectorImpl.RepositoryProvider(
            builder.appComponent);

    // Each wrapper keeps its own reference, but all three point at the same builder.appComponent.
    this.threadExecutorProvider =
        new com.lordalia.xiaoy.di.UiInjectorImpl.ThreadExecutorProvider(
            builder.appComponent);

    this.postExecutionThreadProvider =
        new com.lordalia.xiaoy.di.UiInjectorImpl.PostExecutionThreadProvider(
            builder.appComponent);

    // Each get() builds a new SimpleCase from the three providers above, so those must be assigned
    // first. Every view model factory except EditInfo draws its case from here, directly or
    // through the account case.
    this.simpleCaseFactoryFactory =
        SimpleCase_Factory.create(
            repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);

    // This is not memoized. Every get() asks CaseModule for a new account case built over a new
    // SimpleCase, so the ResetPassWord, LoginPhone and BindPhone view models each receive their
    // own instance.
    this.accountCaseFactory =
        CaseModule_ProvideAccountCaseFactory.create(builder.caseModule, simpleCaseFactoryFactory);

    this.resetPassWordViewModuleFactory =
        ResetPassWordViewModuleFactory.create(accountCaseFactory);

    this.loginPhoneViewModuleFactory = LoginPhoneViewModuleFactory.create(accountCaseFactory);

    // Publish, YCoin, Pay and Coupon receive the SimpleCase factory itself rather than one built
    // SimpleCase, so the view model factory decides when a case is drawn.
    this.publishViewModuleFactory = PublishViewModuleFactory.create(simpleCaseFactoryFactory);

    this.yCoinViewModuleFactory = YCoinViewModuleFactory.create(simpleCaseFactoryFactory);

    this.payViewModuleFactory =
        com.lordalia.xiaoy.ui.viewmodules.PayViewModuleFactory.create(simpleCaseFactoryFactory);

    this.couponViewModuleFactory =
        com.lordalia.xiaoy.ui.viewmodules.CouponViewModuleFactory.create(simpleCaseFactoryFactory);

    // Only this case is wrapped in DoubleCheck, so a single Case is built on first use and then
    // shared by EditInfoViewModel and by every LoginPresenter, LoginPhonePresenter and
    // RegisterPresenter this component creates. Removing the wrapper would give each of them its
    // own instance.
    this.commonCaseProvider =
        DoubleCheck.provider(
            CaseModule_ProvideCommonCaseFactory.create(builder.caseModule, simpleCaseFactoryFactory));

    // It receives the DoubleCheck wrapper, not the raw CaseModule factory. Passing the raw one
    // would still compile, but the case would no longer be shared with the login and register
    // presenters.
    this.editInfoViewModelFactory = EditInfoViewModelFactory.create(commonCaseProvider);

    // VideoDetail through HomeMine are wired like Publish, straight from simpleCaseFactoryFactory.
    this.videoDetailViewModelFactory =
        VideoDetailViewModelFactory.create(simpleCaseFactoryFactory);

    // Last user of accountCaseFactory. Its place after the common case has no effect, since
    // neither depends on the other.
    this.bindPhoneViewModuleFactory =
        com.lordalia.xiaoy.ui.viewmodules.BindPhoneViewModuleFactory.create(accountCaseFactory);

    this.videoHomeViewModuleFactory = VideoHomeViewModuleFactory.create(simpleCaseFactoryFactory);

    this.videoListViewModuleFactory = VideoListViewModuleFactory.create(simpleCaseFactoryFactory);

    this.videoUserViewModelFactory = VideoUserViewModelFactory.create(simpleCaseFactoryFactory);

    this.videoPriceViewModuleFactory =
        VideoPriceViewModuleFactory.create(simpleCaseFactoryFactory);

    this.playRecordViewModelFactory = PlayRecordViewModelFactory.create(simpleCaseFactoryFactory);

    this.homeMineViewModelFactory = HomeMineViewModelFactory.create(simpleCaseFactoryFactory);

    // Keys are the ViewModel classes and values are the providers that build them. The raw
    // (Provider) casts are needed because each factory provides its own view model type, and Java
    // generics will not widen that to Provider<ViewModel>. The 15 is the expected size and matches
    // the fifteen entries below. A view model added elsewhere without an entry here has no
    // provider in this map.
    this.viewModelProviderMapProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(15)
            .put(ResetPassWordViewModule.class, (Provider) resetPassWordViewModuleFactory)
            .put(LoginPhoneViewModule.class, (Provider) loginPhoneViewModuleFactory)
            .put(PublishViewModule.class, (Provider) publishViewModuleFactory)
            .put(YCoinViewModule.class, (Provider) yCoinViewModuleFactory)
            .put(PayViewModule.class, (Provider) payViewModuleFactory)
            .put(CouponViewModule.class, (Provider) couponViewModuleFactory)
            .put(EditInfoViewModel.class, (Provider) editInfoViewModelFactory)
            .put(VideoDetailViewModel.class, (Provider) videoDetailViewModelFactory)
            .put(BindPhoneViewModule.class, (Provider) bindPhoneViewModuleFactory)
            .put(VideoHomeViewModule.class, (Provider) videoHomeViewModuleFactory)
            .put(VideoListViewModule.class, (Provider) videoListViewModuleFactory)
            .put(VideoUserViewModel.class, (Provider) videoUserViewModelFactory)
            .put(VideoPriceViewModule.class, (Provider) videoPriceViewModuleFactory)
            .put(PlayRecordViewModel.class, (Provider) playRecordViewModelFactory)
            .put(HomeMineViewModel.class, (Provider) homeMineViewModelFactory)
            .build();

    // DoubleCheck makes this lazy and memoized. The first get() builds one ViewModelFactory over
    // the map, and every later injection receives that same instance for the life of this
    // component. The map holds providers, not view models, and none of the fifteen view model
    // factories is wrapped in DoubleCheck, so nothing at this level caches a view model.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelProviderMapProvider));

    // Uses the UiModule from the Builder, which build() has already checked is non-null.
    this.provideActivityProvider =
        DoubleCheck.provider(UiModule_ProvideActivityFactory.create(builder.uiModule));
  }

  /**
   * Every inject overload delegates to a private method of the same name. Injecting the same
   * object twice replaces its presenters with new ones, but it gets the same ViewModelFactory
   * back.
   */
  @Override
  public void inject(Main2Activity main2Activity) {
    // Main2Activity is the only class that receives a MainPresenter; it also gets the shared
    // factory.
    injectMain2Activity(main2Activity);
  }

  @Override
  public void inject(DetailActivity detailActivity) {
    // DetailActivity, TopicInnerActivity, FeedBackActivity and SearchActivity receive a presenter
    // only, with no ViewModelFactory.
    injectDetailActivity(detailActivity);
  }

  @Override
  public void inject(TopicInnerActivity topicInnerActivity) {
    injectTopicInnerActivity(topicInnerActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    // SettingActivity receives two presenters and no ViewModelFactory.
    injectSettingActivity(settingActivity);
  }

  @Override
  public void inject(YCoinListActivity yCoinListActivity) {
    // YCoinList, PayQr and VideoDetails activities receive only the shared factory; no presenter
    // or case is built for them.
    injectYCoinListActivity(yCoinListActivity);
  }

  @Override
  public void inject(PayQrActivity payQrActivity) {
    injectPayQrActivity(payQrActivity);
  }

  @Override
  public void inject(VideoDetailsActivity videoDetailsActivity) {
    injectVideoDetailsActivity(videoDetailsActivity);
  }

  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    injectFeedBackActivity(feedBackActivity);
  }

  @Override
  public void inject(LoginPhoneActivity loginPhoneActivity) {
    // LoginPhoneActivity is the only class that receives a factory together with two presenters.
    injectLoginPhoneActivity(loginPhoneActivity);
  }

  @Override
  public void inject(LoginWeChatActivity loginWeChatActivity) {
    injectLoginWeChatActivity(loginWeChatActivity);
  }

  @Override
  public void inject(HomePersonalFragment homePersonalFragment) {
    injectHomePersonalFragment(homePersonalFragment);
  }

  @Override
  public void inject(BindPhoneFragment bindPhoneFragment) {
    injectBindPhoneFragment(bindPhoneFragment);
  }

  @Override
  public void inject(ModifyBindPhoneFragment modifyBindPhoneFragment) {
    injectModifyBindPhoneFragment(modifyBindPhoneFragment);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(LoginAccountActivity loginAccountActivity) {
    injectLoginAccountActivity(loginAccountActivity);
  }

  @Override
  public void inject(FindPswByPhoneDialog findPswByPhoneDialog) {
    injectFindPswByPhoneDialog(findPswByPhoneDialog);
  }

  @Override
  public void inject(RegisterXyDialog registerXyDialog) {
    injectRegisterXyDialog(registerXyDialog);
  }

  @Override
  public void inject(NewPassWordDialog newPassWordDialog) {
    injectNewPassWordDialog(newPassWordDialog);
  }

  @Override
  public void inject(EditNickNameDialog editNickNameDialog) {
    injectEditNickNameDialog(editNickNameDialog);
  }

  @Override
  public void inject(HeadPicDialog headPicDialog) {
    injectHeadPicDialog(headPicDialog);
  }

  @Override
  public void inject(IDCardDialog iDCardDialog) {
    injectIDCardDialog(iDCardDialog);
  }

  @Override
  public void inject(MineCouponActivity mineCouponActivity) {
    injectMineCouponActivity(mineCouponActivity);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivity(changePasswordActivity);
  }

  @Override
  public void inject(ResetPasswordDialogFragment resetPasswordDialogFragment) {
    injectResetPasswordDialogFragment(resetPasswordDialogFragment);
  }

  @Override
  public void inject(YCoinDetailActivity yCoinDetailActivity) {
    injectYCoinDetailActivity(yCoinDetailActivity);
  }

  @Override
  public void inject(InputAccountDialog inputAccountDialog) {
    injectInputAccountDialog(inputAccountDialog);
  }

  @Override
  public void inject(VideoListActivity videoListActivity) {
    injectVideoListActivity(videoListActivity);
  }

  @Override
  public void inject(VideoVipListActivity videoVipListActivity) {
    injectVideoVipListActivity(videoVipListActivity);
  }

  @Override
  public void inject(PlayerActivity playerActivity) {
    injectPlayerActivity(playerActivity);
  }

  @Override
  public void inject(VipCenterActivity vipCenterActivity) {
    injectVipCenterActivity(vipCenterActivity);
  }

  @Override
  public void inject(HomeMineFragment homeMineFragment) {
    injectHomeMineFragment(homeMineFragment);
  }

  @Override
  public void inject(TclPayDialogFragment tclPayDialogFragment) {
    injectTclPayDialogFragment(tclPayDialogFragment);
  }

  @Override
  public void inject(MainVideoFragment mainVideoFragment) {
    injectMainVideoFragment(mainVideoFragment);
  }

  @Override
  public void inject(MultipleItemFragment multipleItemFragment) {
    injectMultipleItemFragment(multipleItemFragment);
  }

  @Override
  public void inject(PlayRecordFragment playRecordFragment) {
    injectPlayRecordFragment(playRecordFragment);
  }

  @Override
  public void inject(AlreadyBuyFragment alreadyBuyFragment) {
    // The two fragments from com.kt720.edu.fragment are injected with the same shared
    // ViewModelFactory as this package's own classes.
    injectAlreadyBuyFragment(alreadyBuyFragment);
  }

  @Override
  public void inject(SearchClassFragment searchClassFragment) {
    injectSearchClassFragment(searchClassFragment);
  }

  /**
   * SimpleCase is set after construction through the injector rather than passed to the
   * constructor. It is therefore not yet available while the MainPresenter constructor runs, only
   * once this method returns.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    // The SimpleCase comes from newSimpleCase, which calls appComponent directly and never passes
    // through simpleCaseFactoryFactory or CaseModule.
    MainPresenterInjector.injectSimpleCase(instance, newSimpleCase());
    // Returning the same instance lets provideMainPresenter build and inject in one expression.
    return instance;
  }

  /**
   * This reads the repository, thread executor and post-execution thread from AppComponent on
   * every call. If any of them comes back null, a NullPointerException with the message below is
   * thrown before the case is built. The other newX methods follow the same rule.
   */
  private PostUpdateLocalPackage newPostUpdateLocalPackage() {
    // The three arguments are always the repository, the thread executor and the post-execution
    // thread, in that order, here and in every newX method below.
    return PostUpdateLocalPackage_Factory.newPostUpdateLocalPackage(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The concrete case is routed through CaseModule, which decides the Case object the presenter
   * actually receives. The same holds for every provideXCase method in this class.
   */
  private Case provideLocalCase() {
    // caseModule is the field set from the Builder, so a CaseModule passed in there also decides
    // the Case returned here, not only the ones behind providers.
    return CaseModule_ProvideLocalCaseFactory.proxyProvideLocalCase(caseModule, newPostUpdateLocalPackage());
  }

  /**
   * Like every newX method, this returns a new object per call. Injecting one activity twice
   * therefore gives it two distinct use cases.
   */
  private GetDeviceIdCase newGetDeviceIdCase() {
    // A null from any of the three reads stops the whole MainPresenter build before the presenter
    // itself is created.
    return GetDeviceIdCase_Factory.newGetDeviceIdCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideDeviceIdCase() {
    return CaseModule_ProvideDeviceIdCaseFactory.proxyProvideDeviceIdCase(caseModule, newGetDeviceIdCase());
  }

  private CheckNewVersionCase newCheckNewVersionCase() {
    return CheckNewVersionCase_Factory.newCheckNewVersionCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideCheckVersionCase() {
    return CaseModule_ProvideCheckVersionCaseFactory.proxyProvideCheckVersionCase(caseModule, newCheckNewVersionCase());
  }

  private GetSplashBackgroundCase newGetSplashBackgroundCase() {
    return GetSplashBackgroundCase_Factory.newGetSplashBackgroundCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideSplashBackgroundCase() {
    return CaseModule_ProvideSplashBackgroundCaseFactory.proxyProvideSplashBackgroundCase(caseModule, newGetSplashBackgroundCase());
  }

  private GetNewGameCountCase newGetNewGameCountCase() {
    // Built only for MainPresenter, as its fifth argument.
    return GetNewGameCountCase_Factory.newGetNewGameCountCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideNewGameCountCase() {
    return CaseModule_ProvideNewGameCountCaseFactory.proxyProvideNewGameCountCase(caseModule, newGetNewGameCountCase());
  }

  private FeedBackHistoryCase newFeedBackHistoryCase() {
    return FeedBackHistoryCase_Factory.newFeedBackHistoryCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideFeedBackHistoryCase() {
    return CaseModule_ProvideFeedBackHistoryCaseFactory.proxyProvideFeedBackHistoryCase(caseModule, newFeedBackHistoryCase());
  }

  private GetKKRoomListCase newGetKKRoomListCase() {
    return GetKKRoomListCase_Factory.newGetKKRoomListCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideKKRoomListCase() {
    // Last of the seven MainPresenter cases, and its seventh constructor argument.
    return CaseModule_ProvideKKRoomListCaseFactory.proxyProvideKKRoomListCase(caseModule, newGetKKRoomListCase());
  }

  /**
   * This is built directly with new and returns a fresh instance per call, separate from those
   * produced by simpleCaseFactoryFactory for the view models.
   */
  private SimpleCase newSimpleCase() {
    // Unlike the provideXCase results, this one is not routed through CaseModule, so a custom
    // CaseModule cannot change it.
    return new SimpleCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new MainPresenter with seven freshly built cases is made on every call. The argument order
   * must match the constructor. All seven are typed Case, so a swapped pair still compiles and
   * silently hands the presenter the wrong use case.
   */
  private MainPresenter provideMainPresenter() {
    // Java evaluates the seven arguments left to right, so the cases are built in the listed
    // order. With the SimpleCase added afterwards, one injection reads AppComponent 8 × 3 = 24
    // times.
    return injectMainPresenter(
        MainPresenterFactory.newInstance(
            provideLocalCase(),
            provideDeviceIdCase(),
            provideCheckVersionCase(),
            provideSplashBackgroundCase(),
            provideNewGameCountCase(),
            provideFeedBackHistoryCase(),
            provideKKRoomListCase()));
  }

  /**
   * The presenter is new on every injection, while the view model factory is the one memoized
   * instance shared across all injected classes.
   */
  private Main2Activity injectMain2Activity(Main2Activity instance) {
    // The presenter is complete, SimpleCase included, before the activity receives it.
    MainActivityInjector.injectMainPresenter(instance, provideMainPresenter());
    MainActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * The detail, evaluate and clear-cache cases are built only for DetailPresenter, one of each per
   * DetailActivity injection.
   */
  private GetGameDetail newGetGameDetail() {
    return GetGameDetail_Factory.newGetGameDetail(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideGameDetailCase() {
    return CaseModule_ProvideGameDetailCaseFactory.proxyProvideGameDetailCase(caseModule, newGetGameDetail());
  }

  private GameEvaluateCase newGameEvaluateCase() {
    return GameEvaluateCase_Factory.newGameEvaluateCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideGameEvaluateCase() {
    return CaseModule_ProvideGameEvaluateCaseFactory.proxyProvideGameEvaluateCase(caseModule, newGameEvaluateCase());
  }

  private ClearSpecifyCacheCase newClearSpecifyCacheCase() {
    return ClearSpecifyCacheCase_Factory.newClearSpecifyCacheCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideClearCacheCase() {
    return CaseModule_ProvideClearCacheCaseFactory.proxyProvideClearCacheCase(caseModule, newClearSpecifyCacheCase());
  }

  /**
   * The three Case arguments share one type, so only their position tells the constructor which is
   * detail, evaluate and clear-cache. Each call builds new instances of all three.
   */
  private DetailPresenter provideDetailPresenter() {
    return new DetailPresenter(
        provideGameDetailCase(), provideGameEvaluateCase(), provideClearCacheCase());
  }

  private DetailActivity injectDetailActivity(DetailActivity instance) {
    DetailActivityInjector.injectPresenter(instance, provideDetailPresenter());
    return instance;
  }

  /**
   * The two topic cases are built only for TopicGamesPresenter; each TopicInnerActivity injection
   * makes a new pair.
   */
  private GetTopicGamesCountCase newGetTopicGamesCountCase() {
    return GetTopicGamesCountCase_Factory.newGetTopicGamesCountCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideTopicGamesCountCase() {
    return CaseModule_ProvideTopicGamesCountCaseFactory.proxyProvideTopicGamesCountCase(caseModule, newGetTopicGamesCountCase());
  }

  /**
   * Returns the concrete TopicGetGameListCase as built.
   * provideTopicGameListCase below passes it through CaseModule to get the Case that the
   * presenter receives.
   */
  private TopicGetGameListCase newTopicGetGameListCase() {
    return TopicGetGameListCase_Factory.newTopicGetGameListCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideTopicGameListCase() {
    return CaseModule_ProvideTopicGameListCaseFactory.proxyProvideTopicGameListCase(caseModule, newTopicGetGameListCase());
  }

  /**
   * Count first, list second. Both are typed Case, so swapping them compiles.
   */
  private TopicGamesPresenter provideTopicPresenter() {
    return new TopicGamesPresenter(provideTopicGamesCountCase(), provideTopicGameListCase());
  }

  private TopicInnerActivity injectTopicInnerActivity(TopicInnerActivity instance) {
    TopicInnerActivityInjector.injectPresenter(instance, provideTopicPresenter());
    return instance;
  }

  /**
   * This CheckVersion case is a new instance, not the one given to MainPresenter, so state held by
   * one is not seen by the other.
   */
  private SettingPresenter provideSettingPresenter() {
    return new SettingPresenter(provideCheckVersionCase());
  }

  /**
   * The common case is set by the injector after newInstance(), so it is absent during
   * construction.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    // The first get() anywhere in the component builds the common case through CaseModule, and
    // every later get() returns that object. For example, if SettingActivity is injected first,
    // its LoginPresenter creates the case, and a later LoginAccountActivity gets that same Case.
    LoginPresenterInjector.injectCommonCase(instance, commonCaseProvider.get());
    return instance;
  }

  /**
   * Every call yields a new LoginPresenter, but all of
   * them share the single Case held by commonCaseProvider.
   */
  private LoginPresenter provideLoginPresenter() {
    return injectLoginPresenter(LoginPresenterFactory.newInstance());
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    // Settings first, then login. The two presenters share no case: the CheckVersion case is new,
    // and only the login side touches the common case.
    SettingActivityInjector.injectSettingPresenter(instance, provideSettingPresenter());
    SettingActivityInjector.injectLoginPresenter(instance, provideLoginPresenter());
    return instance;
  }

  private YCoinListActivity injectYCoinListActivity(YCoinListActivity instance) {
    YCoinListActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private PayQrActivity injectPayQrActivity(PayQrActivity instance) {
    PayQrActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private VideoDetailsActivity injectVideoDetailsActivity(VideoDetailsActivity instance) {
    VideoDetailsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Built only for FeedBackPresenter, as its first argument.
   */
  private PostFeedBackCase newPostFeedBackCase() {
    return PostFeedBackCase_Factory.newPostFeedBackCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideFeedBackCase() {
    return CaseModule_ProvideFeedBackCaseFactory.proxyProvideFeedBackCase(caseModule, newPostFeedBackCase());
  }

  /**
   * Post case first, history second. The history case is a separate instance from the one handed
   * to MainPresenter.
   */
  private FeedBackPresenter provideFeedBackPresenter() {
    return new FeedBackPresenter(provideFeedBackCase(), provideFeedBackHistoryCase());
  }

  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    FeedBackActivityInjector.injectPresenter(instance, provideFeedBackPresenter());
    return instance;
  }

  /**
   * Same pattern as injectLoginPresenter: the shared common case is set after construction.
   */
  private LoginPhonePresenter injectLoginPhonePresenter(LoginPhonePresenter instance) {
    LoginPhonePresenterInjector.injectCommonCase(instance, commonCaseProvider.get());
    return instance;
  }

  private LoginPhonePresenter provideLoginPhonePresenter() {
    // Each call returns a new LoginPhonePresenter, and injectLoginPhonePresenter then sets the
    // shared common case on it.
    return injectLoginPhonePresenter(LoginPhonePresenterFactory.newInstance());
  }

  /**
   * This activity receives both a LoginPresenter and a LoginPhonePresenter. They are separate
   * objects holding the same memoized common case.
   */
  private LoginPhoneActivity injectLoginPhoneActivity(LoginPhoneActivity instance) {
    // The factory is set first, then two presenters whose common-case reads both hit the memoized
    // provider. After this method exactly one common Case exists for the component.
    LoginPhoneActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    LoginPhoneActivityInjector.injectLoginPresenter(instance, provideLoginPresenter());
    LoginPhoneActivityInjector.injectLoginPhonePresenter(instance, provideLoginPhonePresenter());
    return instance;
  }

  private LoginWeChatActivity injectLoginWeChatActivity(LoginWeChatActivity instance) {
    // Like LoginPhoneActivity it gets the shared factory, but no presenter at all.
    LoginWeChatActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private GetDefaultGameResultByOnlineCase newGetDefaultGameResultByOnlineCase() {
    // The default-results case and the query case are both built new for each SearchActivity
    // injection.
    return GetDefaultGameResultByOnlineCase_Factory.newGetDefaultGameResultByOnlineCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideDefaultGameResultCase() {
    return CaseModule_ProvideDefaultGameResultCaseFactory.proxyProvideDefaultGameResultCase(caseModule, newGetDefaultGameResultByOnlineCase());
  }

  private GetGameResultByOnlineCase newGetGameResultByOnlineCase() {
    return GetGameResultByOnlineCase_Factory.newGetGameResultByOnlineCase(
        Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private Case provideGameResultCase() {
    return CaseModule_ProvideGameResultCaseFactory.proxyProvideGameResultCase(caseModule, newGetGameResultByOnlineCase());
  }

  /**
   * Default results first, then search results. Both are typed Case, so the order alone decides
   * which is which.
   */
  private SearchPresenter provideSearchPresenter() {
    return new SearchPresenter(provideDefaultGameResultCase(), provideGameResultCase());
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivityInjector.injectPresenter(instance, provideSearchPresenter());
    return instance;
  }

  private LoginAccountActivity injectLoginAccountActivity(LoginAccountActivity instance) {
    // LoginAccountActivity gets a LoginPresenter under the injector's plain name injectPresenter,
    // and no view model factory.
    LoginAccountActivityInjector.injectPresenter(instance, provideLoginPresenter());
    return instance;
  }

  private HomePersonalFragment injectHomePersonalFragment(HomePersonalFragment instance) {
    // HomePersonalFragment gets the shared factory plus a LoginPresenter, so it works through the
    // same common case as every login screen of this component.
    HomePersonalFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    HomePersonalFragmentInjector.injectPresenter(instance, provideLoginPresenter());
    return instance;
  }

  private BindPhoneFragment injectBindPhoneFragment(BindPhoneFragment instance) {
    // BindPhoneFragment and ModifyBindPhoneFragment receive only the factory.
    BindPhoneFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private ModifyBindPhoneFragment injectModifyBindPhoneFragment(ModifyBindPhoneFragment instance) {
    ModifyBindPhoneFragmentInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  private FindPswByPhoneDialog injectFindPswByPhoneDialog(FindPswByPhoneDialog instance) {
    // Factory first, then a LoginPhonePresenter holding the shared common case; this dialog gets
    // no LoginPresenter.
    FindPswByPhoneDialogInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    FindPswByPhoneDialogInjector.injectLoginPhonePresenter(instance, provideLoginPhonePresenter());
    return instance;
  }

  /**
   * Same pattern again: RegisterPresenter gets the shared common case after newInstance().
   */
  private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
    // This is the same memoized object that LoginPresenter and LoginPhonePresenter receive, so a
    // register and a login in one dialog act on one Case.
    RegisterPresenterInjector.injectCommonCase(instance, commonCaseProvider.get());
    return instance;
  }

  private RegisterPresenter provideRegisterPresenter() {
    // A new RegisterPresenter per call, finished by injectRegisterPresenter.
    return injectRegisterPresenter(RegisterPresenterFactory.newInstance());
  }

  private RegisterXyDialog injectRegisterXyDialog(RegisterXyDialog instance) {
    // The register and login presenters here are both new, but they hold the same common case
    // instance.
    RegisterXyDialogInjector.injectRegisterPresenter(instance, provideRegisterPresenter());
    // Built after the register presenter. If nothing had read commonCaseProvider before, the
    // register presenter's read is the one that creates the case.
    RegisterXyDialogInjector.injectLoginPresenter(instance, provideLoginPresenter());
    return instance;
  }

  private NewPassWordDialog injectNewPassWordDialog(NewPassWordDialog instance) {
    // From here to the end of the inject methods, every dialog, activity and fragment receives
    // only the shared factory, set once per inject call.
    NewPassWordDialogInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private EditNickNameDialog injectEditNickNameDialog(EditNickNameDialog instance) {
    EditNickNameDialogInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private HeadPicDialog injectHeadPicDialog(HeadPicDialog instance) {
    HeadPicDialogInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private IDCardDialog injectIDCardDialog(IDCardDialog instance) {
    IDCardDialogInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private MineCouponActivity injectMineCouponActivity(MineCouponActivity instance) {
    MineCouponActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    ChangePasswordActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private ResetPasswordDialogFragment injectResetPasswordDialogFragment(
      ResetPasswordDialogFragment instance) {
    ResetPasswordDialogFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private YCoinDetailActivity injectYCoinDetailActivity(YCoinDetailActivity instance) {
    YCoinDetailActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private InputAccountDialog injectInputAccountDialog(InputAccountDialog instance) {
    InputAccountDialogInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private VideoListActivity injectVideoListActivity(VideoListActivity instance) {
    VideoListActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private VideoVipListActivity injectVideoVipListActivity(VideoVipListActivity instance) {
    VideoVipListActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
    PlayerActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private VipCenterActivity injectVipCenterActivity(VipCenterActivity instance) {
    VipCenterActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private HomeMineFragment injectHomeMineFragment(HomeMineFragment instance) {
    HomeMineFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private TclPayDialogFragment injectTclPayDialogFragment(TclPayDialogFragment instance) {
    TclPayDialogFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private MainVideoFragment injectMainVideoFragment(MainVideoFragment instance) {
    MainVideoFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private MultipleItemFragment injectMultipleItemFragment(MultipleItemFragment instance) {
    MultipleItemFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private PlayRecordFragment injectPlayRecordFragment(PlayRecordFragment instance) {
    PlayRecordFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private AlreadyBuyFragment injectAlreadyBuyFragment(AlreadyBuyFragment instance) {
    // Here the injector method is named setViewModelFactory rather than injectViewModelFactory.
    // The value is the same shared factory.
    AlreadyBuyFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private SearchClassFragment injectSearchClassFragment(SearchClassFragment instance) {
    // Same as AlreadyBuyFragment: setViewModelFactory with the shared factory.
    SearchClassFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Collects the modules and the parent component. CaseModule is optional, while UiModule and
   * AppComponent are required.
   */
  public static final class Builder {
    /**
     * Null until caseModule() is called; otherwise build() fills in a new CaseModule.
     */
    private CaseModule caseModule;

    /**
     * Has no default; build() throws if this is still null.
     */
    private UiModule uiModule;

    private AppComponent appComponent;

    /**
     * Private, so a Builder can only come from UiInjectorImpl.builder().
     */
    private Builder() {}

    /**
     * A missing CaseModule defaults to a new instance. UiModule and AppComponent have no default,
     * so build() throws IllegalStateException naming the missing class. Each call returns a new
     * component with its own memoized ViewModelFactory and common case, though any module
     * instances passed in are shared.
     */
    public UiInjector build() {
      if (caseModule == null) {
        // The default is stored in the Builder itself, so a second build() on the same Builder
        // reuses that CaseModule rather than making another.
        this.caseModule = new CaseModule();
      }
      // Checked after the CaseModule default, and UiModule before AppComponent, so when both are
      // missing the message names UiModule.
      if (uiModule == null) {
        throw new IllegalStateException(UiModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize copies the Builder's references into fields and providers, so later setter
      // calls on this Builder do not change the built component.
      return new UiInjectorImpl(this);
    }

    /**
     * The setters reject null at once with NullPointerException, so the null checks in build()
     * only catch a setter that was never called.
     */
    public Builder uiModule(UiModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    /**
     * Passing a CaseModule replaces the default that build() would otherwise create.
     */
    public Builder caseModule(CaseModule caseModule) {
      this.caseModule = Preconditions.checkNotNull(caseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The only source of the repository and both threads for everything this component builds.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent on every get(). A null result throws NullPointerException with the
   * message below.
   */
  private static class PostExecutionThreadProvider implements Provider<IPostExecutionThread> {
    private final AppComponent appComponent;

    PostExecutionThreadProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IPostExecutionThread get() {
      // The check runs on each get(), so a parent that starts returning null later fails at that
      // later call, not at build time.
      return Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding as PostExecutionThreadProvider, for the thread executor.
   */
  private static class ThreadExecutorProvider implements Provider<IThreadExecutor> {
    private final AppComponent appComponent;

    ThreadExecutorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IThreadExecutor get() {
      return Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ApiService from getDataRepository() with the same null check. It is read on every
   * get(), not stored.
   */
  private static class RepositoryProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      // The value is used as ApiService, the supertype that DataRepository extends.
      return Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
