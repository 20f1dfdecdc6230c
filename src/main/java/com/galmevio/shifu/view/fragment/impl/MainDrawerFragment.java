/*
 * Shows the product list for the selected category, with a draggable side drawer of categories, a
 * toolbar picker for delivery points or menu types, and a full-screen dialog for ingredient
 * filters and sort order. Product data and the current category come from ProductListSingleton,
 * saved ingredient chip ids live in FilterSingleton, and sort type and feature switches come from
 * Constants, so this state is shared with other screens. init builds the toolbar, the category
 * grid, the list and the filter chips; onEventFilter then narrows the current category by the
 * chosen ingredients, and initRecyclerView sorts and binds the result. EventBus events from other
 * views drive category switches, search, sign-in alerts, basket storage and navigation while the
 * fragment is between onResume and onPause.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.appunite.appunitevideoplayer.PlayerActivity;
import com.appunite.appunitevideoplayer.VideoStreamInfo;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.FilterSingleton;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryTerminal;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.MenuType;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.di.component.MainComponent;
import com.galmevio.shifu.di.exception.ComponentNotInitializedException;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Categories;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.SelectedCategories;
import com.galmevio.shifu.domain.model.shifu.firebaseModel.CitiesAvailable;
import com.galmevio.shifu.presenter.impl.ProductListPresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.activity.impl.AwardsActivity;
import com.galmevio.shifu.view.activity.impl.BonusLevelActivity;
import com.galmevio.shifu.view.activity.impl.LogInActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.NotificationListActivity;
import com.galmevio.shifu.view.activity.impl.ReviewsActivity;
import com.galmevio.shifu.view.activity.impl.WishListActivity;
import com.galmevio.shifu.view.adapter.adapters.NawDrawAdapterGridView;
import com.galmevio.shifu.view.adapter.adapters.ProductListAdapter;
import com.galmevio.shifu.view.customView.CustomDrawerView.DragLayout;
import com.galmevio.shifu.view.customView.CustomDrawerView.DraggedDrawer;
import com.galmevio.shifu.view.customView.FilterButtonView;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.customView.RoundedCornersButton;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.callback.BtnAllReviewsClickEvent;
import com.galmevio.shifu.view.event_manager.callback.EventAddProductDB;
import com.galmevio.shifu.view.event_manager.callback.EventCategoriesId;
import com.galmevio.shifu.view.event_manager.callback.EventRemoveProductDB;
import com.galmevio.shifu.view.event_manager.callback.EventShowAlert;
import com.galmevio.shifu.view.event_manager.callback.ItemClickEvent;
import com.galmevio.shifu.view.event_manager.callback.SearchText;
import com.galmevio.shifu.view.fragment.base.BaseFragment;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainDrawerFragment extends BaseFragment implements
        FlexibleToolbar.OnToolbarEventObserver,
        DragLayout.DrawerListener {

    public final String TAG = "TAG";
    /**
     * Bundle key under which onPause stores the list's layout manager state and onResume reads it
     * back.
     */
    private final String KEY_STATE = "view_state";
    @BindView(R.id.btn_filter_view)
    FilterButtonView filterButtonView;
    @Inject
    FirebaseAnalytics mFirebaseAnalytics;
    @Inject
    Constants mConstants;

    @Inject
    GoogleAnalytics mGoogleAnalytics;

    @Inject
    ProductListPresenter mPresenter;

    @Inject
    BasketUseCase mBasketUseCase;

    @Inject
    IPreferencesManager mPreferencesManager;

    @Inject
    ProductListSingleton mProductListSingleton;

    @BindView(R.id.lottie_animation)
    LottieAnimationView mLottieAnimationView;

    @Inject
    AppEventsLogger mAppEventsLogger;

    private Context mContext;

    @BindView(R.id.drawer_layout)
    DragLayout mLeftDrawer;

    @BindView(R.id.gridView)
    RecyclerView mGridViewCategories;

    @BindView(R.id.left_big)
    DraggedDrawer mDraggedDrawer;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.shadow_drawer)
    View mDrawerShadow;

    private TextView mDialogTitle;
    private Button btnSubmitFilter;
    private TextView tv_ingredients;
    /**
     * Chip group inside the current filter dialog layout. It is replaced on every initFilterButton
     * call, so its chips must be rebuilt after that call before onEventFilter looks them up by id.
     */
    private ChipGroup chipGroup;

    private RadioButton rBtnDefault, rBtnUp, rBntDown;
    private AppCompatTextView btnRemoveAllFilter;

    /**
     * Static, so the saved scroll state outlives this instance and is restored into any later
     * MainDrawerFragment in the same process, such as the one the menu-type picker installs.
     */
    private static Bundle mBundleViewState;
    /**
     * Holds the ingredient-filtered products for the current category only. onEventFilter clears
     * it and puts a single entry keyed by the selected category id, and the category event falls
     * back to it when the singleton has no product map.
     */
    private ArrayMap<String, ArrayList<Product>> mProductLists = new ArrayMap<>();
    private FlexibleToolbar toolbar;
    /**
     * Root of whichever dialog layout was inflated last. initFilterButton and initModifireLayout
     * both overwrite it, and searchFilterButton uses it as the filter dialog content.
     */
    private View view;
    /**
     * Filter dialog built in searchFilterButton. The submit, title and clear handlers all dismiss
     * it.
     */
    private Dialog dialog;

    RecyclerView recyclerIngridientModifire;
    RecyclerView recyclerSpinnerModifire;

    /**
     * Injects the fields marked with Inject through the main component. If the component is not
     * ready, the stack trace is printed and injection is skipped, which leaves those fields null.
     */
    @Override
    protected void inject() {
        try {
            ((MainComponent) getComponent(333)).inject(this);
        } catch (ComponentNotInitializedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.tab_bar_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends one screen view to Google Analytics, with a tracker built from the configured id,
        // only when statistics are switched on.
        if (mConstants.isSaveStatisticToGAI()) {
            Tracker t = mGoogleAnalytics.newTracker(mConstants.getAnalyticsId());
            t.setScreenName("Product list");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }

        Date date = new Date();
        long lastActiveDate = mPreferencesManager.getLastActiveDate();
        long todayMilli = date.getTime();
        // Truncate the current time to the start of the day
        long today = (todayMilli / 1000 / 60 / 60 / 24) * 1000 * 60 * 60 * 24;
        // Integer division by the day length in milliseconds gives the epoch day, so this value is
        // midnight UTC. For example, 1,000,000,000,000 ms gives day 11574, which is
        // 999,993,600,000 ms. Because the stored value is replaced by that midnight, userLogin is
        // logged at most once per UTC day however often the screen opens.
        if (today > lastActiveDate) {
            mPreferencesManager.setLastActiveDate(today);
            mFirebaseAnalytics.logEvent("userLogin", null);
        }
    }

    @Override
    protected void init(@NonNull View view) {
        // Binds this fragment as the presenter's view before the presenter is used further down in
        // this method.
        mPresenter.setView(this);
        mContext = view.getContext();

        // The host must be MainActivity, because the shared toolbar is taken from it and set to
        // the main style with this fragment as its event observer.
        toolbar = ((MainActivity) getContext()).getToolbar();
        toolbar.setMainStyle();
        toolbar.setContext(getActivity());
        toolbar.setOnToolbarEventObserver(this);
        initToolBarSpinner();

        // Pull-to-refresh gestures are disabled on this screen.
        swipeRefreshLayout.setEnabled(false);
        mLeftDrawer.setDrawerListener(this);

        // Items slide in from the bottom when an adapter is set. initRecyclerView reapplies the
        // same animation each time it swaps adapters.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(),
                R.anim.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The category grid and the product list are built only when both the product map and the
        // category list exist and are non-empty. Otherwise both stay empty here, and onResume's
        // initUI tries the list again.
        if (ProductListSingleton.getInstance().getProductList() != null
                && ProductListSingleton.getInstance().getCategoriesList() != null
                && ProductListSingleton.getInstance().getProductList().size() != 0
                && ProductListSingleton.getInstance().getCategoriesList().size() != 0) {

            NawDrawAdapterGridView adapter = new NawDrawAdapterGridView(ProductListSingleton.getInstance().getCategoriesList());
            // The drawer shows the categories three per row.
            mGridViewCategories.setLayoutManager(
                    new GridLayoutManager(getActivity(), 3));
            mGridViewCategories.setAdapter(adapter);

            initRecyclerView(ProductListSingleton.getInstance().getProductList(), ProductListSingleton.getInstance().getSelectedCategories());
        }

        // The badge shows how many ingredient chips are saved as selected; for example, saved ids
        // 0 and 3 show 2.
        filterButtonView.setCountFilterText(String.valueOf(FilterSingleton.getInstance().getList().size()));
        // Inflates the filter dialog layout now, so that chipGroup exists for the loop below and
        // for onEventFilter.
        initFilterButton();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Each ingredient gets a chip whose view id equals its index in the ingredient list.
        // FilterSingleton records a selection by that id, and onEventFilter and searchFilterButton
        // use it to find the chip again.
        for (int i = 0; i < Constants.Companion.getInstance().getFilterIngredientsList().size(); i++) {
            Chip chip = (Chip) inflater.inflate(R.layout.chip_item, null, false);
            chip.setText(Constants.Companion.getInstance().getFilterIngredientsList().get(i));
            chip.setId(i);

            // Tapping a chip's close icon removes that chip from the group.
            chip.setOnCloseIconClickListener(chipGroup::removeView);

            chipGroup.addView(chip);
        }

        // Runs after the chips exist, because it turns each saved id back into a chip's text. With
        // no saved ids it shows the whole category.
        onEventFilter();

        if (Constants.Companion.getInstance().getCurrentOrder()) {
            mPresenter.getMyCurrentOrders();
        }

        if (Constants.Companion.getInstance().isFilter()) {
            filterButtonView.setVisibility(View.VISIBLE);
        }

        // The rate prompt needs the app not yet rated and at least one counted order. Once shown,
        // the singleton flag keeps it from reappearing, and the prompt itself resets the order
        // count.
        if (!mPresenter.getPreferencesManager().isRate() && mPresenter.getPreferencesManager().getCountOrders() >= 1) {
            if (!ProductListSingleton.getInstance().isRateShow() && isAdded() && getActivity() != null) {
                showRateAppAlert();
            }
        }

        // Each tap inflates a fresh dialog layout and rebuilds its chips, so checked state comes
        // only from FilterSingleton and never from an earlier dialog.
        filterButtonView.setOnClickListener(v -> {
            hideKeyboard();
            initFilterButton();

            searchFilterButton();

            // When no ingredients are configured, the ingredients heading is hidden.
            if (Constants.Companion.getInstance().getFilterIngredientsList().size() == 0) {
                tv_ingredients.setVisibility(View.GONE);
            }
        });

        // The drawer shadow starts invisible; onDrawerSlide raises its alpha as the drawer moves.
        mDrawerShadow.setAlpha(0);

        // When enabled in config, a Lottie animation is loaded from the configured URL, made
        // visible and played.
        if (mConstants.getProductScreenAnimEnable()) {
            mLottieAnimationView.setAnimationFromUrl(mConstants.getProductScreenAnimUrl());
            mLottieAnimationView.setVisibility(View.VISIBLE);
            mLottieAnimationView.playAnimation();
        }
    }

    private void initToolBarSpinner() {
        // Fills the toolbar picker with either active delivery points or menu types. Points win
        // when both are configured, and when neither is configured this method shows no picker.
        if (mConstants.getShowPointsOnProductsScreen()) {
            String lastPointId = mPreferencesManager.getPointStoreId();
            List<DeliveryTerminal> points = new ArrayList<>();
            // Only terminals whose active flag is true are offered, and a null flag counts as
            // inactive. Picker positions therefore index into this filtered list, not into the
            // full one.
            for (DeliveryTerminal terminal : mConstants.getPointStoreList()) {
                if (terminal.getActive() != null && terminal.getActive()) {
                    points.add(terminal);
                }
            }

            // A one-element array lets the list initializer record the preselected index. It stays
            // 0 when no stored id matches.
            final int[] pos = {0};
            // Arguments are evaluated left to right, so this initializer block runs and sets
            // pos[0] before pos[0] is read as the second argument. If several entries match the
            // stored id, the last one wins.
            toolbar.showPointStoreList(new ArrayList<String>() {{
                                           for (int i = 0; i < points.size(); i++) {
                                               DeliveryTerminal point = points.get(i);
                                               add(point.getAddress());
                                               if (point.getId() != null && point.getId().equals(lastPointId)) {
                                                   pos[0] = i;
                                               }
                                           }
                                       }
                    },
                    pos[0],
                    (view, position1, id, item) -> {
                        // Choosing a point stores its id and restarts the main activity, which
                        // also clears the basket.
                        DeliveryTerminal deliveryTerminal = points.get(position1);
                        mPreferencesManager.setPointStoreId(deliveryTerminal.getId());
                        restart();
                    });
        } else if (mConstants.getMenuTypes() != null) {
            // Otherwise, when menu types are configured, the picker lists their names and
            // preselects the stored menu type id, using the same index logic as the points branch.
            String menuTypeId = mPreferencesManager.getMenuTypeId();

            final int[] pos = {0};

            toolbar.showPointStoreList(new ArrayList<String>() {{
                                           for (int i = 0; i < mConstants.getMenuTypes().size(); i++) {
                                               MenuType menuType = mConstants.getMenuTypes().get(i);
                                               add(menuType.getName());
                                               if (menuType.getId() != null && menuType.getId().equals(menuTypeId)) {
                                                   pos[0] = i;
                                               }
                                           }
                                       }
                    },
                    pos[0],
                    (view, position1, id, item) -> {
                        // Choosing a menu type stores its id and rebuilds the category list from
                        // the singleton's full category list. Only the categories whose id the
                        // menu type lists are kept, in their original order.
                        MenuType menuType = mConstants.getMenuTypes().get(position1);
                        mPreferencesManager.setMenuTypeId(menuType.getId());

                        List<Categories> categories = new ArrayList<>();
                        for (Categories categories1 : mProductListSingleton.getCategoryList()) {
                            if (menuType.getCategoriesIds().contains(categories1.getCategoryId())) {
                                categories.add(categories1);
                            }
                        }
                        mProductListSingleton.setCategoriesList(categories);
                        // The first remaining category becomes the selection. When none remain, a
                        // placeholder selection with an empty name is stored.
                        if (categories.size() > 0) {
                            mProductListSingleton.setSelectedCategories(new SelectedCategories(
                                    categories.get(0).getCategoryId(),
                                    categories.get(0).getCategoryName(),
                                    true));
                        } else {
                            mProductListSingleton.setSelectedCategories(new SelectedCategories("-5", "", true));
                        }

                        // Replacing this fragment with a new instance reruns init with the new
                        // categories. Allowing state loss lets the swap go through even after the
                        // state has been saved.
                        if (getActivity() != null) {
                            int containerId = ((MainActivity) getActivity()).getContainerId();
                            getActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(containerId, new MainDrawerFragment())
                                    .commitAllowingStateLoss();
                        }
                    });
        }
    }

    /**
     * Rebuilds the list for the selected category from the unfiltered product map when data is
     * present. It does not touch the category grid.
     */
    private void initUI() {
        if (ProductListSingleton.getInstance().getProductList() != null
                && ProductListSingleton.getInstance().getCategoriesList() != null
                && ProductListSingleton.getInstance().getProductList().size() != 0
                && ProductListSingleton.getInstance().getCategoriesList().size() != 0) {
            initRecyclerView(ProductListSingleton.getInstance().getProductList(), ProductListSingleton.getInstance().getSelectedCategories());
        }
    }

    @SuppressLint("SetTextI18n")
    private void showRateAppAlert() {
        // Marks the prompt as shown in the singleton and zeroes the saved order count, so init
        // will not offer it again until another order is counted.
        ProductListSingleton.getInstance().setRate(true);
        mPresenter.getPreferencesManager().setCountOrdersZero();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        View dialogView = getLayoutInflater().inflate(R.layout.rate_app_activity, null);
        dialogBuilder.setView(dialogView);
        AlertDialog aDialog = dialogBuilder.create();
        AppCompatImageView close = dialogView.findViewById(R.id.close);
        close.setOnClickListener(v -> aDialog.cancel());
        RoundedCornersButton btnYes = dialogView.findViewById(R.id.btnRate);
        AppCompatTextView tv = dialogView.findViewById(R.id.tv);
        // The message is built from localized strings, with the app name in the middle.
        tv.setText(getString(R.string.like) + " " + getActivity().getResources().getString(R.string.app_name) + getString(R.string.rate_app_in_play_market));
        btnYes.setOnClickListener(v -> {

            aDialog.cancel();
            // Tries the store app's details page first. If no activity handles that URI, the web
            // page for the same app opens instead.
            Uri uri = Uri.parse("market://details?id=com.ithinkers.fasta");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // These flags keep the store screen out of the back stack and open it as a separate
            // task each time.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                // The app is marked as rated before either launch, so a store visit that fails or
                // is abandoned still stops future prompts.
                mPresenter.getPreferencesManager().setRate();
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                mPresenter.getPreferencesManager().setRate();
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.ithinkers.fasta")));
            }
        });
        aDialog.show();
    }

    /**
     * Inflates a new full-screen filter layout and caches its views in fields. Each call discards
     * the previous chips and radio buttons, so searchFilterButton must run afterwards to fill them
     * again.
     */
    private void initFilterButton() {
        view = getLayoutInflater().inflate(R.layout.full_screen_dialog, null);
        chipGroup = view.findViewById(R.id.chipGroupFilter);

        btnSubmitFilter = view.findViewById(R.id.btn_add_filter);
        mDialogTitle = view.findViewById(R.id.dialogTitle);
        tv_ingredients = view.findViewById(R.id.tv_ingredients);
        LinearLayout linearLayout = view.findViewById(R.id.filterLayout);

        // The ingredient section is shown only when ingredient filtering is enabled.
        if (Constants.Companion.getInstance().isFilterIngredients()) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        btnRemoveAllFilter = view.findViewById(R.id.btn_clear_filter);
        rBntDown = view.findViewById(R.id.radioBtnDown);
        rBtnUp = view.findViewById(R.id.radioBtnUp);
        rBtnDefault = view.findViewById(R.id.radioBtnDefault);
    }

    /**
     * Inflates the modifier layout into the shared view field and caches its two lists.
     */
    private void initModifireLayout() {

        view = getLayoutInflater().inflate(R.layout.check_modifire, null);
        recyclerIngridientModifire = view.findViewById(R.id.rv_modifire_ingridient);
        recyclerSpinnerModifire = view.findViewById(R.id.rv_modifire_spinner);
    }

    private void searchFilterButton() {

        // Checks the radio button that matches the stored sort type: 3 for default, 1 for up, 2
        // for down. Any other value leaves all of them unchecked.
        if (Constants.Companion.getInstance().getTypeSortRecyclerView() == 3) {
            rBtnDefault.setChecked(true);
        } else if (Constants.Companion.getInstance().getTypeSortRecyclerView() == 1) {
            rBtnUp.setChecked(true);
        } else if (Constants.Companion.getInstance().getTypeSortRecyclerView() == 2) {
            rBntDown.setChecked(true);
        }

        // Chips are added in list order with id equal to index, so in this fresh group a chip's
        // child position and its id are the same.
        for (int i = 0; i < Constants.Companion.getInstance().getFilterIngredientsList().size(); i++) {
            Chip chip = (Chip) LayoutInflater.from(getActivity()).inflate(R.layout.chip_item, null, false);
            chip.setText(Constants.Companion.getInstance().getFilterIngredientsList().get(i));
            chip.setId(i);

            chip.setOnCloseIconClickListener(chipGroup::removeView);

            chipGroup.addView(chip);
        }

        // Saved ids are used as child positions to check the chips, which relies on that
        // id-equals-position layout. For example, saved ids [0, 2] check the first and third
        // chips.
        for (int i = 0; i < FilterSingleton.getInstance().getList().size(); i++) {
            Chip chip = (Chip) chipGroup.getChildAt(FilterSingleton.getInstance().getList().get(i));
            chip.setChecked(true);
        }

        // Submit rebuilds the saved selection from every checked chip and stores the sort type
        // from the radio buttons, using the same 3/1/2 mapping. It then closes the dialog, filters
        // the list again and updates the badge count.
        btnSubmitFilter.setOnClickListener(v -> {
            FilterSingleton.getInstance().getList().clear();

            for (int i = 0; i < chipGroup.getChildCount(); i++) {
                Chip chip = (Chip) chipGroup.getChildAt(i);
                if (chip.isChecked()) {
                    FilterSingleton.getInstance().getList().add(chip.getId());
                }
            }

            if (rBtnDefault.isChecked()) {
                Constants.Companion.getInstance().setSort(3);
            } else if (rBtnUp.isChecked()) {
                Constants.Companion.getInstance().setSort(1);
            } else if (rBntDown.isChecked()) {
                Constants.Companion.getInstance().setSort(2);
            }

            dialog.dismiss();
            onEventFilter();
            filterButtonView.setCountFilterText(String.valueOf(FilterSingleton.getInstance().getList().size()));
        });

        // The dialog is built only while the fragment is attached to an activity. It uses a
        // full-screen light theme with custom window animations.
        if (getActivity() != null) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);

            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogTheme;
            dialog.setContentView(view);

            dialog.show();
        }

        // Tapping the title closes the dialog without saving any changes.
        mDialogTitle.setOnClickListener(v -> dialog.dismiss());

        // Clearing unchecks all chips, empties the saved selection, resets the radio buttons to
        // default, sets the badge to zero and stores sort type 3 before filtering the list again.
        btnRemoveAllFilter.setOnClickListener(v -> {
            chipGroup.clearCheck();
            FilterSingleton.getInstance().getList().clear();

            rBtnDefault.setChecked(true);
            rBntDown.setChecked(false);
            rBtnUp.setChecked(false);

            filterButtonView.setCountFilterText("0");

            if (rBtnDefault.isChecked()) {
                Constants.Companion.getInstance().setSort(3);
            } else if (rBtnUp.isChecked()) {
                Constants.Companion.getInstance().setSort(1);
            } else if (rBntDown.isChecked()) {
                Constants.Companion.getInstance().setSort(2);
            }

            onEventFilter();
            dialog.dismiss();
        });
    }

    /**
     * Looks up the selected category's products in the given map. When the category has no entry,
     * the current adapter is left as it is.
     */
    private void initRecyclerView(ArrayMap<String, ArrayList<Product>> categories, SelectedCategories selectedCategories) {
        ArrayList<Product> products = categories.get(selectedCategories.getCategoryId());
        if (products != null) {
            initRecyclerView(products);
        }
    }

    private void initRecyclerView(@NonNull ArrayList<Product> products) {

        // The toolbar title follows the selected category whenever the list is rebuilt.
        SelectedCategories selectedCategories = ProductListSingleton.getInstance().getSelectedCategories();
        if (selectedCategories != null) {
            toolbar.setNameCategories(selectedCategories.getCategoryName());
        }

        // Sorting happens in place, so the caller's list, including lists held by
        // ProductListSingleton, keeps the new order. Type 1 sorts by price ascending, type 3 by
        // leftovers descending or by the configured sort order, and any other type by price
        // descending. For example, prices 30, 10, 20 become 10, 20, 30 for type 1 and 30, 20, 10
        // for type 2.
        if (mConstants.getTypeSortRecyclerView() == 1) {
            Collections.sort(products, (first, second) -> Double.compare(first.getPrice(), second.getPrice()));
        } else if (mConstants.getTypeSortRecyclerView() == 3) {
            if (mConstants.isStorageLeftovers()) {
                Collections.sort(products, (first, second) -> Double.compare(second.getStorageLeftovers(), first.getStorageLeftovers()));
            } else {
                Collections.sort(products, (first, second) -> Double.compare(first.getOrderSort(), second.getOrderSort()));
            }
        } else {
            Collections.sort(products, (first, second) -> Double.compare(second.getPrice(), first.getPrice()));
        }

        // Reapplying the layout animation makes items animate in again after every search, filter
        // or category change.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom));

        // A new adapter is built on every call and given the basket use case, the fragment manager
        // and the preferences.
        ProductListAdapter productListAdapter = new ProductListAdapter(products,
                mBasketUseCase,
                getFragmentManager(),
                mPreferencesManager);

        recyclerView.setAdapter(productListAdapter);
    }

    @SuppressLint("NewApi")
    @Override
    public void onToolbarItemClick(int itemCode) {
        // Handles toolbar action codes; codes not listed here are ignored.
        switch (itemCode) {
            // Search closes any open drawer and logs a search event to both Answers and the
            // Facebook app events logger.
            case 3:
                mLeftDrawer.closeAllDrawers(true);
                Answers.getInstance().logCustom(new CustomEvent("search"));
                mAppEventsLogger.logEvent("fb_mobile_search");
                break;
            // Lists every configured phone number, and picking one goes through callNumber.
            case 9:
                List<String> phones = mConstants.getPhone();
                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.dialog_call_phone_title))
                        .setItems(phones.toArray(new String[0]), (dialog, which) -> callNumber(phones.get(which)))
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
                break;
            case 8:
                startActivity(new Intent(getActivity(), NotificationListActivity.class));
                break;

            case 5:
                startActivity(new Intent(getActivity(), WishListActivity.class));
                break;

            case 11:
                startActivity(new Intent(getContext(), BonusLevelActivity.class));
                break;

            case 10:
                // With several streams, the user picks one by title. A single stream plays
                // straight away, and with no streams nothing happens.
                List<VideoStreamInfo> videoStreams = Constants.Companion.getInstance().getVideoStreams();
                if (videoStreams.size() > 1) {
                    List<String> videoTitles = new ArrayList<>();
                    for (VideoStreamInfo info : videoStreams) {
                        videoTitles.add(info.getTitle());
                    }
                    new AlertDialog.Builder(getContext())
                            .setItems(videoTitles.toArray(new String[0]), (dialog, which) -> {
                                Intent intent = PlayerActivity.newIntent(getContext(), videoStreams.get(which));
                                startActivity(intent);
                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .create()
                            .show();
                } else if (videoStreams.size() == 1) {
                    Intent intent = PlayerActivity.newIntent(getContext(), videoStreams.get(0));
                    startActivity(intent);
                }
                break;
            case 12:
                // Choosing a city stores its name and restarts the main activity with an empty
                // basket.
                List<String> cities = new ArrayList<>();
                for (CitiesAvailable city : mConstants.getCitiesAvailable()) {
                    cities.add(city.getCityName());
                }
                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.choose_city))
                        .setItems(cities.toArray(new String[0]), (dialog, which) -> {
                            mPreferencesManager.setUserCityName(cities.get(which));
                            restart();
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .create()
                        .show();
                break;
            case 13:
                startActivity(new Intent(getContext(), AwardsActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the unfiltered list and then applies the saved ingredient filter, so the
        // filtered list is the one left on screen.
        initUI();
        onEventFilter();

        // EventBus throws if the same object registers twice, so registration is guarded. onPause
        // undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Restores the scroll position saved by onPause, possibly by an earlier instance, since
        // the bundle is static. Any failure is ignored and the list keeps its current position.
        if (mBundleViewState != null) {
            Parcelable listState = mBundleViewState.getParcelable(KEY_STATE);
            try {
                Objects.requireNonNull(recyclerView.getLayoutManager()).onRestoreInstanceState(listState);
            } catch (Exception ignored) {
            }
        }
    }

    // Keeps only the products whose description mentions every selected ingredient
    private void onEventFilter() {
        // Maps each saved chip id back to its chip's text in the current chipGroup, which must
        // already hold chips with those ids.
        ArrayList<String> ingList = new ArrayList<>();
        ArrayList<Integer> list = FilterSingleton.getInstance().getList();
        for (int i = 0; i < list.size(); i++) {
            String chipText = (String) ((Chip) chipGroup.findViewById(list.get(i))).getText();
            ingList.add(chipText);
        }

        ArrayList<Product> listProduct = new ArrayList<>();
        ArrayMap<String, ArrayList<Product>> productList = ProductListSingleton.getInstance().getProductList();
        SelectedCategories selectedCategories = ProductListSingleton.getInstance().getSelectedCategories();

        // Without a selected category nothing changes. mProductLists is reset to a single entry
        // for the category that points at listProduct, which fills as products pass the filter.
        if (selectedCategories != null) {
            mProductLists.clear();
            mProductLists.put(selectedCategories.getCategoryId(), listProduct);

            if (productList != null && productList.get(selectedCategories.getCategoryId()) != null) {
                // fromIterable without a scheduler emits synchronously, so forEach has visited
                // every product before dispose is reached and before initRecyclerView reads the
                // result.
                Observable
                        .fromIterable(productList.get(selectedCategories.getCategoryId()))
                        .forEach(product -> {
                            // stringList collects each matched ingredient once per matching
                            // description line, and the case-insensitive set removes repeats. The
                            // set size is therefore the number of distinct selected ingredients
                            // found in this product.
                            ArrayList<String> stringList = new ArrayList<>();
                            Set<String> stringSet = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

                            for (int j = 0; j < ingList.size(); j++) {
                                if (product.getDescription() != null) {
                                    for (int i1 = 0; i1 < product.getDescription().size(); i1++) {
                                        if (product.getDescription().get(i1).toLowerCase()
                                                .contains(ingList.get(j).toLowerCase())) {
                                            stringList.add(ingList.get(j).toLowerCase());
                                        }
                                    }
                                }
                                stringSet.addAll(stringList);
                            }

                            ArrayList<String> filteredProductList = new ArrayList<>(stringSet);

                            // A product passes when that count reaches the number of selected
                            // ingredients. For example, with Cheese and Tomato selected and a
                            // description of [mozzarella cheese, basil], only cheese matches; 1 is
                            // less than 2, so the product is dropped. With nothing selected, 0 <=
                            // 0 and every product passes.
                            if (ingList.size() <= filteredProductList.size()) {
                                listProduct.add(product);
                                mProductLists.put(selectedCategories.getCategoryId(), listProduct);
                            }
                        })
                        .dispose();

                // Shows the filtered list, which initRecyclerView sorts first.
                initRecyclerView(mProductLists, selectedCategories);

                // With no saved filter, the list is rebuilt straight from the singleton's
                // unfiltered map.
                if (list.size() == 0) {
                    initUI();
                }
            }
        }
    }

    /**
     * The menu button toggles the category drawer.
     */
    @OnClick(R.id.button_open_menu)
    protected void onClickNawDraw() {
        if (mLeftDrawer.hasVisibleDrawer()) {
            mLeftDrawer.closeAllDrawers(true);
        } else {
            mLeftDrawer.openDrawer(mDraggedDrawer, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListening(SearchText searchText) {
        ArrayMap<String, ArrayList<Product>> productList = ProductListSingleton.getInstance().getProductList();
        SelectedCategories selectedCategories = ProductListSingleton.getInstance().getSelectedCategories();

        // Without product data or a selected category, the search is ignored.
        if (productList == null || selectedCategories == null) {
            return;
        }

        ArrayList<Product> list = new ArrayList<>();
        ArrayList<Product> products = productList.get(selectedCategories.getCategoryId());
        if (products == null) {

            return;
        }

        String newText = searchText.getNewText();
        // Empty text restores the whole category. Otherwise only products whose name contains the
        // text, ignoring case, are kept; for example, "roll" matches "Spring Roll". The search
        // runs over the category's full list, not the ingredient-filtered one.
        if (TextUtils.isEmpty(newText)) {
            initRecyclerView(products);
            return;
        }

        for (Product product : products) {
            if (product.getName().toLowerCase().contains(newText.toLowerCase())) {
                list.add(product);
            }
        }
        initRecyclerView(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowAlert(EventShowAlert event) {
        // Asks the user to sign in. On confirm, the fragment id holder is set and LogInActivity
        // starts; the wish flag only chooses which message is shown.
        ShowAlert showAlert = new ShowAlert(isConfirm -> {
            if (isConfirm) {
                MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
                ((BaseActivity) Objects.requireNonNull(getActivity())).runActivity(LogInActivity.class, false);
            }
        });
        if (event.isWish()) {
            showAlert.showCustomAlert(Objects.requireNonNull(getActivity()), getString(R.string.please_authorization_wish), getString(android.R.string.ok), getString(R.string.cancel));
        } else {
            showAlert.showCustomAlert(Objects.requireNonNull(getActivity()), getString(R.string.please_authorization), getString(android.R.string.ok), getString(R.string.cancel));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListening(EventCategoriesId event) {
        // Clears the toolbar search text before switching category.
        toolbar.setTextSearch("");
        AppLogger.withTag("EventCategoriesId", event.getCategories().getCategoryId());
        SelectedCategories selectedCategories = event.getCategories();
        // Stores the chosen category in the singleton, then shows it from the singleton map or,
        // when that map is null, from the last filtered map. The ingredient filter is not applied
        // again here, and the drawer closes afterwards.
        ProductListSingleton.getInstance().setSelectedCategories(selectedCategories);
        if (ProductListSingleton.getInstance().getProductList() != null) {
            initRecyclerView(ProductListSingleton.getInstance().getProductList(), ProductListSingleton.getInstance().getSelectedCategories());
        } else {
            initRecyclerView(mProductLists, ProductListSingleton.getInstance().getSelectedCategories());
        }
        mLeftDrawer.closeDrawer(mDraggedDrawer);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The shadow's opacity follows the slide offset that DragLayout reports.
        mDrawerShadow.setAlpha(slideOffset);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerOpened(View view) {
        // Search is disabled while the drawer is open, and onDrawerClosed enables it again.
        toolbar.clickableSearch(false);
    }

    @Override
    public void onDrawerOpening(View drawerView) {
        // As the drawer starts opening, the keyboard and the filter button are hidden.
        // onDrawerClosed shows the button again only when filtering is enabled.
        hideKeyboard();
        filterButtonView.setVisibility(View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRemoveProductDB product) {
        // Basket storage changes posted by list items are passed to the presenter, here for
        // removal and below for adding.
        mPresenter.removeProductDB(product.getProduct());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAddProductDB product) {
        mPresenter.addProductDB(product.getProduct());
    }

    @Override
    public void onDrawerClosed(View view) {
        toolbar.clickableSearch(true);
        if (Constants.Companion.getInstance().isFilter()) {
            filterButtonView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops event delivery while the fragment is not in the foreground; onResume registers
        // again.
        EventBus.getDefault().unregister(this);
        // The layout manager state goes into the static bundle for onResume. Any exception is
        // swallowed and leaves the bundle without a saved state.
        mBundleViewState = new Bundle();
        Parcelable listState = null;
        try {
            listState = recyclerView.getLayoutManager() != null
                    ? Objects.requireNonNull(recyclerView.getLayoutManager()).onSaveInstanceState()
                    : null;
            mBundleViewState.putParcelable(KEY_STATE, listState);
        } catch (Exception ignored) {
        }

        // Keeps the filter badge in step with the saved selection.
        filterButtonView.setCountFilterText(String.valueOf(FilterSingleton.getInstance().getList().size()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this view and unregisters from EventBus again.
        mPresenter.unbindView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBtnAllReviewsClick(BtnAllReviewsClickEvent event) {
        // Opens the reviews screen for the event's product, passing its id under the product_id
        // extra.
        startActivity(new Intent(getActivity(), ReviewsActivity.class).putExtra("product_id", event.getProduct().getIdProduct()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(ItemClickEvent event) {
        // Hides the keyboard and clears any active search before MainActivity opens the product
        // details. The fragment id holder is set afterwards.
        hideSoftKeyboard();
        if (toolbar.isSearchEnable()) toolbar.setTextSearch("");

        ((MainActivity) getActivity()).showProductDetailsFragment(event.getProduct());

        MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
    }

    /**
     * Used after a point or city change. It finishes the current activity without a transition
     * animation, empties the basket database and starts a fresh MainActivity in a new task, so it
     * needs an attached activity.
     */
    private void restart() {
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);

        mBasketUseCase.clearBasketDB();

        startActivity(new Intent(getActivity(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void hideSoftKeyboard() {
        // Hides the soft keyboard only when the fragment is attached, the input method is active
        // and some view has focus. Otherwise it does nothing.
        Context context = getActivity();
        if (context != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    private void callNumber(String phoneNumber) {
        // Logs a call event to Google Analytics when statistics are switched on.
        if (mConstants.isSaveStatisticToGAI()) {
            mGoogleAnalytics.newTracker(mConstants.getAnalyticsId()).send(new HitBuilders.EventBuilder()
                    .setCategory("default")
                    .setAction("call")
                    .build());
        }

        // Dexter asks for CALL_PHONE. When it is granted, the number is called directly with
        // ACTION_CALL; when it is denied, the dialer opens with the number filled in so the user
        // can place the call.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + phoneNumber)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(callIntent);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + phoneNumber)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(callIntent);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the permission request without showing an explanation first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
}
