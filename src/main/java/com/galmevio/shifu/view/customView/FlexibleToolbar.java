/*
 * A toolbar view that inflates its own layout, receives injected Constants and preferences, and
 * binds its child views. Several setters switch it between layouts (image, two images, text, main)
 * by showing one container and hiding the others. In the main layout, each optional button is made
 * visible and enabled only when its feature condition holds, and clickableSearch later animates
 * only the enabled buttons. Clicks on the bound ids become int event codes passed to one observer,
 * and typing in the search field posts SearchText events on the default EventBus. setContext must
 * be called before clickableSearch or showPointStoreList, because both read the context field
 * directly.
 */
package com.galmevio.shifu.view.customView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.view.event_manager.callback.SearchText;
import com.galmevio.shifu.view.utils.FontManager;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FlexibleToolbar extends FrameLayout {

    /**
     * Event codes delivered to OnToolbarEventObserver. Several view ids map to the same code, for
     * example v11, v4 and v1 all give HOME_BUTTON_CLICKED.
     */
    public static final int HOME_BUTTON_CLICKED = 1;
    public static final int RIGHT_BUTTON_CLICKED = 2;
    public static final int SEARCH = 3;
    public static final int FILTER = 4;
    public static final int WISH_LIST = 5;
    public static final int CLOSE = 6;
    public static final int EVENT_PRESENT = 7;
    public static final int NOTIFICATION_LIST = 8;
    public static final int BTN_CALL = 9;
    public static final int BTN_VIDEO_STREAM = 10;
    public static final int BTN_QR_CODE = 11;
    public static final int BTN_CITIES = 12;
    public static final int BTN_AWARDS = 13;
    /**
     * Sent only when the click handler receives an id that no switch case matches.
     */
    private static final int EVENT_NONE = -1;

    @BindView(R.id.c3)
    ViewGroup mThirdContainer;

    @BindView(R.id.c2)
    FrameLayout mSecondContainer;

    @BindView(R.id.search_view)
    EditText mSearchView;

    @BindView(R.id.btn_call)
    View mBtnCall;
    @BindView(R.id.btn_video_stream)
    View mBtnVideoStream;
    @BindView(R.id.btn_qr_code)
    View mBtnQrCode;
    @BindView(R.id.btn_cities)
    View mBtnCities;
    @BindView(R.id.btn_awards)
    View mBtnAwards;

    @BindView(R.id.v9)
    AppCompatImageView mCloseButton;
    @BindView(R.id.search)
    AppCompatImageView mSearch;
    @BindView(R.id.wish)
    AppCompatImageView mWishList;
    @BindView(R.id.btn_notification)
    View mBtnNotificationList;
    @BindView(R.id.c1)
    ViewGroup mFirstContainer;
    @BindView(R.id.v2)
    TextView mTitle1;
    @BindView(R.id.v4)
    TextView mLeftBorderText;
    @BindView(R.id.v5)
    TextView mTitle2;
    @BindView(R.id.v6)
    TextView mRightBorderText;
    @BindView(R.id.v7)
    TextView mNameCategory;
    @BindView(R.id.v8)
    TextView mTitle8;
    @BindView(R.id.v10)
    TextView mTitle9;
    @BindView(R.id.c4)
    FrameLayout mFourContainer;
    @BindView(R.id.v1)
    AppCompatImageView mHomeButton;
    @BindView(R.id.buttons_container)
    ViewGroup mButtonsContainer;
    @BindView(R.id.toolbarMainContainer)
    FrameLayout mToolbarMainContainer;
    @BindView(R.id.edit_query)
    FrameLayout mEditQuery;
    @BindView(R.id.spinner_points)
    MaterialSpinner mPointsSpinner;

    /**
     * Holds a single observer, and each setter call replaces it. While it is null, clicks are
     * handled locally but not reported.
     */
    private OnToolbarEventObserver mOnClickObserver;
    @Inject
    IPreferencesManager mPreferencesManager;
    @Inject
    Constants mConstants;
    /**
     * Kept apart from getContext(). It stays null until setContext runs, and clickableSearch and
     * showPointStoreList use it without a null check.
     */
    Activity context;

    public FlexibleToolbar(@NonNull Context context) {
        super(context);
        // Both constructors do all their setup in initialize.
        initialize();
    }

    public FlexibleToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * If isClickable is true, every enabled child of the buttons container is made visible and
     * plays the show animation. If false, every enabled child plays the hide animation and the
     * search box is hidden at once. Disabled children are neither shown nor animated, so buttons
     * that setMainStyle turned off stay hidden.
     */
    public void clickableSearch(boolean isClickable) {
        Animation mAnimationHide = AnimationUtils.loadAnimation(context, R.anim.flexible_tool_bar_hide_items);
        mAnimationHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {

                // When the hide animation ends, every child is hidden, including disabled ones
                // that never ran it.
                for (int i = 0; i < mButtonsContainer.getChildCount(); i++) {
                    View view = mButtonsContainer.getChildAt(i);
                    view.setVisibility(View.GONE);
                }

            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        Animation mAnimationShowItems = AnimationUtils.loadAnimation(context, R.anim.flexible_tool_bar_show_items);
        for (int i = 0; i < mButtonsContainer.getChildCount(); i++) {
            View view = mButtonsContainer.getChildAt(i);
            // For example, with isClickable true and a disabled QR button, that button keeps its
            // GONE visibility and no animation starts on it.
            if (view.isEnabled() && isClickable) {
                mButtonsContainer.getChildAt(i).setVisibility(View.VISIBLE);
            }
            if (view.isEnabled()) {
                view.startAnimation(isClickable ? mAnimationShowItems : mAnimationHide);
            }
        }
        if (!isClickable) {
            mEditQuery.setVisibility(GONE);
        }
    }

    @OnClick(R.id.clear_btn)
    protected void onClickClearBtn() {
        // The hosting context must be an Activity, or this cast fails.
        FlexibleToolbar.hideSoftKeyboard(((Activity) getContext()));
        mEditQuery.setVisibility(View.GONE);
        mSearchView.setText("");
    }

    public static void hideSoftKeyboard(Activity context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method is active and some view has focus,
        // because the window token comes from the focused view.
        if (inputManager.isActive()) {
            if (context.getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    public void setNameCategories(String nameOfCategory) {
        mNameCategory.setText(nameOfCategory);
    }


    @SuppressLint("ResourceAsColor")
    private void initialize() {
        // Passing this as the root attaches the inflated layout to the toolbar itself. Views are
        // therefore looked up under the returned view.
        final View view = LayoutInflater.from(getContext())
                .inflate(R.layout.flexible_toolbar, this);

        // Injection runs before binding, so mConstants and mPreferencesManager are set before any
        // style method can read them.
        App.getComponent().inject(this);
        ButterKnife.bind(this, view);

        // The fixed layout height is replaced with the size from ResourcesHelper.
        ViewGroup.LayoutParams layoutParam = mToolbarMainContainer.getLayoutParams();
        layoutParam.height = ResourcesHelper.getToolbarSize(getContext());
        mToolbarMainContainer.setLayoutParams(layoutParam);

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A SearchText is posted on every text change, including programmatic ones.
                // setTextSearch and the clear button's setText("") both post, the clear button
                // with an empty string.
                EventBus.getDefault()
                        .post(new SearchText(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchView.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search action hides the keyboard and the search box and posts the
            // current text again. Subscribers therefore get the final text twice, once from the
            // change and once from the submit. Returning true consumes only this action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                FlexibleToolbar.hideSoftKeyboard(((Activity) getContext()));
                mEditQuery.setVisibility(View.GONE);
                EventBus.getDefault()
                        .post(new SearchText(mSearchView.getText().toString()));
                return true;
            }
            return false;
        });
        mToolbarMainContainer.setBackgroundColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Shows only the first container. A leftIcon of 0 hides the home button and ignores
     * eventDetail, so mTitle8 keeps its earlier text.
     */
    public void setImageStyle(@DrawableRes int leftIcon, String text, String eventDetail) {
        mFirstContainer.setVisibility(VISIBLE);
        mSecondContainer.setVisibility(GONE);
        mThirdContainer.setVisibility(GONE);

        if (leftIcon != 0) {
            mHomeButton.setVisibility(VISIBLE);
            mHomeButton.setImageResource(leftIcon);
            mTitle8.setText(eventDetail);
        } else {
            mHomeButton.setVisibility(GONE);
        }
        mTitle1.setTypeface(FontManager.INSTANCE.getSemiBold(getContext()));
        mTitle1.setText(text);
    }

    public void setTextSearch(String searchText){
        mSearchView.setText(searchText);
    }

    /**
     * Only this layout touches mFourContainer. The other style setters leave it as they find it,
     * so it stays visible after this call until something hides it.
     */
    public void setTwoImagesStyle(@DrawableRes int inputLeftIcon, String text, @DrawableRes int inputRightIcon) {
        mFirstContainer.setVisibility(GONE);
        mSecondContainer.setVisibility(GONE);
        mThirdContainer.setVisibility(GONE);
        mFourContainer.setVisibility(VISIBLE);

        if (inputLeftIcon != 0) {
            mHomeButton.setVisibility(VISIBLE);
            mHomeButton.setImageResource(inputLeftIcon);
        } else {
            mHomeButton.setVisibility(GONE);
        }


        // A right icon of 0 hides the close button, just as a left icon of 0 hides the home
        // button.
        if (inputRightIcon != 0) {
            mCloseButton.setVisibility(VISIBLE);
            mCloseButton.setImageResource(inputRightIcon);
        }else {
            mCloseButton.setVisibility(GONE);
        }
        mTitle9.setTypeface(FontManager.INSTANCE.getSemiBold(getContext()));
        mTitle9.setText(text);
    }

    /**
     * Shows only the second container: regular font on the two border texts and semi-bold on the
     * centre title.
     */
    public void setTextStyle(String textLeft, String textCenter, String rightBtn) {
        mSecondContainer.setVisibility(VISIBLE);
        mFirstContainer.setVisibility(GONE);
        mThirdContainer.setVisibility(GONE);
        mLeftBorderText.setTypeface(FontManager.INSTANCE.getRegular(getContext()));
        mLeftBorderText.setText(textLeft);
        mTitle2.setTypeface(FontManager.INSTANCE.getSemiBold(getContext()));
        mTitle2.setText(textCenter);
        mRightBorderText.setTypeface(FontManager.INSTANCE.getRegular(getContext()));
        mRightBorderText.setText(rightBtn);
    }

    /**
     * Shows the third container and sets each optional button's visibility and enabled flag from
     * its own condition. The enabled flag is what clickableSearch later checks.
     */
    public void setMainStyle() {
        mSecondContainer.setVisibility(GONE);
        mFirstContainer.setVisibility(GONE);
        mThirdContainer.setVisibility(VISIBLE);

        // The search and wish-list flags come from Constants.Companion.getInstance(). The
        // remaining conditions read the injected mConstants.
        if (!Constants.Companion.getInstance().isSearch()) {
            mSearch.setVisibility(GONE);
            mSearch.setEnabled(false);
        } else {
            mSearch.setVisibility(VISIBLE);
            mSearch.setEnabled(true);
        }

        if (!Constants.Companion.getInstance().isWishList()) {
            mWishList.setVisibility(GONE);
            mWishList.setEnabled(false);
        } else {
            mWishList.setVisibility(VISIBLE);
            mWishList.setEnabled(true);
        }

        if (!mConstants.isPushHistoryOn()) {
            mBtnNotificationList.setVisibility(GONE);
            mBtnNotificationList.setEnabled(false);
        } else {
            mBtnNotificationList.setVisibility(VISIBLE);
            mBtnNotificationList.setEnabled(true);
        }

        if (!mConstants.isShowCallButton()) {
            mBtnCall.setVisibility(GONE);
            mBtnCall.setEnabled(false);
        } else {
            mBtnCall.setVisibility(VISIBLE);
            mBtnCall.setEnabled(true);
        }

        if (mConstants.getVideoStreams().isEmpty()) {
            mBtnVideoStream.setVisibility(GONE);
            mBtnVideoStream.setEnabled(false);
        } else {
            mBtnVideoStream.setVisibility(VISIBLE);
            mBtnVideoStream.setEnabled(true);
        }

        // The QR button needs both the feature flag and a non-empty saved city name.
        if (!mConstants.getQrCodeEnable() || mPreferencesManager.getUserCityName().isEmpty()) {
            mBtnQrCode.setVisibility(GONE);
            mBtnQrCode.setEnabled(false);
        } else {
            mBtnQrCode.setVisibility(VISIBLE);
            mBtnQrCode.setEnabled(true);
        }

        // The city switcher needs its flag and at least two cities. With exactly one city
        // available, size() is 1, so the button is hidden.
        if (!mConstants.getCitySwitcher() || mConstants.getCitiesAvailable().size() <= 1) {
            mBtnCities.setVisibility(GONE);
            mBtnCities.setEnabled(false);
        } else {
            mBtnCities.setVisibility(VISIBLE);
            mBtnCities.setEnabled(true);
        }

        // The awards check is split out because it can be re-run on its own.
        showAwardsButton();
    }

    /**
     * Also called when the awards load after the menu was built.
     */
    public void showAwardsButton() {
        if (mConstants.getAwardsInfo() == null) {
            mBtnAwards.setVisibility(GONE);
            mBtnAwards.setEnabled(false);
        } else {
            mBtnAwards.setVisibility(VISIBLE);
            mBtnAwards.setEnabled(true);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({
            R.id.v11,
            R.id.btn_notification,
            R.id.btn_call,
            R.id.v8,
            R.id.wish,
            R.id.search,
            R.id.btn_awards,
            R.id.btn_cities,
            R.id.btn_video_stream,
            R.id.btn_qr_code,
            R.id.v1,
            R.id.v9,
            R.id.v6,
            R.id.v4})
    void clickEventObserver(View v) {
        int event;
        // Converts the clicked view's id into one of the event codes. Left-side ids report
        // HOME_BUTTON_CLICKED and right-side text ids report RIGHT_BUTTON_CLICKED.
        switch (v.getId()) {
            case R.id.btn_awards:
                event = BTN_AWARDS;
                break;
            case R.id.btn_call:
                event = BTN_CALL;
                break;
            case R.id.btn_cities:
                event = BTN_CITIES;
                break;
            case R.id.btn_qr_code:
                event = BTN_QR_CODE;
                break;
            case R.id.btn_video_stream:
                event = BTN_VIDEO_STREAM;
                break;

            case R.id.v11:
                event = HOME_BUTTON_CLICKED;
                break;
            case R.id.btn_notification:
                event = NOTIFICATION_LIST;
                break;
            case R.id.v8:
                event = RIGHT_BUTTON_CLICKED;
                break;
            case R.id.v4:
                event = HOME_BUTTON_CLICKED;
                break;
            case R.id.v1:
                event = HOME_BUTTON_CLICKED;
                break;
            case R.id.v6:
                event = RIGHT_BUTTON_CLICKED;
                break;
            case R.id.wish:
                event = WISH_LIST;
                break;
            case R.id.search:
                event = SEARCH;
                // Before notifying the observer, the search button opens the search box, focuses
                // the field and opens the keyboard. isSearchEnable then returns true.
                mEditQuery.setVisibility(View.VISIBLE);
                mSearchView.requestFocus();
                openKeyboard();
                break;
            case R.id.v9:
                event = CLOSE;
                break;
            default:
                event = EVENT_NONE;
        }

        if (mOnClickObserver != null)
            mOnClickObserver.onToolbarItemClick(event);
    }

    private void openKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput switches the keyboard's state rather than only showing it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public void setOnToolbarEventObserver(OnToolbarEventObserver mOnClickObserver) {
        this.mOnClickObserver = mOnClickObserver;
    }

    public void setContext(FragmentActivity context) {
        this.context = context;
    }

    /**
     * The spinner replaces the category name only when there are at least two points. With zero or
     * one point the method returns and the toolbar is unchanged.
     */
    public void showPointStoreList(@NonNull List<String> points, int selectedIndex,
                                   @NonNull MaterialSpinner.OnItemSelectedListener listener) {
        if (points.size() < 2) {
            return;
        }
        mNameCategory.setVisibility(GONE);
        mPointsSpinner.setVisibility(VISIBLE);

        mPointsSpinner.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        mPointsSpinner.setTextColor(Color.WHITE);
        mPointsSpinner.setArrowColor(Color.WHITE);

        mPointsSpinner.setItems(points);
        mPointsSpinner.setOnItemSelectedListener(listener);

        // An index at or past the end of the list is not applied, so the spinner keeps its default
        // selection.
        if (selectedIndex < points.size()) {
            mPointsSpinner.setSelectedIndex(selectedIndex);
        }
    }

    public boolean isSearchEnable() {
        // Search mode is tracked only by whether the search box is visible.
        return mEditQuery.getVisibility() == View.VISIBLE;
    }

    /**
     * Receives the int event codes produced by clickEventObserver.
     */
    public interface OnToolbarEventObserver {
        void onToolbarItemClick(int event);
    }
}
