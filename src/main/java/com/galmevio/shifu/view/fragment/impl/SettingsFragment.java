/*
 * Builds and runs a settings screen inside MainActivity. On creation it links the presenter and
 * the toolbar to this fragment, then shows or hides each row, link and profile block from flags in
 * Constants and from stored user data. The profile logic branches four ways on Constants: isIiko,
 * isFirebase, isFrontPad, or else a default path keyed on the presenter's numeric user id. Each
 * branch either shows the log-in button or asks the presenter for user info, which comes back as a
 * User event on the EventBus and fills the name, bonus and total fields. The fragment registers
 * for events in onResume and unregisters in onDestroyView. Click handlers open other activities, a
 * fragment, an email chooser or external links, and most external launches either ignore
 * ActivityNotFoundException or retry with a plain view intent.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponseUserInfo;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.di.component.MainComponent;
import com.galmevio.shifu.di.exception.ComponentNotInitializedException;
import com.galmevio.shifu.domain.model.poster.WriteToUs;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.glide.GlideApp;
import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.activity.impl.AboutUsActivity;
import com.galmevio.shifu.view.activity.impl.LogInActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.OnBoardingActivity;
import com.galmevio.shifu.view.activity.impl.SavedAddressActivity;
import com.galmevio.shifu.view.activity.impl.UserProfileActivity;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.event_manager.callback.HideProgress;
import com.galmevio.shifu.view.fragment.base.BaseFragment;
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnToolbarEventObserver so that init can register this fragment on the MainActivity
 * toolbar.
 */
public class SettingsFragment extends BaseFragment implements FlexibleToolbar.OnToolbarEventObserver {

    /**
     * Checked in onStart; a null product list makes the fragment finish its activity and start
     * MainActivity again.
     */
    @Inject
    ProductListSingleton mProductListSingleton;

    /**
     * Injected flags object; the code also reads flags through Constants.Companion.getInstance(),
     * and both sources decide visibility.
     */
    @Inject
    Constants mConstants;

    /**
     * Read directly only in init for the save-address row; other preference reads go through the
     * presenter's getPreferencesManager().
     */
    @Inject
    IPreferencesManager mPreferencesManager;

    /**
     * Gets this fragment as its view in init and is unbound in onDestroyView; its getUserInfo
     * results reach isUser as User events.
     */
    @Inject
    SettingsFragmentPresenter mSettingsFragmentPresenter;

    @BindView(R.id.userName)
    AppCompatTextView mUserName;

    @BindView(R.id.tvBonus)
    AppCompatTextView mTvBonus;

    @BindView(R.id.tvPoints)
    AppCompatTextView mTvPoints;

    /**
     * Hidden together with mTvPoints in init when isIiko is set or QR codes are disabled.
     */
    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.versionApp)
    AppCompatTextView mVersionApp;

    @BindView(R.id.howWorkUp)
    AppCompatTextView mHowWorkUp;

    @BindView(R.id.saveAddress)
    AppCompatTextView mSaveAddress;

    /**
     * Hidden when isDiscounts is set, so the profile block then shows without the bonus row.
     */
    @BindView(R.id.bonus_container)
    View mBonusContainer;

    @BindView(R.id.facebook)
    AppCompatTextView mFacebook;

    @BindView(R.id.instagram)
    AppCompatTextView mInstagram;

    @BindView(R.id.vkontakte)
    AppCompatTextView mVkontakte;

    /**
     * Shown while user info is awaited and hidden either by the check methods or by isUser.
     */
    @BindView(R.id.imgLoading)
    ProgressBar mProgressBar;

    /**
     * Hidden on every onResume and shown again only when getHideProfileImage is false.
     */
    @BindView(R.id.imgLevel)
    AppCompatImageView mImgLevel;

    /**
     * Profile and bonus block; init sets its visibility from isDiscounts and needShowBonuses, and
     * checkPosterUser and checkIikoUser hide it when no user is stored.
     */
    @BindView(R.id.relativeProfile)
    ViewGroup mRelativeProfile;

    @BindView(R.id.llOthers)
    LinearLayout mLlOthers;

    @BindView(R.id.wantThisApp)
    AppCompatButton wantThisApp;

    @BindView(R.id.llTelegram)
    LinearLayout llTelegram;

    @BindView(R.id.llVkontakte)
    LinearLayout llVkontakte;

    /**
     * Shown only when the active branch finds no stored user.
     */
    @BindView(R.id.logInButton)
    AppCompatTextView logInButton;

    @BindView(R.id.btn_loyalty_conditions)
    AppCompatTextView mBtnLoyaltyConditions;

    @BindView(R.id.btn_want_to_team)
    AppCompatTextView btnWantToTeam;

    @BindView(R.id.writeMe)
    View mBtnWriteMe;

    @BindView(R.id.offerAgreementLink)
    TextView offerAgreementLink;

    @Override
    protected int setLayoutRes() {
        // Layout resource handed to BaseFragment for this screen.
        return R.layout.settings_fragment;
    }

    @OnClick(R.id.offerAgreementLink)
    void clickOfferAgreementLink(View view) {
        // Opens the offer link in any app that handles ACTION_VIEW; if no such app exists, the
        // exception is swallowed and the tap does nothing.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.Companion.getInstance().getOfferAgreementLink()));
        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    protected void init(@NonNull View view) {

        // The presenter gets its view first, before init() below asks it for user data.
        mSettingsFragmentPresenter.setView(this);

        // Casting assumes the host is MainActivity, and requireNonNull throws if the fragment is
        // detached.
        FlexibleToolbar toolbar = ((MainActivity) Objects.requireNonNull(getActivity())).getToolbar();
        toolbar.setTextStyle(getString(R.string.settings), "", "");
        toolbar.setOnToolbarEventObserver(this);

        init();

        // The label is the app name plus a fixed suffix; getEmailStore puts the same version into
        // the email subject.
        String versionApp = getString(R.string.app_name) + " (1.2)";
        mVersionApp.setText(versionApp);

        // The offer link stays hidden unless the flag is on and the link is non-empty.
        if (Constants.Companion.getInstance().getOfferAgreement() && !Constants.Companion.getInstance().getOfferAgreementLink().isEmpty())
            offerAgreementLink.setVisibility(View.VISIBLE);

        // The same placeholder choice is repeated in the logged-out branch of checkPosterUser.
        if (Constants.Companion.getInstance().isPictureInSettings())
            mImgLevel.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.ic_no_user_photo));
        else
            mImgLevel.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.baby));

        // onResume hides the image again anyway, and each check method shows it only when this
        // flag is false.
        if (mConstants.getHideProfileImage())
            mImgLevel.setVisibility(View.GONE);

        // TextUtils.isEmpty treats null as empty, so a null link also hides its button; the same
        // holds for the two checks below.
        if (TextUtils.isEmpty(mConstants.getTelegramJobLink())) {
            btnWantToTeam.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mConstants.getLoyaltyConditionsLink())) {
            mBtnLoyaltyConditions.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mConstants.getEmail())) {
            mBtnWriteMe.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a loaded product list the screen can't work, so restart from the main activity
        if (mProductListSingleton.getProductList() == null && getActivity() != null) {
            // finish followed by overridePendingTransition(0, 0) closes the activity without an
            // exit animation before MainActivity is started in a new task.
            getActivity().finish();
            getActivity().overridePendingTransition(0, 0);
            startActivity(new Intent(getActivity(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void inject() {
        // Fetches the component stored under key 333; if it is not initialized, the exception is
        // swallowed and the @Inject fields are left unset.
        try {
            ((MainComponent) getComponent(333)).inject(this);
        } catch (ComponentNotInitializedException ignored) {
        }
    }

    @OnClick({R.id.profile, R.id.saveAddress, R.id.pushNotification, R.id.aboutUs, R.id.telegram, R.id.vkontakte, R.id.facebook, R.id.instagram, R.id.wantThisApp, R.id.writeMe, R.id.howWorkUp})
    protected void onClick(View view) {
        // One handler serves every listed id and dispatches on view id; btn_want_to_team and
        // btn_loyalty_conditions have their own handlers below.
        switch (view.getId()) {
            case R.id.profile:
                openProfile();
                break;
            case R.id.saveAddress:
                openSavedAddress();
                break;
            case R.id.pushNotification:
                // Adds the fragment that FragmentFactory builds for key 22 to MainActivity's
                // container.
                BaseActivity.Companion.showFragment(Objects.requireNonNull(getActivity()), FragmentFactory.Companion.getInstance().createFragment(22), ((MainActivity) getActivity()).getContainerId(), null, true);
                break;
            case R.id.telegram:
                openTelegram();
                break;
            case R.id.aboutUs:
                openAboutUs();
                break;
            case R.id.vkontakte:
                openVkontakte();
                break;
            case R.id.facebook:
                openFacebook();
                break;
            case R.id.instagram:
                openInstagram();
                break;
            case R.id.wantThisApp:
                openWantAppDialog();
                break;

            case R.id.howWorkUp:
                openOnBoarding();
                break;

            case R.id.writeMe:
                sendEmail();
                break;
        }
    }

    @OnClick(R.id.btn_want_to_team)
    void onWantToTeamBtnClick() {
        // init hides this button when the link is empty, so a tap always parses a non-empty link.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(mConstants.getTelegramJobLink()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @OnClick(R.id.btn_loyalty_conditions)
    void onLoyaltyConditionsBtnClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(mConstants.getLoyaltyConditionsLink()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private void openSavedAddress() {
        startActivity(new Intent(getActivity(), SavedAddressActivity.class));
    }

    private void openTelegram() {
        // The telegram row is visible only when this link is non-null and non-empty, and a missing
        // handler is ignored.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.Companion.getInstance().getTelegram()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private void openAboutUs() {
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    private void runUserProfileActivity() {
        startActivity(new Intent(getActivity(), UserProfileActivity.class));
    }

    private void openProfile() {

        // Each branch checks its own login marker: a non-empty getUserIdIiko for isIiko, a
        // non-empty user number for isFirebase and isFrontPad, and a non-zero presenter user id
        // otherwise. With no marker, it stores 16 in FirstFragmentIdHolder before starting
        // LogInActivity.
        if (Constants.Companion.getInstance().isIiko()) {//IIKO
            if (!mSettingsFragmentPresenter.getPreferencesManager().getUserIdIiko().isEmpty()) {
                runUserProfileActivity();
            } else {
                MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
                ((MainActivity) Objects.requireNonNull(getActivity())).runActivity(LogInActivity.class, false);
            }
        } else if (Constants.Companion.getInstance().isFirebase()) {
            if (mSettingsFragmentPresenter.getPreferencesManager().getUserNumber().isEmpty()) {
                MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
                ((MainActivity) Objects.requireNonNull(getActivity())).runActivity(LogInActivity.class, false);
            } else
                runUserProfileActivity();
        } else if (Constants.Companion.getInstance().isFrontPad()) {

            if (mSettingsFragmentPresenter.getPreferencesManager().getUserNumber().isEmpty()) {
                MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
                ((MainActivity) Objects.requireNonNull(getActivity())).runActivity(LogInActivity.class, false);
            } else
                runUserProfileActivity();
        } else { //Poster

            if (mSettingsFragmentPresenter.getUserId() != 0) {
                runUserProfileActivity();
            } else {
                MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
                ((MainActivity) Objects.requireNonNull(getActivity())).runActivity(LogInActivity.class, false);
            }
        }
    }

    private WriteToUs getEmailStore() {

        String email = Constants.Companion.getInstance().getEmail();
        // Example: a manufacturer of Acme and a model of X1 produce AcmeX1, because the two are
        // joined with no space.
        String versionApp = Objects.requireNonNull(getActivity()).getString(R.string.supports) + " "
                + getActivity().getString(R.string.app_name) + " " + Build.MANUFACTURER + Build.MODEL + " v. 1.2";

        return new WriteToUs(email, versionApp, "1.2");
    }

    private void sendEmail() {

        WriteToUs emailStore = getEmailStore();

        // ACTION_SENDTO with a mailto Uri matches only mail apps, and Uri.fromParts encodes the
        // address part.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", emailStore.getEmail(), null));

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailStore.getVersionApp());
        emailIntent.putExtra(Intent.EXTRA_TEXT, " ");
        // The chooser wrap lists the matching apps under the support title; this launch has no
        // ActivityNotFoundException catch.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.support_service)));
    }

    private void openOnBoarding() {
        startActivity(new Intent(getActivity(), OnBoardingActivity.class));
    }

    private void openVkontakte() {

        Uri uri = Uri.parse(Constants.Companion.getInstance().getVkontakte());

        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        // The intent is limited to the app package first; if that app is missing, the catch
        // retries with an unrestricted intent so that any viewer, such as a browser, can open the
        // link.
        likeIng.setPackage("com.vkontakte.android");

        try {
            startActivity(likeIng);

        } catch (ActivityNotFoundException e) {
            // This second launch is not guarded, so a device with no handler at all throws here.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    private void openFacebook() {

        Uri uri = Uri.parse(Constants.Companion.getInstance().getFacebook());

        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        // Uses the same package-first and plain-view-fallback pattern as openVkontakte.
        likeIng.setPackage("com.facebook.android");

        try {
            startActivity(likeIng);

        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    private void openInstagram() {

        Uri uri = Uri.parse(Constants.Companion.getInstance().getInstagram());

        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        // Uses the same package-first and plain-view-fallback pattern as openVkontakte.
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @SuppressLint("SetTextI18n")
    private void init() {

        if (Constants.Companion.getInstance().getWantThisApp()) {
            wantThisApp.setVisibility(View.VISIBLE);
        } else {
            wantThisApp.setVisibility(View.GONE);
        }

        mHowWorkUp.setVisibility(Constants.Companion.getInstance().isHowToWorkAppEnable() ? View.VISIBLE : View.GONE);

        // The save-address row needs both the feature flag and a stored user number.
        boolean visible = mConstants.isSaveAddresses() && !mPreferencesManager.getUserNumber().isEmpty();

        mSaveAddress.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (Constants.Companion.getInstance().getTelegram() != null && !Constants.Companion.getInstance().getTelegram().isEmpty()) {
            llTelegram.setVisibility(View.VISIBLE);
        } else {
            llTelegram.setVisibility(View.GONE);
        }

        // Facebook, Instagram and the VK row are only ever made visible here, never hidden, so
        // their hidden state has to come from the layout.
        if (Constants.Companion.getInstance().getFacebook() != null && !Constants.Companion.getInstance().getFacebook().isEmpty()) {
            mFacebook.setVisibility(View.VISIBLE);
        }

        if (Constants.Companion.getInstance().getInstagram() != null && !Constants.Companion.getInstance().getInstagram().isEmpty())
            mInstagram.setVisibility(View.VISIBLE);

        if (Constants.Companion.getInstance().getVkontakte() != null && !Constants.Companion.getInstance().getVkontakte().isEmpty()) {
            llVkontakte.setVisibility(View.VISIBLE);
        }

        // isDiscounts takes precedence and shows the block without the bonus container. Otherwise
        // needShowBonuses shows it and may drop the points row, and with neither the whole block
        // is hidden.
        if (mConstants.isDiscounts()) {
            mRelativeProfile.setVisibility(View.VISIBLE);
            mBonusContainer.setVisibility(View.GONE);
        } else if (needShowBonuses()) {
            mRelativeProfile.setVisibility(View.VISIBLE);
            if (mConstants.isIiko() || !mConstants.getQrCodeEnable()) {
                tv1.setVisibility(View.GONE);
                mTvPoints.setVisibility(View.GONE);
            }
        } else {
            mRelativeProfile.setVisibility(View.GONE);
        }

        // The progress bar is shown first for isIiko and isFrontPad, but checkFirebaseUser hides
        // it at once, so only the isIiko path keeps it until an isUser event arrives.
        if (Constants.Companion.getInstance().isIiko()) {
            mProgressBar.setVisibility(View.VISIBLE);
            checkIikoUser();

        } else if (Constants.Companion.getInstance().isFirebase()) {
            checkFirebaseUser();

        } else if (Constants.Companion.getInstance().isFrontPad()) {
            mProgressBar.setVisibility(View.VISIBLE);
            checkFirebaseUser();

        } else {
            checkPosterUser();
        }
    }

    private void checkPosterUser() {

        // A non-zero id means a stored user, so user info is requested and the block's visibility
        // is set by the same rule init uses. The progress bar is left as it is here.
        if (mSettingsFragmentPresenter.getUserId() != 0) {
            mSettingsFragmentPresenter.getUserInfo();
            logInButton.setVisibility(View.GONE);
            boolean isAllowed = mConstants.isDiscounts() || needShowBonuses();
            mRelativeProfile.setVisibility(isAllowed ? View.VISIBLE : View.GONE);
        } else {
            // With no user, the profile block and progress bar are hidden, the log-in button is
            // shown and the placeholder image is restored.
            mRelativeProfile.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            if (!mConstants.getHideProfileImage())
                mImgLevel.setVisibility(View.VISIBLE);

            logInButton.setVisibility(View.VISIBLE);

            if (Constants.Companion.getInstance().isPictureInSettings())
                mImgLevel.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.ic_no_user_photo));
            else
                mImgLevel.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.baby));
        }
    }

    private void checkFirebaseUser() {
        // Makes no presenter request and reads the stored number and name directly, so the
        // progress bar can be hidden straight away.
        mProgressBar.setVisibility(View.GONE);
        if (!mConstants.getHideProfileImage())
            mImgLevel.setVisibility(View.VISIBLE);
        if (!mSettingsFragmentPresenter.getPreferencesManager().getUserNumber().isEmpty()) {
            logInButton.setVisibility(View.GONE);
            mUserName.setText(mSettingsFragmentPresenter.getPreferencesManager().getUserName());
        } else {
            logInButton.setVisibility(View.VISIBLE);
        }
    }

    private void checkIikoUser() {

        // The placeholder is set first so that a logged-in user still sees an image until isUser
        // runs.
        mImgLevel.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.ic_no_user_photo));

        if (mSettingsFragmentPresenter.getPreferencesManager().getUserIdIiko().isEmpty()) {
            mProgressBar.setVisibility(View.GONE);
            if (!mConstants.getHideProfileImage())
                mImgLevel.setVisibility(View.VISIBLE);

            mRelativeProfile.setVisibility(View.GONE);
            logInButton.setVisibility(View.VISIBLE);
        } else {
            // The progress bar stays visible until the User event comes back to isUser.
            mSettingsFragmentPresenter.getUserInfo();
        }
    }

    private void openWantAppDialog() {

        // phone is always appended, even when empty, while name and email are added only when
        // non-empty. Uri.encode escapes each value, so a number like +1 555 becomes %2B1%20555.
        String url = "http://apps.example?" + "phone=" + Uri.encode(mSettingsFragmentPresenter.getPreferencesManager().getUserNumber());

        if (!mSettingsFragmentPresenter.getPreferencesManager().getUserName().isEmpty())
            url += "&name=" + Uri.encode(mSettingsFragmentPresenter.getPreferencesManager().getUserName());

        if (!mSettingsFragmentPresenter.getPreferencesManager().getUserEmail().isEmpty())
            url += "&email=" + Uri.encode(mSettingsFragmentPresenter.getPreferencesManager().getUserEmail());

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void isSend(HideProgress hideProgress) {
        // A HideProgress event on the bus is handled on the main thread by BaseFragment's
        // hideProgress().
        this.hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isUser(User user) {
        // The bus delivers on the main thread, so views can be touched directly here.
        mProgressBar.setVisibility(View.GONE);
        if (!mConstants.getHideProfileImage())
            mImgLevel.setVisibility(View.VISIBLE);
        if (Constants.Companion.getInstance().isIiko()) {
            mUserName.setText(user.getmFirstName());
            // In the isIiko branch the bonus is shown only when the string is non-empty and
            // bonuses are enabled, and it is not divided by 100.
            if (!user.getBonus().isEmpty() && Constants.Companion.getInstance().isBonuses()) {
                double bonus = Double.parseDouble(user.getBonus());
                mTvBonus.setText(TextHelper.getInstance().formatDoubleToBonusesString(bonus) + " " + getString(R.string.currency));
            }

        } else if (Constants.Companion.getInstance().isFirebase()) {
            srtUserFirebase(user);
        } else if (Constants.Companion.getInstance().isFrontPad()) {
            srtUserFirebase(user);
        } else {
            setUserData(user);
        }
    }

    private boolean needShowBonuses() {
        // Bonuses show only when they are enabled and not set to be hidden from this screen.
        return mConstants.isBonuses() && !mConstants.getHideBonusesFromSettingsFragment();
    }

    @SuppressLint("SetTextI18n")
    private void srtUserFirebase(User user) {
        mUserName.setText(user.getmFirstName());
        // Divides by 100 before formatting, so 1250 becomes 12.5. Unlike the isIiko branch, an
        // empty bonus is not skipped, and parseDouble needs a numeric string.
        double bonus = (Double.parseDouble(user.getBonus()) / 100);
        String coins = TextHelper.getInstance().formatDoubleToBonusesString(bonus) + " "
                + getActivity().getResources().getString(R.string.currency);

        mTvBonus.setText(coins);

        // The cast to int truncates, so 99.9 is shown as 99.
        int total = (int) user.getTotalPayedSum();
        mTvPoints.setText(String.valueOf(total));
    }

    private void setUserData(User user) {
        String name = user.getFirstName();

        // Unlike srtUserFirebase, this path does not divide the bonus by 100, and it takes the
        // name from getFirstName rather than getmFirstName.
        double bonusVal = Double.parseDouble(user.getBonus());
        String bonus = TextHelper.getInstance().formatDoubleToBonusesString(bonusVal) + " " + getActivity().getResources().getString(R.string.currency);

        mUserName.setText(name);
        mTvBonus.setText(bonus);
        int total = (int) user.getTotalPayedSum();
        mTvPoints.setText(String.valueOf(total));
        mImgLevel.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_user_photo));
    }

    private void setDataPoster(ResponseUserInfo responseUserInfo) {

        String name = responseUserInfo.getFirstname();

        double price = (double) Double.parseDouble(responseUserInfo.getBonus()) / 100;
        String bounsData = TextHelper.getInstance().formatDoubleToBonusesString(price) + " " + getActivity().getResources().getString(R.string.currency);

        mUserName.setText(name);
        mTvBonus.setText(bounsData);

        int points = Integer.parseInt(responseUserInfo.getTotalPayedSum());
        mTvPoints.setText(String.valueOf(points / 100));

        if (Constants.Companion.getInstance().isPictureInSettings())
            mImgLevel.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.ic_no_user_photo));
        else {

            mImgLevel.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.drawable.baby));

            setBonusLevel(Integer.parseInt(responseUserInfo.getTotalPayedSum()) / 100);
        }
    }

    private void setBonusLevel(int pointsForBonus) {

        if (pointsForBonus < 1000) {

            GlideApp.with(Objects.requireNonNull(getActivity()))
                    .load(R.drawable.level1).into(mImgLevel);

        } else if (1000 <= pointsForBonus & pointsForBonus < 5000) {
            GlideApp.with(Objects.requireNonNull(getActivity()))
                    .load(R.drawable.level2).into(mImgLevel);

        } else if (5000 <= pointsForBonus & pointsForBonus < 15000) {
            GlideApp.with(Objects.requireNonNull(getActivity()))
                    .load(R.drawable.level3).into(mImgLevel);

        } else if (15000 <= pointsForBonus & pointsForBonus < 40000) {
            GlideApp.with(Objects.requireNonNull(getActivity()))
                    .load(R.drawable.level4).into(mImgLevel);

        } else if (40000 <= pointsForBonus & pointsForBonus < 100000) {
            GlideApp.with(Objects.requireNonNull(getActivity()))
                    .load(R.drawable.level5).into(mImgLevel);

        } else if (100000 <= pointsForBonus) {
            GlideApp.with(Objects.requireNonNull(getActivity()))
                    .load(R.drawable.level6).into(mImgLevel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on every return to the screen, and registering a subscriber twice makes
        // the EventBus throw, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Hidden first so each check method, or a later isUser, decides whether it shows again.
        mImgLevel.setVisibility(View.GONE);

        if (Constants.Companion.getInstance().isIiko()) {
            mProgressBar.setVisibility(View.VISIBLE);
            checkIikoUser();
        } else if (Constants.Companion.getInstance().isFirebase()) {
            mProgressBar.setVisibility(View.VISIBLE);
            checkFirebaseUser();
        } else if (Constants.Companion.getInstance().isFrontPad()) {
            mProgressBar.setVisibility(View.VISIBLE);
            checkFirebaseUser();
        } else {
            checkPosterUser();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops User and HideProgress events and detaches the presenter, so no results are sent to
        // the destroyed views.
        EventBus.getDefault().unregister(this);
        mSettingsFragmentPresenter.unbindView();
    }

    @Override
    public void onToolbarItemClick(int id) {
    }
}
