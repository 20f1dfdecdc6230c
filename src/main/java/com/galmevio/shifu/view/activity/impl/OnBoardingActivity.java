/*
 * Builds a list of pages, each a pair of title and text string ids, and shows them in a ViewPager
 * with one dot per page. A Next button moves forward. Selecting a page repaints the dots and
 * relabels the button on the last page. Next past the last page, or Skip, ends the flow through
 * finishOnBoarding. Constants must be injected before setupUi, because they decide the page count
 * that sizes the dots and the adapter.
 */
package com.galmevio.shifu.view.activity.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The "how it works" pages. Started by MainActivity on the first run (as the only screen of the
 * task) and from the settings.
 */
public class OnBoardingActivity extends BaseActivity {

    /**
     * Injected in onCreate between setContentView and setupUi.
     */
    @Inject
    Constants mConstants;

    private ViewPager mViewPager;
    private LinearLayout mDots;
    private TextView mBtnNext;
    /**
     * Each entry is {title string id, text string id}. The list is filled once in setupUi, and its
     * size drives the dots, the adapter count and the button label.
     */
    private final List<int[]> mPages = new ArrayList<>();

    public OnBoardingActivity() {
        super(new AppCompatActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        App.getComponent().inject(this);
        setupUi();
    }

    @Override
    protected void setupUi() {
        mViewPager = findViewById(R.id.viewPager);
        mDots = findViewById(R.id.SliderDots);
        mBtnNext = findViewById(R.id.btn_next);

        // Pages appear in this order: menu, basket, order, then bonuses if enabled, giving three
        // or four pages.
        mPages.add(new int[]{R.string.on_boarding_menu_title, R.string.on_boarding_menu_text});
        mPages.add(new int[]{R.string.on_boarding_basket_title, R.string.on_boarding_basket_text});
        mPages.add(new int[]{R.string.on_boarding_order_title, R.string.on_boarding_order_text});
        // The bonuses page is shown only where the bonus system is on.
        if (mConstants.isBonuses()) {
            mPages.add(new int[]{R.string.on_boarding_bonuses_title, R.string.on_boarding_bonuses_text});
        }

        // One dot per page, created before the adapter is set, so showPosition can index the dots
        // by page position.
        for (int i = 0; i < mPages.size(); i++) {
            AppCompatImageView dot = new AppCompatImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, not dp, so the spacing between dots varies with screen
            // density.
            params.setMargins(10, 0, 10, 0);
            mDots.addView(dot, params);
        }
        mViewPager.setAdapter(new PagesAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // The listener does not fire for the initial page, so position 0 is painted here by hand.
        showPosition(0);

        mBtnNext.setOnClickListener(v -> {
            // With 4 pages, Next on position 2 moves to 3. On position 3 the next index is 4,
            // which equals the size, so the flow ends instead.
            int next = mViewPager.getCurrentItem() + 1;
            if (next < mPages.size()) {
                mViewPager.setCurrentItem(next);
            } else {
                finishOnBoarding();
            }
        });
        findViewById(R.id.skip).setOnClickListener(v -> finishOnBoarding());
    }

    private void showPosition(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            ((AppCompatImageView) mDots.getChildAt(i)).setImageDrawable(ContextCompat.getDrawable(this,
                    i == position ? R.drawable.active_dot : R.drawable.non_active_dot));
        }
        // The last page shows the start label and every other page shows next; with 3 pages,
        // position 2 shows start.
        mBtnNext.setText(position == mPages.size() - 1 ? R.string.on_boarding_start : R.string.on_boarding_next);
    }

    /**
     * On the first run MainActivity cleared the task for this screen, so it is started again;
     * from the settings the user just returns.
     */
    private void finishOnBoarding() {
        if (isTaskRoot()) {
            runActivity(MainActivity.class, true);
        } else {
            finish();
        }
    }

    /**
     * Creates page views on demand and returns the view itself as the key object, which
     * isViewFromObject compares by identity.
     */
    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false because the page is added explicitly just below;
            // destroyItem later removes this same view object.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_on_boarding, container, false);
            ((TextView) page.findViewById(R.id.name)).setText(mPages.get(position)[0]);
            ((TextView) page.findViewById(R.id.text)).setText(mPages.get(position)[1]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
